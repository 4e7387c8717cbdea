/*
 * Shows the remote-setting controls for a device reached over the local TCP link. Each control
 * either opens another setting screen, passing the serial numbers, or writes one register value.
 * Every write goes through runNormalRemoteWrite06, which checks the value's range and shows
 * loading. It then starts a WriteParamTask, which encodes a frame, sends it through the shared
 * TcpManager, and compares the value echoed back with the one written. refreshFragmentParams
 * starts a background read that fills inverterSn and sets the master/slave switch from register
 * 53.
 */
package com.calverex.view.local.fragment

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import model.RegisterReadRequest
import model.RegisterWriteRequest
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.leifu.commonlibrary.ext.visible
import com.calverex.R
import com.calverex.tool.customview.MySwitch
import com.calverex.view.device.fragment.DialogPairClickRouter
import com.calverex.databinding.FragmentSet2Binding
import com.calverex.protocol.tcp.TCP_PROTOCOL
import com.calverex.tcp.TcpManager
import com.calverex.tool.Tools
import com.calverex.view.IFragProtocal
import com.calverex.view.LocalAbstractFragment
import com.calverex.view.local.LocalBasicSetActivity
import com.calverex.view.local.LocalWorkModelSetActivity
import packet.PacketEncoder
import frame.ReadFrame
import frame.RegisterRangeRequest
import util.StringUtils

import java.util.Date

import util.DateFormatCache

/**
 * 功能 : 本地模式-远程设置2
 */
class LocalRemoteSet2Fragment : LocalAbstractFragment(), IFragProtocal {

    /**
     * Assigned in onCreateView; anything that touches it earlier, including refreshSetBottom,
     * throws because the property is lateinit.
     */
    private lateinit var binding: FragmentSet2Binding

    private var inverterId: String? = null

    /**
     * Holds the argument of refreshFragmentParams, where a null argument becomes the text "null",
     * until getLocalDevice replaces it with 10 characters of the read response. It is sent as an
     * extra to both launched setting screens.
     */
    private var inverterSn: String? = null

    /**
     * A singleton shared with the nested tasks, which reach it through their fragment reference;
     * the datalog serial number in every frame comes from it.
     */
    private val tcpManager = TcpManager.getInstance();

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSet2Binding.inflate(inflater, container, false)
        // The binding must be assigned before onViewCreated, which wires listeners through it.
        initTopImageComponent(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hiddenOptionFirst.visibility = View.GONE
        binding.hiddenOptionSecond.visibility = View.GONE
        binding.hiddenOptionThird.visibility = View.GONE

        // The router receives this fragment and an index; the companion functions below are the
        // entry points the routers call.
        binding.baseSet.setOnClickListener(LocalRemoteSet2FirstClickListener(this, 0))

        binding.setWork.setOnClickListener(LocalRemoteSet2FirstClickListener(this, 1))

        binding.setRegister178.setOnClickListener(LocalRemoteSet2SecondClickListener(this, 0))

        binding.setRestartDevice.setOnClickListener(LocalRemoteSet2SecondClickListener(this, 1))

        binding.setJihuodianchi.setOnClickListener {
            writeRegister175(view)
        }

        binding.baseSet.visible()
        binding.setWork.visible()
        binding.setRestartDevice.visible()
        binding.setJihuodianchi.visible()
        binding.setShutdown.visible()
        val switchView = binding.setSwitch
        switchView.visible()
        switchView.setOnClickListener(DialogPairClickRouter(switchView, this, 3))
        binding.setSyncTime.setOnClickListener {
            syncDeviceTime(view)
        }

    }

