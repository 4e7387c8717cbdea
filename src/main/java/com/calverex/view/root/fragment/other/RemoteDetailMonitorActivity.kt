/*
 * Shows one inverter's readings on an Android screen. onCreate reads inverterId, inverterSn and
 * equipmentType from the launching intent and binds every view field. For equipment type 2 it
 * hides the battery and grid rows, and it then calls getInverterDetail, which posts a JSON request
 * through OkGo and writes the first returned row into the bound views. The companion's toggle
 * handlers flip the isChecked field, reload from one of two endpoint paths and swap which section
 * is visible. reloadFragmentData fetches runtime data on a worker thread, then fills or clears the
 * views on the UI thread through applyRuntimeResponse.
 */
package com.calverex.view.root.fragment.other

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import app.http.LoadingCallback
import com.blankj.utilcode.util.LogUtils
import com.leifu.commonlibrary.ext.deleteZero
import com.leifu.commonlibrary.ext.gone
import com.leifu.commonlibrary.ext.visible
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.dialog.ClickRouter
import com.calverex.ext.code200
import com.calverex.tool.algorithm.NumberFormat
import com.calverex.version.Version
import com.calverex.view.plant.PlantManage
import util.StringUtils
import net.CacheUtils
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import prefs.AppPrefs
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter

class RemoteDetailMonitorActivity : Activity() {
    private lateinit var timeTextView: TextView
    private lateinit var statusTextView: TextView

    private lateinit var vpv1TextView: TextView
    private lateinit var vpv2TextView: TextView
    private lateinit var ipv1TextView: TextView
    private lateinit var ipv2TextView: TextView
    private lateinit var ppv1TextView: TextView
    private lateinit var ppv2TextView: TextView
    private lateinit var ppvTextView: TextView
    private lateinit var vacTextView: TextView
    private lateinit var iacTextView: TextView
    private lateinit var facTextView: TextView
    private lateinit var pacTextView: TextView
    /**
     * Taken from the intent in onCreate; sent as inverterId by getInverterDetail and as serialNum
     * by fetchRuntimeData.
     */
    private lateinit var inverterId: String
    private lateinit var inverterSn: String
    private lateinit var Xuliehao: TextView


    private lateinit var EpVTextView: TextView
    private lateinit var EpV1TextView: TextView
    private lateinit var EpV2TextView: TextView
    private lateinit var GridEOtTextView: TextView
    private lateinit var GridEODTextView: TextView
    private lateinit var GridEItTextView: TextView
    private lateinit var GridEIDTextView: TextView
    private lateinit var IEItTextView: TextView
    private lateinit var IEIdTextView: TextView
    private lateinit var IEOtTextView: TextView
    private lateinit var IEOdTextView: TextView
    private lateinit var ChargerTextView: TextView
    private lateinit var DischargerTextView: TextView
    private lateinit var batVTextView: TextView
    private lateinit var batATextView: TextView
    private lateinit var batPTextView: TextView
    private lateinit var SOCTextView: TextView
    /**
     * The seven battery rows and the twelve grid rows below are bound only so that onCreate can
     * hide them for equipment type 2.
     */
    private lateinit var detail_bat1:LinearLayout
    private lateinit var detail_bat2:LinearLayout
    private lateinit var detail_bat3:LinearLayout
    private lateinit var detail_bat4:LinearLayout
    private lateinit var detail_bat5:LinearLayout
    private lateinit var detail_bat6:LinearLayout
    private lateinit var detail_bat7:LinearLayout
    private lateinit var detail_Grid1:LinearLayout
    private lateinit var detail_Grid2:LinearLayout
    private lateinit var detail_Grid3:LinearLayout
    private lateinit var detail_Grid4:LinearLayout
    private lateinit var detail_Grid5:LinearLayout
    private lateinit var detail_Grid6:LinearLayout
    private lateinit var detail_Grid7:LinearLayout
    private lateinit var detail_Grid8:LinearLayout
    private lateinit var detail_Grid9:LinearLayout
    private lateinit var detail_Grid10:LinearLayout
    private lateinit var detail_Grid11:LinearLayout
    private lateinit var detail_Grid12:LinearLayout
    /**
     * Read from the intent with a default of 0; only the value 2 changes the layout, and only in
     * onCreate.
     */
    private var equipmentType = 0
    /**
     * Starts true for the first load; the companion's toggle handlers overwrite it before each
     * reload, and its value is then passed to getInverterDetail.
     */
    private var isChecked = true

