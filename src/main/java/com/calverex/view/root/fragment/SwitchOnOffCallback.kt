/*
 * Handles the InverterBean response to a switch-state request, mirroring the first row's
 * remoteSwitchOnOrOff onto the set_switch control.
 */
package com.calverex.view.root.fragment

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.http.LoadingCallback
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.tool.customview.MySwitch
import com.calverex.view.root.fragment.bean.InverterBean

/**
 * 查询远程开关状态的回调。
 */
class SwitchOnOffCallback(
    private val showToast: Boolean,
    private val fragment: RemoteSet2Fragment,
    activity: FragmentActivity,
) : LoadingCallback<InverterBean>(activity) {

    override fun onSuccess(response: Response<InverterBean>) {
        val bean = response.body()
        Log.d("tag", "刷新" + bean.code)
        // Runs only when code200 accepts bean.code; showToast decides whether a success toast
        // appears before the switch is updated.
        code200(bean.code) {
            if (showToast) App.context.showLongToast(R.string.send_success)
            // An empty list or a null first row leaves the switch unchanged.
            if (!bean.rows.isEmpty() && bean.rows[0] != null) {
                Log.d("tag", "开关:" + bean.rows[0])
                // Any nonzero value checks the switch, unlike ApplyDeviceParams, which requires
                // exactly 1; this needs the fragment's view to exist.
                fragment.view!!.findViewById<MySwitch>(R.id.set_switch).isChecked =
                    bean.rows[0].remoteSwitchOnOrOff != 0
            }
        }
    }
}
