/*
 * Sends the s9 text unchanged as a string with command 50, with no parsing or scaling.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class S9LoadAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        val value = fragment.requireView().findViewById<EditText>(R.id.s9).text.toString()
        fragment.loadnet(50, value)
    }
}
