package com.calverex.view.root.fragment

import android.support.v4.media.d_2
import android.widget.EditText
import com.calverex.R

internal class SendFreqHigh(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        // Hundredths, mirroring the display: "50.5" sends 5050.
        fragment.loadnet(
            66,
            (d_2.a(fragment.view!!.findViewById<EditText>(R.id.s8)) * 100).toInt()
        )
    }

}
