/*
 * Shows loading, then sends code 96 with the charge switch's selected position as an Int, the
 * position DeviceParamsFiller restores with setSelection.
 */
package com.calverex.view.setting

import com.calverex.ext.ReSpinner

/**
 * 充电功能开关发送操作
 * 用于发送充电功能的启用/禁用状态
 * 
 * @property activity 所属Activity
 */
class ChargeSwitchSendAction(private val activity: DischargeSetActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.sendCmd(96, activity.findViewById<ReSpinner>(com.calverex.R.id.charge_switch).selectedItemPosition)
    }

}
