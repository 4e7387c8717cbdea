/*
 * Parses s7 and converts it through BigDecimal, which keeps the float's decimal string. Moving two
 * places then gives 49.9 as 4990 for command 65.
 */
package com.calverex.view.root.fragment

import android.widget.EditText
import com.calverex.R

internal class S7LoadAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        val value = fragment.requireView().findViewById<EditText>(R.id.s7).text.toString()
                .toFloat().toBigDecimal().movePointRight(2).toInt()
        fragment.loadnet(65, value)
    }
}
