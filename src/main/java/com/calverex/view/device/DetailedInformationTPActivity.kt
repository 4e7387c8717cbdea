/*
 * Shows a detail page for one three-phase inverter, using the inverter picked in
 * PlantManage.inverterBeanRow. onCreate inflates the binding and calls initView, which wires the
 * back icon and a pull-to-refresh that works only at the top of the scroll view, then fires the
 * first request. getDeviceDataThreePhase posts the inverter id as JSON with the stored token, and
 * its callback fills the labels from the first row of the reply and the first entry of that row's
 * threePhaseList. That callback also stores the row's equipment type in equipmentTypeMy, which
 * getBatteryTv reads to pick its code table. The other helpers turn single code strings into
 * string resources.
 */
package com.calverex.view.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityDetailedInformantionTpBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.bean.InverterDeviceDetailTP

import app.http.LoadingCallback
import prefs.AppPrefs

import org.json.JSONObject
import ui.listeners.ActivityClickRouter

/**
 * The layout is inflated once in onCreate, and every label is written from the response callback
 * on the main thread that OkGo's callbacks run on.
 */
class DetailedInformationTPActivity : AbstractActivity() {
    /**
     * Assigned in onCreate before initView runs; touching it earlier throws
     * UninitializedPropertyAccessException because it is lateinit.
     */
    lateinit var binding: ActivityDetailedInformantionTpBinding
    /**
     * Starts as "0" and is replaced in initView with the selected row's modelReplace; no method in
     * this class reads it afterwards.
     */
    private var modelReplaceMy = "0"
    /**
     * Stays 0 until a response arrives, so getBatteryTv uses the type-0 table before the first
     * successful load.
     */
    private var equipmentTypeMy = 0

