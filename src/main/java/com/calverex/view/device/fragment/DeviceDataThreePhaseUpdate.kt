/*
 * Pushes the first row of a three-phase inverter detail into the fragment's views. It stores the
 * equipment type on the fragment, calls changeView, and sets the last-report time. Only for
 * equipment type "4" does it drive the flow views and power labels for PV, grid, battery and load.
 * It then sets the upgrade icon, a battery level icon and a class-level online status. A status of
 * 2 hides every flow view last, overriding the visibility set earlier. An empty row list leaves
 * every view unchanged.
 */
package com.calverex.view.device.fragment

import android.annotation.SuppressLint
import android.view.View

import com.calverex.R
import com.calverex.view.plant.bean.InverterDeviceDetailTP

@SuppressLint("SetTextI18n")
internal class DeviceDataThreePhaseUpdate(
    private val tp: InverterDeviceDetailTP,
    private val fragment: DDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // takeUnless yields null for an empty list, so first() is never reached and the whole
        // block is skipped.
        tp.rows.takeUnless(List<*>::isEmpty)?.first()?.apply {
            // Assigned before changeView is called, and read again below to decide whether the
            // battery icon is set.
            fragment.equipmentTypeMy = equipmentType.toInt()
            fragment.changeView()
            fragment.binding.tvUpdateTime.text = fragment.getString(R.string.last_reporting_time_1) + exhibitionTime
            when (equipmentType) {
                "1" -> {
                }
                "2" -> {
                }
                "4" -> {
                    fragment.binding.flowPv1.run {
                        // The value is converted through Double and truncated to Int, so 0.8 gives
                        // 0 and hides the arrow; null also counts as 0.
                        if ((pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }

                    fragment.binding.tvPv1Power.text = StringBuilder().append("").append(totalPower).append('W').toString()

                    // The sign of acPower picks the state: positive shows direction 0, negative
                    // shows direction 1, and zero hides the view.
                    if (acPower.toInt() > 0) {
                        fragment.binding.flowGrid.visibility = View.VISIBLE
                        fragment.binding.flowGrid.setFlowDirection(0)
                    } else if (acPower.toInt() == 0) {
                        fragment.binding.flowGrid.visibility = View.INVISIBLE
                    } else {
                        fragment.binding.flowGrid.visibility = View.VISIBLE
                        fragment.binding.flowGrid.setFlowDirection(1)
                    }

                    // A null acTotalPower is shown as 0W.
                    fragment.binding.tvGridPower.text = StringBuilder().append("")
                        .append(acTotalPower?.toInt() ?: 0).append('W').toString()

                    if (batteryPower.toInt() > 0) {
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                        fragment.binding.flowBattery.setFlowDirection(0)
                    } else if (batteryPower.toInt() == 0) {
                        fragment.binding.flowBattery.visibility = View.INVISIBLE
                    } else {
                        fragment.binding.flowBattery.visibility = View.VISIBLE
                        fragment.binding.flowBattery.setFlowDirection(1)
                    }

                    // For example, batteryPower 500 with capacityPercentage 80 gives "500W/80%".
                    fragment.binding.tvBatteryPower.text = StringBuilder().append("").append(batteryPower).append("W/")
                        .append(capacityPercentage).append('%').toString()

                    // Unlike grid and battery, the load view only toggles visibility and never
                    // sets a direction.
                    if (loadPower.toInt() > 0) {
                        fragment.binding.flowLoad.visibility = View.VISIBLE
                    } else {
                        fragment.binding.flowLoad.visibility = View.INVISIBLE
                    }

                    // The load total is printed as a Double, so null or 0 shows as "0.0W".
                    fragment.binding.tvLoadPower.text = StringBuilder().append("")
                        .append(loadTotalPower?.toDouble() ?: 0.0).append('W').toString()
                }
                else -> {}
            }

            // Upgrade status 0 or 1 shows the gray icon; any other value shows yellow.
            if (0 == upgradeStatus || 1 == upgradeStatus) {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.ic_gray)
            } else {
                fragment.binding.ivUpgradeStatus.setImageResource(R.drawable.ic_yellow)
            }

            // For type 2 the battery level icon is not touched.
            if (fragment.equipmentTypeMy != 2) {
                when {
                    // Thresholds step down by 10 from 95, and the first match wins. For example,
                    // 72 fails 75 and matches 65, showing ic_battery_65. Anything below 5 shows
                    // the low icon.
                    capacityPercentage >= 95 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_full)
                    capacityPercentage >= 85 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_85)
                    capacityPercentage >= 75 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_75)
                    capacityPercentage >= 65 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_65)
                    capacityPercentage >= 55 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_55)
                    capacityPercentage >= 45 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_45)
                    capacityPercentage >= 35 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_35)
                    capacityPercentage >= 25 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_25)
                    capacityPercentage >= 15 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_15)
                    capacityPercentage >= 5 -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_5)
                    else -> fragment.binding.ivBatteryLevel.setImageResource(R.drawable.ic_battery_low)
                }
            }

            // Stored as text in a field reached through the class rather than this fragment
            // instance.
            DDetailsFragment.onlineStatusD = onlineStatus.toString()

            // This check runs after the type "4" updates, so status 2 hides all five flow views
            // whatever the power values were.
            if (onlineStatus == 2) {
                fragment.binding.flowPv1.visibility = View.INVISIBLE
                fragment.binding.flowPv2.visibility = View.INVISIBLE
                fragment.binding.flowGrid.visibility = View.INVISIBLE
                fragment.binding.flowBattery.visibility = View.INVISIBLE
                fragment.binding.flowLoad.visibility = View.INVISIBLE
            }
        }
    }
}
