/*
 * Wraps a list of Row records together with the reported total count.
 */
package com.calverex.view.login

data class VersionBean(
    val rows: List<Row>,
    val total: Int
)
