package com.calverex.view.device.fragment

import com.app.hubert.guide.core.a

/**
 * Both callbacks are empty, so the guide's show and remove events are ignored.
 */
class GuideListener : l.a {
    override fun onRemoved(controller: a) {

    }

    override fun onShowed(controller: a) {

    }

}
