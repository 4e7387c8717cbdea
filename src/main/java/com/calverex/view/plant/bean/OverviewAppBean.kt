/*
 * Groups an integer code, a message, a list of Row items and an integer total, with data-class
 * equality and copy.
 */
package com.calverex.view.plant.bean

data class OverviewAppBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
)
