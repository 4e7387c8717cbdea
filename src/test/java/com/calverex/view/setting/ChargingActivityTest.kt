package com.calverex.view.setting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.NumberPicker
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
import java.time.Duration

/** The EV charger of a storage inverter: start and stop change what the charger reports, a stopped session is a record. */
@RunWith(RobolectricTestRunner::class)
class ChargingActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
        DDetailsFragment.onlineStatusD = "0"
        PlantManage.inverterBeanRow = Gson().fromJson(
            "{\"inverterId\":\"2\",\"powerId\":1,\"inverterName\":\"DN1E000002\",\"equipmentType\":\"1\"}",
            InverterBeanRow::class.java)
    }

    @After
    fun tearDown() = CloudServer.stop()

    /** Runs the main looper, its clock too, until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    private fun open(): ChargingActivity {
        val activity = Robolectric.buildActivity(ChargingActivity::class.java).setup().get()
        settle { activity.binding.textView3.text.endsWith(" W") }
        // The refresh's first poll reads the charger's state into the controls.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(50) }
        return activity
    }

    @Test
    fun startAndStopCharging() {
        val idle = open()
        assertEquals("0.0 W", idle.binding.textView3.text.toString())
        assertTrue(idle.binding.label1.isClickable)
        idle.binding.label1.performClick()
        settle { idle.binding.label5.alpha == 0.3f && !idle.binding.label1.isClickable }
        assertFalse(idle.binding.label1.isClickable)

        val charging = open()
        assertEquals("7.0 W", charging.binding.textView3.text.toString())
        assertFalse(charging.binding.label1.isClickable)
        charging.binding.label2.performClick()
        settle { charging.binding.label1.isClickable }
        assertTrue(charging.binding.label1.isClickable)

        // The stopped session heads this month's records.
        val records = Robolectric.buildActivity(RunRecordActivity::class.java).setup().get()
        val list = records.findViewById<ListView>(R.id.listView)
        settle { list.adapter != null }
        val row = list.adapter.getView(0, null, list)
        assertTrue(row.findViewById<TextView>(R.id.stopShutDown).text.toString().endsWith("Stopped by user"))
    }

    @Test
    fun recordsOfAPickedMonth() {
        val records = Robolectric.buildActivity(RunRecordActivity::class.java).setup().get()
        val list = records.findViewById<ListView>(R.id.listView)
        settle { list.adapter != null }
        val thisMonth = list.adapter
        records.findViewById<View>(R.id.emptyText).performClick()
        val content = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val row = content.getChildAt(1) as ViewGroup
        val wheels = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<NumberPicker>()
        wheels[0].value = 2026
        wheels[1].value = 11
        val bar = content.getChildAt(0) as ViewGroup
        bar.getChildAt(bar.childCount - 1).performClick()

        assertEquals("2026-11", records.findViewById<TextView>(R.id.emptyText).text.toString())
        settle { list.adapter !== thisMonth }
        assertEquals(1, list.adapter.count)
        val first = list.adapter.getView(0, null, list)
        assertTrue(first.findViewById<TextView>(R.id.operation).text.toString().endsWith("2026-11-20 08:10:00"))
    }
}
