/*
 * Sends loadnet code 53 with "0" when button10 is checked and "1" when it is not.
 */
package com.calverex.view.root.fragment

internal class ToggleButton10(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(53, if (fragment.button10.isChecked) "0" else "1")
    }

}
