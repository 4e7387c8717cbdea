/*
 * Groups a code, message, total count and a list of InformationList rows.
 */
package com.calverex.view.setting

data class InverterInformation(
    val code: Int,
    val msg: String,
    val total: Int,
    val rows: List<InformationList>
)
