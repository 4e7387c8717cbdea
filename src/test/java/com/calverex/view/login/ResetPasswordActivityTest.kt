/*
 * Checks the password reset screen against a stub server started before each test and stopped
 * after it. A first tap verifies an account name paired with one of its device serials, which
 * enables the second step. The second tap sets the new password. Network replies land on the main
 * looper, so results are awaited by idling that looper until the expected toast appears. A direct
 * HTTP login to the same server then confirms which password the account accepts.
 */
package com.calverex.view.login

import android.os.Looper
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Reset password: the serial of one of the user's devices unlocks the new-password step. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {

    @Before
    fun startServer() {
        CloudServer.start(0)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
    }

    /**
     * Polls for up to 10 seconds. Each pass idles the main looper so callbacks posted from network
     * threads can run, then sleeps 10 ms. The final assertEquals turns a timeout into a failure
     * that shows the last toast actually seen.
     */
    private fun waitForToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() != text && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast())
    }

    /**
     * Calls the stub server's login endpoint directly rather than through the app, and returns the
     * "code" field of its JSON reply; 200 means the pair was accepted.
     */
    private fun loginCode(user: String, password: String): Int {
        val connection = URL(CloudServer.address() + "/dn/userLogin").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"username":"$user","password":"$password"}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText()).getInt("code")
    }

    @Test
    fun verifiedUserSetsANewPasswordThatLogsIn() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val strings = RuntimeEnvironment.getApplication()
        // The new-password button stays disabled until verification succeeds.
        assertFalse(activity.binding.hintText.isEnabled)

        // codeInput takes the account name and passwordInput the device serial; tapping statusText
        // verifies the pair against the server.
        activity.binding.codeInput.setText("owner")
        activity.binding.passwordInput.setText("W100000001")
        activity.binding.statusText.performClick()
        waitForToast(strings.getString(R.string.input_success))
        // A successful verification is what enables hintText, the submit button for the second
        // step.
        assertTrue(activity.binding.hintText.isEnabled)

        // confirmInput carries the new password, and hintText sends it.
        activity.binding.confirmInput.setText("fresh456")
        activity.binding.hintText.performClick()
        waitForToast(strings.getString(R.string.password_successful))
        assertEquals(200, loginCode("owner", "fresh456"))
    }

    @Test
    fun wrongSerialOrMissingInputKeepsTheVerifyStep() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val strings = RuntimeEnvironment.getApplication()

        activity.binding.codeInput.setText("owner")
        activity.binding.statusText.performClick()
        // The missing-serial toast is read without waiting, so this check runs on the click itself
        // before any request is made.
        assertEquals(strings.getString(R.string.input_code), ShadowToast.getTextOfLatestToast())

        activity.binding.passwordInput.setText("W100000006")
        activity.binding.statusText.performClick()
        waitForToast(strings.getString(R.string.input_error))
        assertFalse(activity.binding.hintText.isEnabled)
        // A rejected serial leaves the stored password unchanged, so the old one still logs in.
        assertEquals(200, loginCode("owner", "owner123"))

        activity.binding.iconImage.performClick()
        assertTrue(activity.isFinishing)
    }
}
