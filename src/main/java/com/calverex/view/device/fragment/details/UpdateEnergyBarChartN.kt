/*
 * Builds one bar data set per chosen series and draws the sets side by side on the fragment's
 * energy bar chart, or clears the chart when there are no rows. equipmentTypeMy 2 selects only
 * series 0; every other value selects series 0 to 2. Null sets returned by showBarChart are
 * dropped, so fewer bars may appear than were chosen.
 */
package com.calverex.view.device.fragment.details

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.calverex.view.root.fragment.bean.ChartListBean

internal class UpdateEnergyBarChartN(
    val fragment: DStatisticsFragmentN,
    val bean: ChartListBean
) : () -> Unit {

    fun invoke_2() {
        val inverterPositionTemp = when (fragment.equipmentTypeMy) {
            0 -> {
                intArrayOf(0,1,2)
            }
            2 -> {
                intArrayOf(0)
            }
	            else -> {
                intArrayOf(0,1,2)
            }
        }
        if ( bean.rows.isNotEmpty()) {
            val barCharts: MutableList<IBarDataSet> = mutableListOf();
            inverterPositionTemp.forEach {
                val barChartData = fragment.showBarChart(bean.rows, it)
                if (barChartData != null) {
                    barCharts.add(barChartData);
                }
            }
            // A minimum horizontal zoom of 2x shows at most half of the x range at once.
            fragment.energyBarChart.setScaleMinima(2f, 1f)

            // The data is built from the collected sets.
            var barData: BarData = BarData(barCharts)
           
            barData.barWidth = 0.2f

            //把BarData设置到表中
            fragment.energyBarChart.data = barData
            // groupBars needs the data already on the chart. Group width is the number of sets
            // times (0.2 + 0), plus 0.4, so three sets span exactly one x unit and two sets span
            // 0.8. The start x depends on currentEnergyType.
            if (barCharts.size >1) {
                when (fragment.currentEnergyType) {
                    0 -> {
                        fragment.energyBarChart.groupBars(
                            bean.rows[0].xaxis.toFloat(),
                            0.4f,
                            0f
                        )
                    }
                    1 ,2-> {
                        fragment.energyBarChart.groupBars(
                            1f,
                            0.4f,
                            0f
                        )
                    }
                    else -> {
                        fragment.energyBarChart.groupBars(
                            0f,
                            0.4f,
                            0f
                        )
                    }
                }
            }
            // This is the View's own scale property, not the chart's zoom.
            fragment.energyBarChart.scaleX = 1.0f
            fragment.energyBarChart.invalidate() //刷新表格
		} else {
            fragment.energyBarChart.clear()
        }
    }

    override fun invoke() {
        invoke_2()
    }

}
