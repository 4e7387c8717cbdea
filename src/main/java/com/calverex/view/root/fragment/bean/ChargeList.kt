/*
 * One charge record whose fields are all strings, so a missing field falls back to "0", except
 * exhibitionTime, which falls back to "00:00".
 */
package com.calverex.view.root.fragment.bean

data class ChargeList(
    val id: String = "0",
    val inverterName: String = "0",
    val powerId: String = "0",
    val exhibitionTime: String = "00:00",
    val chargeTime: String = "0",
    val chargingCapacity: String = "0",
    val chargingAmount: String = "0",
    val stopShutDownChinese: String = "0",
    val stopShutDownEnglish: String = "0",
    val cardNumber: String = "0",
    val startTimeStr: String = "0",
    val endTimeStr: String = "0"
)
