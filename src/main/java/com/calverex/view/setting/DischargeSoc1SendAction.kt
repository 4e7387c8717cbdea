/*
 * Shows the loading state, then passes command code 102 and the first discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段1 SOC发送操作
 * 用于发送第一个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc1SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(102, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc1_et).text.toString())
    }

}
