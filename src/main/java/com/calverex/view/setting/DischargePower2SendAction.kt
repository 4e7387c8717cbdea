/*
 * Shows the loading state, then passes command code 105 and the second discharge power field's
 * text, as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段2 功率发送操作
 * 用于发送第二个放电时段的放电功率
 * 
 * @param activity 所属Activity
 */
class DischargePower2SendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(105, activity.findViewById<EditText>(com.calverex.R.id.discharge_power2_et).text.toString())
    }

}
