/*
 * Configures a Wi-Fi module from the phone by finding it on the local network with a UDP
 * broadcast, then talking to the first module that answers over UDP AT commands and HTTP form
 * posts. onCreate sends the scan broadcast. Its onReceived decodes the replies, saves them to
 * shared preferences, and on the UI thread builds mUdpUnicast and mATCommand, whose callbacks
 * return to this activity. The scan button fills ssidList and wifiPasswordInfoMap from an Android
 * Wi-Fi scan. The set button reads both lists through the spinner position to build the station
 * parameters for the module. mIsSwitching lets only one restartAp or enterCMDMode run until
 * onReset clears it.
 */
package com.calverex.view.wifi

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.calverex.R
import com.calverex.databinding.ActivityWifiSetBinding
import com.calverex.tcp.TcpManager
import com.calverex.tool.aplink.v1.ApLinker
import com.calverex.udpat.model.NetworkProtocol
import com.calverex.view.AbstractActivity
import com.calverex.view.setpass.WriteParamTask
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.UnknownHostException
import java.util.regex.Pattern
import common.Base64Utils
import util.StringUtils
import model.RegisterWriteRequest
import atcommand.ATCommand
import atcommand.ATCommandEnterCmdTask
import atcommand.ATCommandListener
import atcommand.ATResponseListener
import atcommand.ModuleInfo
import udp.UdpBroadcast
import udp.UdpUnicast
import packet.PacketUtils
import wifi.ModuleAddress
import wifi.WifiAdmin
import com.calverex.view.local.fragment.LocalRunningArgsRunner
import ui.listeners.ActivityClickRouter
import net.CacheUtils

class WifiSetOtherActivity : AbstractActivity(), ATCommandListener {

    /**
     * Joined as user:password and Base64-encoded into the Basic Authorization header of both HTTP
     * requests built in this class.
     */
    private val httpUsername = "admin"
    private val httpPassword = "admin"

    /**
     * Separates the scan button's location request from PERMISSION_REQUEST_CODE (0).
     * onRequestPermissionsResult re-runs the scan when this request is fully granted.
     */
    private val WRITE_COARSE_LOCATION_REQUEST_CODE = 10

    private var wifiAdmin: WifiAdmin? = null

    private var netSsidSpinner: Spinner? = null
    private var netPasswordEditText: EditText? = null
    private var scanNetSsidButton: Button? = null

    private var progressBar: ProgressBar? = null

    /**
     * Spinner positions index straight into this list, so it is rebuilt together with the spinner
     * adapter. A non-empty netSsidRead is always kept at position 0.
     */
    private val ssidList: MutableList<String?> = ArrayList()
    /**
     * Keyed by SSID, with the security type derived from scan capabilities. When the scan holds
     * two networks with the same SSID, the later result overwrites the earlier one.
     */
    private val wifiPasswordInfoMap: MutableMap<String?, WifiPasswordInfo?> = HashMap()

    /**
     * When non-empty, it is put first in ssidList and skipped among the scanned SSIDs, so it
     * appears only once.
     */
    private var netSsidRead: String? = null

    private var inverterSn: String? = null

    private val tcpManager = TcpManager.getInstance()

    lateinit var mApLinker: ApLinker
    lateinit var mUdpUnicast: UdpUnicast
    lateinit var udpBroadcast: UdpBroadcast

    private var mHasPermission = false
    /**
     * Set by restartAp and enterCMDMode and cleared only in onReset. While it is true, further
     * calls to either method do nothing.
     */
    private var mIsSwitching = false

    /**
     * Stays null until a broadcast reply yields a module. onRefreshClick tests this to choose
     * between restarting the module and scanning again.
     */
    var mATCommand: ATCommand? = null
    lateinit var mATCommandListener: ATCommandListener


    /**
     * Replaced as a whole list each time a broadcast reply batch arrives.
     */
    var mModules: List<ModuleInfo> = java.util.ArrayList()
    var mIP: String = ""

