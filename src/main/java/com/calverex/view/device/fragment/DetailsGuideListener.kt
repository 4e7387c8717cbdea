/*
 * Implements the guide listener with both callbacks, shown and removed, doing nothing.
 */
package com.calverex.view.device.fragment

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

class DetailsGuideListener : OnGuideChangedListener {
    override fun onShowed(controller: Controller) = Unit

    override fun onRemoved(controller: Controller) = Unit
}
