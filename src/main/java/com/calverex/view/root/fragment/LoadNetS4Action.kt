/*
 * Sends the raw text of the s4 field as command 61.
 */
package com.calverex.view.root.fragment

internal class LoadNetS4Action(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadnet(61, fragment.s4.text.toString())
    }
}
