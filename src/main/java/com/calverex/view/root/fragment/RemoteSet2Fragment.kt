/*
 * Drives the remote settings screen for one inverter. It finds its views, then wires each control
 * to a listener built from the fragment and an index, and those listeners land in the companion
 * functions. Most device actions first pass through isDeviceOline, which reads a shared online
 * flag. A command is posted to the send-instructions endpoint, and the msg it returns is kept as
 * timeStamp. A Handler then polls the record list once a second until the newest record reports
 * state 1 or ten ticks pass. One sequence chains types 200 to 203, counted by whichDefaultMode.
 * Every request is tagged with the fragment, so pause and destroy can cancel them.
 */
package com.calverex.view.root.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible

import app.http.JsonCallback
import app.http.LoadingCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.leifu.commonlibrary.ext.gone
import com.leifu.commonlibrary.ext.visible
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.refresh.RefreshBean
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.pridalix.PridaLixActivity
import com.calverex.tool.customview.CustomStateLayout
import com.calverex.tool.customview.MySwitch
import com.calverex.view.dealer.ClickRouter
import com.calverex.view.plant.fragment.PListDialogClickHandler
import com.calverex.view.AbstractFragment
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.device.fragment.SimpleClickRouter
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.login.LoginActivity
import com.calverex.view.plant.UserSettingsActivity
import com.calverex.view.root.BasicSetActivity
import com.calverex.view.root.MoreSettingsActivity
import com.calverex.view.root.RootActivity
import com.calverex.view.root.TripleCameraSetUpActivity
import com.calverex.view.root.WorkModelSetActivity
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean
import com.calverex.view.setting.ChargingActivity
import com.calverex.view.wifi.WifiSetOtherActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import org.json.JSONObject
import prefs.AppPrefs

import java.util.HashMap

class RemoteSet2Fragment : AbstractFragment() {
    private lateinit var refresh: TextView
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    lateinit var switch_: MySwitch
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    lateinit var button10: MySwitch
    private lateinit var linearLayout: LinearLayout

    private lateinit var editTextSetPass: EditText
    private lateinit var tvSetServiceTime: TextView
    private lateinit var tvSetWeiNI: LinearLayout
    private lateinit var tvSetBingW: LinearLayoutCompat
    private lateinit var btn4: Button
    private lateinit var logOut: Button
    private lateinit var backPlant: Button
    lateinit var s4: EditText
    private lateinit var tvTitle: TextView
    private lateinit var back: ImageView
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var fraPowerRootView: CustomStateLayout
    private lateinit var tv_set_more: TextView
    private lateinit var set_triple_camera: TextView
    private lateinit var fragment_set_inverter_spinner: Spinner
    private lateinit var btn5: Button
    private lateinit var btn6: Button
    private lateinit var btn7: Button
    private lateinit var btn8: Button
    private lateinit var btn9: Button
    private lateinit var fra_set_wifi: Button
    private lateinit var s5: EditText
    private lateinit var s6: EditText
    private lateinit var s7: EditText
    private lateinit var s8: EditText
    private lateinit var s9: EditText
    private lateinit var base_set: TextView
    private lateinit var set_work: TextView
    private lateinit var set_ble: TextView
    private lateinit var set_restart_wifi: TextView
    private lateinit var set_restart_device: TextView
    private lateinit var set_jihuodianchi: TextView
    private lateinit var set_sigle_parallel: TextView
    private lateinit var set_triplet: TextView
    private lateinit var set_sigle_mode: TextView
    private lateinit var btnUpdate: TextView
    private lateinit var tv_set_time: TextView
    private lateinit var fragment_set_power_on: RelativeLayout
    private var positionSpinner = 0
    var isForce = true
    /**
     * Sent as the inverterName key by the record, switch and device-parameter queries. It is
     * turned into text with toString, so a null value becomes the text "null" rather than an empty
     * string.
     */
    var inverterName: String? = ""
    /**
     * Identifies the device in every send-instructions request and in the refresh and query-all
     * requests. It is also passed as an Intent extra to the settings pages.
     */
    var inverterId: String = ""
    /**
     * Never set in the shown code. It is only forwarded as the modelReplace extra to
     * MoreSettingsActivity, BasicSetActivity and WorkModelSetActivity.
     */
    private var modelReplace: String = ""
    /**
     * Bound to the main looper, so both polling runnables run on the UI thread and may touch views
     * and call showLoading. onDestroy removes every pending post from it.
     */
    private val mHandler = Handler(Looper.getMainLooper());
    /**
     * Drives the polling for ordinary commands. It is created in onViewCreated, so nothing can
     * post it before the view exists.
     */
    private var mRunnable: Runnable? = null
    private var mDefultRunnable: Runnable? = null
    /**
     * Counts polling ticks for ordinary commands. setFail and setSuccess reset it to 0, so each
     * new command gets the full ten ticks.
     */
    var count = 0
    /**
     * Created fresh in each onCreateView on the main dispatcher, and cancelled in onDestroy.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * Passed to isApLink, whose result picks the link-setup page opened by onSetWorkClicked and
     * dismissAndOpenLinkPage.
     */
    private var collectorName: String = "";
    /**
     * Counts polling ticks for the default-command sequence. It is kept apart from count so the
     * two kinds of polling do not share a retry budget.
     */
    var defaultCount = 0
    /**
     * Holds the msg field of the last successful send-instructions response. The record-list
     * queries send it back so the server can match the command just sent. While it is null,
     * toString sends the text "null".
     */
    private var timeStamp: String? = null
    /**
     * Marks the step of the default sequence. Steps 0 to 3 send types 200 to 203, and step 4 means
     * all four were confirmed. A failure resets it to 0.
     */
    var whichDefaultMode = 0;
    /**
     * A string code for the equipment type. onResume skips the switch query when it is "1",
     * setPassword picks which controls to show from it, and it is forwarded as the equipmentType
     * extra.
     */
    var inverterPosition = "0";

