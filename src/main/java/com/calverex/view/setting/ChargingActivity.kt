/*
 * Runs a charger control screen for the inverter held in PlantManage.inverterBeanRow. It loads
 * live readings and saved settings from the server, and lets the user start or stop charging, book
 * a start/end window or an energy target, and switch the charge mode. Each command is a JSON POST
 * whose 200 reply carries a msg, stored in timeStamp. getSetState then polls the record list with
 * it once a second through mRunnable and pollState. Polling ends on state 1 (success) or 2
 * (failure), or when the tenth pollState run gives up. On success setSuccess reads nextStep, set
 * by the click handler before sending, to either chain the next command or redraw the controls
 * through dataInitializeNew; onDestroy cancels every request by its activity tag and drops any
 * pending poll.
 */
package com.calverex.view.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.leifu.loadingviewlibrary.R as LoadingR
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.cynevik.view.signup.SignupBean
import com.calverex.R
import com.calverex.databinding.FragmentChargeDBinding
import com.calverex.dialog.UpdateBean
import com.calverex.dialog.UpdateBeanRow
import com.calverex.tool.customview.MyScrollView
import com.calverex.view.device.RunRecordActivity
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.local.LocalDateCallbackListener
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.root.fragment.other.InverterDeviceDetailRow

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

import app.http.JsonCallback
import app.http.LoadingCallback
import loading.LoadingDialog
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import util.DateFormatCache

/**
 * The start, stop, cancel, appointment and power handlers set nextStep and then send only through
 * isDeviceOline. count, nextStep and timeStamp are single fields that every command flow reads and
 * writes.
 */
class ChargingActivity : AppCompatActivity() {
    lateinit var binding: FragmentChargeDBinding
    private var dialog: LoadingDialog? = null
    /**
     * Counts pollState runs for the current flow. setSuccess, setFail and each refresh run reset
     * it to 0, and pollState fails the setting when it reaches 10.
     */
    var count = 0
    /**
     * Main-thread handler that schedules pollState; onDestroy clears it so no poll runs after the
     * screen is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Chooses what setSuccess does once a command is confirmed. 1 and 4 chain the end and start
     * time sends, 2 refreshes, and 3 sends the energy target. 5 to 8 end the flow and redraw the
     * controls, and 0 only prints.
     */
    private var nextStep = 0
    /**
     * Set when the user clears the end time. After a confirmed appointment it is passed to
     * dataInitializeNew so label6 stays blank, and it is reset when a non-empty end time is
     * confirmed.
     */
    private var isFullStop = false
    /**
     * True once refreshOptical's request is accepted; the next pollState then loads settings with
     * getInverterInformation instead of querying a command state.
     */
    private var isRefreshSuccess = false
    var isGetDeviceData = false //是否下发指令
    private var inverterId: String? = null
    private var inverterName: String? = null
    /**
     * Runs pollState. It is built in initView before the first refreshOptical so that reply can
     * post it; every post skips it while it is still null.
     */
    private var mRunnable: Runnable? = null
    /**
     * Picker text with spaces and colons turned into dashes by dataFormat, as sent in command
     * bodies; setSuccess steps 1 and 4 dereference these with !!.
     */
    private var startChargingTime: String? = null
    private var endChargingTime: String? = null
    /**
     * The msg of the last accepted command reply, sent back with each getSetState query to look up
     * that command's record.
     */
    private var timeStamp: String? = null
    private var inverterSn = ""
    private var readData = false

