package com.calverex.tool.pridalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;

/** BLE setup: the typed SSID and password reach the module as frames, its answer is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PridaLixActivityTest {

    @Test
    public void confirmSendsTheFramesAndShowsTheModulesAnswer() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_FINE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleModule module = new BleModule("PRIDALIX-01", "00:11:22:33:44:55", PridaLixActivity.FRAME_KEY);

        PridaLixActivity activity = Robolectric.buildActivity(PridaLixActivity.class).setup().get();
        module.advertise();
        module.acceptConnection();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PRIDALIX-01", ((TextView) activity.findViewById(R.id.ble_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.ble_ssid)).setText("Home network");
        ((EditText) activity.findViewById(R.id.ble_password)).setText("secret123");
        assertTrue(activity.findViewById(R.id.ble_confirm).isEnabled());
        activity.findViewById(R.id.ble_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Home network", module.ssid);
        assertEquals("secret123", module.password);
        assertEquals("The device took the Wi-Fi settings",
                ((TextView) activity.findViewById(R.id.ble_message)).getText().toString());
    }
}
