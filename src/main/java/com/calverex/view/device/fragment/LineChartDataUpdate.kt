/*
 * Loads line chart rows into the fragment. It keeps the rows as oldLineData and picks series codes
 * by equipment type and model code. It then resets the unit label and toggles to the power view,
 * builds the chart through getLineChartData, and finally sets isLoadLineData.
 */
package com.calverex.view.device.fragment

import com.calverex.view.root.fragment.bean.ChartListBean

internal class LineChartDataUpdate(
    private val fragment: DDetailsFragment,
    private val bean: ChartListBean
) : () -> Unit {

    override fun invoke() = fragment.run{
        oldLineData = bean.rows
        // Type 1 uses 20, 8, 14, 17 unless the model is "0014", which uses 2, 5, 8, 14, 17. Type 2
        // uses 2, 5, 8. Other types use 23, 26, 14, 17 only for model "0007".
        val typeSet: IntArray = if (equipmentTypeMy == 1) {
            if (modelReplaceMy != "0014") {
                intArrayOf(20, 8, 14, 17)
            } else {
                intArrayOf(2, 5, 8, 14, 17)
            }
        } else if (equipmentTypeMy == 2) {
            intArrayOf(2, 5, 8)
        } else {
            if (modelReplaceMy == "0007") {
                intArrayOf(
                    23,
                    26,
                    14,
                    17
                )
            } else {
                intArrayOf(
                    2,
                    5,
                    8,
                    14,
                    17
                )
            }
        }
        // The unit label and check boxes are reset to one state, only tbPower checked, before the data
        // is rebuilt.
        binding.tvLineUnit.text = "W"
        binding.tbPower.isChecked = true
        binding.tbVoltage.isChecked = false
        binding.tbSoc.isChecked = false
        binding.tbCurrent.isChecked = false
        getLineChartData(bean.rows, typeSet)
        // The flag is set only after getLineChartData has returned.
        isLoadLineData = true
    }
}
