/*
 * Drives the dealer screens against a CloudServer started with port 0 and a CloudSession logged in
 * as the dealer account. The first test waits for the type list, opens the first type, builds
 * DeviceListActivity from the recorded intent, deletes a row and checks that the add button passes
 * on the type code. The second test checks logout. Setup empties SPUtils' cached stores and
 * teardown resets the shared row listener, so state from one test does not reach the next.
 */
package com.calverex.view.dealer

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.login.LoginActivity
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
import prefs.AppPrefs

/** The dealer's home: device types from the server; a type opens the dealer's devices of it. */
@RunWith(RobolectricTestRunner::class)
class DeviceTypeListActivityTest {

    @Before
    fun logInAsDealer() {
        // Hands the blankj utilities the current test Application before any preferences are read.
        Utils.init(RuntimeEnvironment.getApplication())
        // SPUtils keeps each store bound to the Application of the test that opened it.
        SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        CloudServer.start(0)
        CloudSession.logIn("dealer", "dealer123")
    }

    @After
    fun tearDown() {
        CloudServer.stop()
        // The row listener is one for all row adapters; the device list leaves its own set.
        RowAdapter.itemClickListener = null
    }

    @Test
    fun typeOpensTheDealersDevicesOfThatTypeWhichAreRemovedAndAdded() {
        val types = Robolectric.buildActivity(DeviceTypeListActivity::class.java).setup().get()
        val typeList = types.findViewById<ListView>(R.id.listView)
        // Reading the adapter before it is set would dereference null, so the test waits for it
        // before counting.
        CloudSession.waitFor { typeList.adapter != null }
        assertEquals(3, typeList.adapter.count)
        val first = typeList.adapter.getView(0, null, typeList)
        assertEquals("Storage inverter", first.findViewById<TextView>(R.id.plant_list_item_plantTitle).text.toString())
        // Fires the list's item click with the rendered row at position 0; Robolectric records the
        // started intent instead of launching it.
        typeList.performItemClick(first, 0, 0)
        val opened = shadowOf(types).nextStartedActivity
        assertEquals(DeviceListActivity::class.java.name, opened.component!!.className)

        // Building from the recorded intent hands DeviceListActivity whatever extras the type
        // click set.
        val devices = Robolectric.buildActivity(DeviceListActivity::class.java, opened).setup().get()
        CloudSession.waitFor { devices.plantAdapter.rows != null }
        // The seeded order puts the 02 device first, so position 1 is the 01 device that the next
        // step deletes.
        assertEquals(listOf("DN1E100002", "DN1E100001"), devices.plantAdapter.rows.map { it.inverterName })
        devices.plantAdapter.getView(1, null, devices.binding.listView).findViewById<View>(R.id.item_collector_delete).performClick()
        // The delete goes through the server, so the test waits until the list shrinks to one row.
        CloudSession.waitFor { devices.plantAdapter.rows.size == 1 }
        assertEquals(listOf("DN1E100002"), devices.plantAdapter.rows.map { it.inverterName })

        devices.findViewById<View>(R.id.listener_footview_submit).performClick()
        val add = shadowOf(devices).nextStartedActivity
        assertEquals(AddDeciveActivity::class.java.name, add.component!!.className)
        // The add screen receives "1", the code of the type opened above.
        assertEquals("1", add.getStringExtra("deviceType"))
    }

    @Test
    fun logoutDropsTheTokenAndOpensLogin() {
        val types = Robolectric.buildActivity(DeviceTypeListActivity::class.java).setup().get()
        // The top icon acts as logout: it clears the stored token, starts login and finishes this
        // screen.
        types.findViewById<View>(R.id.iconImage).performClick()
        assertFalse(AppPrefs.getInstance().prefs.contains("token"))
        assertEquals(LoginActivity::class.java.name, shadowOf(types).nextStartedActivity.component!!.className)
        assertTrue(types.isFinishing)
    }
}
