/*
 * Shows the loading state, then passes command code 104 and the second discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段2 SOC发送操作
 * 用于发送第二个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc2SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(104, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc2_et).text.toString())
    }

}
