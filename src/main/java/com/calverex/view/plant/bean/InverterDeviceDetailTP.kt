/*
 * Pairs an integer code and message with a list of InverterDeviceDetailTPRow items and an integer
 * total.
 */
package com.calverex.view.plant.bean

data class InverterDeviceDetailTP(
    val code: Int,
    val msg: String,
    val rows: List<InverterDeviceDetailTPRow>,
    val total: Int
)
