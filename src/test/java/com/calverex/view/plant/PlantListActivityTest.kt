/*
 * Tests the plant list, whose rows come from the stub server once the adapter is set. Each row has
 * edit and delete buttons. Edit records the plant in PlantManage and opens the plant form in edit
 * mode. Delete must pass a password dialog checked against the password saved in "loginInfo", then
 * a separate confirmation, before the server removes the plant.
 */
package com.calverex.view.plant

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.AddSationActivity
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The plant list: rows from the server, edit opens the plant form, delete asks the password twice. */
@RunWith(RobolectricTestRunner::class)
class PlantListActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
        RuntimeEnvironment.getApplication().getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
            .edit().putString("password", "owner123").commit()
    }

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * Builds the screen and blocks until the server's rows have produced an adapter.
     */
    private fun open(): Pair<PlantListActivity, ListView> {
        val activity = Robolectric.buildActivity(PlantListActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.plant_list_plantList)
        CloudSession.waitFor { list.adapter != null }
        return activity to list
    }

    /**
     * Inflates a fresh row for the position and returns one of its views, so each click works on a
     * newly built row with its own listeners.
     */
    private fun rowButton(list: ListView, position: Int, id: Int): View =
        list.adapter.getView(position, null, list).findViewById(id)

    @Test
    fun editOpensThePlantFormOnThatPlant() {
        val (activity, list) = open()
        assertEquals(2, list.adapter.count)
        rowButton(list, 1, R.id.swipeMenuEdit).performClick()
        val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AddSationActivity::class.java.name, next.component!!.className)
        assertEquals("edit", next.getStringExtra("type"))
        // The form reads the chosen plant from PlantManage.plantBean; row 1 is "Barn".
        assertEquals("Barn", PlantManage.plantBean.powerName)
    }

    @Test
    fun deleteNeedsTheLoginPasswordThenAConfirmation() {
        val (_, list) = open()
        rowButton(list, 0, R.id.swipeMenuDelete).performClick()
        val passwordDialog = ShadowDialog.getLatestDialog() as AlertDialog
        passwordDialog.findViewById<EditText>(R.id.edit_password).setText("guess")
        passwordDialog.findViewById<Button>(R.id.btn_save).performClick()
        // A wrong password closes the dialog and asks nothing more.
        assertSame(passwordDialog, ShadowDialog.getLatestDialog())
        // The server still holds both plants after the refused password.
        assertEquals(2, CloudSession.plants().rows.size)

        rowButton(list, 0, R.id.swipeMenuDelete).performClick()
        val secondTry = ShadowDialog.getLatestDialog() as AlertDialog
        secondTry.findViewById<EditText>(R.id.edit_password).setText("owner123")
        secondTry.findViewById<Button>(R.id.btn_save).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // A separate dialog instance shows the confirmation step was reached.
        assertTrue(confirm !== secondTry)
        confirm.findViewById<Button>(R.id.btn_save).performClick()
        CloudSession.waitFor { list.adapter.count == 1 }
        // Only "Barn" is left, so deleting row 0 removed the other plant and kept row 1.
        assertEquals(listOf("Barn"), CloudSession.plants().rows.map { it.powerName })
    }
}
