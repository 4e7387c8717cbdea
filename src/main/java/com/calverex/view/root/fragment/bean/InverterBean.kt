/*
 * Pairs a status code and message with a list of inverter rows and an integer total.
 */
package com.calverex.view.root.fragment.bean

data class InverterBean(
    val code: Int,
    val msg: String,
    val rows: List<InverterBeanRow>,
    val total: Int
)
