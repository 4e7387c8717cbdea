/*
 * Response holding chart rows, with status code, message and total count.
 */
package com.calverex.view.root.fragment.bean

data class ChartListBean(
    val code: Int,
    val msg: String,
    val rows: List<ChartListRow>,
    val total: Int
)
