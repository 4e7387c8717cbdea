/*
 * Response body shared by both upgrade requests: status code, message, rows and total.
 */
package com.calverex.dialog

data class UpdateBean(
    val code: Int,
    val msg: String,
    val rows: MutableList<UpdateBeanRow>,
    val total: Int
)