    private var carViewModel: CarViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentChargeDBinding.inflate(layoutInflater, null, false)
        val rootView = binding.root
        setContentView(rootView)
        // initView also fires the first refresh and data load, so both requests go out as soon as
        // the screen is created.
        initView()
    }

    /**
     * Builds the loading dialog once and reuses it, so repeated calls from nested callbacks show
     * one dialog. Back can cancel it, but a touch outside cannot.
     */
    fun showLoading() {
        if (dialog == null) {
            val inflate = LayoutInflater.from(this).inflate(LoadingR.layout.dialog_loading, null)
            val loadingDialog = LoadingDialog(this, LoadingR.style.MyDialogStyle)
            loadingDialog.apply {
                inflate.findViewById<TextView>(LoadingR.id.tipTextView).visibility = View.GONE
                setContentView(inflate)
                setCancelable(true)
                setCanceledOnTouchOutside(false)
            }
            dialog = loadingDialog
        }
        if (dialog != null && !dialog!!.isShowing) dialog!!.show()
    }

    /**
     * Opens a time picker whose selection goes to a LocalDateCallbackListener bound to the clicked
     * label. The wheels wrap around because cyclic is on.
     */
    fun time(view: View) {
        val timePickerView = LocalDateCallbackListener(view, 2)
        val pvTime = PickerOptions(2).apply {
            context = this@ChargingActivity
            timeSelectListener = timePickerView
            // Wheel order is year, month, day, hour, minute, second, so only month, day, hour and
            // minute are shown.
            type = booleanArrayOf(false, true, true, true, true, false)
            cancelText = getString(R.string.bottomCancel)
            submitText = getString(R.string.btnConfirm)
            submitCancelTextSize = 16
            titleTextSize = 18
            itemsVisibleCount = 7
            cyclic = true
            dividerColor = Color.GREEN
            contentTextSize = 20
            titleText = ""
            centerLabel = false
            isDialog = false
            submitColor = Color.BLACK
            cancelColor = Color.BLACK
            titleColor = Color.BLACK
            textColorCenter = Color.BLACK
            titleBackgroundColor = Color.WHITE
            backgroundColor = Color.WHITE
            yearLabel = getString(R.string.label_year)
            monthLabel = getString(R.string.label_month)
            dayLabel = getString(R.string.label_day)
            hourLabel = getString(R.string.label_hours)
            minuteLabel = getString(R.string.label_minutes)
            secondLabel = getString(R.string.label_seconds)
        }

        TimePickerView(pvTime).show()
    }

    /*
         * desc   : 转换字符 -
         */
    private fun dataFormat(sendMsg: String): String {
        // Turns a label of the form year-month-day hour:minute into one dash-separated string, the
        // form the appointment commands take. An empty label stays empty, which
        // onAppointmentConfirmClick treats as no end time.
        return sendMsg.replace(" ", "-").replace(":", "-")
    }

    /**
     * Loads the saved settings and work state from the same list endpoint as initData, parsed as
     * InverterInformation. A 200 reply with rows resets nextStep to 0 and redraws every control
     * through dataInitialize; a non-200 reply only shows an error toast.
     */
    private fun getInverterInformation() {
        // Reads the name from PlantManage directly, not from the inverterName field.
        val jsonMap = JSONObject(mapOf<String?, Any?>("inverterName" to PlantManage.inverterBeanRow.inverterName))
        OkGo.post<InverterInformation>("https://server.example:8081/dn/system/data/list").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : JsonCallback<InverterInformation>() {
                override fun onSuccess(response: Response<InverterInformation>) {
                    Log.d("tag", "onSuccess: ${response.body()}")
                    // Loading is dismissed before the code check, so it closes on both outcomes.
                    dismissLoading()
                    val information = response.body()
                    if (information.code == 200) {
                        if (information.rows.isNotEmpty()) {
                            nextStep = 0
                            dataInitialize(response.body())
                        }
                    } else {
                        ToastUtils.showShort(R.string.toast_error)
                    }
                }
            })
    }

    /**
     * Fills the live readings panel from the first row of the list reply, appending a unit to each
     * value as received. An empty row list leaves the previous text in place.
     */
    private fun initData() {
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterName" to inverterName))

        OkGo.post<InverterDeviceDetail>("https://server.example:8081/dn/system/data/list").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : LoadingCallback<InverterDeviceDetail>(this) {
                override fun onSuccess(detail: Response<InverterDeviceDetail>) {
                    Log.d("tag", "onSuccess: ${detail.body()}")
                    val body = detail.body()
                    if (body.code == 200) {
                        if (body.rows.isNotEmpty()) {
                            binding.textView5.text =
                                (body.rows[0] as InverterDeviceDetailRow).outputVoltage + " V"
                            binding.textView2.text =
                                (body.rows[0] as InverterDeviceDetailRow).outputCurrent + " A"
                            binding.textView3.text =
                                (body.rows[0] as InverterDeviceDetailRow).chargePower + " W"
                            binding.textView4.text =
                                (body.rows[0] as InverterDeviceDetailRow).chargeTime + " min"
                            binding.textView1.text =
                                (body.rows[0] as InverterDeviceDetailRow).chargingCapacity + " kWh"
                        }
                    } else {
                        ToastUtils.showShort(R.string.toast_error)
                    }
                }
            })
    }

    /**
     * Copies the selected inverter's id and name into the fields every command uses, wires each
     * control to its handler, then fires refreshOptical and initData.
     */
    private fun initView() {
        binding.label4.text = PlantManage.inverterBeanRow.inverterName
        inverterId = PlantManage.inverterBeanRow.inverterId
        inverterName = PlantManage.inverterBeanRow.inverterName
        binding.label4.setText(inverterName)

        binding.icon2.setOnClickListener { view: View -> onBackClick(view) }
        binding.label3.setOnClickListener(ViewClickRouter.chargingClick)

        binding.scrollView.setScrollViewListener { myScrollView: MyScrollView?, l: Int, t: Int, oldl: Int, oldt: Int ->
            onScrollChanged(
                myScrollView,
                l,
                t,
                oldl,
                oldt
            )
        }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Must be assigned before refreshOptical below, because that request's reply posts
        // mRunnable.
        mRunnable = Runnable { pollState() }
        binding.label7.setOnClickListener { view: View -> onStartTimeClick(view) }
        binding.label6.setOnClickListener { view: View -> onEndTimeClick(view) }
        binding.button3.setOnClickListener { view: View -> onPowerConfirmClick(view) }
        binding.label1.setOnClickListener { view: View -> onStartChargingClick(view) }
        binding.label2.setOnClickListener { view: View -> onStopChargingClick(view) }
        binding.label5.setOnClickListener { view: View -> onCancelAppointmentClick(view) }
        binding.button2.setOnClickListener { view: View -> onAppointmentConfirmClick(view) }
        binding.button1.setOnClickListener { view: View -> onClearEndTimeClick(view) }
        // A click listener fires only on user taps, so the isChecked assignment in dataInitialize
        // does not send setChargeMode.
        binding.switch1.setOnClickListener { view: View -> onChargeModeChanged(view) }

        refreshOptical()
        initData()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onStartTimeClick(view: View) {
        time(view)
    }

    private fun onEndTimeClick(view: View) {
        time(view)
    }

    /**
     * nextStep 6 makes a confirmed start redraw the controls in the charging layout (workStatus
     * 2).
     */
    private fun onStartChargingClick(view: View) {
        nextStep = 6
        isDeviceOline {
            showLoading()
            sendStartCharging()
        }
    }

    /**
     * Pull-to-refresh is enabled only while the scroll view is at the top (t <= 0), so dragging
     * inside the content scrolls instead of refreshing.
     */
    private fun onScrollChanged(view: MyScrollView?, l: Int, t: Int, oldl: Int, oldt: Int) {
        binding.refreshLayout.isEnabled = t <= 0
    }

    /**
     * isRefreshing is cleared at once; the loading dialog shows progress instead of the refresh
     * spinner.
     */
    private fun onRefresh() {
        showLoading()
        refreshOptical()
        initData()
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Posted after refreshOptical succeeds, or while getSetState sees a pending state. count goes
     * up first: the first query plus nine pollState queries run about a second apart, and the
     * tenth run fails the setting. A refresh run instead clears the flag and count and loads
     * settings once.
     */
    private fun pollState() {
        count++
        if (count >= 10) {
            setFail()
            return
        }
        if (isRefreshSuccess) {
            isRefreshSuccess = false
            count = 0
            getInverterInformation()
        } else {
            getSetState()
        }
    }

    /**
     * Checks the energy field against 0.1 to 600 before the online check. The value goes out in
     * hundredths: 12.5 becomes 1250, and 12.345 becomes 1234 because toInt drops the rest. A
     * confirmed set then redraws the charging layout through nextStep 6.
     */
    private fun onPowerConfirmClick(view: View) {
        nextStep = 6
        if (!inputMinMaxIsCorrect(binding.etElectricity, 0.1, 600)) return
        isDeviceOline {
            showLoading()
            val i = binding.etElectricity.text.toString().toDouble().toBigDecimal().movePointRight(2).toInt()
            setAppointmentPower(i.toString())
        }
    }

    /**
     * Changes the UI first, then sends the new mode. Checked dims and locks every booking and
     * start/stop control and sends 1. Unchecked re-enables stop, lays out the idle controls with
     * dataInitializeNew(0, 0, false) and sends 0. It skips isDeviceOline and state polling.
     */
    private fun onChargeModeChanged(view: View) {
        showLoading()
        var intCodeFlag: Int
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
            intCodeFlag = 1
        } else {
            binding.row2.alpha = 1f
            binding.label2.alpha = 1f
            binding.label2.isClickable = true
            dataInitializeNew(0, 0, false)
            intCodeFlag = 0
        }
        setChargeMode(intCodeFlag)
    }

    /**
     * Marks the end time as cleared, so a later appointment without an end time keeps label6 blank
     * after success.
     */
    private fun onClearEndTimeClick(view: View) {
        isFullStop = true
        binding.label6.text = null
    }

    /**
     * Sends appointment flag 0; nextStep 8 makes the confirmed cancel redraw the idle layout with
     * no booking.
     */
    private fun onCancelAppointmentClick(view: View) {
        nextStep = 8
        isDeviceOline {
            showLoading()
            setAppointmentFlag(0)
        }
    }

    /**
     * Books a charge window. Without an end time it only sets the appointment flag to 1. With one,
     * compareDate must hold (now < start < end), and then both times go out in one command. Either
     * way a confirmed state redraws the booked layout through nextStep 5.
     */
    private fun onAppointmentConfirmClick(view: View) {
        nextStep = 5
        // Both times are converted before the online check, so each branch sees the dash form; an
        // empty end label gives an empty string.
        startChargingTime = dataFormat(binding.label7.text.toString())
        endChargingTime = dataFormat(binding.label6.text.toString())
        isDeviceOline {
            if (endChargingTime.isNullOrEmpty()) {
                // This placeholder is what dataInitialize later treats as no end time, since it
                // blanks any end time containing "2011".
                endChargingTime = "2011-1-1-1-1"
                showLoading()
                setAppointmentFlag(1)
            } else {
                // isFullStop is kept only in the no-end-time branch, so a cleared end time stays
                // blank after that booking succeeds.
                isFullStop = false
                if (compareDate(
                        binding.label7.text.toString(), binding.label6.text.toString()
                    )
                ) {
                    showLoading()
                    setAppointmentTime(startChargingTime.toString(), endChargingTime.toString())
                } else {
                    ToastUtils.showLong(getString(R.string.toast))
                }
            }
        }
    }

    /**
     * nextStep 7 makes a confirmed stop redraw the idle layout.
     */
    private fun onStopChargingClick(view: View) {
        nextStep = 7
        isDeviceOline {
            showLoading()
            sendStopCharging()
        }
    }

    /**
     * Asks the server to refresh the inverter's data. Once accepted, it marks the next poll as a
     * refresh and posts pollState after 300 ms, which calls getInverterInformation. No
     * command-state polling follows this request.
     */
    private fun refreshOptical() {
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterId" to PlantManage.inverterBeanRow.inverterId))

        OkGo.post<Any?>("https://server.example:8081/dn/send/instructions/refreshOptical").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : JsonCallback<Any?>() {
                override fun onSuccess(response: Response<Any?>) {
                    // The dialog stays up until getInverterInformation's reply dismisses it.
                    showLoading()
                    isRefreshSuccess = true
                    isGetDeviceData = true
                    mRunnable?.let {
                        mHandler.postDelayed(it, 300)
                    }
                }
            })
    }

    /**
     * Spins the view one full turn per duration ms around its centre, repeating until cleared;
     * state false clears any running animation instead. A new animation is built on every call, so
     * each true call restarts the spin.
     */
    private fun rotate(view: View, duration: Long, state: Boolean) {
        //设置旋转动画
        val animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        //设置插值器
        val interpolator = LinearInterpolator()
        view.animation = animation
        //设置动画执行周期
        animation.duration = duration
        //重复次数
        animation.repeatCount = Animation.INFINITE
        //设置插值器
        animation.interpolator = interpolator
        //启动动画
        if (state) {
            view.startAnimation(animation)
        } else {
            view.clearAnimation()
        }
    }

    /**
     * Sends the energy target in hundredths. A 200 reply stores msg and starts state polling. Any
     * other reply, or a network error through SendCallback, ends as a failed setting.
     */
    internal fun setAppointmentPower(sendMsg: String) {
        val jsonMap =
            JSONObject(
                mapOf(
                    "inverterId" to inverterId.toString(),
                    "sendMsg" to sendMsg
                )
            )

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/appointmentChargingNew").tag(this)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    // A null body or code makes the comparison false, so it falls to setFail.
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * Sends start and end, both already in dash form, as sendMsg and sendMsgOne in one command;
     * replies are handled as in setAppointmentPower.
     */
    internal fun setAppointmentTime(
        sendMsg: String,
        sendMsgOne: String
    ) {
        val jsonMap =
            JSONObject(
                mapOf(
                    "inverterId" to inverterId.toString(),
                    "sendMsg" to sendMsg,
                    "sendMsgOne" to sendMsgOne
                )
            )

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/startAndEndChargingTime").tag(this)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * Returns true only when the current time is before the start and the start is before the end,
     * both parsed as yyyy-MM-dd HH:mm. SimpleDateFormat's parse also accepts the single-digit
     * fields onTimeSelected writes. Text that does not parse is logged and yields false, and equal
     * start and end also give false.
     */
    @SuppressLint("SimpleDateFormat")
    fun compareDate(nowDate: String?, compareDate: String?): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val data = Date(System.currentTimeMillis())
        var flag = false
        try {
            val date = nowDate?.let { format.parse(it) } as Date
            val date2 = compareDate?.let { format.parse(it) } as Date
            Log.d(
                "tag", "ChargingActivity: 当前时间=$data 开始时间=$date 结束时间=$date2"
            )
            if (data.before(date)) {
                flag = date.before(date2)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * Rebuilds every control from the first row. Precedence is the mode switch first, then
     * workStatus 2 (charging), then reservationMark 1 (booked). It also sets the energy field, the
     * charging animation and both time labels.
     */
    fun dataInitialize(information: InverterInformation) {
        if (information.rows.isEmpty()) return
        // preChargingCapacity is stored in hundredths: 1250 shows as 12.5, and 0 gives "0.0",
        // which leaves the field empty.
        val powerData = ((information.rows[0] as InformationList).preChargingCapacity.toDouble() / 100)
        if (("0.0" == powerData.toString())) {
            binding.etElectricity.setText("")
        } else {
            binding.etElectricity.setText(powerData.toString())
        }

        // Any chargeMode other than 0 ticks the switch.
        binding.switch1.isChecked = Integer.parseInt((information.rows[0] as InformationList).chargeMode) != 0
        // Switch on: every booking and start/stop control is dimmed and unclickable, stop
        // included.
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
            binding.row2.alpha = 1f
            binding.label2.alpha = 1f
            binding.label2.isClickable = true

            // 充电中
            if ((information.rows[0] as InformationList).workStatus.toInt() == 2) {
                // While charging, start, cancel and all booking and energy inputs are locked, and
                // only stop stays usable.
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

                // The icon turns once every two seconds while charging and stops otherwise.
                rotate(binding.fraCharAnimation, 2000L, true)
            } else {
                rotate(binding.fraCharAnimation, 2000L, false)

                binding.label5.alpha = 1f
                binding.label5.isClickable = true
                binding.label1.alpha = 1f
                binding.label1.isClickable = true

                // With a booking, the time and energy inputs are locked but cancel (label5) stays
                // enabled. Without one, the inputs open and cancel is dimmed.
                if ((information.rows[0] as InformationList).reservationMark.toInt() == 1) {
                    binding.row1.alpha = 0.3f
                    binding.button1.isClickable = false
                    binding.button2.isClickable = false
                    binding.row3.alpha = 0.3f
                    binding.label7.isClickable = false
                    binding.label6.isClickable = false

                    binding.row4.alpha = 0.3f
                    binding.button3.isClickable = false

                    binding.label5.alpha = 1f
                    binding.label5.isClickable = true
                } else {
                    binding.row1.alpha = 1f
                    binding.button1.isClickable = true
                    binding.button2.isClickable = true
                    binding.row3.alpha = 1f
                    binding.label7.isClickable = true
                    binding.label6.isClickable = true

                    binding.row4.alpha = 1f
                    binding.button3.isClickable = true

                    binding.label5.alpha = 0.3f
                    binding.label5.isClickable = false
                }
            }
        }

        if ((information.rows[0] as InformationList).appointmentStartChargingTime.isNullOrEmpty()) {
            binding.label7.setText("")
        } else {
            binding.label7.setText((information.rows[0] as InformationList).appointmentStartChargingTime)
        }
        // An end time containing "2011" is the placeholder onAppointmentConfirmClick stores for a
        // booking without an end, so it shows as empty.
        if (!((information.rows[0] as InformationList).appointmentEndChargingTime.isNullOrEmpty()) && !(information.rows[0] as InformationList).appointmentEndChargingTime.contains(
                "2011"
            )
        ) {
            binding.label6.setText((information.rows[0] as InformationList).appointmentEndChargingTime)
        } else {
            binding.label6.setText("")
        }
    }

    /**
     * Applies the same workStatus/reservationMark layout as dataInitialize from local values after
     * a confirmed command. It does not touch the mode switch, row2, label2 or the animation.
     * isFullStop true also blanks the end time.
     */
    fun dataInitializeNew(workStatus: Int, reservationMark: Int, isFullStop: Boolean) {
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
            binding.label5.alpha = 1f
            binding.label5.isClickable = true
            binding.label1.alpha = 1f
            binding.label1.isClickable = true
            if (reservationMark == 1) {
                binding.row1.alpha = 0.3f
                binding.button1.isClickable = false
                binding.button2.isClickable = false
                binding.row3.alpha = 0.3f
                binding.label7.isClickable = false
                binding.label6.isClickable = false
                binding.row4.alpha = 0.3f
                binding.button3.isClickable = false
                binding.label5.alpha = 1f
                binding.label5.isClickable = true
            } else {
                binding.row1.alpha = 1f
                binding.button1.isClickable = true
                binding.button2.isClickable = true
                binding.row3.alpha = 1f
                binding.label7.isClickable = true
                binding.label6.isClickable = true
                binding.row4.alpha = 1f
                binding.button3.isClickable = true
                binding.label5.alpha = 0.3f
                binding.label5.isClickable = false
            }
        }
        if (isFullStop) {
            binding.label6.text = null
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    fun dismissLoading() {
        if (dialog != null && dialog!!.isShowing) dialog!!.dismiss()
    }

    /**
     * Looks up the last command's record by inverter name and timeStamp. State 1 calls setSuccess.
     * State 2, an empty list, a non-200 reply or a network error calls setFail. Any other state
     * hides the dialog and schedules pollState after 1 s, and the showLoading here re-shows it on
     * the next query.
     */
    fun getSetState() {
        showLoading()
        val jsonMap = JSONObject(mapOf<String?, Any?>("inverterName" to inverterName.toString(), "timeStamp" to timeStamp))

        OkGo.post<UpdateBean?>("https://server.example:8081/dn/power/record/list").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : JsonCallback<UpdateBean?>() {
                override fun onSuccess(response: Response<UpdateBean?>) {
                    val body = response.body()
                    if (body?.code == 200) {
                        if (body.rows.isEmpty()) {
                            setFail()
                        } else {
                            val state = (body.rows[0] as UpdateBeanRow).state
                            if (state == 1) {
                                setSuccess()
                            } else if (state == 2) {
                                setFail()
                            } else {
                                dismissLoading()
                                // The same runnable also serves refresh runs; isRefreshSuccess
                                // decides which path pollState takes.
                                mRunnable?.let {
                                    mHandler.postDelayed(it, 1000)
                                }
                            }
                        }
                    } else {
                        setFail()
                    }
                }

                override fun onError(response: Response<UpdateBean?>?) {
                    super.onError(response)
                    setFail()
                }
            })
    }

    /**
     * 正确输入值
     */
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        // Accepts a number in [min, max] with both ends included: 0.1 and 600 pass, 600.01 fails.
        // min and max go through toString, so any numeric type works. Unparseable or out-of-range
        // text shows a toast with the range, while an empty field returns false with no message.
        if (editText.text.toString().isNotEmpty()) {
            val current: Double? = editText.text.toString().toDoubleOrNull()
            return if (current == null || current < min.toString().toDouble() || current > max.toString().toDouble()) {
                ToastUtils.showShort("${getString(R.string.ACError)} [$min, $max]")
                false
            } else {
                true
            }
        }
        return false
    }

    /**
     * 点击下发指令
     */
    fun isDeviceOline(online: () -> Unit) {
        //离线状态
        when (DDetailsFragment.onlineStatusD) {
            "0" -> online()
            "2" -> ToastUtils.showLong(resources.getString(R.string.DeviceFault))
        }
    }

    /**
     * Cancels every request tagged with this activity, a tag every request in this class carries.
     * It then drops any queued pollState so polling stops with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        readData = false
        isFullStop = false
        //清理掉这个Tag 所对应的网络请求
        OkGo.getInstance().cancelTag(this)
        //清理handler message
        mHandler.removeCallbacksAndMessages(null)
        dismissLoading()
    }

    /**
     * nextStep is set by the caller before this send; a 200 reply starts state polling with the
     * returned msg.
     */
    fun sendStartCharging() {
        val jsonMap = JSONObject(mapOf<String?, Any?>("inverterId" to inverterId))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/startCharging").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }


    /**
     * Same reply handling as sendStartCharging; onStopChargingClick sets nextStep 7 first.
     */
    fun sendStopCharging() {
        val jsonMap = JSONObject(mapOf<String?, Any?>("inverterId" to inverterId))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/stopCharging").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }


    /**
     * 发送指令
     * 设置预约充电
     */
    fun setAppointmentCharging(sendMsg: Any) {
        // Sets nextStep to 6 itself on acceptance, so its caller (setSuccess step 3) ends in the
        // charging layout; sendMsg is the energy in hundredths as text.
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterId" to inverterId.toString(), "sendMsg" to sendMsg.toString()))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/appointmentCharging").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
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
     * 设置预约时间标识
     */
    fun setAppointmentFlag(sendMsg: Any) {
        // onAppointmentConfirmClick sends 1 when no end time is given, and
        // onCancelAppointmentClick sends 0; the caller's nextStep decides the layout after the
        // state is confirmed.
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterId" to inverterId.toString(), "sendMsg" to sendMsg.toString()))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/setAppointmentFlag").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /**
     * 设置充电模式
     *
     * @param sendMsg 1 = 设置 0 = 取消
     */
    fun setChargeMode(sendMsg: Any) {
        // A 200 reply ends here with a toast and no state polling. A rejected reply calls setFail
        // and reloads settings, so the switch and controls return to the server's state. A network
        // error only calls setFail.
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterId" to inverterId.toString(), "sendMsg" to sendMsg.toString()))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/setChargeMode").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    dismissLoading()
                    if (body?.code?.toInt() == 200) {
                        timeStamp = body.msg
                        ToastUtils.showLong(R.string.SetSuccess)
                    } else {
                        setFail()
                        getInverterInformation()
                    }
                }
            })
    }

    /**
     * 发送指令
     * 设置结束时间
     */
    fun setEndChargingTime(sendMsg: Any) {
        // Sets nextStep to 5 on acceptance. Its confirmed state therefore ends the chain of steps
        // 4 and 1 with the booked layout.
        val jsonMap =
            JSONObject(mapOf<String?, Any?>("inverterId" to inverterId.toString(), "sendMsg" to sendMsg.toString()))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/endChargingTime").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
                        nextStep = 5
                        timeStamp = body.msg
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    /** A command send whose network failure ends the wait as a failed setting. */
    private abstract inner class SendCallback<T> : JsonCallback<T>() {
        /**
         * The class is inner so this handler can reach the activity's setFail; the base onError
         * runs first.
         */
        override fun onError(response: Response<T>?) {
            super.onError(response)
            setFail()
        }
    }

    /**
     * Ends any command flow: hides loading, shows one failure toast, drops a queued poll and
     * resets count. nextStep and timeStamp keep their values until the next command sets them.
     */
    fun setFail() {
        dismissLoading()
        ToastUtils.showShort(R.string.SettingsFailed)
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    /**
     * Ignored while the spinner is not visible.
     */
    fun setSpinnerItemPosition(position: Int) {
        if (binding.fraCharSpinner.visibility == View.VISIBLE) binding.fraCharSpinner.setSelection(position)
    }

    /**
     * 发送指令
     * 设置充电开始时间
     */
    fun setStartChargingTime(sendMsg: Any) {
        // Sets nextStep to 1 on acceptance, so the confirmed state chains into setEndChargingTime
        // with endChargingTime.
        val jsonMap =
            JSONObject(mapOf<String?, String?>("inverterId" to inverterId.toString(), "sendMsg" to sendMsg.toString()))

        OkGo.post<SignupBean?>("https://server.example:8081/dn/send/instructions/startChargingTime").tag(this@ChargingActivity)
            .upJson(jsonMap)
            .execute(object : SendCallback<SignupBean?>() {
                override fun onSuccess(response: Response<SignupBean?>) {
                    val body = response.body()
                    if (body?.code?.toInt() == 200) {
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
     * Stops polling and resets count before dispatching, so a chained send starts a fresh count.
     * Steps 1 to 4 send another request and leave the loading dialog up; steps 5 to 8 finish the
     * flow.
     */
    fun setSuccess() {
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        count = 0
        when (nextStep) {
            0 -> print("0")
            // endChargingTime must already hold a value, or the !! throws.
            1 -> setEndChargingTime(endChargingTime!!)
            2 -> refreshOptical()
            // Re-reads the energy field, so it must still hold a number when this step runs.
            3 -> setAppointmentCharging(binding.etElectricity.text.toString().toDouble().toBigDecimal().movePointRight(2).toInt())
            4 -> setStartChargingTime(startChargingTime!!)
            5 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.SetSuccess)
                // Booked layout: workStatus 0 and reservationMark 1, with isFullStop deciding
                // whether the end label is blanked.
                dataInitializeNew(0, 1, isFullStop)
            }
            6 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.SetSuccess)
                // Charging layout, shared by confirmed start and energy-target commands.
                dataInitializeNew(2, 0, false)
            }
            7, 8 -> {
                dismissLoading()
                ToastUtils.showShort(R.string.SetSuccess)
                // Idle layout with no booking, after a confirmed stop or cancel.
                dataInitializeNew(0, 0, false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun openRunRecord(view: View) {
            // The view argument is not used; this always opens the run record screen.
            ActivityUtils.startActivity(RunRecordActivity::class.java)
        }

        // Shows the picked time in the view that opened the picker
        @JvmStatic
        fun onTimeSelected(view: View, date: Date, clickView: View?) {
            (view as TextView).text = DateFormatCache.format(date.time, "yyyy-M-d H:m")
        }
    }
}
