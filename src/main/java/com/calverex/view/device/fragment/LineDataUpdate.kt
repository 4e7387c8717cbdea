/*
 * Stores the chart rows on the fragment and picks which row fields to plot for the equipment type.
 * It then resets the line unit and radio buttons to the power view, asks the fragment to draw, and
 * marks line data as loaded.
 */
package com.calverex.view.device.fragment

import com.calverex.view.root.fragment.bean.ChartListBean

class LineDataUpdate(
    private val fragment: DDetailsFragmentCopy,
    private val bean: ChartListBean
) : () -> Unit {
    override fun invoke() {
        fragment.oldLineData = bean.rows
        // Indexes of the row fields drawn as lines for each equipment type
        val fileList = when (fragment.equipmentTypeMy) {
            1 -> {
                // For type 1, model "0014" gets the five-field list; every other model gets a
                // four-field list that starts with field 20.
                if (fragment.modelReplaceMy != "0014") {
                    intArrayOf(20, 8, 14, 17)
                } else {
                    intArrayOf(2, 5, 8, 14, 17)
                }
            }
            2 -> {
                intArrayOf(2, 5, 8)
            }
            else -> {
                intArrayOf(2, 5, 8, 14, 17)
            }
        }
        fragment.binding.tvLineUnit.text = "W"
        fragment.binding.rbPower.isChecked = true
        fragment.binding.rbVoltage.isChecked = false
        fragment.binding.rbCurrent.isChecked = false
        fragment.binding.rbTemperature.isChecked = false

        // isLoadLineData is set only after getLineChartData returns, so a throw there leaves the
        // flag unchanged.
        fragment.getLineChartData(bean.rows, fileList)
        fragment.isLoadLineData = true
    }
}
