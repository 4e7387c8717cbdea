/*
 * Copies the first row of a discharge-parameter response into the widgets of DischargeSetActivity,
 * or shows a long toast when there is no first row. One invoke fills everything in a single pass:
 * the charge switch, two charge periods (start, end, SOC), the discharge switch and six discharge
 * periods (start, end, SOC, power). The send actions in this package read from these same view
 * ids, so a filled screen can be sent back field by field. Because it writes to views, it has to
 * run on the UI thread.
 */
package com.calverex.view.setting

import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.calverex.ext.ReSpinner
import com.calverex.view.root.fragment.bean.DisChargeBean

/**
 * 设备参数填充操作
 * 用于将设备返回的参数数据显示到对应的UI组件上
 * 
 * @property bean 放电参数Bean对象
 * @param activity 所属Activity
 */
class DeviceParamsFiller(private val bean: DisChargeBean, private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        // getOrNull covers both an empty rows list and a null first entry, so either case ends in
        // the toast, throws no index error and leaves every widget as it was.
        if (bean.rows.getOrNull(0) == null) {
            ToastUtils.showLong(activity.resources.getString(com.calverex.R.string.did_not_find_the_discharge_params))
        } else {
            // Only the first row is used and any further rows are ignored; the check above
            // guarantees index 0 exists here.
            val disChargeBeanRow = bean.rows[0]
            // The enable flag becomes a spinner position, the value ChargeSwitchSendAction later
            // sends back with code 96; for example a flag of 1 selects the second item.
            activity.findViewById<ReSpinner>(com.calverex.R.id.charge_switch).setSelection(disChargeBeanRow.chargingPeriodEnable.toInt())
            // Times are shown as received; the period sync actions later pass this text through
            // removecolon before sending it.
            activity.findViewById<TextView>(com.calverex.R.id.charge_start1_tv).text = disChargeBeanRow.chargingStartTime
            activity.findViewById<TextView>(com.calverex.R.id.charge_end1_tv).text = disChargeBeanRow.chargingEndTime
            // SOC and power values are converted with toString and put into EditTexts, whose text
            // the matching send actions read back unchanged.
            activity.findViewById<EditText>(com.calverex.R.id.charge_soc1_et).setText(disChargeBeanRow.chargeSocOne.toString() ?: "80")
            activity.findViewById<TextView>(com.calverex.R.id.charge_start2_tv).text = disChargeBeanRow.chargingStartTimeTwo
            activity.findViewById<TextView>(com.calverex.R.id.charge_end2_tv).text = disChargeBeanRow.chargingEndTimeTwo
            activity.findViewById<EditText>(com.calverex.R.id.charge_soc2_et).setText(disChargeBeanRow.chargeSocTwo.toString() ?: "80")

            // The discharge switch uses the same flag-to-position mapping as the charge switch.
            activity.findViewById<ReSpinner>(com.calverex.R.id.discharge_switch).setSelection(disChargeBeanRow.dischargePeriodEnable.toInt())
            activity.findViewById<TextView>(com.calverex.R.id.discharge_start1_tv).text = disChargeBeanRow.dischargeStartTimeOne
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end1_tv).text = disChargeBeanRow.dischargeEndTimeOne
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc1_et).setText(disChargeBeanRow.disChargeSocOne.toString() ?: "20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power1_et).setText(disChargeBeanRow.disChargePowerOne.toString() ?: "5000")

            activity.findViewById<TextView>(com.calverex.R.id.discharge_start2_tv).text = disChargeBeanRow.dischargeStartTimeTwo
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end2_tv).text = disChargeBeanRow.dischargeEndTimeTwo
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc2_et).setText(disChargeBeanRow.disChargeSocTwo.toString() ?: "20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power2_et).setText(disChargeBeanRow.disChargePowerTwo.toString() ?: "5000")

            activity.findViewById<TextView>(com.calverex.R.id.discharge_start3_tv).text = disChargeBeanRow.dischargeStartTimeThree
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end3_tv).text = disChargeBeanRow.dischargeEndTimeThree
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc3_et).setText(disChargeBeanRow.disChargeSocThree.toString() ?: "20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power3_et).setText(disChargeBeanRow.disChargePowerThree.toString() ?: "5000")

            activity.findViewById<TextView>(com.calverex.R.id.discharge_start4_tv).text = disChargeBeanRow.dischargeStartTimeFour
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end4_tv).text = disChargeBeanRow.dischargeEndTimeFour
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc4_et).setText(disChargeBeanRow.disChargeSocFour.toString() ?: "20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power4_et).setText(disChargeBeanRow.disChargePowerFour.toString() ?: "5000")

            activity.findViewById<TextView>(com.calverex.R.id.discharge_start5_tv).text = disChargeBeanRow.dischargeStartTimeFive
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end5_tv).text = disChargeBeanRow.dischargeEndTimeFive
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc5_et).setText(disChargeBeanRow.disChargeSocFive.toString() ?: "20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power5_et).setText(disChargeBeanRow.disChargePowerFive.toString() ?: "5000")

            activity.findViewById<TextView>(com.calverex.R.id.discharge_start6_tv).text = disChargeBeanRow.dischargeStartTimeSix
            activity.findViewById<TextView>(com.calverex.R.id.discharge_end6_tv).text = disChargeBeanRow.dischargeEndTimeSix
            // The safe call here means a null disChargeSocSix reaches the elvis branch, so the
            // field shows 20.
            activity.findViewById<EditText>(com.calverex.R.id.discharge_soc6_et).setText(disChargeBeanRow.disChargeSocSix?.toString()?:"20")
            activity.findViewById<EditText>(com.calverex.R.id.discharge_power6_et).setText(disChargeBeanRow.disChargePowerSix.toString()?:"5000")
        }
    }

}
