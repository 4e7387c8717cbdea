/*
 * Displays the readings and settings of the inverter held in PlantManage.inverterBeanRow and lets
 * the user pull down to reload them. Setup runs in a fixed order: the model code is copied into
 * modelReplaceMy, changeUI shows or hides row and block layouts for the cached equipment type,
 * then getDeviceData posts the inverter id with the stored token and fills the text views from the
 * first returned row. The response reapplies the same visibility rules using the equipment type it
 * returns, plus an extra case for model 0007. equipmentTypeMy is written from the response just
 * before getBatteryTv reads it, so that label depends on this ordering.
 */
package com.calverex.view.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityDetailedInformantionBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.root.fragment.other.InverterDeviceDetailRow
import prefs.AppPrefs
import org.json.JSONObject
import java.util.HashMap
import com.calverex.dialog.ClickRouter

class DetailedInformationActivity : AbstractActivity() {

    /**
     * Assigned in onCreate before initView runs, so every later access, including the network
     * callback, sees an inflated layout.
     */
    lateinit var binding: ActivityDetailedInformantionBinding

    /**
     * Stays 0 until the first successful response. getBatteryTv treats 0 the same as 3, so a call
     * made before any data arrives gets the 0/3 labels.
     */
    var equipmentTypeMy: Int = 0
    /**
     * Defaults to "0", which matches none of the model codes tested below, so no model-specific
     * rows appear until initView copies the real code in.
     */
    var modelReplaceMy: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated and set before initView, because initView and changeUI reach
        // straight into binding.
        binding = ActivityDetailedInformantionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {

        binding.headerImage.setOnClickListener(ClickRouter(this, 3))
        // Must be set before changeUI on the next line, which branches on modelReplaceMy.
        // Reordering the two would lay the screen out for the default "0" model.
        modelReplaceMy = PlantManage.inverterBeanRow.modelReplace
        // Lays out the rows from the cached equipment type, so the screen already has the right
        // shape while the request below is in flight.
        changeUI(PlantManage.inverterBeanRow.equipmentType)
        // Pull-to-refresh only while the content is scrolled to the top
        binding.scrollView.setScrollViewListener { _, _, y, _, _ ->
            binding.refreshLayout.setEnabled(y <= 0)
        }
        // The layout's own spinner is cleared at once. The wait is covered instead by showLoading,
        // which is closed by dismissLoading in onSuccess.
        binding.refreshLayout.setOnRefreshListener {
            showLoading()
            getDeviceData()
            binding.refreshLayout.setRefreshing(false)
        }

        // Initial fetch. It runs after the listeners are attached, so a pull gesture during the
        // first load starts a second request.
        getDeviceData()
    }

    // Shows the rows that apply to the given equipment type and model
    private fun changeUI(equipmentType: String) {

        // Rows 6 and 7 are hidden first so that only the matching model branch below can turn them
        // back on. Otherwise a previous layout could leave them showing.
        binding.rowLayout6!!.visibility = View.GONE
        binding.rowLayout7!!.visibility = View.GONE
        // For type "1", model "0026" ends with rows 6, 7 and 1 visible, while "0024" and "0025"
        // show only rows 6 and 7. Model "0014" shows blocks 4 and 5 and hides block 6 and rows 15
        // and 16.
        if ("1" == equipmentType) {
            binding.blockLayout4!!.visibility = View.GONE
            binding.blockLayout5!!.visibility = View.GONE
            binding.rowLayout1!!.visibility = View.GONE
            binding.rowLayout2!!.visibility = View.GONE
            binding.rowLayout17!!.visibility = View.GONE
            binding.rowLayout3!!.visibility = View.GONE
            binding.rowLayout8!!.visibility = View.VISIBLE
            binding.rowLayout9!!.visibility = View.VISIBLE
            binding.rowLayout13!!.visibility = View.VISIBLE
            binding.rowLayout4!!.visibility = View.GONE
            binding.rowLayout5!!.visibility = View.GONE
            binding.rowLayout10!!.visibility = View.GONE
            binding.rowLayout11!!.visibility = View.GONE
            binding.rowLayout12!!.visibility = View.GONE
            if ( modelReplaceMy == "0024" || modelReplaceMy == "0025" || modelReplaceMy == "0026" ) {

                binding.rowLayout6!!.visibility = View.VISIBLE
                binding.rowLayout7!!.visibility = View.VISIBLE

                if (modelReplaceMy.equals("0026")) {
                    binding.rowLayout1!!.visibility = View.VISIBLE
                }

            } else if ( modelReplaceMy == "0014" ) {

                binding.blockLayout4!!.visibility = View.VISIBLE
                binding.blockLayout5!!.visibility = View.VISIBLE

                binding.blockLayout6!!.visibility = View.GONE
                binding.rowLayout15!!.visibility = View.GONE
                binding.rowLayout16!!.visibility = View.GONE
            }

        } else if ("2" == equipmentType) {
            binding.blockLayout6!!.visibility = View.GONE
            binding.blockLayout3!!.visibility = View.GONE
            binding.blockLayout7!!.visibility = View.GONE
            binding.rowLayout14!!.visibility = View.GONE
            binding.rowLayout8!!.visibility = View.GONE
            binding.rowLayout9!!.visibility = View.GONE
            binding.rowLayout10!!.visibility = View.GONE
            binding.rowLayout11!!.visibility = View.GONE
            binding.rowLayout12!!.visibility = View.GONE
            binding.rowLayout13!!.visibility = View.GONE
            binding.rowLayout4!!.visibility = View.GONE
            binding.rowLayout5!!.visibility = View.GONE
        } else {
            binding.blockLayout6!!.visibility = View.GONE
            binding.rowLayout8!!.visibility = View.VISIBLE
            binding.rowLayout9!!.visibility = View.VISIBLE
            binding.rowLayout10!!.visibility = View.VISIBLE
            binding.rowLayout11!!.visibility = View.GONE
            binding.rowLayout12!!.visibility = View.VISIBLE
            binding.rowLayout13!!.visibility = View.VISIBLE
            binding.rowLayout4!!.visibility = View.GONE
            binding.rowLayout5!!.visibility = View.GONE
            if ("3" == equipmentType) {
                binding.rowLayout12!!.visibility = View.GONE
            }
        }
    }

