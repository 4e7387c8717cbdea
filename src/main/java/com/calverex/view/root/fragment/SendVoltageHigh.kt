package com.calverex.view.root.fragment

import android.support.v4.media.d_2
import android.widget.EditText
import com.calverex.R

internal class SendVoltageHigh(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        // Scaled back to tenths: "253.0" sends 2530. Needs the fragment view.
        fragment.loadnet(
            64,
            (d_2.a(fragment.view!!.findViewById<EditText>(R.id.s5)) * 10).toInt()
        )
    }

}
