/*
 * Checks that DeviceTypeAdapter titles a device type by the app's locale. shownName parses one row
 * carrying both names, renders position 0 into a new frame and reads the title view, so the two
 * tests differ only in the resource qualifier Robolectric applies.
 */
package com.calverex.view.dealer

import android.widget.FrameLayout
import android.widget.TextView
import com.calverex.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The device types are named in the app's language: Chinese names in Chinese, English otherwise. */
@RunWith(RobolectricTestRunner::class)
class DeviceTypeAdapterTest {

    private fun shownName(): String {
        val context = RuntimeEnvironment.getApplication()
        // Gson needs the TypeToken's anonymous subclass to keep the generic element type of
        // List<Row>; a plain class literal would lose it.
        val rows: List<Row> = Gson().fromJson(
            """[{"deviceType":"1","deviceTypeStr":"储能逆变器","deviceTypeEnglish":"Storage inverter"}]""",
            object : TypeToken<List<Row>>() {}.type)
        return DeviceTypeAdapter(rows, context).getView(0, null, FrameLayout(context))
            .findViewById<TextView>(R.id.plant_list_item_plantTitle).text.toString()
    }

    @Test
    fun englishNameOutsideChinese() {
        assertEquals("Storage inverter", shownName())
    }

    @Test
    @Config(qualifiers = "zh")
    fun chineseNameInChinese() {
        assertEquals("储能逆变器", shownName())
    }
}
