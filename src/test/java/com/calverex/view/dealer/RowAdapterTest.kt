/*
 * Checks RowAdapter's row binding and its delete callback with three rows that differ in
 * entryStatus. The first test renders rows and reads each text view; the second shows that a
 * delete click reports nothing until a listener is set, then reports the action and position. The
 * listener is held on RowAdapter rather than on an instance, so each test clears it afterwards.
 */
package com.calverex.view.dealer

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calverex.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dealer's device rows: what each row shows, and which row a delete click names. */
@RunWith(RobolectricTestRunner::class)
class RowAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The entryStatus values 0, 1 and 2 cover the no label, the yes label and a code with no
     * label.
     */
    private val rows: MutableList<Row> = Gson().fromJson(
        """[{"id":"1","inverterName":"DN1E100001","storageTime":"2026-11-03","entryStatus":"0","outBoundTime":"","userName":""},
            {"id":"2","inverterName":"DN1E100002","storageTime":"2026-11-04","entryStatus":"1","outBoundTime":"2026-12-01","userName":"owner"},
            {"id":"3","inverterName":"W200000001","storageTime":"2026-12-05","entryStatus":"2","outBoundTime":"","userName":""}]""",
        object : TypeToken<MutableList<Row>>() {}.type)

    @After
    fun clearListener() {
        // The listener is shared by every RowAdapter, so leaving it set would let a later test
        // receive this one's callbacks.
        RowAdapter.itemClickListener = null
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rowShowsTheDeviceAndItsEntryStatusLabel() {
        val adapter = RowAdapter(rows, context)
        val parent = FrameLayout(context)
        val second = adapter.getView(1, null, parent)
        // The create-time view shows the row's id, not a time: the second row has id "2".
        assertEquals("2", second.text(R.id.plant_list_item_create_time))
        assertEquals("DN1E100002", second.text(R.id.plant_list_item_plantTitle))
        assertEquals("2026-11-04", second.text(R.id.plant_list_item_energy_today))
        assertEquals("2026-12-01", second.text(R.id.plant_list_item_day_income))
        assertEquals("owner", second.text(R.id.plant_list_item_total_income))
        // An entryStatus of "1" maps to the yes label and "0" to the no label.
        assertEquals(context.getString(R.string.dealer_entry_status_yes), second.text(R.id.plant_list_item_energy_total))
        assertEquals(context.getString(R.string.dealer_entry_status_no),
            adapter.getView(0, null, parent).text(R.id.plant_list_item_energy_total))
        // The third row's entryStatus "2" has no label, so the raw code is shown as it is.
        assertEquals("2", adapter.getView(2, null, parent).text(R.id.plant_list_item_energy_total))
    }

    @Test
    fun deleteClickNamesItsRow() {
        val clicks = mutableListOf<String>()
        val adapter = RowAdapter(rows, context)
        val third = adapter.getView(2, null, FrameLayout(context))
        // Clicked with no listener set: the click passes without error and nothing is recorded.
        third.findViewById<View>(R.id.item_collector_delete).performClick()
        assertEquals(emptyList<String>(), clicks)

        // Registering after the view was built still takes effect, because the click looks up the
        // shared listener when it fires; the third row reports "delete 2".
        adapter.setOnItemClickListener { _, position, action -> clicks += "$action $position" }
        third.findViewById<View>(R.id.item_collector_delete).performClick()
        assertEquals(listOf("delete 2"), clicks)
    }
}
