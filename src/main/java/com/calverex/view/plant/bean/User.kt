/*
 * Holds one user's profile, login, location and role fields as a single immutable value, with no
 * logic beyond what Kotlin generates for a data class.
 */
package com.calverex.view.plant.bean

/**
 * All 44 properties are non-nullable vals, so each must get a non-null value when built; the
 * Any-typed ones accept any object, and equals, hashCode, toString and copy cover every property,
 * password included.
 */
data class User(
    val address: String,
    val admin: Boolean,
    val avatar: String,
    val continent: String,
    val country: String,
    val countryEnglish: String,
    val createBy: String,
    val createTime: String,
    val delFlag: String,
    val dept: Any,
    val deptId: Any,
    val email: String,
    val languages: Any,
    val loginDate: String,
    val loginIp: String,
    val loginUserId: Any,
    val newPassword: Any,
    val nickName: String,
    val oldPassword: Any,
    val pageNum: Any,
    val pageSize: Any,
    val parameter: Any,
    val parameterStr: Any,
    val params: Params,
    val parentId: Long,
    val password: String,
    val phoneNumber: String,
    val postIds: Any,
    val powerList: Any,
    val region: String,
    val remark: String,
    val roleId: Any,
    val roleIds: Any,
    val roleKeys: String,
    val roles: List<Any>,
    val searchValue: Any,
    val sex: String,
    val status: String,
    val sysUsers: Any,
    val timeZone: String,
    val updateBy: Any,
    val updateTime: Any,
    val userId: String,
    val userName: String
)
