/*
 * Shows the loading state, then passes the discharge_power5_et text to sendCmd with 149, without
 * removecolon.
 */
package com.calverex.view.setting

import android.widget.EditText
import com.calverex.R

class DischargePower5Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(149, activity.findViewById<EditText>(R.id.discharge_power5_et).text.toString())
    }

}
