/*
 * Stores the rows as oldLineData and hands them to getLineChartData with column positions chosen
 * by equipmentTypeMy. For type 1 and for the fallback case, the positions also depend on the
 * modelReplaceMy string. It then marks the line data as loaded.
 */
package com.calverex.view.device.fragment.details

import com.calverex.view.root.fragment.bean.ChartListBean

internal class UpdateEnergyLineChartN(
    val fragment: DStatisticsFragmentN,
    val bean:ChartListBean
) : () -> Unit {
    fun invoke_2() {
        fragment.oldLineData = bean.rows
        val positionTemp = when (fragment.equipmentTypeMy) {
            1 -> {
	            if (fragment.modelReplaceMy == "0014"){
		            intArrayOf(2,5,8, 14,17)
	            }else {
		            intArrayOf(20, 8, 14, 17)
	            }
            }
            2 -> {
                intArrayOf(2,5,8)
            }
            else -> {
	            if (fragment.modelReplaceMy == "0007"){
		            intArrayOf(23, 26, 8, 14, 17)
	            }else {
		            intArrayOf(2, 5, 8, 14, 17)
	            }
            }
        }
        fragment.binding.lineUnitText.text = "W"
        // Only the first series toggle is left checked, so the toggles start in a known state for
        // the new data.
        fragment.binding.firstSeriesButton.isChecked =true
        fragment.binding.secondSeriesButton.isChecked =false
        fragment.binding.thirdSeriesButton.isChecked =false
        fragment.binding.fourthSeriesButton.isChecked =false


        fragment.getLineChartData(bean.rows, positionTemp)
        fragment.isLoadLineData = true
    }

    override fun invoke() {
        invoke_2()
    }

}