    private fun getDeviceData () {

        val map: HashMap<String, Any?> = HashMap()
        // The request body is just this id, sent as JSON by upJson below.
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId

        // The response is parsed into InverterDeviceDetail. tag(this) links the request to this
        // activity so OkGo can cancel it by tag.
        OkGo.post<InverterDeviceDetail>("https://energy-portal.example:8081/dn/power/inverter/oneInverterByNewApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .upJson(JSONObject(map))
            .execute(object : LoadingCallback<InverterDeviceDetail>(this) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<InverterDeviceDetail>) {

                    val bean = response.body()
                    // The loading indicator is closed before the code check, so it also closes
                    // when code200 does not run the block.
                    dismissLoading()
                    code200(bean.code) {

                        // Only the first row is displayed; an empty list shows nothing
                        val rows: List<InverterDeviceDetailRow>? = bean.rows.takeIf { it.isNotEmpty() }

                        rows?.get(0)?.let { it ->

                            binding.blockLayout2!!.visibility = View.VISIBLE
                            binding.blockLayout1!!.visibility = View.VISIBLE
                            binding.titleText!!.text = "${it.inverterName}"
                            // toInt throws NumberFormatException if equipmentType is not numeric.
                            // It must run before getBatteryTv is called below, which reads
                            // equipmentTypeMy.
                            equipmentTypeMy = it.equipmentType.toInt()

                            // String templates print a null field as "null". For example, a null
                            // acPower shows "null W", while the PV totals fall back to "0 W"
                            // through the elvis operator.
                            binding.valueText27.text = "${it.inPower} W"
                            binding.valueText9.text = it.equipmentModel
                            binding.valueText10.text = it.fwedition
                            // toString is applied to exhibitionTime as received, with no date
                            // formatting.
                            binding.valueText12.text = it.exhibitionTime.toString()
                            binding.valueText8.text = it.runStatus
                            binding.valueText1.text = "${it.acPower} W"
                            binding.valueText2.text = "${it.acVoltage} V"
                            binding.valueText3.text = "${it.acElectric} A"
                            binding.valueText4.text = "${it.acFrequency} Hz"
                            binding.valueText17.text = "${it.pv1TotalPower ?: "0"} W"
                            binding.valueText18.text = "${it.pv1Voltage} V"
                            binding.valueText19.text = "${it.pv1Electric} A"
                            binding.valueText21.text = "${it.pv2TotalPower ?: "0"} W"
                            binding.valueText22.text = "${it.pv2Voltage} V"
                            binding.valueText23.text = "${it.pv2Electric} A"
                            binding.valueText20.text = "${it.pv1TotalPower ?: "0"} W"
                            binding.valueText24.text = "${it.pv1Voltage} V"
                            binding.valueText25.text = "${it.pv1Electric} A"
                            binding.valueText13.text = "${it.loadPower} W"
                            binding.valueText14.text = "${it.outputVoltage} V"
                            binding.valueText15.text = "${it.outputFrequency} Hz"
                            binding.valueText28.text = "${it.batteryPower} W"
                            binding.valueText29.text = "${it.batteryVoltage} V"
                            binding.valueText30.text = "${it.batteryCurrent} A"

                            // Resetting rows 6 and 7 again lets each refresh start from a known
                            // state, whatever changeUI or an earlier response left visible.
                            binding.rowLayout6!!.visibility = View.GONE
                            binding.rowLayout7!!.visibility = View.GONE
                            // This branch repeats changeUI's type "1" rules, but keyed on the
                            // returned equipment type rather than the cached one, and it also
                            // fills the type-specific fields.
                            if ("1" == it.equipmentType) {
                                binding.blockLayout4!!.visibility = View.GONE
                                binding.blockLayout5!!.visibility = View.GONE
                                binding.rowLayout1!!.visibility = View.GONE
                                binding.rowLayout2!!.visibility = View.GONE
                                binding.rowLayout17!!.visibility = View.GONE
                                binding.valueText33.text = it.wifiVersion
                                // The template turns a null batteryType into "null", which matches
                                // no case, so getBatteryTv returns its default label.
                                binding.valueText6.text = getBatteryTv("${it.batteryType}")
                                binding.valueText26.text = "${it.capacityPercentage}%"
                                binding.valueText16.text = getOutput("${it.outputPriority}")
                                binding.valueText7.text = getCharCapacity("${it.chargingPriority}")
                                binding.valueText32.text = "${it.batteryTemperature} ℃"
                                binding.valueText11.text = getHeatingState(it.heatingState)

                                binding.rowLayout8!!.visibility = View.VISIBLE
                                binding.rowLayout9!!.visibility = View.VISIBLE
                                binding.rowLayout13!!.visibility = View.VISIBLE
                                binding.rowLayout4!!.visibility = View.GONE
                                binding.rowLayout5!!.visibility = View.GONE
                                binding.rowLayout10!!.visibility = View.GONE
                                binding.rowLayout11!!.visibility = View.GONE
                                binding.rowLayout12!!.visibility = View.GONE

                                if ( modelReplaceMy == "0024" || modelReplaceMy == "0025" || modelReplaceMy == "0026" ) {
                                    binding.rowLayout6!!.visibility = View.VISIBLE
                                    binding.rowLayout7!!.visibility = View.VISIBLE

                                    if (modelReplaceMy.equals("0026")) {
                                        binding.rowLayout1!!.visibility = View.VISIBLE
                                    }

                                } else if ( modelReplaceMy == "0014" ) {
                                    binding.blockLayout4!!.visibility = View.VISIBLE
                                    binding.blockLayout5!!.visibility = View.VISIBLE

                                    binding.blockLayout6!!.visibility = View.GONE
                                    binding.rowLayout15!!.visibility = View.GONE
                                    binding.rowLayout16!!.visibility = View.GONE
                                }

                            } else if ("2" == it.equipmentType) {
                                binding.blockLayout6!!.visibility = View.GONE
                                binding.blockLayout3!!.visibility = View.GONE
                                binding.blockLayout7!!.visibility = View.GONE
                                binding.rowLayout14!!.visibility = View.GONE
                                binding.rowLayout8!!.visibility = View.GONE
                                binding.rowLayout9!!.visibility = View.GONE
                                binding.rowLayout10!!.visibility = View.GONE
                                binding.rowLayout11!!.visibility = View.GONE
                                binding.rowLayout12!!.visibility = View.GONE
                                binding.rowLayout13!!.visibility = View.GONE
                                binding.rowLayout4!!.visibility = View.GONE
                                binding.rowLayout5!!.visibility = View.GONE
                            } else {
                                // Model "0007" hides block 1, even though it was made visible just
                                // above, and shows rows 6 and 7 with battery temperature and
                                // heating state. The block must be hidden after that earlier
                                // assignment for it to stay hidden.
                                if (modelReplaceMy.equals("0007")) {
                                    binding.blockLayout1!!.visibility = View.GONE
                                    binding.rowLayout6!!.visibility = View.VISIBLE
                                    binding.valueText32.text = "${it.batteryTemperature} ℃"
                                    binding.valueText11.text = getHeatingState(it.heatingState)

                                    binding.rowLayout7!!.visibility = View.VISIBLE

                                }
                                binding.blockLayout6!!.visibility = View.GONE
                                binding.valueText33.text = it.wifiVersion
                                binding.valueText6.text = getBatteryTv("${it.batteryType}")
                                // The unit is appended with no space, so a capacity of 100 shows
                                // as "100AH".
                                binding.valueText5.text = "${it.batteryCapacity}AH"
                                binding.valueText31.text = getSystemType("${it.gridParallelEnable}")
                                binding.valueText26.text = "${it.capacityPercentage}%"
                                binding.rowLayout8!!.visibility = View.VISIBLE
                                binding.rowLayout9!!.visibility = View.VISIBLE
                                binding.rowLayout10!!.visibility = View.VISIBLE
                                binding.rowLayout11!!.visibility = View.GONE
                                binding.rowLayout12!!.visibility = View.VISIBLE
                                binding.rowLayout13!!.visibility = View.VISIBLE
                                binding.rowLayout4!!.visibility = View.GONE
                                binding.rowLayout5!!.visibility = View.GONE

                                // Type "3" shares the general layout but drops row 12 again after
                                // it was made visible a few lines earlier.
                                if ("3" == it.equipmentType) {
                                    binding.rowLayout12!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }

    // Battery type labels depend on the equipment type
    fun getBatteryTv(batteryType: String): CharSequence {

        // This label is returned whenever no case matches, for example for equipment type 2 or an
        // unknown battery code.
        var str = getString(R.string.tips_device_ldc)

        // The same code maps differently by type. With equipmentTypeMy 1, "1" gives
        // tips_device_zsdc and "2" gives tips_device_ldc. With 0 or 3, "1" gives tips_device_ldc
        // and "2" falls back to the default.
        if (1 == equipmentTypeMy) {

            if (batteryType.equals("0")) {
                str = getString(R.string.tips_device_qsxdc)
            } else if (batteryType.equals("2")) {
                str = getString(R.string.tips_device_ldc)
            } else if (batteryType.equals("1")) {
                str = getString(R.string.tips_device_zsdc)
            } else if (batteryType.equals("3")) {
                str = getString(R.string.tips_device_zdy)
            }
        } else if (0 == equipmentTypeMy || 3 == equipmentTypeMy) {
            if (batteryType.equals("0")) {
                str = getString(R.string.tips_device_qsxdc)
            } else if (batteryType.equals("1")) {
                str = getString(R.string.tips_device_ldc)
            }
        }
        return str
    }

    private fun getWorkMode(workMode: String): CharSequence {

        var str = ""
        if (workMode == "0") {
            str = getString(R.string.tips_device_mdms)
        } else if (workMode == "1") {
            str = getString(R.string.tips_device_zfzy)
        }
        return str
    }

    /**
     * Maps gridParallelEnable: "0" to tips_device_djms, "1" to tips_device_blms and "2" to
     * tips_device_zsxms. Any other value, including the "null" text from a missing field, gives an
     * empty string.
     */
    fun getSystemType(gridParallelEnable: String): CharSequence {
        var str = ""
        if (gridParallelEnable.equals("0")) {
            str = getString(R.string.tips_device_djms)
        } else if (gridParallelEnable.equals("2")) {
            str = getString(R.string.tips_device_zsxms)
        } else if (gridParallelEnable.equals("1")) {
            str = getString(R.string.tips_device_blms)
        }
        return str
    }

    /**
     * The parameter is non-null, so only an empty string is caught by isNullOrEmpty. A missing
     * field arrives as "null", falls through every case and also yields "".
     */
    fun getOutput(outputPriority: String): CharSequence {

        if (outputPriority.isNullOrEmpty()) return ""

        var str: String = ""
        if (outputPriority.equals("0")) {
            str = getString(R.string.tips_device_sdscyx)
        } else if (outputPriority.equals("2")) {
            str = getString(R.string.tips_device_gfdcsd)
        } else if (outputPriority.equals("1")) {
            str = getString(R.string.tips_device_gfscyx)
        }
        return str
    }

    /**
     * Called with chargingPriority despite the parameter name. "0", "1", "2" and "3" each map to
     * their own resource, and anything else yields "".
     */
    fun getCharCapacity(chargingCapacity: String): CharSequence {

        if (chargingCapacity.isNullOrEmpty()) return ""

        var str = ""
        if (chargingCapacity.equals("0")) {
            str = getString(R.string.tips_device_sdcdyx)
        } else if (chargingCapacity.equals("2")) {
            str = getString(R.string.tips_device_sdhgfyqcd)
        } else if (chargingCapacity.equals("1")) {
            str = getString(R.string.tips_device_gfcdyx)
        } else if (chargingCapacity.equals("3")) {
            str = getString(R.string.tips_device_zyxgfcd)
        }
        return str
    }

    /**
     * Only "0" and "1" have labels, mapping to tips_device_dcjrm_wjr and tips_device_dcjrm_zzjr.
     * Empty or unrecognised values produce an empty string.
     */
    fun getHeatingState(chargingCapacity: String): CharSequence {
        if (chargingCapacity.isNullOrEmpty()) return ""

        var str = ""
        if (chargingCapacity.equals("0")) {
            str = getString(R.string.tips_device_dcjrm_wjr)
        } else if (chargingCapacity.equals("1")) {
            str = getString(R.string.tips_device_dcjrm_zzjr)
        }
        return str
    }

    companion object {
        /** The back image. */
        @JvmStatic
        fun handleClick(activity: DetailedInformationActivity, view: View) {
            // finish ends this screen and returns to the previous activity in the task's back
            // stack.
            activity.finish()
        }
    }
}
