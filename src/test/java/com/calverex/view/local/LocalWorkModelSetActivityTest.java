/*
 * A Robolectric test of the local work-mode screen against the in-process inverter stub. Setup
 * starts the stub and points TcpManager at its port through a system property. The test builds the
 * screen itself, waits until the export limit read from the device is shown, checks the mode
 * spinner and two time labels, then writes a new limit and checks the stub's register.
 */
package com.calverex.view.local;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalWorkModelSetActivityTest {
    private InverterDevice device;
    private ActivityController<LocalWorkModelSetActivity> controller;

    @Before
    public void start() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        device = InverterDevice.start(0);
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
    }

    @After
    public void stop() {
        // The controller is assigned only inside the test, so teardown depends on the test having
        // built the activity.
        controller.pause().stop().destroy();
        TcpManager.getInstance().close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void showsTheWorkModeAndWritesTheExportLimit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalWorkModelSetActivity.class)
                .putExtra("inverterSn", InverterDevice.SERIAL)
                .putExtra("datalogSn", "0000000000");
        controller = Robolectric.buildActivity(LocalWorkModelSetActivity.class, intent).setup();
        LocalWorkModelSetActivity activity = controller.get();
        // Uses the polling helper from LocalActivityTest and waits until the export-limit field
        // shows the stub's 3000.
        LocalActivityTest.waitUntil(() -> "3000".contentEquals(activity.binding.nameInput.getText()));
        assertEquals("3000", activity.binding.nameInput.getText().toString());
        assertEquals(1, activity.binding.spinner1.getSelectedItemPosition());
        assertEquals("23:00", activity.binding.label1.getText().toString());
        assertEquals("18:00", activity.binding.label5.getText().toString());

        activity.binding.nameInput.setText("4500");
        activity.binding.modeButton1.performClick();
        // The write finishes asynchronously; any toast ends the wait.
        LocalActivityTest.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.premium_package_customization_success), ShadowToast.getTextOfLatestToast());
        // The 4500 typed into the field arrives in holding register 26.
        assertEquals(4500, device.holding(26));
    }
}
