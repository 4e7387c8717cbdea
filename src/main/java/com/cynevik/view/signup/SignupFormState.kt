/*
 * Carries sign-up form validation: a nullable Int per field, plus an overall validity flag that
 * defaults to false.
 */
package com.cynevik.view.signup

data class SignupFormState(
    val aliasError: Int? = null, val loginIDError: Int? = null,  val vCodeError: Int? = null,
    val passwordError: Int? = null,val countryError: Int? = null, val isDataValid: Boolean = false
)
