/*
 * Shows a loading dialog and launches a coroutine that dismisses it and refreshes the fragment.
 */
package com.calverex.view.root.fragment

import loading.LoadingDialog
import kotlinx.coroutines.launch

class ShowRefreshDialog(private val fragment: RemoteSet2Fragment) : () -> Unit {
    override fun invoke() {
        showAndRefresh()
    }

    private fun showAndRefresh() {
        val dialog = LoadingDialog(fragment.activity)
        dialog.show()

        // A null scope skips the launch, leaving the dialog shown.
        fragment.coroutineScope?.launch {
            RefreshAfterDelay(dialog, fragment).run()
        }
    }
}
