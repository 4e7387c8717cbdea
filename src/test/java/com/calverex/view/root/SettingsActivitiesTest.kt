/*
 * Tests the installer's device setting screens against the stub server. Each test waits until a
 * screen shows its loaded value, changes a field and sends it, reads the result toast, then opens
 * a fresh copy of the screen to confirm the server returns the sent value. Screens get their
 * device either from intent extras through start() or from PlantManage.inverterBeanRow through
 * choose(). The static DDetailsFragment.onlineStatusD decides whether a send goes ahead: with "2"
 * the screen answers with the offline message.
 */
package com.calverex.view.root

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.add.CloudSession
import com.calverex.stubs.server.CloudServer
import com.calverex.view.device.fragment.DDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.google.gson.Gson
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.InverterBeanRow

/** The installer's setting screens: a value sent to the device is what the screen reads back later. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivitiesTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
        CloudSession.logIn("installer", "install123")
        // Marks the device online so sends proceed; the offline test switches it to "2".
        DDetailsFragment.onlineStatusD = "0"
    }

    @After
    fun tearDown() = CloudServer.stop()

    /**
     * Defaults to device 1, "DN1S000001", model "0001". Other devices or models are passed in,
     * such as device 9 with no stored setup or model "0009".
     */
    private fun <T : Activity> start(screen: Class<T>, inverterId: String = "1", inverterName: String = "DN1S000001", modelReplace: String = "0001"): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra("inverterId", inverterId).putExtra("inverterName", inverterName).putExtra("modelReplace", modelReplace)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The device the user tapped, as the device list hands it on. */
    private fun choose(inverterId: String, powerId: Int, name: String, type: String) {
        // Goes through Gson so the bean is built as it would be from a server reply. powerId is a
        // JSON number and the other fields are strings.
        PlantManage.inverterBeanRow = Gson().fromJson(
            "{\"inverterId\":\"$inverterId\",\"powerId\":$powerId,\"inverterName\":\"$name\",\"equipmentType\":\"$type\"}",
            InverterBeanRow::class.java)
    }

    /**
     * Waits for any toast. Tests that expect a second toast call ShadowToast.reset() first, so the
     * count restarts at zero and the wait needs a new one. A toast with a custom view has no plain
     * text, so its message view is read instead.
     */
    private fun latestToast(): String {
        CloudSession.waitFor { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
            ?: ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()
    }

    @Test
    fun basicSetSendsTheChargeDischargeShare() {
        val activity = start(BasicSetActivity::class.java)
        val share = activity.findViewById<EditText>(R.id.s9)
        // Waiting for the loaded "50" stops the screen's own load from overwriting the typed
        // value.
        CloudSession.waitFor { share.text.toString() == "50" }
        share.setText("60")
        activity.findViewById<android.view.View>(R.id.btn9).performClick()
        assertEquals(activity.getString(R.string.setSuccess), latestToast())

        val later = start(BasicSetActivity::class.java)
        // A new screen shows 60 only if the server stored the sent value.
        CloudSession.waitFor { later.findViewById<EditText>(R.id.s9).text.toString() == "60" }
        assertEquals("60", later.findViewById<EditText>(R.id.s9).text.toString())
    }

    @Test
    fun workModelSetSendsTheExportLimit() {
        val activity = start(WorkModelSetActivity::class.java)
        val limit = activity.findViewById<EditText>(R.id.s1)
        // The export limit loads as 3000 before it is edited.
        CloudSession.waitFor { limit.text.toString() == "3000" }
        limit.setText("4500")
        activity.findViewById<android.view.View>(R.id.btn1).performClick()
        assertEquals(activity.getString(R.string.setSuccess), latestToast())

        val later = start(WorkModelSetActivity::class.java)
        CloudSession.waitFor { later.findViewById<EditText>(R.id.s1).text.toString() == "4500" }
        assertEquals("4500", later.findViewById<EditText>(R.id.s1).text.toString())
    }

    @Test
    fun moreSettingsSendsTheGridVoltageLimitAndReadsItBack() {
        // A micro inverter: the refresh reads the grid limits back from the device's parameters.
        choose("3", 2, "DN2M000003", "2")
        val activity = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        val high = activity.findViewById<EditText>(R.id.s5)
        high.setText("250")
        activity.findViewById<android.view.View>(R.id.btn5).performClick()
        // This screen reports sends with its own string, unlike the basic screen.
        assertEquals(activity.getString(R.string.send_command_success), latestToast())

        activity.findViewById<android.view.View>(R.id.idrefresh).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Polls in 500 ms looper steps for up to 10 seconds. The value comes back formatted with
        // one decimal, so 250 reads as "250.0".
        while (high.text.toString() != "250.0" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        assertEquals("250.0", high.text.toString())
        // The low limit, which was not sent, still reads its stored 184.0.
        assertEquals("184.0", activity.findViewById<EditText>(R.id.s6).text.toString())
    }

    @Test
    fun microInverterSetSendsADecimalGridVoltage() {
        // This screen takes only the id and name extras, with no model.
        fun open() = Robolectric.buildActivity(WeiNISetActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WeiNISetActivity::class.java)
            .putExtra("inverterId", "3").putExtra("inverterName", "DN2M000003")).setup().get()
        val activity = open()
        val high = activity.findViewById<EditText>(R.id.s5)
        // The high limit loads as 264.0, and a decimal value such as 250.5 is sent and read back
        // unchanged.
        CloudSession.waitFor { high.text.toString() == "264.0" }
        high.setText("250.5")
        activity.findViewById<android.view.View>(R.id.btn5).performClick()
        assertEquals(activity.getString(R.string.set_success), latestToast())

        val later = open()
        CloudSession.waitFor { later.findViewById<EditText>(R.id.s5).text.toString() == "250.5" }
        assertEquals("250.5", later.findViewById<EditText>(R.id.s5).text.toString())
    }

    @Test
    fun singleModeSetSendsTheParallelChoice() {
        val activity = start(SigleModeSetActivity::class.java)
        val parallel = activity.findViewById<android.widget.Spinner>(R.id.s3)
        // The device's stored choice is shown first.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        CloudSession.waitForReplies()
        assertEquals(0, parallel.selectedItemPosition)
        parallel.setSelection(1)
        activity.findViewById<android.view.View>(R.id.btn3).performClick()
        assertEquals(activity.getString(R.string.setSucc), latestToast())

        val later = start(SigleModeSetActivity::class.java)
        val shown = later.findViewById<android.widget.Spinner>(R.id.s3)
        CloudSession.waitFor { shown.selectedItemPosition == 1 }
        assertEquals(1, shown.selectedItemPosition)
    }

    @Test
    fun threePhaseSetSendsTheLowGridFrequency() {
        // A three-phase inverter on plant 2 with equipment type "4".
        choose("5", 2, "DN3T000005", "4")
        /** The grid settings' row of command 288, as the list shows it. */
        fun row(activity: TripleCameraSetUpActivity): android.view.View {
            val list = activity.findViewById<android.widget.ExpandableListView>(R.id.list)
            val adapter = list.expandableListAdapter
            // Searches group 1 for the bean with command code 288 and builds its child view fresh;
            // first() fails if that row is missing.
            val index = (0 until adapter.getChildrenCount(1)).first { (adapter.getChild(1, it) as com.calverex.view.root.fragment.bean.SingleControlBean).commandCode == 288 }
            return adapter.getChildView(1, index, false, null, list)
        }
        // The groups' rows exist once the settings have loaded.
        fun loaded(activity: TripleCameraSetUpActivity) =
            runCatching { activity.findViewById<android.widget.ExpandableListView>(R.id.list).expandableListAdapter.getChildrenCount(1) > 0 }.getOrDefault(false)
        val activity = Robolectric.buildActivity(TripleCameraSetUpActivity::class.java).setup().get()
        CloudSession.waitFor { loaded(activity) }
        val shown = row(activity)
        // Row 288 shows 47.5 before the edit, and its fractional replacement 48.25 is checked
        // again on a new screen.
        assertEquals("47.5", shown.findViewById<EditText>(R.id.etItemInput).text.toString())
        shown.findViewById<EditText>(R.id.etItemInput).setText("48.25")
        // The row's send control says what a tap on it does.
        assertEquals("Set", shown.findViewById<TextView>(R.id.tvItemValue).text.toString())
        shown.findViewById<android.view.View>(R.id.tvItemValue).performClick()
        assertEquals(activity.getString(R.string.设置成功), latestToast())

        val later = Robolectric.buildActivity(TripleCameraSetUpActivity::class.java).setup().get()
        CloudSession.waitFor { loaded(later) }
        assertEquals("48.25", row(later).findViewById<EditText>(R.id.etItemInput).text.toString())
    }

    @Test
    fun threePhaseSetSendsTheChoiceARowShowsAfterAnotherRowsPick() {
        choose("5", 2, "DN3T000005", "4")
        fun row(activity: TripleCameraSetUpActivity, code: Int): android.view.View {
            val list = activity.findViewById<android.widget.ExpandableListView>(R.id.list)
            val adapter = list.expandableListAdapter
            // Flattens every group and child into (group, child) pairs and takes the first whose
            // command code matches.
            val (group, child) = (0 until adapter.groupCount).flatMap { g -> (0 until adapter.getChildrenCount(g)).map { g to it } }
                .first { (g, c) -> (adapter.getChild(g, c) as com.calverex.view.root.fragment.bean.SingleControlBean).commandCode == code }
            return adapter.getChildView(group, child, false, null, list)
        }
        fun open() = Robolectric.buildActivity(TripleCameraSetUpActivity::class.java).setup().get()
            .also { activity -> CloudSession.waitFor { runCatching { row(activity, 283) }.isSuccess } }
        val activity = open()
        // The on/off row's drop-down: its second option is picked, and that row is not sent.
        row(activity, 180).findViewById<EditText>(R.id.etItemInput).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(android.R.id.content)
            .getChildAt(0) as android.widget.ListView).performItemClick(null, 1, 1)
        // The grid frequency row is sent as it shows, 50Hz.
        row(activity, 283).findViewById<android.view.View>(R.id.tvItemValue).performClick()
        assertEquals(activity.getString(R.string.设置成功), latestToast())

        // A newly opened screen shows 50Hz for row 283, the value it was sent with.
        assertEquals("50Hz", row(open(), 283).findViewById<EditText>(R.id.etItemInput).text.toString())
    }

    @Test
    fun workModelSetSavesTheUpsChoiceWhereItWasPicked() {
        val activity = start(WorkModelSetActivity::class.java)
        CloudSession.waitFor { activity.findViewById<EditText>(R.id.s1).text.toString() == "3000" }
        // Position 1 of the UPS spinner is saved with the shared save button, not a per-row one.
        activity.findViewById<android.widget.Spinner>(R.id.s1_spinner).setSelection(1)
        activity.findViewById<android.view.View>(R.id.save_btn).performClick()
        assertEquals(activity.getString(R.string.sz_succ), latestToast())

        val ups = start(WorkModelSetActivity::class.java).findViewById<android.widget.Spinner>(R.id.s1_spinner)
        CloudSession.waitFor { ups.selectedItemPosition == 1 }
        assertEquals(1, ups.selectedItemPosition)
    }

    @Test
    fun moreSettingsRemoteSwitchTurnsTheMicroInverterOff() {
        choose("3", 2, "DN2M000003", "2")
        val activity = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        val remote = activity.button10
        // A refresh is needed before the switch shows the device's on state.
        activity.findViewById<android.view.View>(R.id.idrefresh).performClick()
        CloudSession.waitFor(20) { remote.isChecked }
        remote.performClick()
        assertEquals(activity.getString(R.string.send_command_success), latestToast())

        // Shown on again, so only the device's answer to a refresh can turn it off.
        remote.isChecked = true
        activity.findViewById<android.view.View>(R.id.idrefresh).performClick()
        CloudSession.waitFor(20) { !remote.isChecked }
        assertFalse(remote.isChecked)
    }

    @Test
    fun moreSettingsRowsAllAnswerATap() {
        choose("1", 1, "DN1S000001", "0")
        val activity = Robolectric.buildActivity(MoreSettingsActivity::class.java).setup().get()
        // Walks the view tree depth first, each parent before its children.
        fun views(view: android.view.View): List<android.view.View> =
            listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val dead = views(activity.window.decorView).filter {
            // Counts a view as dead if it is shown, is not an edit field, and is either a spinner
            // without an adapter or clickable without a click listener.
            it.isShown && it !is EditText && (if (it is android.widget.Spinner) it.adapter == null else it.isClickable && !it.hasOnClickListeners())
        }
        // Names come from resource entry names; views without an id fall back to toString().
        // Comparing to an empty list makes a failure list every dead view.
        assertEquals(emptyList<String>(), dead.map { runCatching { activity.resources.getResourceEntryName(it.id) }.getOrDefault(it.toString()) })
    }

    @Test
    fun threeModeSetSaysWhetherTheDeviceTookTheSetting() {
        val activity = start(ThreeModeSetActivity::class.java)
        // Set after the screen opens, so only the send reads it.
        DDetailsFragment.onlineStatusD = "2"
        activity.findViewById<android.view.View>(R.id.btn4).performClick()
        assertEquals(activity.getString(R.string.text_offline), latestToast())

        ShadowToast.reset()
        DDetailsFragment.onlineStatusD = "0"
        activity.findViewById<android.view.View>(R.id.btn4).performClick()
        assertEquals(activity.getString(R.string.setSucc), latestToast())
    }

    @Test
    fun basicSetSendsWhatWasTypedAndKeepsTheSavedPvBoxes() {
        val activity = start(BasicSetActivity::class.java)
        CloudSession.waitFor { activity.findViewById<EditText>(R.id.s9).text.toString() == "50" }
        // A cleared field is refused, not sent.
        activity.findViewById<EditText>(R.id.s5).setText("")
        activity.findViewById<android.view.View>(R.id.btn5).performClick()
        // The refusal toast appends the allowed range, here 0 to 65.5.
        assertEquals(activity.getString(R.string.inputRangeError) + " [0, 65.5]", latestToast())
        ShadowToast.reset()
        activity.findViewById<EditText>(R.id.s13).setText("2.3")
        activity.findViewById<android.view.View>(R.id.btn13).performClick()
        assertEquals(activity.getString(R.string.setSuccess), latestToast())
        ShadowToast.reset()
        // The three PV boxes are set to off, on, on and sent together with btn11.
        activity.findViewById<android.widget.CheckBox>(R.id.c1).isChecked = false
        activity.findViewById<android.widget.CheckBox>(R.id.c2).isChecked = true
        activity.findViewById<android.widget.CheckBox>(R.id.c3).isChecked = true
        activity.findViewById<android.view.View>(R.id.btn11).performClick()
        assertEquals(activity.getString(R.string.setSuccess), latestToast())

        val later = start(BasicSetActivity::class.java)
        CloudSession.waitFor { later.findViewById<EditText>(R.id.s13).text.toString() == "2.3" }
        assertEquals("2.3", later.findViewById<EditText>(R.id.s13).text.toString())
        // The reopened screen shows the saved box states in the same order.
        assertEquals(listOf(false, true, true), listOf(R.id.c1, R.id.c2, R.id.c3).map { later.findViewById<android.widget.CheckBox>(it).isChecked })
    }

    @Test
    fun settingScreensOpenForADeviceWithNoStoredSetup() {
        // Device 9 has no stored setup on the server.
        fun <T : Activity> open(screen: Class<T>): T = start(screen, "9", "DN1S000009")
        val workModel = open(WorkModelSetActivity::class.java)
        assertEquals(workModel.getString(R.string.dev_no_parms_data), latestToast())
        val threeMode = open(ThreeModeSetActivity::class.java)
        // Waits until the latest dialog has closed before the spinner is checked.
        CloudSession.waitFor { !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing }
        // With nothing stored, the spinner stays at its first position.
        assertEquals(0, threeMode.findViewById<android.widget.Spinner>(R.id.s2).selectedItemPosition)
    }

    @Test
    fun workModelSetShowsTheBackflowChoiceOfModel0009() {
        // Model "0009" is passed so the screen offers the backflow spinner s7.
        fun open() = start(WorkModelSetActivity::class.java, modelReplace = "0009")
        val activity = open()
        CloudSession.waitFor { activity.findViewById<EditText>(R.id.s1).text.toString() == "3000" }
        activity.findViewById<android.widget.Spinner>(R.id.s7).setSelection(1)
        activity.findViewById<android.view.View>(R.id.btn7).performClick()
        assertEquals(activity.getString(R.string.sz_succ), latestToast())

        val backflow = open().findViewById<android.widget.Spinner>(R.id.s7)
        CloudSession.waitFor { backflow.selectedItemPosition == 1 }
        assertEquals(1, backflow.selectedItemPosition)
    }

    @Test
    fun threePhaseSetRefusesAnEmptyValue() {
        choose("5", 2, "DN3T000005", "4")
        val activity = Robolectric.buildActivity(TripleCameraSetUpActivity::class.java).setup().get()
        val list = activity.findViewById<android.widget.ExpandableListView>(R.id.list)
        CloudSession.waitFor { runCatching { list.expandableListAdapter.getChildrenCount(1) > 0 }.getOrDefault(false) }
        val index = (0 until list.expandableListAdapter.getChildrenCount(1)).first { (list.expandableListAdapter.getChild(1, it) as com.calverex.view.root.fragment.bean.SingleControlBean).commandCode == 288 }
        val row = list.expandableListAdapter.getChildView(1, index, false, null, list)
        // An empty value on row 288 is answered with the refusal string instead of being sent.
        row.findViewById<EditText>(R.id.etItemInput).setText("")
        row.findViewById<android.view.View>(R.id.tvItemValue).performClick()
        assertEquals(activity.getString(R.string.设置失败), latestToast())
    }
}
