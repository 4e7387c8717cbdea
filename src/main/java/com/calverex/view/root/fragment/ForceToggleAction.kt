/*
 * Handles the force toggle. For modelReplace "0009" it calls isShowSetPass(2). For any other model
 * it sends command 175, swaps the button background and inverts isForce.
 */
package com.calverex.view.root.fragment

import com.calverex.R
import android.view.View

internal class ForceToggleAction(
    private val fragment: RemoteSetFragment,
    private val clickedView: View,
) : () -> Unit {

    override fun invoke() {
        if (fragment.modelReplace == "0009") {
            fragment.isShowSetPass(2)
        } else {
            // isForce holds the state from before the click. True sends 1 with the off background,
            // false sends 0 with the on background.
            if (fragment.isForce) {
                fragment.loadnet(175, 1)
                clickedView.setBackgroundResource(R.drawable.btn_is_or_not_off)
            } else {
                fragment.loadnet(175, 0)
                clickedView.setBackgroundResource(R.drawable.btn_is_or_not_on)
            }
            fragment.isForce = !fragment.isForce
        }
    }
}
