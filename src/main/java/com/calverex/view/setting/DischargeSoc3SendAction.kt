/*
 * Shows the loading state, then passes command code 106 and the third discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段3 SOC发送操作
 * 用于发送第三个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc3SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(106, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc3_et).text.toString())
    }

}
