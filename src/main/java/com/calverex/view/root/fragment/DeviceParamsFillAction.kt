/*
 * Copies the first row of a SetParamsBean into the fragment's setting fields and sets button10
 * from the row's remote switch state. Stored integers are scaled back to display units on the way.
 * Nothing changes when StringUtils.isEmpty reports rows as empty.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R
import com.calverex.view.root.fragment.bean.SetParamsBean
import util.StringUtils

internal class DeviceParamsFillAction(
    private val bean: SetParamsBean,
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        if (!StringUtils.isEmpty(bean.rows)) {
            val row = bean.rows[0]
            fragment.s4.setText(row.startTime.toString())
            // Voltage limits are stored in tenths, so a stored 2530 is shown as 253.0.
            // S5LoadAction and S6LoadAction multiply by 10 to send them back.
            fragment
                .requireView()
                .findViewById<EditText>(R.id.s5)
                .setText((row.gridVoltageHighLimit.toFloat() / 10).toString())

            fragment
                .requireView()
                .findViewById<EditText>(R.id.s6)
                .setText((row.gridVoltageLowLimit.toFloat() / 10).toString())

            // Frequency limits are stored in hundredths, so 5050 is shown as 50.5. S7LoadAction
            // and S8LoadAction shift the value back by two places.
            fragment
                .requireView()
                .findViewById<EditText>(R.id.s7)
                .setText((row.gridFrequencyLowLimit.toFloat() / 100).toString())

            fragment
                .requireView()
                .findViewById<EditText>(R.id.s8)
                .setText((row.gridFrequencyHighLimit.toFloat() / 100).toString())

            fragment
                .requireView()
                .findViewById<EditText>(R.id.s9)
                .setText(row.invPowerLimit)

            // Only the exact value 1 checks button10, and any other value leaves it unchecked.
            fragment.button10.isChecked = row.remoteSwitchOnOrOff == 1
        }
    }
}
