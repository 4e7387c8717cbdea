/*
 * Checks under Robolectric what AlarmLogAdapter writes into an alarm row. row builds a LogBeanRow
 * in which only the alarm type, alarm status and recovery time vary, and rowText binds one
 * position and reads a single TextView from it. The two tests compare the status and time texts
 * for device type 0 and device type 7.
 */
package app.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.calverex.R
import com.calverex.view.root.fragment.bean.LogBeanRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The alarm log rows: the status text comes from the table of the device type and alarm type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlarmLogAdapterTest {

    /**
     * The fixed "2026-11-02 11:20:00" is the occur time that the first test expects back, and no
     * other fixed field is checked.
     */
    private fun row(alarmType: String, alarmStatus: String, recoveryTime: String) = LogBeanRow(
        "", "", 1, alarmStatus, alarmType, "", "", "", 1, "DN1S000001", "2026-11-02 11:20:00",
        1, 50, 1, recoveryTime, "", "", "", "", "")

    /**
     * Passes null as the recycled view, so no earlier row's view can be reused when a field is
     * read.
     */
    private fun rowText(adapter: AlarmLogAdapter, position: Int, id: Int): String =
        adapter.getView(position, null, FrameLayout(RuntimeEnvironment.getApplication()))
            .findViewById<TextView>(id).text.toString()

    @Test
    fun eachRowShowsItsNumberedStatusAndTimes() {
        val rows = listOf(row("0", "31", "2026-11-02 11:35:00"), row("1", "8", ""))
        // The third constructor argument is the device type whose tables turn an alarm status into
        // text.
        val adapter = AlarmLogAdapter(rows, RuntimeEnvironment.getApplication(), 0)

        // The number before the colon is the position plus one, so position 0 reads "1:".
        assertEquals("1: Alarm code 31", rowText(adapter, 0, R.id.alarmTypeInfo))
        assertEquals("2026-11-02 11:20:00", rowText(adapter, 0, R.id.alarmOccurTimeInfo))
        assertEquals("2026-11-02 11:35:00", rowText(adapter, 0, R.id.alarmRecoveryTimeInfo))
        // Alarm type "1" of device type 0 reads the second table, where code 8 is listed.
        assertEquals("2: Alarm code 8", rowText(adapter, 1, R.id.alarmTypeInfo))
        // An empty recovery time is expected to show as empty text.
        assertEquals("", rowText(adapter, 1, R.id.alarmRecoveryTimeInfo))
    }

    @Test
    fun aDeviceTypeWithoutTablesShowsOnlyTheNumber() {
        val adapter = AlarmLogAdapter(listOf(row("0", "31", "")), RuntimeEnvironment.getApplication(), 7)

        // With device type 7 only the numbering and its separator remain, and no status text
        // follows the colon.
        assertEquals("1: ", rowText(adapter, 0, R.id.alarmTypeInfo))
    }
}
