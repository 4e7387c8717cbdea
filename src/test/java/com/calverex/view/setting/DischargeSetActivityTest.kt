/*
 * Robolectric tests of the charge/discharge period screen against a CloudServer started per test,
 * logged in as the installer. start() opens the screen for inverter 1 and blocks in
 * CloudSession.waitFor until period 1 shows 17:00, the value stored for that inverter, so it suits
 * no other inverter. pick() drives the time dialog's wheels. A period is checked by sending it,
 * then opening a second screen that reads it back from the server.
 */
package com.calverex.view.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.fragment.DDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The charge/discharge periods: a period picked on the wheels and sent is what the screen shows next time. */
@RunWith(RobolectricTestRunner::class)
class DischargeSetActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
        DDetailsFragment.onlineStatusD = "0"
    }

    @After
    fun tearDown() = CloudServer.stop()

    private fun start(): DischargeSetActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DischargeSetActivity::class.java)
            .putExtra("inverterId", "1").putExtra("inverterName", "DN1S000001").putExtra("modelReplace", "0009")
        val activity = Robolectric.buildActivity(DischargeSetActivity::class.java, intent).setup().get()
        CloudSession.waitFor { activity.findViewById<TextView>(R.id.discharge_start1_tv).text.toString() == "17:00" }
        return activity
    }

    /** Taps the time label, turns the hour and minute wheels and confirms. */
    private fun pick(activity: DischargeSetActivity, label: Int, hour: Int, minute: Int) {
        activity.findViewById<View>(label).performClick()
        // The dialog's content has the button bar first, with confirm as its last child, and a row
        // of views second; filterIsInstance keeps only the NumberPickers, so wheels[0] is the hour
        // and wheels[1] the minute.
        val content = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup
        val row = content.getChildAt(1) as ViewGroup
        val wheels = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<NumberPicker>()
        wheels[0].value = hour
        // NumberPicker.setValue does not fire the change listener, so the label changes only when
        // confirm is clicked; 18 and 30 give "18:30".
        wheels[1].value = minute
        val bar = content.getChildAt(0) as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()
    }

    @Test
    fun sendsTheThirdDischargePeriod() {
        val activity = start()
        pick(activity, R.id.discharge_start3_tv, 18, 30)
        pick(activity, R.id.discharge_end3_tv, 21, 5)
        assertEquals("18:30", activity.findViewById<TextView>(R.id.discharge_start3_tv).text.toString())
        activity.findViewById<View>(R.id.discharge_time3_btn).performClick()
        // Eight 500 ms steps move the looper's clock four seconds, letting the send's posted work
        // run before the test waits for outstanding replies.
        repeat(8) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        CloudSession.waitForReplies()

        // A new screen reads both ends of period 3 back from the server, 18:30 and 21:05.
        val later = start()
        assertEquals("18:30", later.findViewById<TextView>(R.id.discharge_start3_tv).text.toString())
        assertEquals("21:05", later.findViewById<TextView>(R.id.discharge_end3_tv).text.toString())
    }

    @Test
    fun opensForADeviceWithNoStoredPeriods() {
        // Inverter 9 has no stored periods, so the screen is opened without start(), which would
        // wait for a 17:00 that never comes.
        val intent = Intent(RuntimeEnvironment.getApplication(), DischargeSetActivity::class.java)
            .putExtra("inverterId", "9").putExtra("inverterName", "DN1S000009").putExtra("modelReplace", "0009")
        val activity = Robolectric.buildActivity(DischargeSetActivity::class.java, intent).setup().get()
        CloudSession.waitFor { ShadowToast.shownToastCount() > 0 }
        // getTextOfLatestToast gives null for a toast built around a custom view, so the text is
        // then read from that view's message field.
        val toast = ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(activity.getString(R.string.did_not_find_the_discharge_params), toast)
    }
}
