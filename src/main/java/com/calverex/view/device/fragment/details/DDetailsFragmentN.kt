/*
 * Shows live readings and settings for the inverter held in PlantManage.inverterBeanRow. The view
 * is first laid out from that cached row, then each resume or pull-to-refresh posts the row's
 * inverterId and fills the labels from the first row of the reply. Which layout sections are
 * visible depends on two keys, the equipment type and the modelReplaceMy code: changeUI applies
 * them before any data arrives, and the same branching runs again inside onSuccess. Small helpers
 * turn numeric codes from the reply into string resources, and getBatteryTv reads equipmentTypeMy,
 * so the reply's type must be stored before that helper is called.
 */
package com.calverex.view.device.fragment.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentDDetailsNBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import org.json.JSONObject
import prefs.AppPrefs

/**
 * Takes no arguments: the inverter to show comes from the shared PlantManage.inverterBeanRow,
 * which initView reads, so that row must be set before this fragment creates its view.
 */
class DDetailsFragmentN : AbstractFragment() {
    /**
     * Assigned in onCreateView before initView runs; every other method reads it, so none of them
     * may run before that.
     */
    lateinit var binding: FragmentDDetailsNBinding
    /**
     * Numeric equipment type from the latest reply, kept so getBatteryTv can pick its code table;
     * it stays 0 until the first successful reply sets it.
     */
    private var equipmentTypeMy = 0
    /**
     * Model code copied from the cached row in initView; replies never update it, so both changeUI
     * and onSuccess branch on the value the fragment was created with.
     */
    private var modelReplaceMy = "0"
    /**
     * Each call sends a new request, and every reply that passes the code check rewrites the same
     * views, so the last reply handled decides what is shown.
     */
    private fun getDeviceData() {
        val map = hashMapOf<String, Any?>()
        // Only the inverter id is sent; JSONObject(map) turns the map into the JSON body.
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        val data = JSONObject(map)
        // The request is tagged with this fragment so OkGo can cancel it by tag; the token header
        // falls back to an empty string when no token is stored.
        OkGo.post<InverterDeviceDetail>("https://solar-portal.example:8081/dn/power/inverter/oneInverterByNewApp")
            .tag(this)
            .headers("token", AppPrefs.instance().prefs.getString("token", ""))
            .upJson(data)
            .execute(object : LoadingCallback<InverterDeviceDetail>(requireActivity()) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    val result = response.body()
                    // The loading dialog is dismissed before the code check, so it closes even
                    // when the block below does not run.
                    dismissLoading()
                    // All view updates sit inside this block; when it does not run, the screen
                    // keeps its previous values and layout.
                    code200(result.code) {
                        val data = result.rows
                        // Only the first row is read; an empty list leaves every view as it was,
                        // including the footer.
                        if (data.isNotEmpty()) {
                            val obj = data[0]
                            if (obj != null) {
                                binding.footerLayout.visibility = View.VISIBLE
                                // Stored before getBatteryTv is called further down, which reads
                                // it; for example, a type of "1" becomes 1.
                                equipmentTypeMy = obj.equipmentType.toInt()
                                // Values are shown as the server sends them with a unit appended;
                                // for example, an inPower of "350" becomes "350 W".
                                binding.paceText.text = obj.inPower + " W"
                                //逆变器型号
                                binding.seventhLabel.text = obj.equipmentModel
                                //逆变器版本
                                binding.eighthLabel.text = obj.fwedition
                                binding.amountText.text = obj.exhibitionTime.toString()
                                //运行状态
                                binding.sixthLabel.text = obj.runStatus
                                //交流有功功率
                                binding.titleText.text = obj.acPower + " W"
                                //交流电压
                                binding.subtitleText.text = obj.acVoltage + " V"
                                //A电流
                                binding.firstLabel.text = obj.acElectric + " A"
                                //交流频率
                                binding.secondLabel.text = obj.acFrequency + " Hz"
                                //pv1总功率
                                binding.quantityText.text = (obj.pv1TotalPower ?: "0") + " W"
                                //PV1 电压
                                binding.rateText.text = obj.pv1Voltage + " V"
                                //pV1电流
                                binding.discountText.text = obj.pv1Electric + " A"
                                //pv2总功率
                                binding.endText.text = (obj.pv2TotalPower ?: "0") + " W"
                                //PV2电压
                                binding.durationText.text = obj.pv2Voltage + " V"
                                //PV2电流
                                binding.distanceText.text = obj.pv2Electric + " A"
                                // The PV1 power, voltage and current are shown a second time in
                                // these views; the power uses the same "0" fallback, so a null
                                // value becomes "0 W".
                                binding.startText.text = (obj.pv1TotalPower ?: "0") + " W"
                                binding.pv1VoltageText.text = obj.pv1Voltage + " V"
                                binding.heartRateText.text = obj.pv1Electric + " A"
                                //变频负载功率
                                binding.balanceText.text = obj.loadPower + " W"
                                //输出电压
                                binding.totalText.text = obj.outputVoltage + " V"
                                //输出频率
                                binding.resultText.text = obj.outputFrequency + " Hz"
                                //电池功率
                                binding.altitudeText.text = obj.batteryPower + " W"
                                //电池电压
                                binding.cadenceText.text = obj.batteryVoltage + " V"
                                //电池电流
                                binding.elevationText.text = obj.batteryCurrent + " A"
                                // Sections four and five start hidden on every reply, so only the
                                // model checks below can show them, and a type change between
                                // replies does not leave them visible.
                                binding.sectionFourLayout.visibility = View.GONE
                                binding.sectionFiveLayout.visibility = View.GONE
                                // Same branching as changeUI, run again with the reply's equipment
                                // type, which may differ from the cached row's; for type "1" the
                                // battery, output and charging fields are filled and sections six,
                                // seven and eleven are shown.
                                if ("1" == obj.equipmentType) {
                                    binding.bottomLayout.visibility = View.GONE
                                    binding.extraInfoLayout.visibility = View.GONE
                                    binding.headerLayout.visibility = View.GONE
                                    binding.detailLayout.visibility = View.GONE
                                    binding.mapLayout.visibility = View.GONE
                                    //Version
                                    binding.noteTextThree.text = obj.wifiVersion
                                    //电池类型
                                    binding.fourthLabel.text = getBatteryTv("${obj.batteryType}")
                                    //BSOC
                                    binding.stepText.text =
                                        obj.capacityPercentage.toString() + "%"
                                    //负载输出优先级
                                    binding.priceText.text = getOutput("${obj.outputPriority}")
                                    // Codes reach the helpers through string templates, and a code
                                    // outside a helper's table gives an empty label; for example,
                                    // a chargingPriority of 3 becomes tips_device_zyxgfcd.
                                    binding.fifthLabel.text =
                                        getCharCapacity("${obj.chargingPriority}")
                                    binding.noteTextTwo.text =
                                        obj.batteryTemperature.toString() + " ℃"
                                    // heatingState is passed unchanged, so a null or empty value
                                    // gives an empty label.
                                    binding.ninthLabel.text = getHeatingState(obj.heatingState)
                                    binding.sectionSixLayout.visibility = View.VISIBLE
                                    binding.sectionSevenLayout.visibility = View.VISIBLE
                                    binding.sectionElevenLayout.visibility = View.VISIBLE
                                    binding.sectionTwoLayout.visibility = View.GONE
                                    binding.sectionThreeLayout.visibility = View.GONE
                                    binding.sectionEightLayout.visibility = View.GONE
                                    binding.sectionNineLayout.visibility = View.GONE
                                    binding.sectionTenLayout.visibility = View.GONE
                                    // Example: modelReplaceMy "0026" shows sections four and five
                                    // plus the header, while "0024" or "0025" show only sections
                                    // four and five.
                                    if ("0024" == modelReplaceMy || "0025" == modelReplaceMy || "0026" == modelReplaceMy) {
                                        binding.sectionFourLayout.visibility = View.VISIBLE
                                        binding.sectionFiveLayout.visibility = View.VISIBLE
                                        if ("0026" == modelReplaceMy) {
                                            binding.headerLayout.visibility = View.VISIBLE
                                        }
                                    } else {
                                        // Model "0014" instead shows the bottom and extra info
                                        // layouts and hides the calorie layout.
                                        if ("0014" == modelReplaceMy) {
                                            binding.bottomLayout.visibility = View.VISIBLE
                                            binding.extraInfoLayout.visibility = View.VISIBLE
                                            binding.calorieLayout.visibility = View.GONE
                                        }
                                    }
                                } else if ("2" == obj.equipmentType) {
                                    // Type "2" only hides views and sets no extra text, so the
                                    // battery and section labels keep whatever an earlier reply
                                    // wrote.
                                    binding.calorieLayout.visibility = View.GONE
                                    binding.listLayout.visibility = View.GONE
                                    binding.contentLayout.visibility = View.GONE
                                    binding.extraLayout.visibility = View.GONE
                                    binding.sectionSixLayout.visibility = View.GONE
                                    binding.sectionSevenLayout.visibility = View.GONE
                                    binding.sectionEightLayout.visibility = View.GONE
                                    binding.sectionNineLayout.visibility = View.GONE
                                    binding.sectionTenLayout.visibility = View.GONE
                                    binding.sectionElevenLayout.visibility = View.GONE
                                    binding.sectionTwoLayout.visibility = View.GONE
                                    binding.sectionThreeLayout.visibility = View.GONE
                                } else {
                                    // Every type other than "1" and "2" lands here; model "0007"
                                    // shows sections four and five and fills the temperature and
                                    // heating labels, which type "1" fills regardless of model.
                                    if ("0007" == modelReplaceMy) {
                                        binding.sectionFourLayout.visibility = View.VISIBLE
                                        binding.noteTextTwo.text =
                                            obj.batteryTemperature.toString() + " ℃"
                                        binding.ninthLabel.text = getHeatingState(obj.heatingState)
                                        binding.sectionFiveLayout.visibility = View.VISIBLE
                                    }
                                    binding.calorieLayout.visibility = View.GONE
                                    binding.noteTextThree.text = obj.wifiVersion
                                    //电池类型
                                    binding.fourthLabel.text =
                                        getBatteryTv("${obj.batteryType}")
                                    //电池容量
                                    binding.thirdLabel.text = obj.batteryCapacity + "AH"
                                    //系统类型
                                    binding.noteTextOne.text =
                                        getSystemType("${obj.gridParallelEnable}")
                                    //BSOC
                                    binding.stepText.text =
                                        obj.capacityPercentage.toString() + "%"
                                    // Sections six, seven, eight, ten and eleven are shown, and
                                    // sections nine, two and three are hidden.
                                    binding.sectionSixLayout.visibility = View.VISIBLE
                                    binding.sectionSevenLayout.visibility = View.VISIBLE
                                    binding.sectionEightLayout.visibility = View.VISIBLE
                                    binding.sectionNineLayout.visibility = View.GONE
                                    binding.sectionTenLayout.visibility = View.VISIBLE
                                    binding.sectionElevenLayout.visibility = View.VISIBLE
                                    binding.sectionTwoLayout.visibility = View.GONE
                                    binding.sectionThreeLayout.visibility = View.GONE
                                    // Type "3" differs only by hiding section ten, which the lines
                                    // above just made visible; for example, type "0" keeps it
                                    // shown.
                                    if ("3" == obj.equipmentType) {
                                        binding.sectionTenLayout.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 电池类型
     */
    private fun getBatteryTv(batteryType: String): CharSequence {
        // Falls back to the tips_device_ldc text for any type or code not matched below.
        var batteryTypeTv = getString(R.string.tips_device_ldc)
        // Types 0 and 3 know codes "0" and "1"; for example, equipmentTypeMy 3 with "1" gives
        // tips_device_ldc.
        if (equipmentTypeMy == 0 || equipmentTypeMy == 3) {
            if (batteryType == "0") {
                batteryTypeTv = getString(R.string.tips_device_qsxdc)
            } else if (batteryType == "1") {
                batteryTypeTv = getString(R.string.tips_device_ldc)
            }
        } else if (equipmentTypeMy == 1) {
            // Type 1 uses a four-entry table in which "2" gives the ldc text and "1" gives another
            // string, so the same code reads differently per type; a type such as 2 always gets
            // the fallback.
            if (batteryType == "0") {
                batteryTypeTv = getString(R.string.tips_device_qsxdc)
            } else if (batteryType == "1") {
                batteryTypeTv = getString(R.string.tips_device_zsdc)
            } else if (batteryType == "2") {
                batteryTypeTv = getString(R.string.tips_device_ldc)
            } else if (batteryType == "3") {
                batteryTypeTv = getString(R.string.tips_device_zdy)
            }
        }
        return batteryTypeTv
    }

    /**
     * 充电优先级
     */
    private fun getCharCapacity(chargingCapacity: String): CharSequence {
        // Empty input returns early with an empty string; any other unmatched code also ends
        // empty.
        var chargingCapacityTv = ""
        if (chargingCapacity == "") {
            return chargingCapacityTv
        } else if (chargingCapacity == "0") {
            chargingCapacityTv = getString(R.string.tips_device_sdcdyx)
        } else if (chargingCapacity == "2") {
            chargingCapacityTv = getString(R.string.tips_device_sdhgfyqcd)
        } else if (chargingCapacity == "1") {
            chargingCapacityTv = getString(R.string.tips_device_gfcdyx)
        } else if (chargingCapacity == "3") {
            chargingCapacityTv = getString(R.string.tips_device_zyxgfcd)
        }
        return chargingCapacityTv
    }

    /**
     * 加热状态
     */
    private fun getHeatingState(chargingCapacity: String?): CharSequence {
        var chargingCapacityTv = ""
        // Unlike the other helpers, this one takes a nullable value, so null is checked before the
        // empty case.
        if (chargingCapacity == null || chargingCapacity == "") {
            return chargingCapacityTv
        } else if ("0" == chargingCapacity) {
            chargingCapacityTv = getString(R.string.tips_device_dcjrm_wjr)
        } else if ("1" == chargingCapacity) {
            chargingCapacityTv = getString(R.string.tips_device_dcjrm_zzjr)
        }
        return chargingCapacityTv
    }

    /**
     * 输出优先级
     */
    private fun getOutput(outputPriority: String): CharSequence {
        var outputPriorityTv = ""
        // Codes "0" to "2" map to text; "" and anything else, such as "3", give an empty label.
        if (outputPriority == "") {
            return outputPriorityTv
        } else if (outputPriority == "0") {
            outputPriorityTv = getString(R.string.tips_device_sdscyx)
        } else if (outputPriority == "2") {
            outputPriorityTv = getString(R.string.tips_device_gfdcsd)
        } else if (outputPriority == "1") {
            outputPriorityTv = getString(R.string.tips_device_gfscyx)
        }
        return outputPriorityTv
    }

    /**
     * 系统类型
     */
    private fun getSystemType(gridParallelEnable: String): CharSequence {
        // There is no early return for empty input: "" simply matches no branch and yields an
        // empty string.
        var gridParallelEnableTv = ""
        if (gridParallelEnable == "0") {
            gridParallelEnableTv = getString(R.string.tips_device_djms)
        } else if (gridParallelEnable == "2") {
            gridParallelEnableTv = getString(R.string.tips_device_zsxms)
        } else if (gridParallelEnable == "1") {
            gridParallelEnableTv = getString(R.string.tips_device_blms)
        }
        return gridParallelEnableTv
    }

    /**
     * 获取 Work Mode
     */
    private fun getWorkMode(mode: String): CharSequence {
        var modeTv = ""
        if ("0" == mode) {
            modeTv = getString(R.string.tips_device_mdms)
        } else if ("1" == mode) {
            modeTv = getString(R.string.tips_device_zfzy)
        }
        return modeTv
    }

    /**
     * 逆变器型号的变化 改变UI
     */
    private fun changeUI(equipmentType: String) {
        // Reset so that only the branch below decides whether sections four and five show.
        binding.sectionFourLayout.visibility = View.GONE
        binding.sectionFiveLayout.visibility = View.GONE
        // Runs once from initView with the cached row's type, before any reply, so the layout fits
        // the device while data loads; for type "1" it also hides sectionOneLayout, which
        // onSuccess never touches.
        if ("1" == equipmentType) {
            binding.bottomLayout.visibility = View.GONE
            binding.extraInfoLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.detailLayout.visibility = View.GONE
            binding.mapLayout.visibility = View.GONE
            binding.sectionOneLayout.visibility = View.GONE
            binding.sectionSixLayout.visibility = View.VISIBLE
            binding.sectionSevenLayout.visibility = View.VISIBLE
            binding.sectionElevenLayout.visibility = View.VISIBLE
            binding.sectionTwoLayout.visibility = View.GONE
            binding.sectionThreeLayout.visibility = View.GONE
            binding.sectionEightLayout.visibility = View.GONE
            binding.sectionNineLayout.visibility = View.GONE
            binding.sectionTenLayout.visibility = View.GONE
            // The same model checks as in onSuccess; "0026" additionally shows the header.
            if ("0024" == modelReplaceMy || "0025" == modelReplaceMy || "0026" == modelReplaceMy) {
                binding.sectionFourLayout.visibility = View.VISIBLE
                binding.sectionFiveLayout.visibility = View.VISIBLE
                if ("0026" == modelReplaceMy) {
                    binding.headerLayout.visibility = View.VISIBLE
                }
            } else {
                if ("0014" == modelReplaceMy) {
                    binding.bottomLayout.visibility = View.VISIBLE
                    binding.extraInfoLayout.visibility = View.VISIBLE
                    binding.calorieLayout.visibility = View.GONE
                }
            }
        } else if ("2" == equipmentType) {
            binding.calorieLayout.visibility = View.GONE
            binding.listLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.extraLayout.visibility = View.GONE
            binding.sectionSixLayout.visibility = View.GONE
            binding.sectionSevenLayout.visibility = View.GONE
            binding.sectionEightLayout.visibility = View.GONE
            binding.sectionNineLayout.visibility = View.GONE
            binding.sectionTenLayout.visibility = View.GONE
            binding.sectionElevenLayout.visibility = View.GONE
            binding.sectionTwoLayout.visibility = View.GONE
            binding.sectionThreeLayout.visibility = View.GONE
        } else {
            // Covers every type except "1" and "2"; there is no model check here, so the "0007"
            // sections appear only after a reply.
            binding.calorieLayout.visibility = View.GONE
            binding.sectionSixLayout.visibility = View.VISIBLE
            binding.sectionSevenLayout.visibility = View.VISIBLE
            binding.sectionEightLayout.visibility = View.VISIBLE
            binding.sectionNineLayout.visibility = View.GONE
            binding.sectionTenLayout.visibility = View.VISIBLE
            binding.sectionElevenLayout.visibility = View.VISIBLE
            binding.sectionTwoLayout.visibility = View.GONE
            binding.sectionThreeLayout.visibility = View.GONE
            if ("3" == equipmentType) {
                binding.sectionTenLayout.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including when returning from other screens; no loading dialog
        // is shown first here, unlike the refresh path.
        getDeviceData()
    }

    private fun initView() {
        // Must be set before changeUI, which branches on it.
        modelReplaceMy = PlantManage.inverterBeanRow.modelReplace
        changeUI(PlantManage.inverterBeanRow.equipmentType)
        // Pull-to-refresh is enabled only while the vertical offset is zero or less, so scrolling
        // back up inside the content is not taken as a refresh gesture.
        binding.scrollView.setScrollViewListener { _, _, y, _, _ ->
            if (y > 0) binding.refreshLayout.isEnabled = false else binding.refreshLayout.isEnabled =
                true
        }
        binding.refreshLayout.setOnRefreshListener {
            // The dialog is shown only on this path and is closed by dismissLoading in onSuccess.
            showLoading()
            getDeviceData()
            // The spinner stops as soon as the request starts, not when it ends; the loading
            // dialog covers the wait.
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent; the inflater and
        // container parameters go unused.
        binding = FragmentDDetailsNBinding.inflate(layoutInflater)
        // initView reads binding, so it has to run after the assignment above.
        initView()
        return binding.root
    }

    /**
     * Only delegates to super; binding still refers to the old view hierarchy after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
