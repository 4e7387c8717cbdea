/*
 * Same shape as SetParamsBean, except that its rows list holds Row entries.
 */
package com.calverex.view.root.fragment.bean

data class SetTripleBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
)
