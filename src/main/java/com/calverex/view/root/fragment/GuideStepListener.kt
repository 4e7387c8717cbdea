/*
 * Implements OnGuideChangedListener with empty callbacks, so nothing runs when a guide is shown or
 * removed.
 */
package com.calverex.view.root.fragment

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener

/**
 * 这是步骤监听
 */
class GuideStepListener : OnGuideChangedListener {
	override fun onShowed(controller: Controller) {
	}

	override fun onRemoved(controller: Controller) {
	}
}
