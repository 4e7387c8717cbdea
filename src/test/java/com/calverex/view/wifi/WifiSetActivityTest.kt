/*
 * Robolectric tests of WifiSetActivity against a ModuleWebPage whose port reaches the app through
 * the calverex.module.http.port system property. setUp grants location permissions, turns on the
 * GPS provider and Wi-Fi, and plants one WPA2 scan result named "Home". The tests then read what
 * the page received from its staSsid, staEncryption and staKey fields.
 */
package com.calverex.view.wifi

import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.calverex.R
import com.calverex.stubs.device.ModuleWebPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The module's page screen: the scanned network and the typed password reach do_cmd.html. */
@RunWith(RobolectricTestRunner::class)
class WifiSetActivityTest {

    private lateinit var page: ModuleWebPage

    @Before
    fun setUp() {
        page = ModuleWebPage()
        // The property is set before any activity is built and cleared in tearDown, so one test's
        // port never reaches the next test in the same JVM.
        System.setProperty("calverex.module.http.port", page.port().toString())
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = true
        val home = ScanResult()
        home.SSID = "Home"
        // The CCMP in these capabilities is what the page later receives as encryption "AES".
        home.capabilities = "[WPA2-PSK-CCMP][ESS]"
        shadowOf(wifiManager).setScanResults(listOf(home))
    }

    @After
    fun tearDown() {
        page.close()
        System.clearProperty("calverex.module.http.port")
    }

    /**
     * idle() runs only what is due now and does not move the clock; the loop gives up silently
     * after 15 seconds of real time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun modulePageTakesTheScannedNetworkAndTypedPassword() {
        val screen = Robolectric.buildActivity(WifiSetActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.scanNetSsidButton).performClick()
        waitFor { screen.findViewById<Spinner>(R.id.netSsidSpinner).adapter != null }
        screen.findViewById<EditText>(R.id.netPasswordEditText).setText("secret123")

        screen.findViewById<View>(R.id.setNetWifiButton).performClick()
        // Any toast ends the wait; the final assertion checks that it is the success text.
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals("Home", page.staSsid)
        assertEquals("AES", page.staEncryption)
        assertEquals("secret123", page.staKey)
        assertEquals(screen.getString(R.string.network_setting_wifi_success_toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setBeforeAnyScanSendsNothing() {
        val screen = Robolectric.buildActivity(WifiSetActivity::class.java).setup().get()
        // No scan has run, so the spinner has no networks and the page must receive no SSID.
        screen.findViewById<View>(R.id.setNetWifiButton).performClick()
        assertNull(page.staSsid)
    }
}
