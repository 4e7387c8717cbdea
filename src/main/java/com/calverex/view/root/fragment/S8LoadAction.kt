/*
 * Parses s8 and converts it through BigDecimal before moving two places, so 50.2 sends 5020 as
 * command 66 without float drift.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class S8LoadAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        val value = fragment.requireView().findViewById<EditText>(R.id.s8).text.toString()
                .toFloat().toBigDecimal().movePointRight(2).toInt()
        fragment.loadnet(66, value)
    }
}
