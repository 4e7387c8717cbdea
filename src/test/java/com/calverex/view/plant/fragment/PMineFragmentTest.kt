/*
 * Tests the "mine" page, pager item 3 of the plant home. The page shows the user, logs out through
 * a custom dialog and checks the server for a newer version. Logging out removes the stored token,
 * starts the login screen and finishes the home activity. The version check shows a titled alert
 * whose positive button starts a view intent for the download page.
 */
package com.calverex.view.plant.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.login.LoginActivity
import com.calverex.view.plant.PlantRootActivity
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
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs

/** The owner's "mine" page on the plant home: the user, the version check and logging out. */
@RunWith(RobolectricTestRunner::class)
class PMineFragmentTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    private fun openMinePage(): Pair<PlantRootActivity, View> {
        val activity = Robolectric.buildActivity(PlantRootActivity::class.java).setup().get()
        activity.bottomNavigation.selectedItemId = R.id.navigation_plant_mine
        assertEquals(3, activity.viewPager.currentItem)
        // The page is found as the single PMineFragment among the activity's fragments; single()
        // fails if there are none or several.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<PMineFragment>().single().requireView()
    }

    @Test
    fun showsTheUserAndLogsOut() {
        val (activity, page) = openMinePage()
        val name = page.findViewById<TextView>(R.id.fra_tv_user)
        CloudSession.waitFor { name.text.toString() == "owner" }
        assertEquals("owner", name.text.toString())

        // This dialog uses a custom layout, so it is confirmed through btn_save instead of a
        // dialog button. The checks below run without idling, so the logout happens within the
        // click.
        page.findViewById<Button>(R.id.fra_log_out).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.btn_save).performClick()
        assertFalse(AppPrefs.getInstance().prefs.contains("token"))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newerServerVersionIsOfferedForDownload() {
        val (activity, page) = openMinePage()
        // The dialog already showing is recorded, so the wait only ends on a new alert raised by
        // the check.
        val shownBefore = ShadowDialog.getLatestDialog()
        page.findViewById<View>(R.id.fra_version_check).performClick()
        CloudSession.waitFor { ShadowDialog.getLatestDialog() !== shownBefore && ShadowDialog.getLatestDialog() is AlertDialog }
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.check_new_version), shadowOf(offer).title.toString())
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        // The download intent is checked by action and host only.
        assertEquals("play.google.com", download.data!!.host)
    }
}
