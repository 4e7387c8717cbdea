/*
 * Shows and changes grid and power settings for one inverter, chosen by the intent extras. On
 * create, it posts the inverter name to load the stored parameters into the input fields and the
 * switch. Each button checks its field against a range, checks the shared online status and posts
 * a numbered command with a scaled value. A successful send returns a timestamp. The activity then
 * polls the command record once a second, using a main-thread handler and a shared retry counter,
 * until the record reports state 0 or 1, a query fails, or ten queries have run.
 */
package com.calverex.view.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.calverex.tool.customview.MySwitch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean
import loading.LoadingDialog
import org.json.JSONObject
import util.StringUtils

class WeiNISetActivity : FragmentActivity() {
    /**
     * Number of delayed poll retries for the current command; onPollRetry raises it, and setFail
     * and setSuccess reset it to 0 so the next command gets a fresh set of attempts.
     */
    var count = 0

    lateinit var button10: MySwitch
    /**
     * Holds the msg returned by a successful send; getSetState posts it to find the record of that
     * command.
     */
    private var timeStamp: String? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built in onCreate; each run goes to onPollRetry, and it is the only callback this activity
     * posts to mHandler.
     */
    private var mRunnable: Runnable? = null
    private var inverterId: String? = null
    private var inverterName: String? = null

    // Loading dialog
    private var dialog: LoadingDialog? = null
    /**
     * The dialog is built lazily once and reused for every command, with its tip text hidden;
     * because of the isShowing guard, repeated calls from each poll do not show it twice.
     */
    fun showLoading() {
        if (dialog == null) {
            val loadingView = LayoutInflater.from(this).inflate(com.leifu.loadingviewlibrary.R.layout.dialog_loading, null)

            val loadingDialog = LoadingDialog(this, com.leifu.loadingviewlibrary.R.style.MyDialogStyle)
            loadingView.findViewById<TextView>(com.leifu.loadingviewlibrary.R.id.tipTextView).visibility = View.GONE
            loadingDialog.setContentView(loadingView)
            loadingDialog.setCancelable(true)
            loadingDialog.setCanceledOnTouchOutside(true)

            dialog = loadingDialog
        }

        if (dialog?.isShowing == true) return
        dialog?.show()

    }

    fun dismissLoading() {
        dialog?.takeIf { it.isShowing }?.dismiss()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weijin_set_layout)
        button10 = findViewById(R.id.btn10)

        // Log entering the basic settings page
        Log.d("tag", "进入基础设置页")
        // A missing extra becomes the text "null" through toString on a null value, and that text
        // is what later requests carry.
        inverterId = intent?.getStringExtra("inverterId").toString()
        inverterName = intent?.getStringExtra("inverterName").toString()
        Log.d("tag", "inverterId:" + inverterId)
        Log.d("tag", "inverterName:" + inverterName)

        // Get all settings from device
        getDeviceParams()

        // Return
        findViewById<ImageView>(R.id.backImageView).setOnClickListener(WeiNISetClickListener(this, 0))

        // Each listener class gets this activity and an index; the companion functions hold the
        // click bodies they dispatch to.
        findViewById<Button>(R.id.btn4).setOnClickListener(WeiNISetAltClickListener(this, 0))
        findViewById<Button>(R.id.btn5).setOnClickListener(WeiNISetClickHandler1(this, 0))
        findViewById<Button>(R.id.btn6).setOnClickListener(WeiNISetClickListener(this, 1))
        findViewById<Button>(R.id.btn7).setOnClickListener(WeiNISetClickHandler2(this, 0))
        findViewById<Button>(R.id.btn8).setOnClickListener(WeiNISetAltClickListener(this, 1))
        findViewById<Button>(R.id.btn9).setOnClickListener(WeiNISetClickHandler1(this, 1))
        findViewById<Button>(R.id.btn11).setOnClickListener(WeiNISetClickHandler2(this, 1))
        findViewById<Button>(R.id.btn12).setOnClickListener(WeiNISetAltClickListener(this, 2))

        // 开机开关
        button10.setOnClickListener(WeiNISetClickListener(this, 2))

