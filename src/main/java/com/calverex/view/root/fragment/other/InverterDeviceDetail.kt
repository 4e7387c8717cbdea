/*
 * Holds a paged reply: status code, message, detail rows and a total count.
 */
package com.calverex.view.root.fragment.other

data class InverterDeviceDetail(
    val code: Int,
    val msg: String,
    val rows: List<InverterDeviceDetailRow>,
    val total: Int
)
