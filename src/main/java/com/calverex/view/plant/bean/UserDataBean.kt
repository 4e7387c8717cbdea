/*
 * Wraps a response: a numeric code, a message and one User.
 */
package com.calverex.view.plant.bean

data class UserDataBean(
    val code: Int,
    val msg: String,
    val user: User
)