    lateinit var binding: ActivityWifiSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWifiSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mApLinker = ApLinker.getInstance(this)
        wifiAdmin = WifiAdmin(this)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        netSsidSpinner = findViewById<View>(R.id.netSsidSpinner) as Spinner
        netPasswordEditText = findViewById<View>(R.id.netPasswordEditText) as EditText
        scanNetSsidButton = findViewById<View>(R.id.scanNetSsidButton) as Button
        binding.wifiIcon.setOnClickListener { finish() }
        binding.nextButton.setOnClickListener(ActivityClickRouter(this, -1))

        // Decodes and saves the replies before moving to the UI thread. It closes the broadcast
        // socket after the first batch, so onRefreshClick has to reopen it before scanning again.
        udpBroadcast = object : UdpBroadcast() {
            override fun onReceived(packets: MutableList<DatagramPacket>) {
                mModules = decodePackets(packets)
                LogUtils.d(mModules)
                saveDevices(mModules)
                udpBroadcast.close()
                runOnUiThread {
                    dismissLoading()
                    if (mModules.isEmpty()) {
                        Toast.makeText(this@WifiSetOtherActivity, R.string.disconnected, Toast.LENGTH_LONG).show()
                        return@runOnUiThread
                    }
                    // Only the first decoded module is used, which is the one with id 1.
                    mIP = mModules[0].ip
                    // The port comes from the default preferences key udp_port, falling back to
                    // ModuleAddress.port("at", 48899). A stored value that does not parse, such as
                    // "abc", leaves the port at 48899.
                    val udpPort = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
                        .getString("udp_port", ModuleAddress.port("at", 48899).toString())
                    var port = 48899
                    try {
                        port = Integer.valueOf(udpPort)
                    } catch (e: Exception) {
                        // keep the default port
                    }
                    LogUtils.d("mIP=$mIP,mUdpPort=$port")
                    mUdpUnicast = UdpUnicast(mIP, port)
                    val unicast = mUdpUnicast
                    // open the unicast socket and start receiving
                    synchronized(unicast) {
                        try {
                            unicast.address = InetAddress.getByName(unicast.ip)
                            unicast.socket = DatagramSocket()
                            unicast.ReceiveThread().thread.start()
                        } catch (e: UnknownHostException) {
                            e.printStackTrace()
                        } catch (e: SocketException) {
                            e.printStackTrace()
                        }
                    }
                    mATCommand = ATCommand(mUdpUnicast)
                    mATCommand?.listener = this@WifiSetOtherActivity
                }
            }
        }

