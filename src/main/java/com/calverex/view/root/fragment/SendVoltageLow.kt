/*
 * Sends the s6 field to loadnet code 63 in tenths, so 195.5 becomes 1955; toInt drops any
 * remaining fraction.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class SendVoltageLow(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(
            63,
            (fragment.view!!.findViewById<EditText>(R.id.s6).text.toString().toFloat() * 10).toInt()
        )
    }

}
