/*
 * Robolectric tests of WifiSetOtherActivity with two local fakes: a ModuleUdpFace that answers
 * discovery and AT commands on loopback, its port passed in calverex.module.at.port, and a
 * ModuleWebPage on calverex.module.http.port. start() keeps the built screen in a field so
 * tearDown can close the activity's own UDP socket before the fakes. The nextButton restarts a
 * module that was found, or repeats discovery when none answered. decodePackets is tested on its
 * own with hand-made replies.
 */
package com.calverex.view.wifi

import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.device.ModuleUdpFace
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.DatagramPacket
import java.net.InetAddress

/** The AT screen: the module found over UDP (again on refresh) restarts on request; the module's page takes the typed network. */
@RunWith(RobolectricTestRunner::class)
class WifiSetOtherActivityTest {

    private lateinit var module: ModuleUdpFace
    private lateinit var page: ModuleWebPage
    private var activity: WifiSetOtherActivity? = null

    @Before
    fun setUp() {
        module = ModuleUdpFace(0)
        page = ModuleWebPage()
        System.setProperty("calverex.module.at.port", module.port().toString())
        System.setProperty("calverex.module.http.port", page.port().toString())
        val context = RuntimeEnvironment.getApplication()
        Utils.init(context)
        shadowOf(context).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.isWifiEnabled = true
        val home = ScanResult()
        home.SSID = "Home"
        home.capabilities = "[WPA2-PSK-CCMP][ESS]"
        shadowOf(wifiManager).setScanResults(listOf(home))
    }

    @After
    fun tearDown() {
        // mATCommand exists only once a module has been found, so the safe calls skip the close
        // when discovery never succeeded.
        activity?.mATCommand?.udpUnicast?.socket?.close()
        module.close()
        page.close()
        System.clearProperty("calverex.module.at.port")
        System.clearProperty("calverex.module.http.port")
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun start(): WifiSetOtherActivity {
        val screen = Robolectric.buildActivity(WifiSetOtherActivity::class.java).setup().get()
        activity = screen
        return screen
    }

    @Test
    fun restartReachesTheFoundModuleOverAt() {
        val screen = start()
        // mATCommand is set once discovery succeeds; the fake answers from loopback, so the IP is
        // 127.0.0.1.
        waitFor { screen.mATCommand != null }
        assertEquals("127.0.0.1", screen.mIP)

        screen.findViewById<View>(R.id.nextButton).performClick()
        waitFor { ShadowToast.getLatestToast() != null }

        // Exactly one restart reached the fake module.
        assertEquals(1, module.restarts)
        assertEquals(screen.getString(R.string.wifi_reset_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refreshFindsAModuleThatDidNotAnswerAtFirst() {
        // With the fake silent, the first discovery ends in the "disconnected" toast and leaves
        // mATCommand null.
        module.answering = false
        val screen = start()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.disconnected), ShadowToast.getTextOfLatestToast())

        module.answering = true
        // With no module found, the same button repeats discovery.
        screen.findViewById<View>(R.id.nextButton).performClick()
        waitFor { screen.mATCommand != null }

        assertEquals("127.0.0.1", screen.mIP)
        // Either no dialog was ever shown or the latest one has been dismissed.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun modulePageTakesTheScannedNetworkAndTypedPassword() {
        val screen = start()
        screen.findViewById<View>(R.id.scanNetSsidButton).performClick()
        waitFor { screen.findViewById<android.widget.Spinner>(R.id.netSsidSpinner).adapter != null }
        screen.findViewById<EditText>(R.id.netPasswordEditText).setText("secret123")

        screen.findViewById<View>(R.id.wifiLoadseting).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.set_wifi_success) }

        assertEquals("Home", page.staSsid)
        // The WPA2 PSK scan result reaches the page from this screen as auth "WPA2PSK", where
        // WifiSetActivity sends encryption "AES".
        assertEquals("WPA2PSK", page.staAuth)
        assertEquals("secret123", page.staKey)
        assertEquals(screen.getString(R.string.set_wifi_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discoveryKeepsOnlyRepliesWithAnIpAndAMac() {
        val screen = start()
        // Datagrams from loopback port 48899; text.length equals the byte count because every test
        // string is ASCII.
        fun packet(text: String) = DatagramPacket(text.toByteArray(), text.length, InetAddress.getLoopbackAddress(), 48899)
        val modules = screen.decodePackets(mutableListOf(
            packet("HF-A11ASSISTHREAD"),
            packet("10.10.100.300,ACCF23FF8888,HF-LPB100"),
            packet("10.10.100.254,ACCF23FF88,HF-LPB100"),
            packet("10.10.100.254,ACCF23FF888G"),
            packet("10.10.100.254,ACCF23FF8888,HF-LPB100")))

        // Of the five replies only the last is kept: the first has no fields, the second has an
        // octet of 300, the third a 10-digit MAC, and the fourth a "G" in its MAC and no third
        // field. The kept module gets id 1.
        assertEquals(1, modules.size)
        assertEquals("10.10.100.254", modules[0].ip)
        assertEquals("ACCF23FF8888", modules[0].mac)
        assertEquals(1, modules[0].id)
    }
}
