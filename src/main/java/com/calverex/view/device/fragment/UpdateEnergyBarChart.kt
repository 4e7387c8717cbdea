/*
 * Turns each row of a ChartListBean into one bar at coordinateX with height electricQuantity and
 * draws the bars on the fragment's energy bar chart. For energy type 0, the series is padded with
 * zero-height bars. The bar data set is stored on the fragment and shared across calls. The class
 * is a function object whose invoke runs invoke_2, so it can be passed on as a no-argument
 * callback.
 */
package com.calverex.view.device.fragment

import util.ColorResolver
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.calverex.R
import com.calverex.view.root.fragment.bean.ChartListBean
import language.LanguageManager

internal class UpdateEnergyBarChart(
    val bean: ChartListBean,
    val fragment: DStatisticsFragment
) : () -> Unit {

    fun invoke_2() {
        //维度
        val xAxisValues = mutableListOf<BarEntry>()
        val sizeRow = bean.rows.size
        if (sizeRow > 0) {
            bean.rows.forEach { row ->
                xAxisValues.add(BarEntry(row.coordinateX.toFloat(), row.electricQuantity.toFloat()))
            }
        }
      
        // 检查是否有数据     
		        if (xAxisValues.size > 0) {    // 如果有1条数据，添加4个空白项     
		            // Example: two entries with the last at x=3 give missingDays 3, so zero bars
		            // are added at x=4, 5 and 6. With five or more entries the count is zero or
		            // negative, and the loop below adds nothing.
		            val missingDays = 5 - xAxisValues.size 
		            // 计算需要添加的空白天数
			            val lastX = xAxisValues[xAxisValues.size - 1].x  // 获取最后一项的x值
				        if (fragment.currentEnergyType == 0) {
				            for (i in 1..missingDays) {
				                xAxisValues.add(BarEntry(lastX + i, 0f))  // 添加空白项，数值为0f
				            }     
				        }    
		        } 


        // The set is built and styled only on the first call. Later calls replace its values and
        // notify it, so the same styled set is reused.
        if (fragment.energyBarDataSet == null) {
            fragment.energyBarDataSet = fragment.createBarDataSet(
                xAxisValues,
                fragment.getString(R.string.page_home_energy_axis_y),
                ColorResolver.getColor(R.color.chart_data_tit)
            )
            fragment.energyBarDataSet!!.valueTypeface = LanguageManager.instance.typeface

        } else {
            fragment.energyBarDataSet!!.values = xAxisValues
            fragment.energyBarDataSet!!.notifyDataSetChanged()
        }

        val len = xAxisValues.size
        // Past seven bars, the minimum horizontal zoom of 3x shows at most a third of the x range
        // at once.
        if (len > 7) {
            fragment.energyBarChart.setScaleMinima(3f, 1f)
        } else {
            fragment.energyBarChart.setScaleMinima(1f, 1f)
        }

        val barWidth = if (fragment.currentEnergyType == 0) {
            0.15f // 较细的柱子
        } else {
            0.5f // 较宽的柱子
        }

        val data =
            BarData(fragment.energyBarDataSet) //把数据set设置到BarData中(这里可以设置多个IBarDataSet,但是一般都是只用一个)
        data.barWidth = barWidth //设置柱状图的宽度
        fragment.energyBarChart.data = data //把BarData设置到表中

        fragment.energyBarChart.invalidate() //刷新表格
    }

    override fun invoke() {
        invoke_2()
    }

}
