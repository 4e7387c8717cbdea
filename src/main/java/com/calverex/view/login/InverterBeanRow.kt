/*
 * Holds one inverter's record as a flat, immutable value with no behaviour of its own: power,
 * battery, status, version and ownership fields, plus a nested Params object.
 */
package com.calverex.view.login

import com.calverex.view.root.fragment.bean.Params

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. None
 * has a default, so each must be supplied. The Any-typed properties are declared non-null and
 * carry values of unspecified type.
 */
data class InverterBeanRow(
    val acPower: String,
    val batteryCapacity: String,
    val batteryPower: String,
    val batteryType: String,
    val capacityPercentage: String,
    val collectorId: Int,
    val collectorName: String,
    val createBy: Any,
    val createTime: String,
    val delFlag: Any,
    val equipmentModel: String,
    val exhibitionTime: Any,
    val formula: Any,
    val fwedition: String,
    val inPower: Int,
    val inverterId: String,
    val inverterName: String,
    val loadPower: Int,
    val loginName: Any,
    val onlineStatus: String,
    val onlineTime: String,
    val pageNum: Any,
    val pageSize: Any,
    val params: Params,
    val powerId: Int,
    val powerName: String,
    val remark: Any,
    val runStatus: String,
    val searchValue: Any,
    val timeZone: Any,
    val totalElectricity: String,
    val totalPower: String,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Any,
    val wifiVersion: String,
    val workingMode: String,
val powerGenerationOfTheDay: String,
    val modelReplace: String,
    val equipmentType: Int,
    val networkStatus : Int,
    val remoteSwitchOnOrOff : Int
)
