/*
 * Shows live charging readings for the inverter held in PlantManage.inverterBeanRow and lets the
 * user start or stop charging, switch charge mode, and book a timed or power-limited appointment.
 * Each command is a JSON POST whose reply msg becomes timeStamp. getSetState then polls the record
 * list with that key through mRunnable on a main-thread handler until the state is 1 or 2, or
 * until ten ticks pass. On success, nextStep picks either a follow-up command or the layout to
 * show, so click handlers set nextStep before sending. A refresh goes through refreshOptical and,
 * via isRefreshSuccess, the same runnable, ending in dataInitialize, which rebuilds the enabled
 * controls from the server row.
 */
package com.calverex.view.device.fragment

import app.adapter.InverterNameAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.leifu.loadingviewlibrary.R as LoadingR
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.cynevik.view.signup.SignupBean
import com.calverex.R
import com.calverex.databinding.FragmentChargeDBinding
import com.calverex.dialog.UpdateBean
import com.calverex.dialog.UpdateBeanRow
import com.calverex.view.AbstractFragment
import com.calverex.view.device.RunRecordActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.root.fragment.other.InverterDeviceDetailRow
import com.calverex.view.setting.CarViewModel
import com.calverex.view.setting.InverterInformation
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import loading.LoadingDialog
import org.json.JSONObject
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import prefs.AppPrefs
import com.calverex.view.device.DateCallbackRouter
import util.DateFormatCache

class DChargeFragment : AbstractFragment() {
    /**
     * Created lazily by the first showLoading call and reused afterwards, so each fragment
     * instance has at most one loading dialog.
     */
    private var dialog: LoadingDialog? = null

    /**
     * Name and id of the selected inverter. initView copies them from PlantManage.inverterBeanRow,
     * and the spinner listener replaces them on each selection. initData and getSetState send the
     * name, and the command sends use the id.
     */
    private var inverterName: String? = null
    private var inverterId: String? = null
    private var inverterSn = ""

    /**
     * Set true once a refreshOptical request succeeds. onResume reloads only while it is still
     * false, so coming back after a successful refresh does not repeat the load.
     */
    var isGetDeviceData = false

    /**
     * Appointment times in dash form, e.g. "2022-9-5-3-59", filled by onScheduleClick. setSuccess
     * reads them with !! on steps 1 and 4, so they must be set before those steps run.
     */
    private var startChargingTime: String? = null
    private var endChargingTime: String? = null
    /**
     * When true, a step-5 success and dataInitializeNew blank the end-time text.
     * onClearEndTimeClick sets it, and onScheduleClick clears it only on the path that has an end
     * time.
     */
    private var isFullStop = false
    /**
     * Tells the next runnable tick to load inverter information instead of polling command state;
     * only a successful refreshOptical sets it.
     */
    private var isRefreshSuccess = false

    private lateinit var carViewModel: CarViewModel

