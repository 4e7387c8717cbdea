/*
 * Holds the device type list response: a status code and message, the rows for the list, and a
 * total count.
 */
package com.calverex.view.dealer

data class DeviceTypeListBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
)
