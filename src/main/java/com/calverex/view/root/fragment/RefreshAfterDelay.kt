package com.calverex.view.root.fragment

import loading.LoadingDialog
import kotlinx.coroutines.delay

class RefreshAfterDelay(
    private val dialog: LoadingDialog,
    private val fragment: RemoteSet2Fragment
) {
    // Closes the dialog after three seconds, then reloads according to the inverter position.
    suspend fun run() {
        try {
            delay(3000)
        } finally {
            dialog.dismiss()
        }
        // Position "1" reloads nothing; any value other than "1" or "2" refreshes the switch state
        // instead.
        if ("2" == fragment.inverterPosition) {
            fragment.getDeviceParams()
        } else if ("1" == fragment.inverterPosition) {
        } else {
            fragment.getSwitchOnOrOff(fragment.inverterName + "", false)
        }
    }
}
