/*
 * Binds rows of three plant-screen adapters under Robolectric and checks what their views show.
 * PlantRowAdapter gets plants parsed from JSON by plant and the area lists from areaTree. Its test
 * clicks swipe menu buttons on two adapters to show that each click reaches only its own adapter's
 * listener. InverterAdapter gets devices in different network and online states, and RecordAdapter
 * gets one charge record whose colour spans are measured.
 */
package app.adapter

import android.graphics.drawable.ColorDrawable
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calverex.R
import com.calverex.add.JsonUtil
import com.calverex.view.plant.Row
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.root.fragment.bean.Records
import com.google.gson.Gson
import com.wd.citys.Json2Bean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The plant screens' list adapters: what a row shows and where its buttons report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlantAdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    /**
     * For each continent of the world area data, lists each region's list of countries, which is
     * the nested shape PlantRowAdapter takes.
     */
    private fun areaTree(): List<List<List<Json2Bean.AddressInfoPO>>> =
        JsonUtil.readWorldAreaCode(context).map { continent -> continent.children.map { it.children } }

    /**
     * Codes continent "3", region "1", country "1" are expected to show as "Germany", and the
     * empty dailyPowerGeneration is expected to show as "  0.0 kWh".
     */
    private fun plant(name: String) = Gson().fromJson(
        """{"powerName":"$name","continent":"3","region":"1","country":"1","createTime":"2024-05-01","currentPower":"120","dailyPowerGeneration":"","ratedPower":"5000","totalPowerGeneration":"88.5"}""",
        Row::class.java
    )

    @Test
    fun plantRowShowsTheCountryNameAndEachAdapterKeepsItsOwnButtons() {
        // Two adapters with separate listeners let a click on one be checked against the other's
        // listener.
        val first = PlantRowAdapter(mutableListOf(plant("Roof"), plant("Barn")), context, areaTree())
        val second = PlantRowAdapter(mutableListOf(plant("Shed")), context, areaTree())
        val seen = mutableListOf<String>()
        // Each entry records the adapter, the row position and the action, so the order of the
        // list shows which click reached which listener.
        first.setOnItemClickListener { _, position, action -> seen += "first $position $action" }
        second.setOnItemClickListener { _, position, action -> seen += "second $position $action" }

        val row = first.getView(1, null, parent)
        assertEquals("Germany", row.findViewById<TextView>(R.id.plantCityView).text.toString())
        // The two leading spaces and "0.0" are part of the text expected for an empty daily
        // generation.
        assertEquals("  0.0 kWh", row.findViewById<TextView>(R.id.dailyPowerView).text.toString())
        row.findViewById<android.view.View>(R.id.swipeMenuDelete).performClick()
        second.getView(0, null, parent).findViewById<android.view.View>(R.id.swipeMenuEdit).performClick()
        // Row 1 of the first adapter reported delete and row 0 of the second reported edit, and
        // neither click reached the other listener.
        assertEquals(listOf("first 1 delete", "second 0 edit"), seen)
    }

    @Test
    fun deviceRowStateColours() {
        fun device(networkStatus: Int, onlineStatus: String) = Gson().fromJson(
            """{"inverterName":"DN1","collectorName":"W1","inPower":300,"powerGenerationOfTheDay":"2.5","onlineStatus":"$onlineStatus","networkStatus":$networkStatus,"equipmentType":"0","modelReplace":"0001"}""",
            InverterBeanRow::class.java
        )
        val adapter = InverterAdapter(listOf(device(0, "0"), device(1, "0"), device(1, "1")), context)
        // Three devices go in, and the adapter is expected to report only 2 rows for them.
        assertEquals(2, adapter.count)
        // networkStatus 0 must give the R.string.wlst text on a plain R.color.giveColor
        // background, which is read as a ColorDrawable.
        val notNetworked = adapter.getView(0, null, parent).findViewById<TextView>(R.id.inverterStatusTxt)
        assertEquals(context.getString(R.string.wlst), notNetworked.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.giveColor), (notNetworked.background as ColorDrawable).color)
        // Position 1 is expected to read as online, with the inPower of 300 shown as "300 W".
        val online = adapter.getView(1, null, parent)
        assertEquals(context.getString(R.string.on_line), online.findViewById<TextView>(R.id.inverterStatusTxt).text.toString())
        assertEquals("300 W", online.findViewById<TextView>(R.id.statusTxt1).text.toString())
    }

    @Test
    fun chargeRecordGreysTheLabelUpToTheColon() {
        // The userId and startTime values carry a label up to a colon; "ID:42" and "Start:08:00"
        // are the two checked.
        val record = Records("Ann", "ID:42", "1 h", "60 min", "Energy:7 kWh", "3.5", "Start:08:00", "End:09:00", "Stop:user")
        val row = RecordAdapter(listOf(record)).getView(0, null, parent)
        val userId = row.findViewById<TextView>(R.id.userId).text as android.text.Spanned
        val span = userId.getSpans(0, userId.length, ForegroundColorSpan::class.java).single()
        // The one colour span ends at 3, just past the colon of "ID:", so it covers the label and
        // the colon and leaves "42" untouched.
        assertEquals(3, userId.getSpanEnd(span))
        val start = row.findViewById<TextView>(R.id.startTime).text as android.text.Spanned
        // In "Start:08:00" the span ends at 6, after the first colon, so the colon inside the time
        // does not extend it.
        assertEquals(6, start.getSpanEnd(start.getSpans(0, start.length, ForegroundColorSpan::class.java).single()))
    }
}
