/*
 * Implements both guide callbacks with empty bodies, so showing or removing a guide triggers
 * nothing.
 */
package com.calverex.view.device.fragment

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

class GuideListener : OnGuideChangedListener {
    override fun onRemoved(controller: Controller) {

    }

    override fun onShowed(controller: Controller) {

    }

}
