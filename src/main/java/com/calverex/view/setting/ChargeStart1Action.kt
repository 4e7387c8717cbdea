/*
 * Shows the loading state, then in a coroutine sends the charge_start1_tv text through removecolon
 * to sendCmd with 94, and the charge_end1_tv text with 95.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChargeStart1Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(94, activity.removecolon(activity.findViewById<TextView>(R.id.charge_start1_tv).text.toString()))
            // Spaces the two sends one second apart without blocking the UI thread. The end text
            // is read only after this wait.
            delay(1000)
            activity.sendCmd(95, activity.removecolon(activity.findViewById<TextView>(R.id.charge_end1_tv).text.toString()))
        }
    }

}
