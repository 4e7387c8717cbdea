/*
 * Drives the remote settings screen for the device picked in a spinner. It binds the views, routes
 * most controls through listener classes to the companion-object handlers, and sends control
 * commands as OkGo POST requests. Choosing a device copies its id, name, model and equipment type
 * into fields that later requests and page launches read, and setPassword shows only the rows that
 * fit that equipment type. A command sent through loadnet or sendefaultCmd returns a timestamp,
 * which is stored and then polled for through the record list once a second on mHandler until the
 * record reports state 1 or ten queries have passed. Every request is tagged with the fragment, so
 * onDestroy and hiding the page can cancel them.
 */
package com.calverex.view.root.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import app.adapter.InverterNameAdapter
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.listener.OnGuideChangedListener
import app.http.JsonCallback
import app.http.LoadingCallback
import prefs.AppPrefs
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.listener.OnHighlightDrewListener
import com.app.hubert.guide.core.Controller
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
import com.calverex.view.plant.fragment.PlantEditDialogClickHandler
import com.calverex.view.AbstractFragment
import com.calverex.view.IFragProtocal
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.device.fragment.ShortcutClickListener
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.login.LoginActivity
import com.calverex.view.plant.PlantManage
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

class RemoteSetFragment : AbstractFragment(), IFragProtocal {

    /**
     * Timestamp taken from the msg of the last accepted command (loadnet, sendOnOrOffCmd,
     * sendefaultCmd). The record-list queries send it back so the server can find that command's
     * record. It is null until the first command succeeds.
     */
    private var timeStamp: String? = null
    /**
     * Guide overlay built at the end of onViewCreated. It is lateinit, so show() in
     * setUserVisibleHint and remove() in runGuideControllerAction need onViewCreated to have run
     * first.
     */
    lateinit var controller: Controller
    /**
     * Step of the four-command default chain in sendefaultCmd. Values 0 to 3 pick types 200 to
     * 203, and 4 ends the chain and resets it to 0. setDefultSuccess advances it and
     * setDefaultFail resets it to 0.
     */
    var whichDefaultMode = 0



    /**
     * Index of the spinner row last taken as the current device. onItemSelected updates it only
     * for rows whose networkStatus is not 0.
     */
    private var positionSpinner: Int = 0
    /**
     * Main-thread scope created in onCreateView and cancelled in onDestroy; no code in this class
     * launches anything on it.
     */
    internal var coroutineScope: CoroutineScope? = null
    private lateinit var fraPowerRootView: CustomStateLayout
    private lateinit var tvSetBingW: LinearLayoutCompat
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var editTextSetPass: EditText
    private lateinit var tvSetWeiNI: LinearLayout
    private lateinit var tvSetServiceTime: TextView
    /**
     * Shutdown switch bound in onCreateView. deviceParamsResultAction sets it from the server
     * value, and isShowSetPass work 3 flips it as soon as the command is sent.
     */
    internal lateinit var switch_: MySwitch
    internal lateinit var button10: MySwitch



    /**
     * Name of the selected device, sent as inverterName in the record queries. It starts empty, so
     * getSwitchOnOrOff returns early before any device is chosen. toString() on a null value would
     * give the text "null", not an empty string.
     */
    internal var inverterName: String? = ""
    /**
     * Id of the selected device, copied into every command map. refreshView sends nothing while it
     * is empty.
     */
    internal var inverterId: String = ""
    /**
     * Model value of the selected row, passed on to BasicSetActivity, WorkModelSetActivity and
     * MoreSettingsActivity.
     */
    internal var modelReplace: String = ""

    /**
     * Poll step for single commands. It is created in onViewCreated and posted again by
     * getSetState after each answer that is not yet state 1.
     */
    private var mRunnable: Runnable? = null
    /**
     * Poll step for the default chain, paired with getDefultSetState and defaultCount.
     */
    private var mDefultRunnable: Runnable? = null
    /**
     * Runs both poll runnables on the main thread, one second apart. onDestroy removes everything
     * queued here.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Number of poll runs since the last command. setFail and setSuccess reset it to 0, so the
     * next command starts a fresh count of ten.
     */
    var count = 0
    /**
     * Poll run count for the default chain. setDefaultFail and setDefultSuccess both reset it, so
     * each of the four steps gets its own limit of ten.
     */
    var defaultCount = 0

    /**
     * Value for the next type-175 command in isShowSetPass work 2: true sends 1 and false sends 0.
     * It flips after each send.
     */
    internal var isForce = true

    /**
     * Network status of the chosen row; 0 leads to the offline view and dialog. It starts at 2 and
     * is set back to 2 when the device list is empty, so an empty list never opens the offline
     * dialog.
     */
    private var networkStatus = 2
    /**
     * Collector name of the chosen row. It is shown in the offline view and passed to isApLink to
     * pick the network setup page.
     */
    private var collectorName = ""

    /**
     * Equipment type string of the selected row. setPassword picks the visible rows from it, "1"
     * skips the switch-state query, and "4" sends the Wi-Fi restart through restartWifi instead of
     * loadnet.
     */
    internal var inverterPosition= "0"

