/*
 * Holds one record of a paged result. Fields typed Any accept whatever value the parser supplies.
 */
package com.calverex.view.login

data class Row(
    val createBy: Any,
    val createTime: String,
    val id: Int,
    val pageNum: Any,
    val pageSize: Any,
    val params: Params,
    val remark: Any,
    val searchValue: Any,
    val type: String,
    val updateBy: Any,
    val updateTime: Any,
    val version: String
)