    // --- Fragment 生命周期和UI初始化 ---

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, since the fragment manager
        // attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_set, container, false)
        coroutineScope = CoroutineScope(Dispatchers.Main)
        refresh = view.findViewById(R.id.idrefresh)
        switch_ = view.findViewById(R.id.set_switch)
        button10 = view.findViewById(R.id.btn10)
        linearLayout = view.findViewById(R.id.ll_set_view)
        editTextSetPass = view.findViewById(R.id.et_set_password)
        // tvSetServiceTime and tv_set_time are looked up by the same id, so both fields point to
        // one view. Changing the visibility through either name affects the same control.
        tvSetServiceTime = view.findViewById(R.id.tv_set_time)
        tvSetWeiNI = view.findViewById(R.id.set_weini)
        tvSetBingW = view.findViewById(R.id.fragment_set_bing)
        btn4 = view.findViewById(R.id.btn4)
        logOut = view.findViewById(R.id.fra_set_out)
        backPlant = view.findViewById(R.id.fra_set_plan_list)
        s4 = view.findViewById(R.id.s4)
        tvTitle = view.findViewById(R.id.fra_set_title)
        back = view.findViewById(R.id.backImageView)
        line1 = view.findViewById(R.id.set_line1)
        line2 = view.findViewById(R.id.set_line2)
        fraPowerRootView = view.findViewById(R.id.fra_power_root_view)
        tv_set_more = view.findViewById(R.id.tv_set_more)
        set_triple_camera = view.findViewById(R.id.set_triple_camera)
        fragment_set_inverter_spinner = view.findViewById(R.id.fragment_set_inverter_spinner)
        btn5 = view.findViewById(R.id.btn5)
        btn6 = view.findViewById(R.id.btn6)
        btn7 = view.findViewById(R.id.btn7)
        btn8 = view.findViewById(R.id.btn8)
        btn9 = view.findViewById(R.id.btn9)
        fra_set_wifi = view.findViewById(R.id.fra_set_wifi)
        s5 = view.findViewById(R.id.s5)
        s6 = view.findViewById(R.id.s6)
        s7 = view.findViewById(R.id.s7)
        s8 = view.findViewById(R.id.s8)
        s9 = view.findViewById(R.id.s9)
        base_set = view.findViewById(R.id.base_set)
        set_work = view.findViewById(R.id.set_work)
        set_ble = view.findViewById(R.id.set_ble)
        set_restart_wifi = view.findViewById(R.id.set_restart_wifi)
        set_restart_device = view.findViewById(R.id.set_restart_device)
        set_jihuodianchi = view.findViewById(R.id.set_jihuodianchi)
        set_sigle_parallel = view.findViewById(R.id.set_sigle_parallel)
        set_triplet = view.findViewById(R.id.set_triplet)
        set_sigle_mode = view.findViewById(R.id.set_sigle_mode)
        btnUpdate = view.findViewById(R.id.btnUpdate)
        tv_set_time = view.findViewById(R.id.tv_set_time)
        fragment_set_power_on = view.findViewById(R.id.fragment_set_power_on)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both polling runnables so no tick fires after destruction and calls into a dead
        // fragment. Passing null removes every callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null)
        coroutineScope?.cancel()
        // Cancels every OkGo request tagged with this fragment, so their callbacks do not reach a
        // destroyed view.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // In-flight requests tagged with this fragment are cancelled when it leaves the
        // foreground. A runnable already posted to mHandler is not removed here; only onDestroy
        // removes it.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the power switch state silently (isShow false) every time the screen returns,
        // except for position "1". A null inverterName reaches getSwitchOnOrOff as the text
        // "null", which is not empty, so that request is still sent.
        if ("1" != inverterPosition) {
            getSwitchOnOrOff(inverterName.toString(), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow and logout button start hidden and the inverter spinner starts shown,
        // whatever the layout declares.
        back.isVisible = false
        fragment_set_inverter_spinner.isVisible = true
        logOut.isVisible = false
        // Each listener gets the fragment plus an index. The same class appears with different
        // indices, so the pair, not the class alone, decides which action a control runs.
        btn4.setOnClickListener(RemoteSet2ExtraClickListener(this, 0))
        btn5.setOnClickListener(RemoteSet2AltClickListener(this, 1))
        btn6.setOnClickListener(RemoteSet2ClickListener(this, 3))
        btn7.setOnClickListener(RemoteSet2AltClickListener(this, 3))
        btn8.setOnClickListener(RemoteSet2ExtraClickListener(this, 5))
        btn9.setOnClickListener(RemoteSet2OtherClickListener(this, 4))
        button10.setOnClickListener(RemoteSet2ClickListener(this, 4))
        tvSetServiceTime.setOnClickListener(RemoteSet2ClickListener(this, 2))
        base_set.setOnClickListener(RemoteSet2ExtraClickListener(this, 6))
        set_work.setOnClickListener(RemoteSet2ExtraClickListener(this, 1))
        set_ble.setOnClickListener(RemoteSet2OtherClickListener(this, 5))
        set_triple_camera.setOnClickListener(RemoteSet2ClickListener(this, 0))
        set_restart_wifi.setOnClickListener(RemoteSet2AltClickListener(this, 0))
        set_restart_device.setOnClickListener(RemoteSet2OtherClickListener(this, 1))
        set_jihuodianchi.setOnClickListener(RemoteSet2OtherClickListener(this, 0))
        set_sigle_parallel.setOnClickListener(RemoteSet2ClickListener(this, 1))
        // set_triplet and backPlant use shared listener instances from router objects, not
        // instances bound to this fragment.
        set_triplet.setOnClickListener(ViewClickRouter.remoteSet2Click)
        set_sigle_mode.setOnClickListener(RemoteSet2ExtraClickListener(this, 2))
        // The update-record list is only fetched when isDeviceOline finds the device online.
        btnUpdate.setOnClickListener { isDeviceOline(GetUpdateListAction(this)) }
        switch_.setOnClickListener(RemoteSet2AltClickListener(this, 4))
        // 设置定时任务
        mRunnable = object : Runnable {
            override fun run() {
                // 执行任务
                count += 1
                if (count >= 10) {
                    setFail()
                } else {
                    getSetState()
                }
            }
        }
        // The same ten-tick polling as mRunnable, but for the default-command sequence. It has its
        // own counter and its own end handlers, setDefaultFail and setDefultSuccess.
        mDefultRunnable = object : Runnable {
            override fun run() {
                // 执行任务
                defaultCount += 1
                if (defaultCount >= 10) {
                    setDefaultFail()
                } else {
                    getDefultSetState()
                }
            }
        }

        refresh.setOnClickListener(RemoteSet2ExtraClickListener(this, 3))
        logOut.setOnClickListener(RemoteSet2OtherClickListener(this, 2))
        backPlant.setOnClickListener(SimpleClickRouter.remoteSetClick)
        back.setOnClickListener(RemoteSet2AltClickListener(this, 2))
        tv_set_more.setOnClickListener(RemoteSet2ExtraClickListener(this, 4))
        fra_set_wifi.setOnClickListener(RemoteSet2OtherClickListener(this, 3))
    }

    fun getDeviceParams() {
        val map = HashMap<String, String>()
        map["inverterName"] = inverterName.toString()
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        // Asks for the device parameters by inverterName only. A non-null body passes its code and
        // an ApplyDeviceParams action to code200, which decides whether the action runs. A null
        // body is silently ignored.
        val postRequest = OkGo.post<SetParamsBean>("https://api.example:8081/app/system/micro/list").tag(this).upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<SetParamsBean>(activity) {
            override fun onSuccess(response: Response<SetParamsBean>) {
                val bean = response.body()
                if (bean != null) {
                    code200(bean.code, ApplyDeviceParams(bean, this@RemoteSet2Fragment))
                }
            }
        })
    }

