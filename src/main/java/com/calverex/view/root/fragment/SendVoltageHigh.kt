/*
 * Sends the s5 field to loadnet code 64 in tenths, so 253.0 becomes 2530; toInt drops any
 * remaining fraction.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class SendVoltageHigh(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(
            64,
            (fragment.view!!.findViewById<EditText>(R.id.s5).text.toString().toFloat() * 10).toInt()
        )
    }

}
