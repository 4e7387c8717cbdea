/*
 * Shows a settings screen for one inverter. On creation it loads the device's current values into
 * spinners, text fields and check boxes. Each confirm button validates one field, checks that the
 * device is online, shows the loading dialog and posts one command. The command's response carries
 * a timestamp, which getSetState sends back to poll for the outcome; a pending outcome schedules
 * mRunnable on mHandler to retry after one second, for at most ten polls, and setSuccess or
 * setFail end the cycle. Several values travel as integers scaled by 100 or 10 and are divided
 * back for display.
 */
package com.calverex.view.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.ReSpinner
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean

import app.http.JsonCallback
import app.http.LoadingCallback
import util.StringUtils
import loading.LoadingDialog

import java.math.BigDecimal
import java.util.HashMap

import org.json.JSONObject

/**
 * Reads the intent extras inverterId, inverterName and modelReplace in onCreate; modelReplace
 * decides which optional rows of the layout are visible.
 */
class BasicSetActivity : FragmentActivity() {

    // 上个页面传入的inverterId，用于接口请求
    private var inverterId: String? = null
    /**
     * Sent as the lookup key both when loading parameters and when polling for a command's result.
     */
    private var inverterName:String? =null
    /**
     * Keeps "0" until onCreate replaces it with the intent extra; compared against fixed model
     * strings to show or hide rows here and in getDeviceParams.
     */
    private var modelReplace = "0"
    /**
     * Number of retry polls in the current command cycle; mRunnable raises it, and setFail and
     * setSuccess reset it to 0 so the next command gets a fresh budget.
     */
    var count = 0
    /**
     * Built in onCreate before any command can be sent; getSetState only schedules a retry when
     * this is non-null.
     */
    private var mRunnable:Runnable? = null
    /**
     * Bound to the main looper, so mRunnable runs on the UI thread and may touch views and the
     * dialog directly.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set from the msg field of a successful command response and sent with every poll, so polls
     * match the most recent command.
     */
    private var timeStamp:String? =null