    /**
     * Wires every control, so onCreateView must have bound the lateinit views first. Most
     * listeners are objects built from this fragment and an index, and the listener class decides
     * from that index which companion handler runs. The same index on two different classes
     * therefore means two different actions. The method ends by building the guide controller.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        back.visibility = View.GONE
        fragment_set_inverter_spinner.visibility = View.VISIBLE
        logOut.visibility = View.VISIBLE
        btn4.setOnClickListener(RemoteSetExtraClickListener(this, 0))

        view.findViewById<Button>(R.id.btn5).setOnClickListener(RemoteSetOtherClickListener(this, 1))

        view.findViewById<Button>(R.id.btn6).setOnClickListener(RemoteSetExtraClickListener(this, 5))
        view.findViewById<Button>(R.id.btn7).setOnClickListener(RemoteSetAltClickListener(this, 4))
        view.findViewById<Button>(R.id.btn8).setOnClickListener(RemoteSetClickListener(this, 3))

        view.findViewById<Button>(R.id.btn9).setOnClickListener(RemoteSetOtherClickListener(this, 4))
        button10.setOnClickListener(RemoteSetOtherClickListener(this, 0))

        tvSetServiceTime.setOnClickListener(RemoteSetClickListener(this, 2))
        view.findViewById<TextView>(R.id.base_set).setOnClickListener(RemoteSetClickListener(this, 4))
        view.findViewById<TextView>(R.id.set_work).setOnClickListener(RemoteSetOtherClickListener(this, 5))
        view.findViewById<TextView>(R.id.set_ble).setOnClickListener(ViewClickRouter.remoteSetClick)
        set_triple_camera.setOnClickListener(RemoteSetClickListener(this, 0))


        view.findViewById<TextView>(R.id.set_restart_wifi).setOnClickListener(RemoteSetExtraClickListener(this, 2))
        view.findViewById<TextView>(R.id.set_restart_device).setOnClickListener(RemoteSetAltClickListener(this, 5))
        view.findViewById<TextView>(R.id.set_jihuodianchi).setOnClickListener(RemoteSetExtraClickListener(this, 6))
        view.findViewById<TextView>(R.id.set_sigle_parallel).setOnClickListener(RemoteSetClickListener(this, 1))
        // This row opens UserSettingsActivity directly from a lambda, with no listener class in
        // between.
        view.findViewById<TextView>(R.id.set_triplet).setOnClickListener {
            com.blankj.utilcode.util.ActivityUtils.startActivity(UserSettingsActivity::class.java)
        }
        view.findViewById<TextView>(R.id.set_sigle_mode).setOnClickListener(RemoteSetAltClickListener(this, 0))
        view.findViewById<TextView>(R.id.btnUpdate).setOnClickListener(RemoteSetExtraClickListener(this, 1))
        switch_.setOnClickListener(RemoteSetAltClickListener(this, 1))


        // 轮询设置结果，最多10次
        mRunnable = object : Runnable {
            // Each run counts one poll, and getSetState posts this runnable again after each
            // answer that is not state 1. With count starting at 0, the tenth run calls setFail
            // instead of querying. That makes at most ten record queries in all, the first from
            // loadnet and nine from here, about one second apart.
            override fun run() {
                count++
                if (count >= 10) {
                    setFail()
                } else {
                    getSetState()
                }
            }
        }

        // Same ten-query limit as mRunnable, applied to one step of the default chain. Giving up
        // goes through setDefaultFail, which also resets whichDefaultMode.
        mDefultRunnable = object : Runnable {
            override fun run() {
                defaultCount++
                if (defaultCount >= 10) {
                    setDefaultFail()
                } else {
                    getDefultSetState()
                }
            }
        }




        refresh.setOnClickListener(RemoteSetExtraClickListener(this, 3))
        logOut.setOnClickListener(RemoteSetAltClickListener(this, 2))
        // backPlant uses a shared action object from ShortcutClickListener rather than a listener
        // built from an index.
        backPlant.setOnClickListener(ShortcutClickListener.remoteSetAction)
        back.setOnClickListener(RemoteSetOtherClickListener(this, 2))
        tv_set_more.setOnClickListener(RemoteSetExtraClickListener(this, 4))
        view.findViewById<Button>(R.id.fra_set_wifi).setOnClickListener(RemoteSetAltClickListener(this, 3))
        // Options for the single guide page. The highlight covers the fragment's whole root view,
        // and a tap on it goes to index 3 of RemoteSetOtherClickListener.
        val holder = HighlightOptions()
        // 在高亮区域外画一圈虚线
        holder.onHighlightDrewListener = OnHighlightDrewListener { canvas, rectF ->
            val paint = Paint()
            paint.color = resources.getColor(R.color.white)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1.0f
            paint.pathEffect = DashPathEffect(floatArrayOf(1.0f, 1.0f), 0.0f)
            // The radius is half the highlight width plus 10 canvas units. For example, a rect 200
            // wide gives a radius of 110, so the ring sits just outside the highlight.
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint)
        }
        holder.onClickListener = RemoteSetOtherClickListener(this, 3)
        val heightLightCam = com.app.hubert.guide.model.GuidePage()
        heightLightCam.addHighLightWithOptions(view, holder)
        heightLightCam.layoutResId = R.layout.layout_paltform
        // With an empty id list and everywhereCancelable set, no button in the guide layout closes
        // the guide, but a tap anywhere does.
        heightLightCam.clickToDismissIds = intArrayOf()
        heightLightCam.everywhereCancelable = true
        val builder = Builder(activity)
        builder.label = "guide2"
        // alwaysShow lets the guide labelled guide2 appear again each time setUserVisibleHint
        // calls show().
        builder.alwaysShow = true
        builder.guidePages.add(heightLightCam)
        builder.onGuideChangedListener = GuideStepListener()
        // build() only prepares the guide. It appears when setUserVisibleHint calls show() on a
        // visible page that has no devices.
        controller = builder.build()
    }

    /**
     * Posts an empty JSON body for the update record list. It passes the response code to code200
     * together with an UpdateListAction built from this fragment and the bean.
     */
    fun getUpdateList() {
        val map = HashMap<String, Any>()
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/update/record/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<UpdateBean>(activity) {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val bean = response.body()
                    bean.code.code200(UpdateListAction(this@RemoteSetFragment, bean))
                }
            })
    }



    //获取密码
    fun isShowSetPass(work: Int) {

        // Asks for the passcode and, on a match, runs one of four commands chosen by work: 0 is
        // the Wi-Fi restart, 1 is loadnet(163, 100), 2 is the type-175 toggle and 3 is the
        // shutdown switch. The dialog is dismissed before the check, so a wrong passcode closes it
        // and shows only a toast.
        val dialog = AlertDialog.Builder(this.activity).create()
        val layout = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(layout)

        dialog.show()
        val cancel = layout.findViewById<Button>(R.id.btn_cancel)
        val submit = layout.findViewById<Button>(R.id.btn_save)
        val dialogidtext1 = layout.findViewById<EditText>(R.id.edit_password) //密码
        val dialogtext2 = layout.findViewById<TextView>(R.id.tv_tips)
        val dialogtext1 = layout.findViewById<TextView>(R.id.tv_title)
        dialogtext2.text = getString(R.string.new_pass)
        dialogtext1.text = getString(R.string.input_password)
        cancel.setOnClickListener(RemoteSetDialogClickListener(dialog, 3))

        submit.setOnClickListener {

            dialog.dismiss()
            // Only text exactly equal to this string runs the command. Nothing is trimmed, so a
            // trailing space fails the check.
            if ("PASSCODE_PLACEHOLDER" == dialogidtext1.text.toString()) {
                when (work) {
                    0 -> {
                        // Equipment type "4" restarts through restartWifi, which reports success
                        // at once. Every other type sends type 178 and waits for the polled
                        // result.
                        if ("4" == inverterPosition){
                            restartWifi()
                        } else {
                            loadnet(178, 1) //WIFI重启
                         }

                    }
                    1 -> {
                        loadnet(163, 100)

                    }
                    2 -> {
                        // image starts as the checked icon and is replaced in both branches, so it
                        // reflects isForce before the flip. Example: with isForce true, 175 is
                        // sent with 1, the checked icon is set and isForce becomes false, so the
                        // next confirm sends 0.
                        var image = R.drawable.m_icon_ischecked
                        if (isForce) {
                            loadnet(175, 1)
                            image = R.drawable.m_icon_ischecked //已选中
                        } else {
                            loadnet(175, 0)
                            image = R.drawable.m_icon_unchecked //未选中
                        }
                        it.setBackgroundResource(image)
                        isForce = isForce.not()
                    }
                    3 -> {
                        // The switch moves here as soon as the command is sent, before the polled
                        // result is known. A failed poll leaves the switch in its new position.
                        val ischecked = switch_.isChecked
                        if (ischecked) {
                            requireView().findViewById<TextView>(R.id.set_shutdown).text = getString(R.string.set_deviceoff)
                            loadnet(53, "0")
                            switch_.isChecked = false
                        } else {
                            requireView().findViewById<TextView>(R.id.set_shutdown).text = getString(R.string.set_deviceOn)
                            loadnet(53, "1")
                            switch_.isChecked = true
                        }


                    }
                }
            } else {
                ToastUtils.showLong(R.string.passWordError)
            }
        }
    }

    /**
     * Sends the fixed sendMsg payload straight to the sendIn endpoint. Unlike loadnet, it stores
     * no timestamp and does no polling: any successful answer shows the success toast.
     */
    fun restartWifi() {
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        map["sendMsg"] = "606162636465"
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/system/phase/set/sendIn")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(activity) {
                override fun onSuccess(response: Response<LogBean>) {
                    // Same AppPrefs write as in loadnet: a true value under the key "inverterId".
                    AppPrefs.getInstance().put("inverterId", true, false)
                    setSuccess()
                }
            })
    }

    //  获取默认参数

    fun getDeviceParams() {

        // Loads the parameter rows for the selected device by name, and a null body is ignored.
        // Otherwise the block passed to code200 first updates the shutdown switch, then invokes a
        // DeviceParamsFillAction built from the same bean and this fragment.
        val map = HashMap<String, Any?>()
        map["inverterName"] = inverterName
        val jsonObject = JSONObject(map)
        OkGo.post<SetParamsBean>("https://api.example:8081/dn/system/micro/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<SetParamsBean>(activity) {
                override fun onSuccess(response: Response<SetParamsBean>) {
                    val bean = response.body()
                    if (bean != null) {
                        bean.code.code200 {
                            deviceParamsResultAction(bean)
                            DeviceParamsFillAction(bean, this@RemoteSetFragment)()
                        }
                    }
                }
            })
    }

    private fun deviceParamsResultAction(bean: SetParamsBean) {
        for (row in bean.rows) {
            when (row?.key) {
                "energystoragemodel.eps_voltage_setting" -> {
                    switch_.isChecked = row.shownValue.toDouble() == 1.0

                }
                else -> {
                }
            }
        }
    }


