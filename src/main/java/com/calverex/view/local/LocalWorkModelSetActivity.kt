/*
 * Screen for reading and changing an inverter's work-mode registers over a local TCP link.
 * getLocalDevice sends three read requests through the shared tcpManager, checks reply lengths and
 * one checksum, and passes each reply to a parser on the UI thread that fills the input, spinners
 * and time labels. Apply buttons turn widget values into single-register writes through
 * runNormalRemoteWrite06, which hands each one to a WriteParamTask. Saves that touch several
 * registers space their writes one second apart, and only the last write asks for a result toast.
 * onDestroy clears pending handler work and closes the TCP link.
 */
package com.calverex.view.local

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityWorkmodelSetBinding
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager
import com.calverex.tool.Tools
import com.calverex.view.BaseFragmentActivity
import com.calverex.view.root.fragment.bean.SetParamsBean
import com.calverex.view.root.fragment.bean.SetParamsBeanRow
import com.calverex.view.setpass.WriteParamTask
import app.http.LoadingCallback
import model.RegisterWriteRequest
import packet.PacketEncoder
import frame.RegisterRangeRequest
import util.StringUtils
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import util.ColorResolver
import util.DateFormatCache
import loading.LoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

class LocalWorkModelSetActivity : BaseFragmentActivity() {

    private var inverterId: String? = null

    /**
     * Starts as the intent extra and is replaced by ten characters of the register-0 reply, but
     * only when that reply's checksum matches.
     */
    private var inverterSn: String? = null

    /**
     * Sent as the only field of the getDeviceParams request body.
     */
    private var inverterName: String? = null

    /**
     * Bound to the main looper; all its pending callbacks are dropped in onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Reset to 0 by both setFail and setSuccess.
     */
    var count = 0
    /**
     * Removed from mHandler by setFail and setSuccess when it is not null.
     */
    private var mRunnable: Runnable? = null
    private var dialog: LoadingDialog? = null

    lateinit var binding: ActivityWorkmodelSetBinding

    /**
     * One shared instance is used for every read and is passed to each WriteParamTask, so closing
     * it in onDestroy ends all TCP traffic for this screen.
     */
    private val tcpManager = TcpManager.getInstance()
    private var readData = false

    /**
     * Stamped on every read request and passed to every write task.
     */
    private var datalogSn: String = ""

    companion object {
        // The handlers and tasks the LocalWorkModel* routers and LocalDateCallbackListener call.
        @JvmStatic
        fun onInitEventTimeForBattDisChargeClick0(activity: LocalWorkModelSetActivity, view: View) {
            activity.closeActivity(view)
        }

        @JvmStatic
        fun onInitEventMeterClick1(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyPowerExportLimit(view)
        }

        @JvmStatic
        fun onInitEventMeterClick2(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyMidMeterEnable(view)
        }

        @JvmStatic
        fun onInitEventTimeForBattDisChargeClick2(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyBatDischargeModel(view)
        }

        @JvmStatic
        fun onInitEventTimeForChargeClick0(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyChargingPeriodEnable(view)
        }

        @JvmStatic
        fun onInitEventMeterClick5(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyDischargePeriodEnable(view)
        }

        @JvmStatic
        fun onInitEventTimeForBattDisChargeClick6(activity: LocalWorkModelSetActivity, view: View) {
            activity.applyUpsSetup(view)
        }

        @JvmStatic
        fun onInitEventTimeForChargeClick7(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick7(view)
        }

        @JvmStatic
        fun onInitEventTimeForChargeClick8(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick8(view)
        }

        @JvmStatic
        fun onInitEventMeterClick9(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick9(view)
        }

        @JvmStatic
        fun onInitEventMeterClick10(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick10(view)
        }

        @JvmStatic
        fun onInitEventMeterClick11(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick11(view)
        }

        @JvmStatic
        fun onInitEventMeterClick12(activity: LocalWorkModelSetActivity, view: View) {
            activity.openTimePickerClick12(view)
        }

        @JvmStatic
        fun clickLocalBtnToEnterCurrentTask(activity: LocalWorkModelSetActivity) {
            activity.showLoadingDialog()
        }

        @JvmStatic
        fun requestDataTask(activity: LocalWorkModelSetActivity) {
            activity.startDataRead()
        }

        @JvmStatic
        fun showExitRemoteDialogTask(activity: LocalWorkModelSetActivity) {
            activity.dismissLoadingDialog()
        }

        @JvmStatic
        fun cueryRegisterCountTask(result: String, activity: LocalWorkModelSetActivity) {
            activity.showRegistersFromResult(result)
        }

        @JvmStatic
        fun cueryRegister327Task(result: String, activity: LocalWorkModelSetActivity) {
            activity.showUpsSetupFromResult(result)
        }

        /**
         * The clicked view must be a TextView. The time is written as zero-padded 24-hour text,
         * e.g. 8:05 becomes "08:05", which removecolon later turns into 805.
         */
        @JvmStatic
        fun setTimeTextFromPicker(view: View, date: Date, v: View?) {
            val tv = view as TextView
            tv.text = DateFormatCache.format(date.time, "HH:mm")
        }
    }