    /**
     * Setup runs in a fixed order: the binding must be inflated and set as content before initView
     * touches any view in it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedInformantionTpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The click listener is built from this activity and the value 4; what that pair does is
        // decided inside ActivityClickRouter.
        binding.iconImage.setOnClickListener(ActivityClickRouter(this, 4))

        // Reads shared state from PlantManage, so the selected inverter row has to be populated
        // before this screen starts.
        modelReplaceMy = PlantManage.inverterBeanRow.modelReplace
        // The swipe refresh is enabled only while the scroll offset t is 0 or less. For example, t
        // = 120 disables it, so a downward drag scrolls the content back up instead of starting a
        // reload.
        binding.scrollView.setScrollViewListener { scrollView, l, t, oldl, oldt ->
            // 滑动控制刷新
            binding.refreshLayout.isEnabled = t <= 0
        }
        // Each pull shows the loading indicator and sends a new request. The swipe spinner is
        // cleared right away because the request runs asynchronously and showLoading gives the
        // feedback instead.
        binding.refreshLayout.setOnRefreshListener {
            showLoading()
            getDeviceDataThreePhase()
            binding.refreshLayout.isRefreshing = false
        }
        // The first load does not call showLoading, unlike the refresh path.
        getDeviceDataThreePhase()
    }

    /**
     * 读取三相设备详情
     * */
    private fun getDeviceDataThreePhase() {
        // The body holds one key, inverterId, taken from the same shared row that initView read.
        val paraMap = HashMap<String, Any>()
        paraMap["inverterId"] = PlantManage.inverterBeanRow.inverterId
        // org.json turns the map into an object such as {"inverterId": ...} for upJson to send as
        // the request body.
        val postModel = JSONObject(paraMap as Map<*, *>?)

        // The request is tagged with this activity, so it can be found or cancelled by that tag.
        // The token header falls back to an empty string when no token is stored.
        OkGo.post<InverterDeviceDetailTP>("https://server.example:8081/dn/power/inverter/inverterByThreePhase")
            .tag(this)
            .headers("token", AppPrefs.getInstance().prefs.getString("token", ""))
            .upJson(postModel)
            .execute(object : LoadingCallback<InverterDeviceDetailTP>(this@DetailedInformationTPActivity) {
                // The labels are built by string templates with hard-coded unit suffixes, which is
                // why the i18n lint warning is suppressed here.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<InverterDeviceDetailTP>) {
                    // The loading indicator is dismissed before the response code is checked, so
                    // it closes whatever the code turns out to be.
                    response.body().apply {
                        this@DetailedInformationTPActivity.dismissLoading()
                        // The rendering block is passed to code200 together with the response
                        // code, and code200 decides whether the block runs.
                        code200(code) {
                            // Only the first row is used. If rows is empty, the chain stops at
                            // takeIf and no view changes, so contentLayout keeps whatever
                            // visibility it had before.
                            rows.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                                // This is the only place contentLayout is made visible, so it
                                // stays in its layout state until a non-empty rows arrives.
                                binding.contentLayout.visibility = View.VISIBLE
                                binding.titleText.text = this.inverterName.toString()
                                // Converted to Int and stored for getBatteryTv. A later response
                                // overwrites it, so that helper always follows the most recent
                                // load.
                                equipmentTypeMy = this.equipmentType.toInt()
                                binding.detailText25.text = this.equipmentModel
                                binding.detailText26.text = this.fwedition
                                binding.detailText36.text = this.exhibitionTime.toString()
                                binding.detailText58.text = this.wifiVersion
                                // Every label gets the first threePhaseList entry's value followed
                                // by a fixed unit. For example, batteryLevel 87 becomes "87 %" and
                                // gridSideFrequency 50.0 becomes "50.0 Hz".
                                if (threePhaseList.isNotEmpty()) {
                                    binding.detailText47.text = "${threePhaseList[0].inputPowerPV1} W"
                                    binding.detailText48.text = "${threePhaseList[0].voltageDC1} V"
                                    binding.detailText49.text = "${threePhaseList[0].currentDC1} A"
                                    binding.detailText50.text = "${threePhaseList[0].inputPowerPV2} W"
                                    binding.detailText51.text = "${threePhaseList[0].voltageDC2} V"
                                    binding.detailText52.text = "${threePhaseList[0].currentDC2} A"
                                    binding.detailText11.text = "${threePhaseList[0].phasePowerGridSideA} W"
                                    binding.detailText17.text = "${threePhaseList[0].phasePowerGridSideB} W"
                                    binding.detailText18.text = "${threePhaseList[0].phasePowerGridSideC} W"
                                    binding.detailText19.text = "${threePhaseList[0].gridSideTotalActivePower} W"
                                    binding.detailText20.text = "${threePhaseList[0].gridPhaseVoltageA} V"
                                    binding.detailText21.text = "${threePhaseList[0].gridPhaseVoltageB} V"
                                    binding.detailText22.text = "${threePhaseList[0].gridPhaseVoltageC} V"
                                    binding.detailText23.text = "${threePhaseList[0].gridPowerPhaseA} W"
                                    binding.detailText24.text = "${threePhaseList[0].gridPowerPhaseB} W"
                                    binding.detailText1.text = "${threePhaseList[0].gridPowerPhaseC} W"
                                    binding.detailText2.text = "${threePhaseList[0].totalActivePowerGrid} W"
                                    binding.detailText3.text = "${threePhaseList[0].totalApparentPowerGrid} W"
                                    binding.detailText4.text = "${threePhaseList[0].internalCurrentGridSideA} A"
                                    binding.detailText5.text = "${threePhaseList[0].internalCurrentGridSideB} A"
                                    binding.detailText6.text = "${threePhaseList[0].internalCurrentGridSideC} A"
                                    binding.detailText7.text = "${threePhaseList[0].externalGridPowerA} W"
                                    binding.detailText8.text = "${threePhaseList[0].externalGridPowerB} W"
                                    binding.detailText9.text = "${threePhaseList[0].externalGridPowerC} W"
                                    binding.detailText10.text = "${threePhaseList[0].totalActivePower} W"
                                    binding.detailText12.text = "${threePhaseList[0].totalApparentPower} W"
                                    binding.detailText13.text = "${threePhaseList[0].externalCurrentPowerGridA} A"
                                    binding.detailText14.text = "${threePhaseList[0].externalCurrentPowerGridB} A"
                                    binding.detailText15.text = "${threePhaseList[0].externalCurrentPowerGridC} A"
                                    binding.detailText16.text = "${threePhaseList[0].gridSideFrequency} Hz"
                                    binding.detailText38.text = "${threePhaseList[0].loadSidePhasePowerUPSA} W"
                                    binding.detailText39.text = "${threePhaseList[0].loadSidePhasePowerUPSB} W"
                                    binding.detailText40.text = "${threePhaseList[0].loadSidePhasePowerUPSC} W"
                                    binding.detailText41.text = "${threePhaseList[0].loadPhaseVoltageA} V"
                                    binding.detailText42.text = "${threePhaseList[0].loadPhaseVoltageB} V"
                                    binding.detailText43.text = "${threePhaseList[0].loadPhaseVoltageC} V"
                                    binding.detailText44.text = "${threePhaseList[0].loadSidePhasePowerA} W"
                                    binding.detailText45.text = "${threePhaseList[0].loadSidePhasePowerB} W"
                                    binding.detailText46.text = "${threePhaseList[0].loadSidePhasePowerC} W"
                                    binding.detailText37.text = "${threePhaseList[0].loadFrequency} Hz"
                                    binding.detailText53.text = "${threePhaseList[0].batteryLevel} %"
                                    binding.detailText54.text = "${threePhaseList[0].batteryVoltage} V"
                                    binding.detailText55.text = "${threePhaseList[0].batteryOutPutCurrent} A"
                                    // The unit is appended as written, so correctedAH 100 shows
                                    // "100 AH".
                                    binding.detailText56.text = "${threePhaseList[0].correctedAH} AH"
                                    binding.detailText28.text = "${threePhaseList[0].phaseVoltagegeneratorPortA} V"
                                    binding.detailText29.text = "${threePhaseList[0].phaseVoltagegeneratorPortB} V"
                                    binding.detailText30.text = "${threePhaseList[0].phaseVoltagegeneratorPortC} V"
                                    binding.detailText31.text = "${threePhaseList[0].powerGeneratorPortA} W"
                                    binding.detailText32.text = "${threePhaseList[0].powerGeneratorPortB} W"
                                    binding.detailText33.text = "${threePhaseList[0].powerGeneratorPortC} W"
                                    binding.detailText34.text = "${threePhaseList[0].dailyWorkingGenerator} H"
                                    binding.detailText35.text = "${threePhaseList[0].accumulatedWorkingGenerator} H"
                                    binding.detailText27.text = "${threePhaseList[0].heatSinkTemperature} ℃"
                                    binding.detailText57.text = "${threePhaseList[0].transformerTemperatureDC} ℃"
                                } else {
                                    // When threePhaseList is empty, each label that the other
                                    // branch fills is reset to zero with the same unit. This stops
                                    // values from an earlier refresh from staying on screen.
                                    binding.detailText47.text = "0 W"
                                    binding.detailText48.text = "0 V"
                                    binding.detailText49.text = "0 A"
                                    binding.detailText50.text = "0 W"
                                    binding.detailText51.text = "0 V"
                                    binding.detailText52.text = "0 A"
                                    binding.detailText11.text = "0 W"
                                    binding.detailText17.text = "0 W"
                                    binding.detailText18.text = "0 W"
                                    binding.detailText19.text = "0 W"
                                    binding.detailText20.text = "0 V"
                                    binding.detailText21.text = "0 V"
                                    binding.detailText22.text = "0 V"
                                    binding.detailText23.text = "0 W"
                                    binding.detailText24.text = "0 W"
                                    binding.detailText1.text = "0 W"
                                    binding.detailText2.text = "0 W"
                                    binding.detailText3.text = "0 W"
                                    binding.detailText4.text = "0 A"
                                    binding.detailText5.text = "0 A"
                                    binding.detailText6.text = "0 A"
                                    binding.detailText7.text = "0 W"
                                    binding.detailText8.text = "0 W"
                                    binding.detailText9.text = "0 W"
                                    binding.detailText10.text = "0 W"
                                    binding.detailText12.text = "0 W"
                                    binding.detailText13.text = "0 A"
                                    binding.detailText14.text = "0 A"
                                    binding.detailText15.text = "0 A"
                                    binding.detailText16.text = "0 Hz"
                                    binding.detailText38.text = "0 W"
                                    binding.detailText39.text = "0 W"
                                    binding.detailText40.text = "0 W"
                                    binding.detailText41.text = "0 V"
                                    binding.detailText42.text = "0 V"
                                    binding.detailText43.text = "0 V"
                                    binding.detailText44.text = "0 W"
                                    binding.detailText45.text = "0 W"
                                    binding.detailText46.text = "0 W"
                                    binding.detailText37.text = "0 Hz"
                                    binding.detailText53.text = "0 %"
                                    binding.detailText54.text = "0 V"
                                    binding.detailText55.text = "0 A"
                                    binding.detailText56.text = "0 AH"
                                    binding.detailText28.text = "0 V"
                                    binding.detailText29.text = "0 V"
                                    binding.detailText30.text = "0 V"
                                    binding.detailText31.text = "0 W"
                                    binding.detailText32.text = "0 W"
                                    binding.detailText33.text = "0 W"
                                    binding.detailText34.text = "0 H"
                                    binding.detailText35.text = "0 H"
                                    binding.detailText27.text = "0 ℃"
                                    binding.detailText57.text = "0 ℃"
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 识别运行状态
     * @param state 状态码
     * @return 对应的状态文本
     * */
    private fun getRunStatus(state: String): CharSequence {
        // The default set here is always overwritten by the if-chain below, whose final else also
        // gives the normal status.
        var runStatus = getString(R.string.phrase_device_status_normal)
        // The code is compared as a string. "0" gives waiting, "1" gives new_tip_no299, "2" gives
        // normal, "3" gives warning and "4" gives new_tip_no300; any other value, such as "7" or
        // "", falls back to normal.
        runStatus = if ("0" == state) {
            getString(R.string.phrase_device_status_waiting)
        } else if ("1" == state) {
            getString(R.string.new_tip_no299)
        } else if ("2" == state) {
            getString(R.string.phrase_device_status_normal)
        } else if ("3" == state) {
            getString(R.string.phrase_device_status_warning)
        } else if ("4" == state) {
            getString(R.string.new_tip_no300)
        } else {
            getString(R.string.phrase_device_status_normal)
        }
        return runStatus
    }

    /**
     * 识别系统类型
     * @param systemType 状态码
     * @return 返回对应文本
     * */
    private fun getSystemType(systemType: String?): CharSequence {
        // Accepts null. null or any code other than "0", "2" or "1" returns an empty string, and
        // the order of the checks does not change the outcome because each one is an exact match.
        return if (systemType == "0") {
            getString(R.string.tips_device_djms)
        } else if (systemType == "2") {
            getString(R.string.tips_device_zsxms)
        } else if (systemType == "1") {
            getString(R.string.tips_device_blms)
        } else {
            ""
        }
    }

    /**
     * 解析工作模式
     * @param workMode 代码
     * @return 返回文本
     * */
    private fun getWorkMode(workMode: String): CharSequence {
        // Only "0" and "1" map to a resource; every other input, including an empty string,
        // returns "".
        return if (workMode == "0") {
            getString(R.string.tips_device_mdms)
        } else if (workMode == "1") {
            getString(R.string.tips_device_zfzy)
        } else {
            ""
        }
    }

    /**
     * 解析充电容量
     * @param chargingCapacity 代码
     * @return 返回文本
     * */
    private fun getCharCapacity(chargingCapacity: String): CharSequence {
        // The empty check comes first, so "" returns at once. The codes "0", "2", "1" and "3" each
        // map to their own resource, and anything else also yields "".
        return if (chargingCapacity.isEmpty()) {
            ""
        } else if (chargingCapacity == "0") {
            getString(R.string.tips_device_sdcdyx)
        } else if (chargingCapacity == "2") {
            getString(R.string.tips_device_sdhgfyqcd)
        } else if (chargingCapacity == "1") {
            getString(R.string.tips_device_gfcdyx)
        } else if (chargingCapacity == "3") {
            getString(R.string.tips_device_zyxgfcd)
        } else {
            ""
        }
    }

    /**
     * 解析电池类型
     * @param batteryType 电池类型
     * @return 电池类型文本
     * */
    private fun getBatteryTv(batteryType: String?): CharSequence {
        // The result starts as tips_device_ldc and is changed only when the code matches a table
        // entry for the current equipmentTypeMy.
        var batteryTv = getString(R.string.tips_device_ldc)
        // Types 0 and 3 share a two-code table. For example, with equipmentTypeMy 0, batteryType
        // "0" gives tips_device_qsxdc, while "3" keeps the default tips_device_ldc.
        if (equipmentTypeMy == 0 || equipmentTypeMy == 3) {
            if (batteryType == "0") {
                batteryTv = getString(R.string.tips_device_qsxdc)
            } else if (batteryType == "1") {
                batteryTv = getString(R.string.tips_device_ldc)
            }
        } else if (equipmentTypeMy == 1) {
            if (batteryType == "0") {
                batteryTv = getString(R.string.tips_device_qsxdc)
            } else if (batteryType == "1") {
                batteryTv = getString(R.string.tips_device_zsdc)
            } else if (batteryType == "2") {
                batteryTv = getString(R.string.tips_device_ldc)
            } else if (batteryType == "3") {
                batteryTv = getString(R.string.tips_device_zdy)
            }
        }

        // For any equipment type other than 0, 1 or 3, or for a null or unmatched code, the
        // default set at the top is returned.
        return batteryTv
    }

    /**
     * 解析输出
     * @param outputPriority 代码
     * @return 输出优先级
     * */
    private fun getOutput(outputPriority: String): CharSequence {
        // An empty input returns "" before any code is compared. The codes "0", "2" and "1" map to
        // resources, and any other value also returns "".
        return if (outputPriority.isEmpty()) {
            ""
        } else if (outputPriority == "0") {
            getString(R.string.tips_device_sdscyx)
        } else if (outputPriority == "2") {
            getString(R.string.tips_device_gfdcsd)
        } else if (outputPriority == "1") {
            getString(R.string.tips_device_gfscyx)
        } else {
            ""
        }
    }

    /**
     * 解析加热状态
     * @param heatingState 代码
     * @return 加热状态
     * */
    private fun getHeatingState(heatingState: String): CharSequence {
        // Two codes are recognised: "0" gives tips_device_dcjrm_wjr and "1" gives
        // tips_device_dcjrm_zzjr. An empty input or any other value returns "".
        return if (heatingState.isEmpty()) {
            ""
        } else if (heatingState == "0") {
            getString(R.string.tips_device_dcjrm_wjr)
        } else if (heatingState == "1") {
            getString(R.string.tips_device_dcjrm_zzjr)
        } else {
            ""
        }
    }

    /**
     * Being declared in the companion with JvmStatic, the handler is a static method on the class,
     * so it can be called by name with the activity passed in explicitly.
     */
    companion object {
        /** The back icon. */
        @JvmStatic
        fun finishOnClick(activity: DetailedInformationTPActivity, view: View) {
            // The view argument is ignored. The call just ends the given activity, which returns
            // to the previous screen in the back stack.
            activity.finish()
        }
    }
}
