/*
 * Robolectric tests that drive the local basic-settings screen against an in-process inverter stub
 * over TCP. Setup starts the stub with port 0, passes the port it reports to TcpManager through a
 * system property, and opens the screen with an inverter serial and a datalog serial. It then
 * waits until the screen has filled its fields from the device. Each test edits a field or check
 * box, presses that block's write button and polls the stub's holding registers until the new
 * value lands. Teardown closes the screen, the shared TcpManager and the stub, and clears the
 * property.
 */
package com.calverex.view.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.Utils;
import com.calverex.R;
import com.calverex.stubs.device.InverterDevice;
import com.calverex.tcp.TcpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalBasicSetActivityTest {
    /**
     * The stub whose holding registers the tests read back to check what the screen wrote.
     */
    private InverterDevice device;
    private ActivityController<LocalBasicSetActivity> controller;
    private LocalBasicSetActivity activity;

    @Before
    public void start() throws Exception {
        device = InverterDevice.start(0);
        // The property is set before the activity is built because the screen connects to the
        // device while it starts.
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
        Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalBasicSetActivity.class)
                .putExtra("inverterSn", InverterDevice.SERIAL)
                .putExtra("datalogSn", "0000000000");
        // setup() takes the activity through create, start and resume, so the screen's device
        // reads begin here.
        controller = Robolectric.buildActivity(LocalBasicSetActivity.class, intent).setup();
        activity = controller.get();
        // The screen reads both register blocks on its own thread; the last field it fills is s7.
        waitUntil(() -> "54".contentEquals(((EditText) activity.findViewById(R.id.s7)).getText()));
    }

    @After
    public void stop() {
        // The activity is torn down before the shared TcpManager is closed and the stub stopped,
        // so the screen does not send to a closed connection.
        controller.pause().stop().destroy();
        TcpManager.getInstance().close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void showsTheBatterySettingsAndWritesTheCapacity() throws Exception {
        assertEquals("100", ((EditText) activity.findViewById(R.id.s4)).getText().toString());
        assertEquals("44", ((EditText) activity.findViewById(R.id.s5)).getText().toString());
        // The spinner position comes from a register the screen read from the stub during setup.
        assertEquals(1, activity.binding.firstSpinner.getSelectedItemPosition());
        // The filled field keeps its caption beside it.
        android.view.ViewGroup row = (android.view.ViewGroup) activity.findViewById(R.id.s4).getParent();
        // The caption is expected as the first child of the same parent row as the s4 field.
        assertEquals(activity.getString(R.string.local_basic_battery_capacity), ((android.widget.TextView) row.getChildAt(0)).getText().toString());

        ((EditText) activity.findViewById(R.id.s4)).setText("120");
        activity.findViewById(R.id.btn13).performClick();
        // The write runs off the main thread, so the test polls until any toast appears.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.sysset_msg_setsuccess), ShadowToast.getTextOfLatestToast());
        // The 120 typed into s4 arrives in holding register 55.
        assertEquals(120, device.holding(55));
    }

    @Test
    public void emptyOrFractionalInputIsCheckedNotCrashing() throws Exception {
        ((EditText) activity.findViewById(R.id.s4)).setText("");
        activity.findViewById(R.id.btn13).performClick();
        // Empty text fails the range check on the click itself, so the toast is already there and
        // no wait is needed; the allowed range is appended to the message.
        assertEquals(activity.getString(R.string.sysset_msg_inputincorrect) + " [0, 1000]", ShadowToast.getTextOfLatestToast());

        // A capacity of 12.5 passes the range check; the register takes whole Ah.
        ((EditText) activity.findViewById(R.id.s4)).setText("12.5");
        activity.findViewById(R.id.btn13).performClick();
        // waitUntil returns quietly when time runs out, so the assertion after it is what reports
        // a failure.
        waitUntil(() -> device.holding(55) == 12);
        assertEquals(12, device.holding(55));
    }

    @Test
    public void aDecimalIsSentRoundedToTheNearestHundredth() throws Exception {
        activity.binding.s12.setText("1.15");
        activity.binding.eighthButton.performClick();
        // The wait ends once register 111 no longer holds 100.
        waitUntil(() -> device.holding(111) != 100);
        // "1.15" as a double is slightly below 1.15, so multiplying by 100 and truncating would
        // give 114; 115 shows the value is rounded.
        assertEquals(115, device.holding(111));
    }

    @Test
    public void thePvModeBoxesAreReadAndWrittenAsOneMask() throws Exception {
        // Register 118 = 7 checks all three boxes; boxes one and three are written as 5.
        assertTrue(activity.binding.secondCheckBox.isChecked());
        // Clearing box two removes bit value 2 from the mask: 7 - 2 = 5.
        activity.binding.secondCheckBox.setChecked(false);
        activity.findViewById(R.id.btn7).performClick();
        waitUntil(() -> device.holding(118) == 5);
        assertEquals(5, device.holding(118));
    }

    @Test
    public void boxesTwoAndThreeWrittenAsSixAreShownOnTheNextVisit() throws Exception {
        // Clearing box one removes bit value 1 from the mask: 7 - 1 = 6, leaving boxes two and
        // three set.
        activity.binding.firstCheckBox.setChecked(false);
        activity.findViewById(R.id.btn7).performClick();
        waitUntil(() -> device.holding(118) == 6);
        assertEquals(6, device.holding(118));

        controller.pause().stop().destroy();
        // A new activity built from the same intent reads register 118 again from the stub, so its
        // boxes show what was written.
        controller = Robolectric.buildActivity(LocalBasicSetActivity.class, activity.getIntent()).setup();
        activity = controller.get();
        waitUntil(() -> "54".contentEquals(((EditText) activity.findViewById(R.id.s7)).getText()));
        assertFalse(activity.binding.firstCheckBox.isChecked());
        assertTrue(activity.binding.secondCheckBox.isChecked());
        assertTrue(activity.binding.thirdCheckBox.isChecked());
    }

    /**
     * Polls up to 200 times with a 25 ms pause (about 5 s), idling the main looper each round so
     * results posted to the UI are applied; it returns without failing if the condition never
     * holds.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
