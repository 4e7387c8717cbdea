/*
 * Toggles switch_, sends loadnet code 53 with the value for its new state, and relabels
 * set_shutdown to match.
 */
package com.calverex.view.root.fragment

import android.widget.TextView
import com.calverex.R

internal class ToggleShutdownSwitch(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        // When checked, it turns off: label shut_down, send "0", uncheck. When unchecked, it does
        // the reverse with shut_on and "1".
        if (fragment.switch_.isChecked) {
            fragment.view!!.findViewById<TextView>(R.id.set_shutdown).text =
                fragment.getString(R.string.shut_down)
            fragment.loadnet(53, "0")
            fragment.switch_.isChecked = false
        } else {
            fragment.view!!.findViewById<TextView>(R.id.set_shutdown).text =
                fragment.getString(R.string.shut_on)
            fragment.loadnet(53, "1")
            fragment.switch_.isChecked = true
        }
    }

}
