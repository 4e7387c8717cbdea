/*
 * Toggles device power from the shutdown switch. For modelReplace "0009" it calls isShowSetPass(3)
 * instead. Otherwise it reads switch_ before changing it, updates the set_shutdown label, sends
 * command 53 and flips switch_.
 */
package com.calverex.view.root.fragment

import android.widget.TextView
import com.calverex.R

internal class ShutdownSwitchAction(private val fragment: RemoteSetFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.modelReplace == "0009") {
            fragment.isShowSetPass(3)
        } else {
            // A checked switch sends "0" and becomes unchecked. An unchecked one sends "1" and
            // becomes checked.
            if (fragment.switch_.isChecked) {
                fragment.requireView().findViewById<TextView>(R.id.set_shutdown)
                    .setText(fragment.getString(R.string.set_deviceoff))
                fragment.loadnet(53, "0")
                fragment.switch_.isChecked = false
            } else {
                fragment.requireView().findViewById<TextView>(R.id.set_shutdown)
                    .setText(fragment.getString(R.string.set_deviceOn))
                fragment.loadnet(53, "1")
                fragment.switch_.isChecked = true
            }
        }
    }
}
