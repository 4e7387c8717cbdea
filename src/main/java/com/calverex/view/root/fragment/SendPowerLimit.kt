/*
 * Sends the s9 field's raw text, unscaled, to loadnet code 50, matching how ApplyDeviceParams
 * fills s9.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class SendPowerLimit(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(
            50,
            fragment.view!!.findViewById<EditText>(R.id.s9).text.toString()
        )
    }

}
