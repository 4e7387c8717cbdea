/*
 * Shows the loading state, then passes command code 148 and the fifth discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段5 SOC发送操作
 * 用于发送第五个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc5SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(148, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc5_et).text.toString())
    }

}
