/*
 * Routes the click by model and position. modelReplace "0009" calls isShowSetPass(0),
 * inverterPosition "4" calls restartWifi, and anything else sends command 178 with 1.
 */
package com.calverex.view.root.fragment

internal class ReplaceOrRestartAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.modelReplace == "0009") {
            fragment.isShowSetPass(0)
        } else {
            if ("4" == fragment.inverterPosition) {
                fragment.restartWifi()
            } else {
                fragment.loadnet(178, 1)
            }
        }
    }
}
