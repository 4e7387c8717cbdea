package com.calverex.view.device.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.databinding.FragmentSetDBinding
import com.calverex.dialog.UpdateBean
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.view.AbstractFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.BasicSetActivity
import com.calverex.view.root.SigleModeSetActivity
import com.calverex.view.root.ThreeModeSetActivity
import com.calverex.view.root.WorkModelSetActivity
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.LogBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import prefs.AppPrefs

/**
 * Device settings screen for the inverter held in PlantManage.inverterBeanRow. Each command is
 * posted to the instructions endpoint, and the returned msg is kept as timeStamp so that command's
 * result record can be looked up.
 */
class DSetFragment : AbstractFragment() {

    lateinit var binding: FragmentSetDBinding

    private var coroutineScope: CoroutineScope? = null

    private var mRunnable: Runnable? = null
    /**
     * Set from the msg of the last accepted command. Every result query sends it with the inverter
     * name, so a newer command replaces the record being watched.
     */
    private var timeStamp: String? = null
    /**
     * Poll attempts for the current command. setSuccess and setFail reset it to 0, so the next
     * command gets the full 10 tries.
     */
    var count = 0
    var defaultCount = 0
    /**
     * Indexes the default-mode chain: 0 to 3 send types 200 to 203, and 4 ends the chain.
     */
    var whichDefaultMode = 0//哪个默认工作模式

    /**
     * Bound to the main looper so delayed polls run on the UI thread and can touch binding and the
     * loading dialog.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var mDefultRunnable: Runnable? = null
    private var inverterPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSetDBinding.inflate(layoutInflater)

        initView()
        return binding.root

    }

    /**
     * Alternates the msg of command 175: the first tap sends 1, the next sends 0, and so on. It
     * flips once the online check passes, without waiting for the reply.
     */
    var isForce = true

    private fun initView() {
        val inverterBeanRow = PlantManage.inverterBeanRow
        // A null equipmentType counts as 0. A non-numeric value makes parseInt throw
        // NumberFormatException.
        inverterPosition = if (inverterBeanRow.equipmentType == null) {
            0
        } else {
            Integer.parseInt(inverterBeanRow.equipmentType)
        }

        showSet(inverterPosition)

        binding.btnBack.setOnClickListener(DSetActionClickListener(this, 0))
        binding.tvInverterName.text = inverterBeanRow.inverterName

        binding.btnRefreshSwitch.setOnClickListener(DSetClickListener(this, 0))
        binding.btnRestart.setOnClickListener(DSetActionClickListener(this, 1))
        binding.btnPowerOn.setOnClickListener(DSetToggleClickListener(this, 2))
        binding.btnForce.setOnClickListener(DSetOptionClickListener(this, 0))
        binding.btnUpdateTime.setOnClickListener(DSetToggleClickListener(this, 1))
        binding.btnDefault.setOnClickListener(DSetActionClickListener(this, 2))
        binding.btnShutdown.setOnClickListener(DSetOptionClickListener(this, 1))
        binding.btnBasicSet.setOnClickListener(DSetClickListener(this, 2))
        binding.btnWorkMode.setOnClickListener(DSetToggleClickListener(this, 0))
        binding.btnSingleMode.setOnClickListener(DSetOptionClickListener(this, 2))
        binding.btnThreeMode.setOnClickListener(DSetClickListener(this, 1))

        // Polls the command result once per second, giving up after 10 tries
        mRunnable = object : Runnable {
            override fun run() {
                // The count is raised before the check. loadnet already made the first query
                // directly, so runs 1 to 9 query again and run 10 fails, which allows 10 queries
                // at most.
                count++
                if (count >= 10) {
                    setFail()
                } else {
                    getSetState()
                }
            }
        }

        mDefultRunnable = object : Runnable {
            override fun run() {
                // Same limit as count, applied to the default-mode chain.
                defaultCount++
                if (defaultCount >= 10) {
                    setDefaultFail()
                } else {
                    getDefultSetState()
                }
            }
        }
        getSwitchOnOrOff(inverterBeanRow.inverterName, false)
    }

