/*
 * Drives a charger screen over TCP: it reads blocks of input registers to show live charging
 * values, reservation state and preset times, and writes single registers to start or stop
 * charging, set a preset capacity, book or cancel a reservation and toggle a control switch. Reads
 * run on plain worker threads and post their UI changes through HttpUtils.runOnUiThread. Each
 * write runs in a WriteParamTask whose onPostExecute compares the echoed value with the value that
 * was sent. Multi-step actions are chained through the shared nextStep field: a write succeeds,
 * refreshAppointment reads the reservation flag back, and queryReservationStatus picks the next
 * write or the final toast. The count field is one retry counter shared by reads and write
 * results.
 */
package com.calverex.view.local.fragment

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.leifu.loadingviewlibrary.R as LoadingR
import com.lzy.okgo.utils.HttpUtils
import com.calverex.R
import com.calverex.databinding.FragmentChargeDBinding
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager
import com.calverex.tool.Tools
import com.calverex.view.IFragProtocal
import com.calverex.view.LocalAbstractFragment
import com.calverex.view.local.LocalDateCallbackListener
import com.calverex.view.setting.Monitor

import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import util.DateFormatCache
import loading.LoadingDialog
import model.RegisterWriteRequest
import packet.PacketEncoder
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import request.Read04Request
import frame.RegisterRangeRequest
import util.StringUtils

/**
 * Fragment whose click handlers live in the companion object and are wired in initView through
 * LocalChar* listener objects, each given this fragment and an index; it overrides showLoading,
 * dismissLoading and notifyDataChanged.
 */
class LocalCharFragment : LocalAbstractFragment(), IFragProtocal {

    lateinit var binding: FragmentChargeDBinding
    /**
     * Keeps runSecondTask polling; it is set true in readData() and cleared in onDestroy, which
     * ends that loop within about a second.
     */
    private var readData = false
    /**
     * Set in onPause and cleared in onResume and readData(); while it is true runSecondTask sends
     * no reads but keeps looping.
     */
    private var paused = false
    /**
     * Written only by refreshFragmentParams, which stores the string form, so a null argument
     * becomes the text "null".
     */
    private var inverterSn: String? = null
    /**
     * Copied from TcpManager in onViewCreated and set on every read and write request built here.
     */
    private var datalogSn: String? = null
    private var dialog: LoadingDialog? = null
    /**
     * Step of the current multi-write action, read by WriteParamTask.onPostExecute and
     * queryReservationStatus: 0 start, 1 then 2 then 8 for capacity, 3 then 4 then 99 for
     * reservation times, 5 then 6 for cancel, 7 stop, 99 no follow-up; queryReservationStatus sets
     * 2, 4 and 6 back to 0 once it has reported the outcome.
     */
    private var nextStep: Int = 0
    /**
     * Preset capacity in hundredths of the entered figure, computed in onQuadSecondaryClick and
     * written to register 1999 at step 8; an entry of 12.5 gives 1250.
     */
    private var etElectricity: Int = 0
    /**
     * Retry counter shared by queryReservationStatus, sendRead04Command and failed writes; the
     * handlers that start a write reset it to 0 so earlier failures do not use up a new action's
     * budget.
     */
    private var count: Int = 0

    /**
     * Set by queryReservationStatus from the reservation flag; sendChargingTime writes nothing
     * unless it is true.
     */
    private var isAppointment: Boolean = false
    /**
     * Captured from the time fields when a reservation is confirmed, in the unpadded form
     * onDatePicked writes, and parsed again by interceptString in sendChargingTime.
     */
    private var startChargingTime: String? = null
    private var endChargingTime: String? = null

    private val tcpManager = TcpManager.getInstance()

