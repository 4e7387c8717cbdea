/*
 * Sends command 53 through loadnet, with "0" when button10 is checked and "1" otherwise.
 */
package com.calverex.view.root.fragment

internal class Button10ToggleAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.button10.isChecked) {
            fragment.loadnet(53, "0")
        } else {
            fragment.loadnet(53, "1")
        }
    }
}
