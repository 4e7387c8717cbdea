package com.calverex.view.root.fragment

import android.view.View

internal class ForceToggleAction(
    private val fragment: RemoteSetFragment,
    private val clickedView: View,
) : () -> Unit {

    override fun invoke() {
        // For model "0009", isForce and the background stay unchanged.
        if (fragment.modelReplace == "0009") {
            fragment.isShowSetPass(2)
        } else {
            if (fragment.isForce) {
                fragment.loadnet(175, 1)
                clickedView.setBackgroundResource(2131230863)
            } else {
                fragment.loadnet(175, 0)
                clickedView.setBackgroundResource(2131230864)
            }
            // Flipped after sending, so the next tap sends the opposite value.
            fragment.isForce = !fragment.isForce
        }
    }
}