    /**
     * Last successful readings from sendRead04Command2, kept as text; they start empty and change
     * only when a reply is longer than 160 chars.
     */
    var chargeVoltageOld: String = ""
    var chargingCurrentOld: String = ""
    var chargeCapacityOld: String = ""
    var chargingPowerOld: String = ""
    var chargeTimeOld: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentChargeDBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // datalogSn is set before initView wires the handlers, because any click can build a
        // request with it.
        datalogSn = tcpManager.datalogSn
        initView()
    }

    /**
     * Background write of one register. doInBackground sends the request and returns the value
     * echoed in the reply; onPostExecute, on the UI thread, treats a match with the sent value as
     * success and advances the fragment's nextStep chain. It holds the fragment and changes its
     * fields directly.
     */
    class WriteParamTask(private val fragment: LocalCharFragment, private val toast: Boolean) : AsyncTask<RegisterWriteRequest, Void, String>() {

        private var remoteWriteInfo: RegisterWriteRequest? = null

        /**
         * Builds a single-register write for the fragment's datalogger, sends it as
         * write_single_06 and decodes chars 40 and 41 of the reply as a big-endian 16-bit value;
         * any exception, including a reply shorter than 42 chars, yields null.
         */
        private fun postWrite06(register: Int, value: Int): String? {

            var finalInt: String? = null

            try {
                val request = RegisterRangeRequest(1).apply {
                    this.datalogSn = fragment.datalogSn
                    this.register = register
                    this.value = value
                }

                val packetEncoder = PacketEncoder(TCP_PROTOCOL._01)
                packetEncoder.setRequest(request)

                val result2 = fragment.tcpManager.sendCommand("write_single_06", packetEncoder)

                LogUtils.a("postWrite06 = $result2 register=$register value=$value")

                if (!StringUtils.isEmpty(result2)) {
                    // Each char carries one byte: codes 4 and 226 give 4 * 256 + 226 = 1250, so
                    // the returned string is "1250".
                    val tb1 = result2[40].code
                    val tb2 = result2[41].code
                    val tb = tb1 * 256 + tb2
                    finalInt = tb.toString()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return finalInt
        }

        /**
         * Only the first request is used; it is kept in remoteWriteInfo for onPostExecute, and a
         * null request returns null without sending anything.
         */
        override fun doInBackground(vararg remoteWriteInfos: RegisterWriteRequest?): String? {
            val remoteWriteInfo1 = remoteWriteInfos[0]
            remoteWriteInfo1?.let { remoteWriteInfo ->
                this.remoteWriteInfo = remoteWriteInfo
                return postWrite06(remoteWriteInfo.register, remoteWriteInfo.value)
            }
            return null
        }


        /**
         * Runs on the UI thread after the write; the loading dialog is dismissed first, whatever
         * the outcome.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            fragment.dismissLoading()

            try {

                LogUtils.a("postWrite06 = remoteWriteInfo.value=${remoteWriteInfo!!.value} result=$result")
                // Success means the echoed value equals the sent one as decimal text; a null
                // result never matches.
                if (remoteWriteInfo!!.value.toString() == result) {

                    // 写入成功，按 nextStep 继续下一步
                    when (fragment.nextStep) {
                        // Start charging confirmed: the controls switch to the charging layout
                        // (workStatus 2).
                        0 -> {
                            Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_successfull, Toast.LENGTH_SHORT).show()
                            fragment.dataInitializeNew(2, 0, false)
                        }
                        // Reservation flag written for a capacity change; the state is read back
                        // next, and step 2 tells queryReservationStatus to write the capacity.
                        1 -> {
                            fragment.nextStep = 2
                            fragment.refreshAppointment()
                        }
                        // Reservation flag written for a booking; step 4 makes
                        // queryReservationStatus send the ten time registers if the flag reads
                        // back as set.
                        3 -> {
                            fragment.nextStep = 4
                            fragment.refreshAppointment()
                        }
                        // Reservation flag cleared; step 6 makes queryReservationStatus report
                        // success only if the flag reads back as 0.
                        5 -> {
                            fragment.nextStep = 6
                            fragment.refreshAppointment()
                        }
                        7 -> {
                            // 停充成功后恢复界面状态
                            fragment.dataInitializeNew(0, 0, false)
                            Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_successfull, Toast.LENGTH_SHORT).show()
                        }
                        // Capacity register written: success toast, then the charging layout.
                        8 -> {
                            Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_successfull, Toast.LENGTH_SHORT).show()
                            fragment.dataInitializeNew(2, 0, false)
                        }

                        else -> {
                            // Covers step 99 and any other value. In sendChargingTime only the
                            // last of the ten writes asks for the toast, so one message stands for
                            // the whole batch.
                            if (toast) Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_successfull, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else {
                    // Failed writes add to the shared retry counter.
                    fragment.count = fragment.count + 1

                    // Each case resends the write that began that step, with the same register,
                    // value and range.
                    if (fragment.count < 0) {
                        when(fragment.nextStep) {
                            0 -> {
                                fragment.runNormalRemoteWrite06(address = 2000, valueText = "1", minValue = 0, maxValue = 99, toast = true)
                            }
                            1 -> {
                                fragment.runNormalRemoteWrite06(address = 2002, valueText = "1", minValue = 0, maxValue = 99,toast = true)
                            }
                            3 -> {
                                fragment.runNormalRemoteWrite06(address = 2002, valueText = "1", minValue = 0, maxValue = 99,toast = true)
                            }
                            5 -> {
                                fragment.runNormalRemoteWrite06(address = 2002, valueText = "0", minValue = 0, maxValue = 99,toast = true)
                            }
                            7 -> {
                                fragment.runNormalRemoteWrite06(address = 2001, valueText = "1", minValue = 0, maxValue = 99,toast = true)
                            }
                            8 -> {
                                fragment.runNormalRemoteWrite06(address = 1999, valueText = fragment.etElectricity.toString(), minValue = 0, maxValue = 60000,toast = false)
                            }
                            else -> {
                                if (toast) Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_failed, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        // Failure is reported only when the task was started with toast set to
                        // true.
                        if (toast) Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_failed, Toast.LENGTH_SHORT).show()
                    }

                }

            } catch (e: Exception) {
                // Also catches requireActivity failing on a detached fragment; activity is then
                // null, so no toast is shown.
                e.printStackTrace()
                fragment.activity?.let { Toast.makeText(it.applicationContext, R.string.communication_failed, Toast.LENGTH_LONG).show() }
            }

        }
    }

    companion object {
        // The handlers and tasks the LocalChar* routers and LocalDateCallbackListener call.
        @JvmStatic
        fun onPairPrimaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            // Both time fields open the same picker, and the clicked field is handed to the
            // picker's listener.
            time(view)
        }

        @JvmStatic
        fun onPairSecondaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            time(view)
        }

        @JvmStatic
        fun onQuadPrimaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            // The back button closes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        @JvmStatic
        fun onQuadSecondaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            count = 0
            // The entered capacity is multiplied by 100 and rounded: "12.5" gives 1250, while
            // blank or non-numeric text becomes -1 and so -100, which the range check rejects.
            etElectricity = Math.round((binding.etPresetCapacity.text.toString().toFloatOrNull() ?: -1f) * 100)
            if (etElectricity in 0..60000) {
                // Capacity is not written directly: the reservation flag (2002 = 1) goes first,
                // and step 1 leads to register 1999 after the flag is read back.
                nextStep = 1
                runNormalRemoteWrite06(address = 2002, valueText = "1", minValue = 0, maxValue = 99,toast = true)
            } else {
                // The range is shown in entered units, since 60000 hundredths is 600.
                Toast.makeText(requireActivity(), getString(R.string.invalid_value) + " [0, 600]", Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun onTripleSecondaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            count = 0
            // Cancelling writes 0 to register 2002; the outcome is decided by the read-back at
            // step 6.
            nextStep = 5
            runNormalRemoteWrite06(address = 2002, valueText = "0", minValue = 0, maxValue = 99,toast = true)
        }

        @JvmStatic
        fun onTogglePrimaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            count = 0
            showLoading()
            nextStep = 0
            // Start charging writes 1 to register 2000 with the loading dialog up; WriteParamTask
            // dismisses the dialog.
            runNormalRemoteWrite06(address = 2000, valueText = "1", minValue = 0, maxValue = 99,toast = true)
        }

        @JvmStatic
        fun onToggleSecondaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            count = 0
            showLoading()
            // Stop charging writes 1 to a separate register, 2001, instead of writing 0 to
            // register 2000.
            nextStep = 7
            runNormalRemoteWrite06(address = 2001, valueText = "1", minValue = 0, maxValue = 99,toast = true)
        }

        @JvmStatic
        fun onTriplePrimaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {

            count = 0
            // nextStep is set before the checks below, so an early return leaves it at 3 until the
            // next action sets it.
            nextStep = 3
            startChargingTime = binding.tvStartTime.text.toString()
            endChargingTime = binding.tvEndTime.text.toString()

            // A start time is required; the same message covers a start time that fails
            // compareDate.
            if (startChargingTime.isNullOrEmpty()) {
                ToastUtils.showLong(getString(R.string.start_time_must))
                return@with
            }

            if (endChargingTime.isNullOrEmpty()) {
                // 如果结束时间为空，则设置默认值
                endChargingTime = "2011-1-1 1:1"
            } else if (!compareDate(binding.tvStartTime.text.toString(), binding.tvEndTime.text.toString())) {
                // 开始时间须晚于当前时间且早于结束时间
                ToastUtils.showLong(getString(R.string.start_time_must))
                return@with
            }

            // The times are only stored here; sendChargingTime writes them after the flag write
            // succeeds and the flag reads back as set.
            runNormalRemoteWrite06(address = 2002, valueText = "1", minValue = 0, maxValue = 99,toast = true)
        }

        @JvmStatic
        fun onTripleTertiaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {
            count = 0
            // Clears only the displayed end time; endChargingTime keeps its last value until the
            // next confirm.
            binding.tvEndTime.text = ""
        }

        @JvmStatic
        fun onQuadTertiaryClick(fragment: LocalCharFragment, view: View) = with(fragment) {

            count = 0
            nextStep = 99
            // Controls are greyed out when the switch is on and restored when it is off, before
            // the write result is known.
            val checked = if (binding.switchControl.isChecked) {
                dataInitializeOther(true)
                "1"
            } else {
                dataInitializeOther(false)
                "0"
            }
            // Step 99 means no follow-up, so the result only produces a toast.
            runNormalRemoteWrite06(address = 2006, valueText = checked, minValue = 0, maxValue = 99,toast = true)

        }

        @JvmStatic
        fun runFirstTask(fragment: LocalCharFragment) = with(fragment) {

            // Blocking sequence meant for a worker thread: reservation state, then the
            // register-120 block, then live values, with 1 s pauses between requests.
            queryReservationStatus()
            StringUtils.sleep(1000)

            sendRead04Command()
            StringUtils.sleep(1000)

            sendRead04Command2()
        }

        @JvmStatic
        fun runSecondTask(fragment: LocalCharFragment) = with(fragment) {
            // Polls live values every 16 s while readData is true; when paused is true the reads
            // are skipped.
            while (readData) {
                if (!paused) {
                    sendRead04Command2()
                    // The wait is split into 1 s sleeps so that clearing readData stops the loop
                    // within a second instead of 16.
                    for (i in 0 until 16) {
                        if (!readData) break
                        StringUtils.sleep(1000)
                    }
                }
            }
        }

        @JvmStatic
        fun runDeferredPrimary(fragment: LocalCharFragment) = with(fragment) {
            // Blocks for 10 s before reading the reservation flag back, so it must run off the UI
            // thread.
            StringUtils.sleep(10000)
            queryReservationStatus()
        }

        @JvmStatic
        fun runDeferredSecondary(fragment: LocalCharFragment) = with(fragment) {
            // Shows the read-failure toast; it needs the UI thread and an attached activity.
            Toast.makeText(requireActivity(), R.string.read_fail, Toast.LENGTH_LONG).show()
        }

        /**
         * Writes the picked date into the field as "yyyy-M-d H:m" without zero padding, the form
         * that compareDate and interceptString parse back.
         */
        @JvmStatic
        fun onDatePicked(view: View, date: Date, pickerView: View?) {
            (view as TextView).text = DateFormatCache.format(date.time, "yyyy-M-d H:m")
        }
    }

    fun initView() {

        binding.tvStartTime.setOnClickListener(LocalCharPairClickListener(this, 0))
        binding.tvEndTime.setOnClickListener(LocalCharPairClickListener(this, 1))

        binding.ivBack.setOnClickListener(LocalCharQuadClickListener(this, 0))

        // Pull-to-refresh is enabled only while the scroll view is at the top, so scrolling inside
        // it is not taken as a refresh.
        binding.scrollView.setScrollViewListener { scrollView, x, y, oldx, oldy -> binding.refreshLayout.isEnabled = !(y > 0) }
        binding.refreshLayout.setOnRefreshListener {
            showLoading()// 显示加载框
            // Network reads block, so they run on a new thread; the spinner is hidden at once and
            // the loading dialog shows progress instead.
            Thread(LocalCharFragmentRunner(this, 0)).start()
            binding.refreshLayout.isRefreshing = false
        }

        binding.hiddenView.visibility = View.GONE

        binding.btnSetCapacity.setOnClickListener(LocalCharQuadClickListener(this, 1))

        binding.btnCancelAppointment.setOnClickListener(LocalCharTripleClickListener(this, 1))

        binding.btnStartCharging.setOnClickListener(LocalCharToggleClickListener(this, 0))

        binding.btnStopCharging.setOnClickListener(LocalCharToggleClickListener(this, 1))

        binding.btnConfirmAppointment.setOnClickListener(LocalCharTripleClickListener(this, 0))

        binding.btnClearTime.setOnClickListener(LocalCharTripleClickListener(this, 2))

        binding.switchControl.setOnClickListener(LocalCharQuadClickListener(this, 2))

    }

    /**
     * Creates the dialog once and reuses it; the back key cancels it, outside touches do not, and
     * the tip text is hidden. Needs an attached activity.
     */
    override fun showLoading() {
        if (dialog == null) {
            val activity = requireActivity()
            val view = LayoutInflater.from(activity).inflate(LoadingR.layout.dialog_loading, null)
            dialog = LoadingDialog(activity, LoadingR.style.MyDialogStyle).apply {
                setContentView(view)
                // 是否可以按"返回键"消失
                setCancelable(true)
                // 点击加载框以外的区域
                setCanceledOnTouchOutside(false)
                val tipTextView = view.findViewById<TextView>(LoadingR.id.tipTextView)
                tipTextView.visibility = View.GONE
            }
        }
        if (dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    /**
     * Does nothing when no dialog was created or the dialog is already hidden.
     */
    override fun dismissLoading() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun notifyDataChanged() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing readData ends the runSecondTask loop; reads and writes already in flight still
     * finish.
     */
    override fun onDestroy() {
        super.onDestroy()

        readData = false
        count = 0

        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Sets the flags that runSecondTask checks, then starts the thread with index 1.
     */
    private fun readData() {
        readData = true
        paused = false
        Thread(LocalCharFragmentRunner(this, 1)).start()
    }

    /**
     * Shows the dialog and starts a thread with LocalCharDeferredRunnable index 0;
     * queryReservationStatus dismisses the dialog both when it finishes and when it gives up.
     */
    fun refreshAppointment() {
        showLoading()
        Thread(LocalCharDeferredRunnable(this, 0)).start()
    }

    /**
     * Prefixing "" turns a null argument into the string "null"; paused is cleared and the index-0
     * thread starts without the loading dialog.
     */
    fun refreshFragmentParams(inverter: String?) {

        this.paused = false
        this.inverterSn = "" + inverter

        Thread(LocalCharFragmentRunner(this, 0)).start()
    }

    /**
     * Opens a picker for the clicked time field, with a LocalDateCallbackListener built on that
     * view.
     */
    fun time(view: View) {
        val activity = requireActivity()

        val listener = LocalDateCallbackListener(view, 1)

        TimePickerView(PickerOptions(2).apply {
            context = activity
            timeSelectListener = listener
            // The flags choose columns in year, month, day, hour, minute, second order, so year
            // and seconds are hidden.
            type = booleanArrayOf(false, true, true, true, true, false)
            cancelText = getString(R.string.picker_view_cancel)
            submitText = getString(R.string.picker_view_submit)
            submitCancelTextSize = 16
            titleTextSize = 18
            itemsVisibleCount = 7
            alphaGradient = true
            dividerColor = -16711936
            contentTextSize = 20
            titleText = ""
            cyclic = false
            centerLabel = false
            submitColor = -16777216
            cancelColor = -16777216
            titleColor = -16777216
            textColorCenter = -16777216
            titleBackgroundColor = -1
            backgroundColor = -1
            yearLabel = getString(R.string.year)
            monthLabel = getString(R.string.month)
            dayLabel = getString(R.string.day)
            hourLabel = getString(R.string.hour)
            minuteLabel = getString(R.string.minute)
            secondLabel = getString(R.string.second)
            isDialog = false
        }).show()

    }

    /**
     * Re-parses a stored time with "yyyy-MM-dd HH:mm" and formats it with the given pattern,
     * yielding one field for a register write. Text that does not parse throws ParseException,
     * which is not caught here.
     */
    @SuppressLint("SimpleDateFormat")
    fun interceptString(dataString: String, pattern: String): String {
        // SimpleDateFormat is lenient by default and its numeric fields accept fewer digits, so
        // both the unpadded picker output and the default end value parse.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val fDate: Date = formatter.parse(dataString) as Date
        return DateFormatCache.format(fDate, pattern)
    }

    /**
     * Sets the enabled state and opacity (0.3 when disabled) of the controls from the charger
     * status and the reservation flag, using the same branches as queryReservationStatus.
     */
    fun dataInitializeNew(workStatus: Int, reservationMark: Int, isFullStop: Boolean) {

        when (workStatus) {
            // Charging: every control except Stop is greyed out and made unclickable.
            2 -> {
                binding.btnCancelAppointment.alpha = 0.3f
                binding.btnCancelAppointment.isClickable = false

                binding.btnStartCharging.alpha = 0.3f
                binding.btnStartCharging.isClickable = false

                binding.layoutAppointmentButtons.alpha = 0.3f
                binding.btnClearTime.isClickable = false
                binding.btnConfirmAppointment.isClickable = false

                binding.layoutTime.alpha = 0.3f
                binding.tvStartTime.isClickable = false
                binding.tvEndTime.isClickable = false

                binding.layoutCapacity.alpha = 0.3f
                binding.btnSetCapacity.isClickable = false

            }
            else -> {

                binding.btnCancelAppointment.alpha = 1.0f
                binding.btnCancelAppointment.isClickable = true

                binding.btnStartCharging.alpha = 1.0f
                binding.btnStartCharging.isClickable = true

                // Every non-charging call resets the capacity field to 0, overwriting what the
                // user typed or what sendRead04Command showed.
                binding.etPresetCapacity.setText("0")

                // Reserved (1): times and capacity are locked and only Cancel is available; any
                // other value unlocks them and disables Cancel.
                when (reservationMark) {
                    1 -> {
                        binding.layoutAppointmentButtons.alpha = 0.3f
                        binding.btnClearTime.isClickable = false
                        binding.btnConfirmAppointment.isClickable = false

                        binding.layoutTime.alpha = 0.3f
                        binding.tvStartTime.isClickable = false
                        binding.tvEndTime.isClickable = false

                        binding.layoutCapacity.alpha = 0.3f
                        binding.btnSetCapacity.isClickable = false

                        binding.btnCancelAppointment.alpha = 1.0f
                        binding.btnCancelAppointment.isClickable = true

                    }
                    else -> {
                        binding.layoutAppointmentButtons.alpha = 1.0f
                        binding.btnClearTime.isClickable = true
                        binding.btnConfirmAppointment.isClickable = true

                        binding.layoutTime.alpha = 1.0f
                        binding.tvStartTime.isClickable = true
                        binding.tvEndTime.isClickable = true

                        binding.layoutCapacity.alpha = 1.0f
                        binding.btnSetCapacity.isClickable = true

                        binding.btnCancelAppointment.alpha = 0.3f
                        binding.btnCancelAppointment.isClickable = false

                    }
                }
            }
        }

        // Clears the displayed end time when the caller asks for it.
        if (isFullStop) {
            binding.tvEndTime.text = ""
        }

    }

    /**
     * true greys out every control, Stop included; false restores Stop and then applies the idle,
     * no-reservation layout rather than the state last read.
     */
    fun dataInitializeOther(disable: Boolean) {
        if (disable) {
            binding.layoutControl.alpha = 0.3f

            binding.btnCancelAppointment.alpha = 0.3f
            binding.btnCancelAppointment.isClickable = false

            binding.btnStartCharging.alpha = 0.3f
            binding.btnStartCharging.isClickable = false

            binding.btnStopCharging.alpha = 0.3f
            binding.btnStopCharging.isClickable = false

            binding.btnClearTime.isClickable = false
            binding.btnConfirmAppointment.isClickable = false

            binding.tvStartTime.isClickable = false
            binding.tvEndTime.isClickable = false

            binding.layoutCapacity.alpha = 0.3f
            binding.btnSetCapacity.isClickable = false
        } else {
            binding.layoutControl.alpha = 1.0f

            binding.btnStopCharging.alpha = 1.0f
            binding.btnStopCharging.isClickable = true

            dataInitializeNew(0, 0, false)
        }
    }

    /**
     * Returns true only when now < start < end, with both strings parsed as "yyyy-MM-dd HH:mm"; a
     * ParseException gives false.
     */
    @SuppressLint("SimpleDateFormat")
    fun compareDate(nowDate: String?, compareDate: String?): Boolean {

        var isRange = false

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val curDate = Date(System.currentTimeMillis())
        try {
            val stDate = nowDate?.let { simpleDateFormat.parse(it) } as Date
            val eData = compareDate?.let { simpleDateFormat.parse(it) } as Date
            Log.d("tag", "ChargingActivity: 当前时间=" + curDate + " 开始时间=" + stDate + " 结束时间=" + eData)
            // A start time in the past returns false whatever the end time is.
            if (curDate.before(stDate)) {
                isRange = stDate.before(eData)
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return isRange
    }

    /**
     * Reads 60 registers from 60, applies the work status (field 71) and reservation flag (field
     * 72) to the controls on the UI thread, then continues the nextStep chain. It calls a blocking
     * sendCommand, so it runs on background threads.
     */
    private fun queryReservationStatus() {

        if (tcpManager.initialize()) {

            val request = Read04Request(60, 60)
            request.datalogSn = this.datalogSn

            val packetEncoder1 = PacketEncoder(TCP_PROTOCOL._01)
            packetEncoder1.setRequest(request)

            val result2 = tcpManager.sendCommand("read_04_2", packetEncoder1)

            // Replies of 157 chars or fewer count as failures; the retry recurses at once, without
            // a pause, until count reaches 10.
            if (StringUtils.isEmpty(result2) || result2.length <= 157) {
                // 读取失败时重试，最多 10 次
                if (++count < 10) {
                    queryReservationStatus()
                    return
                }
                this.dismissLoading()
                count = 0

                // After ten failures the dialog is closed, the counter reset, and a runnable with
                // index 1 posted to the UI thread.
                HttpUtils.runOnUiThread(LocalCharDeferredRunnable(this, 1))

            } else {

                LogUtils.d("DANENG - sendRead04Command key = read_04_2, result2 = ${StringUtils.formatForLog(result2)}, datalogSn = $datalogSn")

                HttpUtils.runOnUiThread {

                    //预约充电标志
                    val reservationMark = Tools.getRegister_60(result2, 72)
                    // Read and logged only.
                    val reservationMark2 = Tools.getRegister_60(result2, 73)
                    val workStatus = Tools.getRegister_60(result2, 71)

                    LogUtils.d("DANENG - sendRead04Command reservationMark = $reservationMark workStatus=$workStatus reservationMark2=$reservationMark2")

                    // Status 2 is treated as charging, with the same layout as
                    // dataInitializeNew(2, ...).
                    if (workStatus == 2) {
                        //充电状态

                        binding.btnCancelAppointment.alpha = 0.3f
                        binding.btnCancelAppointment.isClickable = false

                        binding.btnStartCharging.alpha = 0.3f
                        binding.btnStartCharging.isClickable = false

                        binding.layoutAppointmentButtons.alpha = 0.3f
                        binding.btnClearTime.isClickable = false
                        binding.btnConfirmAppointment.isClickable = false

                        binding.layoutTime.alpha = 0.3f
                        binding.tvStartTime.isClickable = false
                        binding.tvEndTime.isClickable = false

                        binding.layoutCapacity.alpha = 0.3f
                        binding.btnSetCapacity.isClickable = false

                    } else {

                        binding.btnStartCharging.alpha = 1.0f
                        binding.btnStartCharging.isClickable = true

                        // Flag 0 (no reservation): a pending booking or capacity step (2 or 4) has
                        // failed, while a pending cancel (6) has succeeded.
                        if (reservationMark == 0){

                            //非预约状态

                            binding.layoutAppointmentButtons.alpha = 1.0f
                            binding.btnClearTime.isClickable = true
                            binding.btnConfirmAppointment.isClickable = true

                            binding.layoutTime.alpha = 1.0f
                            binding.tvStartTime.isClickable = true
                            binding.tvEndTime.isClickable = true

                            binding.layoutCapacity.alpha = 1.0f
                            binding.btnSetCapacity.isClickable = true

                            binding.btnCancelAppointment.alpha = 0.3f
                            binding.btnCancelAppointment.isClickable = false


                            isAppointment = false
                            if (nextStep == 2 || nextStep == 4) {
                                nextStep = 0
                                Toast.makeText(requireActivity(), R.string.setting_failed, Toast.LENGTH_SHORT).show()
                            } else if (nextStep == 6) {
                                nextStep = 0
                                Toast.makeText(requireActivity(), R.string.setting_successfull, Toast.LENGTH_SHORT).show()
                            }


                        } else if (reservationMark == 1) {

                            //预约状态

                            binding.layoutAppointmentButtons.alpha = 0.3f
                            binding.btnClearTime.isClickable = false
                            binding.btnConfirmAppointment.isClickable = false

                            binding.layoutTime.alpha = 0.3f
                            binding.tvStartTime.isClickable = false
                            binding.tvEndTime.isClickable = false

                            binding.layoutCapacity.alpha = 0.3f
                            binding.btnSetCapacity.isClickable = false

                            binding.btnCancelAppointment.alpha = 1.0f
                            binding.btnCancelAppointment.isClickable = true

                            isAppointment = true

                            // Flag 1: step 2 goes on to write the capacity (step 8), step 4 goes
                            // on to the ten time writes, and step 6 means the cancel did not take.
                            if (nextStep == 2) {
                                nextStep = 8
                                // This already runs on the UI thread, which AsyncTask.execute
                                // requires.
                                runNormalRemoteWrite06(1999, etElectricity.toString(), 0, 60000, false)
                            } else if (nextStep == 4) {
                                nextStep = 99
                                sendChargingTime()
                            } else if (nextStep == 6) {
                                nextStep = 0
                                Toast.makeText(requireActivity(), R.string.setting_failed, Toast.LENGTH_SHORT).show()
                            }

                        }

                    }

                    // Reached for any flag value; a flag other than 0 or 1 leaves the reservation
                    // controls as they were.
                    this.dismissLoading()
                    count = 0

                }

            }

        }
    }

    /**
     * Writes the reservation window as ten registers, year, month, day, hour and minute, 1989 to
     * 1993 for the start and 1994 to 1998 for the end, and only when isAppointment is true. Both
     * stored times must be non-null and parse, or the coroutine fails.
     */
    private fun sendChargingTime() {

        if (isAppointment) {

            // lifecycleScope runs on the main thread, so each write starts its AsyncTask from the
            // UI thread, and the coroutine is cancelled when the fragment's lifecycle ends.
            lifecycleScope.launch {

                runNormalRemoteWrite06(
                    1989,
                    interceptString(startChargingTime!!, "yy"),
                    0,
                    99,
                    false
                )
                // The delays only space out the task starts; AsyncTask.execute runs the tasks one
                // after another, and each task checks its own result while nextStep stays 99.
                delay(50)

                runNormalRemoteWrite06(
                    address = 1990,
                    valueText = interceptString(startChargingTime!!, "MM"),
                    minValue = 0,
                    maxValue = 12,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1991,
                    valueText = interceptString(startChargingTime!!, "dd"),
                    minValue = 0,
                    maxValue = 31,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1992,
                    valueText = interceptString(startChargingTime!!, "HH"),
                    minValue = 0,
                    maxValue = 24,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1993,
                    valueText = interceptString(startChargingTime!!, "mm"),
                    minValue = 0,
                    maxValue = 60,
                    toast = false
                )
                delay(50)

                // With the default end value the year field is 11, which sendRead04Command later
                // shows as an empty end time.
                runNormalRemoteWrite06(
                    address = 1994,
                    valueText = interceptString(endChargingTime!!, "yy"),
                    minValue = 0,
                    maxValue = 99,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1995,
                    valueText = interceptString(endChargingTime!!, "MM"),
                    minValue = 0,
                    maxValue = 12,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1996,
                    valueText = interceptString(endChargingTime!!, "dd"),
                    minValue = 0,
                    maxValue = 31,
                    toast = false
                )
                delay(50)

                runNormalRemoteWrite06(
                    address = 1997,
                    valueText = interceptString(endChargingTime!!, "HH"),
                    minValue = 0,
                    maxValue = 24,
                    toast = false
                )
                delay(50)

                // Only this last write shows a toast, on success or on failure.
                runNormalRemoteWrite06(
                    address = 1998,
                    valueText = interceptString(endChargingTime!!, "mm"),
                    minValue = 0,
                    maxValue = 60,
                    toast = true
                )
            }

        }

    }

    /**
     * 获取工作信息
     */
    fun sendRead04Command() {

        // Starts reading at register 120, 60 registers long. The reply must be longer than 159
        // chars; otherwise it retries after 200 ms, up to 10 times.
        if (tcpManager.initialize()) {

            val request = Read04Request(120, 60)
            request.datalogSn = this.datalogSn

            val packetEncoder1 = PacketEncoder(TCP_PROTOCOL._01)
            packetEncoder1.setRequest(request)

            val result2 = tcpManager.sendCommand("read_04_2", packetEncoder1)

            LogUtils.d("DANENG - sendRead04Command key = read_04_2, result = $result2")

            if (StringUtils.isEmpty(result2) || result2.length <= 159) {
                if (++count < 10) {
                    StringUtils.sleep(200)
                    sendRead04Command()
                } else {
                    this.dismissLoading()
                    count = 0
                    HttpUtils.runOnUiThread(LocalCharDeferredRunnable(this, 1))
                }
            } else {

                HttpUtils.runOnUiThread {
                    count = 0
                    //预设充电容量
                    val preChargingCapacity: Int = Tools.getRegister_60(result2, 106)
                    // Exact division by 100: 1250 becomes "12.5" and 1200 becomes "12", matching
                    // the hundredths written from onQuadSecondaryClick.
                    val bigDecimal = BigDecimal.valueOf(preChargingCapacity.toLong())
                    val decimal = bigDecimal.divide(BigDecimal.valueOf(100))
                    val etElectricity = decimal.toString()
                    binding.etPresetCapacity.setText(Editable.Factory.getInstance().newEditable(etElectricity))

                    //预约充电标志
                    val reservationMark = Tools.getRegister_60(result2, 98)
                    binding.switchReservation.isChecked

                    //开始充电时间
                    var startYY = 0
                    var startMM = 0
                    var startDD = 0
                    var startHh = 0
                    var startMm = 0

                    //结束充电时间
                    var endYY = 0
                    var endMM = 0
                    var endDD = 0
                    var endHh = 0
                    var endMm = 0

                    //星期
                    var week = 0

                    startYY = Tools.getRegister_60(result2, 107)
                    startMM = Tools.getRegister_60(result2, 108)
                    startDD = Tools.getRegister_60(result2, 109)
                    startHh = Tools.getRegister_60(result2, 110)
                    startMm = Tools.getRegister_60(result2, 111)
                    endYY = Tools.getRegister_60(result2, 112)
                    endMM = Tools.getRegister_60(result2, 113)
                    endDD = Tools.getRegister_60(result2, 114)
                    endHh = Tools.getRegister_60(result2, 115)
                    endMm = Tools.getRegister_60(result2, 116)
                    week = Tools.getRegister_60(result2, 118)

                    LogUtils.d("DANENG - ", " startYY==" + startYY + " startMM==" + startMM + " startDD==" + startDD + " startHh==" + startHh + " startMm==" + startMm + " endYY==" + endYY + " endMM==" + endMM + " endDD==" + endDD + " endHh==" + endHh + " endMm==" + endMm)

                    // A start year of 0 is taken to mean no stored reservation, so the time fields
                    // keep their current text.
                    if (startYY != 0) {
                        binding.tvStartTime.text = "20$startYY-$startMM-$startDD $startHh:$startMm"
                        // Year 11 marks the default end time written when the end field was empty,
                        // so it is shown as empty; values are not zero padded, matching
                        // onDatePicked.
                        binding.tvEndTime.text = if (endYY == 11) "" else "20$endYY-$endMM-$endDD $endHh:$endMm"
                    }

                    this.dismissLoading()
                    LogUtils.d("DANENG -" + " sendRead04Command preChargingCapacity = $preChargingCapacity, tvStartTime = ${binding.tvStartTime.text}, tvEndTime = ${binding.tvEndTime.text}")
                }

            }

        }
    }

    /**
     * 获取工作信息2
     */
    private fun sendRead04Command2() {

        // Reads the same 60-register block as queryReservationStatus, here for the live values; it
        // stops if the fragment has no context.
        if (tcpManager.initialize()) {

            val request = Read04Request(60, 60)
            request.datalogSn = this.datalogSn

            val packetEncoder1 = PacketEncoder(TCP_PROTOCOL._01)
            packetEncoder1.setRequest(request)

            val result2 = tcpManager.sendCommand("read_04_2", packetEncoder1)

            LogUtils.d("DANENG - sendRead04Command2 key = read_04_2, result = $result2")

            val ctx = context ?: return

            val vl: ArrayList<Monitor> = ArrayList()

            val chargeVoltage: Float

            val chargingCurrent: Float

            val chargingPower: Float

            val chargeCapacity: Float

            val chargeTime: Int

            // The threshold here is 160 chars, stricter than the other reads.
            if (!StringUtils.isEmpty(result2) && result2.length > 160) {

                // Readings come from Tools.getRegister_60 called with a third argument of 10;
                // capacity joins fields 63 and 64 through StringUtils.combineRegisters.
                chargeVoltage = Tools.getRegister_60(result2, 60, 10)

                chargingCurrent = Tools.getRegister_60(result2, 61, 10)

                chargeCapacity = StringUtils.combineRegisters(Tools.getRegister_60(result2, 63), Tools.getRegister_60(result2, 64), 1000)

                // Power is multiplied by 1000 and shown as whole watts, so a reading of 1.5 shows
                // as 1500 W.
                chargingPower = Tools.getRegister_60(result2, 74, 10) * 1000

                chargeTime = Tools.getRegister_60(result2, 62)

                chargeVoltageOld = chargeVoltage.toString()

                chargingCurrentOld = chargingCurrent.toString()

                chargeCapacityOld = chargeCapacity.toString()

                chargingPowerOld = chargingPower.toString()

                chargeTimeOld = chargeTime.toString()

                // Only a reply longer than 160 chars updates the text views; otherwise they keep
                // their last text.
                HttpUtils.runOnUiThread {
                    binding.tvChargeVoltage.text = "$chargeVoltage V"
                    binding.tvChargeCurrent.text = "$chargingCurrent A"
                    binding.tvChargePower.text = "${chargingPower.toInt()} W"
                    binding.tvChargeTime.text = "$chargeTime min"
                    binding.tvChargeCapacity.text = "$chargeCapacity kwh"
                }


                LogUtils.d("DANENG - ", "chargeVoltage=$chargeVoltage")

                vl.add(Monitor(ctx.getString(R.string.prompt_charge_voltage), "$chargeVoltage V"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_current), "$chargingCurrent A"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_capacity), "$chargeCapacity kwh"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_power), "${chargingPower.toInt()} W"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_time), "$chargeTime min"))


            } else {

                vl.add(Monitor(ctx.getString(R.string.prompt_charge_voltage), "$chargeVoltageOld V"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_current), "$chargingCurrentOld A"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_capacity), "$chargeCapacityOld kwh"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_power), "$chargingPowerOld kw"))
                vl.add(Monitor(ctx.getString(R.string.prompt_charge_time), "$chargeTimeOld min"))
            }

        }
    }

    /**
     * Parses and range-checks one value, then starts a WriteParamTask; it must be called on the UI
     * thread because it can show toasts and AsyncTask.execute needs that thread.
     */
    private fun runNormalRemoteWrite06(address: Int, valueText: String, minValue: Int, maxValue: Int?, toast: Boolean) {

        val remoteWriteInfo = RegisterWriteRequest()
        remoteWriteInfo.register = address

        try {
            // toInt drops leading zeros ("03" becomes 3) and rejects decimals and blanks, which
            // end up in the catch below.
            remoteWriteInfo.value = valueText.toInt()
            LogUtils.d("设置值：${remoteWriteInfo.value}")
            if (maxValue == null) {
                // doNothing
            } else if (remoteWriteInfo.value < minValue || remoteWriteInfo.value > maxValue) {
                // Nothing is sent: for example, 100 against [0, 99] shows the allowed range.
                Toast.makeText(requireActivity().applicationContext, getString(R.string.invalid_value) + " [$minValue, $maxValue]", Toast.LENGTH_LONG).show()
                return
            }
        } catch (exception: Exception) {
            // Unparsable text closes the loading dialog and shows a check-input toast; nothing is
            // sent.
            dismissLoading()
            Toast.makeText(requireActivity().applicationContext, R.string.check_input_value, Toast.LENGTH_LONG).show()
            return
        }

        // nextStep must already be set, because onPostExecute reads it when the result arrives.
        WriteParamTask(this, toast).execute(remoteWriteInfo)

    }

}
