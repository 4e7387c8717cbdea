package com.calverex.view.device.fragment

import android.view.View

import com.calverex.R
import com.calverex.view.root.fragment.other.InverterDeviceDetail

import util.StringUtils

/**
 * Callback that copies the first row of detail into the fragment's views; nothing on screen
 * changes when rows is null or empty.
 */
internal class DeviceDetailUpdate(
    private val detail: InverterDeviceDetail,
    private val fragment: DDetailsFragmentCopy
) :
    () -> Unit {
    override fun invoke() {
        val rows =
            detail.rows?.takeIf { detail.rows.isNotEmpty() }
        rows?.get(0)?.let { row ->
            fragment.equipmentTypeMy = Integer.parseInt(row.equipmentType)
            fragment.changeView()
            fragment.binding.tvInPower.text = row.inPower.toString() + " W"
            fragment.binding.tvEquipmentModel.text = row.equipmentModel
            fragment.binding.tvFwEdition.text = row.fwedition
            fragment.binding.tvExhibitionTime.text = row.exhibitionTime.toString()
            fragment.binding.tvLastUpdateTime.text =
                fragment.getString(R.string.pv_last) + row.exhibitionTime
            fragment.binding.tvRunStatus.text = row.runStatus
            // These rows are hidden on every update because the views outlive one call. Only type
            // "1" with model 0024, 0025 or 0026 shows them again.
            fragment.binding.layoutBatteryTemperature.visibility = View.GONE
            fragment.binding.layoutHeatingState.visibility = View.GONE
            fragment.binding.ivHeating.visibility = View.INVISIBLE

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
                // Battery temperature and heating state are shown only for these model codes. The
                // heating icon needs heatingState to equal "1" exactly.
                if (fragment.modelReplaceMy == "0024" || fragment.modelReplaceMy == "0025" || fragment.modelReplaceMy == "0026") {
                    fragment.binding.layoutBatteryTemperature.visibility = View.VISIBLE
                    fragment.binding.layoutHeatingState.visibility = View.VISIBLE
                    if ("1".equals(row.heatingState)) {
                        fragment.binding.ivHeating.visibility = View.VISIBLE
                    }
                }
            } else if ("2" == row.equipmentType) {
                fragment.binding.layoutWifiVersion.visibility = View.GONE
                fragment.binding.layoutBatteryType.visibility = View.GONE
                fragment.binding.layoutBatteryCapacity.visibility = View.GONE
                fragment.binding.layoutChargeCapacity.visibility = View.GONE
                fragment.binding.layoutSystemType.visibility = View.GONE
                fragment.binding.layoutCapacityPercentage.visibility = View.GONE
                fragment.binding.layoutOutputPriority.visibility = View.GONE
                fragment.binding.layoutChargingPriority.visibility = View.GONE


            } else {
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
                // Type "3" takes the shared battery layout but drops the system type row.
                if ("3" == row.equipmentType) {
                    fragment.binding.layoutSystemType.visibility = View.GONE
                }
            }
            val old_pv1power = row.pv1Power?.toDouble() ?: 0.0
            val old_pv2power = row.pv2Power?.toDouble() ?: 0.0
            val old_pv3power = row.pv3Power?.toDouble() ?: 0.0
            fragment.binding.tvPv1Power.text =
                "" + (row.pv1TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            fragment.binding.tvPv2Power.text =
                "" + (row.pv2TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            fragment.binding.tvPvTotalPower.text =
                "" + (row.pv1TotalPower?.toDouble()
                    ?: 0.0) + 'W'
            // toInt truncates toward zero, so a reading of 0.9 shows no PV flow.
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
            fragment.binding.tvAcPower.text =
                (row.acPower?.toInt() ?: 0).toString() + " W"
            row.connectionStatus?.toInt()

            if (!StringUtils.isEmpty(row.chargePower)) {
                // The value is multiplied by 1000 and truncated, so "1.5" is shown as "1500 W" and
                // "0.0004" as "0 W". An empty chargePower leaves the previous text in place.
                val charge_power = row.chargePower.toDoubleOrNull()
                val intMultiplication = charge_power?.times(1000)?.toInt()
                fragment.binding.tvChargePower.text = intMultiplication.toString() + " W"
            }
            // Default panel for every type: charger hidden, battery and load shown, home icon. The
            // type branches below only change what differs from this.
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
            // Model 0006 gets the hybrid image. Type "1" replaces either image with
            // export_solar_power below.
            if (fragment.modelReplaceMy == "0006") {
                fragment.binding.ivDevice.setImageResource(R.drawable.solar_hybrid_gray)
            } else {
                fragment.binding.ivDevice.setImageResource(R.drawable.solar_power_gray)
            }

            // Type "4" skips every branch here, so its grid, battery, load and charger flows keep
            // whatever the previous update left.
            if ("1" == row.equipmentType) {
                fragment.binding.ivDevice.setImageResource(R.drawable.export_solar_power)

                // For type "1" the grid flow follows acVoltage. The other non-"4" types follow
                // workingMode and acPower instead.
                if ((row.acVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivGridFlow.setBackgroundResource(R.drawable.grid_s)
                } else {
                    fragment.binding.ivGridFlow.setBackgroundResource(0)
                }

                if ((row.batteryVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    if ((row.batteryPower?.toDouble()?.toInt() ?: 0) >= 0) {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_s)
                    } else {
                        fragment.binding.ivBatteryFlow.setBackgroundResource(R.drawable.battery_y)
                    }
                } else {
                    fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                }

                // A positive load swaps the load icon to inverter. Zero or less puts the home icon
                // back.
                if ((row.loadPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.ivLoadFlow.setBackgroundResource(R.drawable.load_s)
                    fragment.binding.ivLoad.setImageResource(R.drawable.inverter)
                } else {
                    fragment.binding.ivLoadFlow.setBackgroundResource(0)
                    fragment.binding.ivLoad.setImageResource(R.drawable.home)
                }
            } else if ("2" == row.equipmentType) {
                fragment.binding.ivBatteryLevel.visibility = View.INVISIBLE
                fragment.binding.tvBatteryPower.visibility = View.INVISIBLE
                fragment.binding.tvBatteryTitle.visibility = View.INVISIBLE
                fragment.binding.layoutLoad.visibility = View.INVISIBLE
                fragment.binding.tvLoadTitle.visibility = View.INVISIBLE
                fragment.binding.ivLoad.setImageResource(0)
                fragment.binding.ivLoadFlow.setBackgroundResource(0)
                fragment.binding.ivBatteryFlow.setBackgroundResource(0)
                fragment.binding.ivDevice.setImageResource(2131623951)

                fragment.binding.tvPv1Power.text =
                    "" + (row.pv1TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPv2Power.text =
                    "" + (row.pv2TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPvTotalPower.text =
                    "" + (row.pv1TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvAcPower.text = (row.acPower?.toInt() ?: 0).toString() + " W"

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
                if ("3" == row.equipmentType) {
                    // The charger replaces the default panel, which is made INVISIBLE rather than
                    // GONE, so the layout keeps its space.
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
                // When workingMode is 0 the grid flow is cleared whatever acPower is. Otherwise a
                // positive acPower shows cs_util and zero or negative shows grid_s.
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

                // The voltage is truncated before the compare, so 20.9 counts as 20 and hides the
                // battery flow; type "1" only needs a voltage above 0.
                if ((row.batteryVoltage?.toDouble()?.toInt() ?: 0) > 20) {
                    // Zero battery power uses the same drawable as positive power; only a negative
                    // value switches to battery_y.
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
            // Only "0" or "1" keeps the plain info icon. Any other value, null included, shows
            // device_information_b.
            if ("0" == row.upgradeStatus || "1" == row.upgradeStatus
            ) {
                fragment.binding.ivDeviceInfo.setImageResource(R.drawable.device_information)
            } else {
                fragment.binding.ivDeviceInfo.setImageResource(R.drawable.device_information_b)
            }

            // For all types except "2", the PV texts are written here after the flow branches, so
            // these are the values that end up shown.
            if (row.equipmentType != "2") {
                fragment.binding.tvPv1Power.text =
                    "" + (row.pv1TotalPower?.toDouble() ?: 0.0) + 'W'
                fragment.binding.tvPv2Power.text =
                    "" + (row.pv2TotalPower?.toDouble()
                        ?: 0.0) + 'W'
                fragment.binding.tvPvTotalPower.text =
                    "" + (row.pv1TotalPower?.toDouble() ?: 0.0) + 'W'
            }

            fragment.binding.tvLoadPower.text =
                "" + (row.loadPower?.toDouble() ?: 0.0) + 'W'

            // Raw values go straight into the template, so a null batteryPower is shown as "null".
            fragment.binding.tvBatteryPower.text =
                "${row.batteryPower}W / ${row.capacityPercentage}%"

            // Bands are centred on the icon value, so 84 shows battery_80 and 85 shows battery_90;
            // 95 and above shows battery_100, and anything under 5, negatives included, shows
            // battery_0.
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


            // This goes through the class rather than this fragment instance, and runs before the
            // offline check below.
            DDetailsFragmentCopy.setOnlineStatusD(row.onlineStatus.toString())

            // Offline devices show no energy flow
            if (row.onlineStatus == 2) {


                // These resets run after every type branch, so an offline status (2) clears the
                // flow animations whichever type set them.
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