    /**
     * 获取操作指令响应
     */
    fun getSetState() {
        // Shows the loading indicator on every poll, including the repeated ones. setFail or
        // setSuccess is the only place it is dismissed in this flow.
        showLoading()
        val map = HashMap<String, String>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp.toString()
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        OkGo.post<UpdateBean?>("https://api.example:8081/app/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean?>() {

                // A transport error ends polling at once through setFail. There is no retry in
                // that case.
                override fun onError(response: Response<UpdateBean?>?) {
                    super.onError(response)
                    setFail()
                }

                override fun onSuccess(response: Response<UpdateBean?>) {
                    val bean = response.body()
                    if (bean!!.code == 200) {
                        // An empty rows list counts as failure, not as "not ready yet". Only
                        // rows[0] is checked: state 1 is success, and any other state schedules
                        // the next tick.
                        if (bean.rows.isEmpty()) {
                            setFail()
                            return
                        }
                        if (bean.rows[0].state == 1) {
                            setSuccess()
                        } else {
                            // Reposting is what keeps the loop alive. mRunnable calls back into
                            // this method until success, failure or ten ticks.
                            if (mRunnable != null) {
                                mHandler.postDelayed(mRunnable!!, 1000)
                            }
                        }
                    } else {
                        setFail()
                    }
                }
            })
    }


    /**
     * 获取恢复出厂设置状态
     */
    fun getDefultSetState() {
        // Same query as getSetState. Its results feed the default sequence instead: success
        // advances whichDefaultMode, and failure resets it.
        showLoading()
        val map = HashMap<String, String>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp.toString()
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        OkGo.post<UpdateBean?>("https://api.example:8081/app/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean?>() {

                override fun onError(response: Response<UpdateBean?>?) {
                    super.onError(response)
                    setDefaultFail()
                }

                override fun onSuccess(resp: Response<UpdateBean?>) {
                    val bean = resp.body()
                    if (bean!!.code == 200) {
                        if (bean.rows.isEmpty()) {
                            setDefaultFail()
                            return
                        }
                        // A confirmed step goes to setDefultSuccess, which sends the next type in
                        // the sequence. Anything else keeps polling through mDefultRunnable.
                        if (bean.rows[0].state == 1) {
                            setDefultSuccess()
                        } else {
                            if (mDefultRunnable != null) {
                                mHandler.postDelayed(mDefultRunnable!!, 1000)
                            }
                        }
                    } else {
                        setDefaultFail()
                    }
                }
            })
    }

    fun getSwitchOnOrOff(inverterName: String, isShow: Boolean) {
        // A blank name means no device is selected yet. The method logs and leaves without any
        // request or UI change.
        if (inverterName.isEmpty()) {
            Log.i("tag","是空吗？$inverterName")
            return
        }
        val jsonObject = JSONObject(hashMapOf<String, String>().apply { put("inverterName", inverterName) })
        val postRequest = OkGo.post<InverterBean>("https://api.example:8081/app/power/up/findInverterSetUp").tag(this).upJson(jsonObject)
        // requireActivity needs the fragment attached. The callback receives isShow, which decides
        // whether the result is shown to the user.
        postRequest.execute(SwitchOnOffCallback(isShow, this, requireActivity()))
    }

    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        // 输入为空或不是数字时按超出范围处理
        val parseDouble = editText.text.toString().toDoubleOrNull()
        if (parseDouble != null && !(parseDouble < min.toString().toDouble()) && !(parseDouble > max.toString().toDouble())) {
            return true
        }
        App.context.showLongToast(getString(R.string.text_set_tip) + " [" + min + ", " + max + "]")
        return false
    }

    /**
     * Sends one command, as type and msg, to the current inverterId. On code 200 the returned msg
     * becomes timeStamp and polling starts through getSetState. Any other code goes to setFail.
     */
    fun loadnet(type: Any, msg: Any) {
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId.toString()
        map["type"] = type.toString()
        map["msg"] = msg.toString()
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        val postRequest = OkGo.post<LogBean>("https://api.example:8081/app/send/instructions/msg").tag(this).upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<LogBean>(activity) {
            override fun onSuccess(response: Response<LogBean>) {
                // Records the inverterId preference flag before the response code is checked.
                AppPrefs.getInstance().put("inverterId", true, false)
                val logBean = response.body()
                if (logBean.code == 200) {
                    timeStamp = logBean.msg
                    getSetState()
                } else {
                    setFail()
                }
            }
        })
    }

    /**
     * 获取操作指令响应
     */
    fun getOnOrOff() {
        // A single status query with no retry loop. The loading indicator is dismissed on both
        // success and error, and code200 decides whether ShowShutdownResult runs.
        showLoading()
        val map = HashMap<String, String>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp.toString()
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        OkGo.post<UpdateBean?>("https://api.example:8081/app/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean?>() {
                override fun onError(response: Response<UpdateBean?>?) {
                    super.onError(response)
                    dismissLoading()
                }

                override fun onSuccess(response: Response<UpdateBean?>) {
                    val bean = response.body()
                    dismissLoading()
                    code200(bean!!.code, ShowShutdownResult(bean))
                }
            })
    }

    /**
     * Ends the default sequence. Resetting whichDefaultMode to 0 means the next attempt starts
     * again from type 200, not from the step that failed.
     */
    fun setDefaultFail() {
        dismissLoading()
        context?.showLongToast(R.string.text_set_fail)
        if (mDefultRunnable != null)
            mHandler.removeCallbacks(mDefultRunnable!!)
        defaultCount = 0
        whichDefaultMode = 0
    }

    fun setDefultSuccess() {
        dismissLoading()
        if (mDefultRunnable != null)
            mHandler.removeCallbacks(mDefultRunnable!!)
        defaultCount = 0
        // The step counter is advanced before sending. The success toast appears only when the
        // fourth confirmation moves it from 3 to 4.
        if (++whichDefaultMode == 4) {
            context?.showLongToast(R.string.text_set_success)
        }
        // Sends the next step. At step 4 sendefaultCmd only resets the counter to 0 and returns,
        // so the chain stops.
        sendefaultCmd()
    }

    /**
     * 按 whichDefaultMode 依次发送 200~203 指令，到 4 时归零结束
     */
    fun sendefaultCmd() {
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId.toString()
        // Trace: the first send at 0 uses type 200. Its confirmation makes it 1, which sends 201,
        // then 202, then 203. The confirmation of 203 makes it 4, which shows the toast and ends
        // here.
        when (whichDefaultMode) {
            0 -> map["type"] = "200"
            1 -> map["type"] = "201"
            2 -> map["type"] = "202"
            3 -> map["type"] = "203"
            4 -> {
                whichDefaultMode = 0
                return
            }
        }
        // Every step of the sequence carries msg "0"; only the type changes.
        map["msg"] = "0"
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        val postRequest =
            OkGo.post<LogBean>("https://api.example:8081/app/send/instructions/msg").tag(this).upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<LogBean>(requireActivity()) {
            override fun onSuccess(response: Response<LogBean>) {
                val logBean = response.body()
                // As in loadnet, the returned msg becomes timeStamp and is used to poll for this
                // step's confirmation. Errors and non-200 codes both reset the whole sequence.
                if (logBean.code == 200) {
                    timeStamp = logBean.msg
                    getDefultSetState()
                } else {
                    setDefaultFail()
                }
            }

            override fun onError(response: Response<LogBean>?) {
                super.onError(response)
                setDefaultFail()
            }
        })
    }

    fun getUpdateList() {
        val map = HashMap<String, Any>()
        // The body is an empty JSON object, so the update-record list is not filtered by device.
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        val postRequest =
            OkGo.post<UpdateBean>("https://api.example:8081/app/power/update/record/list").tag(this)
                .upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<UpdateBean>(activity) {
            override fun onSuccess(response: Response<UpdateBean>) {
                val updateBean = response.body()
                // code200 decides whether ShowUpdateListDialog runs for this response.
                code200(updateBean.code, ShowUpdateListDialog(this@RemoteSet2Fragment, updateBean))
            }
        })
    }

    /**
     * Sends type 53 with the given msg. Its confirmation is checked once through getOnOrOff rather
     * than by the polling loop.
     */
    private fun sendOnOrOffCmd(msg: String) {
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId.toString()
        map["type"] = "53"
        map["msg"] = msg
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        val postRequest =
            OkGo.post<LogBean>("https://api.example:8081/app/send/instructions/msg").tag(this).upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<LogBean>(requireActivity()) {
            override fun onSuccess(response: Response<LogBean>) {
                val logBean = response.body()
                if (logBean.code == 200) {
                    timeStamp = logBean.msg
                    LogUtils.a("时间：${timeStamp}")
                    getOnOrOff()
                }
            }
        })
    }

    /**
     * 时间校正
     */
    fun sendUpdateServiceTime() {
        // The body carries only inverterId. Success is reported by a toast without checking the
        // response content, which is just logged.
        val url = "https://api.example:8081/app/send/instructions/updateTime"
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId.toString()
        val json = JSONObject(map as MutableMap<*, *>)
        OkGo.post<String>(url).tag(this).upJson(json)
            .execute(object : LoadingCallback<String>(requireActivity()) {
                override fun onSuccess(resp: Response<String>) {
                    LogUtils.a("时间更新成功${resp.body()}")
                    this@RemoteSet2Fragment.context?.showLongToast(R.string.text_time_update)
                }
            })
    }

    /**
     * Ends ordinary polling on failure. It dismisses the loader, removes the pending tick and
     * resets count so the next command starts again at 0.
     */
    fun setFail() {
        dismissLoading()
        context?.showLongToast(R.string.text_set_fail)
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    /**
     * The success mirror of setFail. It cleans up the same way and shows the success toast.
     */
    fun setSuccess() {
        dismissLoading()
        context?.showLongToast(R.string.text_set_success)
        if (mRunnable != null)
            mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    /**
     * The parameter shadows the field of the same name, so callers choose which id to refresh. An
     * empty id returns without a request.
     */
    fun refreshView(inverterId: String) {
        if (inverterId.isEmpty()) {
            return
        }
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId
        val jsonObject = JSONObject(map as MutableMap<*, *>)
        val postRequest =
            OkGo.post<RefreshBean>("https://api.example:8081/app/send/instructions/query03Setting").tag(this).upJson(jsonObject)
        postRequest.execute(object : LoadingCallback<RefreshBean>(activity) {
            override fun onSuccess(response: Response<RefreshBean>) {
                val bean = response.body()
                Log.d("tag", "刷新${bean.code}")
                // code200 decides whether ShowRefreshDialog runs for this response.
                code200(bean.code, ShowRefreshDialog(this@RemoteSet2Fragment))
            }
        })
    }


    /**
     * Reads the shared DDetailsFragment.onlineStatusD. "0" runs the action, and "2" shows the
     * check-device message. Any other value does nothing and gives no feedback.
     */
    fun isDeviceOline(online: () -> Unit) {
        val onlineStatusD = DDetailsFragment.onlineStatusD
        when (onlineStatusD) {
            "0" -> {
                online()
            }
            "2" -> {
                ToastUtils.showLong(resources.getString(R.string.text_error_check))
            }
        }

    }


    /**
     * First hides a common set of controls, then the branch on inverterPosition turns on the ones
     * that type supports. Any control not named in a branch keeps the state left by the hiding
     * step.
     */
    private fun setPassword(equipmentType: Int, password: String) {
        tvSetWeiNI.gone()
        tvSetBingW.visible()
        set_restart_device.isVisible = false
        set_jihuodianchi.isVisible = false
        set_restart_device.isVisible = false
        tv_set_time.isVisible = false
        set_sigle_mode.isVisible = false
        base_set.isVisible = false
        set_triple_camera.isVisible = false
        when (inverterPosition) {
            "0" -> {
                tvSetBingW.visible()
                set_sigle_parallel.isVisible = true
                set_restart_wifi.isVisible = true
                set_restart_device.isVisible = true
                fragment_set_power_on.isVisible = true
                tvSetServiceTime.isVisible = false
                // For position "0", set_jihuodianchi is shown only when the given password equals
                // this constant. Position "3" shows it regardless of the password.
                if (password == "<activation-password>") {
                    set_jihuodianchi.isVisible = true
                } else {
                    set_jihuodianchi.isVisible = false
                }
                set_sigle_mode.isVisible = false
            }

            "3" -> {
                tvSetBingW.visible()
                set_sigle_parallel.isVisible = true
                base_set.isVisible = true
                set_restart_wifi.isVisible = true
                set_jihuodianchi.isVisible = true
                set_restart_device.isVisible = true
                fragment_set_power_on.isVisible = true
                tv_set_time.isVisible = false
                set_sigle_mode.isVisible = false
                line1.isVisible = false
                line1.isVisible = false
            }

            "2" -> {
                tvSetBingW.isVisible = true
                fragment_set_power_on.isVisible = true
                set_restart_wifi.isVisible = false
                tv_set_time.isVisible = false
                set_restart_device.isVisible = false
                set_sigle_parallel.isVisible = false
                if (password == "<activation-password>") {
                    tvSetWeiNI.gone()
                } else {
                    tvSetWeiNI.gone()
                }
            }

            "4" -> {
                set_restart_wifi.isVisible = true
                tvSetBingW.isVisible = true
                set_restart_device.isVisible = false
                set_jihuodianchi.isVisible = false
                set_sigle_mode.isVisible = false
                fragment_set_power_on.isVisible = false
                tvSetServiceTime.isVisible = false
                set_sigle_parallel.isVisible = false
                set_triple_camera.isVisible = true
            }

            else -> {
                set_restart_wifi.isVisible = true
                tvSetBingW.isVisible = true
                set_restart_device.isVisible = false
                set_jihuodianchi.isVisible = false
                set_sigle_mode.isVisible = false
                fragment_set_power_on.isVisible = false
                tvSetServiceTime.isVisible = false
                set_sigle_parallel.isVisible = false
            }

        }

    }

    /**
     * Reuses the shared alertdialog_custom layout as a confirm-only dialog. The title is blank,
     * the restart text goes in the body and the password field is hidden. The views are looked up
     * in the inflated layout, so they exist before show returns.
     */
    private fun showCustomizeDialog() {
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        val customizeDialog = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(customizeDialog)
        dialog.show()

        val cancel = customizeDialog.findViewById<Button>(R.id.btn_cancel)
        val saveBtn = customizeDialog.findViewById<Button>(R.id.btn_save)
        val editText = customizeDialog.findViewById<EditText>(R.id.edit_password)
        val content = customizeDialog.findViewById<TextView>(R.id.tv_tips)
        val title = customizeDialog.findViewById<TextView>(R.id.tv_title)
        title.text = ""
        content.text = getString(R.string.text_devive_restart)
        editText.isVisible = false
        cancel.setOnClickListener(RemoteSetDialogClickListener(dialog, 0))
        // The save button goes to ClickRouter with this fragment and index 1, while cancel only
        // closes the dialog.
        saveBtn.setOnClickListener(ClickRouter(dialog, this, 1))
    }

    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(activity)
        val dialogView = View.inflate(activity, R.layout.alertdialog_custom, null)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()

        val cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val saveBtn = dialogView.findViewById<Button>(R.id.btn_save)
        val editText = dialogView.findViewById<EditText>(R.id.edit_password)
        val content = dialogView.findViewById<TextView>(R.id.tv_tips)
        val title = dialogView.findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.text_logout_hint)
        content.isVisible = false
        editText.isVisible = false
        cancel.setOnClickListener(PListDialogClickHandler(dialog, 4))
        saveBtn.setOnClickListener {
            // Logging out removes only the stored "token" preference. It then opens LoginActivity
            // and finishes RootActivity if an instance is registered.
            AppPrefs.getInstance().sp.edit().remove("token").apply()
            ActivityUtils.startActivity(LoginActivity::class.java)
            RootActivity.instance?.finish()
        }
    }

    private fun showSetPass() {
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(dialogView)
        dialog.show()
        val cancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val saveBtn = dialogView.findViewById<Button>(R.id.btn_save)
        val editText = dialogView.findViewById<EditText>(R.id.edit_password)
        val content = dialogView.findViewById<TextView>(R.id.tv_tips)
        val title = dialogView.findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.text_request_pass)
        content.text = getString(R.string.text_request_pass_content)
        cancel.setOnClickListener(RemoteSetDialogClickListener(dialog, 1))
        saveBtn.setOnClickListener {
            // The dialog closes before the check, so a wrong password means reopening it to try
            // again.
            dialog.dismiss()
            // A matching password opens MoreSettingsActivity with the same four extras as
            // openMoreSettings. Anything else only shows the error toast.
            if ("<settings-password>" == editText.text.toString()) {
                val intent = Intent(activity, MoreSettingsActivity::class.java).apply {
                    putExtra("equipmentType", inverterPosition); putExtra("inverterId", inverterId)
                    putExtra("inverterName", inverterName); putExtra("modelReplace", modelReplace)
                }
                ActivityUtils.startActivity(intent)
            } else {
                ToastUtils.showLong(R.string.text_request_pass_error)
            }
        }
    }

    fun restartWifi() {
        val jsonObject = JSONObject(hashMapOf<String, String>().apply {
            put("inverterId", inverterId.toString())
            // sendMsg is a fixed string, so the request depends only on inverterId.
            put("sendMsg", "606162636465")
        })
        OkGo.post<LogBean>("https://api.example:8081/app/system/phase/set/sendIn").tag(this).upJson(jsonObject)
            .execute(object :LoadingCallback<LogBean>(activity){
                override fun onSuccess(response: Response<LogBean>) {
                    // Success calls setSuccess directly; this command is not polled for a record.
                    // No pending tick exists here, so only the loader and the toast matter.
                    AppPrefs.getInstance().put("inverterId", true, false)
                    setSuccess()
                }
            })
    }


    /**
     * The response body is ignored. Any successful reply opens BasicSetActivity when btnType is 0,
     * and WorkModelSetActivity for any other value.
     */
    fun queryAllSetting(btnType: Int) {
        val jsonObject = JSONObject(hashMapOf<String, String>().apply { put("inverterId", inverterId.toString()) },)
        OkGo.post<Any>("https://api.example:8081/app/send/instructions/queryAllSetting").tag(this).upJson(jsonObject)
            .execute(object :LoadingCallback<Any>(activity){
                override fun onSuccess(response: Response<Any>) {
                    val intent = Intent(this@RemoteSet2Fragment.activity, if (btnType == 0) {
                        BasicSetActivity::class.java
                    } else {
                        WorkModelSetActivity::class.java
                    }
                    ).apply {
                        putExtra("inverterId", inverterId); putExtra("inverterName", inverterName)
                        putExtra("modelReplace", modelReplace)
                    }
                    ActivityUtils.startActivity(intent)
                }
            })
    }

    /**
     * Click bodies the listener classes of this package dispatch to.
     */
    companion object {
        @JvmStatic
        fun openUserSettings(view: View) {
            ActivityUtils.startActivity(UserSettingsActivity::class.java)
        }

        @JvmStatic
        fun openUserSettingsAgain(view: View) {
            ActivityUtils.startActivity(UserSettingsActivity::class.java)
        }

        @JvmStatic
        fun onS4Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s4, 0, 600)) {
                return@with
            }
            isDeviceOline(ReadS4Request(this))
        }

        @JvmStatic
        fun onS5Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s5, 0, 320)) {
                return@with
            }
            isDeviceOline(SendVoltageHigh(this))
        }

        @JvmStatic
        fun onS6Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s6, 0, 320)) {
                return@with
            }
            isDeviceOline(SendVoltageLow(this))
        }

        @JvmStatic
        fun onS7Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s7, 0, 65)) {
                return@with
            }
            isDeviceOline(SendFreqLow(this))
        }

        @JvmStatic
        fun onS8Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s8, 0, 65)) {
                return@with
            }
            isDeviceOline(SendFreqHigh(this))
        }

        @JvmStatic
        fun onS9Clicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s9, 0, 100)) {
                return@with
            }
            isDeviceOline(SendPowerLimit(this))
        }

        @JvmStatic
        fun onSetOnlineClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(ToggleButton10(this))
        }

        @JvmStatic
        fun onSetSecondaryClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(SendUpdateServiceTimeAction(this))
        }

        @JvmStatic
        fun openChargingPage(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // Opens the charging page without any online check, passing only inverterId and
            // inverterName.
            val intent = Intent(activity, ChargingActivity::class.java).apply {
                putExtra("inverterId", inverterId);  putExtra("inverterName", inverterName)
            }
            activity?.startActivity(intent)
        }

        @JvmStatic
        fun onSetWorkClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // The page follows what isApLink returns for collectorName. "2" opens
            // PridaLixActivity, "1" opens WifiSetOtherActivity, and anything else opens
            // WifiSetNewActivity with EXTRA_SMARTLINK_VERSION set to 7. dismissAndOpenLinkPage
            // repeats this choice, so any change here must be made there too.
            val intent = if ("2" == isApLink(collectorName)) {
                Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)){
                Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                Intent(activity, WifiSetNewActivity::class.java).apply {
                    putExtra("EXTRA_SMARTLINK_VERSION", 7)
                }
            }
            startActivity(intent)
        }

        @JvmStatic
        fun onLinkSetupClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // Opens PridaLixActivity directly, with no extras and no routing by collectorName.
            ActivityUtils.startActivity(PridaLixActivity::class.java)
        }

        @JvmStatic
        fun openTripleCameraSetUp(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            val intent = Intent(activity, TripleCameraSetUpActivity::class.java).apply {
                putExtra("inverterId", inverterId); putExtra("inverterName", inverterName)
            }
            activity?.startActivity(intent)
        }

        @JvmStatic
        fun onCheckOnlineClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(RestartOrLoadAction(this))
        }

        @JvmStatic
        fun onSetRestartClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(SendNet163(this))
        }

        @JvmStatic
        fun onDeviceOnlineClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // The clicked view is passed on to ToggleForceButton along with the fragment.
            isDeviceOline(ToggleForceButton(this, view))
        }

        @JvmStatic
        fun onShowSetPassClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            showSetPass()
        }

        @JvmStatic
        fun onSetModeClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(SendDefaultCmdAction(this))
        }

        @JvmStatic
        fun onSetStateClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            isDeviceOline(ToggleShutdownSwitch(this))
        }

        @JvmStatic
        fun onRefreshClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // Refreshes the fragment's current inverterId. When that id is empty refreshView
            // returns early and nothing visible happens.
            refreshView(inverterId)
        }

        @JvmStatic
        fun onLogoutClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            showLogoutDialog()
        }

        @JvmStatic
        fun finishFromFragment(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // requireActivity needs an attached fragment. Finishing the host activity closes this
            // screen along with it.
            requireActivity().finish()
        }

        @JvmStatic
        fun openMoreSettings(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // Opens more settings with no password check, unlike the path through showSetPass.
            val intent = Intent(activity, MoreSettingsActivity::class.java).apply {
                putExtra("equipmentType", inverterPosition); putExtra("inverterId", inverterId)
                putExtra("inverterName", inverterName); putExtra("modelReplace", modelReplace)
            }
            ActivityUtils.startActivity(intent)
        }

        @JvmStatic
        fun onOpenWifiSetClicked(fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // Opens WifiSetNewActivity with no extras, unlike the routed link-setup paths that
            // pass the smartlink version.
            ActivityUtils.startActivity(requireActivity(), WifiSetNewActivity::class.java)
        }

        @JvmStatic
        fun dismissCustomDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissSetPassDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAndOpenLinkPage(dialog: AlertDialog, fragment: RemoteSet2Fragment, view: View) = with(fragment) {
            // The dialog is dismissed before the page is chosen, so it closes even though
            // startActivity only runs afterwards.
            dialog.dismiss()
            val intent = if ("2" == isApLink(collectorName)) {
                Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)){
                Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                Intent(activity, WifiSetNewActivity::class.java).apply {
                    putExtra("EXTRA_SMARTLINK_VERSION", 7)
                }
            }
            startActivity(intent)
        }
    }
}
