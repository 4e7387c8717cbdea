/*
 * Robolectric tests of the login screen against a local cloud-server stub that is started fresh
 * for each test. logIn fills the account and password, presses login and idles the main looper
 * until the screen finishes, a toast appears or 10 s pass. nextScreen then reads which activity
 * was started. Other tests drive the password eye, the Wi-Fi setup sheet, local connect with and
 * without a reachable inverter stub, the links, and the language spinner. Teardown stops the
 * server and removes the locale a test may have applied.
 */
package com.calverex.view.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.device.InverterDevice
import com.calverex.stubs.server.CloudServer
import com.calverex.tcp.TcpManager
import com.calverex.view.local.LocalActivity
import com.calverex.tool.aplink.APMainActivity
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.view.dealer.DeviceTypeListActivity
import com.calverex.view.root.RootActivity
import com.calverex.view.wifi.WifiSetOtherActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs

/** Log in: the server's reply decides the next screen by role and is kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun startServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        // Port 0 is passed to the server stub, so each test starts its own instance.
        CloudServer.start(0)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
        // A language the test applied stays in utilcode's own store, which outlives the test's app.
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true)
    }

    /**
     * Returns the activity whichever condition ended the wait; callers tell success from failure
     * by isFinishing or by the toast.
     */
    private fun logIn(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_account).setText(user)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<View>(R.id.btn_login).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets the reply callbacks posted to the UI thread run; the loop
        // stops at the deadline without failing.
        while (!activity.isFinishing && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    /**
     * Takes the next queued start intent from the application's shadow, so each call consumes one
     * intent; the !! throws if nothing was started.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    @Test
    fun ownerLogsInToThePlantsAndStaysLoggedIn() {
        assertTrue(logIn("owner", "owner123").isFinishing)
        assertEquals(RootActivity::class.java.name, nextScreen())
        val prefs = AppPrefs.getInstance().prefs
        assertTrue(prefs.getString("token", "")!!.isNotEmpty())
        // The head-image URI from the server's reply is stored alongside the token.
        assertEquals("https://server.example:8989/localImage/owner.jpg", prefs.getString("headImageUri", ""))

        // A fresh login screen finishes at once and opens the main screen, because the stored
        // token is read on start.
        assertTrue(Robolectric.buildActivity(LoginActivity::class.java).setup().get().isFinishing)
        assertEquals(RootActivity::class.java.name, nextScreen())
    }

    @Test
    fun roleAndWrongPasswordDecideWhereLoginLeads() {
        val wrong = logIn("owner", "nope")
        assertFalse(wrong.isFinishing)
        assertEquals(wrong.getString(R.string.login_param_error), ShadowToast.getTextOfLatestToast())
        // Resetting keeps the old toast from ending the next logIn's wait early.
        ShadowToast.reset()

        assertTrue(logIn("dealer", "dealer123").isFinishing)
        assertEquals(DeviceTypeListActivity::class.java.name, nextScreen())
    }

    @Test
    fun eyeShowsThePasswordAndTheWifiSheetOpensSetup() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val eye = activity.findViewById<ImageView>(R.id.imageViewPassword)
        eye.performClick()
        // After one click the eye shows the close icon.
        assertEquals(R.mipmap.close, shadowOf(eye.drawable).createdFromResId)

        activity.findViewById<View>(R.id.login_wifiButton).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.device_type1)!!.performClick()
        assertFalse(sheet.isShowing)
        // The start intent is read from the activity's shadow, because the sheet starts the setup
        // screen from the activity.
        assertEquals(WifiSetNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun localConnectOpensTheLocalScreenOnlyWithTheInverterReachable() {
        // The inverter stub runs only for the first half; the second half checks the result when
        // nothing is listening.
        InverterDevice.start(0)
        System.setProperty(TcpManager.PORT_PROPERTY, InverterDevice.port().toString())
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            activity.findViewById<View>(R.id.login_localButton).performClick()
            val end = System.currentTimeMillis() + 10_000
            var next: android.content.Intent? = null
            // Polls the activity's started intents until one appears or 10 s pass.
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
                Thread.sleep(10)
            }
            assertEquals(LocalActivity::class.java.name, next!!.component!!.className)
        } finally {
            TcpManager.getInstance().close()
            InverterDevice.stop()
            System.clearProperty(TcpManager.PORT_PROPERTY)
        }

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.login_localButton).performClick()
        // The unreachable case gets a 20 s deadline, longer than the reachable one.
        val end = System.currentTimeMillis() + 20_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(activity.getString(R.string.device_not_find), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linksOpenPasswordResetRegistrationAndTheOtherModuleAndApSetups() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        activity.findViewById<View>(R.id.loginTextRegister).performClick()
        assertEquals(ResetPasswordActivity::class.java.name, app.nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btn_local_connect).performClick()
        assertEquals(RegisterActivity::class.java.name, app.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.login_wifiButton).performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextView>(R.id.device_type3)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals(WifiSetOtherActivity::class.java.name, app.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.login_wifiButton).performClick()
        // The earlier sheet reference is reused, so the Wi-Fi button shows that same dialog again.
        sheet.findViewById<TextView>(R.id.device_type5)!!.performClick()
        assertFalse(sheet.isShowing)
        assertEquals(APMainActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun deutschOnTheSpinnerShowsTheLoginScreenInGerman() {
        val spinner = Robolectric.buildActivity(LoginActivity::class.java).setup().get().findViewById<Spinner>(R.id.spinner)
        // Idling before selecting lets the spinner's pending layout and first selection callback
        // run, so setSelection(2) arrives as a new pick.
        shadowOf(Looper.getMainLooper()).idle()
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // A new login screen picks up the stored language, so its texts are German.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("Anmelden", again.findViewById<TextView>(R.id.btn_login).text.toString())
        assertEquals("Passwort merken", again.findViewById<TextView>(R.id.cb_remember).text.toString())
        // The spinner shows German, and English can be picked again.
        val shown = again.findViewById<Spinner>(R.id.spinner)
        assertEquals(2, shown.selectedItemPosition)
        shadowOf(Looper.getMainLooper()).idle()
        shown.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Picking position 0 brings back English on the next login screen.
        assertEquals("Log in", Robolectric.buildActivity(LoginActivity::class.java).setup().get().findViewById<TextView>(R.id.btn_login).text.toString())
    }
}
