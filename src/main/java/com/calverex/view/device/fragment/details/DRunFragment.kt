/*
 * Shows the live energy flow of the inverter held in PlantManage.inverterBeanRow. On each resume
 * it either shows the offline state and a dialog, when the collector's networkStatus is 0, or
 * requests the inverter detail; pull-to-refresh repeats the request. The first row of the reply
 * fills the update time, the battery percentage and the seven flows through showFlow, which turns
 * a power string into watts and sets each arrow's visibility and direction. The companion holds
 * @JvmStatic handlers for the dialog button and the two icons.
 */
package com.calverex.view.device.fragment.details

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentDRunBinding
import com.calverex.ext.code200
import com.calverex.global.custom.view.DirectionView
import com.calverex.view.AbstractFragment
import com.calverex.view.device.ChargeRecordActivity
import com.calverex.view.device.DetailedInformationActivity
import com.calverex.view.device.DetailedInformationTPActivity
import com.calverex.view.device.fragment.DialogListClickRouter
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import app.http.LoadingCallback
import org.json.JSONObject

/**
 * The run tab of DRootFragment: the energy flow of PlantManage.inverterBeanRow. Each of the seven
 * flows (PV1, PV2, grid, battery, load, input, charger) is a DirectionView with its power
 * text; a flow shows while its power is not zero, and grid and battery run backwards when their
 * power is negative. The two icons open the charge records and the detailed information.
 */
class DRunFragment : AbstractFragment() {

    /**
     * The binding is set in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDRunBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDRunBinding.inflate(inflater, container, false)
        binding.swipeLayout.setOnRefreshListener {
            getDeviceData()
            // The spinner stops as soon as the request is sent, not when its reply arrives.
            binding.swipeLayout.isRefreshing = false
        }
        binding.iconOne.setOnClickListener(ViewClickRouter.runClick)
        binding.iconTwo.setOnClickListener(ui.listeners.ViewClickRouter(this, 5))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // networkStatus 0 means the collector is offline: the page says so and offers no data.
        if (PlantManage.inverterBeanRow.networkStatus == 0) {
            binding.stateLayout.showOffline(false, PlantManage.inverterBeanRow.collectorName)
            showOfflineDialog()
        } else {
            binding.stateLayout.showContent()
            // This runs on every resume, so returning to the tab reloads the data.
            getDeviceData()
        }
    }

    private fun getDeviceData() {
        // The request body is a JSON object with the single key inverterId.
        val params = JSONObject(mapOf("inverterId" to PlantManage.inverterBeanRow.inverterId))
        OkGo.post<InverterDeviceDetail>("https://solar-backend.example:8081/dn/power/inverter/oneInverterByNewApp")
            .tag(this)
            .upJson(params)
            .execute(object : LoadingCallback<InverterDeviceDetail>(activity) {
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    val detail = response.body()
                    code200(detail.code) {
                        // A null or empty rows list leaves the values already on screen.
                        if (!detail.rows.isNullOrEmpty()) {
                            showFlows(detail)
                        }
                    }
                }
            })
    }

    private fun showFlows(detail: InverterDeviceDetail) {
        // Only the first row is used; any further rows are ignored.
        val row = detail.rows[0]
        binding.textOne.text = getString(R.string.last_update_time) + row.exhibitionTime
        showFlow(binding.dirOne, binding.textTwo, row.pv1TotalPower)
        showFlow(binding.dirTwo, binding.textThree, row.pv2TotalPower)
        showFlow(binding.dirThree, binding.textFour, row.acPower)
        showFlow(binding.dirFour, binding.textFive, row.batteryPower)
        showFlow(binding.dirFive, binding.textSix, row.loadPower)
        showFlow(binding.dirSix, binding.textSeven, row.inPower)
        showFlow(binding.dirSeven, binding.textEight, row.chargePower)
        // For example, a capacityPercentage of 85 shows as "85%".
        binding.labelEight.text = row.capacityPercentage.toString() + "%"
        // An offline device (onlineStatus 2) shows its last readings without any flow.
        if (row.onlineStatus == 2) {
            for (flow in listOf(binding.dirOne, binding.dirTwo, binding.dirThree, binding.dirFour,
                    binding.dirFive, binding.dirSix, binding.dirSeven)) {
                // This runs after the showFlow calls and overrides the visibility they set, while
                // the power texts keep their readings.
                flow.visibility = View.INVISIBLE
            }
        }
    }

    private fun showFlow(flow: DirectionView, powerText: TextView, power: String?) {
        // A null, empty or non-numeric power counts as 0.0 and hides the flow. For example,
        // "-350.5" shows "-350.5 W" with direction 1, and "12" shows "12.0 W" with direction 0,
        // because a Double is printed with its decimal part.
        val watts = power?.toDoubleOrNull() ?: 0.0
        powerText.text = "$watts W"
        if (watts == 0.0) {
            flow.visibility = View.INVISIBLE
        } else {
            flow.visibility = View.VISIBLE
            // Positive power gives direction 0 and negative power gives direction 1; zero never
            // reaches this branch.
            flow.setFlowDirection(if (watts > 0) 0 else 1)
        }
    }

    private fun showOfflineDialog() {
        val alertDialog = AlertDialog.Builder(activity).create()
        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        // A ColorDrawable of 0 is fully transparent, so only the custom layout's own background
        // shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.setView(view)
        alertDialog.show()
        view.findViewById<TextView>(R.id.tv_title).text = ""
        view.findViewById<TextView>(R.id.tv_tips).text = getString(R.string.WARNING23)
        // The password field and save button are hidden, leaving the tips text and the cancel
        // button. The cancel button's clicks go to DialogListClickRouter with this dialog and
        // selector 1.
        view.findViewById<EditText>(R.id.edit_password).visibility = View.GONE
        view.findViewById<Button>(R.id.btn_save).visibility = View.GONE
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener(DialogListClickRouter(alertDialog, 1))
    }

    companion object {
        /** The offline dialog's button. */
        @JvmStatic
        fun dismissDialog(alertDialog: AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        /** The charge-record icon (ViewClickRouter.runClick). */
        @JvmStatic
        fun openChargeRecord(view: View) {
            ActivityUtils.startActivity(ChargeRecordActivity::class.java)
        }

        /** The details icon: the three-phase screen for type 4, else the detailed information. */
        @JvmStatic
        fun openDetailedInformation(fragment: DRunFragment, view: View) {
            val equipmentType = PlantManage.inverterBeanRow.equipmentType
            // The type is compared as the text "4"; any other value, null included, opens
            // DetailedInformationActivity.
            ActivityUtils.startActivity(if (equipmentType == "4") DetailedInformationTPActivity::class.java else DetailedInformationActivity::class.java)
        }
    }
}
