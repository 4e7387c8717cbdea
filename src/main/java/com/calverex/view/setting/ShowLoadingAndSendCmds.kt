/*
 * Shows loading, then sends command 154 with the discharge_start4_tv text and, one second later,
 * command 155 with the discharge_end4_tv text.
 */
package com.calverex.view.setting

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calverex.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowLoadingAndSendCmds(private val activity: DischargeSetActivity) : () -> Unit  {
    override fun invoke() {
        activity.showLoading()
        // Runs in the activity's lifecycleScope, so a pending second send is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            activity.sendCmd(
                154,activity.removecolon(activity.findViewById<TextView>(R.id.discharge_start4_tv).text.toString())
            )
            delay(1000) // 延迟 1000 毫秒
            activity.sendCmd(
                155, activity.removecolon(activity.findViewById<TextView>(R.id.discharge_end4_tv).text.toString())
            )
        }
    }
}
