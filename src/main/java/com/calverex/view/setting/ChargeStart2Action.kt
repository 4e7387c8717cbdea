/*
 * Shows the loading state, then in a coroutine sends the charge_start2_tv text through removecolon
 * to sendCmd with 206, and the charge_end2_tv text with 207.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargeStart2Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(206, activity.removecolon(activity.findViewById<TextView>(R.id.charge_start2_tv).text.toString()))
            // The second send waits a second and reads charge_end2_tv only then. lifecycleScope
            // drops it if the activity is destroyed first.
            delay(1000)
            activity.sendCmd(207, activity.removecolon(activity.findViewById<TextView>(R.id.charge_end2_tv).text.toString()))
        }
    }

}
