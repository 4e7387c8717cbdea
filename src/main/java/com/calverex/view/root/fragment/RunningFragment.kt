/*
 * Shows live readings for one selected inverter of the current plant: PV power and voltages, grid,
 * load, battery and car-charging values, plus animated flow lines between them. notifyDataChanged
 * fills a spinner from PlantManage.inverterBeanRowList. Choosing an item stores that row's id,
 * name and type in fields and calls getInverterDetail, which posts the plant and inverter ids and
 * paints the first returned row into the inflated layout. refreshView first posts a settings
 * query, then waits three seconds behind a loading dialog on the coroutine scope and re-runs the
 * same detail fetch. onResume and setUserVisibleHint also re-fetch with the stored id, and
 * onDestroy cancels tagged requests and the scope.
 */
package com.calverex.view.root.fragment

import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import app.adapter.InverterNameAdapter
import app.http.JsonCallback
import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.dialog.ClickRouter
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.global.bean.inverter.Inverter
import com.calverex.refresh.RefreshBean
import com.calverex.view.AbstractFragment
import com.calverex.view.IFragProtocal
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.root.fragment.other.RemoteDetailMonitorActivity
import com.calverex.view.setting.ChargingActivity
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter
import loading.LoadingDialog
import prefs.AppPrefs
import util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import pl.droidsonroids.gif.GifImageView
import java.util.ArrayList
import java.util.HashMap

/**
 * Views are looked up in onCreateView, so every lateinit view field and the scope can be used only
 * after it has run; the detail callback checks view before painting.
 */
class RunningFragment: AbstractFragment(), IFragProtocal {

    private lateinit var inverterList: List<Inverter>
    private lateinit var refresh: TextView
    /**
     * These four side containers are shown for types "1" and the default layout and hidden for
     * type "2"; type "4" leaves them as they were.
     */
    lateinit var run_img_left: LinearLayout
    lateinit var run_img_right: LinearLayout
    lateinit var run_tv_left: LinearLayout
    lateinit var run_tv_right: LinearLayout
    /**
     * Created on the main dispatcher in onCreateView and cancelled in onDestroy; it is null before
     * the view is created, so refreshView's launch does nothing then.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * These four fields hold the current selection and are filled by onItemSelected. They stay
     * empty strings and 0 until an item is chosen, so an early fetch from onResume sends an empty
     * inverterId. The companion handlers read them to build intents.
     */
    private var inverterSn: String = ""
    private var inverterId: String = ""
    private var inverterName: String = ""
    private var equipmentType = 0
    private lateinit var inverterSpinner: Spinner

    /**
     * Each static handler takes the fragment and a clicked view, ignores the view, and acts on the
     * fragment's current selection fields.
     */
    companion object {
        //刷新界面
        @JvmStatic
        fun onRefreshClick(fragment: RunningFragment, v: View) {
            // Unlike onResume, this goes through refreshView, which rejects an empty id with a
            // toast instead of fetching.
            fragment.refreshView(fragment.inverterId)
        }

        //打开远程监控页面
        @JvmStatic
        fun handleClick(fragment: RunningFragment, v: View) {
            // Passes the serial, id and equipment type of the current selection as extras to the
            // remote monitor screen.
            val intent = Intent(fragment.activity, RemoteDetailMonitorActivity::class.java)
            intent.putExtra("inverterSn", fragment.inverterSn)
            intent.putExtra("inverterId", fragment.inverterId)
            intent.putExtra("equipmentType",fragment.equipmentType)
            fragment.activity?.startActivity(intent)
        }

        @JvmStatic
        fun openChargingPage(fragment: RunningFragment, v: View) {
            val intent = Intent(fragment.activity, ChargingActivity::class.java)
            intent.putExtra("inverterSn", fragment.inverterSn)
            intent.putExtra("inverterId", fragment.inverterId)
            intent.putExtra("inverterName", fragment.inverterName)
            // The request is started from the host activity, so its result with request code 2 is
            // delivered to the activity's onActivityResult, not to this fragment.
            fragment.activity?.startActivityForResult(intent, 2)
        }
    }