    /**
     * Every view update is posted with runOnUiThread, so this can be called from a worker thread.
     * The three replies are read one after another before any of them is checked.
     */
    fun getLocalDevice() {
        runOnUiThread(LocalWorkModelRunnable(this, 0))

        // If initialize returns false, no request is sent and only the final runnable runs.
        if (tcpManager.initialize()) {
            val b01 = RegisterRangeRequest(0).apply {
                deviceSn = datalogSn
            }
            val g01 = PacketEncoder(TCP_PROTOCOL._01).also { it.setPayload(b01) }
            val result = tcpManager.sendCommand("read_03", g01)

            // The second and third requests each cover 60 registers, starting at 60 and at 120.
            val b03 = RegisterRangeRequest(60, 60).apply {
                deviceSn = datalogSn
            }
            val g03 = PacketEncoder(TCP_PROTOCOL._01).also { it.setPayload(b03) }
            val result2 = tcpManager.sendCommand("read_03", g03)


            val b04 = RegisterRangeRequest(120, 60).apply {
                deviceSn = datalogSn
            }
            val g04 = PacketEncoder(TCP_PROTOCOL._01).also { it.setPayload(b04) }
            val result3 = tcpManager.sendCommand("read_03", g04)
            LogUtils.d("result3=$result3")
            println("ACME - sendRead03Command key = read_03, result = $result")
            LogUtils.d("result2=$result2")
            LogUtils.d("result=$result")
            // The block starting at register 0 is used only when it is longer than 163 characters.
            // If it is short, the charging times are not shown either, even when the second block
            // arrived.
            if (!StringUtils.isEmpty(result) && result.length > 163) {
                // checksum bytes may arrive in either byte order
                val crc = result[162].code * 256 + result[163].code;
                val crc2 = result[163].code * 256 + result[162].code;
                // The checksum covers characters 26 to 161, which is 136 characters between the
                // header and the two checksum characters.
                val dataRaw = result.substring(26, 162)
                val calculatedCrc = StringUtils.checksum(dataRaw)
                if (calculatedCrc == crc || calculatedCrc == crc2) {
                    // When neither byte order matches, inverterSn keeps its previous value and the
                    // parsing below still goes ahead.
                    runOnUiThread { updateInverterSnFromResult(result) }
                }

                // The checksum does not gate the block-0 parse in showView or the charging times.
                // Only the length of each reply does.
                if (!StringUtils.isEmpty(result2) && result2.length > 161) {
                    runOnUiThread { showChargingTimesFromResult(result2) }
                    showView(result)
                }

            }
            // Handled whether or not the first reply was usable; its threshold is 160 characters
            // rather than 163.
            if (!StringUtils.isEmpty(result3) && result3.length > 160) {
                val objectRef = result3
                runOnUiThread(LocalWorkModelTaskRunnable(objectRef, this, 1))
            }


        }

        // Runs whether or not initialize succeeded, so it closes out every call.
        runOnUiThread(LocalWorkModelRunnable(this, 2))
    }

