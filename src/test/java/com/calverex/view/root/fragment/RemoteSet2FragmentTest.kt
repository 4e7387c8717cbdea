/*
 * Checks the on/off switch on the third page of DeviceRootActivity against a CloudServer running
 * for each test, logged in as the owner account. PlantManage's static plant and inverter selection
 * must be filled before the activity is built. The settle helper keeps the main looper and
 * background replies moving until a condition holds. The test taps the switch off and waits for
 * the success toast, then forces the switch back on in the view and refreshes to see the state
 * held on the server.
 */
package com.calverex.view.root.fragment

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.DeviceRootActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.ViewPagerAdapter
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The device screen's settings page (the "we" tab), against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemoteSet2FragmentTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * Polls for at most 20 s and never fails by itself, leaving the verdict to the assertion after
     * it; each round advances the main looper by 200 ms of virtual time to run delayed posts, and
     * sleeps 20 ms of real time so network threads can answer.
     */
    private fun settle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun switchTurnsTheDeviceOffAndARefreshReadsItBack() {
        // The user taps the first device of the first plant.
        PlantManage.savePlantBean(CloudSession.plants().rows.first { it.powerId.toString() == "1" })
        val rows = CloudSession.rows("power/inverter/appInverterListNew", "1")
        // Each JSON row is mapped to InverterBeanRow with Gson to fill the shared list.
        PlantManage.inverterBeanRowList = (0 until rows.length()).map { Gson().fromJson(rows.getJSONObject(it).toString(), InverterBeanRow::class.java) }
        PlantManage.inverterBeanRow = PlantManage.inverterBeanRowList[0]
        val activity = Robolectric.buildActivity(DeviceRootActivity::class.java).setup().get()
        // The details page finds the device online before any command goes out.
        settle { activity.detailsFragment.binding.tvPv1Power.text.toString() == "1987.0W" }

        activity.findViewById<View>(R.id.we).performClick()
        assertEquals(2, activity.viewPager.currentItem)
        // The we button selects index 2, so the settings fragment is taken from the adapter at
        // that index.
        val page = (activity.viewPager.adapter as ViewPagerAdapter).fragments[2] as RemoteSet2Fragment
        settle { page.switch_.isChecked }
        assertTrue(page.switch_.isChecked)

        page.switch_.performClick()
        settle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_set_success) }
        // The user turns it back in the view to see what a fresh read says.
        page.switch_.isChecked = true
        page.requireView().findViewById<View>(R.id.idrefresh).performClick()
        // The view was just checked by hand, so only a value read back from the server can clear
        // it.
        settle { !page.switch_.isChecked }
        assertFalse(page.switch_.isChecked)
    }
}
