/*
 * Shows four inverter settings in spinners and sends one chosen setting back as a command, then
 * polls until the device reports that it ran. onCreate reads the inverter id and name, wires the
 * buttons, builds the polling runnable and loads the current values. A send goes through
 * isDeviceOline, then sendCmd, whose reply timestamp starts getSetState. getSetState reschedules
 * mRunnable every second until the state is done or ten polls pass. setFail and setSuccess share
 * one teardown: they close the dialog, show a toast, cancel the pending poll and reset count.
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
import com.calverex.dialog.ClickRouter
import com.calverex.dialog.UpdateBean
import com.calverex.ext.ReSpinner
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean
import app.http.JsonCallback
import app.http.LoadingCallback
import loading.LoadingDialog
import org.json.JSONObject
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter

class ThreeModeSetActivity : FragmentActivity() {

    private var inverterId: String? = null
    private var inverterName: String? = null

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    /**
     * Taken from the msg of a successful sendCmd reply and sent with each status query to pick out
     * that command's record.
     */
    private var timeStamp: String? = null
    /**
     * Number of runs of mRunnable for the current command; setFail and setSuccess reset it to 0.
     */
    var count = 0 //计数

    private var dialog: LoadingDialog? = null

    /**
     * The dialog is built once and then reused, so repeated calls from each poll neither stack
     * dialogs nor flash the hidden tip text.
     */
    fun showLoading() {
        if (null == dialog) {
            val loadingView = LayoutInflater.from(this).inflate(
                LoadingR.layout.dialog_loading, null //得到加载view
            )
            val loadingDialog = LoadingDialog(this, LoadingR.style.MyDialogStyle) //创建自定义样式dialog
            val tvName = loadingView.findViewById<View>(LoadingR.id.tipTextView) as TextView
            tvName.visibility = View.GONE
            loadingDialog.setContentView(loadingView)
            loadingDialog.setCancelable(true) //可以用“返回键”取消
            loadingDialog.setCanceledOnTouchOutside(true)
            dialog = loadingDialog
        }
        if (null != dialog && !dialog?.isShowing!!) {
            dialog?.show()
        }
    }

    fun dismissLoading() {
        if (null != dialog && dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }

    /**
     * Fills the four spinners with the device's stored values, using only the first row of a
     * code-200 reply.
     */
    fun getDeviceParams() {
        //读取设备参数
        val params = HashMap<String, String?>()
        params["inverterName"] = inverterName
        val obj = JSONObject(params as Map<*, *>?)
        OkGo.post<SetParamsBean>("https://api.example:8081/dn/power/up/findInverterSetUp")
            .tag(this)
            .upJson(obj)
            .execute(object : LoadingCallback<SetParamsBean?>(this@ThreeModeSetActivity) {
                override fun onSuccess(response: Response<SetParamsBean?>) {
                    val bean = response.body()
                    if (bean != null) {
                        code200(bean.code) {

                            // An empty rows list yields null here, so the spinners keep their
                            // default positions.
                            bean.rows.getOrNull(0)?.run {
                                // A null field falls back to "0", selecting the first item; for
                                // example, a masterSlaveSetup of "1" selects position 1.
                                findViewById<ReSpinner>(R.id.s1).setSelection(Integer.parseInt(masterSlaveSetup ?: "0"))
                                findViewById<ReSpinner>(R.id.s2).setSelection(Integer.parseInt(communicationAdd ?: "0"))
                                findViewById<ReSpinner>(R.id.s3).setSelection(Integer.parseInt(gridParallelEnable ?: "0"))
                                findViewById<ReSpinner>(R.id.s4).setSelection(Integer.parseInt(phase ?: "0"))
                            }
                        }
                    }
                }
            })
    }

    /**
     * Each poll calls showLoading again, but only the first call shows the dialog because it is
     * reused.
     */
    fun getSetState() {
        showLoading()
        //查询仪表设置的执行状态
        val params = HashMap<String, String?>()
        params["inverterName"] = java.lang.String.valueOf(
            inverterName
        )
        params["timeStamp"] = timeStamp
        val obj = JSONObject(params as Map<*, *>?)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(obj)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }

                override fun onSuccess(response: Response<UpdateBean>) {
                    val bean = response.body()
                    if (bean.code == 200) {
                        // An empty record list, a non-200 code and a network error all end the
                        // wait as a failure.
                        if (bean.rows.isEmpty()) {
                            setFail()
                        } else {
                            val row = bean.rows[0]
                            if (row.state == 1) {      //state 1：完成
                                setSuccess()
                            } else {
                                // Any state other than 1 means the device has not finished yet, so
                                // the next poll is queued one second later.
                                mRunnable?.let {
                                    mHandler.postDelayed(
                                        it,
                                        1000
                                    )
                                }

                            }
                        }
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * Reads the online status shared through DDetailsFragment: "0" runs the action and "2" only
     * shows a toast. Any other value does nothing, with no message.
     */
    fun isDeviceOline(online: () -> Unit) {
        when (DDetailsFragment.onlineStatusD) {
            "0" -> {
                online()
            }

            "2" -> {
                ToastUtils.showLong(getString(R.string.s1_4_4_1_1_2_9_9))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_three_mode_set)
        // String.valueOf turns a missing extra into the text "null" rather than a Kotlin null.
        inverterId = java.lang.String.valueOf(intent?.getStringExtra("inverterId"))
        inverterName = java.lang.String.valueOf(intent?.getStringExtra("inverterName"))
        findViewById<ImageView>(R.id.backImageView).setOnClickListener(ThreeModeSetClickHandler(this, 0))
        findViewById<Button>(R.id.btn1).setOnClickListener(ActivityClickRouter(this, 14))
        findViewById<Button>(R.id.btn2).setOnClickListener(ClickRouter(this, 11))
        findViewById<Button>(R.id.btn3).setOnClickListener(ViewClickRouter(this, 16))
        findViewById<Button>(R.id.btn4).setOnClickListener(ThreeModeSetClickHandler(this, 1))
        // With the pre-increment, runs 1 to 9 each query again and run 10 fails. Counting the
        // direct call from sendCmd, a command gets at most ten status queries about a second
        // apart.
        mRunnable = Runnable { //handler自带方法实现定时器，最多查询10次
            if (++count >= 10) {
                setFail()
            } else {
                getSetState()
            }
        }
        getDeviceParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued poll so mRunnable cannot fire after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        // Cancels every request tagged with this activity, which stops its callbacks from reaching
        // a destroyed screen.
        OkGo.getInstance().cancelTag(this)
        // Closing the dialog here avoids leaking its window once the activity is destroyed.
        dismissLoading()
    }

    /**
     * Both arguments are sent as strings: type is the command code, and msg is the selected
     * spinner position.
     */
    fun sendCmd (type: Any, msg: Any) {
        //发送指令
        val params = HashMap<String, String>()
        params["inverterId"] = java.lang.String.valueOf(inverterId)
        params["type"] = type.toString()
        params["msg"] = msg.toString()
        val obj = JSONObject(params as Map<*, *>?)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this)
            .upJson(obj)
            .execute(object : LoadingCallback<LogBean>(this@ThreeModeSetActivity) {
                override fun onSuccess(response: Response<LogBean>) {
                    val bean = response.body()
                    if (bean.code == 200) {
                        // The server's msg is kept as the timestamp that getSetState uses to find
                        // this command's execution record.
                        timeStamp = bean.msg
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

    /**
     * Resetting count lets the next command start with its full ten polls.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(this, R.string.ble_12)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0
    }

    /**
     * Same teardown as setFail; only the toast text differs.
     */
    fun setSuccess() {
        dismissLoading()
        showLongToast(this, R.string.ble_11)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0
    }

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        /**
         * finish() leads to onDestroy, which clears pending polls and requests.
         */
        @JvmStatic
        fun onBackClick(activity: ThreeModeSetActivity, view: View) = with(activity) {
            finish()
        }

        /**
         * Each sender pairs one spinner with one command code: s1 to 200, s2 to 201, s3 to 202 and
         * s4 to 203. Each sends only when isDeviceOline runs its block.
         */
        @JvmStatic
        fun sendMasterSlaveCmd(activity: ThreeModeSetActivity, view: View) = with(activity) {
            //发送：主从机
            isDeviceOline {
                sendCmd(200, findViewById<ReSpinner>(R.id.s1).selectedItemPosition)
            }
        }

        @JvmStatic
        fun handleClick(activity: ThreeModeSetActivity, view: View) = with(activity) {
            //发送：通讯地址
            isDeviceOline {
                // Sends the communication address position from s2 as command 201.
                sendCmd(201, findViewById<ReSpinner>(R.id.s2).selectedItemPosition)
            }
        }

        @JvmStatic
        fun sendGridParallelCmd(activity: ThreeModeSetActivity, view: View) = with(activity) {
            //发送：并离网
            isDeviceOline {
                // Sends the grid-parallel position from s3 as command 202.
                sendCmd(202, findViewById<ReSpinner>(R.id.s3).selectedItemPosition)
            }
        }

        @JvmStatic
        fun sendPhaseCmd(activity: ThreeModeSetActivity, view: View) = with(activity) {
            //发送：相位
            isDeviceOline {
                // Sends the phase position from s4 as command 203.
                sendCmd(203, findViewById<ReSpinner>(R.id.s4).selectedItemPosition)
            }
        }
    }
}