    fun showView(result: String) {
        runOnUiThread(LocalWorkModelTaskRunnable(result, this, 0))
    }


    /**
     * Wires each widget to a listener object carrying this activity and an index. Those objects
     * reach the private handlers only through the companion functions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkmodelSetBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        inverterSn = intent?.getStringExtra("inverterSn").toString()
        datalogSn = intent?.getStringExtra("datalogSn").toString()
        binding.modeImage.setOnClickListener(LocalWorkModelActionClickListener(this, 0))

        binding.modeButton1.setOnClickListener(LocalWorkModelMenuClickListener(this, 0))
        binding.modeButton2.setOnClickListener(LocalWorkModelMenuClickListener(this, 2))



        binding.modeButton3.setOnClickListener(LocalWorkModelActionClickListener(this, 1))

        // Position 0 greys out and disables the charging start and end labels, so they cannot be
        // tapped. applyChargingPeriodEnable then skips writing their times.
        binding.spinner3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as TextView?)?.setTextColor(Color.BLACK)
                (view as TextView?)?.setTextSize(12f)
                if (position == 0) {
                    binding.label1.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label1.isEnabled = false
                    binding.label2.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label2.isEnabled = false
                } else {
                    binding.label1.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label1.isEnabled = true
                    binding.label2.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label2.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        binding.modeButton4.setOnClickListener(LocalWorkModelClickListener(this, 0))


        // Same rule as spinner3, for the four discharge time labels label3 to label6.
        binding.spinner4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as TextView?)?.setTextColor(Color.BLACK)
                (view as TextView?)?.setTextSize(12f)
                if (position == 0) {
                    binding.label3.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label3.isEnabled = false
                    binding.label4.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label4.isEnabled = false
                    binding.label5.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label5.isEnabled = false
                    binding.label6.setTextColor(ColorResolver.getColor(R.color.gray))
                    binding.label6.isEnabled = false
                } else {
                    binding.label3.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label3.isEnabled = true
                    binding.label4.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label4.isEnabled = true
                    binding.label5.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label5.isEnabled = true
                    binding.label6.setTextColor(ColorResolver.getColor(R.color.dark_gray))
                    binding.label6.isEnabled = true
                }


            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        binding.modeButton5.setOnClickListener(LocalWorkModelToggleClickListener(this, 0))



        binding.modeButton6.setOnClickListener(LocalWorkModelActionClickListener(this, 2))

        binding.label1.setOnClickListener(LocalWorkModelClickListener(this, 1))


        binding.label2.setOnClickListener(LocalWorkModelClickListener(this, 2))
        binding.label3.setOnClickListener(LocalWorkModelToggleClickListener(this, 1))
        binding.label4.setOnClickListener(LocalWorkModelMenuClickListener(this, 1))
        binding.label5.setOnClickListener(LocalWorkModelToggleClickListener(this, 2))
        binding.label6.setOnClickListener(LocalWorkModelMenuClickListener(this, 3))


        Thread(LocalWorkModelRunnable(this, 1)).start()
    }


    /**
     * Opens a picker for the tapped label. The chosen time comes back through
     * LocalDateCallbackListener bound to that same view.
     */
    fun time(view: View) {

        val options = PickerOptions(2)
        options.context = this
        options.timeSelectListener = LocalDateCallbackListener(view, 0)
        // In the picker library's order (year, month, day, hour, minute, second), only the hour
        // and minute wheels are shown.
        options.type = booleanArrayOf(false, false, false, true, true, false)
        options.titleText = getString(R.string.time_picker_title)
        options.subtitleText = getString(R.string.time_picker_title_value)
        options.titleTextSize = 20
        options.cyclic = false
        options.centerLabel = false
        options.titleColor = Color.BLACK
        options.textColorCenter = Color.BLACK
        options.textColorOut = Color.BLACK
        options.dividerColor = Color.BLACK
        options.titleBackgroundColor = 0xFFFFFFFF.toInt()
        options.backgroundColor = 0xFFFFFFFF.toInt()
        options.hourLabel = getString(R.string.time_picker_hour)
        options.minuteLabel = getString(R.string.time_picker_min)
        options.secondLabel = getString(R.string.time_picker_second)
        options.yearLabel = getString(R.string.time_picker_year)
        options.monthLabel = getString(R.string.time_picker_month)
        options.dayLabel = getString(R.string.time_picker_day)

        val pvDate = TimePickerView(options)
        pvDate.show()
    }


    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * The text must parse as a number between 0 and 6000 inclusive before anything is written to
     * register 26.
     */
    private fun applyPowerExportLimit(view: View) {
        if (!inputMinMaxIsCorrect(
                binding.nameInput,
                0,
                6000
            )
        ) return

        // The fraction is dropped, so an entry of "1500.9" writes 1500.
        runNormalRemoteWrite06(26, binding.nameInput.text.toString().toDouble().toInt(), true)
    }

