/*
 * Holds one immutable record of plant power, generation, income, environmental savings and counts,
 * plus a currency unit.
 */
package com.calverex.view.plant.bean

/**
 * powerId, powerName and total accept any type, so readers must check or cast them.
 */
data class Row(
    val allRatedPower: Int,
    val cumulativeIncome: Double,
    val currentMonthsIncome: Double,
    val currentPower: Double,
    val dailyPowerGeneration: Double,
    val emissionReductionCO2: Double,
    val incomeOfTheDay: Double,
    val monthlyElectricityGeneration: Double,
    val number: Int,
    val onlineNumber: Int,
    val powerId: Any,
    val powerName: Any,
    val protectTrees: Double,
    val saveStandardCoal: Double,
    val total: Any,
    val totalPowerGeneration: Double,
    val companys:String,
    val monetaryUnit: String
)
