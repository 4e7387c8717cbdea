/*
 * Sends the s4 field's current text to loadnet under code 61.
 */
package com.calverex.view.root.fragment

internal class ReadS4Request(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(61, fragment.s4.text.toString())
    }

}
