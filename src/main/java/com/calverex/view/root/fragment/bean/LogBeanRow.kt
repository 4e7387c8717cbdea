/*
 * Holds one alarm log entry: its text, status, type, timing and the inverter and power ids it
 * refers to.
 */
package com.calverex.view.root.fragment.bean

/**
 * Fields typed Any accept any non-null value, with no type checks.
 */
data class LogBeanRow(
    val alarmDetails: String,
    val alarmEnglish: String,
    val alarmLogId: Int,
    val alarmStatus: String,
    val alarmType: String,
    val createBy: Any,
    val createTime: Any,
    val endOfAlarm: String,
    val inverterId: Int,
    val inverterName: String,
    val occurrenceTime: String,
    val pageNum: Any,
    val pageSize: Any,
    val powerId: Int,
    val recoveryTime: String,
    val remark: Any,
    val searchValue: Any,
    val updateBy: Any,
    val updateTime: Any,
    val userId: Any
)
