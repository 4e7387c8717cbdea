package com.calverex.view.device.fragment

import android.view.View

import com.calverex.R
import com.calverex.view.root.fragment.other.InverterDeviceDetail

import util.StringUtils

/**
 * Used as a plain function value. Each invoke copies the first row of the detail into the
 * fragment's views and leaves the other rows unused.
 */
internal class DeviceDetailUpdate(
    private val detail: InverterDeviceDetail,
    private val fragment: DDetailsFragment
) : () -> Unit {
    override fun invoke() {
        updateViews()
    }

    private fun updateViews() {
        // Only the first row is shown. With null or empty rows nothing runs, so every view keeps
        // what the previous update wrote.
        detail.rows?.takeIf { it.isNotEmpty() }?.get(0)?.let { row ->
            fragment.equipmentTypeMy = row.equipmentType.toInt()
            fragment.binding.tvUpdateTime.text = fragment.getString(R.string.last_update_time)+row.exhibitionTime
            // v is a scratch value reused for each reading in turn, so it never carries a value
            // from one section to the next.
            var v: Int

            when (row.equipmentType) {
                "0" -> {
                    // For model "0007" the views are reused. PV2 feeds the battery flow and text,
                    // battery power and capacity feed the grid flow and text, and this model's
                    // level icon goes to ivGridBatteryLevel further down.
                    if(fragment.modelReplaceMy == "0007"){
                        // 供暖状态
                        if("1" == row.heatingState){
                            fragment.binding.ivHeating.visibility = View.VISIBLE
                        }else{
                            fragment.binding.ivHeating.visibility = View.INVISIBLE
                        }
                        // 第1路光伏功率(PV1 Total Power)
                        v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv1.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv1.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv1Power.text = buildString {
                            // Appending a Double always prints a decimal part, so "1200" shows as
                            // "1200.0W" and a null value shows as "0.0W".
                            append(row.pv1TotalPower?.toDouble() ?: 0.0)
                            append('W')
                        }
                        // 第2路光伏功率(PV2 Total Power)
                        v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowBattery.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowBattery.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvBatteryPower.text = buildString {
                            append(row.pv2TotalPower?.toDouble() ?: 0.0)
                            append('W')
                        }
                        // 蓄电池电压
                        v = row.batteryVoltage?.toDouble()?.toInt()?:0
                        // The battery flow needs more than 20 after truncation, so "20.9" becomes
                        // 20 and stays hidden. Battery power is only examined once this voltage
                        // test passes.
                        if (v > 20) {
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            // The elvis binds tighter than the comparison, so this reads
                            // (batteryPower or 0) > 0. Positive power and zero give direction 0,
                            // and only a negative value gives 1. The value is truncated toward
                            // zero first, so "-0.4" counts as zero and gets direction 0, while
                            // "-150.5" becomes -150 and gets direction 1.
                            if(row.batteryPower?.toDouble()?.toInt() ?: 0 > 0){
                                fragment.binding.flowGrid.setFlowDirection(0)
                            }else{
                                if(row.batteryPower?.toDouble()?.toInt() ?: 0 != 0){
                                    fragment.binding.flowGrid.setFlowDirection(1)
                                }else{
                                    fragment.binding.flowGrid.setFlowDirection(0)
                                }
                            }
                        } else {
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvGridPower.text = buildString {
                            // batteryPower and capacityPercentage are appended unconverted. "350"
                            // with 80 gives "350W/80%", and a null power prints as the text
                            // "null".
                            append(row.batteryPower)
                            append("W/")
                            append(row.capacityPercentage)
                            append('%')
                        }
                        // 负载功率
                        v = row.loadPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowLoad.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowLoad.visibility = View.INVISIBLE
                        }
                        // tvLoadPower is nullable in the binding, so `!!` throws if the inflated
                        // layout has no such view.
                        fragment.binding.tvLoadPower!!.text = buildString {
                            append(row.loadPower?.toDouble() ?: 0.0)
                            append('W')
                        }
                    }else {
                        // workingMode 0 hides the grid flow whatever acPower is. Otherwise
                        // positive power points direction 1 and negative power points 0, which is
                        // the reverse of the battery rule.
                        if (row.workingMode!=0) {
                            v = row.acPower?.toDouble()?.toInt() ?: 0
                            if (v > 0) {
                                fragment.binding.flowGrid.visibility = View.VISIBLE
                                fragment.binding.flowGrid.setFlowDirection(1)
                            } else {
                                v =  row.acPower?.toDouble()?.toInt() ?: 0
                                if(v != 0){
                                    fragment.binding.flowGrid.visibility = View.VISIBLE
                                    fragment.binding.flowGrid.setFlowDirection(0)
                                }else{
                                    fragment.binding.flowGrid.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvGridPower.text = buildString {
                            append(row.acPower?.toInt() ?: 0)
                            append('W')
                        }

                        // 第1路光伏功率(PV1 Total Power)
                        v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv1.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv1.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv1Power.text = buildString {
                            append(row.pv1TotalPower?.toDouble() ?: 0.0)
                            append('W')
                        }
                        // 第2路光伏功率(PV2 Total Power)
                        v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv2.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv2.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv2Power.text = buildString {
                            append(row.pv2TotalPower?.toDouble() ?: 0.0)
                            append('W')
                        }

                        // 蓄电池电压
                        v = row.batteryVoltage?.toDouble()?.toInt()?:0
                        if (v > 20) {
                            fragment.binding.flowBattery.visibility = View.VISIBLE
                            if(row.batteryPower?.toDouble()?.toInt() ?: 0 > 0){
                                fragment.binding.flowBattery.setFlowDirection(0)
                            }else{
                                if(row.batteryPower?.toDouble()?.toInt() ?: 0 != 0){
                                    fragment.binding.flowBattery.setFlowDirection(1)
                                }else{
                                    fragment.binding.flowBattery.setFlowDirection(0)
                                }
                            }
                        } else {
                            fragment.binding.flowBattery.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvBatteryPower.text = buildString {
                            append(row.batteryPower)
                            append("W/")
                            append(row.capacityPercentage)
                            append('%')
                        }
                        // 负载功率
                        v = row.loadPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowLoad.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowLoad.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvLoadPower!!.text = buildString {
                            append(row.loadPower?.toDouble() ?: 0.0)
                            append('W')
                        }
                    }
                }
                "1" -> {
                    // Only these three models set the heating icon for type "1". Other type "1"
                    // models leave ivHeating untouched.
                    if(fragment.modelReplaceMy == "0024"||fragment.modelReplaceMy == "0025"||fragment.modelReplaceMy == "0026"){
                        // 供暖状态
                        if("1" == row.heatingState){
                            fragment.binding.ivHeating.visibility = View.VISIBLE
                        }else{
                            fragment.binding.ivHeating.visibility = View.INVISIBLE
                        }
                    }
                    // 第1路光伏功率
                    if(fragment.modelReplaceMy == "0014"){
                        val pv1TotalPower = row.pv1TotalPower
                        val defaultValue = 0
                        v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv1.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv1.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv1Power.text = buildString {
                            // defaultValue is an Int, so a null reading shows "0W" while a present
                            // reading shows a decimal, for example "450.0W".
                            append(pv1TotalPower?.toDouble() ?: defaultValue)
                            append('W')
                        }
                       
                        // 第2路光伏功率
                        val pv2TotalPower = row.pv2TotalPower
                        v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv2.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv2.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv2Power.text = buildString {
                            append(pv2TotalPower?.toDouble() ?: defaultValue)
                            append('W')
                        }
                    }else{
                        // 第1路光伏功率
                        val pv1TotalPower = row.pv1TotalPower
                        val defaultValue = 0
                        v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowPv1.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv1.visibility = View.INVISIBLE
                        }
                        fragment.binding.tvPv1Power.text = buildString {
                            append(pv1TotalPower?.toDouble() ?: defaultValue)
                            append('W')
                        }
                    }

                    // 总有功功率
                    if(fragment.modelReplaceMy == "0026"){
                        v = row.acPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            fragment.binding.flowGrid.setFlowDirection(0)
                            fragment.binding.tvGridPower.text = ""+(row.acPower?.toInt() ?: 0)+'W'
                        } else {
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                            fragment.binding.tvGridPower.text = ""+(row.acPower?.toInt() ?: 0)+'W'
                        }
                    }else {
                        // 交流电压
                        v = row.acVoltage?.toDouble()?.toInt() ?: 0
                        if(v > 0){
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            fragment.binding.flowGrid.setFlowDirection(0)
                        }else{
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                        }
                    }


                    v = row.batteryVoltage?.toDouble()?.toInt()?:0
                    // Type "1" shows the battery flow for any positive voltage, not above 20. Zero
                    // power falls into direction 0 through the `>=`.
                    if (v > 0) {
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                        if(row.batteryPower?.toDouble()?.toInt() ?: 0 >= 0){
                            fragment.binding.flowBattery.setFlowDirection(0)
                        }else{
                            fragment.binding.flowBattery.setFlowDirection(1)
                        }
                    } else {
                        fragment.binding.flowBattery.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvBatteryPower.text = buildString {
                        append(row.batteryPower)
                        append("W/")
                        append(row.capacityPercentage)
                        append('%')
                    }


                    v = row.loadPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowLoad.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowLoad.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvLoadPower!!.text = buildString {
                        append(row.loadPower?.toDouble() ?: 0.0)
                        append('W')
                    }
                }
                "2" -> {
                    // 第1路光伏功率
                    v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowPv1.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowPv1.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvPv1Power.text = buildString {
                        append(row.pv1TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }
                    // 第2路光伏功率
                    v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        // Type "2" shows PV2 on the battery flow and text. The direction is set
                        // before the flow is made visible.
                        fragment.binding.flowBattery.setFlowDirection(0)
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowBattery.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvBatteryPower.text = buildString {
                        append(row.pv2TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }

                    // 交流电压(ACV)
                    v = row.acVoltage?.toDouble()?.toInt() ?: 0
                    // The AC flow depends on voltage, but the text next to it shows acPower.
                    if (v > 0) {
                        fragment.binding.flowAc.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowAc.visibility = View.INVISIBLE
                    }

                    fragment.binding.tvAcPower.text = buildString {
                        append( row.acPower?.toInt() ?: 0)
                        append('W')
                    }

                }
                "3" -> {
                    // 总有功功率
                    if (row.workingMode==0) {
                        fragment.binding.flowGrid.visibility = View.INVISIBLE
                    } else {
                        fragment.binding.flowGrid.visibility = View.VISIBLE
                        // In type "3" a non-zero working mode always shows the grid flow, even at
                        // zero power. Positive power points direction 1, and zero or negative
                        // power points 0.
                        if(row.acPower?.toDouble()?.toInt() ?:0 >0){
                            fragment.binding.flowGrid.setFlowDirection(1)
                        }else{
                            fragment.binding.flowGrid.setFlowDirection(0)
                        }
                    }
                    fragment.binding.tvGridPower.text = buildString {
                        append(row.acPower?.toInt() ?: 0)
                        append('W')
                    }


                    // 第1路光伏功率(PV1 Total Power)
                    v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowPv1.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowPv1.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvPv1Power.text = buildString {
                        append(row.pv1TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }
                    // 第2路光伏功率(PV2 Total Power)
                    v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowPv2.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowPv2.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvPv2Power.text = buildString {
                        append(row.pv2TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }

                    // 蓄电池电压
                    v = row.batteryVoltage?.toDouble()?.toInt()?:0
                    if (v > 20) {
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                        if(row.batteryPower?.toDouble()?.toInt() ?: 0 > 0){
                            fragment.binding.flowBattery.setFlowDirection(0)
                        }else{
                            if(row.batteryPower?.toDouble()?.toInt() ?: 0 != 0){
                                fragment.binding.flowBattery.setFlowDirection(1)
                            }else{
                                fragment.binding.flowBattery.setFlowDirection(0)
                            }
                        }
                    } else {
                        fragment.binding.flowBattery.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvBatteryPower.text = buildString {
                        append(row.batteryPower)
                        append("W/")
                        append(row.capacityPercentage)
                        append('%')
                    }

                    // 负载功率
                    v = row.loadPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowLoad.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowLoad.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvLoadPower!!.text = buildString {
                        append(row.loadPower?.toDouble() ?: 0.0)
                        append('W')
                    }

                    if(!StringUtils.isEmpty(row.chargePower) && row.chargePower.toDouble() > 0.0){
                        fragment.binding.flowCharge.visibility = View.VISIBLE
                    }else{
                        fragment.binding.flowCharge.visibility = View.INVISIBLE
                    }
                    if(!StringUtils.isEmpty(row.chargePower)){
                        fragment.binding.tvChargePower.text = buildString {
                            // The reading is scaled by 1000 before the " W" suffix, so "1.25"
                            // shows "1250 W" and "0.0004" truncates to "0 W". An empty chargePower
                            // leaves the previous text in place.
                            append((row.chargePower.toDoubleOrNull()?.times(1000))?.toInt())
                            append(" W")
                        }
                    }

                }
                "4" -> {
                }
                else -> {
                    // 总有功功率
                    if (row.workingMode==0) {
                        // Unlisted equipment types follow the type "3" rules for grid, PV, battery
                        // and load, without the charge view.
                        fragment.binding.flowGrid.visibility = View.INVISIBLE
                    } else {
                        fragment.binding.flowGrid.visibility = View.VISIBLE
                        if(row.acPower?.toDouble()?.toInt() ?:0 >0){
                            fragment.binding.flowGrid.setFlowDirection(1)
                        }else{
                            fragment.binding.flowGrid.setFlowDirection(0)
                        }
                    }
                    fragment.binding.tvGridPower.text = buildString {
                        append(row.acPower?.toInt() ?: 0)
                        append('W')
                    }

                    // 第1路光伏功率(PV1 Total Power)
                    v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowPv1.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowPv1.visibility = View.INVISIBLE
                    }

                    fragment.binding.tvPv1Power.text = buildString {
                        append(row.pv1TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }
                    // 第2路光伏功率(PV2 Total Power)
                    v = row.pv2TotalPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowPv2.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowPv2.visibility = View.INVISIBLE
                    }

                    fragment.binding.tvPv2Power.text = buildString {
                        append(row.pv2TotalPower?.toDouble() ?: 0.0)
                        append('W')
                    }

                    // 蓄电池电压
                    v = row.batteryVoltage?.toDouble()?.toInt()?:0
                    if (v > 20) {
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                        if(row.batteryPower?.toDouble()?.toInt() ?: 0 > 0){
                            fragment.binding.flowBattery.setFlowDirection(0)
                        }else{
                            if(row.batteryPower?.toDouble()?.toInt() ?: 0 != 0){
                                fragment.binding.flowBattery.setFlowDirection(1)
                            }else{
                                fragment.binding.flowBattery.setFlowDirection(0)
                            }
                        }
                    } else {
                        fragment.binding.flowBattery.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvBatteryPower.text = buildString {
                        append(row.batteryPower)
                        append("W/")
                        append(row.capacityPercentage)
                        append('%')
                    }

                    // 负载功率
                    v = row.loadPower?.toDouble()?.toInt() ?: 0
                    if (v > 0) {
                        fragment.binding.flowLoad.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowLoad.visibility = View.INVISIBLE
                    }
                    fragment.binding.tvLoadPower!!.text = buildString {
                        append(row.loadPower?.toDouble() ?: 0.0)
                        append('W')
                    }
                }
            }

            // Only "0" and "1" get the punch icon. Any other value, including null, gets the
            // no-punch icon.
            if ("0" == row.upgradeStatus || "1" == row.upgradeStatus) {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.icon_punch)
            } else {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.icon_no_punch)
            }
            // Type 2 has no battery level icon, so both level views are left untouched for it.
            if(fragment.equipmentTypeMy != 2){
                if(fragment.modelReplaceMy == "0007"){
                    when {
                        // Each icon covers a 10-point band around its number. 95 and above shows
                        // 100, 85–94 shows 90, down to 5–14 showing 10. Anything under 5,
                        // including negative values, shows 0. The conditions must stay in
                        // descending order because the first match wins.
                        row.capacityPercentage >= 95 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_100)
                        }
                        row.capacityPercentage >= 85 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_90)
                        }
                        row.capacityPercentage >= 75 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_80)
                        }
                        row.capacityPercentage >= 65 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_70)
                        }
                        row.capacityPercentage >= 55 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_60)
                        }
                        row.capacityPercentage >= 45 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_50)
                        }
                        row.capacityPercentage >= 35 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_40)
                        }
                        row.capacityPercentage >= 25 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_30)
                        }
                        row.capacityPercentage >= 15 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_20)
                        }
                        row.capacityPercentage >= 5 -> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_10)
                        }
                        else-> {
                            fragment.binding.ivGridBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_0)
                        }
                    }
                }else {
                    // This ladder matches the one above but targets ivBatteryLevel for every model
                    // except "0007".
                    when {
                        row.capacityPercentage >= 95 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_100)
                        }
                        row.capacityPercentage >= 85 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_90)
                        }
                        row.capacityPercentage >= 75 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_80)
                        }
                        row.capacityPercentage >= 65 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_70)
                        }
                        row.capacityPercentage >= 55 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_60)
                        }
                        row.capacityPercentage >= 45 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_50)
                        }
                        row.capacityPercentage >= 35 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_40)
                        }
                        row.capacityPercentage >= 25 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_30)
                        }
                        row.capacityPercentage >= 15 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_20)
                        }
                        row.capacityPercentage >= 5 -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_10)
                        }
                        else -> {
                            fragment.binding.ivBatteryLevel!!.setImageResource(R.drawable.icon_capacity_rate_0)
                        }
                    }
                }
            }

           // The status is passed as text, while the check below compares it as a number.
           DDetailsFragment.setOnlineStatusD(row.onlineStatus.toString())

            // This check runs after every branch so that an offline device (status 2) hides the
            // five flow views whatever the branch chose. Moving it earlier would let the branch
            // turn them back on. The texts keep their values, and flowAc and flowCharge are not in
            // this list.
            if(row.onlineStatus==2){
                fragment.binding.flowPv1.visibility = View.INVISIBLE
                fragment.binding.flowPv2.visibility = View.INVISIBLE
                fragment.binding.flowGrid.visibility = View.INVISIBLE
                fragment.binding.flowBattery.visibility = View.INVISIBLE
                fragment.binding.flowLoad.visibility = View.INVISIBLE
            }
        }
    }
}
