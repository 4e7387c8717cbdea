/*
 * Immutable record for one collector: an integer id, with name, status, time, inverter and
 * equipment type values all kept as strings.
 */
package com.calverex.view.plant.bean

data class CollectorRow(
    val collectorId: Int,
    val collectorName: String,
    val communicationStatus : String,
    val exhibitionTime : String,
    val inverterIonTime : String,
    val inverterName :String,
    val equipmentType :String,
    val onlineStatus : String
)
