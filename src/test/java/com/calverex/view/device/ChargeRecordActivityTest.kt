/*
 * Opens ChargeRecordActivity for one device and checks the alarm row built from the CloudServer
 * seed, then that the back image finishes the screen. The activity takes its device from the
 * static PlantManage.inverterBeanRow, so setup fills it before any activity is built.
 */
package com.calverex.view.device

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's alarm log (ChargeRecordActivity): the server's alarms of the device, then back. */
@RunWith(RobolectricTestRunner::class)
class ChargeRecordActivityTest {

    @Before
    fun startServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        // Device id "1" selects which seeded alarms the server returns.
        PlantManage.inverterBeanRow = Gson().fromJson(
            "{\"inverterId\":\"1\",\"powerId\":1,\"inverterName\":\"DN1S000001\",\"equipmentType\":\"0\"}",
            InverterBeanRow::class.java)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
    }

    @Test
    fun showsTheDevicesAlarmsAndGoesBack() {
        val activity = Robolectric.buildActivity(ChargeRecordActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.recordList)
        // Polls for up to ten seconds; idling the main looper delivers posted results to the list,
        // and the sleep gives background work time to run.
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The seed holds one alarm of device 1: alarm type "1", status 0, recovered.
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        // The type line joins the alarm type and the status code: type 1 with status 0 gives "1:
        // Alarm code 0".
        assertEquals("1: Alarm code 0", row.findViewById<TextView>(R.id.alarmTypeInfo).text.toString())
        assertEquals("2026-11-02 11:35:00", row.findViewById<TextView>(R.id.alarmRecoveryTimeInfo).text.toString())

        // The back image closes the screen by finishing the activity.
        activity.findViewById<android.view.View>(R.id.backImage).performClick()
        assertTrue(activity.isFinishing)
    }
}
