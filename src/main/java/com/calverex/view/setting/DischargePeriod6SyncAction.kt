/*
 * Shows loading, then sends the sixth discharge period's start time with code 158 and its end time
 * with code 159, each passed through removecolon.
 */
package com.calverex.view.setting

import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 放电时段6同步操作
 * 用于同步第6个放电时段的开始和结束时间
 * 
 * @param activity 所属Activity
 */
class DischargePeriod6SyncAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(158, activity.removecolon(activity.findViewById<TextView>(com.calverex.R.id.discharge_start6_tv).text.toString()))
            // The end text is read only after this one-second pause; if the activity's
            // lifecycleScope is cancelled during it, the end time is never sent.
            delay(1000)
            activity.sendCmd(159, activity.removecolon(activity.findViewById<TextView>(com.calverex.R.id.discharge_end6_tv).text.toString()))
        }
    }

}
