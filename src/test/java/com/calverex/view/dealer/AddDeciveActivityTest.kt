/*
 * Tests the dealer's add-device screen for device type 1 against a local cloud server. Before each
 * test it logs in as the seeded dealer with a direct OkHttp post and stores the token and userId
 * in AppPrefs. A submitted serial is checked by its toast and by listing the dealer's type-1
 * devices on the server, which start as DN1E100001 and DN1E100002. scan() opens the screen, taps
 * scan, checks that the capture screen was launched and feeds back a result. This shows how
 * scanned text fills the serial field or is refused.
 */
package com.calverex.view.dealer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import com.google.zxing.client.android.Intents
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs

/** A dealer registers a device by its serial number, typed or scanned, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddDeciveActivityTest {

    private val http = OkHttpClient()

    @Before
    fun logInAsDealer() {
        Utils.init(RuntimeEnvironment.getApplication())
        // SPUtils keeps each store it opened, bound to the Application of the test that opened
        // it; every test has a new Application, whose store AppPrefs writes.
        SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        CloudServer.start(0)
        // What LoginActivity does on a dealer's login: the reply's token and userId into AppPrefs.
        val login = post("/dn/userLogin", JSONObject(mapOf("username" to "dealer", "password" to "dealer123")))
        AppPrefs.getInstance().putString("token", login.getString("token"), true)
        AppPrefs.getInstance().putString("userId", login.getString("userId"), true)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
    }

    /**
     * Blocking post outside the app's own client; a reply that is not JSON makes JSONObject throw
     * and the test fail.
     */
    private fun post(path: String, body: JSONObject): JSONObject {
        val request = Request.Builder().url(CloudServer.address() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /** The dealer's devices of type 1 on the server, by name. */
    private fun dealerDevicesOfType1(): List<String> {
        // Year, month, name and status are sent empty so only dealer and type narrow the list;
        // names are sorted so row order does not matter.
        val rows = post("/dn/system/management/list", JSONObject(mapOf("dealerId" to "3", "deviceType" to "1",
            "storageYear" to "", "storageMonth" to "", "inverterName" to "", "entryStatus" to ""))).getJSONArray("rows")
        return (0 until rows.length()).map { rows.getJSONObject(it).getString("inverterName") }.sorted()
    }

    private fun start(): AddDeciveActivity =
        Robolectric.buildActivity(AddDeciveActivity::class.java,
            Intent().putExtra("deviceType", "1")).setup().get()

    /**
     * Waits up to 10 seconds for any toast, draining the main looper each pass, and returns null
     * if none came.
     */
    private fun waitForToast(): String? {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun submittedSerialIsRegisteredUnderTheDealer() {
        val activity = start()
        val name = activity.findViewById<EditText>(R.id.inverterNameId)
        // The surrounding spaces are dropped, as the list below holds DN1E100009 trimmed.
        name.setText(" DN1E100009 ")
        activity.findViewById<android.view.View>(R.id.listener_btn_submit).performClick()

        assertEquals(activity.getString(R.string.prompt_add_collector_success), waitForToast())
        // A success clears the field.
        assertEquals("", name.text.toString())
        assertEquals(listOf("DN1E100001", "DN1E100002", "DN1E100009"), dealerDevicesOfType1())
    }

    @Test
    fun blankOrKnownSerialRegistersNothing() {
        val activity = start()
        val name = activity.findViewById<EditText>(R.id.inverterNameId)
        // A blank serial only shows the prompt toast, and the same activity is reused for a known
        // serial.
        name.setText("   ")
        activity.findViewById<android.view.View>(R.id.listener_btn_submit).performClick()
        assertEquals(activity.getString(R.string.ensure_dealer_user_number), waitForToast())

        // Without the reset, waitForToast would return at once with the earlier prompt.
        ShadowToast.reset()
        name.setText("DN1E100001")
        activity.findViewById<android.view.View>(R.id.listener_btn_submit).performClick()
        assertEquals(activity.getString(R.string.prompt_add_collector_failed), waitForToast())
        // After a failure the serial stays in the field and the server list is unchanged.
        assertEquals("DN1E100001", name.text.toString())
        assertEquals(listOf("DN1E100001", "DN1E100002"), dealerDevicesOfType1())
    }

    /** Scans the given code (null: the scan is cancelled); returns the field's text and the toast. */
    private fun scan(contents: String?): Pair<String, String?> {
        val activity = start()
        // Clears toasts from earlier scans in the same test, so the returned toast belongs to this
        // scan.
        ShadowToast.reset()
        activity.findViewById<android.view.View>(R.id.listener_scanId).performClick()
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals(com.calverex.add.CaptureActivity::class.java.name, launched.intent.component!!.className)
        val data = contents?.let { Intent().putExtra(Intents.Scan.RESULT, it) }
        // A null code comes back as a cancelled result without data; any other as RESULT_OK with
        // the text under the scan result extra.
        shadowOf(activity).receiveResult(launched.intent, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<EditText>(R.id.inverterNameId).text.toString() to
            ShadowToast.getTextOfLatestToast()?.toString()
    }

    @Test
    fun scannedCodeFillsTheSerialByItsLength() {
        val app = RuntimeEnvironment.getApplication()
        // A ten-character code fills the field as is and a slash keeps only the part before it. A
        // dash or an eight-character code gets the not-yours toast, and a cancel gets its own
        // toast.
        assertEquals("DN1E100010" to null, scan("DN1E100010"))
        assertEquals("DN1E100011" to null, scan("DN1E100011/12345"))
        assertEquals("" to app.getString(R.string.scanNotYours), scan("DN1E100011-12345"))
        assertEquals("" to app.getString(R.string.scanNotYours), scan("DN1E1000"))
        assertEquals("" to app.getString(R.string.scanCanceled), scan(null))
    }
}
