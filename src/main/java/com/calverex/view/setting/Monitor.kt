package com.calverex.view.setting

// 定义一个数据类来表示每个监控项
data class Monitor(
    val key: String,
    val value: String
)
