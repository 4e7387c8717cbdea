/*
 * Same shape as InverterBean, but its rows list holds LogBeanRow alarm log entries.
 */
package com.calverex.view.root.fragment.bean

data class LogBean(
    val code: Int,
    val msg: String,
    val rows: List<LogBeanRow>,
    val total: Int
)
