/*
 * Polls a device over the shared TcpManager connection and shows its running values (state, PV,
 * grid, load and battery power, battery level) in this fragment. findData sets readData and starts
 * a background runner whose loop, runFirstTask, sends read_03 until a reply passes its checksum,
 * then repeats the read_04 pair about every 16 seconds. A valid read_03 reply is handed to the UI
 * thread, where runWithValues takes the serial number and storage flag from it and registers an
 * Inverter with TcpManager; sendRead04Command needs that Inverter before it will read. Each
 * read_04 reply is decoded on the UI thread into texts and arrow icons, and three texts are saved
 * in AppPrefs so onResume can show them again. The lifecycle callbacks set paused and readData,
 * which the loop reads to skip sends or to stop.
 */
package com.calverex.view.local.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.LogUtils
import com.calverex.R
import com.calverex.databinding.FragmentDetailsDCopyBinding
import com.calverex.global.bean.inverter.Inverter
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager
import com.calverex.tool.Tools
import com.calverex.view.LocalAbstractFragment
import com.calverex.view.local.LocalActivity
import com.calverex.view.root.fragment.other.LocalDetailMonitorActivity
import com.calverex.view.login.LoginActivity
import ui.listeners.ActivityClickRouter
import packet.PacketEncoder
import frame.ProtocolFrame
import request.Read04ExtRequest
import request.Read04Request
import frame.RegisterRangeRequest
import java.util.Date
import util.StringUtils
import kotlin.math.abs
import pl.droidsonroids.gif.GifImageView
import prefs.AppPrefs
import util.DateFormatCache

class LocalRunningFragment : LocalAbstractFragment() {
    private var _binding: FragmentDetailsDCopyBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: FragmentDetailsDCopyBinding get() = this._binding!!
    /**
     * When true the polling loop sends nothing but still runs its waits; pause and onPause set it,
     * and findData, refreshFragmentParams and onResume clear it.
     */
    private var paused: Boolean = false
    private val tcpManager: TcpManager = TcpManager.getInstance()
    /**
     * Becomes true once a read_03 reply passes its checksum and is posted to the UI thread;
     * sendRead04Command sets it back to false when TcpManager holds no Inverter, which makes the
     * loop send read_03 again.
     */
    private var read03Success: Boolean = false
    /**
     * Stays null until a read_03 reply is decoded, and is passed as an extra to the detail monitor
     * screen.
     */
    private var inverterSn: String? = null
    /**
     * True when the equipment code in the read_03 reply is below 4096; passed on to the Inverter
     * given to TcpManager.
     */
    private var isStorage: Boolean = false
    /**
     * Counts failed TcpManager.initialize calls in sendRead03Command and is used only to space out
     * the failure toast.
     */
    private var tcpErrorCount: Int = 0
    /**
     * Keeps runFirstTask looping; findData sets it, onDestroy clears it, and onViewCreated starts
     * no second loop while it is true.
     */
    private var readData: Boolean = false
    /**
     * True until the first 1 s pause after a successful read_03; while true the loop sends no
     * read_04 and onResume restores no cached texts.
     */
    private var firstRead04: Boolean = true
    private var isFirst: Boolean = true
    
    /**
     * Builds a model name from the series name and the dtc code: 1, 2 and 3 give the series name
     * followed by 5000ES, 4600ES or 3600ES, and every other code, including 0 and negatives, gives
     * an empty string. Since getDeviceSeriesName returns an empty string, dtc 2 yields just
     * 4600ES.
     */
    private fun getDeviceType(userCode: Int, dtc: Int): String {
        val deviceSeriesName: String = this.getDeviceSeriesName(userCode)
        var str: String = ""
        val plus: String
        when (dtc) {
            1 -> {
                plus = deviceSeriesName.plus("5000ES").toString()
                return plus
            }
            2 -> {
                plus = deviceSeriesName.plus("4600ES").toString()
                return plus
            }
            3 -> {
                plus = deviceSeriesName.plus("3600ES").toString()
                return plus
            }
            4 -> return str
            5 -> return str
            6 -> return str
            7 -> return str
            8 -> return str
            9 -> return str
            10 -> return str
            11 -> return str
            12 -> return str
            13 -> return str
            14 -> return str
            15 -> return str
            16 -> return str
            17 -> return str
            18 -> return str
            19 -> return str
            20 -> return str
            21 -> return str
            22 -> return str
            else -> return str
        }
    }
    
