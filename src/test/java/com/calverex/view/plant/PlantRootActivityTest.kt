/*
 * Covers the plant owner's home screen, which has bottom navigation tied to a view pager. The
 * overview page's date label steps by day or by month, following the chosen period. The details
 * page (pager item 1) shows plant 1's income and devices. The list page (item 2) lists plants and,
 * once a plant is picked, its devices. Tapping a device stores it in PlantManage.inverterBeanRow
 * and opens DeviceRootActivity. The details page's add menu leads to the collector list of plant
 * 1.
 */
package com.calverex.view.plant

import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.DeviceRootActivity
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

/** The plant owner's home: the overview chart, the details page (plant, device, collector menu) and the list page. */
@RunWith(RobolectricTestRunner::class)
class PlantRootActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun overviewChartDateStepsByTheChosenPeriod() {
        val activity = Robolectric.buildActivity(PlantRootActivity::class.java).setup().get()
        val date = activity.findViewById<TextView>(R.id.fra_tv_date)
        val today = java.time.LocalDate.now()
        // The label starts at today in ISO form, and the back arrow moves it one day.
        assertEquals(today.toString(), date.text.toString())
        activity.findViewById<android.view.View>(R.id.fra_img_last).performClick()
        assertEquals(today.minusDays(1).toString(), date.text.toString())
        // Switching to month mode relabels the axis "D" and cuts the label to its first seven
        // characters, the year-month part of the ISO date, which is then stepped by whole months.
        activity.findViewById<android.widget.ToggleButton>(R.id.fra_btn_month).performClick()
        assertEquals("D", activity.findViewById<TextView>(R.id.fra_y_axis_tv).text.toString())
        assertEquals(today.toString().substring(0, 7), date.text.toString())
        activity.findViewById<android.view.View>(R.id.fra_img_next).performClick()
        assertEquals(today.plusMonths(1).toString().substring(0, 7), date.text.toString())
    }

    @Test
    fun detailsPageShowsThePlantAndOpensItsDevice() {
        val activity = Robolectric.buildActivity(PlantRootActivity::class.java).setup().get()
        // Selecting a navigation item moves the pager, which is checked through currentItem.
        activity.bottomNavigation.selectedItemId = R.id.navigation_details
        assertEquals(1, activity.viewPager.currentItem)
        val income = activity.findViewById<TextView>(R.id.fra_power_earnings_day)
        val devices = activity.findViewById<ListView>(R.id.fra_power_device_list)
        // Plant 1 keeps its money in currency code 1, the form's seventh entry.
        val currencies = activity.resources.getStringArray(R.array.spinnerSce)
        CloudSession.waitFor { devices.adapter != null && devices.adapter.count > 0 && income.text.endsWith(" " + currencies[6]) }
        // Repeats the wait's condition as an assertion whose message is the shown income text, so
        // a timeout reports what was displayed.
        assertTrue(income.text.toString(), income.text.toString().endsWith(" " + currencies[6]))

        // The clicked row is built fresh by getView; only position 0 matters to the listener.
        devices.performItemClick(devices.adapter.getView(0, null, devices), 0, 0)
        assertEquals(DeviceRootActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals("DN1S000001", PlantManage.inverterBeanRow.inverterName)
    }

    @Test
    fun listPageShowsThePlantsAndOpensADeviceOfTheChosenPlant() {
        val activity = Robolectric.buildActivity(PlantRootActivity::class.java).setup().get()
        activity.bottomNavigation.selectedItemId = R.id.navigation_list
        assertEquals(2, activity.viewPager.currentItem)
        val plants = activity.findViewById<ListView>(R.id.fragment_list_plant_list)
        CloudSession.waitFor { plants.adapter != null }
        assertEquals(2, plants.adapter.count)
        // the tap shows the plant spinner, which then reports its first plant, whose devices load
        val devices = activity.findViewById<ListView>(R.id.fragment_list_device_list)
        activity.findViewById<android.view.View>(R.id.fragment_list_device_btn).performClick()
        CloudSession.waitFor { devices.adapter != null && devices.adapter.count > 0 }
        assertEquals(2, devices.adapter.count)
        devices.performItemClick(devices.adapter.getView(0, null, devices), 0, 0)
        assertEquals(DeviceRootActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals("DN1S000001", PlantManage.inverterBeanRow.inverterName)
    }

    @Test
    fun detailsCollectorMenuOpensThePlantsCollectorList() {
        val activity = Robolectric.buildActivity(PlantRootActivity::class.java).setup().get()
        activity.bottomNavigation.selectedItemId = R.id.navigation_details
        val devices = activity.findViewById<ListView>(R.id.fra_power_device_list)
        // Waits for plant 1's devices so the page's data has arrived before the menu is opened.
        CloudSession.waitFor { devices.adapter != null && devices.adapter.count > 0 }
        activity.findViewById<android.view.View>(R.id.fra_power_add).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(menu.isShowing)
        menu.contentView.findViewById<android.view.View>(R.id.item_edit_collector).performClick()
        // Choosing the collector item also closes the popup.
        assertFalse(menu.isShowing)
        val list = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CollectorListActivity::class.java.name, list.component!!.className)
        // The collector list receives the plant id as a string extra.
        assertEquals("1", list.getStringExtra("powerId"))
    }
}
