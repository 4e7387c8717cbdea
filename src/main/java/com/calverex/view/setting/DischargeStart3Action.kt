/*
 * Shows the loading state, then in a coroutine sends the discharge_start3_tv text through
 * removecolon to sendCmd with 152, and the discharge_end3_tv text with 153.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DischargeStart3Action(private val activity: DischargeSetActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(152, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_start3_tv).text.toString()))
            // Suspends one second between sends without blocking the UI thread. lifecycleScope
            // cancels the end send if the activity is destroyed meanwhile.
            delay(1000)
            activity.sendCmd(153, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_end3_tv).text.toString()))
        }
    }

}
