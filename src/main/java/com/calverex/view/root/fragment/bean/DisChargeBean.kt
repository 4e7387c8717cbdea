/*
 * Response holding discharge rows, with status code, message and total count.
 */
package com.calverex.view.root.fragment.bean

data class DisChargeBean(
    val code: Int,
    val msg: String,
    val rows: List<DisChargeBeanRow>,
    val total: Int
)
