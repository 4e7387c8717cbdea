/*
 * Shows the loading state, then passes the discharge_power6_et text to sendCmd with 151, without
 * removecolon.
 */
package com.calverex.view.setting

import android.widget.EditText
import com.calverex.R

class DischargePower6Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(151, activity.findViewById<EditText>(R.id.discharge_power6_et).text.toString())
    }

}
