/*
 * Shows the loading state, then passes command code 103 and the first discharge power field's
 * text, as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段1 功率发送操作
 * 用于发送第一个放电时段的放电功率
 * 
 * @param activity 所属Activity
 */
class DischargePower1SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(103, activity.findViewById<EditText>(com.calverex.R.id.discharge_power1_et).text.toString())
    }

}
