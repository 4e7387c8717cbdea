/*
 * Sends single-mode settings to one inverter, identified by the inverterId and inverterName intent
 * extras. On creation it fetches the current setup and preselects spinners s1 to s4 from the first
 * row. Each submit handler first checks the device's online status. It then posts a command type,
 * 200 to 203, together with the matching spinner position. A 200 reply supplies a timestamp, and
 * getSetState uses it to poll the record list once a second. Polling stops when the state is 1, on
 * an error, or on the runnable's tenth run. setSuccess and setFail share the cleanup: they close
 * the loading dialog, drop queued polls and reset the counter.
 */
package com.calverex.view.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.leifu.loadingviewlibrary.R as LoadingR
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
import loading.LoadingDialog
import app.http.JsonCallback
import app.http.LoadingCallback
import org.json.JSONObject
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter

class SigleModeSetActivity : FragmentActivity() {
    /**
     * The id goes into commands, while the name is used for setup and record queries.
     */
    private var inverterId: String?=null
    private var inverterName: String?=null






    /**
     * The dialog is built lazily once and then reused, with its tip text hidden. Because it is
     * cancelable, a tap outside or Back closes it but does not stop a queued poll.
     */
    fun showLoading() {
        if (dialog == null) {
            val v = LayoutInflater.from(this).inflate(LoadingR.layout.dialog_loading, null)
            // The new dialog is configured through a local name and only stored in the field at
            // the end of the block.
            val dialog = LoadingDialog(this, LoadingR.style.MyDialogStyle)
            val tip = v.findViewById<TextView>(LoadingR.id.tipTextView)
            tip.visibility = View.GONE
            dialog.setContentView(v)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            this.dialog = dialog
        }
        // The isShowing check makes the repeated calls from every poll harmless.
        if (dialog != null && !dialog!!.isShowing()) {
            dialog!!.show()
        }
    }

