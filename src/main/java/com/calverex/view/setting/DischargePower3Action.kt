/*
 * Shows the loading state, then passes the discharge_power3_et text to sendCmd with 107, without
 * removecolon.
 */
package com.calverex.view.setting

import android.widget.EditText
import com.calverex.R

class DischargePower3Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(107, activity.findViewById<EditText>(R.id.discharge_power3_et).text.toString())
    }

}
