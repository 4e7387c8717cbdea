/*
 * Pairs an Int code and a message with a list of SetParamsBeanRow entries and an Int total.
 */
package com.calverex.view.root.fragment.bean

data class SetParamsBean(
    val code: Int,
    val msg: String,
    val rows: List<SetParamsBeanRow>,
    val total: Int
)
