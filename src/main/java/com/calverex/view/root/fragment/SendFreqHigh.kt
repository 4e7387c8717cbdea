/*
 * Sends the s8 field to loadnet code 66 in hundredths, so 50.5 becomes 5050; non-numeric text
 * makes toFloat throw.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class SendFreqHigh(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(
            66,
            fragment.view!!.findViewById<EditText>(R.id.s8).text.toString().toFloat().toBigDecimal().movePointRight(2).toInt()
        )
    }

}
