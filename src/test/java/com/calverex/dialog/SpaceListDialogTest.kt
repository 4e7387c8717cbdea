/*
 * Shows the firmware upgrade dialog over a bare activity, with two firmware rows and the current
 * plant seeded as powerId 1, against a local cloud server started before each test and stopped
 * after it. The test checks that the confirm button keeps its initial upgrade label through about
 * three seconds of polling. It then picks the second row and confirms. Finally it steps the main
 * looper until the button shows the finished label and the progress bar reaches 100.
 */
package com.calverex.dialog

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.Row
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Firmware upgrade: the dialog opens neutral, the chosen firmware is sent, the dialog follows its progress to the end. */
@RunWith(RobolectricTestRunner::class)
class SpaceListDialogTest {

    @Before
    fun startServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
    }

    @Test
    fun chosenFirmwareUpgradesToTheEnd() {
        // The shared current plant is set before the dialog is built, with only powerId given.
        PlantManage.plantBean = Gson().fromJson("""{"powerId":1}""", Row::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows: MutableList<UpdateBeanRow> = Gson().fromJson(
            """[{"firmwareUpdateRecordId":1,"firmwareName":"ARM 2.10"},{"firmwareUpdateRecordId":2,"firmwareName":"DSP 3.05"}]""",
            object : TypeToken<MutableList<UpdateBeanRow>>() {}.type)
        val dialog = SpaceListDialog(activity, "1", rows)
        dialog.show()
        val sure = dialog.findViewById<TextView>(R.id.btn_sure)
        // Polls of an inverter with no upgrade record leave the dialog as it opened.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(activity.getString(R.string.space_upgrade), sure.text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.rv_view)
        // The list is measured and laid out by hand at 1000 by 1000 so it creates child views that
        // can be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Child 1 is the second row, so the selection flags become false, true.
        list.getChildAt(1).performClick()
        assertEquals(listOf(false, true), rows.map { it.isSelect })

        sure.performClick()
        val end = System.currentTimeMillis() + 20_000
        // Each pass moves the looper clock 100 ms and sleeps 20 ms so replies from other threads
        // can land; after 20 seconds the assertion below reports the label instead.
        while (sure.text != "升级完成" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("升级完成", sure.text.toString())
        assertEquals(100, dialog.findViewById<ZzHorizontalProgressBar>(R.id.pb).progress)

        dialog.findViewById<TextView>(R.id.btn_closed).performClick()
        assertFalse(dialog.isShowing)
    }
}
