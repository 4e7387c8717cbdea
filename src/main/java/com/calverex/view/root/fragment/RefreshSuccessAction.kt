/*
 * After a successful refresh, this shows a loading dialog for three seconds and then reloads
 * fragment data based on the inverter position.
 */
package com.calverex.view.root.fragment

import loading.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RefreshSuccessAction(private val fragment: RemoteSetFragment) :
    () -> Unit {
    override fun invoke() {
        val loadingDialog = LoadingDialog(fragment.activity)
        loadingDialog.show()
        fragment.coroutineScope?.launch {
            try {
                delay(3000)
            } finally {
                // Dismissing in finally means the dialog still closes if the coroutine is
                // cancelled during the delay.
                loadingDialog.dismiss()
            }
            // Position "1" reloads nothing.
            if (fragment.inverterPosition == "2") {
                fragment.getDeviceParams()
            } else if (fragment.inverterPosition != "1") {
                fragment.getSwitchOnOrOff(fragment.inverterName.toString(), false)
            }
        }
    }
}
