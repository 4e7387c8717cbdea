/*
 * Holds one plant's record as a single value; apart from params, every property is a String, so
 * numbers such as power, income and coordinates must be parsed by whoever reads them.
 */
package com.calverex.view.plant

/**
 * Equality, hashing and copy cover every constructor property. currentPower is the only var and
 * only nullable one; it defaults to "0" when omitted and can be changed after construction.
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
    val createTime: String,
    val cumulativeIncome: String,
    var currentPower: String? = "0",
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
    val avatar: String
)
