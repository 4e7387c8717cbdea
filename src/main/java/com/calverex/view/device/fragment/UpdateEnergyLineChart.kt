/*
 * Stores the bean's rows as the fragment's oldLineData and sets the line unit label to watts. It
 * then hands the rows to getLineChartData with column positions chosen by inverterPosition, and
 * sets isLoadLineData once that call returns.
 */
package com.calverex.view.device.fragment

import com.calverex.view.root.fragment.bean.ChartListBean

internal class UpdateEnergyLineChart(
    val fragment: DStatisticsFragment,
    val bean:ChartListBean
) : () -> Unit {
    override fun invoke() {
        invoke_2()
    }

    fun invoke_2() {
        fragment.oldLineData = bean.rows
        val positionTemp = when (fragment.inverterPosition) {
            1 -> {
                intArrayOf(2, 8, 11, 14)
            }

            2 -> {
                intArrayOf(2,5,8)
            }

            else -> {
                intArrayOf(2, 5,8,11,14)
            }
        }
        fragment.binding.lineUnitText.text = "W"


        fragment.getLineChartData(bean.rows, positionTemp)
        fragment.isLoadLineData = true
    }
}
