/*
 * Applies an inverter read result to the screen. It can show a params-read toast and then sets
 * set_switch from the first row's remoteSwitchOnOrOff.
 */
package com.calverex.view.root.fragment

import android.util.Log
import com.calverex.App
import com.calverex.R
import com.calverex.ext.showLongToast
import com.calverex.tool.customview.MySwitch
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.InverterBeanRow

internal class SwitchStateAction(
    private val showToast: Boolean,
    private val bean: InverterBean,
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        if (showToast) {
            App.context.showLongToast(R.string.set_device_params_read)
        }
        // The toast shows even when rows is empty. The emptiness check runs first, so rows[0] is
        // never read from an empty list.
        if (!bean.rows.isEmpty() && bean.rows[0] != null) {
            Log.d("tag", "开关:" + bean.rows[0])
            // Any nonzero value counts as on here, unlike DeviceParamsFillAction, which needs
            // exactly 1.
            fragment.requireView().findViewById<MySwitch>(R.id.set_switch).setChecked(
                (bean.rows[0] as InverterBeanRow).remoteSwitchOnOrOff != 0
            )
        }
    }
}
