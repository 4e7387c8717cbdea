/*
 * Sends the fixed value 100 to loadnet under code 163.
 */
package com.calverex.view.root.fragment

internal class SendNet163(
    private val fragment: RemoteSet2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadnet(163, 100)
    }

}
