/*
 * Wraps the fragment's getUpdateList call in a no-argument function object.
 */
package com.calverex.view.root.fragment

internal class GetUpdateListAction(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getUpdateList()
    }

}
