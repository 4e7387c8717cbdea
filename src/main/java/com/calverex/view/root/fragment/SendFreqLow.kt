/*
 * Sends the s7 field to loadnet code 65 in hundredths, so 49.5 becomes 4950; non-numeric text
 * makes toFloat throw.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class SendFreqLow(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(
            65,
            fragment.view!!.findViewById<EditText>(R.id.s7).text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
        )
    }

}
