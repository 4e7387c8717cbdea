/*
 * Holds the station list reply: status code, message, rows and total count.
 */
package com.calverex.view.plant

data class PlantListBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
)