//    获取开关机状态

    fun getOnOrOff() {
        // Queries the record list once with the stored timestamp, with no retry, and passes the
        // body to code200 together with ShutdownResultAction. Loading is shown here and dismissed
        // on both success and error.
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    dismissLoading()
                    body.code.code200(ShutdownResultAction(body))
                }

                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)
                    dismissLoading()
                }
            })
    }

    /**
     * One poll for the result of a single command. A 200 answer with rows is decided on the first
     * row only: state 1 ends with setSuccess, and any other state posts mRunnable for another try
     * in one second. An empty list, a non-200 code or a network error ends with setFail at once.
     * showLoading runs on every try, and only setFail or setSuccess dismisses it.
     */
    fun getSetState() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isEmpty()) {
                            setFail()
                        } else {
                            when (body.rows[0].state) {
                                1 -> {
                                    setSuccess()
                                }
                                else -> {
                                    mRunnable?.let {
                                        mHandler.postDelayed(it, 1000)
                                    }
                                }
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


    /**
     * Same poll as getSetState, but for one step of the default chain. It uses mDefultRunnable and
     * ends in setDefultSuccess or setDefaultFail.
     */
    fun getDefultSetState() {
        showLoading()
        val map = HashMap<String, Any?>()
        map["inverterName"] = inverterName.toString()
        map["timeStamp"] = timeStamp
        val jsonObject = JSONObject(map)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isEmpty()) {
                            setDefaultFail()
                        } else {
                            when (body.rows[0].state) {
                                1 -> {
                                    setDefultSuccess()
                                }
                                else -> {
                                    mDefultRunnable?.let {
                                        mHandler.postDelayed(it, 1000)
                                    }
                                }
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

    /**
     * Ends the whole default chain: it stops the pending poll, shows the failure toast and resets
     * both defaultCount and whichDefaultMode, so the next run starts again at type 200.
     */
    fun setDefaultFail() {
        dismissLoading()
        context?.showLongToast(R.string.setFialMsg)
        mDefultRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        defaultCount = 0
        whichDefaultMode = 0
    }

    /**
     * Advances the chain after one step is confirmed and sends the next. Trace: as steps 0 to 3
     * are confirmed in turn, whichDefaultMode goes 1, 2, 3, 4. Only at 4 does the success toast
     * show, and the following sendefaultCmd call sees 4, resets it to 0 and sends nothing.
     */
    fun setDefultSuccess() {
        dismissLoading()
        mDefultRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        defaultCount = 0
        whichDefaultMode++
        if (whichDefaultMode == 4) {
            context?.showLongToast(R.string.setSuccessMsg)
        }
        sendefaultCmd()
    }

    /**
     * Stops single-command polling and resets count. It is called on a poll failure and also when
     * loadnet's command is answered with a code other than 200.
     */
    fun setFail() {
        dismissLoading()
        context?.showLongToast(R.string.setFialMsg)
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
    }

    /**
     * Ends a single command with the success toast. removeCallbacks also runs after restartWifi,
     * where no poll was ever posted.
     */
    fun setSuccess() {
        dismissLoading()
        context?.showLongToast(R.string.setSuccessMsg)
        mRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        count = 0
    }

    /**
     * 检查输入框输入的值的大小
     */
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        val value = editText.text.toString().toDoubleOrNull()
        return if (value == null || value < min.toString().toDouble() || value > max.toString().toDouble()) {
            App.context.showLongToast("${getString(R.string.input_value_zone)} [$min, $max]")
            false
        } else {
            true
        }

    }

    /**
     * 查看当前设备是否在线
     */
    fun isDeviceOline(online: () -> Unit) {
        // Gate for commands: the action runs only when the shared DDetailsFragment.onlineStatusD
        // is "0". A value of "2" shows a toast, and any other value does nothing at all.
        when (DDetailsFragment.onlineStatusD) {
            "0" -> {
                online.invoke()
            }
            "2" -> {
                ToastUtils.showLong(resources.getString(R.string.power_status_null))
            }
            else -> {

            }
        }
    }


    /**
     * Common sender for numbered commands. type and msg are turned into strings, so loadnet(53,
     * "0") and loadnet(175, 1) send the same shape. A 200 answer stores its msg as timeStamp and
     * starts polling with getSetState, and any other code calls setFail. onError is not overridden
     * here, so a network error does not reach setFail.
     */
    fun loadnet(type: Any, msg: Any) {
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        map["type"] = "$type"
        map["msg"] = "$msg"

        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(activity) {
                override fun onSuccess(response: Response<LogBean>) {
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
     * Rebuilds the spinner from PlantManage.inverterBeanRowList. An empty list shows the empty
     * state, hides the spinner and resets networkStatus. Otherwise a new adapter and selection
     * listener are set, and that listener is where the current-device fields are filled.
     */
    override fun notifyDataChanged() {
        val manage = PlantManage
        val isExist = manage.inverterBeanRowList.isNotEmpty()
        if (isExist) {
            fraPowerRootView.showContent()
            fragment_set_inverter_spinner.visibility = View.VISIBLE
            val adapter = InverterNameAdapter(
                activity as RootActivity,
                android.R.layout.simple_spinner_item, manage.inverterBeanRowList
            )
            fragment_set_inverter_spinner.adapter = adapter
            fragment_set_inverter_spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    @SuppressLint("RestrictedApi")
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Offline rows (networkStatus 0) only switch to the offline view and,
                        // while this page is shown, open the offline dialog. inverterId,
                        // inverterName and the other device fields keep the previous device's
                        // values.
                        networkStatus = manage.inverterBeanRowList[position].networkStatus
                        collectorName = manage.inverterBeanRowList[position].collectorName
                        if (networkStatus == 0) {
                            fraPowerRootView.showOffline(true, collectorName)
                            if (isMenuVisible) {
                                showCustomizeDialog()
                            }
                        } else {
                            fraPowerRootView.showContent()
                            if (manage.inverterBeanRowList.size > 0) {
                                // The chosen row becomes PlantManage.inverterBeanRow, a field of
                                // the shared PlantManage object.
                                manage.inverterBeanRow = manage.inverterBeanRowList[position]
                                // Its commands (and the pages it opens) ask whether this device is online.
                                DDetailsFragment.onlineStatusD = manage.inverterBeanRow.onlineStatus
                                inverterId = manage.inverterBeanRowList[position].inverterId.toString()
                                inverterName = manage.inverterBeanRowList[position].inverterName.toString()
                                positionSpinner = position

                                // positionSpinner was set just above, so these reads use the same
                                // row as position.
                                modelReplace = manage.inverterBeanRowList[positionSpinner].modelReplace

                                inverterPosition = manage.inverterBeanRowList[positionSpinner].equipmentType
                                // Type "1" never queries the switch state here.
                                if ("1" != inverterPosition) {
                                    getSwitchOnOrOff(inverterName.toString(), false)
                                }

                                // Every call to setPassword in this class passes "2107" as key.
                                setPassword(position, "2107")
                            }
                        }
                        // Runs for online and offline rows alike, but only calls
                        // RootActivity.setSpinnerItemPosition while this page is the visible one.
                        if (isMenuVisible) {
                            (activity as RootActivity).setSpinnerItemPosition(position)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
        } else {
            networkStatus = 2
            fraPowerRootView.showEmpty(false, getString(R.string.ble_link_notdata))
            fragment_set_inverter_spinner.visibility = View.INVISIBLE
        }
    }

    /**
     * Selects a row by index. Unlike onItemSelected, it only copies the network status and
     * collector name. It updates inverterPosition and the visible rows only when networkStatus is
     * exactly 1. position must be a valid index, or the list access throws.
     */
    fun setSpinnerItemPosition(position: Int) {
        fragment_set_inverter_spinner.setSelection(position)
        positionSpinner = position
        val manage = PlantManage
        networkStatus = manage.inverterBeanRowList[positionSpinner].networkStatus
        collectorName = manage.inverterBeanRowList[position].collectorName
        if (1 == networkStatus) {
            inverterPosition = manage.inverterBeanRowList[positionSpinner].equipmentType
            setPassword(position, "2107")
        }
    }


    private lateinit var btn4: Button
    /**
     * Input read by validateS4Input, which accepts 0 to 600.
     */
    lateinit var s4: EditText

    private lateinit var linearLayout: LinearLayout

    private lateinit var refresh: TextView
    private lateinit var logOut: Button
    private lateinit var backPlant: Button
    private lateinit var tvTitle: TextView
    private lateinit var back: ImageView
    private lateinit var tv_set_more: TextView
    private lateinit var set_triple_camera: TextView

    private lateinit var fragment_set_inverter_spinner: Spinner




    /**
     * Inflates fragment_set and binds the lateinit views that onViewCreated and later handlers
     * use. switch_ and button10 must be bound here because onViewCreated attaches listeners to
     * them. The coroutine scope is created here and cancelled in onDestroy.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_set, container, false)
        coroutineScope = CoroutineScope(Dispatchers.Main)


        refresh = view.findViewById(R.id.idrefresh)
        switch_ = view.findViewById(R.id.set_switch)
        button10 = view.findViewById(R.id.btn10)

        linearLayout = view.findViewById(R.id.ll_set_view)
        editTextSetPass = view.findViewById(R.id.et_set_password)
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


        return view
    }

    /**
     * Removes all queued poll runnables, cancels the scope and cancels every OkGo request tagged
     * with this fragment, so pending polls and requests stop together.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        coroutineScope?.cancel()
        OkGo.getInstance().cancelTag(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Log.i("tag", "RemoteSet2 onResume:")
    }








    /**
     * 查询所有参数
     */
    fun queryAllSetting(btnType:Int) {
        // btnType 0 opens BasicSetActivity and any other value opens WorkModelSetActivity, each
        // with the id, name and modelReplace. The page opens only after the query succeeds, and
        // the response body is never read.
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        val jsonObject = JSONObject(map)
        OkGo.post<Any>("https://api.example:8081/dn/send/instructions/queryAllSetting")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<Any>(activity) {
                override fun onSuccess(response: Response<Any>) {
                    val intent = Intent(this@RemoteSetFragment.activity, if (0 == btnType) BasicSetActivity::class.java else WorkModelSetActivity::class.java)
                    intent.putExtra("inverterId", inverterId)
                    intent.putExtra("inverterName", inverterName)
                    intent.putExtra("modelReplace", modelReplace)
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
                }
            })
    }


    /**
     * Asks for a settings refresh of the given device and passes the code to code200 together with
     * RefreshSuccessAction. An empty id sends nothing. The parameter shadows the field of the same
     * name.
     */
    fun refreshView(inverterId: String) {
        if (inverterId.isEmpty()) {
            return
        }
        val map = HashMap<String, Any>()
        map["inverterId"] = inverterId
        val jsonObject = JSONObject(map)
        OkGo.post<RefreshBean>("https://api.example:8081/dn/send/instructions/query03Setting")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<RefreshBean>(activity) {
                override fun onSuccess(response: Response<RefreshBean>) {
                    val refresh = response.body()
                    Log.d("tag", "刷新" + refresh.code)
                    refresh.code.code200(RefreshSuccessAction(this@RemoteSetFragment))

                }
            })
    }


    /**
     * 获取开关机状态
     */
    fun getSwitchOnOrOff(inverterName: String, click:Boolean) {
        // Looks up the device setup by name; SwitchOnOrOffCallback receives the click flag and
        // this fragment. Both calls in this class pass false as click. requireActivity throws if
        // the fragment is detached.
        if (inverterName.isEmpty()) {
            Log.i("tag", "是空吗？$inverterName")
            return
        }
        val map = HashMap<String, Any>()
        map["inverterName"] = inverterName
        val jsonObject = JSONObject(map)
        OkGo.post<InverterBean>("https://api.example:8081/dn/power/up/findInverterSetUp")
            .tag(this)
            .upJson(jsonObject)
            .execute(SwitchOnOrOffCallback(click, this, requireActivity()))
    }


    /**
     * 发送开机或关机命令
     */
    private fun sendOnOrOffCmd(msg: String) {
        // Sends type 53 like isShowSetPass work 3, but follows up with a single getOnOrOff query
        // instead of the polling in getSetState. A non-200 answer does nothing.
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        map["type"] = "53"
        map["msg"] = "$msg"
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(requireActivity()) {
                override fun onSuccess(response: Response<LogBean>) {
                    val logBean = response.body()
                    if (logBean.code == 200) {
                        timeStamp = logBean.msg
                        LogUtils.a("时间：$timeStamp")
                        getOnOrOff()
                    }
                }
            })
    }


    /**
     * Asks the server to update the device time. On success it shows the saved toast, and the
     * String body is only logged.
     */
    fun sendUpdateServiceTime() {
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        val jsonObject = JSONObject(map)
        OkGo.post<String>("https://api.example:8081/dn/send/instructions/updateTime")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<String>(requireActivity()) {
                override fun onSuccess(response: Response<String>) {
                    LogUtils.a("时间更新成功${response.body()}")
                    this@RemoteSetFragment.context?.showLongToast(R.string.set_date_save_success)
                }
            })
    }


    /**
     * One step of the default chain. whichDefaultMode 0 to 3 sends type 200 to 203, then polls
     * with getDefultSetState, which leads through setDefultSuccess to the next step. Unlike
     * loadnet, a network error here also ends in setDefaultFail.
     */
    fun sendefaultCmd() {
        val map = HashMap<String, Any>()
        map["inverterId"] = "$inverterId"
        val type: String
        when (whichDefaultMode) {
            0 -> {
                type = "200"
                map["type"] = type
            }
            1 -> {
                type = "201"
                map["type"] = type
            }

            2 -> {
                type = "202"
                map["type"] = type
            }
            3 -> {
                type = "203"
                map["type"] = type
            }

            4 ->{
                // Reached after the fourth confirmed step; resetting here lets the chain start
                // again at type 200.
                whichDefaultMode = 0
                return
            }
            else -> {}
        }
        // Every step sends msg "0"; only the type changes.
        map["msg"] = "0"
        val jsonObject = JSONObject(map)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<LogBean>(requireActivity()) {
                override fun onSuccess(response: Response<LogBean>) {
                    val logBean = response.body()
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

    /**
     * When visible, an offline device shows the offline view and dialog. Otherwise the switch
     * state is queried (except for type "1"), and the guide is shown when there are no devices.
     * When hidden, tagged requests are cancelled, but a poll already posted on mHandler is not
     * removed and still runs later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (networkStatus == 0) {
                fraPowerRootView.showOffline(true, collectorName)
                showCustomizeDialog()
            } else {
                if ("1" != inverterPosition){
                    getSwitchOnOrOff(inverterName.toString(),false)
                }
                if (PlantManage.inverterBeanRowList.isEmpty()) {
                    controller.show()
                }
            }
        } else {
            OkGo.getInstance().cancelTag(this)
        }
    }

    // 按设备类型显示可用的设置项
    private fun setPassword(position: Int, key: String) {
        // First hides the rows that vary by type, then each equipment-type branch turns on its own
        // set. Rows not reset here (set_sigle_parallel, set_restart_wifi, fragment_set_power_on,
        // line1, line2) keep whatever the last branch left unless the new branch sets them. line1
        // and line2 are only ever hidden, by type "3".
        tvSetWeiNI.gone()
        tvSetBingW.visible()
        requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_set_time).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.base_set).visibility = View.GONE
        set_triple_camera.visibility = View.GONE
        // Type "0" shows the parallel, Wi-Fi restart, device restart and power rows. The battery
        // row depends on key, which is "2107" at every call in this class, so it shows.
        if ("0" == inverterPosition) {
            tvSetBingW.visible()
            requireView().findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_wifi).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.fragment_set_power_on).visibility = View.VISIBLE
            tvSetServiceTime.visibility = View.GONE
            if (key == "2107") {
                requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
        } else if ("3" == inverterPosition) {
            tvSetBingW.visible()
            requireView().findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.base_set).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_wifi).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.fragment_set_power_on).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_set_time).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
            line1.visibility = View.GONE
            line2.visibility = View.GONE

        } else if ("2" == inverterPosition) {
            tvSetBingW.visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.fragment_set_power_on).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_wifi).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_set_time).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
            if (key == "2107") {
                tvSetWeiNI.gone()
            } else {
                tvSetWeiNI.gone()
            }
        } else if ("4" == inverterPosition) {
            requireView().findViewById<TextView>(R.id.set_restart_wifi).visibility = View.VISIBLE
            tvSetBingW.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.fragment_set_power_on).visibility = View.GONE
            tvSetServiceTime.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
            set_triple_camera.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.set_restart_wifi).visibility = View.VISIBLE
            tvSetBingW.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.fragment_set_power_on).visibility = View.GONE
            tvSetServiceTime.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
        }
    }

    /**
     * 显示设备离线弹窗，确认后进入配网
     */
    private fun showCustomizeDialog() {
        // Reuses the passcode dialog layout with the field hidden to show the offline message.
        // Confirm is routed through ClickRouter with this dialog, this fragment and index 2.
        val dialog = AlertDialog.Builder(this.activity).create()
        val layout = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(layout)
        dialog.show()
        val cancel = layout.findViewById<Button>(R.id.btn_cancel)
        val submit = layout.findViewById<Button>(R.id.btn_save)
        val dialogidtext1 = layout.findViewById<EditText>(R.id.edit_password)
        val dialogtext2 = layout.findViewById<TextView>(R.id.tv_tips)
        val dialogtext1 = layout.findViewById<TextView>(R.id.tv_title)
        dialogtext2.text = ""
        dialogtext1.text = getString(R.string.inverter_offline_msg)
        dialogidtext1.visibility = View.GONE
        cancel.setOnClickListener(RemoteSetDialogClickListener(dialog, 2))

        submit.setOnClickListener(ClickRouter(dialog, this, 2))
    }

    /**
     * 显示退出登录dialog
     */
    private fun showLogoutDialog() {
        // Confirm removes the stored token, starts LoginActivity and finishes the RootActivity
        // instance if there is one.
        val builder = AlertDialog.Builder(this.activity)
        val layout = View.inflate(this.activity, R.layout.alertdialog_custom, null)
        builder.setView(layout)
        builder.setCancelable(true)
        val dialog = builder.create()
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val cancel = layout.findViewById<Button>(R.id.btn_cancel)
        val submit = layout.findViewById<Button>(R.id.btn_save)
        val dialogidtext1 = layout.findViewById<EditText>(R.id.edit_password)
        val dialogtext2 = layout.findViewById<TextView>(R.id.tv_tips)
        val dialogtext1 = layout.findViewById<TextView>(R.id.tv_title)
        dialogtext2.text = getString(R.string.logout_msg)
        dialogtext1.visibility = View.GONE
        dialogidtext1.visibility = View.GONE
        cancel.setOnClickListener(PListDialogClickHandler(dialog, 6))
        submit.setOnClickListener {
            AppPrefs.getInstance().sp.edit().remove("token").apply()
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity::class.java)
            RootActivity.instance?.finish()
        }
    }

    /**
     * 显示setPass弹窗
     */
    private fun showSetPass() {
        // Passcode dialog whose confirm button hands the dialog, the input field and this fragment
        // to PlantEditDialogClickHandler.
        val dialog = AlertDialog.Builder(this.activity).create()
        val layout = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(layout)
        dialog.show()
        val cancel = layout.findViewById<Button>(R.id.btn_cancel)
        val submit = layout.findViewById<Button>(R.id.btn_save)
        val dialogidtext1 = layout.findViewById<EditText>(R.id.edit_password)
        val dialogtext2 = layout.findViewById<TextView>(R.id.tv_tips)
        val dialogtext1 = layout.findViewById<TextView>(R.id.tv_title)
        dialogtext2.text = getString(R.string.new_pass)
        dialogtext1.text = getString(R.string.input_password)
        cancel.setOnClickListener(PListDialogClickHandler(dialog, 5))
        submit.setOnClickListener(PlantEditDialogClickHandler(dialog, dialogidtext1, this))
    }

    /**
     * Click bodies the listener classes of this package (RemoteSet*ClickListener,
     * RemoteSetDialogClickListener) dispatch to.
     */
    companion object {
        /**
         * Starts PridaLixActivity through ActivityUtils; the view argument is not used.
         */
        @JvmStatic
        fun openPridaLixPage(view: View) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(PridaLixActivity::class.java)
        }

        @JvmStatic
        fun openUserSettingsFromGuide(view: View) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(UserSettingsActivity::class.java)
        }

        /**
         * Checks s4 against 0 to 600 inclusive, and only if it passes runs LoadNetS4Action through
         * the status gate. with(fragment) makes bare names in these handlers resolve to that
         * fragment, and return@with leaves the block early.
         */
        @JvmStatic
        fun validateS4Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(s4, 0, 600)) {
                return@with
            }
            isDeviceOline(LoadNetS4Action(this))
        }

        /**
         * Same check for s5 with the range 0 to 320. s5 to s9 are looked up in the fragment's view
         * on each call, so that view must exist.
         */
        @JvmStatic
        fun validateS5Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(requireView().findViewById(R.id.s5), 0, 320)) {
                return@with
            }
            isDeviceOline(S5LoadAction(this))
        }

        /**
         * s6 uses the range 0 to 320, then S6LoadAction.
         */
        @JvmStatic
        fun validateS6Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(requireView().findViewById(R.id.s6), 0, 320)) {
                return@with
            }
            isDeviceOline(S6LoadAction(this))
        }

        /**
         * s7 uses the range 0 to 65, then S7LoadAction.
         */
        @JvmStatic
        fun validateS7Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(requireView().findViewById(R.id.s7), 0, 65)) {
                return@with
            }
            isDeviceOline(S7LoadAction(this))
        }

        /**
         * s8 uses the range 0 to 65, then S8LoadAction.
         */
        @JvmStatic
        fun validateS8Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(requireView().findViewById(R.id.s8), 0, 65)) {
                return@with
            }
            isDeviceOline(S8LoadAction(this))
        }

        /**
         * s9 uses the range 0 to 100, then S9LoadAction.
         */
        @JvmStatic
        fun validateS9Input(fragment: RemoteSetFragment, view: View) = with(fragment) {
            if (!inputMinMaxIsCorrect(requireView().findViewById(R.id.s9), 0, 100)) {
                return@with
            }
            isDeviceOline(S9LoadAction(this))
        }

        /**
         * The requireOnlineCheck handlers check no input. They only wrap their action in the
         * isDeviceOline gate, so nothing runs unless onlineStatusD is "0".
         */
        @JvmStatic
        fun requireOnlineCheckA(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(Button10ToggleAction(this))
        }

        @JvmStatic
        fun requireOnlineCheckB(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(UpdateServiceTimeAction(this))
        }

        @JvmStatic
        fun requireOnlineCheckC(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(ReplaceOrRestartAction(this))
        }

        @JvmStatic
        fun requireOnlineCheckD(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(PassOrLoadAction(this))
        }

        /**
         * The only gated action that is also given the clicked view.
         */
        @JvmStatic
        fun requireOnlineCheckE(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(ForceToggleAction(this, view))
        }

        @JvmStatic
        fun requireOnlineCheckF(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(SendDefaultAction(this))
        }

        @JvmStatic
        fun requireOnlineCheckG(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(RefreshUpdateListAction(this))
        }

        @JvmStatic
        fun requireOnlineCheckH(fragment: RemoteSetFragment, view: View) = with(fragment) {
            isDeviceOline(ShutdownSwitchAction(this))
        }

        /**
         * Opens ChargingActivity for the selected device. Because of activity?., nothing happens
         * when the fragment is detached.
         */
        @JvmStatic
        fun openChargingPage(fragment: RemoteSetFragment, view: View) = with(fragment) {
            val intent = Intent(activity, ChargingActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("inverterName", inverterName)
            activity?.startActivity(intent)
        }

        /**
         * Chooses the network setup page from isApLink(collectorName): "2" opens PridaLixActivity,
         * "1" opens WifiSetOtherActivity, and anything else opens WifiSetNewActivity with
         * EXTRA_SMARTLINK_VERSION set to 7. isApLink is called again in the second test.
         * startActivity here is the fragment's own method.
         */
        @JvmStatic
        fun openApLinkPage(fragment: RemoteSetFragment, view: View) = with(fragment) {
            val intent: Intent
            if ("2" == isApLink(collectorName)) {
                intent = Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)) {
                intent = Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                intent = Intent(activity, WifiSetNewActivity::class.java)
                intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            }
            startActivity(intent)
        }

        /**
         * Opens TripleCameraSetUpActivity with the selected id and name.
         */
        @JvmStatic
        fun openTripleCameraPage(fragment: RemoteSetFragment, view: View) = with(fragment) {
            val intent = Intent(activity, TripleCameraSetUpActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("inverterName", inverterName)
            activity?.startActivity(intent)
        }

        /**
         * Opens MoreSettingsActivity with no passcode, passing the equipment type, id, name and
         * modelReplace. confirmPasswordOpenMoreSettings opens the same page after a passcode
         * check.
         */
        @JvmStatic
        fun openMoreSettingsPage(fragment: RemoteSetFragment, view: View) = with(fragment) {
            val intent = Intent(activity, MoreSettingsActivity::class.java)
            intent.putExtra("equipmentType", inverterPosition)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("inverterName", inverterName)
            intent.putExtra("modelReplace", modelReplace)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }

        @JvmStatic
        fun openWifiSetNewPage(fragment: RemoteSetFragment, view: View) = with(fragment) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(requireActivity(), WifiSetNewActivity::class.java)
        }

        @JvmStatic
        fun showSetPassDialog(fragment: RemoteSetFragment, view: View) = with(fragment) {
            showSetPass()
        }

        /**
         * Refreshes with the current inverterId; refreshView returns at once when it is empty.
         */
        @JvmStatic
        fun refreshInverterView(fragment: RemoteSetFragment, view: View) = with(fragment) {
            refreshView(inverterId)
        }

        @JvmStatic
        fun showLogoutDialogClick(fragment: RemoteSetFragment, view: View) = with(fragment) {
            showLogoutDialog()
        }

        /**
         * Finishes the host activity; requireActivity throws if the fragment is detached.
         */
        @JvmStatic
        fun finishActivityClick(fragment: RemoteSetFragment, view: View) = with(fragment) {
            requireActivity().finish()
        }

        /**
         * Removes the guide overlay. controller is lateinit and is set in onViewCreated.
         */
        @JvmStatic
        fun runGuideControllerAction(fragment: RemoteSetFragment, view: View) = with(fragment) {
            controller.remove()
        }

        /**
         * These dismiss helpers only close the dialog they are given.
         */
        @JvmStatic
        fun dismissCustomizeDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissPassDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissSetPassDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissLogoutDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Same page choice as openApLinkPage, made after closing the dialog passed in.
         */
        @JvmStatic
        fun dismissAndOpenApLinkPage(dialog: AlertDialog, fragment: RemoteSetFragment, view: View) = with(fragment) {
            dialog.dismiss()
            val intent: Intent
            if ("2" == isApLink(collectorName)) {
                intent = Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)) {
                intent = Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                intent = Intent(activity, WifiSetNewActivity::class.java)
                intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            }
            startActivity(intent)
        }

        /**
         * The dialog closes before the check. Only text exactly equal to the expected string opens
         * MoreSettingsActivity, with the same extras as openMoreSettingsPage; anything else shows
         * the wrong-password toast.
         */
        @JvmStatic
        fun confirmPasswordOpenMoreSettings(dialog: AlertDialog, dialogidtext1: EditText, fragment: RemoteSetFragment, view: View) = with(fragment) {
            dialog.dismiss()
            if ("PASSCODE_PLACEHOLDER" == dialogidtext1.text.toString()) {
                val intent = Intent(activity, MoreSettingsActivity::class.java)
                intent.putExtra("equipmentType", inverterPosition)
                intent.putExtra("inverterId", inverterId)
                intent.putExtra("inverterName", inverterName)
                intent.putExtra("modelReplace", modelReplace)
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
            } else {
                ToastUtils.showLong(R.string.passWordError)
            }
        }
    }
}
