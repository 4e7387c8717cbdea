/*
 * Carries one record with every field as a String; chargingAmount and both stopShutDown fields
 * default to "0" when omitted.
 */
package com.calverex.view.root.fragment.bean

data class Records(
    val userName: String,
    val userId: String,
    val exhibitionTime: String,
    val chargeTime: String,
    val chargeCapacity: String,
    val chargingAmount: String = "0",
    val startTime: String,//开始时间
    val endTime: String,//结束时间
    val stopShutDownChinese: String = "0",
    val stopShutDownEnglish: String = "0"
)
