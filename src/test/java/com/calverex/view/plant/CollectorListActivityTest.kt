/*
 * Exercises a plant's collector list, which is opened with a "powerId" extra and loaded from the
 * stub server. Setup logs in, saves the login password to preferences and clears the PlantManage
 * update flag. Removing a row goes through two dialogs: first the saved password, then a separate
 * confirmation. Only after both does the server drop the collector and the flag get raised. The
 * exit icon asks for confirmation, then returns to the login screen.
 */
package com.calverex.view.plant

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A plant's collectors: listed from the server, removed after the password and a confirmation. */
@RunWith(RobolectricTestRunner::class)
class CollectorListActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
        // The password dialog is answered with "owner123", so the same value is saved under
        // "password" in "loginInfo". commit() writes it synchronously, so it is in place before
        // the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
            .edit().putString("password", "owner123").commit()
        // Starts false so the assertion after the delete proves the removal itself raised it.
        PlantManage.updateMake = false
    }

    @After
    fun tearDown() = CloudServer.stop()

    @Test
    fun collectorIsRemovedFromThePlant() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectorListActivity::class.java).putExtra("powerId", "1")
        val activity = Robolectric.buildActivity(CollectorListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.plant_list_plantList)
        CloudSession.waitFor { list.adapter != null }
        assertEquals(2, list.adapter.count)
        // getView with a null convertView builds a fresh row, so the click listeners the adapter
        // attaches are tested without any layout pass.
        val row = list.adapter.getView(0, null, list)
        assertEquals("W100000001", row.findViewById<TextView>(R.id.wifiState).text.toString())

        row.findViewById<TextView>(R.id.deleteWifi).performClick()
        val passwordDialog = ShadowDialog.getLatestDialog() as AlertDialog
        passwordDialog.findViewById<EditText>(R.id.edit_password).setText("owner123")
        passwordDialog.findViewById<Button>(R.id.btn_save).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // A new dialog instance shows the password step led on to the confirmation rather than
        // reusing the first dialog.
        assertTrue(confirm !== passwordDialog)
        confirm.findViewById<Button>(R.id.btn_save).performClick()
        CloudSession.waitFor { list.adapter.count == 1 }
        assertTrue(PlantManage.updateMake)
        // Reads plant 1's collectors straight from the server, so the removal is checked at the
        // source and not just in the adapter.
        assertEquals(1, CloudSession.rows("power/collector/listByApp", "1").length())
    }

    @Test
    fun exitIconLogsOutAndLeavesNoListBehind() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectorListActivity::class.java).putExtra("powerId", "1")
        val activity = Robolectric.buildActivity(CollectorListActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.exitImageView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The logout work is posted, so the looper is drained before the started activity is
        // inspected.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(com.calverex.view.login.LoginActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