    private fun getInverterDetail(inverterId: String, isChecked: Boolean) {
        val param = HashMap<String, Any>()
        // powerId is read from the shared PlantManage.plantBean each time a request is built, not
        // captured when the screen opens.
        param["powerId"] = PlantManage.plantBean.powerId.toString()
        param["inverterId"] = inverterId
        // JSONObject wraps the map, so the body sent by upJson is an object with the two keys
        // powerId and inverterId.
        val jsonObject = JSONObject(param)
        // The parameter isChecked, which shadows the field, picks the path: true gives the first
        // path and false the second, both under the same base. Callers pass the field's current
        // value.
        val completeUrl =
            "https://energy-portal.example:8081/dn/"+if (isChecked) "power/inverterData/inverterDatalist" else "system/energy/appList"

        // tag(this) lets onDestroy cancel this request with cancelTag(this). The token header is
        // read from AppPrefs on every call, so a changed token takes effect on the next reload.
        OkGo.post<InverterDeviceDetail>(completeUrl)
            .tag(this)
            .upJson(jsonObject)
            .headers("token",AppPrefs.instance().sp.getString("token",""))
            .execute(object : LoadingCallback<InverterDeviceDetail>(this) {
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    // The row-filling block is handed to code200 together with the body's code, so
                    // whether it runs is decided there.
                    code200(response.body().code) {

                        // Only the first row is kept. An empty rows list leaves rowList empty, and
                        // every view then keeps the text it already had instead of being cleared.
                        val rowList = mutableListOf<InverterDeviceDetailRow?>().apply {
                            if(response.body().rows.isNotEmpty()){
                                add(response.body().rows[0])
                            }
                        }
                        if (rowList.isNotEmpty()) {
                            // The row itself may be null, and run then skips every update. Inside
                            // run, this is the row, so the bare property names below are its
                            // fields.
                            rowList[0]?.run {
                                val decimal = NumberFormat()
                                findViewById<TextView>(R.id.outputVoltage).text =
                                    "${this.outputVoltage} V"
                                // If outputFrequency is null, the safe-call chain yields null and
                                // the template prints "null Hz". Otherwise the value is parsed to
                                // Double and passed to getNoMoreThanTwoDigits.
                                findViewById<TextView>(R.id.outputFrequency).text =
                                    "${this.outputFrequency?.toDouble()?.let { it1 ->
                                        decimal.getNoMoreThanTwoDigits(
                                            it1
                                        )
                                    }} Hz"
                                findViewById<TextView>(R.id.loadPower).text =
                                    "${this.loadPower} W"
                                vpv1TextView.text =
                                    "${this.pv1Voltage} V"
                                vpv1TextView.text =
                                    "${this.pv1Voltage} V"
                                vpv1TextView.text =
                                    "${this.pv1Voltage} V"
                                LogUtils.a("createTime=${this.createTime}")
                                // createTime is shown exactly as the server sent it, with no unit
                                // or formatting.
                                timeTextView.text =
                                    this.createTime
                                vpv1TextView.text =
                                    "${this.pv1Voltage} V"
                                vpv2TextView.text =
                                    "${this.pv2Voltage} V"
                                ipv1TextView.text =
                                    "${this.pv1Electric} A"
                                ipv2TextView.text =
                                    "${this.pv2Electric} A"
                                ppv1TextView.text =
                                    "${this.pv1Power} W"
                                ppv2TextView.text =
                                    "${this.pv2Power} W"
                                // Total PV power is the sum of pv1, pv2 and pv3, with a missing
                                // value counted as 0. Each present value is cut to whole watts, so
                                // "300.5", "250" and null give "550
                                // W".
                                ppvTextView.text =
                                    "${(if(this.pv1Power!=null)this.pv1Power.toDouble().toInt()else 0) + (if(this.pv2Power!=null)this.pv2Power.toDouble().toInt()else 0)+ (if(this.pv3Power!=null)this.pv3Power.toDouble().toInt()else 0)} W"
                                vacTextView.text =
                                    "${this.acVoltage} V"
                                iacTextView.text =
                                    "${this.acElectric} A"
                                // Unlike outputFrequency, a null acFrequency falls back to 0.0
                                // before formatting, so 0.0 is formatted instead of the text null.
                                facTextView.text =
                                    "${decimal.getNoMoreThanTwoDigits(this.acFrequency?.toDouble() ?: 0.0)} Hz"
                                pacTextView.text =
                                    "${this.acPower}W"
                                // Each energy and battery value is turned into text with toString
                                // and passed through deleteZero before the unit is added. These
                                // labels put no space before the unit, unlike the readings above.
                                EpVTextView.text =
                                    "${this.totalElectricity.toString().deleteZero()}kWh"
                                EpV1TextView.text =
                                    "${this.pv1ElectricQuantity.toString().deleteZero()}kWh"
                                EpV2TextView.text =
                                    "${this.pv2ElectricQuantity.toString().deleteZero()}kWh"
                                GridEOtTextView.text =
                                    "${this.gridEnergyOutTotal.toString().deleteZero()}kWh"
                                GridEODTextView.text =
                                    "${this.gridEnergyOutDay.toString().deleteZero()}kWh"
                                GridEItTextView.text =
                                    "${this.gridEnergyInTotal.toString().deleteZero()}kWh"
                                GridEIDTextView.text =
                                    "${this.gridEnergyInDay.toString().deleteZero()}kWh"
                                IEItTextView.text =
                                    "${this.inversionEnergyInTotal.toString().deleteZero()}kWh"
                                IEIdTextView.text =
                                    "${this.inversionEnergyInToday.toString().deleteZero()}kWh"
                                IEOtTextView.text =
                                    "${this.inversionEnergyOutTotal.toString().deleteZero()}kWh"
                                IEOdTextView.text =
                                    "${this.inversionEnergyOutToday.toString().deleteZero()}kWh"
                                ChargerTextView.text =
                                    "${this.chargerEnergyDay.toString().deleteZero()}kWh"
                                DischargerTextView.text =
                                    "${this.dischargerEnergyDay.toString().deleteZero()}kWh"
                                batVTextView.text =
                                    "${this.batteryVoltage.toString().deleteZero()}V"
                                batATextView.text =
                                    "${this.batteryCurrent.toString().deleteZero()}A"
                                batPTextView.text =
                                    "${this.batteryPower.toString().deleteZero()}W"
                                // The battery state of charge is shown with a percent sign after
                                // the same deleteZero pass.
                                SOCTextView.text =
                                    "${this.capacityPercentage.toString().deleteZero()}%"
                            }
                        }
                    }
                }
            })
    }


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_detail_monitor)

        val intent = this.intent
        // getStringExtra returns null for a missing extra, and Kotlin's nullable toString turns
        // that into the four-letter text "null". inverterId is therefore never a Kotlin null.
        inverterId = intent.getStringExtra("inverterId").toString()
        inverterSn = intent.getStringExtra("inverterSn").toString()
        // A missing equipmentType extra gives 0, which leaves the full layout visible.
        equipmentType = intent.getIntExtra("equipmentType", 0)

        // The label is blank when StringUtils.isEmpty reports the serial as empty, and shows the
        // serial otherwise.
        findViewById<TextView>(R.id.detail_inverterSnTextView).text = if (StringUtils.isEmpty(inverterSn)) {
            ""
        } else {
            inverterSn
        }
        Xuliehao=findViewById(R.id.xuliehao)
        // Every lateinit view field is assigned here, before any request starts. The network
        // callbacks, clearData and the companion handlers all write to these fields and would
        // throw UninitializedPropertyAccessException on an unassigned one.
        timeTextView = findViewById(R.id.detail_timeTextView)
        statusTextView = findViewById(R.id.detail_statusTextView)
        vpv1TextView = findViewById(R.id.detail_vpv1TextView)
        vpv2TextView = findViewById(R.id.detail_vpv2TextView)
        ipv1TextView = findViewById(R.id.detail_ipv1TextView)
        ipv2TextView = findViewById(R.id.detail_ipv2TextView)
        ppv1TextView = findViewById(R.id.detail_ppv1TextView)
        ppv2TextView = findViewById(R.id.detail_ppv2TextView)
        ppvTextView = findViewById(R.id.detail_ppvTextView)
        vacTextView = findViewById(R.id.detail_vacTextView)
        iacTextView = findViewById(R.id.detail_iacTextView)
        facTextView = findViewById(R.id.detail_facTextView)
        pacTextView = findViewById(R.id.detail_pacTextView)
        EpVTextView = findViewById(R.id.detail_Epv_TotalTextView)
        EpV1TextView = findViewById(R.id.detail_Epv1_todayTextView)
        EpV2TextView = findViewById(R.id.detail_Epv2_todayTextView)
        GridEOtTextView = findViewById(R.id.detail_Grid_Energy_Out_totalTextView)
        GridEODTextView = findViewById(R.id.detail_Grid_Energy_Out_DayTextView)
        GridEItTextView = findViewById(R.id.detail_Grid_Energy_IN_totalTextView)
        GridEIDTextView = findViewById(R.id.detail_Grid_Energy_IN_DayTextView)
        IEItTextView = findViewById(R.id.detail_INV_Energy_IN_totalTextView)
        IEIdTextView = findViewById(R.id.detail_INV_Energy_IN_todayTextView)
        IEOtTextView = findViewById(R.id.detail_INV_Energy_Out_totalTextView)
        IEOdTextView = findViewById(R.id.detail_INV_Energy_Out_todayTextView)
        ChargerTextView = findViewById(R.id.detail_Charger_Energy_DayTextView)
        DischargerTextView = findViewById(R.id.detail_Discharger_Energy_DayTextView)
        batVTextView = findViewById(R.id.detail_batVTextView)
        batATextView = findViewById(R.id.detail_batATextView)
        batPTextView = findViewById(R.id.detail_batPTextView)
        SOCTextView = findViewById(R.id.detail_SOCTextView)
        detail_bat1= findViewById(R.id.detail_bat1)
        detail_bat2= findViewById(R.id.detail_bat2)
        detail_bat3= findViewById(R.id.detail_bat3)
        detail_bat4= findViewById(R.id.detail_bat4)
        detail_bat5= findViewById(R.id.detail_bat5)
        detail_bat6= findViewById(R.id.detail_bat6)
        detail_bat7= findViewById(R.id.detail_bat7)
         detail_Grid1= findViewById(R.id.detail_Grid1)
         detail_Grid2= findViewById(R.id.detail_Grid2)
         detail_Grid3= findViewById(R.id.detail_Grid3)
         detail_Grid4= findViewById(R.id.detail_Grid4)
         detail_Grid5= findViewById(R.id.detail_Grid5)
         detail_Grid6= findViewById(R.id.detail_Grid6)
         detail_Grid7= findViewById(R.id.detail_Grid7)
         detail_Grid8= findViewById(R.id.detail_Grid8)
         detail_Grid9= findViewById(R.id.detail_Grid9)
         detail_Grid10= findViewById(R.id.detail_Grid10)
         detail_Grid11= findViewById(R.id.detail_Grid11)
         detail_Grid12= findViewById(R.id.detail_Grid12)

        // Equipment type 2 has no battery or grid section and no mode switch
        if (equipmentType == 2) {
            detail_bat1.visibility=View.GONE
            detail_bat2.visibility=View.GONE
            detail_bat3.visibility=View.GONE
            detail_bat4.visibility=View.GONE
            detail_bat5.visibility=View.GONE
            detail_bat6.visibility=View.GONE
            detail_bat7.visibility=View.GONE
            detail_Grid12.visibility=View.GONE
            detail_Grid11.visibility=View.GONE
            detail_Grid10.visibility=View.GONE
            detail_Grid9.visibility=View.GONE
            detail_Grid8.visibility=View.GONE
            detail_Grid7.visibility=View.GONE
            detail_Grid6.visibility=View.GONE
            detail_Grid5.visibility=View.GONE
            detail_Grid4.visibility=View.GONE
            detail_Grid3.visibility=View.GONE
            detail_Grid2.visibility=View.GONE
            detail_Grid1.visibility=View.GONE
            // INVISIBLE keeps the toggles' space in the layout, where GONE would let neighbouring
            // views move up. Both data sections are then shown together, since no switch remains
            // to choose one.
            findViewById<ToggleButton>(R.id.nowToggleButton).visibility=View.INVISIBLE
            findViewById<ToggleButton>(R.id.electricToggleButton).visibility=View.INVISIBLE
            findViewById<LinearLayout>(R.id.shishishuju).visible()
            findViewById<LinearLayout>(R.id.fadianliang).visible()
        }

        // Each control gets a router object built from this activity and an integer; the router
        // classes decide which handler that integer reaches.
        findViewById<ImageView>(R.id.backImageView).setOnClickListener(ActivityClickRouter(this, 16))
        findViewById<ToggleButton>(R.id.nowToggleButton).setOnClickListener(ClickRouter(this, 15))
        findViewById<ToggleButton>(R.id.electricToggleButton).setOnClickListener(ViewClickRouter(this, 20))

        // The first load uses isChecked = true, the same path that handleClick selects, and it
        // runs only after all views are bound.
        getInverterDetail(inverterId,isChecked)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels every OkGo request tagged with this activity, so a pending getInverterDetail
        // call is dropped once the screen is destroyed.
        OkGo.getInstance().cancelTag(this)
    }



    /**
     * 实时数据
     */
    fun reloadFragmentData() {
        // An empty inverterId skips the fetch. Each call starts a new Thread for the blocking
        // request, and fetchRuntimeData switches back to the UI thread itself.
        if (!StringUtils.isEmpty(inverterId)) {
            Thread { fetchRuntimeData(this) }.start()
        }
    }

    /**
     * Empties the time, status, PV, AC, energy and battery labels when a runtime response fails or
     * reports the device lost. The output voltage, output frequency and load power labels, which
     * getInverterDetail looks up by id, are not touched here.
     */
    private fun clearData() {
        timeTextView.text = ""
        statusTextView.text = ""
        vpv1TextView.text = ""
        vpv2TextView.text = ""
        ipv1TextView.text = ""
        ipv2TextView.text = ""
        ppv1TextView.text = ""
        ppv2TextView.text = ""
        ppvTextView.text = ""
        vacTextView.text = ""
        iacTextView.text = ""
        facTextView.text = ""
        pacTextView.text = ""
        EpVTextView.text = ""
        EpV1TextView.text = ""
        EpV2TextView.text = ""
        GridEOtTextView.text = ""
        GridEODTextView.text = ""
        GridEItTextView.text = ""
        GridEIDTextView.text = ""
        IEItTextView.text = ""
        IEIdTextView .text= ""
        IEOtTextView .text= ""
        IEOdTextView .text= ""
        ChargerTextView .text= ""
        DischargerTextView .text= ""
        batVTextView .text= ""
        batATextView .text= ""
        batPTextView .text= ""
        SOCTextView .text= ""
    }

    /**
     * Turns a failed runtime response into a toast. A null result gives request_exception;
     * otherwise msgCode selects one of five messages. Any other code shows nothing, because toast
     * stays null and the safe call skips show.
     */
    private fun toastByResult(result: JSONObject?) {
        var toast: Toast? = null
        when {
            result == null -> {
                toast = Toast.makeText(this, R.string.request_exception, Toast.LENGTH_LONG)
            }
            // msgCode is read again in each branch. getInt throws JSONException if the key is
            // missing or not numeric, and the catch in applyRuntimeResponse then shows
            // fail_fetch_data instead.
            result.getInt("msgCode") == 150 -> {
                toast =
                    Toast.makeText(this, R.string.inverter_deny_message, Toast.LENGTH_LONG)
            }
            result.getInt("msgCode") == 151 -> {
                toast =
                    Toast.makeText(this, R.string.inverter_offline_message, Toast.LENGTH_LONG)
            }
            result.getInt("msgCode") == 112 -> {
                toast = Toast.makeText(this, R.string.parser_not_found, Toast.LENGTH_LONG)
            }
            result.getInt("msgCode") == 102 -> {
                toast =
                    Toast.makeText(this, R.string.inconsistent_parser_protocol, Toast.LENGTH_LONG)
            }
            // For code 103, errorParamIndex is read as a string and inserted into the
            // phrase_toast_param_error format. A missing key throws in the same way as msgCode.
            result.getInt("msgCode") == 103 -> {
                toast = Toast.makeText(
                    this,
                    String.format(
                        getString(R.string.phrase_toast_param_error),
                        result.getString("errorParamIndex")
                    ),
                    Toast.LENGTH_LONG
                )
            }
        }
        toast?.show()
    }

    /**
     * Holds the static click handlers and the runtime fetch. Because they sit inside the class,
     * they can read and write the activity's private fields and call its private methods.
     */
    companion object {
        @JvmStatic
        fun handleClick(activity: RemoteDetailMonitorActivity, view: View) {
            // Checks the now toggle and unchecks the electric one, so only one is on. isChecked is
            // set before the reload because getInverterDetail chooses its path from the value
            // passed in.
            activity.findViewById<ToggleButton>(R.id.nowToggleButton).isChecked=true
            activity.findViewById<ToggleButton>(R.id.electricToggleButton).isChecked=false
            activity.isChecked=true
            activity.getInverterDetail(activity.inverterId,activity.isChecked)
            // Shows the shishishuju section and hides fadianliang, the opposite of
            // onElectricModeClick.
            activity.findViewById<LinearLayout>(R.id.shishishuju).visible()
            activity.findViewById<LinearLayout>(R.id.fadianliang).gone()
        }

        /**
         * Mirror of handleClick (the now toggle): checks only the electric toggle, reloads from the energy
         * endpoint and shows only the fadianliang section.
         */
        @JvmStatic
        fun onElectricModeClick(activity: RemoteDetailMonitorActivity, view: View) {
            activity.findViewById<ToggleButton>(R.id.nowToggleButton).isChecked=false
            activity.findViewById<ToggleButton>(R.id.electricToggleButton).isChecked=true
            activity.isChecked=false
            activity.getInverterDetail(activity.inverterId,activity.isChecked)
            activity.findViewById<LinearLayout>(R.id.shishishuju).gone()
            activity.findViewById<LinearLayout>(R.id.fadianliang).visible()
        }

        @JvmStatic
        fun onBackClick(activity: RemoteDetailMonitorActivity, view: View) {
            // finish leads to onDestroy, which cancels any tagged request still pending.
            activity.finish()
        }

        /**
         * Runs on the worker thread started by reloadFragmentData, because CacheUtils.post
         * returns the response text directly. An empty body or a JSONException leaves jsonObject
         * null, which the UI step treats as a failed request.
         */
        private fun fetchRuntimeData(activity: RemoteDetailMonitorActivity) {
            val param = HashMap<String, String>()
            param["serialNum"] = activity.inverterId
            // Built from Version.CURRENT_URL rather than the fixed host used by getInverterDetail.
            // The inverterId is sent under the key serialNum.
            val completeUrl = "${Version.CURRENT_URL}api/inverter/getInverterRuntime"
            var jsonObject: JSONObject? = null
            try {
                val jsonString = CacheUtils.post(completeUrl, param, null)
                System.out.println("MONITOR - responseText = $jsonString")
                if (!StringUtils.isEmpty(jsonString)) {
                    val jsonTokener = JSONTokener(jsonString)
                    // JSONTokener parses the response text, and its first value is cast to
                    // JSONObject. A blank response skips parsing and leaves jsonObject null.
                    jsonObject = jsonTokener.nextValue() as JSONObject
                }
            } catch (e: JSONException) {
                Log.i("MONITOR - ", e.message, e)
            }
            // The post always happens, even with a null result, so the UI step can clear the views
            // and toast. Views are touched only on the UI thread.
            activity.runOnUiThread { applyRuntimeResponse(jsonObject, activity) }
        }

        /**
         * A null object or success = false clears the values and delegates the message to
         * toastByResult. Otherwise statusText is shown, and the lost flag decides whether the
         * readings are cleared or written.
         */
        private fun applyRuntimeResponse(data: JSONObject?, activity: RemoteDetailMonitorActivity) {
            try {
                if (data == null || !data.getBoolean("success")) {
                    activity.clearData()
                    activity.toastByResult(data)
                } else {
                    activity.statusTextView.text = data.getString("statusText")
                    if (data.getBoolean("lost")) {
                        activity.clearData()
                    } else {
                        activity.timeTextView.text = data.getString("deviceTime")
                        // getInt truncates a numeric value to int, so a vpv1 of 230.7 shows "230
                        // V". A missing key throws and jumps to the catch, which leaves the labels
                        // written so far in place.
                        activity.vpv1TextView.text = "" + data.getInt("vpv1") + " V"
                        activity.vpv2TextView.text = "" + data.getInt("vpv2") + " V"
                        activity.ipv1TextView.text = "" + data.getInt("ipv1") + " A"
                        activity.ipv2TextView.text = "" + data.getInt("ipv2") + " A"
                        activity.ppv1TextView.text = "" + data.getInt("ppv1") + " W"
                        activity.ppv2TextView.text = "" + data.getInt("ppv2") + " W"
                        // ppvText and pacText arrive as ready-made strings and are shown
                        // unchanged, unlike the integer readings around them.
                        activity.ppvTextView.text = data.getString("ppvText")
                        activity.vacTextView.text = "" + data.getInt("vac") + " V"
                        activity.iacTextView.text = "" + data.getInt("iac") + " A"
                        activity.facTextView.text = "" + data.getInt("fac") + " Hz"
                        activity.pacTextView.text = data.getString("pacText")
                    }
                }
            } catch (e: JSONException) {
                // Reached for any missing or mistyped key, including msgCode or errorParamIndex
                // read inside toastByResult.
                Toast.makeText(activity, R.string.fail_fetch_data, Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }
}
