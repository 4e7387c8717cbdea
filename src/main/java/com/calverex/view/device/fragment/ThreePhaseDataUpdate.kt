/*
 * Shows the first row of an InverterDeviceDetailTP on the fragment's device detail view. It
 * records the equipment type on the fragment and calls changeView, then fills the power texts,
 * switches to the three-phase layout and chooses device images. Branches for equipment types "1",
 * "2", "4" and any other value set each flow animation from the sign or size of the PV, AC,
 * battery and load readings. The upgrade icon, battery text and icon, and a class-level online
 * status follow. Online status 2 then stops every animation, and an empty rows list leaves the
 * view untouched.
 */
package com.calverex.view.device.fragment

import android.view.View
import com.calverex.R
import com.calverex.view.plant.bean.InverterDeviceDetailTP

class ThreePhaseDataUpdate(
    private val tp: InverterDeviceDetailTP,
    private val fragment: DDetailsFragmentCopy
) : () -> Unit {
    override fun invoke() {
        // ifEmpty { null } turns an empty list into null, so the safe call skips the whole update
        // instead of throwing on get(0).
        tp.rows.ifEmpty { null }?.get(0)?.run {
            // toInt throws NumberFormatException for a non-numeric equipmentType, which aborts the
            // rest of the update.
            fragment.equipmentTypeMy = this.equipmentType.toInt()
            fragment.changeView()
            fragment.binding.tvUpdateTime.text = fragment.getString(R.string.a_update_time) + this.exhibitionTime
            // A null reading shows as 0.0W, and a value prints through Double, so 350 appears as
            // 350.0W.
            fragment.binding.tvPv1Power.text = "${this.pv1TotalPower?.toDouble() ?: 0.0}W"
            fragment.binding.tvPv2Power.text = "${this.pv2TotalPower?.toDouble() ?: 0.0}W"
            fragment.binding.tvTotalPower.text = "${totalPower}W"

            // The check uses the truncated integer: 0.6 W becomes 0, so the PV1 animation is
            // cleared, since setBackgroundResource(0) removes the background.
            if ((this.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                fragment.binding.pv1Anim.setBackgroundResource(R.mipmap.anim_pv1)
            } else {
                fragment.binding.pv1Anim.setBackgroundResource(0)
            }

            if ((this.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                fragment.binding.pv2Anim.setBackgroundResource(R.mipmap.anim_pv2)
            } else {
                fragment.binding.pv2Anim.setBackgroundResource(0)
            }
            fragment.binding.tvAcPower.text = "${this.acTotalPower?.toInt() ?: 0}W"
            // Hides the single-phase views and shows the three-phase layout with every battery
            // view; type 2 hides the battery views again below.
            fragment.binding.singlePhaseLayout.visibility = View.INVISIBLE
            fragment.binding.singlePhaseDetail.visibility = View.INVISIBLE
            fragment.binding.singlePhaseSummary.visibility = View.INVISIBLE
            fragment.binding.threePhaseLayout.visibility = View.VISIBLE
            fragment.binding.batteryLevelImage.visibility = View.VISIBLE
            fragment.binding.tvBatteryPower.visibility = View.VISIBLE
            fragment.binding.batteryLabel.visibility = View.VISIBLE

            fragment.binding.batteryPanel.visibility = View.VISIBLE
            fragment.binding.batteryConnector.visibility = View.VISIBLE
            fragment.binding.outputImage.setImageResource(R.mipmap.ic_output_no_picture)
            // Model "0006" gets the meter picture and others the inverter picture, but types 1, 2
            // and 4 replace it, so this choice remains only for other types.
            if (fragment.modelReplaceMy == "0006") {
                fragment.binding.deviceImage.setImageResource(R.mipmap.pic_meter)
            } else {
                fragment.binding.deviceImage.setImageResource(R.mipmap.pic_inverter)
            }
            // Type 1 animates the grid when AC voltage truncates above zero and shows the output
            // picture when loadPower is positive; the battery animation is not touched here.
            if (equipmentType == "1") {
                fragment.binding.deviceImage.setImageResource(R.mipmap.pic_simple_inverter)
                if ((this.acVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_ac_grid)
                } else {
                    fragment.binding.gridAnim.setBackgroundResource(0)
                }
                if (this.loadPower.toInt() > 0) {
                    fragment.binding.outputAnim.setBackgroundResource(R.mipmap.anim_output)
                    fragment.binding.outputImage.setImageResource(R.mipmap.pic_output)
                } else {
                    fragment.binding.outputAnim.setBackgroundResource(0)
                    fragment.binding.outputImage.setImageResource(R.mipmap.ic_output_no_picture)
                }

            } else if (equipmentType == "2") {
                // Type 2 hides the battery views and clears the output and battery animations. It
                // also rewrites the PV, total and AC texts, taking the AC text from acPower with a
                // space before W.
                fragment.binding.batteryLevelImage.visibility = View.INVISIBLE
                fragment.binding.tvBatteryPower.visibility = View.INVISIBLE
                fragment.binding.batteryLabel.visibility = View.INVISIBLE
                fragment.binding.batteryPanel.visibility = View.INVISIBLE
                fragment.binding.batteryConnector.visibility = View.INVISIBLE
                fragment.binding.outputImage.setImageResource(0)
                fragment.binding.outputAnim.setBackgroundResource(0)
                fragment.binding.batteryAnim.setBackgroundResource(0)
                fragment.binding.deviceImage.setImageResource(R.mipmap.pic_only_pv)
                fragment.binding.tvPv1Power.text = "${this.pv1TotalPower?.toDouble() ?: 0.0}W"
                fragment.binding.tvPv2Power.text = "${this.pv2TotalPower?.toDouble() ?: 0.0}W"
                fragment.binding.tvTotalPower.text = "${totalPower}W"
                fragment.binding.tvAcPower.text = this.acPower.toString() + " W"
                // A positive AC voltage shows anim_grid here, while type 1 shows anim_ac_grid for
                // the same case.
                if ((this.acVoltage?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_grid)
                } else {
                    fragment.binding.gridAnim.setBackgroundResource(0)
                }

                if ((this.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv1Anim.setBackgroundResource(R.mipmap.anim_pv1)
                } else {
                    fragment.binding.pv1Anim.setBackgroundResource(0)
                }

                if ((this.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv2Anim.setBackgroundResource(R.mipmap.anim_pv2)
                } else {
                    fragment.binding.pv2Anim.setBackgroundResource(0)
                }

            } else if (equipmentType == "4") {

                fragment.binding.deviceImage.setImageResource(R.mipmap.pic_ac_id)
                // Type 4 chooses by the sign of acPower: positive shows anim_ac_grid, zero shows
                // none and negative shows anim_grid.
                if (this.acPower.toInt() > 0) {
                    fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_ac_grid)
                } else if (this.acPower.toInt() == 0) {
                    fragment.binding.gridAnim.setBackgroundResource(0)
                } else {
                    fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_grid)
                }

                if ((this.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv1Anim.setBackgroundResource(R.mipmap.anim_pv1)
                } else {
                    fragment.binding.pv1Anim.setBackgroundResource(0)
                }

                if ((this.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv2Anim.setBackgroundResource(R.mipmap.anim_pv2)
                } else {
                    fragment.binding.pv2Anim.setBackgroundResource(0)
                }

                // By the sign of batteryPower, positive shows charging, zero shows none and
                // negative shows discharging.
                if (this.batteryPower.toInt() > 0) {
                    fragment.binding.batteryAnim.setBackgroundResource(R.mipmap.anim_charging)
                } else (if (this.batteryPower.toInt() == 0) {
                    fragment.binding.batteryAnim.setBackgroundResource(0)
                } else {
                    fragment.binding.batteryAnim.setBackgroundResource(R.mipmap.anim_disharging)
                })
                if (this.loadPower.toInt() > 0) {
                    fragment.binding.outputAnim.setBackgroundResource(R.mipmap.anim_output)
                    fragment.binding.outputImage.setImageResource(R.mipmap.pic_output)
                } else {
                    fragment.binding.outputAnim.setBackgroundResource(0)
                    fragment.binding.outputImage.setImageResource(R.mipmap.ic_output_no_picture)
                }

            } else {
                // For any other type, working mode 0 clears the grid animation. Otherwise positive
                // acPower shows anim_grid, and zero or negative shows anim_ac_grid, the reverse of
                // type 4's mapping.
                if(this.workingMode==0){
                    fragment.binding.gridAnim.setBackgroundResource(0)
                }else{
                    if (this.acPower.toInt() > 0) {
                        fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_grid)
                    } else {
                        fragment.binding.gridAnim.setBackgroundResource(R.mipmap.anim_ac_grid)
                    }
                }

                if ((this.pv1TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv1Anim.setBackgroundResource(R.mipmap.anim_pv1)
                } else {
                    fragment.binding.pv1Anim.setBackgroundResource(0)
                }

                if ((this.pv2TotalPower?.toDouble()?.toInt() ?: 0) > 0) {
                    fragment.binding.pv2Anim.setBackgroundResource(R.mipmap.anim_pv2)
                } else {
                    fragment.binding.pv2Anim.setBackgroundResource(0)
                }
                // The battery animates only when its voltage, truncated to a whole number, exceeds
                // 20. For example 20.9 truncates to 20 and clears it, while 21.3 lets the sign of
                // batteryPower pick charging or discharging.
                if ((this.batteryVoltage?.toDouble()?.toLong() ?: 0L) > 20) {
                    if (this.batteryPower.toInt() > 0) {
                        fragment.binding.batteryAnim.setBackgroundResource(R.mipmap.anim_charging)
                    } else if (this.batteryPower.toInt() != 0) {
                        fragment.binding.batteryAnim.setBackgroundResource(R.mipmap.anim_disharging)
                    } else {
                        fragment.binding.batteryAnim.setBackgroundResource(0)
                    }
                } else {
                    fragment.binding.batteryAnim.setBackgroundResource(0)
                }
                if (this.loadPower.toInt() > 0) {
                    fragment.binding.outputAnim.setBackgroundResource(R.mipmap.anim_output)
                    fragment.binding.outputImage.setImageResource(R.mipmap.pic_output)
                } else {
                    fragment.binding.outputAnim.setBackgroundResource(0)
                    fragment.binding.outputImage.setImageResource(R.mipmap.ic_output_no_picture)
                }

            }

            // Upgrade status 0 or 1 shows the new-version icon; any other value, including null if
            // the field allows it, shows the plain version icon.
            if (0 == (this.upgradeStatus) || 1 == (this.upgradeStatus)) {
                fragment.binding.versionImage.setImageResource(R.mipmap.new_version)
            } else {
                fragment.binding.versionImage.setImageResource(R.mipmap.version)
            }

            // Type 2 keeps the texts set in its own branch.
            if (equipmentType != "2") {
                fragment.binding.tvPv1Power.text = "${this.pv1TotalPower?.toDouble() ?: 0.0}W"
                fragment.binding.tvPv2Power.text = "${this.pv2TotalPower?.toDouble() ?: 0.0}W"
                fragment.binding.tvTotalPower.text = "${totalPower}W"
            }

            // The text uses loadTotalPower, while the output animation above follows loadPower.
            fragment.binding.tvLoadPower.text = "${this.loadTotalPower?.toDouble() ?: 0.0}W"
            // Joins power and charge, for example 500W / 80%.
            fragment.binding.tvBatteryPower.text = "${this.batteryPower}W / ${this.capacityPercentage}%"
            // Chooses the icon in 10-point bands from 95 down to 5: 80 falls in the >= 75 band
            // (ic_power_7), and anything below 5 gets pic_soc0_22.
            fragment.binding.batteryLevelImage.setImageResource(
                if (this.capacityPercentage >= 95) {
                    R.mipmap.ic_power_top
                } else if (this.capacityPercentage >= 85) {
                    R.mipmap.ic_power_8
                } else if (this.capacityPercentage >= 75) {
                    R.mipmap.ic_power_7
                } else if (this.capacityPercentage >= 65) {
                    R.mipmap.ic_power_6
                } else if (this.capacityPercentage >= 55) {
                    R.mipmap.ic_power_5
                } else if (this.capacityPercentage >= 45) {
                    R.mipmap.ic_power_4
                } else if (this.capacityPercentage >= 35) {
                    R.mipmap.ic_4_to_2
                } else if (this.capacityPercentage >= 25) {
                    R.mipmap.ic_3_to_2
                } else if (this.capacityPercentage >= 15) {
                    R.mipmap.ic_2_to_2
                } else if (this.capacityPercentage >= 5) {
                    R.mipmap.ic_1_to_2
                } else {
                    R.mipmap.pic_soc0_22
                }
            )

            // Written through the class name, so the value is shared by every DDetailsFragmentCopy
            // instance; status 2 is stored as "2".
            DDetailsFragmentCopy.onlineStatusD = onlineStatus.toString()
            // Runs after all branches, so status 2 overrides their results by clearing all five
            // animations and resetting the output picture.
            if (onlineStatus == 2) {
                fragment.binding.pv1Anim.setBackgroundResource(0)
                fragment.binding.pv2Anim.setBackgroundResource(0)
                fragment.binding.gridAnim.setBackgroundResource(0)
                fragment.binding.batteryAnim.setBackgroundResource(0)
                fragment.binding.outputAnim.setBackgroundResource(0)
                fragment.binding.outputImage.setImageResource(R.mipmap.ic_output_no_picture)
            }

        }
    }
}