    companion object {
        /**
         * with(fragment) lets this static entry reach the fragment's private binding and write
         * helper. Checked means master and writes "1" to register 53; unchecked means slave and
         * writes "0". The label changes at once, and the write's outcome shows only as a toast.
         */
        @JvmStatic
        fun onSwitchToggled(switchView: MySwitch, fragment: LocalRemoteSet2Fragment, v: View) = with(fragment) {
            // MySwitch does not flip on a tap; flipped here, the code below reads the new state.
            switchView.isChecked = !switchView.isChecked
            Log.d("tag", "执行switch:" + switchView.isChecked)
            val value: String
            if (switchView.isChecked) {
                binding.setShutdown.text = getString(R.string.master_text)
                value = "1"
            } else {
                binding.setShutdown.text = getString(R.string.slave_text)
                value = "0"
            }
            // Register 53 is the same register getLocalDevice reads back into refreshSetBottom, so
            // the switch and the device stay on one value.
            runNormalRemoteWrite06(53, value, 0, 1, true)
        }

        // The click handlers the LocalRemoteSet2*ClickListener routers call.
        @JvmStatic
        fun onFirstClick(fragment: LocalRemoteSet2Fragment, view: View) {
            fragment.launchBasicSet(view)
        }

        @JvmStatic
        fun onSecondClick(fragment: LocalRemoteSet2Fragment, view: View) {
            fragment.launchWorkModelSet(view)
        }

        @JvmStatic
        fun onThirdClick(fragment: LocalRemoteSet2Fragment, view: View) {
            fragment.writeRegister178(view)
        }

        @JvmStatic
        fun onFourthClick(fragment: LocalRemoteSet2Fragment, view: View) {
            fragment.writePower100(view)
        }

        // ActivityClickRouter and ViewClickRouter call these two under the handlers' own names.
        @JvmStatic
        fun launchWorkModelSet(fragment: LocalRemoteSet2Fragment, view: View) = onSecondClick(fragment, view)

        /**
         * Delegates to onFourthClick, so a call under either name ends in the private
         * writePower100.
         */
        @JvmStatic
        fun writePower100(fragment: LocalRemoteSet2Fragment, view: View) = onFourthClick(fragment, view)
    }

    private fun writeRegister175(view: View) {
        // The range [0, 1] accepts the fixed value "1".
        runNormalRemoteWrite06(175, "1", 0, 1, true)
    }

    private fun writePower100(view: View) {
        // min and max are both 100, so 100 is the only value the range check lets through.
        runNormalRemoteWrite06(163, "100", 100, 100, true)
    }

    private fun writeRegister178(view: View) {
        runNormalRemoteWrite06(178, "1", 0, 1, true)
    }

    /**
     * inverterSn may still be null here if no refresh has run yet.
     */
    private fun launchBasicSet(view: View) {
        val intent = Intent(context, LocalBasicSetActivity::class.java)
        intent.putExtra("inverterSn", inverterSn)
        intent.putExtra("datalogSn", tcpManager.getDatalogSn())
        ActivityUtils.startActivity(intent)
    }

    private fun launchWorkModelSet(view: View) {
        val intent = Intent(context, LocalWorkModelSetActivity::class.java)
        intent.putExtra("inverterSn", inverterSn)
        intent.putExtra("datalogSn", tcpManager.getDatalogSn())
        ActivityUtils.startActivity(intent)
    }

    /**
     * All six fields come from the same Date, so they cannot straddle a second boundary. Each
     * field is a two-digit string that parses as decimal, so "09" is written as 9. Each write
     * starts its own WriteParamTask. AsyncTask.execute runs tasks serially on its default
     * executor, so registers 35 to 40 are written in order. Only the last write asks for a toast.
     */
    private fun syncDeviceTime(view: View) {
        val now = Date()
        val year = DateFormatCache.format(now, "yy")
        val month = DateFormatCache.format(now, "MM")
        val day = DateFormatCache.format(now, "dd")
        val hour = DateFormatCache.format(now, "HH")
        val minute = DateFormatCache.format(now, "mm")
        val second = DateFormatCache.format(now, "ss")
        LogUtils.d("timeUtils=" + year + "-" + month + "-" + day + " : " + hour + ":" + minute + ":" + second)
        runNormalRemoteWrite06(35, year, 0, 9999, false)
        runNormalRemoteWrite06(36, month, 0, 12, false)
        runNormalRemoteWrite06(37, day, 0, 31, false)
        runNormalRemoteWrite06(38, hour, 0,24, false)
        runNormalRemoteWrite06(39, minute, 0, 60, false)
        runNormalRemoteWrite06(40, second, 0, 60, true)
    }

    /**
     * getLocalDevice blocks on network calls, so it runs on a plain thread. notifyDataChanged is
     * called right away, before that read finishes, and it is empty here.
     */
    fun refreshFragmentParams(inverter: String?) {
        inverterSn = "" + inverter
        Thread {
            getLocalDevice()
        }.start()
        notifyDataChanged()
    }

