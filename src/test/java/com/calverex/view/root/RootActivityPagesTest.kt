package com.calverex.view.root

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
import com.lzy.okgo.OkGo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.calverex.view.device.fragment.DDetailsFragment
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The installer's home pages past the overview: the Running page's devices, the alarm log of the chosen device. */
@RunWith(RobolectricTestRunner::class)
class RootActivityPagesTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
    }

    @After
    fun tearDown() {
        // The pages' other requests answer within this test, not on the next test's screens.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        CloudServer.stop()
        DDetailsFragment.onlineStatusD = "2"
    }

    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun logPageListsTheDevicesAlarms() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.bottomNavigation.selectedItemId = R.id.navigation_log
        val log = activity.logFragment.requireView().findViewById<ListView>(R.id.fragment_log_logList)
        settle { log.adapter != null }
        assertEquals(1, log.adapter.count)
    }

    private fun setPage(): RootActivity {
        // As the app starts, no page has judged a device yet: Settings is opened before Running.
        DDetailsFragment.onlineStatusD = "2"
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.navigation_set).performClick()
        return activity
    }

    @Test
    fun logPageOfANewAccountWithNoPlantIsEmpty() {
        CloudSession.post("system/user/registeredAccount", """{"userName":"newcomer","password":"new123"}""", "application/json")
        CloudSession.logIn("newcomer", "new123")
        // A fresh run: no plant has been chosen (earlier tests in this process may have chosen one).
        PlantManage::class.java.getDeclaredField("plantBean").apply { isAccessible = true }.set(null, null)
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        settle { !activity.bottomNavigation.menu.findItem(R.id.navigation_running).isVisible }

        activity.findViewById<android.view.View>(R.id.navigation_log).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.viewPager.currentItem)
        assertEquals(null, activity.logFragment.requireView().findViewById<ListView>(R.id.fragment_log_logList).adapter)
    }

    @Test
    fun setPageOpenedFirstSwitchesTheDeviceOff() {
        val activity = setPage()
        val switch = activity.remoteSetFragment.switch_
        settle { switch.isChecked }
        assertTrue(switch.isChecked)
        // Both reads of the switch (device chosen, page shown) have answered.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        CloudSession.waitForReplies()
        switch.performClick()
        settle { ShadowToast.shownToastCount() > 0 }
        assertFalse(switch.isChecked)

        val later = setPage()
        // The page reads the switch again when the device is chosen and when it shows.
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertFalse(later.remoteSetFragment.switch_.isChecked)
    }

    /** The Running page's device list of the second plant, which holds four devices. */
    private fun secondPlantsDevices(activity: RootActivity): Spinner {
        val plants = activity.findViewById<Spinner>(R.id.overview_plant_spinner)
        CloudSession.waitFor { plants.adapter?.count == 2 }
        plants.setSelection(1)
        activity.findViewById<View>(R.id.navigation_running).performClick()
        val devices = activity.deviceFragment.binding.fraDetailsSpinner
        CloudSession.waitFor { devices.adapter?.count == 4 }
        return devices
    }

    @Test
    fun picksTheThreePhaseDevice() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The second plant holds the three-phase inverter, third in its list.
        val details = activity.deviceFragment
        val devices = secondPlantsDevices(activity)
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

    @Test
    fun deviceListShowsOnlyTheOfflineDeviceInWarningRed() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val devices = secondPlantsDevices(activity)
        val red = activity.getColor(R.color.warn_item_red)
        val names = (0 until 4).map { devices.adapter.getView(it, null, devices) as TextView }
        // DN1S000007 alone reports status 2; the others are online ("0").
        assertEquals(listOf("DN1S000007"), names.filter { it.currentTextColor == red }.map { it.text.toString() })
    }
}
