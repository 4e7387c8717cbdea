/*
 * Describes one control item by name, with Int type and command codes, a Double multiple, an Int
 * inputText and a list of dropDownItem strings.
 */
package com.calverex.view.root.fragment.bean

data class SingleControlBean(
    val ItemName: String,
    val tipType: Int,
    val endType: Int,
    val commandCode: Int,
    val multiple: Double,
    val inputText: Int,
    val dropDownItem: List<String>
)