    /**
     * Sends command type 53. Its result is checked once by getOnOrOff, with no retry polling.
     */
    private fun sendOnOrOffCmd(msg: String) {
        val map = HashMap<String, Any>()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        map["type"] = "53"
        map["msg"] = msg
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(requireActivity()) {
                override fun onSuccess(response: Response<LogBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        LogUtils.a("时间：$timeStamp")
                        getOnOrOff()
                    }
                }
            })
    }

    private fun sendUpdateServiceTime() {
        val map = HashMap<String, Any>()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        val jsonObject = JSONObject(map)
        OkGo.post<String>("https://api.example:8081/dn/send/instructions/updateTime").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<String>(requireActivity()) {
                override fun onSuccess(response: Response<String>) {
                    LogUtils.a("时间更新成功" + response.body())
                    context?.showLongToast(R.string.set_server_1)
                }
            })
    }

    private fun showSet(inverterPosition: Int) {
        // 0 hides only the extra settings block. 1 also hides power-on, force, time update and
        // default. Any other value keeps everything visible.
        when (inverterPosition) {
            0 -> {
                binding.layoutExtraSettings.visibility = View.GONE
            }
            1 -> {
                binding.layoutExtraSettings.visibility = View.GONE
                binding.btnPowerOn.visibility = View.GONE
                binding.btnForce.visibility = View.GONE
                binding.btnUpdateTime.visibility = View.GONE
                binding.btnDefault.visibility = View.GONE
            }
        }
    }

    fun getDefultSetState() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = PlantManage.inverterBeanRow.inverterName
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isEmpty()) {
                            setDefaultFail()
                        } else {
                            // State 1 means the command finished. Any other state waits one second
                            // and polls again through mDefultRunnable.
                            if (body.rows[0].state == 1) {
                                setDefultSuccess()
                            } else {
                                mDefultRunnable?.let { it1 -> mHandler.postDelayed(it1, 1000) }
                            }
                        }
                    } else {
                        setDefaultFail()
                    }

                }

                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    setDefaultFail()
                }
            })
    }

    fun getOnOrOff() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = PlantManage.inverterBeanRow.inverterName
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    response.body().apply {
                        dismissLoading()
                        code.code200 {
                            // Only state 1 gets a toast. Any other state ends without one.
                            if (rows.isEmpty() || rows[0] == null) {
                                App.context.showLongToast(R.string.loading_fail)
                            } else {
                                LogUtils.a("关机结果：${rows[0].state}")
                                if (rows[0].state == 1) {
                                    App.context.showLongToast(R.string.loading_success)
                                }
                            }
                        }
                    }
                }

                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    dismissLoading()
                }
            })

    }

    fun getSetState() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = PlantManage.inverterBeanRow.inverterName
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isEmpty()) {
                            setFail()
                        } else {
                            if (body.rows[0].state == 1) {
                                setSuccess()
                            } else {
                                mRunnable?.let { mHandler.postDelayed(it, 1000) }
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


    fun getSwitchOnOrOff(inverterName: String, isClick: Boolean) {
        // No request is made for an empty name.
        if (inverterName.isEmpty()) return
        val map = HashMap<String, Any>()
        map["inverterName"] = inverterName
        val jsonObject = JSONObject(map)
        OkGo.post<InverterBean>("https://api.example:8081/dn/power/up/findInverterSetUp").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<InverterBean>(activity) {
                override fun onSuccess(response: Response<InverterBean>) {
                    response.body().apply {
                        Log.d("tag", "刷新" + code)
                        code.code200 {
                            // isClick only decides whether the refresh toast shows. The switch is
                            // updated either way.
                            if (isClick) App.context.showLongToast(R.string.set_device_2)
                            if (rows.isNotEmpty() && rows[0] != null) {
                                Log.d("tag", "开关:" + rows[0])
                                // A remoteSwitchOnOrOff of 0 leaves the switch unchecked. Any
                                // other value checks it.
                                if (rows[0].remoteSwitchOnOrOff == 0) {
                                    binding.switchShutdown.isChecked = false
                                    binding.tvShutdown.text = getString(R.string.device_ond)
                                } else {
                                    binding.switchShutdown.isChecked = true
                                    binding.tvShutdown.text = getString(R.string.device_off)
                                }
                            }
                        }
                    }
                }
            })
    }

    fun isDeviceOline(online: () -> Unit) {
        val onlineStatusD = DDetailsFragment.onlineStatusD
        // "0" runs the action and "2" shows the offline toast. Any other value, including null,
        // does nothing.
        if (onlineStatusD == "0") {
            online()
        } else if (onlineStatusD == "2") {
            ToastUtils.showLong(getResources().getString(R.string.s_plant_offline))
        }
    }

    fun loadnet(type: Any, msg: Any) {

        val map = HashMap<String, Any>()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        // Both values are sent as strings. For example, loadnet(178, 1) posts type "178" and msg
        // "1".
        map["type"] = type.toString()
        map["msg"] = msg.toString()
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(activity) {
                override fun onSuccess(response: Response<LogBean>) {
                    AppPrefs.getInstance().put("inverterId", true, false)
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
                        // The first result query is made at once. Later ones go through mRunnable.
                        getSetState()
                    } else {
                        setFail()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends types 200 to 203 one after another. Each confirmed result raises whichDefaultMode and
     * calls this again. At 4 the chain ends and resets to 0 without sending a request.
     */
    fun sendefaultCmd() {
        val map = HashMap<String, Any>()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        when (whichDefaultMode) {
            0 -> {
                map["type"] = "200"
            }
            1 -> {
                map["type"] = "201"
            }
            2 -> {
                map["type"] = "202"
            }
            3 -> {
                map["type"] = "203"
            }
            4 -> {
                whichDefaultMode = 0
                return
            }
        }

        map["msg"] = "0"
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(requireActivity()) {
                override fun onSuccess(response: Response<LogBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        timeStamp = body.msg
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

    fun setDefultSuccess() {
        dismissLoading()
        if (mDefultRunnable != null) {
            mHandler.removeCallbacks(mDefultRunnable!!)
        }
        defaultCount = 0
        whichDefaultMode++
        if (whichDefaultMode == 4) {
            context?.showLongToast(R.string.loading_success)
        }
        sendefaultCmd()
    }

    fun setDefaultFail() {
        dismissLoading()
        context?.showLongToast(R.string.loading_fail)
        if (mDefultRunnable != null) {
            mHandler.removeCallbacks(mDefultRunnable!!)
        }
        defaultCount = 0
        // A failure at any step makes the next tap restart the chain at type 200.
        whichDefaultMode = 0
    }

    fun setSuccess() {
        dismissLoading()
        context?.showLongToast(R.string.loading_success)
        if (mRunnable != null) {
            // Removes a pending poll so a retry cannot run after the result is already known.
            mHandler.removeCallbacks(mRunnable!!)
        }
        count = 0
    }

    fun setFail() {
        dismissLoading()
        context?.showLongToast(R.string.loading_fail)
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
        count = 0
    }

    companion object {
        /** The back button. */
        @JvmStatic
        fun onBackClick(fragment: DSetFragment, view: View) = with(fragment) {
            requireActivity().finish()
        }

        /** Reads the shutdown switch state again. */
        @JvmStatic
        fun onInitOnListenerClick0(fragment: DSetFragment, view: View) = with(fragment) {
            getSwitchOnOrOff(PlantManage.inverterBeanRow.inverterName, true)
        }

        /** Restarts the device. */
        @JvmStatic
        fun onRestartClick(fragment: DSetFragment, view: View) = with(fragment) {
            isDeviceOline {
                loadnet(178, 1)
            }
        }

        /** Powers the device on. */
        @JvmStatic
        fun onSwitchOnClick(fragment: DSetFragment, view: View) = with(fragment) {
            isDeviceOline {
                loadnet(163, 100)
            }
        }

        /** The force command. */
        @JvmStatic
        fun onInitOnListenerClick1(fragment: DSetFragment, view: View) = with(fragment) {
            isDeviceOline {
                if (isForce) {
                    loadnet(175, 1)
                } else {
                    loadnet(175, 0)
                }
                isForce = !isForce
            }

        }

        /** Sets the device time from the server. */
        @JvmStatic
        fun onUpdateTimeClick(fragment: DSetFragment, view: View) = with(fragment) {
            sendUpdateServiceTime()
        }

        /** Restores the defaults. */
        @JvmStatic
        fun onDefaultClick(fragment: DSetFragment, view: View) = with(fragment) {
            sendefaultCmd()
        }

        /** The shutdown switch. */
        @JvmStatic
        fun onInitOnListenerClick2(fragment: DSetFragment, view: View) = with(fragment) {
            // The msg comes from the switch state at tap time: checked sends "0" and unchecked
            // sends "1". The label changes right away, before the server answers.
            var msg = ""
            if (binding.switchShutdown.isChecked) {
                msg = "0"
                requireView().findViewById<TextView>(R.id.set_shutdown)
                    .text = getString(R.string.device_off)
            } else {
                msg = "1"
                requireView().findViewById<TextView>(R.id.set_shutdown)
                    .text = getString(R.string.device_ond)
            }
            this.sendOnOrOffCmd(msg)
        }

        /** Opens the basic settings. */
        @JvmStatic
        fun onInitOnListenerClick3(fragment: DSetFragment, view: View) = with(fragment) {
            val intent = Intent(this.context, BasicSetActivity::class.java)
            val inverter = PlantManage.inverterBeanRow
            intent.putExtra("inverterId", inverter.inverterId);
            intent.putExtra("inverterName", inverter.inverterName)
            intent.putExtra("modelReplace", inverter.modelReplace)
            ActivityUtils.startActivity(intent)
        }

        /** Opens the work-mode settings. */
        @JvmStatic
        fun onInitOnListenerClick4(fragment: DSetFragment, view: View) = with(fragment) {
            val intent = Intent(this.context, WorkModelSetActivity::class.java)
            val inverter = PlantManage.inverterBeanRow
            intent.putExtra("inverterId", inverter.inverterId);
            intent.putExtra("inverterName", inverter.inverterName)
            intent.putExtra("modelReplace", inverter.modelReplace)
            ActivityUtils.startActivity(intent)
        }

        /** Opens the single-phase mode settings. */
        @JvmStatic
        fun onInitOnListenerClick6(fragment: DSetFragment, view: View) = with(fragment) {
            val intent = Intent()
            intent.setClass(this.requireContext(), SigleModeSetActivity::class.java)
            val inverter = PlantManage.inverterBeanRow
            intent.putExtra("inverterId", inverter.inverterId)
            intent.putExtra("inverterName", inverter.inverterName)
            startActivity(intent)
        }

        /** Opens the three-phase mode settings. */
        @JvmStatic
        fun onInitOnListenerClick7(fragment: DSetFragment, view: View) = with(fragment) {
            val intent = Intent()
            intent.setClass(this.requireContext(), ThreeModeSetActivity::class.java)
            val inverter = PlantManage.inverterBeanRow
            intent.putExtra("inverterId", inverter.inverterId)
            intent.putExtra("inverterName", inverter.inverterName)
            startActivity(intent)
        }
    }
}
