/*
 * Wraps the fragment's sendefaultCmd call in a no-argument function object.
 */
package com.calverex.view.root.fragment

internal class SendDefaultCmdAction(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendefaultCmd()
    }

}
