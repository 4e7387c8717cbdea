/*
 * Fills the fragment's energyBarChart with bar data built from the bean's rows whenever this
 * object is invoked as a function. The fragment supplies one data set per field index; two or more
 * sets are grouped, and an empty row list clears the chart.
 */
package com.calverex.view.device.fragment

import com.calverex.view.root.fragment.bean.ChartListBean
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class BarDataUpdate(
    private val fragment: DDetailsFragmentCopy,
    private val bean: ChartListBean
) : () -> Unit {
    override fun invoke() {
        // Equipment type 2 draws one series (field 0); any other type draws three.
        val filedBars = if (fragment.equipmentTypeMy != 2) {
            intArrayOf(0, 1, 2)
        } else {
            intArrayOf(0)
        }

        if (bean.rows.isNotEmpty()) {
            val dataSets = mutableListOf<IBarDataSet>()
            for (i in filedBars.indices) {
                // showBarChart may return null, and such fields are skipped, so dataSets can hold
                // fewer sets than field indexes.
                fragment.showBarChart(bean.rows, filedBars[i])?.let { dataSets.add(it) }
            }
            fragment.energyBarChart.setScaleMinima(2f, 1f)
            // The data is built from the collected sets.
            val data = BarData(dataSets)
            // With three sets each group spans 3 × 0.2 bar width + 0.4 group space = 1.0 x unit.
            data.barWidth = 0.2f
            fragment.energyBarChart.data = data

            if (dataSets.size > 1) {
                // Type 0 starts the groups at the first row's x value, types 1 and 2 at 1, any
                // other type at 0.
                when (fragment.currentEnergyType) {
                    0 -> {
                        fragment.energyBarChart.groupBars(bean.rows[0].xaxis.toFloat(), 0.4f, 0f)
                    }

                    1, 2 -> {
                        fragment.energyBarChart.groupBars(1f, 0.4f, 0f)
                    }
                    else -> {
                        fragment.energyBarChart.groupBars(0f, 0.4f, 0f)
                    }
                }
            }

            fragment.energyBarChart.scaleX = 1f
            fragment.energyBarChart.invalidate()
        } else {
            fragment.energyBarChart.clear()
        }
    }
}