        udpBroadcast.open()
        udpBroadcast.send(PacketUtils.scanMessage(this))
    }

    /**
     * Stores module n under the keys id_n, ip_n, mac_n and moduleid_n plus module_count, the
     * layout that loadDevices reads back. An empty list clears the whole file so module_count
     * reads as 0. commit writes synchronously.
     */
    fun saveDevices(modules: List<ModuleInfo>) {
        val editor = getSharedPreferences("module_list", MODE_PRIVATE).edit()
        if (modules.isNotEmpty()) {
            var i = 0
            for (module in modules) {
                editor.putInt("id_$i", module.id)
                editor.putString("ip_$i", module.ip)
                editor.putString("mac_$i", module.mac)
                editor.putString("moduleid_$i", module.moduleId)
                i++
            }
            editor.putInt("module_count", modules.size)
            editor.commit()
        } else {
            editor.clear().commit()
        }
    }

    /**
     * Skips any packet whose text equals this app's scan message and any text already seen. Each
     * remaining reply is parsed, and ids are numbered from 1 over valid replies only. For example,
     * the packets [scan message, "ip,ACCF23AABBCC", the same again, "junk"] give one module with
     * id 1.
     */
    fun decodePackets(packets: MutableList<DatagramPacket>): MutableList<ModuleInfo> {
        var i = 0
        var index = 1
        val list: MutableList<String> = java.util.ArrayList<String>()
        val modules: MutableList<ModuleInfo> = java.util.ArrayList<ModuleInfo>()
        while (i < packets.size) {
            val packet = packets[i]
            val msg = String(packet.data, 0, packet.length)
            Log.d("DANENG - ", "$index: $msg")
            if (msg != PacketUtils.scanMessage(this)) {
                var isDuplicate = false
                for (s in list) {
                    if (s == msg) {
                        isDuplicate = true
                        break
                    }
                }

                if (!isDuplicate) {
                    // The text is recorded before parsing, so a repeated invalid reply is skipped
                    // without being parsed again.
                    list.add(msg)

                    // expected reply: "ip,mac[,moduleId]" with a 12 digit hex mac
                    val module: ModuleInfo? = synchronized(PacketUtils::class.java) {
                        var parsed: ModuleInfo? = null
                        // Trailing empty fields are dropped, so "ip,mac," counts as two parts. A
                        // third part, when present, becomes moduleId.
                        val parts = msg.split(",").dropLastWhile { it.isEmpty() }
                        if (parts.size in 2..3) {
                            // Accepts exactly four dot-separated octets no greater than 255. The
                            // lookahead lets the first alternative take only one or two digits, so
                            // any three-digit octet must fall in 100 to 255.
                            if (Pattern.compile("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b")
                                    .matcher(parts[0]).matches()) {
                                // After trimming whitespace and control characters, the MAC must
                                // be exactly 12 hex digits in either case. Otherwise the reply
                                // yields null and is dropped.
                                val mac = parts[1].trim { it <= ' ' }
                                if (mac.length == 12 && mac.all { it in '0'..'9' || it in 'A'..'F' || it in 'a'..'f' }) {
                                    val info = ModuleInfo()
                                    info.ip = parts[0]
                                    info.mac = mac
                                    if (parts.size == 3) {
                                        info.moduleId = parts[2]
                                    }
                                    parsed = info
                                }
                            }
                        }
                        parsed
                    }
                    if (module != null) {
                        // Assigning the id only to accepted modules keeps ids consecutive as 1, 2,
                        // 3 and so on.
                        module.id = index
                        modules.add(module)
                        index++
                    }
                }
            }
            i++
        }
        return modules
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The broadcast socket is closed here and reopened only by onRefreshClick.
        udpBroadcast.close()

    }

    override fun onDestroy() {
        super.onDestroy()
        // mUdpUnicast is assigned only after a module has replied, so the guard avoids touching an
        // uninitialized lateinit.
        if (::mUdpUnicast.isInitialized) {
            mUdpUnicast.socket?.close()
        }
    }

    override fun onEnterCMDMode(success: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Resets the command's item to 0 and runs reset on a new thread. The result comes back through
     * onReset, which clears mIsSwitching and dismisses the loading view.
     */
    fun restartAp() {
        if (!mIsSwitching) {
            mIsSwitching = true
            mATCommand?.item = 0
            Thread {
                mATCommand?.reset()
            }.start()
        }
    }

    override fun onReset(success: Boolean) {
        Log.d("DANENG - ", "onReset:$success")
        dismissLoading()
        Toast.makeText(applicationContext, if (success) R.string.wifi_reset_success else R.string.wifi_reset_failed, Toast.LENGTH_LONG).show()
        mIsSwitching = false
    }

    override fun onResponse(response: String?) {
        Log.d("DANENG - ", "onResponse:$response")
    }

    override fun onResponseOfSendFile(response: String?) {
        TODO("Not yet implemented")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PERMISSION_REQUEST_CODE, sent by requestPermission, records the outcome in
        // mHasPermission. The scan button's code re-runs the scan only when the results are
        // non-empty and every one was granted.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                var hasAllPermissions = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasAllPermissions = false
                        break
                    }
                }
                if (hasAllPermissions) {
                    mHasPermission = true
                } else {
                    mHasPermission = false
                    Toast.makeText(this, getString(R.string.wifi_permision_tip), Toast.LENGTH_SHORT).show()
                }
            }
            WRITE_COARSE_LOCATION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    clickScanNetSsidButton(null)
                }
            }
        }
    }

    /**
     * Returns true only when both location permissions in NEEDED_PERMISSIONS are granted.
     */
    private fun checkPermission(): Boolean {
        for (permission in NEEDED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE)
    }

    /**
     * The checks run in order: location services, then both location permissions, then Wi-Fi. Each
     * failing check returns early, and a disabled Wi-Fi returns with no message or loading view.
     * The button stays disabled until applyScanResults, which stops overlapping scans.
     */
    fun clickScanNetSsidButton(view: View?) {
        if (!WifiAdmin.isLocationEnabled(this)) {
            Toast.makeText(this, getString(R.string.open_gps_tip), Toast.LENGTH_SHORT).show()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), WRITE_COARSE_LOCATION_REQUEST_CODE
            )
            return
        }
        if (wifiAdmin!!.wifiManager.isWifiEnabled == false) {
            return
        }
        showLoading()
        scanNetSsidButton!!.isEnabled = false
        wifiAdmin!!.wifiManager.startScan()
        Log.i("DANENG - ", "wifiAdmin.startScan()...")
        Thread {
            // give the scan time to finish before reading the results
            try {
                // The wait is a fixed 3.5 s, and results are read afterwards whether or not the
                // scan has finished.
                Thread.sleep(3500L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            runOnUiThread { applyScanResults() }
        }.start()
    }

    /**
     * Rebuilds ssidList with netSsidRead first, then each scanned SSID that is neither netSsidRead
     * nor empty. The map, by contrast, gets every SSID, including an empty one. For example, with
     * netSsidRead "Home" and a scan of Home, Office and "", ssidList is [Home, Office] while the
     * map has three keys.
     */
    private fun applyScanResults() {
        scanNetSsidButton!!.isEnabled = true
        val admin = wifiAdmin!!
        admin.scanResults = admin.wifiManager.scanResults
        admin.wifiManager.configuredNetworks
        Log.i("DANENG - ", "wifiAdmin.initScanResults()...")
        val scanResultList = wifiAdmin!!.scanResults
        ssidList.clear()
        if (!StringUtils.isEmpty(netSsidRead)) {
            ssidList.add(netSsidRead)
        }
        wifiPasswordInfoMap.clear()
        Log.i("DANENG - ", "wifiAdmin.scanResults = $scanResultList")
        if (scanResultList != null) {
            for (scanResult in scanResultList) {
                Log.i("DANENG - ", "wifiAdmin.scanResult = " + scanResult.SSID)
                if (scanResult.SSID != netSsidRead && scanResult.SSID != "") {
                    ssidList.add(scanResult.SSID)
                }
                wifiPasswordInfoMap.put(scanResult.SSID, getWifiPasswordInfo(scanResult.capabilities))
            }
        }
        // The adapter gets a CharSequence copy in ssidList order, so spinner position i maps back
        // to ssidList[i] in clickSetNetWifiButton.
        val objects = arrayOfNulls<CharSequence>(ssidList.size)
        for (i in ssidList.indices) {
            objects[i] = if (i == 0 && !StringUtils.isEmpty(netSsidRead)) {
                ssidList[i]
            } else {
                "" + ssidList[i]
            }
        }
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, objects)
        dismissLoading()
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        netSsidSpinner!!.adapter = arrayAdapter
    }

    /**
     * Works on capability strings such as "[WPA2-PSK-CCMP][ESS]". WPA is checked before WEP, and
     * indexOf > 0 ignores a match at index 0. That example gives WPA2PSK/AES, "[WPA-PSK-TKIP]"
     * gives WPAPSK/TKIP, "[WEP]" gives SHARED/WEP and "[ESS]" gives OPEN/NONE.
     */
    private fun getWifiPasswordInfo(capabilities: String): WifiPasswordInfo {
        val wifiPasswordInfo = WifiPasswordInfo()
        var passwordType: String?
        var secretType: String?
        if (capabilities.indexOf("WPA") > 0) {
            if (capabilities.indexOf("WPA2") > 0) {
                passwordType = "WPA2PSK"
            } else {
                passwordType = "WPAPSK"
            }
            if (capabilities.indexOf("TKIP") > 0) {
                secretType = "TKIP"
            } else {
                secretType = "AES"
            }
        } else if (capabilities.indexOf("WEP") > 0) {
            passwordType = "SHARED"
            secretType = "WEP"
        } else {
            passwordType = "OPEN"
            secretType = "NONE"
        }
        wifiPasswordInfo.passwordType = passwordType
        wifiPasswordInfo.secretType = secretType
        return wifiPasswordInfo
    }

    /**
     * Does nothing when no scan has filled ssidList. The chosen SSID, its security type and,
     * except for type NONE, the typed password go into form fields SET0 to SET3. These are then
     * handed to a LocalRunningArgsRunner on a new thread.
     */
    fun clickSetNetWifiButton(view: View?) {
        if (ssidList.isEmpty()) {
            return
        }
        showLoading()
        val netSsid = ssidList[netSsidSpinner!!.selectedItemPosition]
        val wifiPasswordInfo = wifiPasswordInfoMap[netSsid]
        val netPassword = netPasswordEditText!!.text.toString()
        val params: MutableMap<String, String> = HashMap()
        params["CMD"] = "LAN"
        params["GO"] = "sta_config.html"
        params["SET0"] = "81723904=$netSsid"
        params["SET1"] = "81134080=" + wifiPasswordInfo!!.passwordType
        params["SET2"] = "81199616=" + wifiPasswordInfo.secretType

        if ("NONE" != wifiPasswordInfo.secretType) {
            params["SET3"] = "81658368=$netPassword"
        }
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json; charset=utf-8"
        headers["Accept"] = "application/json"
        headers["charset"] = "UTF-8"
        headers["Authorization"] = "Basic " + Base64Utils.encode(
            "$httpUsername:$httpPassword".toByteArray()
        )
        Thread(LocalRunningArgsRunner(params, headers, this)).start()
    }

    /**
     * Holds the password type and secret type produced by getWifiPasswordInfo for one SSID.
     */
    inner class WifiPasswordInfo {
        var passwordType: String? = null
        var secretType: String? = null
    }

    /**
     * Parses value as an Int and applies the inclusive [min, max] check only when max is non-null.
     * For example, with min 0 and max 100, "150" shows "[0, 100]" and returns, and "x" shows
     * value_format_error. The write also needs a datalog serial from tcpManager, otherwise a
     * disconnected toast is shown. inverterSn becomes empty when there is no inverter.
     */
    private fun runNormalRemoteWrite06(registerId: Int, value: String, min: Int, max: Int?) {
        val inverter = tcpManager.getInverter()
        inverterSn = inverter?.serialNum ?: ""
        val registerWriteRequest = RegisterWriteRequest()
        registerWriteRequest.register = registerId
        try {
            val parsedValue = value.toInt()
            if (max != null) {
                if (parsedValue < min || parsedValue > max) {
                    Toast.makeText(this,
                        resources.getString(R.string.correct_value) + " [" + min + ", " + max + "]",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            registerWriteRequest.value = parsedValue
        } catch (e: Exception) {
            Toast.makeText(this, R.string.value_format_error, Toast.LENGTH_LONG).show()
            return
        }

        val resolvedAddress = tcpManager.getDatalogSn()
        if (resolvedAddress != null) {
            WriteParamTask(this, resolvedAddress, tcpManager, true).execute(registerWriteRequest)
        } else {
            Toast.makeText(this, R.string.disconnected, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Posts restart.html with the SSID from ApLinker to the module's /CN/do_cmd.html on a new
     * thread. Any non-empty response counts as success.
     */
    fun clickrestart() {
        val ssid = mApLinker.wifiSSID

        val params: MutableMap<String, String> = HashMap()
        params["CMD"] = "LAN"
        params["GO"] = "restart.html"
        params["SET0"] = "81723904=$ssid"

        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json; charset=utf-8"
        headers["Accept"] = "application/json"
        headers["charset"] = "UTF-8"
        headers["Authorization"] = "Basic " + Base64Utils.encode(
            "$httpUsername:$httpPassword".toByteArray()
        )

        Thread {
            val urlString = "http://" + ModuleAddress.host() + ":" + ModuleAddress.port("http", 80) + "/CN/do_cmd.html"
            val response = CacheUtils.post(urlString, params, headers)

            runOnUiThread {
                dismissLoading()
                LogUtils.d("response={$response}")
                Toast.makeText(this, if (!StringUtils.isEmpty(response)) R.string.wifi_reset_success else R.string.wifi_reset_failed, Toast.LENGTH_LONG).show()
            }
        }.start()
    }


    /**
     * Mirrors saveDevices' key layout. Missing keys give id -1 and null strings.
     */
    private fun loadDevices(): MutableList<ModuleInfo?> {
        val list = java.util.ArrayList<ModuleInfo?>()
        val prefs = getSharedPreferences("module_list", MODE_PRIVATE)
        val moduleCount = prefs.getInt("module_count", 0)
        var i = 0
        while (i < moduleCount) {
            val module = ModuleInfo()
            module.id = prefs.getInt("id_$i", -1)
            module.ip = prefs.getString("ip_$i", null)
            module.mac = prefs.getString("mac_$i", null)
            module.moduleId = prefs.getString("moduleid_$i", null)
            list.add(module)
            i++
        }
        return list
    }

    companion object {
        private val PERMISSION_REQUEST_CODE = 0

        @JvmStatic
        fun onRefreshClick(activity: WifiSetOtherActivity, view: View?) {
            activity.showLoading()

            if (activity.mATCommand!=null) {
                activity.restartAp()
            }else {
                activity.udpBroadcast.open()
                activity.udpBroadcast.send(PacketUtils.scanMessage(activity))
            }
        }

        @JvmStatic
        fun applyMaps(params: Map<String, String>, headers: Map<String, String>, activity: WifiSetOtherActivity) {
            val response = CacheUtils.post("http://" + ModuleAddress.host() + ":" + ModuleAddress.port("http", 80) + "/CN/do_cmd.html", params, headers)

            activity.runOnUiThread {
                LogUtils.d("response={$response}")
                Toast.makeText(activity, if (!StringUtils.isEmpty(response)) R.string.set_wifi_success else R.string.wifi_reset_failed, Toast.LENGTH_LONG).show()
                activity.dismissLoading()
            }
        }

        private val NEEDED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun onSendFile(success: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onReload(success: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onExitCMDMode(success: Boolean, protocol: NetworkProtocol?) {
        TODO("Not yet implemented")
    }

    /**
     * Sends "AT+\r" with a listener that fills command.response, and posts handler message 2 if
     * the send fails. Otherwise it waits up to 3.5 s. A null response starts
     * ATCommandEnterCmdTask, and any reply posts message 1.
     */
    private fun enterCMDMode() {
        if (!mIsSwitching) {
            Log.d("DANENG - ", "enterCMDMode")
            mIsSwitching = true
            Thread {
                val command = mATCommand
                if (command != null) {
                    command.response = null
                    val unicast = command.udpUnicast
                    unicast.listener = ATResponseListener(command)
                    if (!unicast.send("AT+\r")) {
                        command.handler.sendEmptyMessage(2)
                    } else {
                        command.waitResponse(3500L, command.response)
                        Log.d("ATCommand", "Response of test cmd mode:" + command.response)
                        if (command.response == null) {
                            ATCommandEnterCmdTask(command).start(true)
                        } else {
                            command.handler.sendEmptyMessage(1)
                        }
                    }
                }
            }.start()
        }
    }

}
