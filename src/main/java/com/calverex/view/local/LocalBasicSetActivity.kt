/*
 * Reads inverter settings over a TCP link when the screen opens, shows them in spinners, check
 * boxes and text fields, and writes single register values back when a set button is pressed.
 * onCreate starts a plain thread that runs sendRead03Command. It sends one range read, checks the
 * reply's checksum, fills two views from it, then sends a second read whose reply
 * updateViewsFromData60 spreads over the other views. Each set button reaches an
 * onRegister...ButtonClick method through the companion object; that method validates and scales
 * the input and hands the register and value to runNormalRemoteWrite06, which runs WriteParamTask
 * off the main thread. All reads and writes go through the shared tcpManager.
 */
package com.calverex.view.local

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityBasesicSetBinding
import com.calverex.dialog.UpdateBean
import com.calverex.ext.showLongToast
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager
import com.calverex.tool.Tools
import com.calverex.view.BaseFragmentActivity
import app.http.JsonCallback
import model.RegisterWriteRequest
import packet.PacketEncoder
import frame.RegisterRangeRequest
import util.StringUtils
import loading.LoadingDialog
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class LocalBasicSetActivity: BaseFragmentActivity() {

    private var inverterId: String? = null
    private var timeStamp: String? = null
    /**
     * Number of status polls made by onRetryCountCheck since the last result; setFail and
     * setSuccess reset it to 0, and the tenth poll gives up.
     */
    var count = 0
    private var inverterSn : String? = null
    private var datalogSn : String? = null
    /**
     * Main-looper handler that delays mRunnable by one second between status polls; onDestroy
     * clears every callback on it so no poll runs after the screen is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    private var inverterName:String? = null
    private var dialog : LoadingDialog? = null
    private var coroutineScope: kotlinx.coroutines.CoroutineScope? = null
    private val tcpManager= TcpManager.getInstance()

    lateinit var binding :ActivityBasesicSetBinding
    /**
     * Sends a read built from RegisterRangeRequest(60, 60) and, when the reply is longer than 160
     * chars, posts updateViewsFromData60 to the UI thread. It is called from the reading thread,
     * so the view update must be posted rather than run here. An empty or shorter reply leaves
     * every view unchanged.
     */
    fun SendRead03Data60(s:String) {
        val commandRequest = RegisterRangeRequest(60, 60).apply {
            this.datalogSn = this@LocalBasicSetActivity.datalogSn
        }
        val commandFrameBuilder = PacketEncoder(TCP_PROTOCOL._01)
        commandFrameBuilder.encode(commandRequest)
        val result = tcpManager.sendCommand("read_03", commandFrameBuilder)
        LogUtils.d("result=$result,length=${result?.length}")
        if (!StringUtils.isEmpty(result) ) {
            if (result.length > 160) {
               runOnUiThread{
                   updateViewsFromData60(result)
               }
            }
        }
    }
    /**
     * Runs on the thread started in onCreate, so the loading dialog is shown and dismissed through
     * runOnUiThread. Nothing is sent unless tcpManager.initialize() returns true, but the
     * dismissal at the end runs in every case.
     */
    fun sendRead03Command() {
        runOnUiThread{
            showLoadingOnUi()
        }
        LogUtils.d("tcpManager")
        if (tcpManager.initialize()) {
            val commandRequest = RegisterRangeRequest(0).apply {
                this.datalogSn = this@LocalBasicSetActivity.datalogSn
            }
            val commandFrameBuilder = PacketEncoder(TCP_PROTOCOL._01)
            commandFrameBuilder.encode(commandRequest)
            val result = tcpManager.sendCommand("read_03", commandFrameBuilder)
            println("ACME - sendRead03Command key = read_03, result = $result")
            println("data = ${StringUtils.toHexString(commandFrameBuilder.toBytes())}")
            println("data = ${StringUtils.toHexString(commandRequest.toBytes())}")
            LogUtils.d("result=$result")
            if (!StringUtils.isEmpty(result) ) {
                // The length check keeps index 163 and substring(26, 162) in range.
                if (result.length > 163) {
                    // the value computed over the payload must match the two trailing chars in either byte order
                    var Model1 = (result[162].code * 256 + result[163].code);
                    var Model2 = (result[163].code * 256 + result[162].code);
                    // The frame checksum over the characters from index 26 up to 162, which the
                    // byte-order check compares against.
                    var Model = StringUtils.checksum(result.substring(26,162));
                    // Worked example: if the checksum is 0x1234, trailing chars with codes 0x12
                    // then 0x34 give Model1 = 0x1234, and codes 0x34 then 0x12 give Model2 =
                    // 0x1234; either matches. Only a match updates inverterSn, while the spinner
                    // and field values below are applied either way.
                    if(Model ==Model1||Model==Model2) {
                        runOnUiThread {
                            setInverterSnFromResult(result)
                        }
                    }
                    runOnUiThread{
                        applyRead03Result(result)
                    }
                    // Posted after applyRead03Result from the same thread, so the UI applies the
                    // first reply before the second one.
                    SendRead03Data60(result);
                }
            }
        }
        // Runs after SendRead03Data60 returns, so the dialog stays up through both reads.
        runOnUiThread {
            dismissLoadingOnUi()
        }
    }
    /**
     * Must run on the UI thread. Registers 97, 98, 99, 111 and 112 are shown divided by 100, and
     * the set buttons multiply by 100 to write them back. The rest are shown raw or used as
     * spinner positions.
     */
    private fun updateViewsFromData60(result: String) {
        var register150=0

        var register151=0

        var registerReg118=Tools.getRegister_60(result, 118)

        // Register 118 is read as a three-bit mask, and only 7, 6, 5, 3 and 0 change the checkboxes.
        // Any other value leaves them as they were.
        if(registerReg118 ==7){
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = true
                binding.thirdCheckBox.isChecked = true
        }else if(registerReg118 ==5){
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = false
                binding.thirdCheckBox.isChecked = true
        }else if(registerReg118 ==3) {
                binding.firstCheckBox.isChecked = true
                binding.secondCheckBox.isChecked = true
                binding.thirdCheckBox.isChecked = false
        }else if(registerReg118 ==6) {
                binding.firstCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = true
                binding.thirdCheckBox.isChecked = true
        }else if(registerReg118 ==0) {
                binding.firstCheckBox.isChecked = false
                binding.secondCheckBox.isChecked = false
                binding.thirdCheckBox.isChecked = false
        }

        register151=Tools.getRegister_60(result, 111)
        // Dividing by 100 always terminates, so BigDecimal gives an exact result; for example, raw
        // 115 shows "1.15", raw 250 shows "2.5" and raw 200 shows "2".
        val value1 = BigDecimal.valueOf(register151.toLong()).divide(BigDecimal.valueOf(100))
        binding.s12.setText(value1.toString())

        register151=Tools.getRegister_60(result, 112)
        val value2 = BigDecimal.valueOf(register151.toLong()).divide(BigDecimal.valueOf(100))
        binding.s13.setText(value2.toString())
        val value3 = Tools.getRegister_60(result, 114)
        binding.s8.setText(value3.toString())
        val value4 = Tools.getRegister_60(result, 110)
        binding.s9.setText(value4.toString())

        val finalIndex = Tools.getRegister_60(result, 109)
        // The raw value is used directly as the spinner position, matching
        // onRegister109ButtonClick, which writes the selected position back unchanged.
        binding.secondSpinner.setSelection(finalIndex)

        register150=Tools.getRegister_60(result, 97)
        val value6 = BigDecimal.valueOf(register150.toLong()).divide(BigDecimal.valueOf(100))
        binding.s5.setText(value6.toString())

        register150=Tools.getRegister_60(result, 98)
        val value7 = BigDecimal.valueOf(register150.toLong()).divide(BigDecimal.valueOf(100))
        binding.s6.setText(value7.toString())

        register150=Tools.getRegister_60(result, 99)
        val value8 = BigDecimal.valueOf(register150.toLong()).divide(BigDecimal.valueOf(100))
        binding.s7.setText(value8.toString())
        // Any value of 1 or more selects position 1, so a reading of 2 displays as 1;
        // onRegister117ButtonClick writes the position, not the original value.
        val finalIndex3 = if (Tools.getRegister_60(result, 117) >= 1) { 1; } else { 0 }
        binding.fourthSpinner.setSelection(finalIndex3)
        register150=Tools.getRegister_60(result, 116)
        val finalIndex4 = if (register150 >= 1) { 1; } else { 0 }
        binding.thirdSpinner.setSelection(finalIndex4)

    }
    /**
     * Reads registers from the first reply with Tools.getRegister. Register 54 is collapsed to
     * position 0 or 1, and register 55 is shown unscaled in s4, which onRegister55ButtonClick
     * writes back unscaled.
     */
    private fun applyRead03Result(result: String) {
        val value = Tools.getRegister(result, 54)
        val selection = if (value >= 1) { 1; } else { 0 }
        binding.firstSpinner.setSelection(selection)
        val value1 = Tools.getRegister(result, 55)
        LogUtils.d("batteryCapacity=$value1")
        binding.s4.setText(value1.toString())

    }
    /**
     * The binding must be inflated before the listeners are set, and datalogSn must be read before
     * the reading thread starts, because every request copies it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBasesicSetBinding.inflate(layoutInflater);
        setContentView(binding.root)
        
        coroutineScope = CoroutineScope(Dispatchers.Main)
        
        inverterSn = intent?.getStringExtra("inverterSn").toString()
        datalogSn = intent?.getStringExtra("datalogSn").toString()

        binding.backImage.setOnClickListener(LocalBasicSetPanelClickListener(this, 0))
        binding.firstButton.setOnClickListener(LocalBasicSetClickListener(this, 1))
        binding.sixthButton.setOnClickListener(LocalBasicSetClickListener(this, 0))
        binding.seventhButton.setOnClickListener(LocalBasicSetClickListener(this, 2))
        binding.eighthButton.setOnClickListener(LocalBasicSetAdvancedClickListener(this, 0))
        binding.ninthButton.setOnClickListener(LocalBasicSetAdvancedClickListener(this, 2))
        binding.tenthButton.setOnClickListener(LocalBasicSetAdvancedClickListener(this, 1))
        binding.eleventhButton.setOnClickListener(LocalBasicSetAdvancedClickListener(this, 3))
        binding.twelfthButton.setOnClickListener(LocalBasicSetOptionClickListener(this, 0))
        binding.thirteenthButton.setOnClickListener(LocalBasicSetOptionClickListener(this, 1))
        binding.secondButton.setOnClickListener(LocalBasicSetOptionClickListener(this, 2))
        binding.thirdButton.setOnClickListener(LocalBasicSetPanelClickListener(this, 2))
        binding.fourthButton.setOnClickListener(LocalBasicSetPanelClickListener(this, 1))
        binding.fifthButton.setOnClickListener(LocalBasicSetPanelClickListener(this, 3))

        // mRunnable is created before any poll can post it; getSetState schedules it and setFail
        // and setSuccess cancel it.
        mRunnable = Runnable {
            onRetryCountCheck()
        }
        
        // sendCommand returns the reply directly, so the reads run on a separate thread instead of
        // the main one.
        Thread {
            retryRead03Command()
        }.start()

    }
    companion object {
        // The click handlers the LocalBasicSet*ClickListener routers call.
        @JvmStatic
        fun onBackButtonClick(activity: LocalBasicSetActivity, view: View) {
            activity.onBackButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick1(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister54ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick2(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister109ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick3(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister118ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick4(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister111ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick5(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister112ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick6(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister110ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick7(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister116ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick8(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister117ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick9(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister55ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick10(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister114ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick14(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister97ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick16(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister98ButtonClick(view)
        }

        @JvmStatic
        fun onInitEventClick17(activity: LocalBasicSetActivity, view: View) {
            activity.onRegister99ButtonClick(view)
        }
    }

    /**
     * Posts inverterName and timeStamp as JSON and interprets the first row of the reply. Code 200
     * with no rows fails, state 1 succeeds, and any other state schedules mRunnable one second
     * later, which calls onRetryCountCheck to poll again. Example: if state never becomes 1, the
     * first call plus nine retries make ten requests, and on the tenth timer run count reaches 10
     * and setFail ends the run. A non-200 code or a network error fails at once.
     */
    fun getSetState(){
        // Called on every poll, while only setFail and setSuccess dismiss the dialog.
        showLoading()
        val params = HashMap<String, String>()
        params["inverterName"] = inverterName.toString()
        params["timeStamp"] = timeStamp.toString()
        OkGo.post<UpdateBean>("https://acme.example:8081/dn/power/record/list").tag(this)
            .upJson(JSONObject(params)).execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val result = response!!.body()
                    if (result.code == 200) {
                        if (result.rows.size==0){
                            setFail()
                            return
                        }
                        val state = result.rows[0].state
                        if(state==1)setSuccess()
                        else{
                            mRunnable?.let { mHandler.postDelayed(it, 1000) }
                        }
                    }else{
                        setFail()
                    }
                }
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }
            })
    }
    /**
     * Empty or non-numeric text parses to null and is rejected like an out-of-range value. Both
     * bounds are inclusive. min and max are taken as Any and converted through toString, so Int
     * and Double limits both work. Example: "2.6" against [0, 2.5] shows the input-incorrect toast
     * with " [0, 2.5]" appended and returns false.
     */
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max:Any): Boolean {
        val input = editText.getText().toString().toDoubleOrNull()
        if (input == null || input < min.toString().toDouble() ||
            input > max.toString().toDouble()) {
            showLongToast(this, getString(R.string.sysset_msg_inputincorrect) + " [" + min + ", " + max + "]")
            return false
        }
        return true
    }
    /**
     * Removes every pending poll before the TcpManager instance is closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        TcpManager.getInstance().close()
    }

    /**
     * Ends a poll run: dismisses loading, cancels any pending retry and resets count, so the next
     * run starts from zero. setSuccess does the same with the success toast.
     */
    fun setFail(){
        dismissLoading()
        showLongToast(this, R.string.sysset_msg_setfail)
        if (mRunnable != null) {
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
        count=0
    }

    fun setSuccess(){
        dismissLoading()
        showLongToast(this, R.string.sysset_msg_setsuccess)
        if (mRunnable != null) {
            mRunnable?.let { mHandler.removeCallbacks(it) }
        }
        count=0
    }

    /**
     * Wraps the register and value in a RegisterWriteRequest and starts a WriteParamTask, so the
     * TCP write does not block the main thread. isToast only controls the success and failure
     * toasts, and every caller here passes true.
     */
    private fun runNormalRemoteWrite06(register: Int, valueText: Int, isToast: Boolean) {
        val remoteWriteInfo = RegisterWriteRequest()
        remoteWriteInfo.register = register

        LogUtils.d("valueText:$valueText")
        try {
            remoteWriteInfo.value = valueText
        } catch (e: Exception) {
            Toast.makeText(applicationContext, R.string.sysset_msg_valueerror, Toast.LENGTH_LONG).show()
            return
        }
        WriteParamTask(this, isToast).execute(remoteWriteInfo)
    }
    /**
     * doInBackground sends the write on a worker thread, and onPostExecute runs on the main
     * thread, comparing the echoed value with the one sent to choose the toast.
     */
    class WriteParamTask(
        private val fragment: LocalBasicSetActivity,
        private val toast: Boolean
    ) : AsyncTask<RegisterWriteRequest, Void, String>() {

        /**
         * Stored by doInBackground for onPostExecute. If the request element is null it stays
         * null, and the !! in onPostExecute throws into the catch, which shows the write-fail
         * toast whatever the toast flag is.
         */
        private var remoteWriteInfo: RegisterWriteRequest? = null

        /**
         * Sends a single-register write and reads the echoed value from chars 40 and 41 as high
         * byte, then low byte; for example, codes 0x00 and 0xFA give 250 and return "250". An
         * empty reply returns null, and any exception returns null, including one from a reply
         * shorter than 42 chars.
         */
        private fun postWrite06(register: Int, value: Int): String? {
            return try {
                val commandRequest = RegisterRangeRequest(1).apply {
                    this.datalogSn = fragment.datalogSn
                    this.register = register
                    this.value = value
                }
                val commandFrameBuilder = PacketEncoder(TCP_PROTOCOL._01)
                commandFrameBuilder.encode(commandRequest)
                val result2 = fragment.tcpManager.sendCommand("write_single_06", commandFrameBuilder)
                println("ACME - postWrite06 = " + result2 +
                    " register=" + register + " value=" + value)
                if (!StringUtils.isEmpty(result2)) {
                    var resultValue = (result2[40].code * 256 + result2[41].code)
                    LogUtils.a("postWrite06=resultValue="+resultValue)
                    resultValue.toString()
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        override fun doInBackground(vararg remoteWriteInfos: RegisterWriteRequest?): String? {
            val info = remoteWriteInfos[0] ?: return null
            remoteWriteInfo = info
            return postWrite06(info.register, info.value)
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                val info = remoteWriteInfo!!
                // The check compares strings, so a sent 250 and an echoed "250" count as success,
                // while a null result or a different number shows the fail toast.
                if (info.value.toString() == result) {
                    if (toast) {
                        Toast.makeText(fragment.applicationContext, R.string.sysset_msg_setsuccess, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (toast) {
                        Toast.makeText(fragment.applicationContext, R.string.sysset_msg_setfail, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(fragment.applicationContext, R.string.sysset_msg_writefail, Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }
    /**
     * Runs one second after a poll that reported neither success nor failure; the tenth run calls
     * setFail instead of polling again.
     */
    private fun onRetryCountCheck() {
        count++
        if(count>=10)setFail()
        else getSetState()
    }

    private fun retryRead03Command() {
        sendRead03Command()
    }

    private fun showLoadingOnUi() {
        showLoading()
    }

    /**
     * Keeps the 10 chars at indices 28 to 37 of the first reply; it is only called after the
     * checksum matched.
     */
    private fun setInverterSnFromResult(result: String) {
        inverterSn = result.substring(28, 38)
    }

    private fun dismissLoadingOnUi() {
        dismissLoading()
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    /**
     * Writes the spinner position, 0 or 1, matching how applyRead03Result collapses register 54 on
     * read.
     */
    private fun onRegister54ButtonClick(view: View) {
        runNormalRemoteWrite06(54, binding.firstSpinner.selectedItemPosition, true)
    }

    private fun onRegister109ButtonClick(view: View) {
        runNormalRemoteWrite06(109, binding.secondSpinner.selectedItemPosition, true)
    }

    /**
     * Example: first and third boxes checked gives 0x05, which updateViewsFromData60 maps back to
     * the same two boxes.
     */
    private fun onRegister118ButtonClick(view: View) {
        val isNone= binding.firstCheckBox.isChecked
        val isHeart= binding.secondCheckBox.isChecked
        val isO=binding.thirdCheckBox.isChecked
        var b =0;
        // This is the reverse of the mapping in updateViewsFromData60.
        // If fewer than two boxes are checked, 0 is sent.
        if(isNone&&isHeart&&isO){
            b=0X07
        }else if(isNone&&isHeart ){
            b=0X03
        }else if(isNone&&isO){
            b=0X05
        }else if(isHeart&&isO){
            b=0X06
        }
        runNormalRemoteWrite06(118, b, true)
    }

    private fun onRegister111ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s12, 0, 2.5)) {
            return
        }
        // This reverses the ÷100 used on read. For example, 2.5 is sent as 250, rounded to the
        // nearest, so 1.15 is sent as 115.
        runNormalRemoteWrite06(111, Math.round(binding.s12.text.toString().toDouble() * 100).toInt(), true)
    }

    /**
     * Uses the same 0 to 2.5 bounds and ×100 scaling as register 111, so the largest value written
     * is 250.
     */
    private fun onRegister112ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s13, 0, 2.5)) {
            return
        }
        runNormalRemoteWrite06(112, Math.round(binding.s13.text.toString().toDouble() * 100).toInt(), true)
    }

    /**
     * The value is truncated rather than rounded, so "55.9" writes 55; the range check before it
     * keeps the value within 0 to 100.
     */
    private fun onRegister110ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s9, 0, 100)) {
            return
        }
        runNormalRemoteWrite06(110, binding.s9.text.toString().toDouble().toInt(), true)
    }

    private fun onRegister116ButtonClick(view: View) {
        runNormalRemoteWrite06(116, binding.thirdSpinner.selectedItemPosition, true)
    }

    private fun onRegister117ButtonClick(view: View) {
        runNormalRemoteWrite06(117, binding.fourthSpinner.selectedItemPosition, true)
    }

    /**
     * Register 55 is written unscaled and truncated, so "999.7" passes the 0 to 1000 check and
     * writes 999.
     */
    private fun onRegister55ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s4, 0, 1000)) {
            return
        }
        runNormalRemoteWrite06(55, binding.s4.text.toString().toDouble().toInt(), true)
    }

    /**
     * Same truncation as register 110, within 0 to 100.
     */
    private fun onRegister114ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s8, 0, 100)) {
            return
        }
        runNormalRemoteWrite06(114, binding.s8.text.toString().toDouble().toInt(), true)
    }

    /**
     * Writes the value ×100, rounded, so the 65.5 maximum is sent as 6550 and 48.5 as 4850;
     * registers 98 and 99 below use the same rule.
     */
    private fun onRegister97ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s5, 0, 65.5)) {
            return
        }
        runNormalRemoteWrite06(97, Math.round(binding.s5.text.toString().toDouble() * 100).toInt(), true)
    }

    private fun onRegister98ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s6, 0, 65.5)) {
            return
        }
        runNormalRemoteWrite06(98, Math.round(binding.s6.text.toString().toDouble() * 100).toInt(), true)
    }

    private fun onRegister99ButtonClick(view: View) {
        if (!inputMinMaxIsCorrect(binding.s7, 0, 65.5)) {
            return
        }
        runNormalRemoteWrite06(99, Math.round(binding.s7.text.toString().toDouble() * 100).toInt(), true)
    }
}
