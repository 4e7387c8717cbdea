/*
 * Holds one record of firmware details and upgrade status, with every field read-only except the
 * nullable isSelect flag.
 */
package com.calverex.dialog

/**
 * Since isSelect is a constructor property, setting it changes equals and hashCode.
 */
data class UpdateBeanRow(
    val state: Int,
    val avatar: String,
    val crc32: String,
    val createBy: Any,
    val createTime: Any,
    val currentVersion: String,
    val firmwareName: String,
    val firmwareSize: Int,
    val firmwareType: String,
    val firmwareUpdateRecordId: Int,
    val operator: String,
    val pageNum: Any,
    val pageSize: Any,
    val remark: Any,
    val searchValue: Any,
    val updateBy: Any,
    val updateTime: String,
    val upgradeProgress: Int,
    val upgradeStatus: String,
    var isSelect: Boolean?,
)
