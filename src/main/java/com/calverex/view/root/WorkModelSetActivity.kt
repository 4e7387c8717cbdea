/*
 * Lets a user read and change an inverter's work-mode settings. It shows the panels that fit the
 * model code from the intent, fills them from the server's stored setup, and wires buttons,
 * spinners and time fields to the companion object's handlers. Each save goes through
 * isDeviceOline, showLoading and sendCmd, which posts one command type and value. A successful
 * send stores typeMy and timeStamp and calls getSetState, which polls once a second through
 * mHandler and mRunnable until the record reports state 1, a request fails or count reaches 10.
 * setSuccess and setFail end each cycle.
 */
package com.calverex.view.root

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.dialog.UpdateBeanRow
import com.calverex.ext.ReSpinner
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.view.device.DateCallbackRouter
import java.util.Date
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean
import loading.LoadingDialog
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import util.ColorResolver
import util.DateFormatCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 工作模式
 */
class WorkModelSetActivity : FragmentActivity() {
    /**
     * Built lazily by showLoading and reused for every later command; it stays null until the
     * first save.
     */
    private var dialog: LoadingDialog? = null
    /**
     * Read from the intent in onCreate. A missing extra becomes the text "null" because toString
     * is called on the nullable result. getDeviceParams and getSetState send it as the device key.
     */
    private var inverterName: String? = null
    /**
     * Stored in onCreate, but sendCmd reads the same extra from the intent directly.
     */
    private var inverterId: String? = null
    /**
     * Model code from the intent. The codes "0006", "0007" and "0009" switch on the s7 and s8
     * panels, and "0009" also swaps the charge and discharge sections for the PV section. The same
     * check is made in onCreate and when filling values.
     */
    var modelReplace = "0"
    /**
     * Bound to the main looper, so mRunnable and the view changes it leads to run on the main
     * thread. onDestroy clears every message on it.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set once in onCreate. Each run adds one to count and then either gives up through setFail at
     * 10 or asks getSetState for the record again.
     */
    private var mRunnable: Runnable? = null
    /**
     * Retries in the current poll cycle, reset to 0 by setSuccess and setFail. Example: sendCmd
     * makes the first poll directly, runs 1 to 9 poll again, and run 10 calls setFail, so a
     * command that stays pending fails about ten seconds after the first pending answer.
     */
    var count = 0
    /**
     * Command type of the last send that returned code 200. getSetState reads it to skip polling
     * for the time-slot types.
     */
    private var typeMy : String? = null
    /**
     * The msg text returned by the last successful send. getSetState posts it as timeStamp in the
     * record query.
     */
    private var timeStamp : String? = null
    /**
     * Creates the dialog only once, hides its tip text, and lets back or an outside touch cancel
     * it. A cancelled dialog does not stop polling, which still ends in setSuccess or setFail.
     * Nothing happens when the dialog is already visible, so repeated saves do not stack dialogs.
     */
    fun showLoading() {
        if (dialog == null) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.dialog_loading,
                null
            )
            val loadingDialog = LoadingDialog(this, R.style.MyDialogStyle)
            val tipView = view.findViewById<TextView>(R.id.tipTextView)
            tipView.visibility = View.GONE
            loadingDialog.setContentView(view)
            loadingDialog.setCancelable(true)
            loadingDialog.setCanceledOnTouchOutside(true)
            dialog = loadingDialog;
        }
        if (null != dialog && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }


    //选择时间
    fun time(view: View) {
        // Opens a picker for the tapped view, with black text on white and localized unit labels,
        // and hands the pick to a DateCallbackRouter built for that view. The time fields hold
        // HH:mm text, which removecolon later turns into a number.
        val listener = DateCallbackRouter(view, 2)
        TimePickerView(
            PickerOptions(2).apply {
                this@apply.context = this@WorkModelSetActivity
                this@apply.timeSelectListener = listener
                // The flags follow year, month, day, hour, minute, second, so only the hour and
                // minute wheels are shown.
                type = booleanArrayOf(
                    false,
                    false,
                    false,
                    true,
                    true,
                    false
                )
                titleText = getString(R.string.txt_title_select_time)
                subtitleText = getString(R.string.txt_subtitle_select_time)
                itemsVisibleCount = 20
                cyclic = false
                centerLabel = false

                textColorOut = Color.BLACK
                textColorCenter = Color.BLACK
                dividerColor = Color.BLACK
                submitColor = Color.BLACK
                titleBackgroundColor = Color.WHITE
                backgroundColor = Color.WHITE

                //选择器的单位
                val year: String = getString(R.string.blwy_y)
                val month = getString(R.string.blwy_m)
                val day = getString(R.string.blwy_d)
                val hour = getString(R.string.blwy_h)
                val minute = getString(R.string.blwy_i)
                val second = getString(R.string.blwy_s)
                //设置不同的自定义单位
                yearLabel = year
                monthLabel = month
                dayLabel = day
                hourLabel = hour
                minuteLabel = minute
                secondLabel = second

            }
        ).show()
    }

    /**
     * Hides the dialog only when it exists and is showing, so setSuccess, setFail and onDestroy
     * can call it without their own checks.
     */
    fun dismissLoading() {
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_model_set)
        val save_btn = findViewById<Button>(R.id.save_btn)
        val s66 = findViewById<Spinner>(R.id.s1_spinner)
        // toString on a nullable extra never yields null. An absent value becomes the text "null"
        // and is sent that way.
        inverterId = intent?.getStringExtra("inverterId").toString()
        inverterName = intent?.getStringExtra("inverterName").toString()
        //工作参数
        modelReplace = intent?.getStringExtra("modelReplace").toString()
        // For these three models the s7, s8 and second charge-time rows are shown and ll_s1 is
        // hidden.
        if (modelReplace == "0006" || modelReplace == "0007"||modelReplace == "0009") {
            findViewById<LinearLayout>(R.id.ll_s1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_s7).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_s8).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_s4_time).visibility = View.VISIBLE
            // For "0009" every charge and discharge row, including the charge time row just shown,
            // is hidden again and only the PV row stays.
            if(modelReplace == "0009"){
                findViewById<LinearLayout>(R.id.act_charge_ll).visibility=View.GONE
                findViewById<LinearLayout>(R.id.act_charge_time_ll).visibility=View.GONE
                findViewById<LinearLayout>(R.id.act_discharge_ll).visibility=View.GONE
                findViewById<LinearLayout>(R.id.act_discharge_time1_ll).visibility=View.GONE
                findViewById<LinearLayout>(R.id.act_discharge_time2_ll).visibility=View.GONE
                findViewById<LinearLayout>(R.id.act_pv_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_s4_time).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.act_charge_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.act_charge_time_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.act_discharge_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.act_discharge_time1_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.act_discharge_time2_ll).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.act_pv_ll).visibility=View.GONE
            }
        } else {
            // For every other model only ll_s1 is shown, and the s7, s8 and time rows are hidden.
            findViewById<LinearLayout>(R.id.ll_s1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_s7).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_s8).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_s4_time).visibility = View.GONE
        }


        // Each listener gets this activity and an index. The same class appears with different
        // indexes on different controls, so the pair, not the class alone, identifies the action.
        findViewById<Button>(R.id.btn1).setOnClickListener(WorkModelSetExtraClickListener(this, 2))


        findViewById<Button>(R.id.btn2).setOnClickListener(WorkModelSetOtherClickListener(this, 2))

        findViewById<Button>(R.id.btn3).setOnClickListener(WorkModelSetClickListener(this, 3))
        //光伏
        findViewById<Button>(R.id.act_pv_btn).setOnClickListener(WorkModelSetAltClickListener(this, 2))

        //充电模式
        findViewById<ReSpinner>(R.id.s4).setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Index 0 of the charge-mode spinner disables the four charge time fields s4_1 to s4_4
            // and greys them with black_3. Any other index enables them in black_7F.
            // sendChargeMode sends the time slots only when s4_1 is enabled, so this choice also
            // decides whether they are sent.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val tv = view as TextView
                tv.setTextColor(Color.BLACK)
                tv.textSize = 12f
                if (i == 0) {
                    //关闭，时间设置不可用
                    findViewById<TextView>(R.id.s4_1).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s4_1).setEnabled(false)
                    findViewById<TextView>(R.id.s4_2).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s4_2).setEnabled(false)
                    findViewById<TextView>(R.id.s4_3).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s4_3).setEnabled(false)
                    findViewById<TextView>(R.id.s4_4).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s4_4).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.s4_1).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s4_1).setEnabled(true)
                    findViewById<TextView>(R.id.s4_2).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s4_2).setEnabled(true)
                    findViewById<TextView>(R.id.s4_3).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s4_3).setEnabled(true)
                    findViewById<TextView>(R.id.s4_4).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s4_4).setEnabled(true)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })

        findViewById<Button>(R.id.btn4).setOnClickListener(WorkModelSetExtraClickListener(this, 3))

        //放电时段
        findViewById<ReSpinner>(R.id.s5).setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            // Same scheme for the discharge spinner and s5_1 to s5_4, which sendDischargeMode
            // checks through s5_1. Here the selected item's text uses black_7F rather than black.
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                val tv = view as TextView
                tv.setTextColor(ColorResolver.resolve(R.color.black_7F))
                tv.textSize = 12f
                if (i == 0) {
                    findViewById<TextView>(R.id.s5_1).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s5_1).setEnabled(false)
                    findViewById<TextView>(R.id.s5_2).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s5_2).setEnabled(false)
                    findViewById<TextView>(R.id.s5_3).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s5_3).setEnabled(false)
                    findViewById<TextView>(R.id.s5_4).setTextColor(
                        ColorResolver.resolve(R.color.black_3)
                    )
                    findViewById<TextView>(R.id.s5_4).setEnabled(false)
                } else {
                    findViewById<TextView>(R.id.s5_1).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s5_1).setEnabled(true)
                    findViewById<TextView>(R.id.s5_2).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s5_2).setEnabled(true)
                    findViewById<TextView>(R.id.s5_3).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s5_3).setEnabled(true)
                    findViewById<TextView>(R.id.s5_4).setTextColor(
                        ColorResolver.resolve(R.color.black_7F)
                    )
                    findViewById<TextView>(R.id.s5_4).setEnabled(true)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })

        findViewById<Button>(R.id.btn5).setOnClickListener(WorkModelSetOtherClickListener(this, 3))

        // Sends the position of s1_spinner as command 177. Nothing is sent unless the device
        // status is "0".
        save_btn.setOnClickListener { // 调用发送数据
            Log.i("tag", "s66:" + s66.selectedItemPosition)
            isDeviceOline {
                showLoading()
                sendCmd(177, s66.selectedItemPosition)
            }
        }


        findViewById<Button>(R.id.btn7).setOnClickListener(WorkModelSetAltClickListener(this, 3)) //反逆流控制模式

        findViewById<Button>(R.id.btn8).setOnClickListener(WorkModelSetExtraClickListener(this, 4)) //发电机模式


        findViewById<TextView>(R.id.s4_1).setOnClickListener(WorkModelSetAltClickListener(this, 0))
        findViewById<TextView>(R.id.s4_2).setOnClickListener(WorkModelSetExtraClickListener(this, 0))
        findViewById<TextView>(R.id.s4_3).setOnClickListener(WorkModelSetOtherClickListener(this, 0))
        findViewById<TextView>(R.id.s4_4).setOnClickListener(WorkModelSetClickListener(this, 1))
        findViewById<TextView>(R.id.s5_1).setOnClickListener(WorkModelSetAltClickListener(this, 1))
        findViewById<TextView>(R.id.s5_2).setOnClickListener(WorkModelSetExtraClickListener(this, 1))
        findViewById<TextView>(R.id.s5_3).setOnClickListener(WorkModelSetOtherClickListener(this, 1))
        findViewById<TextView>(R.id.s5_4).setOnClickListener(WorkModelSetClickListener(this, 2))

        //返回
        findViewById<ImageView>(R.id.backImageView).setOnClickListener(WorkModelSetClickListener(this, 0))
        // Posted only from getSetState while the record is not yet at state 1, and run on the main
        // thread through mHandler.
        mRunnable = Runnable {
            count++
            if(count >= 10) {//请求次数
                setFail()
            } else {
                getSetState()
            }
        }
        // Until this reply arrives, the spinners keep their default positions, and a save would
        // send those.
        getDeviceParams()
    }

    /**
     * Posts the device name and fills the controls from the first row of the reply through a
     * LoadingCallback tied to this activity. An empty list or a null first row gives a toast and
     * leaves the controls unchanged. Spinner positions are taken straight from the stored values,
     * so a stored 1 selects the second entry.
     */
    fun getDeviceParams(){
        val obj = HashMap<String, String>()
        obj["inverterName"] = inverterName.toString() //设备编号
        obj["chargingStartTime"]
        val params = JSONObject(obj as Map<String, String>)
        OkGo.post<SetParamsBean>("https://server.example:8081/dn/power/up/findInverterSetUp")
            .tag(this)
            .upJson(params)
            .execute(object : LoadingCallback<SetParamsBean>(this)  {
                override fun onSuccess(response: Response<SetParamsBean>) {
                    // The body is handed to code200 together with the response code.
                    code200(response.body().code) {
                        val bean = response.body()
                        if (bean.rows.isEmpty() || bean.rows[0] == null) {
                            ToastUtils.showLong(resources.getString(R.string.dev_no_parms_data))
                        } else {
                            val row = bean.rows[0];

                            findViewById<EditText>(R.id.s1).setText(
                                row.powerExportToGridLimit
                            )
                            findViewById<ReSpinner>(R.id.s2).setSelection(
                                row.eniableMidMeter.toInt()
                            )
                            findViewById<ReSpinner>(R.id.s3).setSelection(
                                row.batDischargeModel.toInt()
                            )
                            findViewById<ReSpinner>(R.id.s4).setSelection(
                                row.chargingPeriodEnable.toInt()
                            )
                            findViewById<ReSpinner>(R.id.s5).setSelection(
                                row.dischargePeriodEnable.toInt()
                            )
                            findViewById<ReSpinner>(R.id.s6).setSelection(
                                row.upsSetup.toInt()
                            )
                            // Register 177 (UPS) is picked and saved in s1_spinner.
                            findViewById<Spinner>(R.id.s1_spinner).setSelection(row.upsSetup.toInt())


                    // The second charging window and the s7/s8 selections are filled only for 0006,
                    // 0007 and 0009.
                    if (modelReplace == "0006" || modelReplace == "0007" || modelReplace == "0009") {
                        findViewById<ReSpinner>(R.id.s7).setSelection(
                            row.antiBackFlowFunction.toInt()
                        )
                        findViewById<ReSpinner>(R.id.s8).setSelection(
                            row.dieselGeneratorEnable
                        )
                        findViewById<TextView>(R.id.s4_3)
                            .setText(row.chargingStartTimeTwo)
                        findViewById<TextView>(R.id.s4_4)
                            .setText(row.chargingEndTimeTwo)
                    }
                    // Only "0009" has the PV stand-alone spinner filled.
                    if(modelReplace=="0009"){
                        findViewById<ReSpinner>(R.id.act_pv_respinner).setSelection(
                            row.pvstandaloneOffGridEnable.toInt()
                        )
                    }
                    // The first charge window and both discharge windows are filled for every
                    // model, even when their rows are hidden.
                    findViewById<TextView>(R.id.s4_1)
                        .setText(row.chargingStartTime)
                    findViewById<TextView>(R.id.s4_2)
                        .setText(row.chargingEndTime)
                    findViewById<TextView>(R.id.s5_1)
                        .setText(row.dischargeStartTimeOne)
                    findViewById<TextView>(R.id.s5_2)
                        .setText(row.dischargeEndTimeOne)
                    findViewById<TextView>(R.id.s5_3)
                        .setText(row.dischargeStartTimeTwo)
                    findViewById<TextView>(R.id.s5_4)
                        .setText(row.dischargeEndTimeTwo)
                        }
                    }
                }
            })
    }

    /**
     * Ends a cycle once the record reports state 1. Removing the pending runnable stops any queued
     * poll, and resetting count gives the next save a full ten tries.
     */
    fun setSuccess() {
        dismissLoading()
        showLongToast(this@WorkModelSetActivity, R.string.sz_succ)
        if (null != mRunnable) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        count=0
    }

    /**
     * Same clean-up as setSuccess but with a failure toast. It is called for an empty record list,
     * a non-200 code, a request error, a failed send, or when count reaches 10.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(this@WorkModelSetActivity, R.string.sz_fail)
        if (null != mRunnable) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        count=0
    }

    /**
     * Returns at once, without starting a poll, when the last sent type is one of the time-slot
     * commands 94, 95, 56, 57, 44 or 45. Otherwise it posts the device name and timeStamp. State 1
     * in the first row ends with setSuccess, and any other state schedules mRunnable after 1000
     * ms.
     */
    fun getSetState() {
        // 查询设备设置指令最近下发时间
        if(("94"==typeMy)||("95"==typeMy)||("56"==typeMy)||("57"==typeMy)||("44"==typeMy)||("45"==typeMy)){
            return
        }
        val obj = HashMap<String, String>()
        obj["inverterName"] = inverterName.toString() //设备编号
        // A null timeStamp is posted as the text "null".
        obj["timeStamp"] = timeStamp.toString() //当前时间戳
        val params = JSONObject(obj as Map<String, String?>)
        OkGo.post<UpdateBean>("https://server.example:8081/dn/power/record/list") //设备最后一次特定指令下发记录
            .tag(this)
            .upJson(params)
            .execute(object : JsonCallback<UpdateBean>() {
                public override fun onSuccess(response: Response<UpdateBean>) {
                    val responseCode = response.body().code
                    if (responseCode == 200) {
                        val rows = response.body().rows
                        // An empty list counts as a failure, not as pending, so no retry follows.
                        if (rows.isEmpty()) {
                            setFail()
                            return
                        }
                        val row = rows[0] as UpdateBeanRow

                        // Example: state 0 posts mRunnable one second later, and that run adds one
                        // to count before polling again.
                        if (row.state == 1) {
                            setSuccess();
                        } else {
                            if (null != mRunnable) {
                                mHandler.postDelayed(mRunnable!!, 1000)
                            }
                        }
                    } else {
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
     * Dropping every handler message stops queued polls, and cancelTag stops requests tagged with
     * this activity, so nothing keeps running for the screen after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }

    // 输入值 最小数字 最大数字
    fun inputMinMaxIsCorrect(editText: EditText,min:Any,max:Any):Boolean {
        // Parses the text as a Double and rejects blank or non-numeric text as well as values
        // outside the inclusive range, naming the range in a toast. Example with 0 and 6000:
        // "6000" passes, while "6000.5" and "abc" fail with "[0, 6000]". min and max are parsed
        // from their toString, so they must be numeric.
        val num: Double? = editText.getText().toString().toDoubleOrNull()
        val min_num: Double = min.toString().toDouble()
        val max_num: Double = max.toString().toDouble()
        if (num == null || num < min_num || num > max_num) {
            showLongToast(
                this@WorkModelSetActivity,
                getString(R.string.txt_input_range) + " [" + min + ", " + max + "]"
            )
            return false

        }
        return true

    }

    // 去除特定符号
    fun removecolon(string: String)  :Int{
        // Strips every colon and parses the rest as an Int. For example, "08:30" gives 830,
        // "23:05" gives 2305, and empty text gives 0 through "0000". Any other non-digit character
        // makes toInt throw NumberFormatException.
        val symbolToRemove1 = ":"
        var cleanedString = string.replace(symbolToRemove1, "")
        if (cleanedString.isEmpty()) {
            cleanedString = "0000"
        }
        val value = cleanedString.toInt()
        return value
    }

    /**
     * 判断设备是否离线
     */
    fun isDeviceOline(online: () -> Unit) {
        // Runs the action only when DDetailsFragment.onlineStatusD is "0". The value "2" shows the
        // dev_under_loading toast, and any other value does nothing, so no dialog or command
        // follows.
        val onlineStatus: String = DDetailsFragment.onlineStatusD
        if (onlineStatus == "0") {
            online()
        } else if (onlineStatus == "2") {
            ToastUtils.showLong(resources.getString(R.string.dev_under_loading))
        }
    }

    /**
     * Posts the inverterId extra from the intent, with type and msg as strings. On code 200 it
     * stores the type and the response msg in typeMy and timeStamp, then calls getSetState; any
     * other code or an error calls setFail. Because typeMy and timeStamp are shared, a later
     * successful send replaces the values an earlier poll reads.
     */
    fun sendCmd(type: Any, msg: Any) {
        val obj = HashMap<String, String>()
        obj["inverterId"] = intent?.getStringExtra("inverterId").toString()//设备id
        obj["type"] = type.toString()           //指令类型
        obj["msg"] = msg.toString()             //指令参数
        val params: JSONObject = JSONObject(obj as Map<String, String?>)
        OkGo
            .post<LogBean>("https://server.example:8081/dn/send/instructions/msg") //下发指令
            .tag(this@WorkModelSetActivity)
            .upJson(params)
            .execute(object : JsonCallback<LogBean>() {
                override fun onSuccess(response: Response<LogBean>) {
                    val bean = response.body()
                    if (bean.code == 200) {
                        typeMy = type.toString()
                        timeStamp = bean.msg
                        Log.i("tag", "$type" + "设置返回的时间：" + bean.msg)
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

    /** Click bodies the WorkModelSet*ClickListener classes dispatch to. */
    companion object {
        /**
         * Writes the picked time into the tapped TextView as HH:mm, the format removecolon
         * expects. Any date part is dropped.
         */
        @JvmStatic
        fun showSelectedTime(view: View, date: Date, clickView: View?) {
            (view as TextView).text = DateFormatCache.formatMillis(date.time, "HH:mm")
        }

        /**
         * Checks s1 against 0 to 6000 and, if it passes and the device is online, sends command 26
         * with the text as typed, such as "1500". On a failed check, return@with leaves without
         * sending.
         */
        @JvmStatic
        fun saveInputPower(activity: WorkModelSetActivity, view: View) = with(activity) {
            if (!inputMinMaxIsCorrect(
                    findViewById<EditText>(R.id.s1),
                    0,
                    6000
                )
            ) {
                return@with
            }
            isDeviceOline {
                showLoading()
                sendCmd(26, findViewById<EditText>(R.id.s1).text.toString())
            }
        }

        /**
         * Sends command 7 with the s2 position. The dialog shown first closes only through
         * setSuccess or setFail.
         */
        @JvmStatic
        fun sendS2Setting(activity: WorkModelSetActivity, view: View) = with(activity) {
            isDeviceOline {
                showLoading()
                sendCmd(7, findViewById<ReSpinner>(R.id.s2).selectedItemPosition)
            }
        }

        /**
         * Sends command 27 with the s3 position, in the same online-check and loading pattern.
         */
        @JvmStatic
        fun sendS3Setting(activity: WorkModelSetActivity, view: View) = with(activity) {
            isDeviceOline {
                showLoading()
                sendCmd(27, findViewById<ReSpinner>(R.id.s3).selectedItemPosition)
            }
        }

        /**
         * Sends command 213 with the PV spinner position. That row is visible only for model
         * "0009".
         */
        @JvmStatic
        fun sendPvMode(activity: WorkModelSetActivity, view: View) = with(activity) {
            isDeviceOline {
                showLoading()
                sendCmd(213, findViewById<ReSpinner>(R.id.act_pv_respinner).selectedItemPosition)
            }
        }

        /**
         * Sends 96 with the s4 position at once. If the time fields are enabled, a lifecycleScope
         * coroutine then sends 94, 95, 206 and 207 with the four times one second apart; for
         * example, s4_1 "02:00" is sent as 200. Leaving the screen cancels the rest of the chain.
         * Each successful send overwrites typeMy, and the types 94 and 95 make getSetState return
         * without polling.
         */
        @JvmStatic
        fun sendChargeMode(activity: WorkModelSetActivity, view: View) = with(activity) {
            isDeviceOline {
                showLoading()
                // 充电模式
                sendCmd(96, findViewById<ReSpinner>(R.id.s4).selectedItemPosition)
                if (findViewById<TextView>(R.id.s4_1).isEnabled()) {
                    lifecycleScope.launch {
                        delay(1000) // 延迟1秒
                        sendCmd(94, removecolon(findViewById<TextView>(R.id.s4_1).text.toString()))
                        delay(1000) // 延迟1秒
                        sendCmd(95, removecolon(findViewById<TextView>(R.id.s4_2).text.toString()))
                        delay(1000)
                        sendCmd(206, removecolon(findViewById<TextView>(R.id.s4_3).text.toString()))
                        delay(1000)
                        sendCmd(207, removecolon(findViewById<TextView>(R.id.s4_4).text.toString()))
                    }
                }
            }
        }

        /**
         * Same pattern with 59 first, then 56, 57, 44 and 45 from s5_1 to s5_4. All four slot
         * types are in getSetState's skip list.
         */
        @JvmStatic
        fun sendDischargeMode(activity: WorkModelSetActivity, view: View) = with(activity) {
            isDeviceOline {
                showLoading()
                // 放电模式
                sendCmd(59, findViewById<ReSpinner>(R.id.s5).selectedItemPosition)
                if (findViewById<TextView>(R.id.s5_1).isEnabled()) {
                    lifecycleScope.launch {
                        delay(1000) // 延迟1秒
                        sendCmd(56, removecolon(findViewById<TextView>(R.id.s5_1).text.toString()))
                        delay(1000) // 延迟1秒
                        sendCmd(57, removecolon(findViewById<TextView>(R.id.s5_2).text.toString()))
                        delay(1000)
                        sendCmd(44, removecolon(findViewById<TextView>(R.id.s5_3).text.toString()))
                        delay(1000)
                        sendCmd(45, removecolon(findViewById<TextView>(R.id.s5_4).text.toString()))
                    }
                }
            }
        }

        /**
         * Logs the s7 position, then sends it as command 212 when the device is online.
         */
        @JvmStatic
        fun sendS7Setting(activity: WorkModelSetActivity, view: View) = with(activity) {
            Log.i("tag", "s7:" + findViewById<ReSpinner>(R.id.s7).selectedItemPosition)
            isDeviceOline {
                showLoading()
                sendCmd(212, findViewById<ReSpinner>(R.id.s7).selectedItemPosition)
            }
        }

        /**
         * Logs the s8 position, then sends it as command 214 when the device is online.
         */
        @JvmStatic
        fun sendS8Setting(activity: WorkModelSetActivity, view: View) = with(activity) {
            Log.i("tag", "s8:" + findViewById<ReSpinner>(R.id.s8).selectedItemPosition)
            isDeviceOline {
                showLoading()
                sendCmd(214, findViewById<ReSpinner>(R.id.s8).selectedItemPosition)
            }
        }

        /**
         * Closes the screen; onDestroy then clears pending polls and tagged requests.
         */
        @JvmStatic
        fun closeActivity(activity: WorkModelSetActivity, view: View) = with(activity) {
            finish()
        }

        /**
         * The eight onTimePick handlers differ only in name; each opens the hour-and-minute picker
         * for the tapped view.
         */
        @JvmStatic
        fun onTimePick10(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick11(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick12(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick13(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick14(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick15(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick16(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }

        @JvmStatic
        fun onTimePick17(activity: WorkModelSetActivity, view: View) = with(activity) {
            time(view)
        }
    }
}
