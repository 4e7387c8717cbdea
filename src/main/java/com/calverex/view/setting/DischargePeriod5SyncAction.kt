/*
 * Shows loading, then sends the fifth discharge period's start time with code 156 and its end time
 * with code 157, each passed through removecolon.
 */
package com.calverex.view.setting

import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 放电时段5同步操作
 * 用于同步第5个放电时段的开始和结束时间
 * 
 * @param activity 所属Activity
 */
class DischargePeriod5SyncAction(private val activity: DischargeSetActivity): () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.lifecycleScope.launch {
            activity.sendCmd(156, activity.removecolon(activity.findViewById<TextView>(com.calverex.R.id.discharge_start5_tv).text.toString()))
            // The end text is read only after this one-second pause; if the activity's
            // lifecycleScope is cancelled during it, the end time is never sent.
            delay(1000)
            activity.sendCmd(157, activity.removecolon(activity.findViewById<TextView>(com.calverex.R.id.discharge_end5_tv).text.toString()))
        }
    }

}
