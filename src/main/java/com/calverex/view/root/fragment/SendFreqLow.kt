package com.calverex.view.root.fragment

import android.support.v4.media.d_2
import android.widget.EditText
import com.calverex.R

internal class SendFreqLow(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        // Hundredths, mirroring the display: "47.5" sends 4750.
        fragment.loadnet(
            65,
            (d_2.a(fragment.view!!.findViewById<EditText>(R.id.s7)) * 100).toInt()
        )
    }

}
