/*
 * Shows the loading state, then sends the discharge_switch selected position, not text, through
 * sendCmd with 59.
 */
package com.calverex.view.setting

import com.calverex.R
import com.calverex.ext.ReSpinner

class DischargeSwitchAction(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(59, activity.findViewById<ReSpinner>(R.id.discharge_switch).getSelectedItemPosition())
    }
}
