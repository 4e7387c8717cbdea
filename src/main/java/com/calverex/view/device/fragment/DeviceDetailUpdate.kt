/*
 * Pushes the first row of an inverter detail reading into one of two device-detail screens, and
 * the fragment the instance was built with decides which one. Calling an instance runs invoke,
 * which sends the work to updateViews for a DDetailsFragment or to updateCopyViews for a
 * DDetailsFragmentCopy. Both paths branch on the row's equipmentType string and on the fragment's
 * modelReplaceMy to choose which power texts and which animated flows or flow images to show. Both
 * then pick a battery-level image, copy onlineStatus into a static onlineStatusD field, and blank
 * every flow when onlineStatus is 2. Every step writes Android views, so calls belong on the
 * thread that owns those views.
 */
package com.calverex.view.device.fragment

import android.view.View

import com.calverex.R
import com.calverex.view.root.fragment.other.InverterDeviceDetail

import util.StringUtils

/**
 * Holds one detail reading and exactly one target fragment. Implementing () -> Unit lets an
 * instance be called with () or passed anywhere a no-argument function is accepted. The private
 * constructor takes both fragments as nullable, but each public constructor fills only one of
 * them, so the screen to update is fixed when the instance is built.
 */
internal class DeviceDetailUpdate private constructor(
    private val detail: InverterDeviceDetail,
    private val detailsFragment: DDetailsFragment?,
    private val copyFragment: DDetailsFragmentCopy?
) : () -> Unit {
    /**
     * Leaves copyFragment null, so invoke always takes the updateViews path for instances built
     * this way.
     */
    constructor(detail: InverterDeviceDetail, fragment: DDetailsFragment) : this(detail, fragment, null)

    /** The update of DDetailsFragmentCopy: its info rows and its image-based energy flow. */
    constructor(detail: InverterDeviceDetail, fragment: DDetailsFragmentCopy) : this(detail, null, fragment)

    /**
     * Unwraps detailsFragment on each read. Only updateViews reads it, and invoke reaches
     * updateViews only when copyFragment is null, which happens just through the constructor that
     * sets detailsFragment.
     */
    private val fragment: DDetailsFragment get() = detailsFragment!!

    /**
     * The copy screen is checked first. Because a public constructor sets only one fragment, each
     * call runs exactly one of the two update methods. Nothing is cached between calls, so every
     * call reads detail.rows again.
     */
    override fun invoke() {
        if (copyFragment != null) updateCopyViews(copyFragment) else
        updateViews()
    }

    private fun updateViews() {
        // Only the first row is used. When rows is null or empty nothing runs, and the static
        // onlineStatusD keeps its old value as well. equipmentType is converted with toInt before
        // anything else, so a non-numeric value throws NumberFormatException. That conversion also
        // sets equipmentTypeMy, which the battery-level check near the end of this method reads.
        detail.rows?.takeIf { it.isNotEmpty() }?.get(0)?.let { row ->
            fragment.equipmentTypeMy = row.equipmentType.toInt()
            // The localized label is joined straight onto exhibitionTime with no separator added
            // here.
            fragment.binding.tvUpdateTime.text = fragment.getString(R.string.last_update_time)+row.exhibitionTime
            // Scratch value reused for each reading. It holds the reading truncated to an Int, and
            // that truncated value decides visibility. A reading of 0.6 therefore becomes 0, hides
            // its flow, yet still prints as 0.6W in the text.
            var v: Int

            // Branches on the raw equipmentType string. "4" has an empty branch, so the views keep
            // whatever the previous call left. Any value other than "0" to "4" falls into the else
            // branch.
            when (row.equipmentType) {
                "0" -> {
                    // For model "0007" the PV2 reading drives flowBattery and tvBatteryPower, and
                    // the battery reading drives flowGrid and tvGridPower. flowPv2 and tvPv2Power
                    // are not written on this path.
                    if(fragment.modelReplaceMy == "0007"){
                        // 供暖状态
                        if("1" == row.heatingState){
                            fragment.binding.ivHeating.visibility = View.VISIBLE
                        }else{
                            fragment.binding.ivHeating.visibility = View.INVISIBLE
                        }
                        // 第1路光伏功率(PV1 Total Power)
                        v = row.pv1TotalPower?.toDouble()?.toInt() ?: 0
                        // A missing reading counts as 0, which hides the flow. The text below then
                        // shows 0.0W, because the elvis fallback is the Double 0.0.
                        if (v > 0) {
                            fragment.binding.flowPv1.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flowPv1.visibility = View.INVISIBLE
                        }
                        // Appending a Double uses Kotlin's Double text form, so a reading of 1500
                        // shows as 1500.0W and 1234.56 shows as 1234.56W.
                        fragment.binding.tvPv1Power.text = buildString {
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
                        // The battery flow needs more than 20 after truncation. A voltage of 20.9
                        // becomes 20 and hides the flow, while 21 shows it.
                        if (v > 20) {
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            // The elvis operator binds tighter than the comparison, so this reads
                            // as (power ?: 0) > 0. Positive power selects direction 0, negative
                            // selects 1, and zero also selects 0. In effect only a negative value
                            // picks direction 1.
                            if(row.batteryPower?.toDouble()?.toInt() ?: 0 > 0){
                                fragment.binding.flowGrid.setFlowDirection(0)
                            }else{
                                // This is reached only when power is zero or negative, so it just
                                // separates negative values from zero.
                                if(row.batteryPower?.toDouble()?.toInt() ?: 0 != 0){
                                    fragment.binding.flowGrid.setFlowDirection(1)
                                }else{
                                    fragment.binding.flowGrid.setFlowDirection(0)
                                }
                            }
                        } else {
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                        }
                        // The text is written even when the flow is hidden. batteryPower is
                        // appended as it stands and is not reparsed. For example, -350 with
                        // capacity 76 gives -350W/76%.
                        fragment.binding.tvGridPower.text = buildString {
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
                    }else {
                        // A workingMode of 0 hides the grid flow whatever acPower says. Otherwise
                        // the sign of acPower decides. Above zero shows direction 1, below zero
                        // shows direction 0 (for example -1200), and exactly zero hides the flow.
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
                        // The grid text is truncated to an Int, so 1234.9 shows as 1234W, while
                        // the PV and load texts keep their decimals.
                        fragment.binding.tvGridPower.text = buildString {
                            append(row.acPower?.toDouble()?.toInt() ?: 0)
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
                        // The battery rules match the "0007" path above, including the threshold
                        // of more than 20 V and negative power for direction 1, but here they act
                        // on flowBattery.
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
                    // The heating icon is updated only for these three models. For any other model
                    // ivHeating keeps the visibility it had after the previous call.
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
                        // Model "0014" updates both PV channels. Other models update only PV1, so
                        // flowPv2 and tvPv2Power keep their earlier state for type "1".
                        val pv1TotalPower = row.pv1TotalPower
                        // The Int default widens the elvis result to a common supertype. A missing
                        // reading then prints as 0W, while a reading of zero prints as 0.0W.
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
                        // For model "0026" the grid flow appears only when acPower truncates above
                        // zero, and it always points in direction 0. Both branches write the same
                        // truncated text, for example 0W when the reading is missing.
                        v = row.acPower?.toDouble()?.toInt() ?: 0
                        if (v > 0) {
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            fragment.binding.flowGrid.setFlowDirection(0)
                            fragment.binding.tvGridPower.text = ""+(row.acPower?.toDouble()?.toInt() ?: 0)+'W'
                        } else {
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                            fragment.binding.tvGridPower.text = ""+(row.acPower?.toDouble()?.toInt() ?: 0)+'W'
                        }
                    }else {
                        // 交流电压
                        v = row.acVoltage?.toDouble()?.toInt() ?: 0
                        // Here grid presence is judged by AC voltage, not power, and the flow
                        // always points in direction 0. tvGridPower is not written on this path,
                        // so it keeps its last text.
                        if(v > 0){
                            fragment.binding.flowGrid.visibility = View.VISIBLE
                            fragment.binding.flowGrid.setFlowDirection(0)
                        }else{
                            fragment.binding.flowGrid.visibility = View.INVISIBLE
                        }
                    }


                    // Type "1" uses a battery-voltage threshold of 0, not 20, so 0.5 V truncates
                    // to 0 and hides the flow. Power of zero or above gives direction 0 and
                    // negative gives 1, the same outcome as the nested checks in the other
                    // branches.
                    v = row.batteryVoltage?.toDouble()?.toInt()?:0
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
                    // Type "2" uses only PV1 and PV2 on the PV slots. It has no grid, load or
                    // battery logic, and the battery slot carries the PV2 reading.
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
                    // When PV2 is positive the flow direction is reset to 0 before the flow is
                    // shown, so it never keeps an older direction.
                    if (v > 0) {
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
                    // The AC flow is gated on voltage, while the text beside it shows truncated AC
                    // power. With a voltage of 230 and power 0, the flow is shown and the text
                    // reads 0W.
                    if (v > 0) {
                        fragment.binding.flowAc.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowAc.visibility = View.INVISIBLE
                    }

                    fragment.binding.tvAcPower.text = buildString {
                        append( row.acPower?.toDouble()?.toInt() ?: 0)
                        append('W')
                    }

                }
                "3" -> {
                    // 总有功功率
                    if (row.workingMode==0) {
                        // Unlike the "0" branch, a non-zero workingMode always shows the grid flow
                        // here. acPower above zero points direction 1, and zero or negative points
                        // direction 0.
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
                        append(row.acPower?.toDouble()?.toInt() ?: 0)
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
                    // The text is written only when chargePower is present per
                    // StringUtils.isEmpty. When it is empty, tvChargePower keeps its previous
                    // value.
                    if(!StringUtils.isEmpty(row.chargePower)){
                        fragment.binding.tvChargePower.text = buildString {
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
                        // The else branch repeats the type "3" grid, PV, battery and load rules
                        // but leaves the charge views alone.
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
                        append(row.acPower?.toDouble()?.toInt() ?: 0)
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

            // Status "0" or "1" shows icon_punch, and every other value, including null, shows
            // icon_no_punch.
            if ("0" == row.upgradeStatus || "1" == row.upgradeStatus) {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.icon_punch)
            } else {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.icon_no_punch)
            }
            // equipmentTypeMy was just set from this row, so rows of type 2 skip the battery-level
            // image entirely.
            if(fragment.equipmentTypeMy != 2){
                // Model "0007" uses ivGridBatteryLevel, in line with that model showing its
                // battery reading on the grid slot.
                if(fragment.modelReplaceMy == "0007"){
                    when {
                        // Conditions are tested top-down and the first match wins, so each image
                        // covers a ten-point band around a multiple of ten. 72 falls to the 65
                        // band and shows rate_70, 85 shows rate_90, 84 shows rate_80, and anything
                        // below 5 shows rate_0.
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
                    // Same band boundaries as the "0007" case, but written to ivBatteryLevel.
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

           // This is a static field reached through the class, so the last instance to run
           // overwrites it for every reader. It is written on each update that has a row, before
           // the offline check below.
           DDetailsFragment.onlineStatusD = row.onlineStatus.toString()

            // Status 2 runs after all branches so that it overrides the visibility they set. It
            // hides the five main flows only, so flowAc and flowCharge keep their state, and all
            // texts stay as written.
            if(row.onlineStatus==2){
                fragment.binding.flowPv1.visibility = View.INVISIBLE
                fragment.binding.flowPv2.visibility = View.INVISIBLE
                fragment.binding.flowGrid.visibility = View.INVISIBLE
                fragment.binding.flowBattery.visibility = View.INVISIBLE
                fragment.binding.flowLoad.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Copies the first row of detail into the copy screen's views; nothing on screen changes when
     * rows is null or empty.
     */
    private fun updateCopyViews(fragment: DDetailsFragmentCopy) {
        // Same guard as in updateViews: a null or empty list leaves rows null, and the let below
        // is skipped.
        val rows =
            detail.rows?.takeIf { detail.rows.isNotEmpty() }
        rows?.get(0)?.let { row ->
            fragment.equipmentTypeMy = Integer.parseInt(row.equipmentType)
            // Integer.parseInt throws NumberFormatException on a non-numeric equipmentType.
            // equipmentTypeMy is assigned first so that it already holds this row's type when
            // changeView runs.
            fragment.changeView()
            // The input power text uses a space before W, for example 350 W, while the PV and load
            // texts below have none.
            fragment.binding.tvInPower.text = row.inPower.toString() + " W"
            fragment.binding.tvEquipmentModel.text = row.equipmentModel
            fragment.binding.tvFwEdition.text = row.fwedition
            fragment.binding.tvExhibitionTime.text = row.exhibitionTime.toString()
            fragment.binding.tvLastUpdateTime.text =
                fragment.getString(R.string.pv_last) + row.exhibitionTime
            fragment.binding.tvRunStatus.text = row.runStatus
            // These three views are reset on every call so that rows revealed for an earlier
            // reading do not linger. Only the type "1" path with models "0024" to "0026" turns
            // them back on.
            fragment.binding.layoutBatteryTemperature.visibility = View.GONE
            fragment.binding.layoutHeatingState.visibility = View.GONE
            fragment.binding.ivHeating.visibility = View.INVISIBLE

            // Type "1" shows the WiFi, battery type, capacity and priority rows and hides battery
            // capacity, charge capacity and system type. Each code is turned into a string with
            // toString before the fragment's lookup helper receives it.
            if ("1" == row.equipmentType) {
                fragment.binding.tvWifiVersion.text = row.wifiVersion
                fragment.binding.tvBatteryType.text =
                    fragment.getBatteryTv(row.batteryType.toString())
                fragment.binding.tvCapacityPercentage.text = row.capacityPercentage.toString() + "%"
                fragment.binding.tvOutputPriority.text =
                    fragment.getOutput(row.outputPriority.toString())
                fragment.binding.tvChargingPriority.text =
                    fragment.getCharCapacity(row.chargingPriority.toString())
                fragment.binding.tvBatteryTemperature.text = row.batteryTemperature.toString() + " ℃"
                fragment.binding.tvHeatingState.text =
                    fragment.getHeatingState(row.heatingState)
                fragment.binding.layoutWifiVersion.visibility = View.VISIBLE
                fragment.binding.layoutBatteryType.visibility = View.VISIBLE
                fragment.binding.layoutCapacityPercentage.visibility = View.VISIBLE
                fragment.binding.layoutOutputPriority.visibility = View.VISIBLE
                fragment.binding.layoutChargingPriority.visibility = View.VISIBLE
                fragment.binding.layoutBatteryCapacity.visibility = View.GONE
                fragment.binding.layoutChargeCapacity.visibility = View.GONE
                fragment.binding.layoutSystemType.visibility = View.GONE
                // Heating and battery temperature details appear only for these three models. The
                // heating icon is shown only when heatingState equals "1", otherwise it stays
                // hidden from the reset above.
                if (fragment.modelReplaceMy == "0024" || fragment.modelReplaceMy == "0025" || fragment.modelReplaceMy == "0026") {
                    fragment.binding.layoutBatteryTemperature.visibility = View.VISIBLE
                    fragment.binding.layoutHeatingState.visibility = View.VISIBLE
                    if ("1".equals(row.heatingState)) {
                        fragment.binding.ivHeating.visibility = View.VISIBLE
                    }
                }
            } else if ("2" == row.equipmentType) {
                // Type "2" hides every info row. Their texts are not written, so the hidden views
                // keep their old values.
                fragment.binding.layoutWifiVersion.visibility = View.GONE
                fragment.binding.layoutBatteryType.visibility = View.GONE
                fragment.binding.layoutBatteryCapacity.visibility = View.GONE
                fragment.binding.layoutChargeCapacity.visibility = View.GONE
                fragment.binding.layoutSystemType.visibility = View.GONE
                fragment.binding.layoutCapacityPercentage.visibility = View.GONE
                fragment.binding.layoutOutputPriority.visibility = View.GONE
                fragment.binding.layoutChargingPriority.visibility = View.GONE


            } else {
                // Every other type takes this branch, including "0", "3", "4" and unknown values.
                // Battery capacity gets an AH suffix, so 100 shows as 100AH.
                fragment.binding.tvWifiVersion.text = row.wifiVersion
                fragment.binding.tvBatteryType.text =
                    fragment.getBatteryTv(row.batteryType.toString())
                fragment.binding.tvBatteryCapacity.text = row.batteryCapacity.toString() + "AH"


                fragment.binding.tvSystemType.text =
                    fragment.getSystemType(row.gridParallelEnable.toString())
                fragment.binding.tvCapacityPercentage.text = row.capacityPercentage.toString() + "%"

                fragment.binding.layoutWifiVersion.visibility = View.VISIBLE
                fragment.binding.layoutBatteryType.visibility = View.VISIBLE
                fragment.binding.layoutBatteryCapacity.visibility = View.VISIBLE
                fragment.binding.layoutChargeCapacity.visibility = View.GONE
                fragment.binding.layoutSystemType.visibility = View.VISIBLE
                fragment.binding.layoutCapacityPercentage.visibility = View.VISIBLE
                fragment.binding.layoutOutputPriority.visibility = View.GONE
                fragment.binding.layoutChargingPriority.visibility = View.GONE
                // Type "3" hides system type right after it was made visible. The later write
                // decides what the user sees.
                if ("3" == row.equipmentType) {
                    fragment.binding.layoutSystemType.visibility = View.GONE
                }
            }
            val old_pv1power = row.pv1Power?.toDouble() ?: 0.0
            val old_pv2power = row.pv2Power?.toDouble() ?: 0.0
            val old_pv3power = row.pv3Power?.toDouble() ?: 0.0
            // tvPvTotalPower receives the PV1 reading, not a sum. With PV1 at 800 and PV2 at 300,
            // both tvPv1Power and tvPvTotalPower read 800.0W. The same three texts are written
            // again further down with identical values.
            fragment.binding.tvPv1Power.text =
                "" + (row.pv1TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            fragment.binding.tvPv2Power.text =
                "" + (row.pv2TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            fragment.binding.tvPvTotalPower.text =
                "" + (row.pv1TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            // Flows here are background drawables, and setBackgroundResource(0) removes the
            // background. A PV1 reading of 0.9 truncates to 0, so its flow image is cleared.
            if ((row.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                fragment.binding.ivPv1Flow.setBackgroundResource(R.drawable.pv1_s)
            } else {
                fragment.binding.ivPv1Flow.setBackgroundResource(0)
            }
            if ((row.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                fragment.binding.ivPv2Flow.setBackgroundResource(R.drawable.pv2_s)
            } else {
                fragment.binding.ivPv2Flow.setBackgroundResource(0)
            }
            // The AC power text is truncated, so 1234.7 shows as 1234 W, and a missing reading
            // shows 0 W.
            fragment.binding.tvAcPower.text =
                (row.acPower?.toDouble()?.toInt() ?: 0).toString() + " W"
            row.connectionStatus?.toInt()

            // The text is written only when StringUtils.isEmpty reports a value. The reading is
            // scaled by 1000, so 2.25 becomes 2250 W. A value that does not parse leaves
            // intMultiplication null, and its toString gives the text null W.
            if (!StringUtils.isEmpty(row.chargePower)) {
                val charge_power = row.chargePower.toDoubleOrNull()
                val intMultiplication = charge_power?.times(1000)?.toInt()
                fragment.binding.tvChargePower.text = intMultiplication.toString() + " W"
            }
            // A baseline layout is restored on every call: charger hidden, default panel shown,
            // battery and load views shown, and the home icon on the load. The type branches below
            // change only what differs from this baseline, so switching from a type "2" or "3"
            // reading does not leave their panels in place.
            fragment.binding.layoutCharger.visibility = View.INVISIBLE
            fragment.binding.ivCharger.visibility = View.INVISIBLE
            fragment.binding.tvChargerTitle.visibility = View.INVISIBLE
            fragment.binding.layoutDefaultPanel.visibility = View.VISIBLE
            fragment.binding.ivBatteryLevel.visibility = View.VISIBLE
            fragment.binding.tvBatteryPower.visibility = View.VISIBLE
            fragment.binding.tvBatteryTitle.visibility = View.VISIBLE
            fragment.binding.layoutLoad.visibility = View.VISIBLE
            fragment.binding.tvLoadTitle.visibility = View.VISIBLE
            fragment.binding.ivLoad.setImageResource(R.drawable.home)
            // The device image chosen here stays only for types other than "1" and "2", because
            // those branches replace it below.
            if (fragment.modelReplaceMy == "0006") {
                fragment.binding.ivDevice.setImageResource(R.drawable.solar_hybrid_gray)
            } else {
                fragment.binding.ivDevice.setImageResource(R.drawable.solar_power_gray)
            }

            // Type "1" shows grid presence by AC voltage above zero using grid_s, and it uses a
            // battery-voltage threshold of 0 rather than 20.
            if ("1" == row.equipmentType) {
                fragment.binding.ivDevice.setImageResource(R.drawable.export_solar_power)

                if ((row.acVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivGridFlow.setBackgroundResource(R.drawable.grid_s)
                } else {
                    fragment.binding.ivGridFlow.setBackgroundResource(0)
                }

                // For example, 48 V with -200 W shows battery_y, 48 V with 0 W shows battery_s,
                // and 0 V clears the battery flow.
                if ((row.batteryVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    if ((row.batteryPower?.toDouble()?.toInt() ?: 0) >= 0) {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_s)
                    } else {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_y)
                    }
                } else {
                    fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                }

                // A positive load swaps the load icon to the inverter image and shows load_s.
                // Otherwise the flow is cleared and the home icon is restored.
                if ((row.loadPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivLoadFlow.setBackgroundResource(R.drawable.load_s)
                    fragment.binding.ivLoad.setImageResource(R.drawable.inverter)
                } else {
                    fragment.binding.ivLoadFlow.setBackgroundResource(0)
                    fragment.binding.ivLoad.setImageResource(R.drawable.home)
                }
            } else if ("2" == row.equipmentType) {
                // Type "2" hides the battery and load parts and clears their flows. The
                // battery-level image is still set further down, but its view stays hidden.
                fragment.binding.ivBatteryLevel.visibility = View.INVISIBLE
                fragment.binding.tvBatteryPower.visibility = View.INVISIBLE
                fragment.binding.tvBatteryTitle.visibility = View.INVISIBLE
                fragment.binding.layoutLoad.visibility = View.INVISIBLE
                fragment.binding.tvLoadTitle.visibility = View.INVISIBLE
                fragment.binding.ivLoad.setImageResource(0)
                fragment.binding.ivLoadFlow.setBackgroundResource(0)
                fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                // This image comes from the mipmap resources, while the other device images come
                // from drawables.
                fragment.binding.ivDevice.setImageResource(R.mipmap.device_flow_pv_only)

                fragment.binding.tvPv1Power.text =
                    "" + (row.pv1TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPv2Power.text =
                    "" + (row.pv2TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPvTotalPower.text =
                    "" + (row.pv1TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvAcPower.text = (row.acPower?.toDouble()?.toInt() ?: 0).toString() + " W"

                // For type "2", AC voltage above zero shows cs_util, whereas type "1" shows grid_s
                // under the same test.
                if ((row.acVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivGridFlow.setBackgroundResource(R.drawable.cs_util)
                } else {
                    fragment.binding.ivGridFlow.setBackgroundResource(0)
                }

                if ((row.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivPv1Flow.setBackgroundResource(R.drawable.pv1_s)
                } else {
                    fragment.binding.ivPv1Flow.setBackgroundResource(0)
                }

                if ((row.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivPv2Flow.setBackgroundResource(R.drawable.pv2_s)
                } else {
                    fragment.binding.ivPv2Flow.setBackgroundResource(0)
                }

            } else if ("4" != row.equipmentType) {
                // This branch covers every type except "1", "2" and "4", including "0" and unknown
                // values. Type "4" gets no flow images, so it keeps the baseline and the previous
                // call's backgrounds. Type "3" swaps the default panel for the charger panel.
                if ("3" == row.equipmentType) {
                    fragment.binding.layoutCharger.visibility = View.VISIBLE
                    fragment.binding.ivCharger.visibility = View.VISIBLE
                    fragment.binding.tvChargerTitle.visibility = View.VISIBLE
                    fragment.binding.layoutDefaultPanel.visibility = View.INVISIBLE
                    if (!StringUtils.isEmpty(row.chargePower)) {
                        if (row.chargePower.toDouble() > 0) {
                            fragment.binding.ivChargerFlow.setBackgroundResource(R.drawable.load_s)
                        } else {
                            fragment.binding.ivChargerFlow.setBackgroundResource(0)
                        }
                    } else {
                        fragment.binding.ivChargerFlow.setBackgroundResource(0)
                    }
                }
                // A workingMode of 0 clears the grid flow. Otherwise positive acPower shows
                // cs_util, and zero or negative power shows grid_s, so both 0 and -500 give
                // grid_s.
                if (row.workingMode == 0) {
                    fragment.binding.ivGridFlow.setBackgroundResource(0)
                } else {
                    if ((row.acPower?.toDouble()?.toInt() ?: 0) > 0) {
                        fragment.binding.ivGridFlow.setBackgroundResource(R.drawable.cs_util)
                    } else {
                        fragment.binding.ivGridFlow.setBackgroundResource(R.drawable.grid_s)
                    }
                }


                if ((row.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivPv1Flow.setBackgroundResource(R.drawable.pv1_s)
                } else {
                    fragment.binding.ivPv1Flow.setBackgroundResource(0)
                }

                if ((row.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivPv2Flow.setBackgroundResource(R.drawable.pv2_s)
                } else {
                    fragment.binding.ivPv2Flow.setBackgroundResource(0)
                }

                // The battery flow needs more than 20 V after truncation, so 20.5 V clears it.
                if ((row.batteryVoltage?.toDouble()?.toInt() ?: 0) > 20) {
                    // The first two branches both choose battery_s, so only negative battery power
                    // selects battery_y.
                    if ((row.batteryPower?.toDouble()?.toInt() ?: 0) > 0) {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_s)
                    } else if ((row.batteryPower?.toDouble()?.toInt() ?: 0) == 0) {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_s)
                    } else {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_y)
                    }
                } else {
                    fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                }

                if ((row.loadPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivLoadFlow.setBackgroundResource(R.drawable.load_s)
                    fragment.binding.ivLoad.setImageResource(R.drawable.inverter)
                } else {
                    fragment.binding.ivLoadFlow.setBackgroundResource(0)
                    fragment.binding.ivLoad.setImageResource(R.drawable.home)
                }
            }
            // Status "0" or "1" shows device_information, and any other value, including null,
            // shows device_information_b.
            if ("0" == row.upgradeStatus || "1" == row.upgradeStatus
            ) {
                fragment.binding.ivDeviceInfo.setImageResource(R.drawable.device_information)
            } else {
                fragment.binding.ivDeviceInfo.setImageResource(R.drawable.device_information_b)
            }

            // For every type except "2", the three PV texts are written again with the same values
            // set earlier, so their final content does not depend on the branches above.
            if (row.equipmentType != "2") {
                fragment.binding.tvPv1Power.text =
                    "" + (row.pv1TotalPower?.toDouble() ?: 0.0) + 'W'
                fragment.binding.tvPv2Power.text =
                    "" + (row.pv2TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPvTotalPower.text =
                    "" + (row.pv1TotalPower?.toDouble() ?: 0.0) + 'W'
            }

            // The load text is written for every type, including "2", whose load layout is hidden.
            fragment.binding.tvLoadPower.text =
                "" + (row.loadPower?.toDouble() ?: 0.0) + 'W'

            // A string template with spaces is used here, so -350 and 76 show as -350W / 76%,
            // while the other screen shows -350W/76%.
            fragment.binding.tvBatteryPower.text =
                "${row.batteryPower}W / ${row.capacityPercentage}%"

            // The bands match the other screen's battery levels: first match wins, 72 shows
            // battery_70 and values below 5 show battery_0. They are applied for every type and
            // always to ivBatteryLevel.
            if (row.capacityPercentage >= 95) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_100)
            } else if (row.capacityPercentage >= 85) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_90)
            } else if (row.capacityPercentage >= 75) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_80)
            } else if (row.capacityPercentage >= 65) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_70)
            } else if (row.capacityPercentage >= 55) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_60)
            } else if (row.capacityPercentage >= 45) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_50)
            } else if (row.capacityPercentage >= 35) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_40)
            } else if (row.capacityPercentage >= 25) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_30)
            } else if (row.capacityPercentage >= 15) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_20)
            } else if (row.capacityPercentage >= 5) {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_10)
            } else {
                fragment.binding.ivBatteryLevel.setImageResource(R.drawable.battery_0)
            }


            // This static field belongs to DDetailsFragmentCopy and is separate from the one on
            // DDetailsFragment. Each screen type keeps its own last status.
            DDetailsFragmentCopy.onlineStatusD = row.onlineStatus.toString()

            // Offline devices show no energy flow
            if (row.onlineStatus == 2) {


                // The offline clearing runs last so that it overrides every branch. It removes the
                // five main flow backgrounds and restores the home load icon, while ivChargerFlow
                // and all texts stay as set.
                fragment.binding.ivPv1Flow.setBackgroundResource(0)
                fragment.binding.ivPv2Flow.setBackgroundResource(0)
                fragment.binding.ivGridFlow.setBackgroundResource(0)
                fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                fragment.binding.ivLoadFlow.setBackgroundResource(0)
                fragment.binding.ivLoad.setImageResource(R.drawable.home)

            }
        }
    }
}
