/*
 * Runs the SmartLink screen against a local receiver whose port is passed through a system
 * property, with the phone joined to Home and location turned on. Both tests fill the form, then
 * link() taps send, confirms the dialog and waits for the Connected toast. Only after that are the
 * receiver's decoded fields checked. The first test keeps the SSID taken from the connection and
 * adds a password, expecting the answer in both a dialog and a toast. The second types an open
 * network with an Others value and leaves the password empty.
 */
package com.calverex.tool.aplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calverex.R;
import com.calverex.stubs.device.SmartLinkReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** SmartLink: the typed password and the phone's SSID reach the module, its answer is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WifiSetNewActivityTest {

    private SmartLinkReceiver module;

    @Before
    public void setUp() throws Exception {
        module = new SmartLinkReceiver(0);
        System.setProperty("calverex.module.smartlink.port", String.valueOf(module.port()));
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Home");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        module.close();
        System.clearProperty("calverex.module.smartlink.port");
    }

    @Test
    public void startSendsSsidAndPasswordAndShowsTheModulesAnswer() throws Exception {
        WifiSetNewActivity activity = Robolectric.buildActivity(WifiSetNewActivity.class).setup().get();
        // The field starts from the shadow connection info set up in setUp.
        assertEquals("Home", ((EditText) activity.findViewById(R.id.ssid_et)).getText().toString());
        ((EditText) activity.findViewById(R.id.pwd_et)).setText("secret123");
        link(activity);
        assertEquals("Home", module.ssid);
        assertEquals("secret123", module.password);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connected", ((TextView) result.findViewById(R.id.tv_exit)).getText().toString());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
    }

    /** An open network with Others: the SSID's NUL is not taken for the separator before ESC. */
    @Test
    public void anOpenNetworkWithOthersReachesTheModuleAsItsThreeValues() throws Exception {
        WifiSetNewActivity activity = Robolectric.buildActivity(WifiSetNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ssid_et)).setText("Cafe Open");
        ((EditText) activity.findViewById(R.id.others_et)).setText("room9");
        link(activity);
        assertEquals("Cafe Open", module.ssid);
        // With no password typed, the receiver gets an empty one and Others still arrives as the
        // third value.
        assertEquals("", module.password);
        assertEquals("room9", module.others);
    }

    private void link(WifiSetNewActivity activity) throws Exception {
        activity.findViewById(R.id.send_btn).performClick();
        // The send tap opens a confirmation dialog; its sure button starts the link.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.btn_sure).performClick();

        // Polls up to 30 seconds, sleeping then draining the main looper so posted work runs; on
        // timeout the callers' assertions fail.
        long deadline = System.currentTimeMillis() + 30000;
        while (!"Connected".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
