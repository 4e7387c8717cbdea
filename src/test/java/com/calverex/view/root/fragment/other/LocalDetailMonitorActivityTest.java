/*
 * Runs LocalDetailMonitorActivity under Robolectric against an InverterDevice serving TCP on a
 * free port; TcpManager learns the port through a system property that is set before any activity
 * is built. One test lets the activity poll the device and waits for fields filled by the read_04
 * and read_04_2 updates. One stops the device and checks that the two toggle buttons swap the
 * shishishuju and fadianliang panels. One stops the device and waits for the connect_failed toast.
 * stopDevice undoes the setup in turn: it ends the activity's lifecycle, closes the shared
 * TcpManager, stops the device and clears the property.
 */
package com.calverex.view.root.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
public class LocalDetailMonitorActivityTest {
    /**
     * Kept in a field so stopDevice can end whichever activity a test built; it stays null if a
     * test fails before building one.
     */
    private ActivityController<LocalDetailMonitorActivity> controller;

    @Before
    public void startDevice() throws Exception {
        InverterDevice.start(0);
        System.setProperty(TcpManager.PORT_PROPERTY, String.valueOf(InverterDevice.port()));
    }

    @After
    public void stopDevice() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // TcpManager is one shared instance, so its connection is closed here rather than carried
        // into the next test.
        TcpManager.getInstance().close();
        InverterDevice.stop();
        System.clearProperty(TcpManager.PORT_PROPERTY);
    }

    @Test
    public void pollsTheInverterAndShowsBothReadsWithoutCrashing() throws Exception {
        // The serial extra is read back from detail_inverterSnTextView below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalDetailMonitorActivity.class)
                .putExtra("datalogSn", "0000000000")
                .putExtra("inverterSn", InverterDevice.SERIAL);
        controller = Robolectric.buildActivity(LocalDetailMonitorActivity.class, intent).setup();
        LocalDetailMonitorActivity activity = controller.get();
        assertEquals(InverterDevice.SERIAL, ((TextView) activity.findViewById(R.id.detail_inverterSnTextView)).getText().toString());

        // Both updaters run on the main looper: the read_04 one fills the PV voltage, the
        // read_04_2 one (after it) the last field, which both used to end in an exception.
        waitFor(activity, R.id.detail_vpv1TextView, "320.0 V");
        // The status, power and energy checks do not wait, relying on the same update that filled
        // the PV voltage.
        assertEquals(activity.getString(R.string.local_status_normal),
                ((TextView) activity.findViewById(R.id.detail_statusTextView)).getText().toString());
        assertEquals("-100 W", ((TextView) activity.findViewById(R.id.detail_pacTextView)).getText().toString());
        assertEquals("1234.5 kw/h", ((TextView) activity.findViewById(R.id.detail_Epv_TotalTextView)).getText().toString());
        assertEquals("3.8 kw/h", ((TextView) activity.findViewById(R.id.detail_Discharger_Energy_DayTextView)).getText().toString());
        // The load voltage comes from the second read, which runs after the first, so it gets its
        // own wait.
        waitFor(activity, R.id.detail_vLoadTextView, "230.0 V");
    }

    @Test
    public void theTwoTogglesSwitchBetweenTheTwoPanels() {
        // With no device to answer, polling cannot change the views while the panels are toggled.
        InverterDevice.stop();
        controller = Robolectric.buildActivity(LocalDetailMonitorActivity.class).setup();
        LocalDetailMonitorActivity activity = controller.get();
        View now = activity.findViewById(R.id.shishishuju);
        View energy = activity.findViewById(R.id.fadianliang);

        activity.findViewById(R.id.electricToggleButton).performClick();
        assertEquals(View.GONE, now.getVisibility());
        assertEquals(View.VISIBLE, energy.getVisibility());
        assertTrue(((android.widget.ToggleButton) activity.findViewById(R.id.electricToggleButton)).isChecked());

        activity.findViewById(R.id.nowToggleButton).performClick();
        assertEquals(View.VISIBLE, now.getVisibility());
        assertEquals(View.GONE, energy.getVisibility());
    }

    @Test
    public void withoutTheDeviceTheConnectToastShows() throws Exception {
        InverterDevice.stop();
        controller = Robolectric.buildActivity(LocalDetailMonitorActivity.class).setup();
        LocalDetailMonitorActivity activity = controller.get();
        // Up to 100 rounds of 50 ms, about 5 s in all; idling the main looper each round lets a
        // toast posted after the failed connection appear.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(LocalDetailMonitorActivity activity, int id, String text) throws InterruptedException {
        TextView view = activity.findViewById(id);
        // Same polling as the toast wait; contentEquals compares the CharSequence as shown, and
        // the final assertEquals reports the last text if time runs out.
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, view.getText().toString());
    }
}
