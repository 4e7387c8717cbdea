/*
 * Drives the soft-AP provisioning screen against two local endpoints whose ports reach the app
 * through system properties set in setUp and cleared in tearDown. The ApLinkEndpoint records the
 * SSID and password it receives and counts restarts. The ModuleUdpFace listens on the AT port.
 * setUp grants the permissions, reports a connected Wi-Fi network, enables GPS, joins the phone to
 * Home and lists the module's access point in the scan results. The test types a password, taps
 * link and then plays the user's part until the message view reports onFinished.
 */
package com.calverex.tool.aplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.stubs.device.ApLinkEndpoint;
import com.calverex.stubs.device.ModuleUdpFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Collections;

/**
 * Soft-AP link: the typed home network reaches the module over its AP, the module restarts and is
 * found on the home network; the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class APMainActivityTest {

    private ApLinkEndpoint endpoint;
    private ModuleUdpFace discovery;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        endpoint = new ApLinkEndpoint();
        discovery = new ModuleUdpFace(0);
        System.setProperty("calverex.module.aplink.port", String.valueOf(endpoint.port()));
        System.setProperty("calverex.module.at.port", String.valueOf(discovery.port()));
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CHANGE_WIFI_STATE", "android.permission.CHANGE_NETWORK_STATE",
                "android.permission.INTERNET", "android.permission.WAKE_LOCK");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        joinWifi("Home");
        // Only the SSID is set; this is the module's access point the screen can find in a scan.
        ScanResult softAp = new ScanResult();
        softAp.SSID = "hiflying_softap";
        shadowOf(wifiManager).setScanResults(Collections.singletonList(softAp));
    }

    @After
    public void tearDown() {
        endpoint.close();
        discovery.close();
        System.clearProperty("calverex.module.aplink.port");
        System.clearProperty("calverex.module.at.port");
    }

    /**
     * Replaces the shadow connection info, so later reads of the current SSID return this name;
     * the test calls it again each time the screen asks for another network.
     */
    private void joinWifi(String ssid) {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    @Test
    public void linkConfiguresTheModuleAndShowsTheLinkedModule() throws Exception {
        APMainActivity activity = Robolectric.buildActivity(APMainActivity.class).setup().get();
        assertEquals("Home", ((EditText) activity.findViewById(R.id.ssid)).getText().toString());
        ((EditText) activity.findViewById(R.id.password)).setText("secret123");

        activity.findViewById(R.id.link).performClick();

        TextView message = activity.findViewById(R.id.message);
        // Each pass sleeps 100 ms, then drains the main looper so posted work runs; after 40
        // seconds the assertions below fail with the message text.
        long deadline = System.currentTimeMillis() + 40000;
        while (!message.getText().toString().contains("onFinished") && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // what the user does when the screen asks: join the device's AP, later the home network
            if (message.getText().toString().contains("CONNECT_AP")) {
                joinWifi("hiflying_softap");
            }
            // If the message holds both prompts, this check runs second, so the phone ends on
            // Home.
            if (message.getText().toString().contains("CONNECT_ORIGINAL_AP")) {
                joinWifi("Home");
            }
        }
        assertEquals("Home", endpoint.ssid);
        assertEquals("secret123", endpoint.password);
        // The module is expected to be restarted exactly once.
        assertEquals(1, endpoint.restarts);
        assertTrue(message.getText().toString(), message.getText().toString().contains("onLinked: ACCF23FF8888"));
        // The latest alert dialog is the result, whose message must hold the MAC as a JSON field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("\"MAC\":\"ACCF23FF8888\""));
    }
}
