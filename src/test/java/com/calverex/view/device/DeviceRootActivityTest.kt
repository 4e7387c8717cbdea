/*
 * Exercises DeviceRootActivity and the screens it opens against CloudServer, logged in as the
 * owner account. openDevice rebuilds what the plant screen leaves in PlantManage and the
 * preferences before building the activity, and settle polls the main looper because the pages
 * fill asynchronously. Tests cover the totals bars, live details, the shutdown switch, the
 * full-screen bar and line charts, and both detailed-information screens, whose figures must each
 * sit beside a caption. Expected sums are recomputed from the seed's days-back offsets, so they
 * hold on whatever day the tests run.
 */
package com.calverex.view.device

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.fragment.DStatisticsFragment
import com.calverex.view.device.fragment.DSetFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.ViewPagerAdapter
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** A device's own pages, opened from the plant's device list. */
@RunWith(RobolectricTestRunner::class)
class DeviceRootActivityTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("owner", "owner123")
    }

    @After
    fun tearDown() = CloudServer.stop()

    /** What the plant screen leaves behind when the user taps a device of the plant (position in its list). */
    private fun openDevice(powerId: String, position: Int): DeviceRootActivity {
        // Stores the plant whose powerId matches the string; first throws if no plant matches.
        PlantManage.savePlantBean(CloudSession.plants().rows.first { it.powerId.toString() == powerId })
        val rows = CloudSession.rows("power/inverter/appInverterListNew", powerId)
        // Each device row is parsed into InverterBeanRow through its JSON text; position then
        // indexes this list, so it must be below the device count.
        PlantManage.inverterBeanRowList = (0 until rows.length()).map { Gson().fromJson(rows.getJSONObject(it).toString(), InverterBeanRow::class.java) }
        PlantManage.inverterBeanRow = PlantManage.inverterBeanRowList[position]
        // commit writes synchronously, so the position is stored before the activity reads it.
        prefs.AppPrefs.getInstance().sp.edit().putInt("deviceItemPosition", position).commit()
        return Robolectric.buildActivity(DeviceRootActivity::class.java).setup().get()
    }

    private fun settle(condition: () -> Boolean) {
        // Polls for up to 20 seconds; advancing the looper clock 200 ms a round also runs delayed
        // posts that a plain idle would leave waiting.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    @Test
    fun totalsShowEachSeriesUnderItsLabelAndYear() {
        // The grid-hybrid of the second plant; its stored days lie 1 and 3 days back.
        val activity = openDevice("2", 1)
        assertEquals("DN2G000004", PlantManage.inverterBeanRow.inverterName)
        val year = LocalDate.now().year
        // Sums only the stored days that fall in this year: on 2 January the day 1 back counts and
        // the day 3 back, in December, does not.
        fun thisYears(stored: Map<Long, Float>) = stored.filterKeys { LocalDate.now().minusDays(it).year == year }.values.sum()
        // Lists every entry of the first data set, or gives null while the chart has no data.
        fun bars(chart: com.github.mikephil.charting.charts.BarChart) =
            chart.data?.dataSets?.get(0)?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it) } }

        // The Running page: series 0 is what the page heads "Generation"; each year's group starts
        // at its year, the first at 2024.
        val details = activity.detailsFragment
        settle { details.energyBarChart.data != null }
        // Further looper rounds after the first data let pending loads drain before the total
        // toggle asks for new ones.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        details.binding.tbTotal.performClick()
        val made = thisYears(mapOf(1L to 12.0f, 3L to 14.4f))
        // The bar for a year sits at index year minus 2024, so the third year of the chart is
        // index 2.
        settle { bars(details.energyBarChart)?.getOrNull(year - 2024)?.let { Math.abs(it.y - made) < 0.01f } == true }
        val bar = bars(details.energyBarChart)!![year - 2024]
        assertEquals(made, bar.y, 0.01f)
        // The bar's x lies strictly inside its year, not on the year itself, because each year's
        // group starts at its year.
        assertTrue(bar.x > year && bar.x < year + 1)
        assertTrue(details.energyBarChart.data.dataSets[0].label.contains(activity.getString(R.string.energy_generation), ignoreCase = true))

        // The Statistics page: "Energy from grid" is what the device bought from the grid.
        activity.findViewById<android.view.View>(R.id.rd).performClick()
        // Page 1 of the pager, reached by the rd button, is the Statistics fragment.
        val statistics = (activity.viewPager.adapter as ViewPagerAdapter).fragments[1] as DStatisticsFragment
        val chart = statistics.energyBarChart
        settle { chart.data != null }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        statistics.binding.toggleButton4.performClick()
        val labels = (0 until statistics.binding.spinner.adapter.count).map { statistics.binding.spinner.adapter.getItem(it).toString() }
        // Entries are picked by their English text, so these labels must match the spinner's
        // entries; indexOf gives -1 for a missing one.
        statistics.binding.spinner.setSelection(labels.indexOf("Energy from grid"))
        val bought = thisYears(mapOf(1L to 3.5f, 3L to 2.8f))
        // On this chart a bar's x is the year itself, unlike the offset bars of the Running page.
        settle { bars(chart)?.firstOrNull { it.x == year.toFloat() }?.let { Math.abs(it.y - bought) < 0.01f } == true }
        assertEquals(bought, bars(chart)!!.first { it.x == year.toFloat() }.y, 0.01f)
        // "Charging time" is the hours of the device's charge records (it has none), not its battery discharge.
        statistics.binding.spinner.setSelection(labels.indexOf("Charging time"))
        // The device has no charge records, so the year's bar must fall to exactly zero.
        settle { bars(chart)?.firstOrNull { it.x == year.toFloat() }?.y == 0f }
        assertEquals(0f, bars(chart)!!.first { it.x == year.toFloat() }.y, 0.01f)
    }

    @Test
    fun detailsShowTheTappedDevice() {
        // Plant 1's first device, whose live PV1 power reads 1987.0W.
        val activity = openDevice("1", 0)
        val details = activity.detailsFragment
        val pv = details.binding.tvPv1Power
        settle { pv.text.toString() == "1987.0W" }
        assertEquals("1987.0W", pv.text.toString())
        // The activity opens on page 0, the details page.
        assertEquals(0, activity.viewPager.currentItem)
    }

    @Test
    fun setPageSwitchesTheDeviceOff() {
        val activity = openDevice("1", 0)
        activity.findViewById<android.view.View>(R.id.rs).performClick()
        // The rs button selects page 3, the set page.
        assertEquals(3, activity.viewPager.currentItem)
        val set = (activity.viewPager.adapter as ViewPagerAdapter).fragments[3] as DSetFragment
        // The switch starts checked once the device's on state has been read.
        settle { set.binding.switchShutdown.isChecked }
        assertTrue(set.binding.switchShutdown.isChecked)

        // The shutdown click is not read back by itself: its toast marks the request done, and the
        // refresh click rereads the state, which now unchecks the switch.
        set.binding.btnShutdown.performClick()
        settle { ShadowToast.shownToastCount() > 0 }
        set.binding.btnRefreshSwitch.performClick()
        settle { !set.binding.switchShutdown.isChecked }
        assertFalse(set.binding.switchShutdown.isChecked)
    }

    @Test
    fun fullScreenBarsSumTheMonthsStoredDays() {
        val activity = openDevice("1", 0)
        val details = activity.detailsFragment
        settle { details.binding.tvPv1Power.text.toString() == "1987.0W" }
        details.binding.ivBarFullScreen.performClick()
        // The start is recorded on the Application's shadow, so the fragment's launch is looked up
        // there.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FullScreenChartActivity::class.java.name, next.component!!.className)
        val chart = Robolectric.buildActivity(FullScreenChartActivity::class.java, next).setup().get()
        val bars = chart.binding.fraBarChart
        // The screen opens on today's bars; the month is asked for once they are in.
        settle { bars.data != null }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        chart.binding.monthEnergy.performClick()
        // One bar a day of this month.
        settle { bars.data != null && bars.data.dataSets.size == 3 && bars.data.dataSets[0].entryCount == LocalDate.now().lengthOfMonth() }

        // Device 1's stored days: [days back, generation, bought, sold].
        val stored = listOf(listOf(0.0, 18.2, 2.1, 9.4), listOf(1.0, 22.5, 1.8, 12.0), listOf(2.0, 15.0, 3.0, 6.1), listOf(9.0, 20.1, 2.2, 10.2),
            listOf(40.0, 25.3, 1.0, 14.8), listOf(70.0, 28.0, 0.8, 16.2), listOf(200.0, 30.5, 0.5, 18.0), listOf(400.0, 24.0, 1.5, 12.4))
        val today = LocalDate.now()
        // Keeps the stored days whose date falls in the current month and year: on the 10th,
        // offsets 0, 1, 2 and 9 count, while 40 and beyond fall in earlier months.
        val thisMonth = stored.filter { today.minusDays(it[0].toLong()).let { d -> d.year == today.year && d.month == today.month } }
        for (series in 0..2) {
            val set = bars.data.dataSets[series]
            val sum = (0 until set.entryCount).sumOf { set.getEntryForIndex(it).y.toDouble() }
            // Series n matches column n+1 of a stored day; on the 10th, generation sums 18.2 +
            // 22.5 + 15.0 + 20.1 = 75.8.
            assertEquals(thisMonth.sumOf { it[series + 1] }, sum, 0.01)
        }
    }

    @Test
    fun fullScreenCurrentsOfModel0014ShowItsPvStrings() {
        // Plant 1's device at position 1; settle waits until the details page has read its type as
        // 1.
        val activity = openDevice("1", 1)
        val details = activity.detailsFragment
        settle { details.equipmentTypeMy == 1 }
        details.binding.ivLineFullScreen.performClick()
        // The same storage inverter as a model 0014, whose voltages and powers show both PV strings.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.putExtra("modelReplaceMy", "0014")
        val chart = Robolectric.buildActivity(FullScreenChartActivity::class.java, next).setup().get()
        val lines = chart.binding.fraLineChart
        settle { lines.data != null && lines.data.dataSets.isNotEmpty() }
        // The current button switches the line chart to currents; model 0014's list includes PV2.
        chart.binding.currentType.performClick()
        assertEquals(listOf("PV1 current", "PV2 current", "AC current", "Battery current"), lines.data.dataSets.map { it.label })
    }

    @Test
    fun detailedInformationOfAStorageInverter() {
        // Type 1 opens DetailedInformationActivity; detailsOf checks the started screen before
        // building it.
        val info = detailsOf(openDevice("1", 1), 1, DetailedInformationActivity::class.java)
        settle { info.binding.valueText26.text.toString() == "64%" }
        assertEquals("64%", info.binding.valueText26.text.toString())
        assertEquals("ES-6K", info.binding.valueText9.text.toString())
        assertEquals("DN1E000002", info.binding.titleText!!.text.toString())
        assertEquals("Battery SOC", captionOf(info.binding.valueText26))
        assertEquals("Model", captionOf(info.binding.valueText9))
        assertEveryFigureCaptioned(info.binding.scrollView)
    }

    @Test
    fun detailedInformationOfAThreePhaseInverter() {
        // Plant 2's device at position 2 reports type 4 and opens the three-phase screen.
        val info = detailsOf(openDevice("2", 2), 4, DetailedInformationTPActivity::class.java)
        settle { info.binding.detailText25.text.toString() == "TP-12K" }
        assertEquals("Battery level", captionOf(info.binding.detailText53))
        assertEveryFigureCaptioned(info.binding.scrollView)
    }

    /** The details screen the device page's details button opens, once the device's type is known. */
    private fun <T : android.app.Activity> detailsOf(activity: DeviceRootActivity, type: Int, screen: Class<T>): T {
        val details = activity.detailsFragment
        // The type decides which screen the button opens, so the click waits until the expected
        // type is read.
        settle { details.equipmentTypeMy == type }
        details.binding.ivDetails.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** The text beside a figure in its row. */
    private fun captionOf(figure: TextView): String {
        val row = figure.parent as ViewGroup
        // Takes the first other TextView in the figure's parent row; first throws if there is
        // none, so a lone figure fails the test.
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().first { it !== figure }.text.toString()
    }

    /** Every figure the screen shows sits beside a caption. */
    private fun assertEveryFigureCaptioned(content: ViewGroup) {
        fun figures(view: android.view.View): List<TextView> = when {
            // A TextView counts as a figure only if it has an id, is shown and holds text, which
            // leaves out hidden rows and empty fields.
            view is TextView && view.id != android.view.View.NO_ID && view.isShown && view.text.isNotEmpty() -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { figures(view.getChildAt(it)) }
            else -> emptyList()
        }
        val shown = figures(content)
        // More than ten figures are required, so an empty or unfilled screen cannot pass.
        assertTrue(shown.size > 10)
        // The view's resource entry name is the failure message, naming the figure that lacks a
        // caption.
        for (figure in shown) assertTrue(figure.resources.getResourceEntryName(figure.id), captionOf(figure).isNotEmpty())
    }
}
