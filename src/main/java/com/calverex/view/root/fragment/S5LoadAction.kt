/*
 * Parses s5, multiplies it by 10 and truncates, so 230.5 sends 2305 as command 64. Non-numeric
 * text throws NumberFormatException.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class S5LoadAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        val value = (fragment.requireView().findViewById<EditText>(R.id.s5).text.toString()
                .toFloat() * 10).toInt()
        fragment.loadnet(64, value)
    }
}
