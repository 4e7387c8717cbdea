/*
 * Lets the user pick a scanned Wi-Fi network, type a password and post those settings to a device
 * over HTTP. The scan button checks location and permissions, starts a scan, waits a fixed 3.5 s
 * on a worker thread, then rebuilds ssidList, wifiPasswordInfoMap and the spinner adapter on the
 * UI thread. The set button reads the spinner position as an index into ssidList and looks up the
 * security values by SSID. It then posts form fields with a Basic Authorization header on a worker
 * thread and shows a toast with the outcome. A scan must finish before setting, since both lists
 * start empty.
 */
package com.calverex.view.wifi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calverex.R
import net.CacheUtils
import util.StringUtils
import common.Base64Utils
import ui.listeners.ViewClickRouter
import wifi.ModuleAddress
import wifi.WifiAdmin

class WifiSetActivity : Activity() {

    companion object {
        /**
         * Kept distinct from WRITE_COARSE_LOCATION_REQUEST_CODE so onRequestPermissionsResult can
         * tell the two requests apart.
         */
        private const val PERMISSION_REQUEST_CODE = 0

        @JvmStatic
        fun closeOnBackClick(activity: WifiSetActivity, view: View?) {
            activity.finish()
        }
        private val NEEDED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Request code for the scan button's location request; a full grant re-runs the scan click.
     */
    private val WRITE_COARSE_LOCATION_REQUEST_CODE = 10
    private var wifiAdmin: WifiAdmin? = null
    private var mHasPermission = false
    /**
     * When non-empty, this SSID is placed first in the spinner and skipped if it reappears in scan
     * results.
     */
    private var netSsidRead: String? = null
    /**
     * Joined as user:password, Base64-encoded and sent as the Basic Authorization header on the
     * settings POST.
     */
    private val httpUsername = "admin"
    private val httpPassword = "admin"

    private var progressBar: ProgressBar? = null
    private var netSsidSpinner: Spinner? = null
    private var netPasswordEditText: EditText? = null
    private var scanNetSsidButton: Button? = null

    /**
     * The spinner's selected position indexes straight into this list, so both must be rebuilt
     * together.
     */
    private val ssidList: MutableList<String> = ArrayList<String>()
    /**
     * Security values per SSID, filled from scan capabilities and read back when sending settings.
     */
    private val wifiPasswordInfoMap: MutableMap<String?, WifiPasswordInfo?> = HashMap<String?, WifiPasswordInfo?>()

    inner class WifiPasswordInfo {
        var passwordType: String? = null
        var secretType: String? = null
    }

    /**
     * Runs on the UI thread after the scan wait; it restores the progress bar and button first, so
     * they recover even when no results arrive.
     */
    private fun refreshScanResults() {
        progressBar!!.visibility = View.INVISIBLE
        scanNetSsidButton!!.isEnabled = true
        wifiAdmin!!.scanResults = wifiAdmin!!.wifiManager.scanResults
        wifiAdmin!!.wifiManager.configuredNetworks
        Log.i("WIFISET - ", "wifiAdmin.initScanResults()...")
        val scanResults: List<ScanResult>? = wifiAdmin!!.scanResults
        ssidList.clear()
        if (!StringUtils.isEmpty(netSsidRead)) {
            ssidList.add(netSsidRead!!)
        }
        wifiPasswordInfoMap.clear()
        Log.i("WIFISET - ", "wifiAdmin.scanResults = $scanResults")
        if (scanResults != null) {
            for (scanResult: ScanResult in scanResults) {
                Log.i("WIFISET - ", "wifiAdmin.scanResult = " + scanResult.SSID)
                // Only netSsidRead is filtered, so two access points with the same SSID add two
                // rows but share one map entry, with the later capabilities winning.
                if (scanResult.SSID != netSsidRead) {
                    ssidList.add(scanResult.SSID)
                }
                wifiPasswordInfoMap.put(scanResult.SSID, getWifiPasswordInfo(scanResult.capabilities))
            }
        }
        // With two SSIDs scanned and no netSsidRead, this array and the spinner both get exactly
        // two rows.
        val wifi_aps: Array<CharSequence?> = arrayOfNulls<CharSequence>(ssidList.size)
        for (i in wifi_aps.indices) {
            wifi_aps[i] = if (i == 0 && !StringUtils.isEmpty(netSsidRead)) ssidList.get(i) else "" + ssidList.get(i)
        }
        val adapterApList: ArrayAdapter<CharSequence?> =
            ArrayAdapter<CharSequence?>(this, android.R.layout.simple_spinner_item, wifi_aps)
        adapterApList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        netSsidSpinner!!.adapter = adapterApList
    }

    fun clickScanNetSsidButton(view: View?) {
        // Scan results need the location service on, so without it the user is sent to location
        // settings and no scan starts.
        if (!WifiAdmin.isLocationEnabled(this)) {
            Toast.makeText(this, getString(R.string.network_error_location), Toast.LENGTH_SHORT).show()
            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Asks for both location permissions and returns; onRequestPermissionsResult calls
                // this method again once both are granted.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    WRITE_COARSE_LOCATION_REQUEST_CODE
                )
                return
            }
            // If Wi-Fi is off, nothing happens and no message is shown.
            if (wifiAdmin!!.wifiManager.isWifiEnabled) {
                progressBar!!.visibility = View.VISIBLE
                scanNetSsidButton!!.isEnabled = false
                wifiAdmin!!.wifiManager.startScan()
                Log.i("WIFISET - ", "wifiAdmin.startScan()...")
                // The wait runs off the UI thread so the 3.5 s sleep does not freeze the screen.
                Thread { scheduleScanDelay() }.start()
            }
        }
    }

    private fun checkPermission(): Boolean {
        for (permission in NEEDED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun scheduleScanDelay() {
        // 等待扫描完成后，在UI线程刷新列表
        try {
            // Fixed wait; results the system has not delivered by then appear only after another
            // scan.
            Thread.sleep(3500)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        runOnUiThread { refreshScanResults() }
    }

    /**
     * A non-empty reply from the POST counts as success; a null or empty reply shows the password
     * failure message.
     */
    private fun showSetResultToast(readString: String?) {
        if (!StringUtils.isEmpty(readString)) {
            Toast.makeText(this, R.string.network_setting_wifi_success_toast, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, R.string.wcm_handlint_borad_password_false, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Checks WPA before WEP; for example, [WPA2-PSK-CCMP][ESS] gives indexOf("WPA") 1 and
     * indexOf("WPA2") 1, so WPA2PSK, and no TKIP, so AES.
     */
    private fun getWifiPasswordInfo(capabilities: String): WifiPasswordInfo {
        val wifiPasswordInfo = WifiPasswordInfo()
        val secretType: String?
        if (capabilities.indexOf("WPA") > 0) {
            wifiPasswordInfo.passwordType = if (capabilities.indexOf("WPA2") > 0) "WPA2PSK" else "WPAPSK"
            // If TKIP appears anywhere, even alongside CCMP, TKIP is chosen.
            secretType = if (capabilities.indexOf("TKIP") > 0) "TKIP" else "AES"
        } else if (capabilities.indexOf("WEP") > 0) {
            wifiPasswordInfo.passwordType = "SHARED"
            secretType = "WEP"
        } else {
            wifiPasswordInfo.passwordType = "OPEN"
            secretType = "NONE"
        }
        wifiPasswordInfo.secretType = secretType
        return wifiPasswordInfo
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE)
    }

    /**
     * Only caches the views and wifiAdmin; the spinner stays empty until the first scan finishes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wifi_set)
        wifiAdmin = WifiAdmin(this)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        netSsidSpinner = findViewById<Spinner>(R.id.netSsidSpinner)
        netPasswordEditText = findViewById<EditText>(R.id.netPasswordEditText)
        scanNetSsidButton = findViewById<Button>(R.id.scanNetSsidButton)
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(ViewClickRouter(this, -1))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Any denied permission makes allGranted false and shows the permission error toast.
            PERMISSION_REQUEST_CODE -> {
                var allGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false
                        break
                    }
                }
                if (allGranted) {
                    mHasPermission = true
                } else {
                    mHasPermission = false
                    Toast.makeText(this, getString(R.string.network_error_permission), Toast.LENGTH_SHORT).show()
                }
            }
            WRITE_COARSE_LOCATION_REQUEST_CODE -> {
                // An empty results array means the request was cancelled, so it is not treated as
                // granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    clickScanNetSsidButton(null)
                }
            }
        }
    }

    fun clickSetNetWifiButton(view: View?) {
        val position = netSsidSpinner!!.getSelectedItemPosition()
        // Guards against no selection (-1) or a position beyond the current list.
        if (position < 0 || position >= ssidList.size) return
        val ssid: String? = ssidList.get(position)
        // Looked up by SSID text, so same-named access points share whichever security values were
        // stored last.
        val wifiPasswordInfo: WifiPasswordInfo? = wifiPasswordInfoMap.get(ssid)
        val password: String = netPasswordEditText!!.getText().toString()

        val map: MutableMap<String?, String?> = HashMap<String?, String?>()
        val headers: MutableMap<String?, String?> = HashMap<String?, String?>()
        val wifiSettingUrl = "http://" + ModuleAddress.host() + ":" + ModuleAddress.port("http", 80) + "/CN/do_cmd.html"

        map.put("CMD", "LAN")
        map.put("GO", "sta_config.html")
        map.put("SET0", "81723904=" + ssid)
        map.put("SET1", "81134080=" + wifiPasswordInfo!!.passwordType)
        map.put("SET2", "81199616=" + wifiPasswordInfo.secretType)
        // Open networks (secretType NONE) send no SET3 field, so the typed password is ignored for
        // them.
        if (!"NONE".equals(wifiPasswordInfo.secretType)) {
            map.put("SET3", "81658368=$password")
        }
        headers.put("Authorization", "Basic " + Base64Utils.encode((httpUsername + ":" + httpPassword).toByteArray()))
        // The POST runs on a worker thread because Android forbids network calls on the main
        // thread; the toast is posted back to the UI thread.
        Thread {
            val resultString: String? =
                CacheUtils.post(wifiSettingUrl, map, headers)
            runOnUiThread { showSetResultToast(resultString) }
        }.start()
    }
}