    /**
     * Created lazily on the first showLoading call and reused for every later command.
     */
    private var dialog: LoadingDialog? = null
    //展示LoadingDialog
    fun showLoading() {
        // The view is inflated once, together with the dialog, and its tip text is hidden. The
        // dialog can be cancelled by back or by an outside touch, which only hides it; any polling
        // in progress keeps running.
        if (dialog == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
            dialog = LoadingDialog(this, R.style.MyDialogStyle).apply {
                view.findViewById<TextView>(R.id.tipTextView).visibility = View.GONE
                setContentView(view)
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
        // Showing is skipped when the dialog is already up, so repeated commands do not stack
        // dialogs.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }
    //取消LoadingDialog
    fun dismissLoading() {
        // Safe to call when no dialog was ever created or it is already hidden; setFail,
        // setSuccess and onDestroy all rely on this.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Loads the saved parameters for inverterName and fills every input, using the first row of
     * the response only.
     */
    fun getDeviceParams() {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["inverterName"] = inverterName.toString()
        val jsonObject = JSONObject(paramMap)
        OkGo.post<SetParamsBean>("https://inverter-api.example:8081/dn/power/up/findInverterSetUp").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<SetParamsBean>(this) {
                override fun onSuccess(response: Response<SetParamsBean>) {
                    val body = response.body() ?: return
                    code200(body.code) {
                        if (!StringUtils.isEmpty(body.rows)){
                            val data = body.rows[0]

                            // The three first spinners collapse any stored value of 1 or more to
                            // position 1 and anything lower to 0, e.g. batteryType "2" selects 1;
                            // a null batteryType selects 0, while the next two fields must be
                            // present.
                            findViewById<ReSpinner>(R.id.s1).setSelection(if ((data.batteryType?.toInt() ?: 0) >= 1)1 else 0)
                            findViewById<ReSpinner>(R.id.s2).setSelection(if (data.batteryManufacturer!!.toInt() >= 1)1 else 0)
                            findViewById<ReSpinner>(R.id.s3).setSelection(if (data.batteryCommunicationMode!!.toInt() >= 1)1 else 0)
                            findViewById<EditText>(R.id.s4).setText(data.batteryCapacity)
                            findViewById<EditText>(R.id.s5).setText(data.dischargeCutoffVoltage)
                            findViewById<EditText>(R.id.s6).setText(data.chargingCutoffVoltage)
                            findViewById<EditText>(R.id.s7).setText(data.floatingChargeVoltage)
                            findViewById<EditText>(R.id.s8).setText(data.setDischargeCutoffSoc)
                            findViewById<EditText>(R.id.base_charge_soc_et).setText(data.chargeCutoffSoc ?:"90")
                            findViewById<EditText>(R.id.s9).setText(data.setChargingDischarging)
                            // bmsType is used directly as the spinner position, with null giving
                            // position 0.
                            findViewById<ReSpinner>(R.id.s10).setSelection(data.bmsType?.toInt()?:0)

                            // Overwrites the raw text set just above with the stored value divided
                            // by 100, e.g. "5400" becomes 54 and "5450" becomes 54.5; division by
                            // 100 always ends, so BigDecimal.divide without a scale cannot fail
                            // here.
                            data.dischargeCutoffVoltage?.let { BigDecimal(it) }!!.divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.s5).setText(it.toString()) }
                            data.chargingCutoffVoltage?.let { BigDecimal(it) }!!.divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.s6).setText(it.toString()) }
                            data.floatingChargeVoltage?.let { BigDecimal(it) }!!.divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.s7).setText(it.toString()) }

                            data.batteryConstant?.let{ BigDecimal(it) }!!.divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.base_hengya_et).setText(it.toString()) }
                            // Charging and discharging values are also stored times 100, e.g. 150
                            // is shown as 1.5, matching the toScaledInt(100) used when sending
                            // them.
                            BigDecimal.valueOf(data.batteryCharging.toLong()).divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.s12).setText(it.toString()) }
                            BigDecimal.valueOf(data.batteryDischarge.toLong()).divide(BigDecimal.valueOf(100))
                                .let { findViewById<EditText>(R.id.s13).setText(it.toString()) }

                            // The extra block only appears for model "0008"; its voltages are
                            // stored times 10, e.g. 2300 is shown as 230, and the delay is shown
                            // unscaled.
                            if (modelReplace == "0008") {
                                findViewById<LinearLayout>(R.id.base_gh5k_all).visibility = View.VISIBLE
                                findViewById<ReSpinner>(R.id.base_gh5k_set1_spinner).setSelection(data.activateEnergyStorage)
                                BigDecimal.valueOf(data.disChargeLowVoltage.toLong()).divide(BigDecimal.valueOf(10))
                                    .let { findViewById<EditText>(R.id.base_gh5k_set2_edit).setText(it.toString()) }
                                BigDecimal.valueOf(data.disChargeReturn.toLong()).divide(BigDecimal.valueOf(10))
                                    .let { findViewById<EditText>(R.id.base_gh5k_set3_edit).setText(it.toString()) }
                                BigDecimal.valueOf(data.chargingVoltage.toLong()).divide(BigDecimal.valueOf(10))
                                    .let { findViewById<EditText>(R.id.base_gh5k_set4_edit).setText(it.toString()) }
                                BigDecimal.valueOf(data.disChargeDelay.toLong()).divide(BigDecimal.valueOf(1))
                                    .let { findViewById<EditText>(R.id.base_gh5k_set5_edit).setText(it.toString()) }
                            }else{
                                findViewById<LinearLayout>(R.id.base_gh5k_all).visibility = View.GONE
                            }
                            // setPvMode works as a bit set with c1=1, c2=2 and c3=4. Only 3, 5, 6
                            // and 7 update the boxes here. Any other value leaves them
                            // as they were.
                            when(data.setPvMode?.toInt()){
                                3 -> {
                                    findViewById<CheckBox>(R.id.c1).isChecked = true
                                    findViewById<CheckBox>(R.id.c2).isChecked = true
                                    findViewById<CheckBox>(R.id.c3).isChecked = false
                                }
                                5 -> {
                                    findViewById<CheckBox>(R.id.c1).isChecked = true
                                    findViewById<CheckBox>(R.id.c2).isChecked = false
                                    findViewById<CheckBox>(R.id.c3).isChecked = true
                                }
                                6 -> {
                                    findViewById<CheckBox>(R.id.c1).isChecked = false
                                    findViewById<CheckBox>(R.id.c2).isChecked = true
                                    findViewById<CheckBox>(R.id.c3).isChecked = true
                                }
                                7 -> {
                                    findViewById<CheckBox>(R.id.c1).isChecked = true
                                    findViewById<CheckBox>(R.id.c2).isChecked = true
                                    findViewById<CheckBox>(R.id.c3).isChecked = true
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Polls the outcome of the last command. An error, a non-200 code or an empty row list fails
     * at once; state 1 on the first row succeeds; any other state schedules mRunnable one second
     * later.
     */
    fun getSetState(){
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["inverterName"] = inverterName.toString()
        paramMap["timeStamp"] = timeStamp.toString()
        val jsonObject = JSONObject(paramMap)
        OkGo.post<UpdateBean>("https://inverter-api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }

                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200){
                        if (body.rows.isEmpty()){
                            setFail()
                        }else{
                            if (body.rows[0].state == 1){
                                setSuccess()
                            }else{
                                if (mRunnable != null){
                                    mHandler.postDelayed(mRunnable!!,1000)
                                }
                            }
                        }
                    }else{
                        setFail()
                    }
                }

            })
    }

    /**
     * Views must exist before the lookups below, so setContentView comes first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_set)
        Log.d("tag", "进入基础设置页")
        //接受跳转过来传的数据
        inverterId = intent?.getStringExtra("inverterId").toString()
        inverterName = intent?.getStringExtra("inverterName").toString()
        modelReplace = intent.getStringExtra("modelReplace").toString()
        // Models "0006", "0007" and "0009" hide the ll_s9 row, and "0009" also shows the
        // charge-SOC row; every other model hides the hengya row instead.
        if (modelReplace == "0006" || modelReplace == "0007"|| modelReplace == "0009"){
            findViewById<LinearLayout>(R.id.ll_s9).visibility = View.GONE
            if(modelReplace == "0009"){
                findViewById<LinearLayout>(R.id.base_charge_soc_ll).visibility = View.VISIBLE
            }
        }else{
            findViewById<LinearLayout>(R.id.base_hengya_ll).visibility = View.GONE
        }
        Log.d("tag", "inverterId:$inverterId")
        Log.d("tag", "inverterName:$inverterName")

        // 返回
        findViewById<ImageView>(R.id.backImageView).setOnClickListener(BasicSetClickHandler4(this, 0))

        findViewById<Button>(R.id.btn1).setOnClickListener(BasicSetClickHandler1(this, 2))
        findViewById<Button>(R.id.btn2).setOnClickListener(BasicSetClickHandler3(this, 3))
        findViewById<Button>(R.id.btn3).setOnClickListener(BasicSetClickHandler1(this, 3))
        findViewById<Button>(R.id.btn4).setOnClickListener(BasicSetClickHandler4(this, 4))
        findViewById<Button>(R.id.btn5).setOnClickListener(BasicSetClickHandler2(this, 3))
        findViewById<Button>(R.id.btn6).setOnClickListener(BasicSetClickHandler3(this, 4))
        findViewById<Button>(R.id.btn7).setOnClickListener(BasicSetClickHandler1(this, 4))
        findViewById<Button>(R.id.base_hengya_btn).setOnClickListener(BasicSetClickHandler4(this, 5))
        findViewById<Button>(R.id.btn8).setOnClickListener(BasicSetClickHandler2(this, 4))
        findViewById<Button>(R.id.base_charge_soc_btn).setOnClickListener(BasicSetClickHandler2(this, 0))
        findViewById<Button>(R.id.btn9).setOnClickListener(BasicSetClickHandler3(this, 0))
        findViewById<Button>(R.id.btn10).setOnClickListener(BasicSetClickHandler1(this, 0))
        findViewById<Button>(R.id.btn11).setOnClickListener(BasicSetClickHandler4(this, 1))
        findViewById<Button>(R.id.btn12).setOnClickListener(BasicSetClickHandler4(this, 2))
        findViewById<Button>(R.id.btn13).setOnClickListener(BasicSetClickHandler3(this, 1))

        findViewById<Button>(R.id.base_gh5k_set1_btn).setOnClickListener(BasicSetClickHandler1(this, 1))
        findViewById<Button>(R.id.base_gh5k_set2_btn).setOnClickListener(BasicSetClickHandler2(this, 1))
        findViewById<Button>(R.id.base_gh5k_set3_btn).setOnClickListener(BasicSetClickHandler2(this, 2))
        findViewById<Button>(R.id.base_gh5k_set4_btn).setOnClickListener(BasicSetClickHandler3(this, 2))
        findViewById<Button>(R.id.base_gh5k_set5_btn).setOnClickListener(BasicSetClickHandler4(this, 3))

        // 轮询设置结果，最多10次
        mRunnable = Runnable {
            count += 1
            if (count < 10)
                getSetState()
            else {
                setFail()
            }
        }
        // Runs last, after mRunnable and the click listeners are in place.
        getDeviceParams()
    }

    /**
     * Removing every pending callback stops the polling loop from touching a finished activity,
     * and cancelling the tag drops all three kinds of request, since each one is tagged with this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }

    /**
     * Spinner-based commands send the selected position as the message, with no range check.
     */
    private fun onBatteryTypeClick(it: View) {
        isDeviceOline {
            showLoading()
            sendCmd(54, findViewById<ReSpinner>(R.id.s1).selectedItemPosition)
        }
    }

    private fun onBatteryManufacturerClick(it: View) {
        isDeviceOline {
            showLoading()
            sendCmd(116, findViewById<ReSpinner>(R.id.s2).selectedItemPosition)
        }
    }

    private fun onBatteryCommunicationClick(it: View) {
        isDeviceOline {
            showLoading()
            sendCmd(117, findViewById<ReSpinner>(R.id.s3).selectedItemPosition)
        }
    }

    private fun onBatteryCapacityClick(it: View) {
        // The range check runs before the online check, so out-of-range input shows a toast and
        // never reaches the device; the capacity is then sent as the raw text.
        if (!inputMinMaxIsCorrect(findViewById(R.id.s4), 0, 1000)) return
        isDeviceOline {
            showLoading()
            sendCmd(55, findViewById<EditText>(R.id.s4).text.toString())
        }
    }

    private fun onDischargeCutoffClick(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s5), 0, 65.5)) return
        isDeviceOline {
            showLoading()
            // The voltage is sent times 100 as an integer, e.g. 54.5 is sent as 5450, the inverse
            // of the display scaling in getDeviceParams.
            sendCmd(97, findViewById<EditText>(R.id.s5).toScaledInt(100))
        }
    }

    private fun onChargingCutoffClick(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s6), 0, 65.5)) return
        isDeviceOline {
            showLoading()
            sendCmd(98, findViewById<EditText>(R.id.s6).toScaledInt(100))
        }
    }

    private fun onFloatingVoltageClick(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s7), 0, 65.5)) return
        isDeviceOline {
            showLoading()
            sendCmd(99, findViewById<EditText>(R.id.s7).toScaledInt(100))
        }
    }

    private fun onDischargeSocClick(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s8), 0, 100)) return
        isDeviceOline {
            showLoading()
            sendCmd(114, findViewById<EditText>(R.id.s8).text.toString())
        }
    }

    private fun onBmsTypeClick(s10: View) {
        isDeviceOline {
            showLoading()
            sendCmd(109, findViewById<ReSpinner>(R.id.s10).selectedItemPosition)
        }
    }

    /**
     * Rebuilds the bit value from the three boxes: all checked gives 7, c1 and c2 give 3, c1 and
     * c3 give 5, c2 and c3 give 6, and any other mix, such as only c1 or none, sends 0.
     */
    private fun onPvModeClick(it: View) {
        isDeviceOline {
            showLoading()
            val pvMode : Int = if (findViewById<CheckBox>(R.id.c1).isChecked
                && findViewById<CheckBox>(R.id.c2).isChecked
                && findViewById<CheckBox>(R.id.c3).isChecked
            ) {
                7
            } else if (findViewById<CheckBox>(R.id.c1).isChecked
                && findViewById<CheckBox>(R.id.c2).isChecked
                && !findViewById<CheckBox>(R.id.c3).isChecked
            ) {
                3
            } else if (findViewById<CheckBox>(R.id.c1).isChecked
                && !findViewById<CheckBox>(R.id.c2).isChecked
                && findViewById<CheckBox>(R.id.c3).isChecked
            ) {
                5
            } else if (!findViewById<CheckBox>(R.id.c1).isChecked
                && findViewById<CheckBox>(R.id.c2).isChecked
                && findViewById<CheckBox>(R.id.c3).isChecked
            ) {
                6
            } else {
                0
            }
            sendCmd(118,pvMode)
        }
    }

    private fun onS5RangeConfirm(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s9), 0, 100)) return
        isDeviceOline {
            showLoading()
            sendCmd(110, findViewById<EditText>(R.id.s9).text.toString())
        }
    }

    private fun onS12Confirm(it: View) {
        // Accepts 0 to 2.5 inclusive and sends it times 100, so 2.5 becomes 250.
        if (!inputMinMaxIsCorrect(findViewById(R.id.s12), 0, 2.5)) return
        isDeviceOline {
            showLoading()
            sendCmd(111, findViewById<EditText>(R.id.s12).toScaledInt(100))
        }
    }

    private fun onS13Confirm(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.s13), 0, 2.5)) return
        isDeviceOline {
            showLoading()
            sendCmd(112, findViewById<EditText>(R.id.s13).toScaledInt(100))
        }
    }

    // gh5k参数发送
    private fun onGh5kSet1Click(it: View) {
        isDeviceOline {
            showLoading()
            sendCmd(207, findViewById<ReSpinner>(R.id.base_gh5k_set1_spinner).selectedItemPosition)
        }
    }
    private fun onGh5kSet2Click(it: View) {
        // These three gh5k voltages accept 180 to 260 and are sent times 10, e.g. 230.5 becomes
        // 2305, matching the division by 10 when shown.
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_gh5k_set2_edit), 180, 260)) return
        isDeviceOline {
            showLoading()
            sendCmd(208, findViewById<EditText>(R.id.base_gh5k_set2_edit).toScaledInt(10))
        }
    }
    private fun onGh5kSet3Click(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_gh5k_set3_edit), 180, 260)) return
        isDeviceOline {
            showLoading()
            sendCmd(209, findViewById<EditText>(R.id.base_gh5k_set3_edit).toScaledInt(10))
        }
    }
    private fun onGh5kSet4Click(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_gh5k_set4_edit), 180, 260)) return
        isDeviceOline {
            showLoading()
            sendCmd(210, findViewById<EditText>(R.id.base_gh5k_set4_edit).toScaledInt(10))
        }
    }
    private fun onGh5kSet5Click(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_gh5k_set5_edit), 0, 120)) return
        isDeviceOline {
            showLoading()
            // Sends the delay unscaled, dropping any fraction, e.g. 12.9 becomes 12.
            sendCmd(211, findViewById<EditText>(R.id.base_gh5k_set5_edit).toDoubleValue().toInt())
        }
    }

    private fun onHengyaClick(it: View) {
        // Accepts up to 57.5 and sends the value times 100, e.g. 57.5 becomes 5750.
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_hengya_et), 0, 57.5)) return
        isDeviceOline {
            showLoading()
            sendCmd(208, findViewById<EditText>(R.id.base_hengya_et).toScaledInt(100))
        }
    }

    private fun onChargeSocClick(it: View) {
        if (!inputMinMaxIsCorrect(findViewById(R.id.base_charge_soc_et), 0, 100)) return
        isDeviceOline {
            showLoading()
            // Like the other SOC fields, the text is sent exactly as typed once it passes the 0 to
            // 100 check, so "50.0" goes out unchanged.
            sendCmd(160, findViewById<EditText>(R.id.base_charge_soc_et).text.toString())
        }
    }

    /**
     * Ends a command cycle: hides the dialog, removes any queued retry and resets count so the
     * next command again gets ten polls.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(this,R.string.setFail)

        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
    }

    /**
     * Same cleanup as setFail, with the success message; either call ends the current cycle.
     */
    fun setSuccess() {
        dismissLoading()
        showLongToast(this, R.string.setSuccess)
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
    }

    /**
     * 发送cmd
     * @param type 指令类型
     * @param msg 指令内容
     */
    fun sendCmd(type: Any, msg: Any) {
        // Every value is sent as a string, e.g. sendCmd(54, 1) posts type "54" and msg "1"
        // together with inverterId.
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["inverterId"] = inverterId.toString()
        paramMap["type"] = type.toString()
        paramMap["msg"] = msg.toString()
        LogUtils.d("tag", "msg:$msg")
        val jsonObject = JSONObject(paramMap)
        OkGo.post<LogBean>("https://inverter-api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(this) {
                override fun onSuccess(response: Response<LogBean>) {
                    val body = response.body()
                    LogUtils.d("tag", "code:${body.code}")
                    // A 200 response starts polling with the returned msg as the timestamp; any
                    // other code or a request error ends the cycle through setFail.
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }

                override fun onError(response: Response<LogBean>?) {
                    super.onError(response)
                    setFail()
                }
            })
    }
    // 输入框内容转为Double
    private fun EditText.toDoubleValue(): Double {
        // Throws on text that is not a number; every caller checks the field with
        // inputMinMaxIsCorrect first.
        return this.text.toString().toDouble()
    }

    // 输入值按scale放大后截断为Int
    private fun EditText.toScaledInt(scale: Long): Int {
        // BigDecimal.valueOf uses the decimal text of the double, so 1.15 times 100 gives exactly
        // 115 instead of a value just under it; toInt then drops any remaining fraction, e.g.
        // 54.355 gives 5435.
        return BigDecimal.valueOf(this.toDoubleValue()).multiply(BigDecimal.valueOf(scale)).toInt()
    }

    // 检查输入是否在[min, max]范围内
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        val value = editText.text.toString().toDoubleOrNull()
        if (value == null || value < min.toString().toDouble() || value > max.toString().toDouble()) {
            showLongToast(this,getString(R.string.inputRangeError) + " [$min, $max]")
            return false
        }
        return true
    }

    fun isDeviceOline(online: () -> Unit) {
        // Status "0" runs the action and "2" shows a network-error toast; any other status does
        // nothing, so the click has no visible effect.
        when(DDetailsFragment.onlineStatusD){
            "0"-> online()
            "2"-> ToastUtils.showLong(resources.getString(R.string.network_error))
        }
    }

    /** Click bodies BasicSetClickHandler1..4 dispatch to. */
    companion object {
        @JvmStatic
        fun onBmsTypeClick(activity: BasicSetActivity, view: View) = activity.onBmsTypeClick(view)

        @JvmStatic
        fun onGh5kSet1Click(activity: BasicSetActivity, view: View) = activity.onGh5kSet1Click(view)

        @JvmStatic
        fun onBatteryTypeClick(activity: BasicSetActivity, view: View) = activity.onBatteryTypeClick(view)

        @JvmStatic
        fun onBatteryCommunicationClick(activity: BasicSetActivity, view: View) = activity.onBatteryCommunicationClick(view)

        @JvmStatic
        fun onFloatingVoltageClick(activity: BasicSetActivity, view: View) = activity.onFloatingVoltageClick(view)

        @JvmStatic
        fun onChargeSocClick(activity: BasicSetActivity, view: View) = activity.onChargeSocClick(view)

        @JvmStatic
        fun onGh5kSet2Click(activity: BasicSetActivity, view: View) = activity.onGh5kSet2Click(view)

        @JvmStatic
        fun onGh5kSet3Click(activity: BasicSetActivity, view: View) = activity.onGh5kSet3Click(view)

        @JvmStatic
        fun onDischargeCutoffClick(activity: BasicSetActivity, view: View) = activity.onDischargeCutoffClick(view)

        @JvmStatic
        fun onDischargeSocClick(activity: BasicSetActivity, view: View) = activity.onDischargeSocClick(view)

        @JvmStatic
        fun onS5RangeConfirm(activity: BasicSetActivity, view: View) = activity.onS5RangeConfirm(view)

        @JvmStatic
        fun onS13Confirm(activity: BasicSetActivity, view: View) = activity.onS13Confirm(view)

        @JvmStatic
        fun onGh5kSet4Click(activity: BasicSetActivity, view: View) = activity.onGh5kSet4Click(view)

        @JvmStatic
        fun onBatteryManufacturerClick(activity: BasicSetActivity, view: View) = activity.onBatteryManufacturerClick(view)

        @JvmStatic
        fun onChargingCutoffClick(activity: BasicSetActivity, view: View) = activity.onChargingCutoffClick(view)

        @JvmStatic
        fun onBackClick(activity: BasicSetActivity, view: View) {
            // The only entry here that does not forward: it closes the screen, and onDestroy then
            // stops polling and requests.
            activity.finish()
        }

        @JvmStatic
        fun onPvModeClick(activity: BasicSetActivity, view: View) = activity.onPvModeClick(view)

        /**
         * Forwards to onS12Confirm despite its different name.
         */
        @JvmStatic
        fun onSet3FragmentClick(activity: BasicSetActivity, view: View) = activity.onS12Confirm(view)

        @JvmStatic
        fun onGh5kSet5Click(activity: BasicSetActivity, view: View) = activity.onGh5kSet5Click(view)

        @JvmStatic
        fun onBatteryCapacityClick(activity: BasicSetActivity, view: View) = activity.onBatteryCapacityClick(view)

        @JvmStatic
        fun onHengyaClick(activity: BasicSetActivity, view: View) = activity.onHengyaClick(view)
    }
}