    fun dismissLoading() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sigle_mode_set)
        // Calling toString on a missing extra gives the text "null", so after this line neither
        // field holds null.
        inverterId = this.intent?.getStringExtra("inverterId").toString()
        inverterName = this.intent?.getStringExtra("inverterName").toString()

        val backImageView: ImageView = findViewById(R.id.backImageView)
        backImageView.setOnClickListener(SingleModeSetClickHandler(this, 0))
        val btn1: Button = findViewById(R.id.btn1)
        btn1.setOnClickListener(ViewClickRouter(this, 15))
        val btn2: Button = findViewById(R.id.btn2)
        // btn2 sends command type 201 with s2's position directly, not through a router class.
        btn2.setOnClickListener {
            isDeviceOline {
                sendCmd(201, findViewById<ReSpinner>(R.id.s2).selectedItemPosition)
            }
        }
        val btn3: Button = findViewById(R.id.btn3)
        btn3.setOnClickListener(ActivityClickRouter(this, 13))
        val btn4: Button = findViewById(R.id.btn4)
        btn4.setOnClickListener(SingleModeSetClickHandler(this, 1))


        // Polls the set state again, giving up after 10 attempts
        mRunnable = Runnable {
            if (++count >= 10) setFail() else getSetState()
        }
        getDeviceParams()

    }


    /**
     * Only the inverter name is posted. Each setup field is a spinner index string, with null read
     * as "0"; for example, a phase of "2" selects the third entry of s4. A non-numeric value makes
     * toInt throw NumberFormatException.
     */
    fun getDeviceParams(){
        val map = mutableMapOf<String, String>()
        map.put("inverterName", inverterName.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        val url = "https://server.example:8081/dn/power/up/findInverterSetUp"
        OkGo.post<SetParamsBean>(url)
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<SetParamsBean>(this) {
                override fun onSuccess(response: Response<SetParamsBean>) {
                    // A null body or an empty rows list leaves the spinners at their layout
                    // defaults.
                    val currentResult = response.body() ?: return
                    // return@code200 exits only the block passed to code200.
                    code200(currentResult.code) {
                        val data = currentResult.rows.getOrNull(0) ?: return@code200
                        findViewById<ReSpinner>(R.id.s1).setSelection((data.masterSlaveSetup ?: "0").toInt())
                        findViewById<ReSpinner>(R.id.s2).setSelection((data.communicationAdd ?: "0").toInt())
                        findViewById<ReSpinner>(R.id.s3).setSelection((data.gridParallelEnable ?: "0").toInt())
                        findViewById<ReSpinner>(R.id.s4).setSelection((data.phase ?: "0").toInt())
                    }
                }
            })

    }



    /**
     * Both arguments are turned into strings, so sendCmd(200, 1) posts {"inverterId":…,
     * "type":"200", "msg":"1"}.
     */
    fun sendCmd(type: Any, msg: Any) {
        val map = mutableMapOf<String, String>()
        map.put("inverterId", inverterId.toString())
        map.put("type", type.toString())
        map.put("msg", msg.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        val url = "https://server.example:8081/dn/send/instructions/msg"
        OkGo.post<LogBean>(url)
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(this) {
                override fun onSuccess(response: Response<LogBean>) {
                    val result = response.body()
                    // On 200, the reply's msg is stored and sent back as timeStamp by every poll,
                    // and the first poll starts at once. Any other code fails straight away.
                    if (result.code == 200) {
                        timeStamp = result.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    private var timeStamp: String?=null
    /**
     * Each poll calls showLoading and uses JsonCallback, so a network error ends the attempt
     * through setFail.
     */
    fun getSetState() {
        showLoading();
        val map = mutableMapOf<String, String>()
        map.put("inverterName", inverterName.toString())
        map.put("timeStamp", timeStamp.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        val url = "https://server.example:8081/dn/power/record/list"
        OkGo.post<UpdateBean>(url)
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }

                override fun onSuccess(response: Response<UpdateBean>) {
                    val result = response.body()
                    if (result.code == 200) {
                        // An empty row list counts as failure rather than a reason to retry.
                        if (result.rows.isEmpty()) {
                            setFail()
                            return
                        }
                        val bean = result.rows[0]

                        // State 1 ends with success. Any other state queues mRunnable again after
                        // 1000 ms, and that runnable advances count.
                        if (bean.state == 1) {
                            setSuccess()
                        } else {
                            // A local copy is taken so the nullable field needs no !!; if it were
                            // null, polling would stop without a message.
                            val mRunnable = this@SigleModeSetActivity.mRunnable ?: return
                            mHandler.postDelayed(mRunnable, 1000)
                        }
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * Removing callbacks drops any queued poll, and resetting count gives the next command a fresh
     * ten-run limit.
     */
    fun setSuccess(){
        dismissLoading();
        showLongToast(this, R.string.setSucc)
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    /**
     * This is the same cleanup as setSuccess with the failure toast. It is reached from a non-200
     * command reply, from every failed poll and from the runnable's tenth run.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(this, R.string.setfail)
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }


    /**
     * The handler uses the main looper, so delayed polls run on the UI thread, where showLoading
     * touches the dialog.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * A null token removes every queued runnable, and cancelTag drops requests tagged with this
     * activity, so pending polls end with the screen.
     */
    public override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }
    private var mRunnable: Runnable? = null
    /**
     * Counts rescheduled runs in the current polling attempt; only the runnable advances it.
     */
    var count = 0

    private var dialog: LoadingDialog?=null


    /**
     * The status is read from a static field on DDetailsFragment. "0" runs the action and "2"
     * shows the devcieReq toast. Null or any other value does nothing.
     */
    fun isDeviceOline(online: (() -> Unit)) {
        val onLine = DDetailsFragment.onlineStatusD ?: return
        if (onLine == "0")
            online.invoke()
        else if (onLine == "2") {
            ToastUtils.showLong(this.resources.getString(R.string.devcieReq))
        }
    }

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: SigleModeSetActivity, view: View) = with(activity) {
            finish()
        }

        /**
         * The remaining submit handlers follow btn2's pattern: 200 uses s1, 202 uses s3 and 203
         * uses s4, always sending the spinner's selected position.
         */
        @JvmStatic
        fun onMasterSlaveSubmitClick(activity: SigleModeSetActivity, view: View) = with(activity) {
            isDeviceOline {
                sendCmd(200, findViewById<ReSpinner>(R.id.s1).selectedItemPosition)
            }
        }

        @JvmStatic
        fun onGridParallelSubmitClick(activity: SigleModeSetActivity, view: View) = with(activity) {
            isDeviceOline {
                sendCmd(202, findViewById<ReSpinner>(R.id.s3).selectedItemPosition)
            }
        }

        @JvmStatic
        fun onPhaseSubmitClick(activity: SigleModeSetActivity, view: View) = with(activity) {
            isDeviceOline {
                sendCmd(203, findViewById<ReSpinner>(R.id.s4).selectedItemPosition)
            }
        }
    }
}
