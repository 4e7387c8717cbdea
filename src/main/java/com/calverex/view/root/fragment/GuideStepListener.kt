package com.calverex.view.root.fragment

import com.app.hubert.guide.core.Controller
import listener.FragmentClickListener

/**
 * 这是步骤监听
 */
class GuideStepListener : FragmentClickListener {
	/**
	 * Both callbacks do nothing, so showing or removing a guide step has no effect.
	 */
	override fun onShowed(controller: Controller) {
	}

	override fun onRemoved(controller: Controller) {
	}
}
