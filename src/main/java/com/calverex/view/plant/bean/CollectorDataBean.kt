/*
 * Holds an integer code, a message string, a list of CollectorRow entries and an integer total.
 */
package com.calverex.view.plant.bean

data class CollectorDataBean(
    val code: Int,
    val msg: String,
    val rows: List<CollectorRow>,
    val total: Int
)