    override fun notifyDataChanged() {

    }

    /**
     * Reads one register and shows its decimal value in the request's valueView. A null result or
     * any exception on the UI side ends in a send_failed toast.
     */
    class ReadParamTask(private val fragment: LocalRemoteSet2Fragment) : AsyncTask<RegisterReadRequest, Void, String>() {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the UI thread.
         */
        private var remoteReadInfo: RegisterReadRequest? = null

        private fun postReadRegister(point: Int): String? {
            var result: String? = null
            try {
                val readRegisterFrame = ReadFrame()
                readRegisterFrame.datalogSn = (fragment.tcpManager.getDatalogSn())
                readRegisterFrame.register = (point)
                val packetEncoder = PacketEncoder(TCP_PROTOCOL._01)
                packetEncoder.setFrame(readRegisterFrame)
                val resultHex = fragment.tcpManager.sendCommand("read_single_03", packetEncoder)
                if (!StringUtils.isEmpty(resultHex)) {
                    // The response's characters 42 and 43 are taken as the high and low bytes of a
                    // 16-bit value. For example, codes 0x01 and 0x2C give 1*256+44 = 300. A
                    // response shorter than 44 characters throws, and the catch below returns
                    // null.
                    val value = resultHex!![42].code * 256 + resultHex[43].code
                    result = value.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        override fun doInBackground(vararg remoteReadInfos: RegisterReadRequest?): String? {
            // Only the first request passed to execute is used; any others are ignored.
            val remoteReadInfo = remoteReadInfos[0]
            if (remoteReadInfo != null) {
                this.remoteReadInfo = remoteReadInfo
                return postReadRegister(remoteReadInfo.register)
            }
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                // If doInBackground got a null request, the !! throws and the catch shows the
                // failure toast.
                remoteReadInfo!!.valueView.text = (result)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(fragment.requireActivity().applicationContext, R.string.send_failed, Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Writes one register and reports whether the device echoed the written value. The toast flag
     * silences only the success and mismatch toasts, not the exception path.
     */
    class WriteParamTask
    /**
     * @param fragment 碎片
     * @param toast 是否要 Toast 弹框
     */(private val fragment: LocalRemoteSet2Fragment, private val toast: Boolean) : AsyncTask<RegisterWriteRequest, Void, String>() {

        private var remoteWriteInfo: RegisterWriteRequest? = null

        // Builds the write frame from the fragment's datalog serial number, register and value,
        // and sends it synchronously on the background thread. It returns the echoed value as a
        // decimal string, or null on an empty response or an exception.
        private fun postWrite06(point: Int, value: Int): String? {
            var result: String? = null
            try {
                val registerWriteFrame = RegisterRangeRequest(1)
                registerWriteFrame.datalogSn = (fragment.tcpManager.getDatalogSn())
                registerWriteFrame.register = (point)
                registerWriteFrame.value = (value)

                val packetEncoder = PacketEncoder(TCP_PROTOCOL._01)
                packetEncoder.setFrame(registerWriteFrame)
                val resultHex = fragment.tcpManager.sendCommand("write_single_06", packetEncoder)
                println("ACME - postWrite06 = $resultHex")
                if (!StringUtils.isEmpty(resultHex)) {
                    // Characters 40 and 41 form the echoed value. Writing 100 and getting codes 0
                    // and 100 back gives 0*256+100 = 100, so the result "100" matches.
                    val resultValue = resultHex!![40].code * 256 + resultHex[41].code
                    result = resultValue.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        override fun doInBackground(vararg remoteWriteInfos: RegisterWriteRequest?): String? {
            val remoteWriteInfo = remoteWriteInfos[0]
            if (remoteWriteInfo != null) {
                this.remoteWriteInfo = remoteWriteInfo
                return postWrite06(remoteWriteInfo.register, remoteWriteInfo.value)
            }
            return null
        }

        // Loading is dismissed before any check, so it closes on success, mismatch and exception
        // alike.
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            fragment.dismissLoading()
            try {
                // A null result never equals the written value's string, so a failed send counts
                // as a mismatch.
                if (remoteWriteInfo!!.value.toString() == result) {
                    if (toast) {
                        Toast.makeText(fragment.requireActivity().applicationContext, R.string.setting_parameter_send_success_take_effect_instantly_text, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (toast) {
                        Toast.makeText(fragment.requireActivity().applicationContext, R.string.send_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // requireActivity throws once the fragment is detached; this path uses activity?
                // instead, so it does not throw a second time.
                fragment.activity?.let { Toast.makeText(it.applicationContext, R.string.send_failed, Toast.LENGTH_LONG).show() }
            }
        }
    }

    /**
     * Runs off the UI thread and does nothing unless tcpManager.initialize() returns true. It
     * issues two blocking reads and posts UI changes through runOnUiThread. Those changes are
     * skipped when the fragment has no activity.
     */
    fun getLocalDevice() {
        if (tcpManager.initialize()) {
            val readRegisterFrame = RegisterRangeRequest(0)
            readRegisterFrame.datalogSn = (tcpManager.getDatalogSn())
            val packetEncoder = PacketEncoder(TCP_PROTOCOL._01)
            packetEncoder.setFrame(readRegisterFrame)
            val result = tcpManager.sendCommand("read_03", packetEncoder)
            LogUtils.d("ACME - ", "result=" + result);

            val readRegisterFrame3 = RegisterRangeRequest(120, 60)
            readRegisterFrame3.datalogSn = (tcpManager.getDatalogSn())
            val packetEncoder3 = PacketEncoder(TCP_PROTOCOL._01)
            packetEncoder3.setFrame(readRegisterFrame3);
            val result3 = tcpManager.sendCommand("read_03", packetEncoder3)
            LogUtils.d("ACME - ", "result3=" + result3);
            // The length check keeps substring(28, 38) and register 53 within the response. The
            // result is used only if it is longer than 160 characters.
            if (!StringUtils.isEmpty(result) && result!!.length > 160) {
                activity?.runOnUiThread {
                    inverterSn = result.substring(28, 38)
                    refreshSetBottom(Tools.getRegister(result, 53))
                }
            }

            // result3 is only logged; register 55 changes no view.
            if (!StringUtils.isEmpty(result3) && result3!!.length > 155) {
                activity?.runOnUiThread {
                    // 激活电池
                    LogUtils.d("激活电池=" + Tools.getRegister(result3, 55))
                }
            }
        }
    }

    /**
     * Zero means slave and any other value means master. setChecked only sets the switch state;
     * the register write happens only in onSwitchToggled. This must run on the UI thread after
     * binding is assigned.
     */
    fun refreshSetBottom(position: Int) {
        if (position == 0) {
            binding.setSwitch.setChecked(false)
            binding.setShutdown.text = getString(R.string.slave_text)
        } else {
            binding.setSwitch.setChecked(true)
            binding.setShutdown.text = getString(R.string.master_text)
        }
    }

    /**
     * 写入寄存器06指令
     *
     * @param addr  addr
     * @param value 写入值
     * @param min   最小值
     * @param max   最大值
     * @param toast toast
     */
    private fun runNormalRemoteWrite06(addr: Int, value: String, min: Int, max: Int?, toast: Boolean) {
        // The value must parse as a decimal Int. When max is non-null, the range is inclusive:
        // register 36 with "13" and max 12 shows "[0, 12]" and sends nothing. A null max skips the
        // range check. The validation toasts appear whatever the toast flag says.
        val registerWriteRequest = RegisterWriteRequest()
        registerWriteRequest.register = (addr)
        try {
            val paramValue = value.toInt()
            LogUtils.d("设置值：$paramValue")
            max?.let {
                if (paramValue < min || paramValue > it) {
                    Toast.makeText(requireActivity().applicationContext, this.getString(R.string.setting_outofrange) + " [" + min + ", " + it + "]", Toast.LENGTH_LONG).show()
                    return
                }
            }
            registerWriteRequest.value = paramValue
        } catch (e: Exception) {
            Toast.makeText(requireActivity().applicationContext, R.string.setting_incorrectvalue, Toast.LENGTH_LONG).show()
            return
        }
        // Only reached when a task will start, so each showLoading is matched by the
        // dismissLoading in that task's onPostExecute.
        showLoading()
        // 写入参数06
        LocalRemoteSet2Fragment.WriteParamTask(this, toast).execute(registerWriteRequest)
    }

}
