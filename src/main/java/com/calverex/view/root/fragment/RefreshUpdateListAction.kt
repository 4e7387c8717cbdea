/*
 * Asks the fragment to fetch its update list through getUpdateList.
 */
package com.calverex.view.root.fragment

internal class RefreshUpdateListAction(
    private val fragment: RemoteSetFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.getUpdateList()
    }
}
