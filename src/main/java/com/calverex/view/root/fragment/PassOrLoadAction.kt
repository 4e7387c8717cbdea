/*
 * For modelReplace "0009" it calls isShowSetPass(1), and for every other model it sends command
 * 163 with 100.
 */
package com.calverex.view.root.fragment

internal class PassOrLoadAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        if (fragment.modelReplace == "0009") {
            fragment.isShowSetPass(1)
        } else {
            fragment.loadnet(163, 100)
        }
    }
}
