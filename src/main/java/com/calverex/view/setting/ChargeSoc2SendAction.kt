/*
 * Shows the loading state, then passes command code 101 and the second charge SOC field's text, as
 * typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 充电时段2 SOC发送操作
 * 用于发送第二个充电时段的SOC
 * 
 * @param activity 所属Activity
 */
class ChargeSoc2SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(101, activity.findViewById<EditText>(com.calverex.R.id.charge_soc2_et).text.toString())
    }

}
