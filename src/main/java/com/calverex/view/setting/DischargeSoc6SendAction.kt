/*
 * Shows the loading state, then passes command code 150 and the sixth discharge SOC field's text,
 * as typed, to sendCmd.
 */
package com.calverex.view.setting

import android.widget.EditText

/**
 * 放电时段6 SOC发送操作
 * 用于发送第六个放电时段的SOC
 * 
 * @param activity 所属Activity
 */
class DischargeSoc6SendAction(private val activity: DischargeSetActivity): () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(150, activity.findViewById<EditText>(com.calverex.R.id.discharge_soc6_et).text.toString())
    }

}
