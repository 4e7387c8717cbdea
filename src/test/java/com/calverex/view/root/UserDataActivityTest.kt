package com.calverex.view.root

import com.blankj.utilcode.util.Utils
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The user's own data: a changed phone number is saved and shown next time, with the address kept. */
@RunWith(RobolectricTestRunner::class)
class UserDataActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun savesThePhoneNumber() {
        val activity = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        CloudSession.waitFor { activity.binding.et_weight.text.toString() == "5550102" }
        val address = activity.binding.genderText.text.toString()
        activity.binding.et_weight.setText("5559999")
        activity.binding.button.performClick()
        CloudSession.waitFor { ShadowToast.shownToastCount() > 0 }

        val later = Robolectric.buildActivity(UserDataActivity::class.java).setup().get()
        CloudSession.waitFor { later.binding.et_weight.text.toString() == "5559999" }
        assertEquals("5559999", later.binding.et_weight.text.toString())
        assertEquals("installer", later.binding.nameText.text.toString())
        assertEquals(address, later.binding.genderText.text.toString())
    }
}
