/*
 * Shows the loading state, then passes the discharge_power4_et text to sendCmd with 147, without
 * removecolon.
 */
package com.calverex.view.setting

import android.widget.EditText
import com.calverex.R

class DischargePower4Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(147, activity.findViewById<EditText>(R.id.discharge_power4_et).text.toString())
    }

}
