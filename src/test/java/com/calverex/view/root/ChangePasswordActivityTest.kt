/*
 * Logs in as the installer, changes the password through the form, waits for the success toast and
 * then logs in again with the new password. The old password is entered first because the screen
 * checks it before sending.
 */
package com.calverex.view.root

import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.calverex.R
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

/** Changing the login password: the old one is checked, the new one logs in afterwards. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun newPasswordLogsIn() {
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.old_password_edit).setText("install123")
        activity.findViewById<EditText>(R.id.new_password_edit).setText("fresh456")
        activity.findViewById<android.view.View>(R.id.submit_button).performClick()
        CloudSession.waitFor { ShadowToast.shownToastCount() > 0 }

        // This toast carries a custom view, so its text is read from the view's message field.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.changePwsuccess), toast.text.toString())
        // Logging in with the new password ends the test.
        CloudSession.logIn("installer", "fresh456")
    }
}
