/*
 * Edits one inverter's charge and discharge periods, named by the inverterId and inverterName
 * extras. On start it loads the stored settings into the form. Each setting button runs its action
 * only when DDetailsFragment reports the status "0", and each time field opens an hour-minute
 * picker. A command goes out through sendCmd, whose reply timestamp getSetState uses to poll the
 * record list once a second until the state is 1, a request fails or the retries run out.
 * setSuccess and setFail close the loading dialog and end the poll; onDestroy drops any pending
 * poll and request.
 */
package com.calverex.view.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.http.JsonCallback
import app.http.LoadingCallback
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.code200
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.root.fragment.bean.DisChargeBean
import com.calverex.view.root.fragment.bean.LogBean
import loading.LoadingDialog
import util.DateFormatCache
import org.json.JSONObject

/**
 * 充放电时段设置 (model 0009): two charge periods and six discharge periods, each sent to the
 * device as its own command, like WorkModelSetActivity.
 */
class DischargeSetActivity : FragmentActivity() {
    /**
     * The dialog is built on the first showLoading call and reused after that.
     */
    private var dialog: LoadingDialog? = null
    private var inverterName: String? = null
    private var inverterId: String? = null
    /**
     * The handler is bound to the main looper, so every poll retry runs on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The runnable is assigned in onCreate; the mRunnable!! calls in the poll methods depend on
     * that.
     */
    private var mRunnable: Runnable? = null
    /**
     * This counts the poll retries since the last send or final result; sendCmd, setSuccess and
     * setFail reset it to 0.
     */
    var count = 0
    /**
     * The msg of sendCmd's reply identifies the command record that getSetState asks for.
     */
    private var timeStamp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discharge_set)
        inverterId = intent?.getStringExtra("inverterId").toString()
        inverterName = intent?.getStringExtra("inverterName").toString()
        findViewById<View>(R.id.backImageView).setOnClickListener { finish() }

        val clicks = mapOf(
            R.id.charge_btn to ChargeSwitchSendAction(this),
            R.id.charge_time1_btn to ChargeStart1Action(this),
            R.id.charge_time2_btn to ChargeStart2Action(this),
            R.id.charge_soc1_btn to ChargeSoc1SendAction(this),
            R.id.charge_soc2_btn to ChargeSoc2SendAction(this),
            R.id.discharge_btn to DischargeSwitchAction(this),
            R.id.discharge_time1_btn to DischargeStart1Action(this),
            R.id.discharge_time2_btn to DischargeStart2Action(this),
            R.id.discharge_time3_btn to DischargeStart3Action(this),
            R.id.discharge_time4_btn to ShowLoadingAndSendCmds(this),
            R.id.discharge_time5_btn to DischargePeriod5SyncAction(this),
            R.id.discharge_time6_btn to DischargePeriod6SyncAction(this),
            R.id.discharge_soc1_btn to DischargeSoc1SendAction(this),
            R.id.discharge_soc2_btn to DischargeSoc2SendAction(this),
            R.id.discharge_soc3_btn to DischargeSoc3SendAction(this),
            R.id.discharge_soc4_btn to DischargeSoc4SendAction(this),
            R.id.discharge_soc5_btn to DischargeSoc5SendAction(this),
            R.id.discharge_soc6_btn to DischargeSoc6SendAction(this),
            R.id.discharge_power1_btn to DischargePower1SendAction(this),
            R.id.discharge_power2_btn to DischargePower2SendAction(this),
            R.id.discharge_power3_btn to DischargePower3Action(this),
            R.id.discharge_power4_btn to DischargePower4Action(this),
            R.id.discharge_power5_btn to DischargePower5Action(this),
            R.id.discharge_power6_btn to DischargePower6Action(this)
        )
        for ((id, action) in clicks) {
            // Every setting button is routed through isDeviceOline, so its action runs only for
            // status "0".
            findViewById<View>(id).setOnClickListener { isDeviceOline(action) }
        }
        val times = intArrayOf(
            R.id.charge_start1_tv, R.id.charge_end1_tv, R.id.charge_start2_tv, R.id.charge_end2_tv,
            R.id.discharge_start1_tv, R.id.discharge_end1_tv, R.id.discharge_start2_tv, R.id.discharge_end2_tv,
            R.id.discharge_start3_tv, R.id.discharge_end3_tv, R.id.discharge_start4_tv, R.id.discharge_end4_tv,
            R.id.discharge_start5_tv, R.id.discharge_end5_tv, R.id.discharge_start6_tv, R.id.discharge_end6_tv
        )
        for (id in times) {
            // Each start and end field opens the picker, which writes the chosen time back into
            // that field.
            findViewById<View>(id).setOnClickListener { time(it) }
        }
        mRunnable = Runnable {
            // Example: the first check finds state not 1 and schedules this runnable. Retries 1 to
            // 10 each call getSetState, and the eleventh run makes count 11 and fails, so about 10
            // seconds of waiting at most.
            count++
            if (count > 10) {
                setFail()
            } else {
                getSetState()
            }
        }
        // The stored settings are loaded once, when the screen is created.
        getDeviceParams()
    }

    fun showLoading() {
        if (dialog == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
            val loadingDialog = LoadingDialog(this, R.style.MyDialogStyle)
            view.findViewById<TextView>(R.id.tipTextView).visibility = View.GONE
            loadingDialog.setContentView(view)
            loadingDialog.setCancelable(true)
            // Cancelling only closes the dialog; a running poll still ends in a success or failure
            // toast.
            loadingDialog.setCanceledOnTouchOutside(true)
            dialog = loadingDialog
        }
        if (!dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    fun dismissLoading() {
        if (null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /** Hour and minute picker; the picked "HH:mm" is written into the tapped view. */
    fun time(view: View) {
        val listener = OnTimeSelectListener { date, _ ->
            (view as TextView).text = DateFormatCache.formatMillis(date.time, "HH:mm")
        }
        TimePickerView(
            PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
                context = this@DischargeSetActivity
                timeSelectListener = listener
                // Of the six columns, only the fourth and fifth, hour and minute, are enabled.
                type = booleanArrayOf(false, false, false, true, true, false)
                titleText = getString(R.string.txt_title_select_time)
                hourLabel = getString(R.string.blwy_h)
                minuteLabel = getString(R.string.blwy_i)
            }
        ).show()
    }

    /** Loads the stored charge and discharge periods into the form. */
    fun getDeviceParams() {
        val obj = HashMap<String, String>()
        // Settings are looked up by inverter name, while sendCmd addresses the inverter by its id.
        obj["inverterName"] = inverterName.toString()
        OkGo.post<DisChargeBean>("https://server.example:8081/dn/power/up/findInverterSetUp")
            .tag(this)
            .upJson(JSONObject(obj as Map<String, String>))
            .execute(object : LoadingCallback<DisChargeBean>(this) {
                override fun onSuccess(response: Response<DisChargeBean>) {
                    code200(response.body().code) {
                        // DeviceParamsFiller is built from the reply and this activity, then
                        // invoked to fill the form.
                        DeviceParamsFiller(response.body(), this@DischargeSetActivity)()
                    }
                }
            })
    }

    // "HH:mm" → HHmm as a number, "08:30" gives 830
    fun removecolon(string: String): Int {
        var cleanedString = string.replace(":", "")
        // Empty text becomes "0000", which parses to 0; any other non-digit text makes toInt throw
        // NumberFormatException.
        if (cleanedString.isEmpty()) {
            cleanedString = "0000"
        }
        return cleanedString.toInt()
    }

    fun isDeviceOline(online: () -> Unit) {
        // Status "0" runs the action and "2" only shows a toast; any other value, null included,
        // does nothing.
        when (DDetailsFragment.onlineStatusD) {
            "0" -> online()
            "2" -> ToastUtils.showLong(resources.getString(R.string.dev_under_loading))
        }
    }

    fun sendCmd(type: Any, msg: Any) {
        val obj = HashMap<String, String>()
        obj["inverterId"] = inverterId.toString()
        obj["type"] = type.toString()
        // Both values are sent as their toString text; for example, sendCmd(3, 830) sends "3" and
        // "830".
        obj["msg"] = msg.toString()
        OkGo.post<LogBean>("https://server.example:8081/dn/send/instructions/msg")
            .tag(this)
            .upJson(JSONObject(obj as Map<String, String>))
            .execute(object : JsonCallback<LogBean>() {
                override fun onSuccess(response: Response<LogBean>) {
                    val bean = response.body()
                    if (bean.code == 200) {
                        // The timestamp and a reset count start a new poll for this command.
                        timeStamp = bean.msg
                        count = 0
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

    /** Asks for the record of the last command: state 1 = applied, else retried every 1 s. */
    fun getSetState() {
        val obj = HashMap<String, String>()
        obj["inverterName"] = inverterName.toString()
        obj["timeStamp"] = timeStamp.toString()
        OkGo.post<UpdateBean>("https://server.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(JSONObject(obj as Map<String, String>))
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    // A non-200 code or an empty record list ends the poll as a failure straight
                    // away.
                    if (body.code != 200 || body.rows.isEmpty()) {
                        setFail()
                    } else if (body.rows[0].state == 1) {
                        setSuccess()
                    } else {
                        // The record exists but its state is not yet 1, so the runnable checks
                        // again in one second and counts the retry.
                        mHandler.postDelayed(mRunnable!!, 1000)
                    }
                }

                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }
            })
    }

    fun setSuccess() {
        dismissLoading()
        ToastUtils.showLong(R.string.sz_succ)
        // Removing the runnable stops any retry already scheduled, so a late one cannot follow the
        // result.
        mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    fun setFail() {
        dismissLoading()
        ToastUtils.showLong(R.string.sz_fail)
        mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The first call drops every pending retry, and cancelTag cancels the requests tagged with
        // this activity, so no callback runs after destruction.
        mHandler.removeCallbacksAndMessages(null)
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }
}
