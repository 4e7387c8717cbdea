/*
 * Parses s6, multiplies it by 10 and truncates, so 200.5 sends 2005 as command 63. Non-numeric
 * text throws NumberFormatException.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class S6LoadAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        val value = (fragment.requireView().findViewById<EditText>(R.id.s6).text.toString()
                .toFloat() * 10).toInt()
        fragment.loadnet(63, value)
    }
}
