/*
 * Opens a SpaceListDialog listing the bean's rows for the fragment's inverterId.
 */
package com.calverex.view.root.fragment

import com.calverex.dialog.SpaceListDialog
import com.calverex.dialog.UpdateBean

/**
 * 显示更新列表对话框。
 */
internal class ShowUpdateListDialog(
    private val fragment: RemoteSet2Fragment,
    private val bean: UpdateBean,
) : () -> Unit {
    override fun invoke() {
        // Skipped when the fragment has no activity, so nothing is shown after it is detached.
        fragment.activity?.let {
            SpaceListDialog(it, fragment.inverterId.toString(), bean.rows.toMutableList()).show()
        }
    }

}