    private fun getDeviceSeriesName(userCode: Int): String {
        return ""
    }
    
    /**
     * Truncates the status register to Int before matching, so 1.9 gives normal; codes 0 to 4 have
     * labels and any other value gives an empty string.
     */
    private fun getDeviceState(deviceState: Float): CharSequence {
        var strTemp: String = ""
        when (deviceState.toInt()) {
            0 -> strTemp = "waiting"
            1 -> strTemp = "normal"
            2 -> strTemp = "warning"
            3 -> strTemp = "fault"
            4 -> strTemp = "flash"
        }
        return strTemp
    }
    
    /**
     * Receives the battery type register as decimal text; only "0" and "1" map to localized names,
     * and any other value leaves the field blank.
     */
    private fun getBatteryTv(batteryType: String): CharSequence {
        when (batteryType) {
            "0" -> return getString(R.string.tips_device_qsxdc)
            "1" -> return getString(R.string.tips_device_ldc)
            else -> return ""
        }
    }
    
    companion object {
        @JvmStatic
        fun onLoginClick(fragment: LocalRunningFragment, v: View) = with(fragment) {
            val intent = Intent(v.context, LoginActivity::class.java)
            startActivity(intent)
            LocalActivity.current.finish()
        }

        // The tasks LocalRunningFragmentRunner and LocalRunningArgsRunner run.
        @JvmStatic
        fun runFirstTask(fragment: LocalRunningFragment) = with(fragment) {
            // Every send and sleep in this loop blocks the calling thread. After a good read_03
            // the first pass sends read_03, sleeps 300 ms, skips read_04, then waits 1 s and
            // clears firstRead04; the next pass skips read_03, sleeps 300 ms, sends read_04 and
            // waits 16 s, and each later pass repeats that. readData is checked only at the loop
            // head and in the 1 s wait steps, so a stop takes effect within about a second plus
            // any command in flight.
            while (readData) {
                // While paused no command is sent, but the wait below still runs, so sends resume
                // only after the current wait ends.
                if (!paused) {
                    if (!read03Success) {
                        sendRead03Command()
                    }
                    StringUtils.sleep(300L)
                    if (!firstRead04) {
                        sendRead04Command()
                    }
                }
                if (!read03Success) {
                    // Wait up to 16 s before retrying, stopping early once reading ends
                    var i = 0
                    while (i < 16) {
                        if (!readData) {
                            break
                        }
                        StringUtils.sleep(1000L)
                        i++
                    }
                } else {
                    // Taken once, on the pass that first sees read03Success, so the first read_04
                    // goes out on the next pass instead of 16 s later.
                    if (firstRead04) {
                        StringUtils.sleep(1000L)
                        firstRead04 = false
                    } else {
                        var j = 0
                        while (j < 16) {
                            if (!readData) {
                                break
                            }
                            StringUtils.sleep(1000L)
                            j++
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun runSecondTask(fragment: LocalRunningFragment) = with(fragment) {
            // Sends a single read_04 pair with no loop, pause check or read_03 step; if TcpManager
            // has no Inverter yet it only clears read03Success.
            sendRead04Command()
        }

        @JvmStatic
        fun runWithValues(result: String, fragment: LocalRunningFragment, result4: String?) = with(fragment) {
                        // The reply is indexed by char; chars 28 to 37 form the serial number,
                        // which is also stored on LocalActivity.current and passed to its
                        // remoteSetFragment.
                        val sn = result.substring(28, 38)
                        inverterSn = sn
                        val mainActivity = LocalActivity.current
                        mainActivity.serialNumber = sn
                        mainActivity.remoteSetFragment.refreshFragmentParams(sn)
                        val device = ArrayList<String>()
                        device.add(inverterSn ?: "")
                        ArrayAdapter(
                            requireActivity(),
                            android.R.layout.simple_spinner_item,
                            device
                        ).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        // Chars 42 and 43 are joined high byte first: codes 0x0F and 0xFF give
                        // 4095, so isStorage is true, while 0x10 and 0x00 give 4096 and make it
                        // false.
                        val equipmentSerial: Int =
                            result[42].toInt() * 256 + result[43].toInt()
                        isStorage = equipmentSerial < 4096
                        val inverter = Inverter()
                        inverter.serialNum = inverterSn
                        inverter.setStorageCheck(isStorage)
                        // Registering this Inverter is what lets sendRead04Command pass its null
                        // check and send.
                        tcpManager.setInverter(inverter)
                        binding.textViewTwentySecond.text = getString(R.string.local_running_reply_36_45) + result.substring(36, 46)
                        // Register 54 selects the battery type text, and register 55 is shown with
                        // an AH suffix.
                        binding.textViewThird.text = getBatteryTv(
                            Tools.getRegister(result, 54)
                                .toString()
                        )
                        binding.textViewFirst.text =
                            Tools.getRegister(result, 55).toString() + " AH"
                        var deviceVersion: String
                        if (!StringUtils.isEmpty(result4)
                            && result4!!.length > 150
                        ) {
                            deviceVersion = result4.substring(42, 58)
                            LogUtils.d("\u7248\u672c\uff1a$deviceVersion")
                        }
                        // Only a second reply longer than 150 chars sets textViewEighth, to its
                        // chars 42 to 60; an empty or shorter one leaves the previous text in
                        // place.
                        if (!StringUtils.isEmpty(result4)
                            && result4!!.length > 150
                        ) {
                            deviceVersion = result4.substring(42, 61)
                            binding.textViewEighth.text = deviceVersion
                        }
                        getDeviceType(
                            result[108].toInt() * 256 + result[109].toInt(),
                            equipmentSerial
                        )
                        // Register 53 goes to refreshSetBottom on the hosting LocalActivity's
                        // remoteSetFragment; the cast throws if the fragment sits in another
                        // activity.
                        val register: Int = Tools.getRegister(result, 53)
                        LogUtils.d("offon=$register")
                        (activity as LocalActivity).remoteSetFragment.refreshSetBottom(
                            register
                        )
        }
    }

    /**
     * Starts the polling loop on a new thread and shows the loading indicator, which is dismissed
     * after the first read_04 pair or when a read_03 reply is empty or too short.
     */
    fun findData() {
        this.readData = true
        this.paused = false
        showLoading()
        Thread(LocalRunningFragmentRunner(this, 0)).start()
    }
    
    @Synchronized
    fun pause() {
        // Only sets the flag; the loop finishes its current pass, including any command already
        // sent.
        this.paused = true
    }

    fun refreshFragmentParams() {
        // Lets the running loop send again on its next pass; it starts no loop if none runs.
        this.paused = false
    }
    
    override fun onResume() {
        super.onResume()
        LogUtils.d("KALMOR - LocalRunningFragment onResume...")
        this.paused = false
        // Texts are restored only after the loop has passed its first read_04 delay; they are the
        // last values sendRead04Command wrote to AppPrefs, or empty strings if none were saved.
        if (!this.firstRead04) {
            binding.textViewNinth.text = AppPrefs.getInstance().preferences.getString("acPower", "")
            val textViewThirteenth: TextView = binding.textViewThirteenth
            textViewThirteenth.text = AppPrefs.getInstance().preferences.getString("loadPower", "")
            val textViewSecond: TextView = binding.textViewSecond
            textViewSecond.text = AppPrefs.getInstance().preferences.getString("batteryPower", "")
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("KALMOR - LocalRunningFragment onDestroy...")
        // Ends the polling loop on its next readData check, at most about one second later while
        // it waits.
        this.readData = false
    }
    
    override fun onPause() {
        super.onPause()
        LogUtils.d("KALMOR - LocalRunningFragment onPause...")
        this.paused = true
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        this._binding = FragmentDetailsDCopyBinding.inflate(inflater, container, false)
        val root: LinearLayoutCompat = binding.root
        initView()
        return root
    }
    
    /**
     * Sets which rows of the shared layout this screen shows; nothing else in this class changes
     * these visibilities.
     */
    private fun initView() {
        binding.relativeLayout1.visibility = View.VISIBLE
        binding.relativeLayout7.visibility = View.GONE
        binding.relativeLayout8.visibility = View.VISIBLE
        binding.relativeLayout9.visibility = View.GONE
        binding.relativeLayout10.visibility = View.VISIBLE
        binding.relativeLayout11.visibility = View.VISIBLE
        binding.relativeLayout12.visibility = View.GONE
        binding.relativeLayout13.visibility = View.GONE
        binding.relativeLayout14.visibility = View.VISIBLE
        binding.relativeLayout2.visibility = View.GONE
        binding.relativeLayout3.visibility = View.GONE
        binding.relativeLayout4.visibility = View.GONE
        binding.imageViewSeventh.visibility = View.GONE
        binding.linearLayoutEighth.visibility = View.GONE
        binding.appImageViewEleventh.visibility = View.VISIBLE
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view recreated while the loop still runs does not start a second polling thread.
        if (!this.readData) {
            findData()
        }
        binding.imageViewFourth.setOnClickListener(ActivityClickRouter(this, 8))
        binding.imageViewSixth.setOnClickListener { v ->
            val intent = Intent(v.context, LocalDetailMonitorActivity::class.java)
            intent.putExtra("datalogSn", tcpManager.getDatalogSn())
            // inverterSn is still null before a read_03 reply has been decoded, so the detail
            // screen can receive a null extra.
            intent.putExtra("inverterSn", inverterSn)
            startActivity(intent)
        }
        // Pull-to-refresh is only allowed while the content is scrolled to the top
        binding.scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
            binding.swipeRefreshLayout.isEnabled = scrollY <= 0
        }
        // Starts a one-off read on a new thread and clears the pull spinner at once; the loading
        // indicator shown here stays until a read dismisses it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            showLoading()
            Thread(LocalRunningFragmentRunner(this, 1)).start()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }
    
    /**
     * Sends two read_03 requests 1.5 s apart, RegisterRangeRequest(0) for the main reply and
     * RegisterRangeRequest(180, 60) for the reply that supplies the version text. Only the first
     * reply is checked, and only a passing one is posted to the UI thread.
     */
    fun sendRead03Command() {
        // When the connection cannot be initialized nothing is sent; only the failure counter and
        // toast run.
        if (this.tcpManager.initialize()) {
            val protocolFrame: ProtocolFrame = RegisterRangeRequest(0)
            protocolFrame.datalogSn = this.tcpManager.getDatalogSn()
            val encoder: PacketEncoder = PacketEncoder(TCP_PROTOCOL._01)
            encoder.setFrame(protocolFrame)
            val result = this.tcpManager.sendCommand("read_03", encoder)
            LogUtils.d("KALMOR - sendRead03Command key = read_03, result = $result")
            LogUtils.d(
                "KALMOR - ",
                "data = " + StringUtils.toHexString(encoder.toBytes())
            )
            StringUtils.sleep(1500L)
            val encoder2: ProtocolFrame = RegisterRangeRequest(180, 60)
            encoder2.datalogSn = this.tcpManager.getDatalogSn()
            val protocolFrame2 = PacketEncoder(TCP_PROTOCOL._01)
            protocolFrame2.setFrame(encoder2)
            val result4 = this.tcpManager.sendCommand("read_03", protocolFrame2)
            LogUtils.d("KALMOR - ", "result4=$result4")
            // A reply needs at least 164 chars to hold the checksum chars at 162 and 163; the
            // checksum is computed over chars 26 to 161.
            if (!StringUtils.isEmpty(result) && result.length > 163) {
                // The frame checksum is accepted in either byte order
                val checksum: Int = result[162].toInt() * 256 + result[163].toInt()
                val checksumSwapped: Int = result[163].toInt() * 256 + result[162].toInt()
                val s_unregsn_cc = result.substring(26, 162)
                val s_hexregsn = StringUtils.checksum(s_unregsn_cc)
                // Example: if the checksum of chars 26 to 161 is 0x1234, a reply whose chars 162
                // and 163 are 0x12, 0x34 or 0x34, 0x12 passes. A mismatch changes nothing, so the
                // loop retries after its 16 s wait.
                if (s_hexregsn == checksum || s_hexregsn == checksumSwapped) {
                    // read03Success is set right after posting, before the UI thread has run the
                    // decoding; with no attached activity the method returns and the flag stays
                    // false.
                    activity?.runOnUiThread(LocalRunningArgsRunner(result, this, result4)) ?: return
                    read03Success = true
                }
            } else {
                // Only an empty or short reply dismisses the loading indicator here; a failed
                // checksum leaves it shown.
                dismissLoading()
            }
        } else {
            // tcpErrorCount starts at 0, so the toast shows on failures 2, 6, 10 and so on, once
            // in every four; with the 16 s retry wait that is roughly once a minute.
            if (this.tcpErrorCount % 4 == 1) {
                activity?.runOnUiThread {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        R.string.local_connect_device_failed,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            tcpErrorCount++
        }
    }
    
    /**
     * Sends read_04 and, 200 ms later, read_04_2 with the same datalogSn, then decodes both
     * replies on the UI thread.
     */
    fun sendRead04Command() {
        val currentTimeMillis = System.currentTimeMillis()
        LogUtils.d(DateFormatCache.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(currentTimeMillis)))
        if (tcpManager.initialize()) {
            // Without an Inverter from a decoded read_03 reply nothing is sent, and clearing
            // read03Success makes the loop send read_03 again.
            if (tcpManager.getInverter() == null) {
                read03Success = false
                return
            }
            val protocolFrame: ProtocolFrame = Read04Request()
            protocolFrame.datalogSn = this.tcpManager.getDatalogSn()
            val encoder: PacketEncoder = PacketEncoder(TCP_PROTOCOL._01)
            encoder.setFrame(protocolFrame)
            LogUtils.d(
                "KALMOR - ",
                "send command = " + StringUtils.toHexString(encoder.toBytes())
            )
            val result = this.tcpManager.sendCommand("read_04", encoder)
            StringUtils.sleep(200L)
            val encoder2: ProtocolFrame = Read04ExtRequest()
            encoder2.datalogSn = protocolFrame.datalogSn
            val protocolFrame2 = PacketEncoder(TCP_PROTOCOL._01)
            protocolFrame2.setFrame(encoder2)
            val result2 = this.tcpManager.sendCommand("read_04_2", protocolFrame2)
            LogUtils.d("KALMOR - ", "result2=$result2")
            // Loading is dismissed whatever the replies hold, so an empty or short read_04 reply
            // leaves the old values on screen.
            activity?.runOnUiThread {
                dismissLoading()
            }
            // The main reply must exceed 161 chars before any of its registers is read.
            if (!StringUtils.isEmpty(result)
                && result.length > 161
            ) {
                activity?.runOnUiThread {
                    val machineStatus: Float = Tools.getRegister2(result, 0, 1)
                    binding.textViewSixth.text = getDeviceState(machineStatus)
                    // Register 24 is multiplied by 10 before it is shown in watts.
                    val pv1: Float = Tools.getRegister2(result, 24)
                    binding.textViewNineteenth.text =
                        StringUtils.formatDecimal((pv1 * 10.0).toDouble()) + " W"
                    val pv1Voltage: Double =
                        Tools.getRegister2(result, 18).toDouble()
                    val pv2Voltage: Double =
                        Tools.getRegister2(result, 20).toDouble()
                    abs((pv1Voltage + pv2Voltage).toInt())
                    LogUtils.d(
                        "本地数据库" + pv1Voltage + "," + pv2Voltage + "," + Tools.getRegister2(
                            result, 1
                        ) + "," + Tools.getRegister2(result, 2)
                    )
                    // Registers 18 and 20 are shown times 10 with a W unit, and each arrow appears
                    // only when its value is above zero.
                    binding.textViewFifteenth.text =
                        "${getString(R.string.local_running_pv1)}${StringUtils.formatDecimal(pv1Voltage * 10)} W"
                    binding.textViewSixteenth.text =
                        "${getString(R.string.local_running_pv2)}${StringUtils.formatDecimal(pv2Voltage * 10)} W"
                    binding.gifImageSecond.setBackgroundResource(if (pv1Voltage > 0) R.drawable.ic_local_pv_blue_ic_arrow else 0)
                    if (pv2Voltage > 0) {
                        binding.gifImageThird.setBackgroundResource(R.drawable.ic_local_pv_blue_icon_arrow)
                    } else {
                        binding.gifImageThird.setBackgroundResource(0)
                    }
                    val calPower: Float = Tools.getRegister2(result, 5)
                    Tools.getRegister2(result, 13)
                    if (calPower.toInt() > 0) {
                        binding.gifImageFifth.setBackgroundResource(R.drawable.ic_local_ac_blue_ic_arrow)
                    } else {
                        binding.gifImageFifth.setBackgroundResource(0)
                    }
                    val acPower: Int = Tools.getRegister(result, 49)
                    // toShort reads register 30 as signed 16-bit: 65436 becomes -100, which shows
                    // as 100W and, when register 49 is nonzero, picks the ic_arrow icon, while
                    // +100 picks the icon_arrow one.
                    val await: Short = Tools.getRegister(result, 30).toShort()
                    LogUtils.d("AC功率:$await")
                    binding.textViewNinth.text =
                        "${getString(R.string.local_running_grid)}${abs(await.toInt())}W"
                    // Saved so onResume can show the last grid text before a new reply arrives.
                    AppPrefs.getInstance().preferences.edit().putString("acPower", binding.textViewNinth.text.toString()).apply()
                    // Every path of this branch sets gifImageFifth, so its choice, driven by
                    // register 49 and the sign of register 30, is what stays on screen.
                    if (acPower != 0) {
                        if (await.toInt() > 0) {
                            binding.gifImageFifth.setBackgroundResource(R.drawable.ic_local_ac_blue_icon_arrow)
                        } else {
                            binding.gifImageFifth.setBackgroundResource(R.drawable.ic_local_ac_blue_ic_arrow)
                        }
                    } else {
                        binding.gifImageFifth.setBackgroundResource(0)
                    }
                    val batState: Float = Tools.getRegister2(result, 50)
                    val batPowPos: Short = Tools.getRegister(result, 52).toShort()
                    val image_batterystate: GifImageView = binding.gifImageFirst
                    // A register 50 value below 35 hides the battery arrow; otherwise the sign of
                    // register 52, read as signed 16-bit, picks charging (zero or more) or
                    // discharge.
                    if (batState.toInt() >= 35) {
                        var drawableId: Int
                        if (batPowPos.toInt() >= 0) {
                            drawableId = R.drawable.ic_local_battery_charging
                        } else {
                            drawableId = R.drawable.ic_local_battery_discharge
                        }
                        image_batterystate.setBackgroundResource(drawableId)
                    } else {
                        image_batterystate.setBackgroundResource(0)
                    }
                    Tools.getRegister(result, 0)
                    // The second reply is used only when longer than 80 chars: its value at index
                    // 74 times 100 is shown as watts, and its arrow shows when the three-argument
                    // read of index 74 is above zero. A missing or short reply hides the arrow and
                    // keeps the old text.
                    if (!StringUtils.isEmpty(result2) && result2.length > 80) {
                        val loadPower_e: Int = Tools.getRegister_60(result2, 74) * 100
                        binding.textViewFifth.text = "$loadPower_e W"
                        LogUtils.d("充电状态:" + Tools.getRegister_60(result2, 69))
                        val batPowPos_e: Float = Tools.getRegister_60(result2, 74, 10)
                        LogUtils.d("充电功率:$batPowPos_e")
                        if (batPowPos_e > 0f) {
                            binding.gifImageFourth.setBackgroundResource(R.drawable.ic_local_ac_blue_ic_arrow)
                        } else {
                            binding.gifImageFourth.setBackgroundResource(0)
                        }
                    } else {
                        binding.gifImageFourth.setBackgroundResource(0)
                    }
                    val gridPower: Int = Tools.getRegister(result, 42)
                    val image_grid: GifImageView = binding.gifImageSixth
                    // Register 42 is used without a signed conversion; zero or less hides the
                    // arrow, and the text shows its absolute value.
                    if (gridPower <= 0) {
                        image_grid.setBackgroundResource(0)
                    } else {
                        image_grid.setBackgroundResource(R.drawable.ic_local_ac_blue_ic_arrow)
                    }
                    binding.textViewThirteenth.text = "${getString(R.string.local_running_load)}${abs(gridPower)}W"
                    AppPrefs.getInstance().preferences.edit().putString("loadPower", binding.textViewThirteenth.text.toString()).apply()
                    val beforePv: Float = Tools.getRegister2(result, 53)
                    val beforeBat = Tools.getRegister2(result, 54, 100)
                    // Uses register 52 as signed 16-bit, so -500 shows as 500W; the text is also
                    // saved for onResume.
                    binding.textViewSecond.text = getString(R.string.local_running_battery) + abs(batPowPos.toInt()) + 'W'
                    AppPrefs.getInstance().preferences.edit().putString("batteryPower", binding.textViewSecond.text.toString()).apply()
                    val batVal: Int = Tools.getRegister(result, 59)
                    binding.textViewEighteenth.text = "$batVal%"
                    // Icons step by 10 with bounds at 5, 15, up to 95: 72% picks level_70, 95% or
                    // more picks level_100, and anything under 5, including negatives, picks
                    // level_0.
                    binding.appImageViewFirst.setImageResource(
                        when {
                            batVal >= 95 -> {
                                R.drawable.ic_battery_level_100
                            }
                            batVal >= 85 -> {
                                R.drawable.ic_battery_level_90
                            }
                            batVal >= 75 -> {
                                R.drawable.ic_battery_level_80
                            }
                            batVal >= 65 -> {
                                R.drawable.ic_battery_level_70
                            }
                            batVal >= 55 -> {
                                R.drawable.ic_battery_level_60
                            }
                            batVal >= 45 -> {
                                R.drawable.ic_battery_level_50
                            }
                            batVal >= 35 -> {
                                R.drawable.ic_battery_level_40
                            }
                            batVal >= 25 -> {
                                R.drawable.ic_battery_level_30
                            }
                            batVal >= 15 -> {
                                R.drawable.ic_battery_level_20
                            }
                            batVal >= 5 -> {
                                R.drawable.ic_battery_level_10
                            }
                            else -> {
                                R.drawable.ic_battery_level_0
                            }
                        }
                    )
                }
            }
        }
    }
}
