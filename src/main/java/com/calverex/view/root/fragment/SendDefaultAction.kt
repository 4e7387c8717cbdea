/*
 * Delegates to the fragment's sendefaultCmd and does nothing else.
 */
package com.calverex.view.root.fragment

internal class SendDefaultAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.sendefaultCmd()
    }
}
