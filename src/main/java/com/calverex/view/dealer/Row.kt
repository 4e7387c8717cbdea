/*
 * Holds one record as a plain value type, mostly strings plus one nested Params object. It has no
 * logic beyond what a Kotlin data class generates, so equality, hashing, copy and toString cover
 * every constructor property.
 */
package com.calverex.view.dealer

/**
 * Every property except currentPower is required and read-only. currentPower alone is nullable and
 * mutable, defaults to "0" when omitted, and may later be set to null. Values such as latitude or
 * ratedPower are kept as text and need parsing before arithmetic.
 */
data class Row(
    val address: String,
    val checkCode: String,
    val collectorId: String,
    val collectorName: String,
    val companys: String,
    val continent: String,
    val country: String,
    val createBy: String,
    val cumulativeIncome: String,
    var currentPower: String?="0",
    val dailyPowerGeneration: String,
    val daylight: String,
    val delFlag: String,
    val distributorId: String,
    val emissionReductionCO2: String,
    val formula: String,
    val incomeOfTheDay: String,
    val latitude: String,
    val loginUserId: String,
    val longitude: String,
    val pageNum: String,
    val pageSize: String,
    val params: Params,
    val powerId: String,
    val powerName: String,
    val powerUserName: String,
    val protectTrees: String,
    val ratedPower: String,
    val region: String,
    val remark: String,
    val saveStandardCoal: String,
    val searchValue: String,
    val timeZone: String,
    val totalPowerGeneration: String,
    val updateBy: String,
    val updateTime: String,
    val userId: String,

    val id: String,
    val deviceTypeStr: String,
    val deviceTypeEnglish: String,
    val deviceType: String,
    val founder: String,
    val createTime: String,
    val inverterName: String,
    val storageTime: String,
    val entryStatus: String,

    val outBoundTime: String,
    val userName: String
)
