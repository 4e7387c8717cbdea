/*
 * Response holding charge records, with status code, message and total count.
 */
package com.calverex.view.root.fragment.bean

data class ChargeBean(
    val code: Int,
    val msg: String,
    val rows: List<ChargeList>,
    val total: Int
)
