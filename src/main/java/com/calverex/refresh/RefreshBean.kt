package com.calverex.refresh

/**
 * 刷新bean
 */
data class RefreshBean(
    val code: Int,
    val msg: String,
    val inverterId: Int
)
