/*
 * Delegates to the fragment's sendUpdateServiceTime and does nothing else.
 */
package com.calverex.view.root.fragment

internal class UpdateServiceTimeAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.sendUpdateServiceTime()
    }
}
