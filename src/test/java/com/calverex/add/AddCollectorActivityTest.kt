/*
 * Tests AddCollectorActivity against the server from CloudServer, logged in as the owner, with
 * plant "1" as the current plant. submit types a serial and a check code, clicks add and waits for
 * a toast. The tests check the toast, whether the screen finishes, PlantManage.updateMake, and the
 * collector list the server returns for the plant. One test goes through the capture screen's
 * result and one through the empty form.
 */
package com.calverex.add

import android.widget.Button
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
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
import org.robolectric.shadows.ShadowToast

/** Adding a collector to the current plant by its serial number and check code. */
@RunWith(RobolectricTestRunner::class)
class AddCollectorActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
        // Plant "1" becomes the plant that a new collector joins, which the first test confirms by
        // listing collectors for "1".
        PlantManage.savePlantBean(CloudSession.plants().rows.first { it.powerId == "1" })
        // Cleared, so that a true value after a test can only have been set by the activity.
        PlantManage.updateMake = false
    }

    @After
    fun tearDown() = CloudServer.stop()

    private fun submit(name: String, code: String): AddCollectorActivity {
        val activity = Robolectric.buildActivity(AddCollectorActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_Storage_name).setText(name)
        activity.findViewById<EditText>(R.id.et_Storage_code).setText(code)
        activity.findViewById<Button>(R.id.btn_Storage_add).performClick()
        // Waits for any toast, because success and refusal both end in one.
        CloudSession.waitFor { ShadowToast.getLatestToast() != null }
        return activity
    }

    @Test
    fun freeCollectorJoinsThePlant() {
        // A free serial with its matching check code.
        val activity = submit("W100000006", "10006")
        assertEquals(activity.getString(R.string.prompt_add_collector_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Success is expected to set updateMake.
        assertTrue(PlantManage.updateMake)
        // Reads the plant's collector rows back from the server and collects their collectorName
        // values.
        val names = CloudSession.rows("power/collector/listByApp", "1").let { rows -> (0 until rows.length()).map { rows.getJSONObject(it).optString("collectorName") } }
        assertTrue(names.toString(), "W100000006" in names)
    }

    @Test
    fun boundOrUnknownCollectorIsRefused() {
        // W100000004 is expected to be bound already, so it is refused with new_tip_no89 and the
        // screen stays open.
        val bound = submit("W100000004", "10004")
        assertEquals(bound.getString(R.string.new_tip_no89), ShadowToast.getTextOfLatestToast())
        assertFalse(bound.isFinishing)
        // Clears the last toast so that the next submit's wait only ends on a new one.
        ShadowToast.reset()
        // The free serial again, with a code that does not match, which is expected to give
        // new_tip_no111.
        val wrongCode = submit("W100000006", "9999")
        assertEquals(wrongCode.getString(R.string.new_tip_no111), ShadowToast.getTextOfLatestToast())
        // Neither refusal may set updateMake.
        assertFalse(PlantManage.updateMake)
    }

    @Test
    fun scanOpensTheCaptureScreenAndFillsTheFields() {
        val controller = Robolectric.buildActivity(AddCollectorActivity::class.java).setup()
        val activity = controller.get()
        // Clicks the scan icon, checks that CaptureActivity was started for a result, and returns
        // contents as the zxing scan result extra.
        fun scan(contents: String) {
            activity.findViewById<android.view.View>(R.id.iv_Storage_scan).performClick()
            val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
            assertEquals(CaptureActivity::class.java.name, started.intent.component!!.className)
            val result = android.content.Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, contents)
            org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, result)
        }
        // A scan without the serial/code separator is refused with text_scan_data_error.
        scan("W1000000")
        assertEquals(activity.getString(R.string.text_scan_data_error), ShadowToast.getTextOfLatestToast())
        // The free collector's "serial/code" label fills both fields and is taken by the server.
        scan("W100000006/10006")
        assertEquals("W100000006", activity.findViewById<EditText>(R.id.et_Storage_name).text.toString())
        assertEquals("10006", activity.findViewById<EditText>(R.id.et_Storage_code).text.toString())
        activity.findViewById<Button>(R.id.btn_Storage_add).performClick()
        // The screen finishing is what marks success here, because the error toast of the first
        // scan stays the latest toast until the reply arrives.
        CloudSession.waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.prompt_add_collector_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyCheckCodeIsAskedForBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(AddCollectorActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btn_Storage_add).performClick()
        // The toast is read right after the click, with no waiting, so it has to appear without a
        // server round trip.
        assertEquals(activity.getString(R.string.text_add_error_detail), ShadowToast.getTextOfLatestToast())
    }
}