    private fun applyMidMeterEnable(view: View) {
        // The spinner position is written as-is. The readers map any register value above 1 back
        // to position 0.
        runNormalRemoteWrite06(7, binding.spinner1.selectedItemPosition, true)
    }

    private fun openTimePickerClick10(view: View) {
        time(view)
    }

    private fun openTimePickerClick11(view: View) {
        time(view)
    }

    private fun openTimePickerClick12(view: View) {
        time(view)
    }

    /**
     * Sets readData and then runs the whole blocking read on the calling thread.
     */
    private fun startDataRead() {


        readData = true



        getLocalDevice()
    }

    /**
     * Writes the enable flag to register 96 first, then the start and end times to 94 and 95 as
     * HHMM integers, one second apart.
     */
    private fun applyChargingPeriodEnable(view: View) {
        runNormalRemoteWrite06(96, binding.spinner3.selectedItemPosition, false)


        if (binding.label1.isEnabled) {
            // The coroutine is tied to lifecycleScope, so writes not yet sent are dropped if the
            // activity is destroyed partway through.
            lifecycleScope.launch {
                delay(1000)
                runNormalRemoteWrite06(94, removecolon(binding.label1.text.toString()), false)
                delay(1000)
                runNormalRemoteWrite06(95, removecolon(binding.label2.text.toString()), true)
            }

        } else {
            // When the times are disabled, the success toast appears right after the enable write
            // is queued, without waiting for its result.
            Toast.makeText(
                this,
                com.calverex.R.string.control_success,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Writes register 59 with the spinner position. When enabled, it then writes label3 to label6
     * to registers 56, 57, 44 and 45 in that order, with only the last write asking for a toast.
     */
    private fun applyDischargePeriodEnable(view: View) {


        runNormalRemoteWrite06(59, binding.spinner4.selectedItemPosition, false)


        if (binding.label3.isEnabled) {
            lifecycleScope.launch {
                delay(1000)
                runNormalRemoteWrite06(56, removecolon(binding.label3.text.toString()), false);
                delay(1000)
                runNormalRemoteWrite06(57, removecolon(binding.label4.text.toString()), false);
                delay(1000)
                runNormalRemoteWrite06(44, removecolon(binding.label5.text.toString()), false);
                delay(1000)
                runNormalRemoteWrite06(45, removecolon(binding.label6.text.toString()), true);

            }

        } else {
            Toast.makeText(
                this,
                com.calverex.R.string.control_success,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Register 177 gets the spinner5 position, and the write reports its own result.
     */
    private fun applyUpsSetup(view: View) {
        runNormalRemoteWrite06(177, binding.spinner5.selectedItemPosition, true)


    }

    /**
     * Register 27 gets the spinner2 position, and the write reports its own result.
     */
    private fun applyBatDischargeModel(view: View) {
        runNormalRemoteWrite06(27, binding.spinner2.selectedItemPosition, true)

    }


    private fun openTimePickerClick7(view: View) {
        time(view)
    }

    private fun openTimePickerClick8(view: View) {
        time(view)
    }

    private fun openTimePickerClick9(view: View) {
        time(view)
    }

    private fun showLoadingDialog() {
        showLoading()
    }

    private fun dismissLoadingDialog() {
        dismissLoading()
    }


    /**
     * Parses the register-0 reply. Flag registers are clamped so any value above 1 selects
     * position 0; for example, a raw 3 in register 7 shows the first spinner item.
     */
    private fun showRegistersFromResult(result: String) {
        binding.nameInput.setText(Tools.getRegister(result, 26).toString())
        val normalizedValue = Tools.getRegister(result, 7).let { if (it > 1) 0 else it }
        binding.spinner1.setSelection(normalizedValue)

        val batDischargeModelValue = Tools.getRegister(result, 27).let { if (it > 1) 0 else it }
        binding.spinner2.setSelection(batDischargeModelValue)
        val dischargePeriodEnable = Tools.getRegister(result, 59).let { if (it > 1) 0 else it }

        binding.spinner4.setSelection(dischargePeriodEnable)

        // Times are stored as HHMM integers, so 830 is shown as "08:30" and 0 as "00:00".
        binding.label3.text = addColon(Tools.getRegister(result, 56).toString())
        binding.label4.text = addColon(Tools.getRegister(result, 57).toString())
        binding.label5.text = addColon(Tools.getRegister(result, 44).toString())
        binding.label6.text = addColon(Tools.getRegister(result, 45).toString())
    }



    /**
     * Uses getRegister_60 because this reply comes from the block read at register 60. The flag is
     * clamped the same way as in showRegistersFromResult.
     */
    private fun showChargingTimesFromResult(result: String) {
        val chargingPeriodEnable = Tools.getRegister_60(result, 96).let { if (it > 1) 0 else it }
        binding.spinner3.setSelection(chargingPeriodEnable)
        binding.label1.text = addColon(Tools.getRegister_60(result, 94).toString())
        binding.label2.text = addColon(Tools.getRegister_60(result, 95).toString())

    }

    /**
     * Takes index 57 of the third reply, the block read from register 120, and clamps values above
     * 1 to position 0.
     */
    private fun showUpsSetupFromResult(result: String) {
        val register = Tools.getRegister(result, 57)
        LogUtils.d("upsSetup=$register")
        val upsSetup = register.let { if (it > 1) 0 else it }
        binding.spinner5.setSelection(upsSetup)
    }

    private fun updateInverterSnFromResult(resultData: String) {
        // Assumes the reply holds at least 38 characters. getLocalDevice only calls this after
        // checking for more than 163.
        val sn: String = resultData.substring(28, 38)
        inverterSn = sn
    }



    /**
     * Pads an HHMM digit string into "HH:mm": "5" gives "00:05", "45" gives "00:45", "830" gives
     * "08:30" and "1230" gives "12:30". Input longer than four characters keeps only its first
     * four, so "12345" gives "12:34".
     */
    fun addColon(newValue: String): String {

        if (newValue.length == 0) {
            return "00:00"
        }
        if (newValue.length >= 4) {
            return newValue.substring(0, 2) + ":" + newValue.substring(2, 4)
        }
        if (newValue.length == 3) {
            return "0" + newValue.substring(0, 1) + ":" + newValue.substring(1, 3)
        }
        if (newValue.length == 2) {
            return "00:" + newValue.substring(0, 2)
        }
        if (newValue.length == 1) {
            return "00:0" + newValue.substring(0, 1)
        }
        return "00:00"
    }

    /**
     * Loads the same settings from the HTTP service instead of the TCP link. The reply's first row
     * fills the same widgets directly.
     */
    fun getDeviceParams() {

        val map = HashMap<String, String?>()
        map["inverterName"] = inverterName

        val params = JSONObject(map)
        OkGo.post<SetParamsBean?>("https://acme.example:8081/acme/power/up/findInverterSetUp")
            .tag(this)
            .upJson(params)
            .execute(object : LoadingCallback<SetParamsBean?>(this) {

                override fun onSuccess(response: Response<SetParamsBean?>) {
                    val resultBean = response.body()
                    code200(resultBean!!.code) {
                        // A missing or null first row is reported as a failed load and leaves the
                        // fields unchanged.
                        if (resultBean.rows.getOrNull(0) == null) {
                            ToastUtils.showLong(resources.getString(com.calverex.R.string.get_data_failed))
                            return@code200
                        }
                        val rows: SetParamsBeanRow? = resultBean.rows.get(0)

                        // A "W" suffix is added to the limit here, while the TCP path shows the
                        // bare number.
                        binding.nameInput.setText(rows!!.powerExportToGridLimit + "W")

                        // Each value is parsed straight into a spinner position, with no clamping
                        // above 1 as the register parsers apply. Only upsSetup falls back to "0"
                        // when it is null.
                        binding.spinner1.setSelection(Integer.parseInt(rows.eniableMidMeter))
                        binding.spinner2.setSelection(Integer.parseInt(rows.batDischargeModel))
                        binding.spinner3.setSelection(Integer.parseInt(rows.chargingPeriodEnable))
                        binding.spinner4.setSelection(Integer.parseInt(rows.dischargePeriodEnable))
                        binding.spinner5.setSelection(Integer.parseInt(rows.upsSetup ?: "0"))


                        // Times are shown exactly as the server sends them, without addColon.
                        binding.label1.text = (rows.chargingStartTime)
                        binding.label2.text = (rows.chargingEndTime)
                        binding.label3.text = (rows.dischargeStartTimeOne)
                        binding.label4.text = (rows.dischargeEndTimeOne)
                        binding.label5.text = (rows.dischargeStartTimeTwo)
                        binding.label6.text = (rows.dischargeEndTimeTwo)
                    }
                }


            })
    }


    /**
     * Bounds are taken as Any and parsed through their text, so ints or doubles both work. An
     * empty or non-numeric entry counts as out of range; for example, "abc" with bounds 0 and 6000
     * shows the error with " [0, 6000]" and returns false. Both bounds are inclusive.
     */
    fun inputMinMaxIsCorrect(
        editText: EditText,
        min: Any,
        max: Any
    ): Boolean {
        val input = editText.text.toString().toDoubleOrNull()
        val minValue = min.toString().toDouble()
        val maxValue = max.toString().toDouble()
        if (input == null || (input < minValue) || (input > maxValue)) {
            val errorMsg = getString(com.calverex.R.string.control_value_range_error) + " [$min, $max]"
            showLongToast(errorMsg)
            return false
        }
        return true
    }


    /**
     * Clears readData, drops every pending callback on mHandler and closes the shared TCP link.
     */
    override fun onDestroy() {
        super.onDestroy()
        readData = false
        mHandler.removeCallbacksAndMessages(null)
        tcpManager.close()
    }

    /**
     * Builds a single-register write and runs it through a WriteParamTask using the shared TCP
     * link and datalogSn. The toast flag is passed through, so multi-write sequences set it only
     * on their last call.
     */
    fun runNormalRemoteWrite06(register: Int, valueText: Int, toast: Boolean) {
        val register1 = RegisterWriteRequest()
        register1.register = register
        LogUtils.d("valueText:$valueText")
        try {
            register1.value = (valueText)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, R.string.control_value_not_int, Toast.LENGTH_LONG)
                .show()
            return
        }
        WriteParamTask(this, datalogSn, tcpManager, toast).execute(register1);
    }


    /**
     * Reverses addColon: "08:30" gives 830 and "12:30" gives 1230. An empty string or a lone ":"
     * gives 0.
     */
    fun removecolon(string: String): Int {
        var str = string
        str = str.replace(":", "")
        if (str.length == 0) {
            str = "0000";
        }
        var fuge: Int = str.toInt()

        return fuge;
    }


    /**
     * Closes the loading dialog, shows the failure message, cancels mRunnable if it is set and
     * resets count.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(com.calverex.R.string.control_failed)
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable!!);
        count = 0;
    }

    /**
     * Same cleanup as setFail, but shows the success message.
     */
    fun setSuccess() {
        dismissLoading()
        showLongToast(com.calverex.R.string.control_success)
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable!!);
        count = 0;
    }
}
