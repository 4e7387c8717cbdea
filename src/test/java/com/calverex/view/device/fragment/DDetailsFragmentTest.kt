package com.calverex.view.device.fragment

import android.os.Looper
import android.view.View
import android.widget.Spinner
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import com.lzy.okgo.OkGo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The installer's Running page, the device page of the home screen. */
@RunWith(RobolectricTestRunner::class)
class DDetailsFragmentTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun picksTheThreePhaseDevice() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The second plant holds the three-phase inverter, third in its list.
        val plants = activity.findViewById<Spinner>(R.id.overview_plant_spinner)
        CloudSession.waitFor { plants.adapter?.count == 2 }
        plants.setSelection(1)
        activity.findViewById<View>(R.id.navigation_running).performClick()
        val details = activity.deviceFragment
        val devices = details.binding.fraDetailsSpinner
        CloudSession.waitFor { devices.adapter?.count == 4 }
        CloudSession.waitFor(2) { false } // the first device's answers are in

        devices.setSelection(2)
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) { if (details.equipmentTypeMy != 4) looper.runOneTask() }
        // Its data answers before the next frame lays out the bar spinner, so the answer resets
        // the spinner's adapter while the spinner's selection is still to be told.
        val http = OkGo.getInstance().okHttpClient.dispatcher
        while (http.runningCallsCount() + http.queuedCallsCount() > 0) Thread.sleep(10)
        CloudSession.waitFor { details.binding.tvUpdateTime.text.startsWith(activity.getString(R.string.last_reporting_time_1)) }
        assertEquals("DN3T000005", PlantManage.inverterBeanRow.inverterName)
    }
}
