/*
 * Fills the parameter form of a RemoteSet2Fragment from the first row of a SetParamsBean, packaged
 * as a no-argument function object the fragment can run when the data arrives.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R
import com.calverex.view.root.fragment.bean.SetParamsBean
import com.blankj.utilcode.util.CollectionUtils

/**
 * 填充设置参数界面。
 */
internal class ApplyDeviceParams(
    private val bean: SetParamsBean,
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when rows is empty, and any rows after the first are ignored.
        if (!CollectionUtils.isEmpty(bean.rows)) {
            val row = bean.rows[0]
            fragment.s4.setText(row.startTime.toString())
            // Raw limits are scaled down for display: voltages by 10, so 2530 shows as 253.0.
            fragment.view!!.findViewById<EditText>(R.id.s5).setText((row.gridVoltageHighLimit / 10f).toString())
            fragment.view!!.findViewById<EditText>(R.id.s6).setText((row.gridVoltageLowLimit / 10f).toString())
            // Frequencies are divided by 100, so 5050 shows as 50.5; SendFreqLow and SendFreqHigh
            // reverse this.
            fragment.view!!.findViewById<EditText>(R.id.s7).setText((row.gridFrequencyLowLimit / 100.0f).toString())
            fragment.view!!.findViewById<EditText>(R.id.s8).setText((row.gridFrequencyHighLimit / 100.0f).toString())
            fragment.view!!.findViewById<EditText>(R.id.s9).setText(row.invPowerLimit)
            // Checked only when the value is exactly 1; any other value unchecks it.
            fragment.button10.isChecked = row.remoteSwitchOnOrOff == 1
        }
    }
}
