/*
 * Holds the reply code and message of the register request.
 */
package com.calverex.view.login

data class RegisterBean(
    val code: Int?,
    val msg: String?
)
