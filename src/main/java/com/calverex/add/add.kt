/*
 * Response with a nullable code and a nullable message, both strings.
 */
package com.calverex.add

data class add(
    val code: String?,
    val msg: String?
)
