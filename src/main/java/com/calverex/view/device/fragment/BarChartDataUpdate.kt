/*
 * Fills the fragment's energy bar chart from the bean's rows, using the fragment's equipment type
 * and model code to choose which series to build. Each series comes from showBarChart, and null
 * results are dropped. The remaining series become the chart data, and when there are two or more
 * they are grouped, with a start x chosen by currentEnergyType. An empty row list clears the chart
 * instead.
 */
package com.calverex.view.device.fragment

import com.calverex.view.root.fragment.bean.ChartListBean
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

internal class BarChartDataUpdate(
    private val fragment: DDetailsFragment,
    private val bean: ChartListBean
) : () -> Unit {

    override fun invoke() = fragment.run {
        // Type 2 gives a single series, 0. Type 3, or any model other than "0007", gives 0, 1, 2.
        // Otherwise the series are 0, 7, 3.
        val typeSet = if (equipmentTypeMy == 2) {
            intArrayOf(0)
        } else if (equipmentTypeMy == 3 || modelReplaceMy != "0007") intArrayOf(
            0, 1, 2
        ) else intArrayOf(0, 7, 3)
        val notEmpty = bean.rows.isNotEmpty()
        if (notEmpty) {
            val cycleDataSets: MutableList<IBarDataSet> = mutableListOf()
            for (set in typeSet) {
                val series: BarDataSet? = showBarChart(bean.rows, set)
                series?.let { cycleDataSets.add(it) }
            }

            energyBarChart.setScaleMinima(2f, 1f)
            // The data is built from whatever series remain.
            val data = BarData(cycleDataSets)

            data.barWidth = 0.2f

            energyBarChart.setData(data)
            // MPAndroidChart's groupBars requires at least two data sets, so a single series keeps
            // its own x positions.
            if (cycleDataSets.size > 1) {
                when (currentEnergyType) {

                    1, 2 -> energyBarChart.groupBars(
                        1f,
                        0.4f,
                        0f
                    )

                    // Energy type 0 starts the groups at the first row's x value, types 1 and 2
                    // start at 1, and any other type starts at 0.
                    0 -> energyBarChart.groupBars(
                        bean.rows[0].xaxis.toFloat(),
                        0.4f,
                        0f
                    )

                    else -> {
                        energyBarChart.groupBars(
                            0f,
                            0.4f,
                            0f
                        )}
                }
            }
            energyBarChart.scaleX = 1f
            energyBarChart.invalidate()
        } else {
            energyBarChart.clear()
        }
    }
}