    /**
     * Assigned in onCreateView before initView runs. Every handler reads views through it, so none
     * may run before onCreateView.
     */
    lateinit var binding: FragmentChargeDBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        val binding: FragmentChargeDBinding = FragmentChargeDBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        initView()
        return this.binding.root
    }

    private fun initView() {
        // The preference defaults to true when absent, and then only the name label is shown. When
        // it is false, the inverter spinner appears and icon2 is hidden.
        if (AppPrefs.getInstance().preferences.getBoolean("plantHomePage", true)) {
            binding.label4.text = PlantManage.inverterBeanRow.inverterName
        } else {
            binding.fraCharSpinner.visibility = View.VISIBLE
            binding.icon2.visibility = View.GONE
        }

        // Read unconditionally, so PlantManage.inverterBeanRow must be set before this view is
        // created. label4 gets the name on both branches above.
        inverterId = PlantManage.inverterBeanRow.inverterId
        inverterName = PlantManage.inverterBeanRow.inverterName
        binding.label4.text = inverterName

        binding.icon2.setOnClickListener(DChargeClickRouterD(this, 0))

        binding.label3.setOnClickListener(SimpleClickRouter.chargeClick)

        // Pull-to-refresh is enabled only while the scroll view is at its top (scrollY 0 or less).
        // Dragging down inside scrolled content therefore scrolls instead of refreshing.
        binding.scrollView.setScrollViewListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 0) {
                binding.refreshLayout.isEnabled = true
            } else {
                binding.refreshLayout.isEnabled = false
            }
        }

        // The refresh command and the readings request start together, and their replies may
        // arrive in either order.
        binding.refreshLayout.setOnRefreshListener {
            showLoading()
            refreshOptical()
            initData()
            // The swipe spinner is cleared at once, before any reply arrives; the loading dialog
            // opened by showLoading is what shows the wait.
            this@DChargeFragment.binding.refreshLayout.isRefreshing = false
        }

        // Each tick adds one to count, and setFail, setSuccess or the refresh tick reset it. A command that
        // stays pending therefore fails on the tenth tick, about ten seconds after polling starts
        // at one-second spacing. The first tick after refreshOptical reads inverter data instead
        // of command state and clears the flag, so later ticks poll state again.
        mRunnable = Runnable {
            if (++count >= MAX_COUNT) {
                setFail()
            } else {//隔一秒继续请求服务器
                if (isRefreshSuccess) {
                    isRefreshSuccess = false
                    count = 0
                    getInverterInformation()
                } else {
                    getSetState()
                }
            }
        }

        binding.label7.setOnClickListener(DChargeClickRouterC(this, 1))

        binding.label6.setOnClickListener(DChargeClickRouterA(this, 1))

        binding.button3.setOnClickListener(DChargeClickRouterB(this, 1))

        binding.label1.setOnClickListener(DChargeClickRouterC(this, 2))

        binding.label2.setOnClickListener(DChargeClickRouterD(this, 2))

        binding.label5.setOnClickListener(DChargeClickRouterC(this, 0))

        binding.button2.setOnClickListener(DChargeClickRouterA(this, 0))

        binding.button1.setOnClickListener(DChargeClickRouterB(this, 0))

        binding.switch1.setOnClickListener(DChargeClickRouterD(this, 1))

        // Wires the spinner only when it is visible, which happens when the plantHomePage
        // preference is false.
        notifyDataChanged()
    }

    private fun initData() {
        // Uses the same endpoint as getInverterInformation but is parsed as InverterDeviceDetail,
        // which carries the live readings. The body holds only inverterName.
        val params = HashMap<String, Any?>()
        params["inverterName"] = inverterName
        val jsonObject = JSONObject(params)
        val postRequest: PostRequest<InverterDeviceDetail> = OkGo.post<InverterDeviceDetail>(
            "https://server.example:8081/dn/system/data/list"
        )
            .tag(this)
            .upJson(jsonObject) as PostRequest<InverterDeviceDetail>
        // LoadingCallback is given the activity. Only onSuccess is overridden here, so errors go
        // to its own handling.
        postRequest.execute(object : LoadingCallback<InverterDeviceDetail>(activity) {
            override fun onSuccess(response: Response<InverterDeviceDetail>) {
                Log.d("tag", "onSuccess: " + response.body().toString())
                val body = response.body()
                // Only the first row is shown. A 200 reply with no rows leaves the five readings
                // unchanged and shows no message.
                if (body.code == 200) {
                    if (body.rows.isNotEmpty()) {
                        val row = body.rows[0] as InverterDeviceDetailRow

                        // Units are appended as text to the row values as delivered; for example,
                        // outputVoltage 230 shows "230 V".
                        binding.textView5.text = "${row.outputVoltage} V"
                        binding.textView2.text = "${row.outputCurrent} A"
                        binding.textView3.text = "${row.chargePower} W"
                        binding.textView4.text = "${row.chargeTime} min"
                        binding.textView1.text = "${row.chargingCapacity} kWh"

                    }
                } else {
                    ToastUtils.showShort(R.string.failed_to_obtain_data)
                }
            }
        })
    }

    private fun refreshOptical() {
        // Sends the refresh instruction for PlantManage's current inverter id. The reply body is
        // not read, so any reply that reaches onSuccess counts as success.
        val params = HashMap<String, Any?>()
        params["inverterId"] = PlantManage.inverterBeanRow.inverterId
        val jsonObject = JSONObject(params)
        OkGo.post<Any>("https://server.example:8081/dn/send/instructions/refreshOptical")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<Any?>() {
                override fun onSuccess(response: Response<Any?>) {
                    showLoading()
                    // Both flags are set before the tick is posted, so the first tick, 300 ms
                    // later, loads inverter information instead of polling a command.
                    isRefreshSuccess = true
                    isGetDeviceData = true
                    mRunnable?.let {
                        mHandler.postDelayed(it, 300)
                    }
                }
            })
    }

    private fun getInverterInformation() {
        val params = HashMap<String, Any?>()
        // Reads control state for PlantManage's current inverter name. Its callers are the first
        // tick after a refresh and a failed setChargeMode.
        params["inverterName"] = PlantManage.inverterBeanRow.inverterName
        val jsonObject = JSONObject(params)
        OkGo.post<InverterInformation>("https://server.example:8081/dn/system/data/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<InverterInformation>() {
                override fun onSuccess(response: Response<InverterInformation>) {
                    Log.d("tag", "onSuccess: " + response.body().toString())
                    // Dismissed before the code check, so the dialog closes whether or not the
                    // reply is usable.
                    this@DChargeFragment.dismissLoading()
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isNotEmpty()) {
                            // Resets nextStep, so a later state success with no new chain set runs
                            // only the empty step-0 branch.
                            nextStep = 0
                            dataInitialize(response.body())
                        }
                    } else {
                        ToastUtils.showShort(R.string.failed_to_obtain_data)
                    }
                }
            })
    }

    /**
     * 功能描述：旋转动画
     */
    private fun rotate(target: View, offset: Long, anim: Boolean) {
        // One full 0 to 360 degree turn around the view's centre. offset is the length of one turn
        // in milliseconds; for example, 2000 gives one turn every two seconds.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        val linearInterpolator = LinearInterpolator()
        target.animation = rotateAnimation
        rotateAnimation.duration = offset
        // -1 repeats without end, so the spin continues until a later call with anim false clears
        // it.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = linearInterpolator
        if (anim) {
            target.startAnimation(rotateAnimation)
        } else {
            target.clearAnimation()
        }
    }

    /**
     * 开始充电
     */
    fun sendStartCharging() {
        // Sends the start command for inverterId. On a 200 reply its msg becomes timeStamp, the
        // key getSetState polls with, and nextStep (set to 6 by the click handler) decides what
        // follows success.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/startCharging")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * 停止充电
     */
    fun sendStopCharging() {
        // Same flow as sendStartCharging. onPowerSetClick sets nextStep to 7 first, so a confirmed
        // stop shows the idle layout via dataInitializeNew(0, 0, false).
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/stopCharging")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * 设置工作模式
     */
    fun setChargeMode(sendMsg: Any) {
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg.toString()
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/setChargeMode")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    // A 200 reply closes the dialog and reports success at once. timeStamp is
                    // stored, but no poll starts, so nextStep is not consulted here.
                    dismissLoading()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        ToastUtils.showLong(R.string.operation_successful)
                    } else {
                        // On failure, the switch and controls are redrawn from the server through
                        // getInverterInformation, which also resets nextStep to 0.
                        setFail()
                        getInverterInformation()
                    }
                }
            })
    }

    /**
     * 设置预约充电功率
     *@param {String} sendMsg 单位放大100倍
     */
    private fun setAppointmentPower(sendMsg: String) {
        // sendMsg is the power scaled by 100; for example, 12.5 arrives from onPowerConfirmClick
        // as "1250". Success polls with nextStep as the caller left it.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/appointmentChargingNew")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    fun setAppointmentCharging(sendMsg: Any) {
        // On a 200 reply, nextStep becomes 6 before polling, so the final success shows the
        // charging layout via dataInitializeNew(2, 0, false). setSuccess step 3 calls this with
        // the field value scaled by 100.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg.toString()
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/appointmentCharging")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        nextStep = 6
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * 设置预约充电结束时间
     *@param {String} sendMsg 例如 2022-9-5-3-59
     */
    fun setEndChargingTime(sendMsg: Any) {
        // On a 200 reply, nextStep becomes 5, so the confirmed state ends the chain with the
        // appointment layout. setSuccess step 1 calls this after the start time is confirmed.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg.toString()
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/endChargingTime")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        nextStep = 5
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * 设置预约充电开始时间
     *@param {String} sendMsg 例如 2022-9-5-3-59
     */
    fun setStartChargingTime(sendMsg: Any) {
        // On a 200 reply, nextStep becomes 1, so once the start is confirmed, setSuccess sends
        // endChargingTime next. The chain runs step 4, then start time, step 1, end time, step 5,
        // and ends with dataInitializeNew(0, 1, isFullStop).
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg.toString()
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/startChargingTime")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        nextStep = 1
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * @param sendMsg 0-取消预约 1-确认预约
     */
    fun setAppointmentFlag(sendMsg: Any) {
        // Does not change nextStep, so the outcome follows the caller. Step 8 (cancel) ends in the
        // idle layout, and step 5 (confirm without an end time) ends in the appointment layout.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = sendMsg.toString()
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/setAppointmentFlag")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    private fun  setAppointmentTime(startChargingTime:String, endChargingTime:String) {
        // Sends both times in one request, the start as sendMsg and the end as sendMsgOne, both in
        // dash form. Success keeps the nextStep of 5 set by onScheduleClick.
        val params = HashMap<String, Any?>()
        params["inverterId"] = inverterId.toString()
        params["sendMsg"] = startChargingTime
        params["sendMsgOne"] = endChargingTime
        val jsonObject = JSONObject(params)
        OkGo.post<SignupBean>("https://server.example:8081/dn/send/instructions/startAndEndChargingTime")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : SendCallback<SignupBean>() {
                override fun onSuccess(response: Response<SignupBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * Key taken from the last command reply's msg. getSetState sends it with the inverter name to
     * find that command's record.
     */
    private var timeStamp: String? = null
    private var readData = false
    /**
     * Bound to the main looper, so ticks and the UI updates they trigger run on the UI thread.
     * onDestroy removes all of its callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRunnable: Runnable? = null
    /**
     * Number of ticks since polling began. setFail, setSuccess and the refresh tick reset it to 0,
     * and it is checked against MAX_COUNT.
     */
    var count = 0
    /**
     * Read only by setSuccess. 0 does nothing, 1 and 4 send the next appointment time, 2
     * refreshes, 3 sends appointment power, and 5 to 8 pick the final layout.
     */
    private var nextStep = 0

    //设置是否成功，用timeStamp查询，返回的数据中state（1-成功 2-失败 其他-进行中）
    fun getSetState() {
        // Shown on each poll. The pending branch dismisses it before reposting, so the dialog is
        // hidden during each one-second wait and shown again by the next poll.
        showLoading()
        val params = HashMap<String, Any?>()
        params["inverterName"] = inverterName.toString()
        params["timeStamp"] = timeStamp
        val jsonObject = JSONObject(params)
        OkGo.post<UpdateBean>("https://server.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setFail()
                }

                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        // Only the first row's state is read. An empty list counts as failure
                        // rather than as still pending.
                        if (body.rows.isNotEmpty()) {
                            val state = (body.rows[0] as UpdateBeanRow).state
                            when (state) {
                                1 -> setSuccess()
                                2 -> setFail()
                                else -> {
                                    // Any other state counts as pending, and the tick is posted
                                    // again one second later. The runnable's counter ends the wait
                                    // at MAX_COUNT.
                                    this@DChargeFragment.dismissLoading()
                                    mRunnable?.let {
                                        mHandler.postDelayed(it, 1000)
                                    }
                                }
                            }
                        } else {
                            setFail()
                        }
                    } else {
                        setFail()
                    }
                }
            })
    }

    /** A command send whose network failure ends the wait as a failed setting. */
    private abstract inner class SendCallback<T> : JsonCallback<T>() {
        /**
         * super.onError runs the base handling first; setFail then stops any pending tick and
         * resets count.
         */
        override fun onError(response: Response<T>?) {
            super.onError(response)
            setFail()
        }
    }

    fun setFail() {
        // Every failure path ends here. Removing the pending tick stops the poll loop, and zeroing
        // count gives the next command a full ten ticks.
        dismissLoading()
        ToastUtils.showShort(R.string.operation_failed)
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
    }

    fun setSuccess() {
        // Stops polling before the next step. Several steps start a new command whose own poll
        // reuses the same runnable and counter.
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
        when (nextStep) {
            0 -> {
                System.out.print("0")
            }

            1 -> {
                // endChargingTime was stored in dash form by onScheduleClick.
                setEndChargingTime(endChargingTime!!)
            }

            2 -> {
                refreshOptical()
            }

            3 -> {
                // Same scaling as the power button: the field text "12.5" becomes 1250.
                val inputValue = binding.etElectricity.text.toString().toDouble()
                val soc = inputValue.toBigDecimal().movePointRight(2).toInt()
                setAppointmentCharging(soc)
            }

            4 -> {
                setStartChargingTime(startChargingTime!!)
            }

            5 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.operation_successful)
                // reservationMark 1 gives the booked-appointment layout. isFullStop blanks the
                // end-time text when the user cleared the end time.
                dataInitializeNew(0, 1, isFullStop)
            }

            6 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.operation_successful)
                // workStatus 2 gives the same greyed layout that dataInitialize uses while
                // charging.
                dataInitializeNew(2, 0, false)
            }

            7, 8 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.operation_successful)
                dataInitializeNew(0, 0, false)
            }
        }
    }

    fun notifyDataChanged() {
        if (binding.fraCharSpinner.visibility == View.VISIBLE) {
            val rootActivity = activity as RootActivity
            val inverterNameAdapter = InverterNameAdapter(
                rootActivity,
                android.R.layout.simple_spinner_item,
                PlantManage.inverterBeanRowList
            )
            // The entries come from PlantManage.inverterBeanRowList, the same list that
            // onItemSelected indexes by position.
            binding.fraCharSpinner.adapter = inverterNameAdapter
            binding.fraCharSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                @SuppressLint("RestrictedApi")
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Skips the update when the list is empty. Otherwise the selection replaces
                    // PlantManage.inverterBeanRow and this fragment's name and id.
                    if (PlantManage.inverterBeanRowList.size > 0) {
                        PlantManage.inverterBeanRow = PlantManage.inverterBeanRowList[position]
                        inverterName = PlantManage.inverterBeanRow.inverterName
                        inverterId = PlantManage.inverterBeanRow.inverterId
                    }
                    // The position is passed to RootActivity.setSpinnerItemPosition only while
                    // this fragment's menu is visible, so selections made on a hidden fragment are
                    // not reported.
                    if (isMenuVisible) {
                        val rootActivity = activity as RootActivity
                        rootActivity.setSpinnerItemPosition(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    fun setSpinnerItemPosition(position: Int) {
        // Has no effect while the spinner is hidden, i.e. when the plantHomePage preference is
        // true.
        if (binding.fraCharSpinner.visibility == View.VISIBLE) {
            binding.fraCharSpinner.setSelection(position)
        }
    }

    // 在线状态为"0"时执行操作，为"2"时提示
    fun isDeviceOline(online: () -> Unit) {
        // Any status other than "0" or "2", including null, neither runs the action nor shows a
        // message.
        val onlineStatusD = DDetailsFragment.onlineStatusD
        if (onlineStatusD == "0") {
            online.invoke()
        } else if (onlineStatusD == "2") {
            ToastUtils.showLong(resources.getString(R.string.s_plant_offline))
        }
    }

    // 输入为空或超出 [min, max] 时返回 false，超出范围时提示
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        // Blank input returns false without a message. With min 0.1 and max 600, "700" or "abc"
        // shows the range and returns false, while "0.1" and "600" pass because both bounds are
        // inclusive.
        if (editText.text.toString().isNotEmpty()) {
            val value = editText.text.toString().toDoubleOrNull()
            if (value != null && !(value < min.toString().toDouble()) && !(value > max.toString().toDouble())) {
                return true
            }
            ToastUtils.showShort(getString(R.string.value_range_prefix) + " [" + min + ", " + max + "]")
        }
        return false
    }

    override fun showLoading() {
        // Built once from the library's loading layout with its tip text hidden. The back key
        // cancels it, but touches outside do not.
        if (dialog == null) {
            val context = activity
            val view =
                LayoutInflater.from(context).inflate(LoadingR.layout.dialog_loading, null)
            dialog = LoadingDialog(context, LoadingR.style.MyDialogStyle).apply {
                setContentView(view)
                view.findViewById<TextView>(LoadingR.id.tipTextView).visibility = View.GONE
                setCancelable(true) // 是否可以按 "返回键" 取消
                setCanceledOnTouchOutside(false) // 是否在 "触摸外部" 取消
            }
        }
        // Shown only if not already showing, so repeated calls from consecutive polls reuse the
        // one open dialog.
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    override fun dismissLoading() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onDestroy() {
        // Cancels requests tagged with this fragment and drops every queued handler callback, so
        // no poll tick runs after destruction.
        super.onDestroy()
        readData = false
        isFullStop = false
        OkGo.getInstance().cancelTag(this)
        mHandler.removeCallbacksAndMessages(null)
        dismissLoading()
    }

    fun time(view: View) {
        val activityContext = activity
        val listener = DateCallbackRouter(view, 1)
        val pvTime = PickerOptions(2)
        pvTime.context = activityContext
        pvTime.timeSelectListener = listener
        // The flags follow the picker's year, month, day, hour, minute, second order, so only
        // month through minute can be chosen.
        pvTime.type = booleanArrayOf(false, true, true, true, true, false)
        pvTime.submitText = getString(R.string.time_picker_confirm)
        pvTime.cancelText = getString(R.string.time_picker_cancel)
        pvTime.submitCancelTextSize = 16
        pvTime.contentTextSize = 18
        pvTime.itemsVisibleCount = 7
        pvTime.alphaGradient = true
        pvTime.textColorCenter = Color.GREEN
        pvTime.titleTextSize = 20
        pvTime.titleText = ""
        pvTime.cyclic = false
        pvTime.centerLabel = false
        pvTime.titleColor = Color.BLACK
        pvTime.submitColor = Color.BLACK
        pvTime.cancelColor = Color.BLACK
        pvTime.textColorOut = Color.BLACK
        pvTime.titleBackgroundColor = Color.WHITE
        pvTime.backgroundColor = Color.WHITE
        pvTime.yearLabel = getString(R.string.particulars_year)
        pvTime.monthLabel = getString(R.string.particulars_month)
        pvTime.dayLabel = getString(R.string.particulars_day)
        pvTime.hourLabel = getString(R.string.particulars_hour)
        pvTime.minuteLabel = getString(R.string.particulars_minutes)
        pvTime.secondLabel = getString(R.string.particulars_second)
        pvTime.isDialog = false
        val pv = TimePickerView(pvTime)
        pv.show()
    }

    /**
     * 判断当前时间是否早于开始时间，且开始时间早于结束时间
     * @param nowDate   开始时间
     * @param compareDate  结束时间
     */
    @SuppressLint("SimpleDateFormat")
    fun compareDate(nowDate: String?, compareDate: String?): Boolean {
        // Parsing with this pattern also accepts the single-digit fields that onTimePicked writes,
        // e.g. "2022-9-5 3:59".
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // 系统时间
        val now = Date(System.currentTimeMillis())
        // 是否满足条件
        var isInDate = false

        // 将起始时间和结束时间转换为Date
        try {
            // 起始时间
            val startDate = nowDate?.let { dateFormat.parse(it) } as Date
            // 结束时间
            val endDate = compareDate?.let { dateFormat.parse(it) } as Date
            Log.d("tag", "ChargingActivity: 当前时间=$now 开始时间=$startDate 结束时间=$endDate")

            // Both conditions must hold. For a start at 10:00 and an end at 12:00 today, the
            // result is true only before 10:00, and an end equal to or before the start gives
            // false.
            isInDate = now.before(startDate) && startDate.before(endDate)

        } catch (e: ParseException) {
            // Unparseable text, including an empty label, ends here, and the method returns false.
            e.printStackTrace()
        }
        return isInDate
    }

    private fun dataFormat(sendMsg: String): String {
        // Converts picker text to the dash form the commands send; for example, "2022-9-5 3:59"
        // becomes "2022-9-5-3-59".
        return sendMsg.replace(" ", "-").replace(":", "-")
    }

    override fun onPause() {
        super.onPause()
        // Cancels in-flight requests tagged with this fragment whenever it leaves the foreground.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onResume() {
        super.onResume()
        // Loads only until a refreshOptical request has succeeded once.
        if (!isGetDeviceData) {
            refreshOptical()
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun dataInitializeNew(workStatus: Int, reservationMark: Int, isFullStop: Boolean) {
        // workStatus 2 (charging) greys out and blocks label5, label1 and rows 1, 3 and 4. Any
        // other status re-enables label1 and lets reservationMark decide the rest.
        if (workStatus == 2) {
            binding.label5.alpha = 0.3f
            binding.label5.isClickable = false
            binding.label1.alpha = 0.3f
            binding.label1.isClickable = false
            binding.row1.alpha = 0.3f
            binding.button1.isClickable = false
            binding.button2.isClickable = false
            binding.row3.alpha = 0.3f
            binding.label7.isClickable = false
            binding.label6.isClickable = false
            binding.row4.alpha = 0.3f
            binding.button3.isClickable = false
        } else {
            binding.label5.alpha = 1.0f
            binding.label5.isClickable = true
            binding.label1.alpha = 1.0f
            binding.label1.isClickable = true
            // A booked appointment (1) locks rows 1, 3 and 4 and leaves label5 active. No
            // appointment does the reverse, unlocking those rows and disabling label5.
            if (reservationMark == 1) {
                binding.row1.alpha = 0.3f
                binding.button1.isClickable = false
                binding.button2.isClickable = false
                binding.row3.alpha = 0.3f
                binding.label7.isClickable = false
                binding.label6.isClickable = false
                binding.row4.alpha = 0.3f
                binding.button3.isClickable = false
                binding.label5.alpha = 1.0f
                binding.label5.isClickable = true
            } else {
                binding.row1.alpha = 1.0f
                binding.button1.isClickable = true
                binding.button2.isClickable = true
                binding.row3.alpha = 1.0f
                binding.label7.isClickable = true
                binding.label6.isClickable = true
                binding.row4.alpha = 1.0f
                binding.button3.isClickable = true
                binding.label5.alpha = 0.3f
                binding.label5.isClickable = false
            }
        }

        // Blanks the end time only when true; false leaves the current text as it is.
        if (isFullStop) {
            binding.label6.text = ""
        }
    }

    fun dataInitialize(information: InverterInformation) {
        if (information.rows.isEmpty()) {
            return
        }

        // Capacity arrives scaled by 100, so 1250 shows "12.5". A value of 0 gives "0.0", which is
        // shown as an empty field.
        val soc: Double =
            information.rows[0].preChargingCapacity.toDouble() / 100
        if ((java.lang.Double.valueOf(soc)
                .toString() == "0.0")
        ) binding.etElectricity.setText(
            ""
        ) else binding.etElectricity.setText(
            java.lang.String.valueOf(
                soc
            )
        )
        // Any non-zero chargeMode checks the switch and greys out nearly every control, without
        // consulting workStatus or reservationMark.
        binding.switch1.isChecked = information.rows[0].chargeMode.toInt() != 0
        if (binding.switch1.isChecked) {
            binding.row2.alpha = 0.3f
            binding.label5.alpha = 0.3f
            binding.label5.isClickable = false
            binding.label1.alpha = 0.3f
            binding.label1.isClickable = false
            binding.label2.alpha = 0.3f
            binding.label2.isClickable = false
            binding.button1.isClickable = false
            binding.button2.isClickable = false
            binding.label7.isClickable = false
            binding.label6.isClickable = false
            binding.row4.alpha = 0.3f
            binding.button3.isClickable = false
        } else {
            binding.row2.alpha = 1.0f
            binding.label2.alpha = 1.0f
            binding.label2.isClickable = true
            // Uses the same layouts as dataInitializeNew, plus the charging icon, which turns once
            // per two seconds while charging and is stopped otherwise.
            if (information.rows[0].workStatus.toInt() == 2) { //正在充电
                binding.label5.alpha = 0.3f
                binding.label5.isClickable = false
                binding.label1.alpha = 0.3f
                binding.label1.isClickable = false
                binding.row1.alpha = 0.3f
                binding.button1.isClickable = false
                binding.button2.isClickable = false
                binding.row3.alpha = 0.3f
                binding.label7.isClickable = false
                binding.label6.isClickable = false
                binding.row4.alpha = 0.3f
                binding.button3.isClickable = false
                rotate(binding.fraCharAnimation, 2000, true)
            } else {
                rotate(binding.fraCharAnimation, 2000, false)
                binding.label5.alpha = 1.0f
                binding.label5.isClickable = true
                binding.label1.alpha = 1.0f
                binding.label1.isClickable = true
                if (information.rows[0].reservationMark.toInt() == 1) { //预约充电中
                    binding.row1.alpha = 0.3f
                    binding.button1.isClickable = false
                    binding.button2.isClickable = false
                    binding.row3.alpha = 0.3f
                    binding.label7.isClickable = false
                    binding.label6.isClickable = false
                    binding.row4.alpha = 0.3f
                    binding.button3.isClickable = false
                    binding.label5.alpha = 1.0f
                    binding.label5.isClickable = true
                } else {
                    binding.row1.alpha = 1.0f
                    binding.button1.isClickable = true
                    binding.button2.isClickable = true
                    binding.row3.alpha = 1.0f
                    binding.label7.isClickable = true
                    binding.label6.isClickable = true
                    binding.row4.alpha = 1.0f
                    binding.button3.isClickable = true
                    binding.label5.alpha = 0.3f
                    binding.label5.isClickable = false
                }
            }
        }

        // Each label shows its own stored time, blank when there is none.
        if (information.rows[0].appointmentStartChargingTime.isNullOrEmpty()) {
            binding.label7.text = ""
        } else {
            binding.label7.text = information.rows[0].appointmentStartChargingTime
        }
        // Blanks end times containing "2011", the year of the placeholder "2011-1-1-1-1" that
        // onScheduleClick assigns when no end time is given.
        if (!information.rows[0].appointmentEndChargingTime.isNullOrEmpty() && !information.rows[0].appointmentEndChargingTime.contains(
                "2011"
            )
        ) {
            binding.label6.text = information.rows[0].appointmentEndChargingTime
        } else {
            binding.label6.text = ""
        }
    }

    companion object {
        /**
         * Number of runnable ticks after which a still-pending command is treated as failed.
         */
        private const val MAX_COUNT = 10
        /** The picked start or end time, written into the text that opened the picker. */
        @JvmStatic
        fun onTimePicked(view: View, date: Date, anchor: View?) {
            (view as TextView).text = DateFormatCache.formatMillis(date.time, "yyyy-M-d H:m")
        }

        /** The back icon. */
        @JvmStatic
        fun onBackClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Closes the whole hosting activity rather than removing only this fragment.
            requireActivity().finish()
        }

        /** The charge-records label. */
        @JvmStatic
        fun onRunRecordClick(view: View) {
            ActivityUtils.startActivity(RunRecordActivity::class.java)
        }

        /** The start-time text: opens the time picker. */
        @JvmStatic
        fun onStartTimeClick(fragment: DChargeFragment, view: View) = with(fragment) {
            time(binding.label7)
        }

        /** The end-time text: opens the time picker. */
        @JvmStatic
        fun onEndTimeClick(fragment: DChargeFragment, view: View) = with(fragment) {
            time(binding.label6)
        }

        /** The appointment power button. */
        @JvmStatic
        fun onPowerConfirmClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Set before validation, so a later success shows the charging layout. With the [0.1,
            // 600] check, the value sent ranges from 10 to 60000 after scaling by 100.
            nextStep = 6
            if (!inputMinMaxIsCorrect(binding.etElectricity, 0.1, 600)) return@with
            isDeviceOline {
                showLoading()
                val value = binding.etElectricity.text.toString().toDouble()
                setAppointmentPower(value.toBigDecimal().movePointRight(2).toInt().toString())
            }
        }

        /** Start charging. */
        @JvmStatic
        fun onStartChargingClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Step 6 makes a confirmed start show the charging layout via dataInitializeNew(2, 0,
            // false).
            nextStep = 6
            isDeviceOline {
                showLoading()
                sendStartCharging()
            }
        }

        /** Stop charging. */
        @JvmStatic
        fun onPowerSetClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Step 7 makes a confirmed stop show the idle layout with no appointment.
            nextStep = 7
            isDeviceOline {
                showLoading()
                sendStopCharging()
            }
        }

        /** Cancel the appointment. */
        @JvmStatic
        fun onCancelAppointmentClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Step 8 also ends in the idle layout, clearing the appointment look.
            nextStep = 8
            isDeviceOline {
                showLoading()
                setAppointmentFlag(0)
            }
        }

        /** Confirm the appointment. */
        @JvmStatic
        fun onScheduleClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // Step 5 ends the chain with the appointment layout. The labels are converted to dash
            // form for sending, while compareDate below reads the raw label text.
            nextStep = 5
            startChargingTime = dataFormat(binding.label7.text.toString())
            endChargingTime = dataFormat(binding.label6.text.toString())
            isDeviceOline {
                // With no end time, only the appointment flag is sent, and endChargingTime holds
                // the placeholder date instead of an empty string.
                if (endChargingTime.isNullOrEmpty()) {
                    endChargingTime = "2011-1-1-1-1"
                    showLoading()
                    setAppointmentFlag(1)
                } else {
                    isFullStop = false
                    // Requires now < start < end. Otherwise nothing is sent and a message states
                    // the requirement.
                    if (compareDate(binding.label7.text.toString(), binding.label6.text.toString())) {
                        showLoading()
                        setAppointmentTime(startChargingTime.toString(), endChargingTime.toString())
                    } else {
                        ToastUtils.showLong(getString(R.string.appointment_requirements))
                    }
                }
            }
        }

        /** Clear the end time. */
        @JvmStatic
        fun onClearEndTimeClick(fragment: DChargeFragment, view: View) = with(fragment) {
            // The flag stays set until an appointment with an end time is confirmed, so step-5
            // successes before then clear label6 again.
            isFullStop = true
            binding.label6.text = ""
        }

        /** The charge-mode switch. */
        @JvmStatic
        fun onChargeModeClick(fragment: DChargeFragment, view: View) = with(fragment) {
            showLoading()
            // When the listener runs, the switch already shows its new state, so checked means the
            // mode was just turned on.
            val chargeMode = if (binding.switch1.isChecked) {
                binding.row2.alpha = 0.3f
                binding.label5.alpha = 0.3f
                binding.label5.isClickable = false
                binding.label1.alpha = 0.3f
                binding.label1.isClickable = false
                binding.label2.alpha = 0.3f
                binding.label2.isClickable = false
                binding.button1.isClickable = false
                binding.button2.isClickable = false
                binding.label7.isClickable = false
                binding.label6.isClickable = false
                binding.row4.alpha = 0.3f
                binding.button3.isClickable = false
                1
            } else {
                binding.row2.alpha = 1.0f
                binding.label2.alpha = 1.0f
                binding.label2.isClickable = true
                // Turning the mode off restores row2 and label2, then applies the idle layout. The
                // server's workStatus is not consulted until the next refresh.
                dataInitializeNew(0, 0, false)
                0
            }
            // Sends 1 or 0. setChargeMode dismisses the dialog opened above once a reply arrives.
            setChargeMode(chargeMode)
        }
    }
}
