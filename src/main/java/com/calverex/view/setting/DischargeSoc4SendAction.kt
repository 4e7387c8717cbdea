/*
 * Shows the loading state, then passes command code 146 and the fourth discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段4 SOC发送操作
 * 用于发送第四个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc4SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(146, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc4_et).text.toString())
    }

}
