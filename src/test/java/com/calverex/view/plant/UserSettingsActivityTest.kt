/*
 * Covers the settings screen reached from the remote-set pages. It loads the user's name from the
 * server after login, and logging out through its confirmation dialog clears the stored token,
 * opens the login screen and finishes every logged-in screen. Its update box asks the server for a
 * version and shows a message built from it.
 */
package com.calverex.view.plant

import android.app.AlertDialog
import android.widget.Button
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.login.LoginActivity
import com.calverex.view.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs

/** The settings page reached from the remote-set pages: the user's name, the update check, and logging out. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun showsTheUserAndLogsOutOfEveryLoggedInScreen() {
        // A RootActivity started first shows that logout closes other open logged-in screens, not
        // only this one.
        val root = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        val name = activity.findViewById<android.widget.TextView>(R.id.fra_tv_user)
        CloudSession.waitFor { name.text.toString() == "owner" }
        assertEquals("owner", name.text.toString())

        activity.findViewById<Button>(R.id.fra_log_out).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's work is posted, so the looper is drained before checking the token
        // and activities.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(AppPrefs.getInstance().prefs.contains("token"))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(root.isFinishing)
    }

    @Test
    fun updateDialogKeepsTheSpacesAroundTheVersion() {
        val activity = Robolectric.buildActivity(UserSettingsActivity::class.java).setup().get()
        activity.binding.boxFifth.performClick()
        CloudSession.waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        // Compared in full so the spacing around the version number inside the message is checked.
        assertEquals("Version 2.0 is available, download it now?",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
