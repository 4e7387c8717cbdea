/*
 * Opens a SpaceListDialog with the fragment's inverterId as a string and a mutable copy of the
 * bean's rows. Nothing is shown when the fragment has no activity.
 */
package com.calverex.view.root.fragment

import com.calverex.dialog.SpaceListDialog
import com.calverex.dialog.UpdateBean

internal class UpdateListAction(
    private val fragment: RemoteSetFragment,
    private val bean: UpdateBean,
) : () -> Unit {

    override fun invoke() {
        fragment.activity
            ?.let {
                SpaceListDialog(
                    it,
                    fragment.inverterId.toString(),
                    bean.rows.toMutableList(),
                )
            }
            ?.show()
    }
}
