/*
 * Runs LocalActivity's pages against an InverterDevice on a local TCP port, with TcpManager
 * pointed at it through a system property. Each test waits with waitUntil for the replies, then
 * checks shown text, toasts, started intents, or the device's input and holding registers after a
 * write. Setup starts the device before building the activity so its first reads reach the device;
 * teardown destroys the activity, closes the shared TcpManager and clears the property, so the
 * next test connects afresh.
 */
package com.calverex.view.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.calverex.R;
import com.calverex.databinding.FragmentChargeDBinding;
import com.calverex.stubs.device.InverterDevice;
import com.calverex.tcp.TcpManager;
import com.calverex.tool.customview.MySwitch;
import com.calverex.view.login.LoginActivity;
import com.calverex.view.root.fragment.other.LocalDetailMonitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The local area's pages against the inverter stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LocalActivityTest {
    private InverterDevice device;
    private ActivityController<LocalActivity> controller;
    private LocalActivity activity;

    @Before
    public void start() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        device = InverterDevice.start(0);
        // Set before the activity is built, so its connection goes to the device's port.
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
        controller = Robolectric.buildActivity(LocalActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        // TcpManager is a single shared instance, so its connection outlives the activity unless
        // closed here.
        TcpManager.getInstance().close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void theRunningPageShowsTheDevicesLiveFigures() throws Exception {
        TextView soc = activity.findViewById(R.id.fra_details_pv3_tv);
        // The battery figure fills only once the device has replied, so the test waits for it.
        waitUntil(() -> "80%".contentEquals(soc.getText()));
        assertEquals("80%", soc.getText().toString());
        // The grid and load lines put a localised label in front of the watt value.
        assertEquals(activity.getString(R.string.local_running_grid) + "100W",
                ((TextView) activity.findViewById(R.id.fra_details_grid_tv)).getText().toString());
        assertEquals(activity.getString(R.string.local_running_load) + "500W",
                ((TextView) activity.findViewById(R.id.fra_details_load_tv)).getText().toString());
        assertEquals("normal", ((TextView) activity.findViewById(R.id.fra_details_device_status)).getText().toString());
    }

    @Test
    public void theRunningPagesInformationIconOpensTheMonitorOfTheReadDevice() throws Exception {
        // The serial has to be read from the device before the icon can pass it on.
        waitUntil(() -> InverterDevice.SERIAL.equals(activity.serialNumber));
        activity.findViewById(R.id.fra_details_information).performClick();
        Intent monitor = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalDetailMonitorActivity.class.getName(), monitor.getComponent().getClassName());
        // The monitor receives the read serial as the inverterSn extra.
        assertEquals(InverterDevice.SERIAL, monitor.getStringExtra("inverterSn"));
    }

    @Test
    public void theBackKeyLeavesForTheLoginScreen() {
        // Back goes straight to onKeyDown; it finishes this screen and starts login.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChargerPageStartsAndStopsCharging() throws Exception {
        // action_chart opens the charger page, whose binding is reached through charFragment.
        activity.findViewById(R.id.action_chart).performClick();
        FragmentChargeDBinding charger = activity.charFragment.getBinding();
        charger.btnStartCharging.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.setting_successfull), ShadowToast.getTextOfLatestToast());
        // After start, input register 71 reads 2.
        assertEquals(2, device.input(71));

        // A later visit reads the device charging: only stop stays usable.
        controller.pause().stop().destroy();
        // A rebuilt activity makes the charger page read the state afresh; with register 71 at 2,
        // start becomes unclickable.
        controller = Robolectric.buildActivity(LocalActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.action_chart).performClick();
        FragmentChargeDBinding again = activity.charFragment.getBinding();
        waitUntil(() -> !again.btnStartCharging.isClickable());
        assertFalse(again.btnStartCharging.isClickable());

        // Cleared so the wait below sees only the stop's toast, not the one left by start.
        ShadowToast.reset();
        again.btnStopCharging.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Stop returns register 71 to 0 and makes start clickable again.
        assertEquals(0, device.input(71));
        assertTrue(again.btnStartCharging.isClickable());
    }

    @Test
    public void theChargerPageSetsADecimalCapacityRounded() throws Exception {
        activity.findViewById(R.id.action_chart).performClick();
        FragmentChargeDBinding charger = activity.charFragment.getBinding();
        // Waiting for the field to read 0 lets the page's own read land first, so it cannot
        // overwrite the typed value.
        waitUntil(() -> "0".contentEquals(charger.etPresetCapacity.getText()));
        charger.etPresetCapacity.setText("20.3");
        charger.btnSetCapacity.performClick();
        // the capacity is written after the reservation flag reads back, 10 s later
        waitUntil(() -> device.holding(1999) != 0);
        // The typed 20.3 is scaled by 100 and stored as 2030 in holding register 1999.
        assertEquals(2030, device.holding(1999));
    }

    @Test
    public void theChargerPageAsksForAMissingCapacityOrStartTime() throws Exception {
        activity.findViewById(R.id.action_chart).performClick();
        FragmentChargeDBinding charger = activity.charFragment.getBinding();
        waitUntil(() -> "0".contentEquals(charger.etPresetCapacity.getText()));
        charger.etPresetCapacity.setText("");
        charger.btnSetCapacity.performClick();
        // An empty capacity is rejected with the invalid-value text and the range 0 to 600.
        assertEquals(activity.getString(R.string.invalid_value) + " [0, 600]", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        charger.btnConfirmAppointment.performClick();
        TextView shown = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.start_time_must), shown.getText().toString());
        // With no start time chosen, confirm shows the start-time text and writes nothing: holding
        // register 2002 stays 0.
        assertEquals(0, device.holding(2002));
    }

    @Test
    public void theRunningPageLabelsTheReplyBytesItShows() throws Exception {
        TextView bytes = activity.findViewById(R.id.fra_details_temperature);
        waitUntil(() -> bytes.getText().length() > 0);
        // The expected text is the label followed by the reply bytes as raw characters, NUL bytes
        // included.
        assertEquals(activity.getString(R.string.local_running_reply_36_45) + "01\0\0\0<\0\1\0\0", bytes.getText().toString());
    }

    @Test
    public void theSetPageSwitchesTheDeviceOff() throws Exception {
        activity.findViewById(R.id.action_set).performClick();
        MySwitch onOff = activity.findViewById(R.id.set_switch);
        TextView label = activity.findViewById(R.id.set_shutdown);
        // The label turns to the master text once the state has been read, and the switch is then
        // checked.
        waitUntil(() -> activity.getString(R.string.master_text).contentEquals(label.getText()));
        assertTrue(onOff.isChecked());

        onOff.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Unchecking writes 0 to holding register 53 and turns the label to the slave text.
        assertEquals(0, device.holding(53));
        assertFalse(onOff.isChecked());
        assertEquals(activity.getString(R.string.slave_text), label.getText().toString());
    }

    @Test
    public void theRegisterPageReadsAndWritesARegister() throws Exception {
        activity.findViewById(R.id.action_registers).performClick();
        EditText exportLimit = activity.findViewById(R.id.local_set_content_set_edit_text_1);
        ((RadioButton) activity.findViewById(R.id.local_set_content_set_radio_button_1)).setChecked(true);
        // Checking the first radio button makes the first field read its register, which holds
        // 3000 on the device.
        waitUntil(() -> "3000".contentEquals(exportLimit.getText()));
        assertEquals("3000", exportLimit.getText().toString());

        exportLimit.setText("2500");
        activity.findViewById(R.id.local_set_content_set_button_start_1).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.local_set_tip_value_changed), ShadowToast.getTextOfLatestToast());
        // The start button writes the field's 2500 to holding register 26.
        assertEquals(2500, device.holding(26));
    }

    @Test
    public void theLoginScreensLocalButtonOpensTheLocalScreens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_localButton).performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent[] started = new Intent[1];
        // Polls because the login screen may start LocalActivity later; the one-element array lets
        // the lambda hand back the intent, since Java lambdas cannot assign locals.
        waitUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(LocalActivity.class.getName(), started[0].getComponent().getClassName());
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of 25 ms, about 15 seconds; on timeout it returns quietly and leaves
        // the following assertion to fail.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling the main looper runs work posted from other threads, such as the view updates
            // made from replies.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
