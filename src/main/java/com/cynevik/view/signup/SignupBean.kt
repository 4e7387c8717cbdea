package com.cynevik.view.signup

/**
 * Holds a response's numeric code and message; both default to null.
 */
data class SignupBean(val code: Int ?= null,val msg: String ?= null)
