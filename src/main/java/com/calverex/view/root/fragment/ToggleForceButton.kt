/*
 * Alternates the force setting: sends loadnet code 175 with 1 or 0 and swaps the view's background
 * according to isForce.
 */
package com.calverex.view.root.fragment

import android.view.View
import com.calverex.R

internal class ToggleForceButton(
    private val fragment: RemoteSet2Fragment,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        if (fragment.isForce) {
            fragment.loadnet(175, 1)
            view.setBackgroundResource(R.drawable.selector_force)
        } else {
            fragment.loadnet(175, 0)
            view.setBackgroundResource(R.drawable.selector_force_1)
        }
        // Flipped after sending, so the next tap sends the opposite value.
        fragment.isForce = !fragment.isForce
    }

}