    fun refreshView(inverterId: String) {
        // An empty id means no inverter has been selected yet; only the toast is shown and no
        // request is sent.
        if (inverterId.isEmpty()) {
            App.context.showLongToast(R.string.device_stopped)
            return
        }
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId
        // Wraps the single pair, so an id "17" becomes {"inverterId":"17"}.
        val json = JSONObject(map as Map<*, *>?)

        // Tagging with the fragment lets onDestroy cancel this call; the token header is read from
        // app preferences under the key "token".
        OkGo.post<RefreshBean>("https://solar-portal.example:8081/dn/send/instructions/queryAllSetting")
            .tag(this)
            .upJson(json)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .execute(object : JsonCallback<RefreshBean>() {
                override fun onSuccess(response: Response<RefreshBean>) {
                    val refreshBean = response.body()
                    Log.d("tag", "刷新" + refreshBean.code)
                    refreshBean.code.code200 {
                        // Runs on Dispatchers.Main, so the dialog is created on the UI thread; if
                        // the scope was never created, the block is skipped.
                        coroutineScope?.launch {
                            val dialog = LoadingDialog(activity)
                            dialog.show()

                            // finally dismisses the dialog even when the scope is cancelled during
                            // the delay; cancellation then skips the detail fetch below.
                            try {
                                delay(3000)
                            } finally {
                                dialog.dismiss()
                            }
                            // Reloads the same inverter after the pause, repainting all readings.
                            getInverterDetail(inverterId)
                        }
                    }
                }
            })
    }