        // Created after the views are wired; getSetState only posts it when it is non-null.
        mRunnable = Runnable {
            onPollRetry(this)
        }
    }


    // 获取设备后台参数配置
    fun getDeviceParams() {
        val m = HashMap<String, String>()
        m.put("inverterName", inverterName.toString())
        val loginParams = JSONObject(m as Map<*, *>?)

        // The request is tagged with the activity so that onDestroy can cancel it through
        // cancelTag.
        OkGo.post<SetParamsBean>("https://energy.example:8081/dn/system/micro/list").tag(this)
            .upJson(loginParams)
            .execute(object : LoadingCallback<SetParamsBean>(this) {
                override fun onSuccess(response: Response<SetParamsBean>) {
                    val loginResponse = response.body()
                    loginResponse?.apply {
                        code200(code) {
                            if (!StringUtils.isEmpty(rows)) {
                                // 初始化数据 ---------------------------------------------------#开始
                                (rows[0]).apply {

                                    findViewById<EditText>(R.id.s4).setText(startTime.toString())
                                    // The voltage limits are stored in tenths, so a raw 2305 shows
                                    // as 230.5; onGridVoltageHighClick and onGridVoltageLowClick
                                    // multiply by 10 again before sending.
                                    findViewById<EditText>(R.id.s5).setText((gridVoltageHighLimit / 10f).toString())
                                    findViewById<EditText>(R.id.s6).setText((gridVoltageLowLimit / 10f).toString())
                                    // /100
                                    findViewById<EditText>(R.id.s7).setText((gridFrequencyLowLimit / 100f).toString())
                                    findViewById<EditText>(R.id.s8).setText((gridFrequencyHighLimit / 100f).toString())
                                    // The power limit is shown exactly as it arrives, and
                                    // onPowerLimitClick sends the typed text unscaled.
                                    findViewById<EditText>(R.id.s9).setText(invPowerLimit)

                                    // The switch is checked only when remoteSwitchOnOrOff is 1;
                                    // any other value leaves it unchecked.
                                    button10.isChecked = remoteSwitchOnOrOff == 1
                                }

                                // 初始化数据 -----------------------------------------------#结束
                            }
                        }
                    }
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every pending callback stops a queued poll retry from running after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)

        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }

    // 发送设置命令
    fun sendCmd(type: Any, msg: Any) {
        val m = HashMap<String, String>()
        m.put("inverterId", inverterId.toString())
        m.put("type", type.toString())
        m.put("msg", msg.toString())

        LogUtils.d("tag", "msg:$msg")
        val loginParams = JSONObject(m as Map<*, *>?)
        OkGo.post<LogBean>("https://energy.example:8081/dn/send/instructions/msg").tag(this)
            .upJson(loginParams)
            .execute(object : LoadingCallback<LogBean>(this) {
                override fun onSuccess(response: Response<LogBean>) {
                    val loginResponse = response.body()
                    LogUtils.d("tag", "code:" + loginResponse.code)
                    if (loginResponse.code == 200) {     // 发送指令成功
                        // The returned msg is kept as the key for the status query, so it has to
                        // be stored before getSetState runs.
                        timeStamp = loginResponse.msg
                        // 轮询云端，获取设置指令状态
                        getSetState()
                    } else {    // 设置失败
                        setFail()
                    }
                }
            })
    }

    // 查询命令发送状态
    fun getSetState() {
        // Each poll, including every retry, passes through here; only the first call actually
        // shows the dialog.
        showLoading()
        val m = HashMap<String, String>()
        m.put("inverterName", inverterName.toString())
        m.put("timeStamp", timeStamp.toString())
        val loginParams = JSONObject(m as Map<*, *>?)
        OkGo.post<UpdateBean>("https://energy.example:8081/dn/power/record/list").tag(this)
            .upJson(loginParams)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val loginResponse = response.body()
                    if (loginResponse.code == 200) {

                        // An empty record list counts as a failure, not as a reason to retry.
                        if (loginResponse.rows.isEmpty()) {
                            setFail()
                            return
                        }
                        val record = loginResponse.rows[0]
                        // States 0 and 1 both end the poll as a success; any other state schedules
                        // another query.
                        if (record.state == 1 || record.state == 0) { // 指令设置成功
                            setSuccess()
                        } else {       // 其它状态, 继续轮询
                            mRunnable?.let {
                                // Waits one second, then onPollRetry decides whether to query
                                // again or give up.
                                mHandler.postDelayed(it, 1000)
                            }
                        }
                    } else {
                        setFail()
                    }
                }

                // A network or parse error ends polling at once through setFail.
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }
            })
    }

    // 设置错误
    fun setFail() {
        dismissLoading()
        showLongToast(this, R.string.set_fail)
        // Cancels any queued retry so no query runs after the failure is reported.
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0
    }

    // 设置成功
    fun setSuccess() {
        dismissLoading()
        showLongToast(this, R.string.set_success)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0
    }

    /**
     * Accepts only numeric text within the inclusive range [min, max]. For example, with max 320
     * the text "320" passes, while "320.5", "abc" and an empty field each show the range toast and
     * return false.
     */
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        (editText.text.toString().toDoubleOrNull()).run {
            if (this == null || this < min.toString().toDouble() || this > max.toString().toDouble()) {
                showLongToast(this@WeiNISetActivity, getString(R.string.range_from) + " [$min, $max]")
                return false
            }
        }

        return true
    }

    fun isDeviceOline(online: () -> Unit) {
        // Reads the status shared on DDetailsFragment. "0" runs the action and "2" shows the
        // offline toast; any other value, including null, does nothing and gives no message.
        when (DDetailsFragment.onlineStatusD) {
            "0" -> online()
            "2" -> ToastUtils.showLong(resources.getString(R.string.device_offline))
        }
    }

    /** Click bodies the WeiNISet*Click* listener classes dispatch to. */
    companion object {
    @JvmStatic
    fun onBackClick(activity: WeiNISetActivity, view: View) {
        activity.finish()
    }

    @JvmStatic
    fun onStartTimeClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s4)
        // Accepts values from 0 to 600 and sends the typed text unchanged as command 61.
        if (!activity.inputMinMaxIsCorrect(input, 0, 600)) return
        activity.isDeviceOline {
            activity.sendCmd(61, input.text.toString())
        }
    }

    @JvmStatic
    fun onGridVoltageHighClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s5)
        if (!activity.inputMinMaxIsCorrect(input, 0, 320)) return
        activity.isDeviceOline {
            // Converts to tenths to match the loading scale: "230.5" becomes 2305, and any
            // fraction left after multiplying is dropped by toInt.
            activity.sendCmd(64, (input.text.toString().toFloat() * 10).toInt())
        }
    }

    @JvmStatic
    fun onGridVoltageLowClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s6)
        if (!activity.inputMinMaxIsCorrect(input, 0, 320)) return
        activity.isDeviceOline {
            activity.sendCmd(63, (input.text.toString().toFloat() * 10).toInt())
        }
    }

    @JvmStatic
    fun onGridFrequencyLowClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s7)
        if (!activity.inputMinMaxIsCorrect(input, 0, 65)) return
        activity.isDeviceOline {
            // Float.toBigDecimal works from the float's decimal text, so shifting the point gives
            // 50.25 → 5025 exactly. Digits past the second are dropped by toInt, so 50.257 becomes
            // 5025.
            activity.sendCmd(65, input.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt())
        }
    }

    @JvmStatic
    fun onGridFrequencyHighClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s8)
        if (!activity.inputMinMaxIsCorrect(input, 0, 65)) return
        activity.isDeviceOline {
            activity.sendCmd(66, input.text.toString().toFloat().toBigDecimal().movePointRight(2).toInt())
        }
    }

    @JvmStatic
    fun onPowerLimitClick(activity: WeiNISetActivity, view: View) {
        val input = activity.findViewById<EditText>(R.id.s9)
        if (!activity.inputMinMaxIsCorrect(input, 0, 100)) return
        activity.isDeviceOline {
            // The field is read again inside the lambda, so it sends the same validated text, such
            // as "80", as command 50.
            val value = activity.findViewById<EditText>(R.id.s9).text.toString()
            activity.sendCmd(50, value)
        }
    }

    @JvmStatic
    fun onToggleSwitchClick(activity: WeiNISetActivity, view: View) {
        activity.isDeviceOline {
            // A tap does not toggle MySwitch, so isChecked holds the state shown: checked (on)
            // sends "0" and unchecked sends "1".
            val values = if (activity.button10.isChecked) "0" else "1"
            activity.sendCmd(53, values)
        }
    }

    @JvmStatic
    fun onPresetClick(activity: WeiNISetActivity, view: View) {
        activity.isDeviceOline {
            // Always sends the fixed value "100" as command 163, with no input field or range
            // check.
            val values = "100"
            activity.sendCmd(163, values)
        }
    }

    @JvmStatic
    fun onSendResetClick(activity: WeiNISetActivity, view: View) {
        activity.isDeviceOline {
            // Always sends the fixed value "0" as command 178.
            val values = "0"
            activity.sendCmd(178, values)
        }
    }

    /**
     * Runs on the main thread through mHandler. The counter is raised before the comparison, so
     * retries with count 1 to 9 query again and the tenth ends in setFail, which makes ten status
     * queries in all, counting the first.
     */
    private fun onPollRetry(activity: WeiNISetActivity) {
        if (++activity.count >= 10) {
            activity.setFail()
        } else {
            activity.getSetState()
        }
    }
    }
}
