/*
 * Shows the loading state, then in a coroutine sends the discharge_start1_tv text through
 * removecolon to sendCmd with 56, and the discharge_end1_tv text with 57.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DischargeStart1Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(56, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_start1_tv).text.toString()))
            // Keeps the two sends one second apart without blocking the UI thread. The end text is
            // read only after this wait.
            delay(1000)
            activity.sendCmd(57, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_end1_tv).text.toString()))
        }
    }

}
