/*
 * Shows the loading state, then in a coroutine sends the discharge_start2_tv text through
 * removecolon to sendCmd with 44, and the discharge_end2_tv text with 45.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DischargeStart2Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(44, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_start2_tv).text.toString()))
            // The second send waits a second and reads discharge_end2_tv only then. lifecycleScope
            // drops it if the activity is destroyed first.
            delay(1000)
            activity.sendCmd(45, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_end2_tv).text.toString()))
        }
    }

}
