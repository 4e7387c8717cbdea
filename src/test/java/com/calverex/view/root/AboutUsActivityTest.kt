/*
 * Checks that tapping the logo on the about screen finishes the activity, which is the screen's
 * only tested way out.
 */
package com.calverex.view.root

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @Test
    fun tappingTheLogoClosesTheScreen() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.binding.logoImage.performClick()
        assertTrue(activity.isFinishing)
    }
}
