/*
 * Robolectric tests of the charging screen and its records screen, run against a CloudServer
 * started for each test and logged in as the owner. After every action the main test opens a fresh
 * ChargingActivity with open(), so each check reads the charger's state back instead of trusting
 * the screen that was clicked. The steps run in a fixed order because each builds on what the
 * previous one left behind: charging, stopped, capacity 12.5, booked, then unbooked. settle()
 * pumps the main looper, clock included, until a condition holds, and control() finds widgets by
 * the caption or hint a user sees.
 */
package com.calverex.view.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.RunRecordActivity
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.google.gson.Gson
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
import java.time.Duration

/** The EV charger of a storage inverter: each control changes what the charger reports, a stopped session is a record. */
@RunWith(RobolectricTestRunner::class)
class ChargingActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        // The server is started before logging in and stopped in tearDown, so each test runs
        // against its own server instance.
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
        // Static fields of other screens are set by hand, since the tests build ChargingActivity
        // directly without passing through those screens.
        DDetailsFragment.onlineStatusD = "0"
        PlantManage.inverterBeanRow = Gson().fromJson(
            "{\"inverterId\":\"2\",\"powerId\":1,\"inverterName\":\"DN1E000002\",\"equipmentType\":\"1\"}",
            InverterBeanRow::class.java)
    }

    @After
    fun tearDown() = CloudServer.stop()

    /** Runs the main looper, its clock too, until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        // The condition is checked before each pass, so one that already holds returns at once;
        // after 20 seconds of real time the loop just ends, and the caller's next assertion
        // reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 300 ms and runs what falls due, so delayed posts
            // such as the refresh's polls fire; the 20 ms real sleep lets replies from the
            // server's threads arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    private fun open(): ChargingActivity {
        // setup() takes the activity through create, start and resume; the wait ends once
        // textView3 ends in " W", the first sign that a power reading has been shown.
        val activity = Robolectric.buildActivity(ChargingActivity::class.java).setup().get()
        settle { activity.binding.textView3.text.endsWith(" W") }
        // The refresh's first poll reads the charger's state into the controls.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(50) }
        return activity
    }

    /** The control the user sees under this caption: its text, or the hint of a field. */
    private fun ChargingActivity.control(caption: Int): TextView {
        val text = getString(caption)
        // Depth-first search from the decor view: the first shown TextView whose text or hint
        // equals the caption wins, and isShown skips hidden views, so a caption sitting in a
        // hidden layout is never picked.
        fun find(view: View): TextView? = when {
            view is TextView && view.isShown && (view.text.toString() == text || view.hint?.toString() == text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // If nothing matches, !! throws and the test fails at the lookup rather than at some later
        // assertion.
        return find(window.decorView)!!
    }

    /**
     * Power reading as displayed, for example "0.0 W" while idle and "7.0 W" while charging in the
     * main test.
     */
    private fun ChargingActivity.power() = findViewById<TextView>(R.id.fra_char_power).text.toString()

    @Test
    fun everyControlDoesWhatItsLabelSays() {
        val idle = open()
        assertEquals("0.0 W", idle.power())
        // Each reading sits beside its caption.
        for ((reading, caption) in listOf(R.id.fra_char_voltage to R.string.prompt_charge_voltage, R.id.fra_char_current to R.string.prompt_charge_current,
                R.id.fra_char_power to R.string.prompt_charge_power, R.id.fra_char_time_tv to R.string.prompt_charge_time,
                R.id.fra_char_capacity_tv to R.string.prompt_charge_capacity)) {
            // The caption is taken as the first child of the reading's parent, so each caption
            // must stay the first view in its row.
            assertEquals(idle.getString(caption), ((idle.findViewById<View>(reading).parent as ViewGroup).getChildAt(0) as TextView).text.toString())
        }
        idle.control(R.string.local_char_start).performClick()
        // The wait ends when start turns unclickable on the clicked screen.
        settle { !idle.control(R.string.local_char_start).isClickable }

        val charging = open()
        // A new screen reads 7.0 W and keeps start disabled, so the charger is reporting the
        // session as running.
        assertEquals("7.0 W", charging.power())
        assertFalse(charging.control(R.string.local_char_start).isClickable)
        charging.control(R.string.local_char_stop).performClick()
        settle { charging.control(R.string.local_char_start).isClickable }

        // The stopped session heads this month's records.
        val records = Robolectric.buildActivity(RunRecordActivity::class.java).setup().get()
        val list = records.findViewById<ListView>(R.id.listView)
        settle { list.adapter != null }
        // getView(0, null, list) has the adapter build row 0 afresh, so its text can be read
        // without laying the list out.
        val row = list.adapter.getView(0, null, list)
        assertTrue(row.findViewById<TextView>(R.id.stopShutDown).text.toString().endsWith("Stopped by user"))
        // The stopped session's user name comes back empty.
        assertEquals("", row.findViewById<TextView>(R.id.userName).text.toString())

        val stopped = open()
        assertEquals("0.0 W", stopped.power())
        stopped.control(R.string.local_char_capacity_hint).text = "12.5"
        stopped.control(R.string.local_char_set_capacity).performClick()
        settle { !stopped.control(R.string.local_char_set_capacity).isClickable }

        // The start time picked in its row; with no end time only the appointment is booked.
        val free = open()
        // The capacity set on the previous screen comes back exactly as typed, "12.5".
        assertEquals("12.5", free.findViewById<TextView>(R.id.et_electricity).text.toString())
        val startTime = free.control(R.string.local_char_start_time)
        startTime.performClick()
        // The dialog's content view holds the picker layout; its first child is a button bar whose
        // last child confirms, the same shape the records month picker uses.
        val picker = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val bar = picker.getChildAt(0) as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()
        // Confirming without turning any wheel fills the field with a time in the current year.
        assertTrue(startTime.text.startsWith(java.time.LocalDate.now().year.toString()))
        free.control(R.string.local_char_confirm_appointment).performClick()
        settle { !free.control(R.string.local_char_set_capacity).isClickable }

        val booked = open()
        // On a fresh screen a booked appointment disables its confirm button; cancelling enables
        // it again.
        assertFalse(booked.control(R.string.local_char_confirm_appointment).isClickable)
        booked.control(R.string.local_char_cancel_appointment).performClick()
        settle { booked.control(R.string.local_char_confirm_appointment).isClickable }

        val unbooked = open()
        assertTrue(unbooked.control(R.string.local_char_confirm_appointment).isClickable)
        // A start time not later than now is refused with a warning that says so.
        unbooked.binding.label7.text = "2020-01-01 10:00"
        unbooked.binding.label6.text = "2020-01-01 11:00"
        // The toast count is taken before the click, so the wait ends only on a new toast and not
        // on one left by an earlier step.
        val shown = ShadowToast.shownToastCount()
        unbooked.control(R.string.local_char_confirm_appointment).performClick()
        settle { ShadowToast.shownToastCount() > shown }
        assertEquals("The start time must be later than now and earlier than the end time",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        val toasts = ShadowToast.shownToastCount()
        unbooked.control(R.string.local_char_control).performClick()
        settle { ShadowToast.shownToastCount() > toasts }
        // The switch is read on a newly opened screen, so checked means the toggle reached the
        // charger and not only the view.
        assertTrue((open().control(R.string.local_char_control) as Switch).isChecked)
    }

    @Test
    fun aCapacityOfOnlyADecimalPointIsRefusedWithTheRange() {
        val activity = open()
        // A lone "." is no number; the refusal toast ends with the allowed range, 0.1 to 600.
        activity.control(R.string.local_char_capacity_hint).text = "."
        val shown = ShadowToast.shownToastCount()
        activity.control(R.string.local_char_set_capacity).performClick()
        settle { ShadowToast.shownToastCount() > shown }
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.endsWith("[0.1, 600]"))
    }

    @Test
    fun recordsOfAPickedMonth() {
        val records = Robolectric.buildActivity(RunRecordActivity::class.java).setup().get()
        val list = records.findViewById<ListView>(R.id.listView)
        settle { list.adapter != null }
        val thisMonth = list.adapter
        // The month label doubles as the picker: tapping it opens a dialog whose second child
        // holds the year and month wheels among other views.
        records.findViewById<View>(R.id.emptyText).performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val row = content.getChildAt(1) as ViewGroup
        val wheels = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<NumberPicker>()
        // Year wheel first, month second: 2026 and 11 give the label "2026-11".
        wheels[0].value = 2026
        wheels[1].value = 11
        val bar = content.getChildAt(0) as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()

        assertEquals("2026-11", records.findViewById<TextView>(R.id.emptyText).text.toString())
        // The old adapter stays set while the new month loads, so the wait compares identity with
        // !== instead of checking for non-null.
        settle { list.adapter !== thisMonth }
        // The picked month holds one record, dated 2026-11-20 08:10:00.
        assertEquals(1, list.adapter.count)
        val first = list.adapter.getView(0, null, list)
        assertTrue(first.findViewById<TextView>(R.id.operation).text.toString().endsWith("2026-11-20 08:10:00"))
    }
}