    //获取设备运行状态
    fun getInverterDetail(inverterId: String) {
        // The request body carries the plant's powerId from PlantManage.plantBean and the given
        // inverter id; like refreshView, the call is tagged with this fragment so onDestroy can
        // cancel it.
        val map = HashMap<String, String>()
        map["powerId"] = PlantManage.plantBean.powerId.toString()
        map["inverterId"] = inverterId
        val json = JSONObject(map as Map<*, *>?)
        OkGo.post<InverterDeviceDetail>("https://solar-portal.example:8081/dn/power/inverterData/inverterDatalist")
            .tag(this)
            .upJson(json)
            .execute(object : LoadingCallback<InverterDeviceDetail>(activity) {
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    val deviceDetail = response.body()
                    deviceDetail.code.code200 {
                        Log.i("tag", "设备运刷新")
                        // The response can arrive after the view is destroyed; returning here
                        // keeps requireView and the view lookups from throwing.
                        if (view == null) return@code200
                        // Clears all four flow animations first, so a branch below that sets none
                        // leaves the lines empty instead of showing the previous inverter's state.
                        viewVisibility(true)
                        // An empty list becomes null so nothing is painted; only rows[0] is used,
                        // and a null first element also stops the update.
                        val rows = if (deviceDetail.rows.isEmpty()) null else deviceDetail.rows
                        //只示例list第一个
                        if (rows != null) {
                            val data = rows[0] ?: return@code200
                            val parent = requireView()
                            // Each PV power string goes through Double to Int, dropping the
                            // fraction, with null counted as 0. For example, "120.7", "80" and
                            // null give 120 + 80 + 0 = 200, shown as "200W".
                            val totalPower = (data.pv1Power?.toDouble()?.toInt() ?: 0) +
                                    (data.pv2Power?.toDouble()?.toInt() ?: 0) +
                                    (data.pv3Power?.toDouble()?.toInt() ?: 0)
                            // For every type except "2", this text is replaced later by
                            // data.totalPower; type "2" rewrites the sum with a space before W.
                            parent.findViewById<TextView>(R.id.fragment_run_ppvTextView).text = "${totalPower}W"
                            Log.i("tag", "，上方流动：" + data.pv1Power + "，下方流动：" + data.pv2Power + "，左方流动：" + data.pv3Power)
                            // 上方流动状态
                            val d2 = data.pv1Voltage?.toDouble() ?: 0.0
                            // A voltage string such as "350" parses to 350.0 and is shown as
                            // "350.0V"; null shows "0.0V".
                            parent.findViewById<TextView>(R.id.tv_ppv).text = "${d2}V"
                            // 下方流动状态
                            val d3 = data.pv2Voltage?.toDouble() ?: 0.0
                            parent.findViewById<TextView>(R.id.tv_ppv2).text = "${d3}V"
                            Log.i(
                                "tag", "上方流动状态：" + data.pv1Voltage + "，" +
                                        "下方流动状态：" + data.pv2Voltage + "，" +
                                        "左方流动状态：" + data.pv3Voltage)
                            //利用pv不为0的值判断光伏逆变器失联状态
                            parent.findViewById<GifImageView>(R.id.top1).setBackgroundResource(if (if (totalPower > 0) true else false) R.drawable.up_first_long_2 else 0)

                            //并网电压
                            parent.findViewById<TextView>(R.id.fragment_run_pacTextView).text = "${data.acPower}W"
                            // A value of "230" becomes 230.0 and is shown as "230.0V".
                            parent.findViewById<TextView>(R.id.tv_acv).text = "${data.acVoltage?.toDouble()?.toString()}V"

                            // Status 1 shows the car_connected text and 2 shows
                            // rifd_authenticated; 0, any other number and null all show
                            // car_disconnected.
                            when (data.connectionStatus?.toInt()) {
                                0 -> parent.findViewById<TextView>(R.id.tv_car_status).text = getString(R.string.car_disconnected)
                                1 -> parent.findViewById<TextView>(R.id.tv_car_status).text = getString(R.string.car_connected)
                                2 -> parent.findViewById<TextView>(R.id.tv_car_status).text = getString(R.string.rifd_authenticated)
                                else -> parent.findViewById<TextView>(R.id.tv_car_status).text = getString(R.string.car_disconnected)
                            }
                            //直流充电功率绑定
                            if (!StringUtils.isEmpty(data.chargePower)) {
                                // The value is multiplied by 1000 and truncated, so "3.5" becomes
                                // 3500 and shows "3500 W"; when chargePower is empty, the text
                                // keeps what it showed before.
                                val doubleOrNull = data.chargePower?.toDoubleOrNull()
                                parent.findViewById<TextView>(R.id.chargePowerTv).text = ((doubleOrNull?.times(1000))?.toInt()).toString() + " W"
                            }
                            // The car animation runs only for a non-empty chargePower above 0, for
                            // example "3.5"; "0" or an empty value clears it.
                            parent.findViewById<GifImageView>(R.id.iv_car).setBackgroundResource(if (!StringUtils.isEmpty(data.chargePower) && data.chargePower!!.toDouble() > 0) {
                                R.drawable.car_long_shape
                            } else {
                                0
                            });
                            //刷新界面
                            Log.i("tag", "离网状态：" + data.equipmentType)
                            // equipmentType is compared as a string. "1", "2" and any other value
                            // except "4" each choose a layout; for "4" no branch runs and only the
                            // common fields after it are updated.
                            if (data.equipmentType == "1") {
                                parent.findViewById<TextView>(R.id.fragment_run_pacTextView).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv2).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_acv).visibility =  View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_ac_hz).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_bat_v).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_fuzai_v).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_fuzai_hz).visibility = View.VISIBLE
                                // The grid line top2 animates when acVoltage, truncated to Int, is
                                // above 0.
                                parent.findViewById<GifImageView>(R.id.top2).setBackgroundResource(if (if (data.acVoltage?.toDouble()?.toInt() ?: 0 > 0) true else false) R.drawable.up_second_long_2 else 0)
                                //并网频率
                                parent.findViewById<TextView>(R.id.tv_ac_hz).text =
                                    "${data.acFrequency}Hz"
                                Log.d("tag", "电池状态1:" + data.batteryVoltage)
                                Log.d("tag", "电池状态2:" + data.batteryPower)
                                // 电池状态
                                parent.findViewById<GifImageView>(R.id.bottom1).setBackgroundResource(when {
                                    (data.batteryVoltage?.toDouble()?.toInt() ?: 0) > 0 -> {
                                        if ((data.batteryPower?.toDouble()?.toInt() ?: 0) >= 0) R.drawable.down_first_long_1 else R.drawable.down_first_long_2
                                    }
                                    else -> 0
                                })
                                // 负载状态
                                if (data.onlineStatus == 0) parent.findViewById<GifImageView>(R.id.bottom2).setBackgroundResource(R.drawable.down_second_long_2)
                                // The load line above animates only when onlineStatus is 0;
                                // otherwise it stays cleared by viewVisibility. This type uses the
                                // inverter_v2_1 picture.
                                parent.findViewById<ImageView>(R.id.inverterImageView).setImageResource(R.drawable.inverter_v2_1)
                                run_img_left.visibility = View.VISIBLE
                                run_tv_left.visibility = View.VISIBLE
                                run_img_right.visibility = View.VISIBLE
                                run_tv_right.visibility = View.VISIBLE
                            }else if (data.equipmentType == "2"){
                                // Type "2" hides the four side containers and the PV voltage
                                // labels.
                                run_img_left.visibility = View.INVISIBLE
                                run_tv_left.visibility = View.INVISIBLE
                                run_img_right.visibility = View.INVISIBLE
                                run_tv_right.visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv3).visibility = View.VISIBLE
                                // This is the same truncated PV sum but with a space, so 200 shows
                                // "200 W"; the later totalPower overwrite skips type "2", so this
                                // text stays.
                                parent.findViewById<TextView>(R.id.fragment_run_ppvTextView).text = "${(data.pv1Power?.toDouble()?.toInt() ?: 0) + (data.pv2Power?.toDouble()?.toInt() ?: 0) + (data.pv3Power?.toDouble()?.toInt() ?: 0)}" + " W"
                                parent.findViewById<TextView>(R.id.tv_ppv).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv2).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv3).visibility = View.INVISIBLE
                                //并网电压
                                parent.findViewById<TextView>(R.id.fragment_run_pacTextView).text = "${data.acPower?.toDouble()?.toInt()?:0}" + " W"
                                parent.findViewById<TextView>(R.id.tv_acv).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ac_hz).visibility = View.INVISIBLE
                                parent.findViewById<ImageView>(R.id.inverterImageView).setImageResource(R.drawable.inverter_v2_2)
                                // Uses up_first_long_2 for top2, where type "1" uses
                                // up_second_long_2.
                                parent.findViewById<GifImageView>(R.id.top2).setBackgroundResource(if (if (data.acVoltage?.toDouble()?.toInt() ?: 0 > 0) true else false) R.drawable.up_first_long_2 else 0)
                            } else if (data.equipmentType != "4") {
                                // The default layout hides the voltage, frequency and
                                // battery-voltage labels. tv_ac_hz is set to GONE rather than
                                // INVISIBLE, so it also gives up its layout space.
                                parent.findViewById<TextView>(R.id.fragment_run_pacTextView).visibility = View.VISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ppv2).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_acv).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_ac_hz).visibility = View.GONE
                                parent.findViewById<TextView>(R.id.tv_bat_v).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_fuzai_v).visibility = View.INVISIBLE
                                parent.findViewById<TextView>(R.id.tv_fuzai_hz).visibility = View.INVISIBLE
                                run_img_left.visibility = View.VISIBLE
                                run_tv_left.visibility = View.VISIBLE
                                run_img_right.visibility = View.VISIBLE
                                run_tv_right.visibility = View.VISIBLE
                                // 负载、并网
                                parent.findViewById<GifImageView>(R.id.top2).setBackgroundResource(when (data.workingMode) {
                                    0 -> 0
                                    else -> if ((data.acPower?.toDouble()?.toInt() ?: 0) > 0) R.drawable.up_first_long_2 else R.drawable.up_second_long_2
                                })
                                //光伏状态
                                parent.findViewById<GifImageView>(R.id.top1).setBackgroundResource(if (if (data.totalPower?.toDouble()?.toInt() ?: 0 > 0) true else false) R.drawable.up_first_long_2 else 0)
                                // 电池状态
                                parent.findViewById<GifImageView>(R.id.bottom1).setBackgroundResource(when {
                                    (data.batteryVoltage?.toDouble()?.toInt() ?: 0) > 20 -> {
                                        // Here the battery line needs a voltage above 20, compared
                                        // with above 0 for type "1". Power above 0 then picks
                                        // down_first_long_1, negative power picks
                                        // down_first_long_2, and zero clears it. For example,
                                        // voltage 48 with power -300 gives down_first_long_2, and
                                        // voltage 12 gives none.
                                        when {
                                            (data.batteryPower?.toDouble()?.toInt() ?: 0) > 0 -> R.drawable.down_first_long_1
                                            (data.batteryPower?.toDouble()?.toInt() ?: 0) != 0 -> R.drawable.down_first_long_2
                                            else -> 0
                                        }
                                    }
                                    else -> 0
                                })
                                // 负载状态
                                parent.findViewById<GifImageView>(R.id.bottom2).setBackgroundResource(
                                    if ((data.loadPower?.toDouble()?.toInt() ?: 0) > 0) R.drawable.down_second_long_2 else 0)
                                // The load line above animates only when loadPower truncates to
                                // more than 0.
                                parent.findViewById<ImageView>(R.id.inverterImageView).setImageResource(R.drawable.inverter_v2)
                            }
                            // The fields from here on are written for every type, including "4"
                            // and types with no branch.
                            parent.findViewById<TextView>(R.id.fragment_run_statusTextView)?.text = data.runStatus
                            // Overwrites the summed PV text with the server's totalPower for all
                            // types except "2".
                            if (data.equipmentType != "2")  parent.findViewById<TextView>(R.id.fragment_run_ppvTextView)?.text = "${data.totalPower}W"
                            parent.findViewById<TextView>(R.id.fragment_run_pLoadTextView).text = "${data.loadPower}W"
                            parent.findViewById<TextView>(R.id.tv_fuzai_v).text = "${data.outputVoltage?.toDouble()?.toString()}V"
                            parent.findViewById<TextView>(R.id.tv_fuzai_hz).text = "${data.outputFrequency}Hz"
                            parent.findViewById<TextView>(R.id.fragment_run_batPowerTextView).text = "${data.batteryPower}W"
                            parent.findViewById<TextView>(R.id.fragment_run_batPercentTextView).text =
                                "${data.capacityPercentage}%"
                            parent.findViewById<TextView>(R.id.tv_bat_v).text = "${data.batteryVoltage?.toDouble()?.toString()}V"
                            parent.findViewById<TextView>(R.id.tv_equipmentModel).text = data.equipmentModel
                            parent.findViewById<TextView>(R.id.tv_fwedition).text = data.fwedition
                            parent.findViewById<ImageView>(R.id.batteryImageView).setImageResource(
                                when {
                                    // Steps of ten choose the gauge image: 95 and up is
                                    // battery_scale_6, 45 to 54 is battery_scale_1, and below 45
                                    // the obs images begin. For example, 70 gives battery_scale_3
                                    // and 4 gives battery_scale_obs_1.
                                    data.capacityPercentage >= 95 -> R.drawable.battery_scale_6
                                    data.capacityPercentage >= 85 -> R.drawable.battery_scale_5
                                    data.capacityPercentage >= 75 -> R.drawable.battery_scale_4
                                    data.capacityPercentage >= 65 -> R.drawable.battery_scale_3
                                    data.capacityPercentage >= 55 -> R.drawable.battery_scale_2
                                    data.capacityPercentage >= 45 -> R.drawable.battery_scale_1
                                    data.capacityPercentage >= 35 -> R.drawable.battery_scale_obs_5
                                    data.capacityPercentage >= 25 -> R.drawable.battery_scale_obs_4
                                    data.capacityPercentage >= 15 -> R.drawable.battery_scale_obs_3
                                    data.capacityPercentage >= 5 -> R.drawable.battery_scale_obs_2
                                    else -> R.drawable.battery_scale_obs_1
                                }
                            )
                            //失联状态
                            if (data.onlineStatus == 2){
                                // onlineStatus 2 clears all four flow lines last, overriding
                                // whatever the type branches chose.
                                parent.findViewById<GifImageView>(R.id.top1).setBackgroundResource(0)
                                parent.findViewById<GifImageView>(R.id.top2).setBackgroundResource(0)
                                parent.findViewById<GifImageView>(R.id.bottom1).setBackgroundResource(0)
                                parent.findViewById<GifImageView>(R.id.bottom2).setBackgroundResource(0)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Rebuilds the spinner adapter from PlantManage.inverterBeanRowList on each call and replaces
     * the selection listener. The host must be a RootActivity, or the cast throws.
     */
    override fun notifyDataChanged() {
        val adHost: RootActivity = activity as RootActivity
        val inverterBeanRowList: List<InverterBeanRow> = PlantManage.inverterBeanRowList
        val adapter = InverterNameAdapter(
            adHost, android.R.layout.simple_spinner_item, inverterBeanRowList
        )
        inverterSpinner.adapter = adapter
        inverterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a visible fragment pushes the position to RootActivity, so a selection made
                // while hidden is not mirrored there.
                if (isVisible) {
                    val root = activity as RootActivity
                    root.setSpinnerItemPosition(position)
                }
                // An empty list leaves the previous selection fields unchanged, and the fetch
                // below still runs with the old id.
                if (PlantManage.inverterBeanRowList.size > 0) {
                    // inverterSn and inverterName both take the row's inverterName, and
                    // equipmentType is parsed from the row to Int.
                    inverterSn = PlantManage.inverterBeanRowList[position].inverterName
                    inverterId = PlantManage.inverterBeanRowList[position].inverterId.toString()
                    inverterName = PlantManage.inverterBeanRowList[position].inverterName
                    equipmentType = PlantManage.inverterBeanRowList[position].equipmentType.toInt()
                }
                Log.i(
                    "tag",
                    "离网机状态：" + equipmentType
                )
                Log.i("tag", "2Running点击了：$inverterSn")
                // Each selection, including one made through setSpinnerItemPosition, fetches
                // details for the chosen inverter.
                getInverterDetail(inverterId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    /**
     * refresh is assigned in onCreateView, which runs before this, so the lateinit is already set;
     * the router gets the fragment and the number 15.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        refresh.setOnClickListener(ActivityClickRouter(this, 15))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it; the caller attaches the returned view.
        val mainView = inflater.inflate(R.layout.fragment_run, container, false)
        initTopImageComponent(mainView)

        // A main-thread scope is stored for refreshView's delayed reload; onDestroy cancels it.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        refresh = mainView.findViewById(R.id.idrefreshs)
        inverterSpinner = mainView.findViewById(R.id.fragment_run_inverter_spinner)

        inverterList = ArrayList()
        run_img_left = mainView.findViewById(R.id.run_img_left)
        run_tv_left = mainView.findViewById(R.id.run_tv_left)
        run_img_right = mainView.findViewById(R.id.run_img_right)
        run_tv_right = mainView.findViewById(R.id.run_tv_right)

        val backImageView = mainView.findViewById<ImageView>(R.id.run_title_back)
        // Each click router gets the fragment and a number; which handler that number reaches is
        // decided inside the router.
        backImageView.setOnClickListener(ClickRouter(this, 14))
        //汽车双向充电
        val directChargingTextView =
            mainView.findViewById<RelativeLayout>(R.id.fragment_run_DirectChargingTextview)
        directChargingTextView.setOnClickListener(ViewClickRouter(this, 19))
        return mainView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending requests tagged with this fragment, then the scope, which ends a pending
        // three-second refresh wait.
        OkGo.getInstance().cancelTag(this)
        coroutineScope?.cancel() // 取消协程
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume with the stored id, which is empty before the first spinner
        // selection.
        getInverterDetail(inverterId)
    }

    /**
     * Moves the spinner; when the position changes, onItemSelected runs and fetches that inverter.
     */
    fun setSpinnerItemPosition(position: Int) {
        inverterSpinner.setSelection(position)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        Log.d("tag", "这里：" + isVisibleToUser)
        // Fetches again each time the fragment becomes visible to the user, on top of the fetch
        // onResume makes.
        if (isVisibleToUser) {
            getInverterDetail(inverterId)
        }
    }

    fun viewVisibility(isRunning: Boolean) {
        // Clears the backgrounds of all four flow animations. view!! throws when no view exists,
        // which is why getInverterDetail checks view before calling this.
        view!!.findViewById<GifImageView>(R.id.top1).setBackgroundResource(0)
        view!!.findViewById<GifImageView>(R.id.top2).setBackgroundResource(0)
        view!!.findViewById<GifImageView>(R.id.bottom1).setBackgroundResource(0)
        view!!.findViewById<GifImageView>(R.id.bottom2).setBackgroundResource(0)
    }
}
