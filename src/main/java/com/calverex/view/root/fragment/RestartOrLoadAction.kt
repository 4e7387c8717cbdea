/*
 * Calls restartWifi when inverterPosition is the string "4"; otherwise it sends loadnet code 178
 * with 1.
 */
package com.calverex.view.root.fragment

internal class RestartOrLoadAction(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        if ("4" == fragment.inverterPosition) {
            fragment.restartWifi()
        } else {
            fragment.loadnet(178, 1)
        }
    }

}
