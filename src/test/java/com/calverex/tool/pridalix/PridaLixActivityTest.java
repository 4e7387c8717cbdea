/*
 * Covers the BLE provisioning screen with a simulated module that advertises a name and address,
 * accepts a connection and is given the activity's FRAME_KEY for the frames it reads. setUp grants
 * the Bluetooth and fine-location permissions, turns the adapter on and sets the GPS provider as
 * each test asks. One test connects, types SSID and password and confirms, then checks what the
 * module received and the screen's message. One closes the waiting dialog with back when nothing
 * answers. One starts with location off, accepts the prompt, and returns with it on.
 */
package com.calverex.tool.pridalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.stubs.device.BleModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** BLE setup: the typed SSID and password reach the module as frames, its answer is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PridaLixActivityTest {

    /** Bluetooth on and its permissions granted, location as given. */
    private static void setUp(boolean location) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void confirmSendsTheFramesAndShowsTheModulesAnswer() {
        setUp(true);
        BleModule module = new BleModule("PRIDALIX-01", "00:11:22:33:44:55", PridaLixActivity.FRAME_KEY);

        PridaLixActivity activity = Robolectric.buildActivity(PridaLixActivity.class).setup().get();
        // The module appears only after setup; the idle below runs what reached the main looper
        // before the name is read.
        module.advertise();
        module.acceptConnection();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PRIDALIX-01", ((TextView) activity.findViewById(R.id.ble_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.ble_ssid)).setText("Home network");
        ((EditText) activity.findViewById(R.id.ble_password)).setText("secret123");
        assertTrue(activity.findViewById(R.id.ble_confirm).isEnabled());
        activity.findViewById(R.id.ble_confirm).performClick();
        // Draining the looper after the click lets the module's answer reach the message view.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Home network", module.ssid);
        assertEquals("secret123", module.password);
        assertEquals("The device took the Wi-Fi settings",
                ((TextView) activity.findViewById(R.id.ble_message)).getText().toString());
    }

    @Test
    public void backLeavesTheWaitWhenNoModuleAnswers() {
        setUp(true);
        PridaLixActivity activity = Robolectric.buildActivity(PridaLixActivity.class).setup().get();
        // No module exists in this test, so the waiting dialog is still open right after setup.
        assertTrue(activity.progressDialog.isShowing());
        activity.progressDialog.onBackPressed();
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void theSearchStartsWhenLocationWasTurnedOnInTheSettings() {
        setUp(false);
        ActivityController<PridaLixActivity> screen = Robolectric.buildActivity(PridaLixActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pausing and stopping stand for leaving to the settings; GPS is turned on meanwhile, and
        // restart and resume bring the screen back.
        screen.pause().stop();
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.restart().resume();
        // The module is created only after the return, so its name shows only if the search
        // started on resume.
        BleModule module = new BleModule("PRIDALIX-01", "00:11:22:33:44:55", PridaLixActivity.FRAME_KEY);
        module.advertise();
        module.acceptConnection();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PRIDALIX-01", ((TextView) screen.get().findViewById(R.id.ble_name)).getText().toString());
    }
}
