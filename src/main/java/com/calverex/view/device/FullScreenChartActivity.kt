/*
 * Shows one device's energy history full screen, either as a bar chart of energy totals or as a
 * line chart of sampled electrical readings for one day. The static handlers in the companion
 * object change selection state on the activity and redraw or reload. Each date label has a
 * TextWatcher, so changing the date text starts a network load for whichever chart is showing. Bar
 * responses go through showBarChart, and line responses go through showLineChart and
 * getLineChartData. The last line rows are kept in oldLineData, so switching between voltage,
 * current, power and SOC redraws without a new request.
 */
package com.calverex.view.device

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import util.ColorResolver
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import language.LanguageManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityFullScreenChartBinding
import com.calverex.ext.code200
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.ChartListRow
import app.http.LoadingCallback
import org.json.JSONObject
import util.StringUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import ui.listeners.CheckedChangeRouterAlt
import ui.listeners.CheckedChangeRouter
import android.widget.CompoundButton

/**
 * 设备图表全屏展示
 */
class FullScreenChartActivity : Activity() {
    /**
     * Inflated in onCreate before initView runs, so every view reference below depends on onCreate
     * having completed.
     */
    lateinit var binding: ActivityFullScreenChartBinding

    /**
     * 逆变器id
     */
    private var inverterId: String = ""

    /**
     * 逆变器名称
     */
    private var inverterName: String = ""

    /**
     * 电站id
     */
    var powerId: String = "0"

    /**
     * 设备类型
     */
    private var equipmentTypeMy = 0

    /**
     * 设备型号
     */
    private var modelReplaceMy: String = "0"

    /**
     * 折线图和柱状图切换 0 代表是柱状图 1 代表折线图
     */
    private var typeChart = 0

    /**
     * Assigned in initBarChart and energyLineChart in initLineChart; both must run before a load
     * response arrives, because the callbacks draw into them.
     */
    private lateinit var energyBarChart: BarChart
    private lateinit var energyLineChart: LineChart
    /**
     * Bar chart date label. It holds yyyy-MM-dd for the day type, yyyy-MM for month and yyyy for
     * year, and is not rewritten for the total type. The text is parsed back by fixed character
     * offsets.
     */
    private lateinit var energyChartTimeEditText: TextView
    /**
     * Line chart date label; it always holds a full year-month-day string and is read at offsets
     * 0-4, 5-7 and 8-10.
     */
    private lateinit var energyChartTimeEditText2: TextView

    /**
     * 当前能量类型，取值见 ENERGY_TYPE_*
     */
    private var currentEnergyType = 3

    /**
     * 电列类型
     */
    private var electricTypePosition = 0

    /**
     * 最近一次加载的折线图数据，切换电列类型时复用
     */
    private var oldLineData: List<ChartListRow>? = null

    /**
     * Collects every y value plotted by showLineChart during one redraw, so getLineChartData can
     * derive the left axis range across all series. It is cleared before each redraw because
     * showLineChart only appends to it.
     */
    var yaxisArray: MutableList<Float> = ArrayList()

    /**
     * 监听时间修改框
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Second watcher, attached to the line chart date label; it reloads only while typeChart is 1.
     */
    private lateinit var textWatcher2: TextWatcher

    /**
     * Set to true by the first load callback that receives a response, before the response code is
     * checked. After that, switching charts shows the existing data and only a date change reloads
     * it.
     */
    var isLoadBarData = false
    var isLoadLineData = false

    /**
     * Each handler receives the activity explicitly and runs its body with the activity as
     * receiver, so it reads and writes the instance fields directly.
     */
    companion object {
        /**
         * 能量类型 0 总能量 1 各年 2 各月 3 各天.
         */
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_day = 3
        var onlineStatusD: String = "2"
        /** The back button. */
        @JvmStatic
        fun onBackClicked(activity: FullScreenChartActivity, view: View) = with(activity) {
            finish()
        }

        /** Shows the line chart. */
        @JvmStatic
        fun switchToLineChart(activity: FullScreenChartActivity, view: View) = with(activity) {
            // Swaps the visible layout first, then requests line data only if no line response has
            // been received yet.
            typeChart = 1
            updataView()
            if (!isLoadLineData) {
                loadLineData()
            }
        }

        /** Shows the bar chart. */
        @JvmStatic
        fun switchToBarChart(activity: FullScreenChartActivity, view: View) = with(activity) {
            // Same flow as switchToLineChart for the bar chart. A previously loaded bar chart is
            // shown as it is, even if the energy type has changed since.
            typeChart = 0
            updataView()
            if (!isLoadBarData) {
                loadBarData()
            }
        }

        /** The bar chart's previous-date button. */
        @JvmStatic
        fun stepEnergyTimeBack(activity: FullScreenChartActivity, view: View) = with(activity) {
            // Moves the bar date one step earlier. The step size (day, month or year) follows
            // currentEnergyType, and the text change triggers the reload.
            changeEnergyChartTimeEditTextByButton(-1)
        }

        /** The bar chart's next-date button. */
        @JvmStatic
        fun stepEnergyTimeForward(activity: FullScreenChartActivity, view: View) = with(activity) {
            changeEnergyChartTimeEditTextByButton(1)
        }

        /** The day box. */
        @JvmStatic
        fun onDayChecked(activity: FullScreenChartActivity, buttonView: CompoundButton, isChecked: Boolean) = with(activity) {
            // The type is switched only when this box becomes checked and was not already the
            // current type. Unchecking the other boxes then calls their handlers with false, and
            // since the type has already changed, those handlers leave their boxes unchecked.
            if (isChecked && currentEnergyType != ENERGY_TYPE_day) {
                currentEnergyType = ENERGY_TYPE_day
                binding.yearFilterTitle.text = "Hr"
                binding.monthEnergy.isChecked = false
                binding.yearEnergy.isChecked = false
                binding.totalEnergy.isChecked = false
                binding.stepEnergyTime.visibility = View.VISIBLE
                // Rewrites the date label in the new format. The watcher then reloads the bar
                // chart if it is the visible one.
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_day) { //保持默认选中
                // Reached when the current type's own box is being unchecked. Re-checking it
                // prevents a state where no energy type box is checked.
                buttonView.isChecked = true
            }
        }

        /** The month box. */
        @JvmStatic
        fun onMonthChecked(activity: FullScreenChartActivity, buttonView: CompoundButton, isChecked: Boolean) = with(activity) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_MONTH) {
                currentEnergyType = ENERGY_TYPE_MONTH
                binding.yearFilterTitle.text = "D"
                binding.yearEnergy.isChecked = false
                binding.totalEnergy.isChecked = false
                binding.dayEnergy.isChecked = false
                binding.stepEnergyTime.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_MONTH) { //保持默认选中
                buttonView.isChecked = true
            }
        }

        /** The year box. */
        @JvmStatic
        fun onYearChecked(activity: FullScreenChartActivity, buttonView: CompoundButton, isChecked: Boolean) = with(activity) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_YEAR) {
                currentEnergyType = ENERGY_TYPE_YEAR
                binding.yearFilterTitle.text = "M"
                binding.monthEnergy.isChecked = false
                binding.totalEnergy.isChecked = false
                binding.dayEnergy.isChecked = false
                binding.stepEnergyTime.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_YEAR) { //保持默认选中
                buttonView.isChecked = true
            }
        }

        /** The total box. */
        @JvmStatic
        fun onHourChecked(activity: FullScreenChartActivity, buttonView: CompoundButton, isChecked: Boolean) = with(activity) {
            // The total type uses no date, so date stepping is hidden and data is loaded directly
            // instead of through the date label's watcher. This load runs even when the line chart
            // is visible.
            if (isChecked && currentEnergyType != ENERGY_TYPE_TOTAL) {
                currentEnergyType = ENERGY_TYPE_TOTAL
                binding.yearFilterTitle.text = "Yr"
                binding.monthEnergy.isChecked = false
                binding.yearEnergy.isChecked = false
                binding.dayEnergy.isChecked = false
                binding.stepEnergyTime.visibility = View.INVISIBLE
                loadBarData()
            } else if (currentEnergyType == ENERGY_TYPE_TOTAL) { //保持默认选中
                buttonView.isChecked = true
            }
        }

        /** The line chart's voltage button. */
        @JvmStatic
        fun onVoltageSelected(activity: FullScreenChartActivity, view: View) = with(activity) {
            binding.currentType.isChecked = false
            binding.powerType.isChecked = false
            binding.percentType.isChecked = false
            binding.voltageType.isChecked = true
            // The indices are keys of getType. Model "0014" of type 1 plots 0, 3, 6 and 12, which
            // are the PV1, PV2, AC and battery voltage. Other type 1 models use 18, which getType
            // resolves to PV1 voltage through its else branch, plus 6 and 12. Type 2 omits the
            // battery series.
            val listInt: IntArray = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy != "0014") intArrayOf(18, 6, 12) else intArrayOf(0, 3, 6, 12)
                }
                2 -> {
                    intArrayOf(0, 3, 6)
                }
                else -> {
                    intArrayOf(0, 3, 6, 12)
                }
            }
            binding.yaxisName.text = "V" //y轴单位
            // showLineChart appends to yaxisArray, so view is emptied before each redraw.
            yaxisArray.clear()
            // Before the first successful line load, nothing is redrawn; only the boxes and the
            // unit label change.
            if (oldLineData != null) {
                getLineChartData(oldLineData!!, listInt)
            }
        }

        /** The line chart's current button. */
        @JvmStatic
        fun onCurrentSelected(activity: FullScreenChartActivity, view: View) = with(activity) {
            binding.voltageType.isChecked = false
            binding.powerType.isChecked = false
            binding.percentType.isChecked = false
            binding.currentType.isChecked = true
            // Same selection pattern for current. For example, type 1 with another model gives 19,
            // 7 and 13, which getType maps to PV1, AC and battery current.
            val listInt: IntArray = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy == "0014") intArrayOf(1, 4, 7, 13) else intArrayOf(19, 7, 13)
                }
                2 -> {
                    intArrayOf(1, 4, 7)
                }
                else -> {
                    intArrayOf(1, 4, 7, 13)
                }
            }
            binding.yaxisName.text = "A" //y轴单位
            yaxisArray.clear()
            if (oldLineData != null) {
                getLineChartData(oldLineData!!, listInt)
            }
        }

        /** The line chart's power button. */
        @JvmStatic
        fun onPowerSelected(activity: FullScreenChartActivity, view: View) = with(activity) {
            binding.currentType.isChecked = false
            binding.voltageType.isChecked = false
            binding.percentType.isChecked = false
            binding.powerType.isChecked = true
            // Power series. Index 17 adds load power, and 14 adds battery power for every type
            // except 2. This table matches the default that loadLineData applies after each load.
            val listInt: IntArray = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy != "0014") {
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
            binding.yaxisName.text = "W" //y轴单位

            yaxisArray.clear()
            if (oldLineData != null) {
                getLineChartData(oldLineData!!, listInt)
            }
        }

        /** The line chart's SOC button. */
        @JvmStatic
        fun onPercentSelected(activity: FullScreenChartActivity, view: View) = with(activity) {
            binding.currentType.isChecked = false
            binding.powerType.isChecked = false
            binding.voltageType.isChecked = false
            binding.percentType.isChecked = true
            // SOC uses only capacityPercentage (index 15), and getLineChartData then fixes the
            // axis to 0-100.
            val listInt: IntArray = intArrayOf(15)
            binding.yaxisName.text = "%" //y轴单位

            yaxisArray.clear()
            if (oldLineData != null) {
                getLineChartData(oldLineData!!, listInt)
            }
        }

        /** The line chart's previous-date button. */
        @JvmStatic
        fun stepEnergyTime2Back(activity: FullScreenChartActivity, view: View) = with(activity) {
            // Moves the line chart date by one day. The resulting text change reloads the line
            // chart while it is visible.
            changeEnergyChartTimeEditTextByButton2(-1)
        }

        /** The line chart's next-date button. */
        @JvmStatic
        fun stepEnergyTime2Forward(activity: FullScreenChartActivity, view: View) = with(activity) {
            changeEnergyChartTimeEditTextByButton2(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullScreenChartBinding.inflate(layoutInflater)
        // The full-screen flag is added before setContentView, so the layout is laid out without
        // the status bar from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(binding.root)

        // The whole setup runs here, including the first data request.
        initView()
    }

    override fun onDestroy() {
        // Cancels every OkGo request tagged with this activity, so no load callback draws into the
        // charts after the activity is gone.
        OkGo.getInstance().cancelTag(this)
        super.onDestroy()
    }

    //region视图初始化.
    /**
     * 初始化视图
     */
    private fun initView() {
        energyChartTimeEditText = binding.fragmentOverviewEnergyChartTimeEditText
        energyChartTimeEditText2 = binding.fraTvDate

        // A missing extra gives null, and toString turns it into the text "null", which would then
        // be sent in the request body.
        inverterId = intent.getStringExtra("inverterId").toString()
        inverterName = intent.getStringExtra("inverterName").toString()
        powerId = intent.getStringExtra("powerId").toString()

        equipmentTypeMy = intent.getIntExtra("equipmentTypeMy", 0)
        modelReplaceMy = intent.getStringExtra("modelReplaceMy").toString()

        // Decides which chart is visible initially. Only that chart is loaded when the date labels
        // are first filled below.
        typeChart = intent.getIntExtra("typeChart", 0)
        binding.energyTime.text = inverterName
        binding.energyTime2.text = inverterName
        updataView()

        // Type 2 has no SOC series, so its selector is hidden.
        if (equipmentTypeMy == 2) {
            binding.percentType.visibility = View.GONE
        }

        binding.btEnergyReturn.setOnClickListener(ChartClickRouterD(this, 0))
        binding.chartToLine.setOnClickListener(ChartClickRouterA(this, 1))
        binding.chartToBar.setOnClickListener(ChartClickRouterB(this, 1))

        // 切换时间返回、前进按钮.
        binding.stepEnergyTimeBack.setOnClickListener(ChartClickRouterD(this, 2))
        binding.nextEnergyTimeForward.setOnClickListener(ChartClickRouterC(this, 2))

        binding.dayEnergy.setOnCheckedChangeListener(CheckedChangeRouter(this, 1))
        binding.monthEnergy.setOnCheckedChangeListener(ChartCheckedRouter(this, 0))
        binding.yearEnergy.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
        binding.totalEnergy.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 1))

        binding.voltageType.setOnClickListener(ChartClickRouterB(this, 2))
        binding.currentType.setOnClickListener(ChartClickRouterC(this, 0))
        binding.powerType.setOnClickListener(ChartClickRouterB(this, 0))
        binding.percentType.setOnClickListener(ChartClickRouterA(this, 0))

        binding.stepEnergyTime2Back.setOnClickListener(ChartClickRouterD(this, 1))
        binding.nextEnergyTime2Forward.setOnClickListener(ChartClickRouterC(this, 1))

        //监听时间修改 用于查看不同时间的图表
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Setting the label text from code also triggers this, which is how both the date
            // buttons and the energy type boxes cause a reload.
            override fun afterTextChanged(s: Editable?) {
                //当正在查看柱状图 并且时间框发生变化读取新数据
                if (typeChart == 0) {
                    loadBarData()
                }
            }
        }

        textWatcher2 = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                //当正在查看折线图 并且时间框发生变化读取新数据
                if (typeChart == 1) {
                    loadLineData()
                }
            }
        }

        // The watchers are attached before the date labels are first filled at the end of
        // initView. That first fill starts the initial load for the visible chart, with the
        // default day type on the bar side.
        energyChartTimeEditText.addTextChangedListener(textWatcher)
        energyChartTimeEditText2.addTextChangedListener(textWatcher2)

        // Both charts are configured before any request is sent, so a callback always finds them
        // initialized.
        initBarChart()  //画柱状图
        initLineChart()  //画折线图

        initEnergyChartTimeEditText()
        initEnergyChartTimeEditText2()
    }

    /**
     * Shows exactly one of the two chart layouts and swaps the two toggle icons and backgrounds to
     * mark the active one.
     */
    private fun updataView() {
        if (typeChart == 0) {
            binding.barChartLay.visibility = View.VISIBLE
            binding.energyChartEnergyLineLayout.visibility = View.GONE
            binding.chartToLine.setBackgroundResource(R.drawable.chart_checkd_bgd)
            binding.chartToLine.setImageResource(R.mipmap.chart_line)
            binding.chartToBar.setBackgroundResource(R.drawable.chart_checkd_bg3)
            binding.chartToBar.setImageResource(R.mipmap.chart_bar_click)
        } else {
            binding.barChartLay.visibility = View.GONE
            binding.energyChartEnergyLineLayout.visibility = View.VISIBLE
            binding.chartToLine.setBackgroundResource(R.drawable.chart_checkd_bg3)
            binding.chartToLine.setImageResource(R.mipmap.chart_line_click)
            binding.chartToBar.setBackgroundResource(R.drawable.chart_checkd_bgd)
            binding.chartToBar.setImageResource(R.mipmap.chart_bar)
        }
    }

    /**
     * 初始化柱状图.
     */
    private fun initBarChart() {
        energyBarChart = binding.fraBarChart
        energyBarChart.setDrawGridBackground(false)
        energyBarChart.xAxis.setDrawGridLines(true)
        energyBarChart.axisLeft.setDrawGridLines(false)
        energyBarChart.axisRight.isEnabled = false
        energyBarChart.xAxis.position =
            XAxis.XAxisPosition.BOTTOM// 设置x轴显示的位置.
        // A granularity of 1 keeps x labels on whole values, which suits year, month, day and hour
        // positions.
        energyBarChart.xAxis.setGranularity(1f)
        // 设置y轴
        energyBarChart.axisLeft.enableGridDashedLine(
            10f,
            10f,
            0f
        )
        // An anonymous ValueFormatter with no overrides uses the library's default label
        // formatting.
        energyBarChart.axisLeft.valueFormatter =
            object : ValueFormatter() {}
        energyBarChart.axisLeft.setGranularity(1f)
        // Bars start from zero. The line chart's minimum, by contrast, is recalculated on every
        // draw.
        energyBarChart.axisLeft.setAxisMinimum(0f)
        energyBarChart.legend.verticalAlignment =
            Legend.LegendVerticalAlignment.BOTTOM  // 图例显示在底部
        energyBarChart.legend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.LEFT
        energyBarChart.legend.isWordWrapEnabled = true
        energyBarChart.legend.textSize = 10f
        // 在右下角隐藏描述标签
        val description =
            Description()
        description.text = ""
        energyBarChart.setDescription(description)
        energyBarChart.setPinchZoom(false)  // 如果禁用，X轴和Y轴的缩放可以被独立地。默认值为FALSE。
        energyBarChart.setDoubleTapToZoomEnabled(false)  // 设置false不能双击放大
        energyBarChart.setHighlightPerTapEnabled(false)  // 设置false,这样在单击的时候不会有高亮，
        energyBarChart.setScaleYEnabled(false) //y方向为false
        energyBarChart.setHighlightPerDragEnabled(false)  // 拖动时不产生高亮
        energyBarChart.setHighlightFullBarEnabled(false)
        energyBarChart.legend.isEnabled = true
    }

    /**
     * 初始化折线图.
     */
    private fun initLineChart() {
        energyLineChart = binding.fraLineChart
        energyLineChart.setDrawGridBackground(false)
        energyLineChart.xAxis.setDrawGridLines(false)
        energyLineChart.axisLeft.setDrawGridLines(true)
        energyLineChart.axisRight.isEnabled = false
        energyLineChart.xAxis.position =
            XAxis.XAxisPosition.BOTTOM// 设置x轴显示的位置.
        energyLineChart.xAxis.setGranularity(1f)
        // 设置y轴
        energyLineChart.axisLeft.valueFormatter =
            object : ValueFormatter() {}
        energyLineChart.axisLeft.setGranularity(1f)
        energyLineChart.axisLeft.setAxisMinimum(0f)
        energyLineChart.legend.verticalAlignment =
            Legend.LegendVerticalAlignment.BOTTOM  // 图例显示在底部
        energyLineChart.legend.horizontalAlignment =
            Legend.LegendHorizontalAlignment.LEFT
        energyLineChart.legend.textSize = 10f
        energyLineChart.legend.isWordWrapEnabled = true
        // 在右下角隐藏描述标签
        val description =
            Description()
        description.text = ""
        energyLineChart.setDescription(description)
        energyLineChart.setPinchZoom(false)  // 如果禁用，X轴和Y轴的缩放可以被独立地。默认值为FALSE。
        energyLineChart.setDoubleTapToZoomEnabled(false)  // 设置false不能双击放大
        energyLineChart.setHighlightPerTapEnabled(false)  // 设置false,这样在单击的时候不会有高亮，
        energyLineChart.setScaleYEnabled(false) //y方向为false
        energyLineChart.setHighlightPerDragEnabled(false)  // 拖动时不产生高亮
        energyLineChart.legend.isEnabled = true
    }

    //endregion
    //region -----------------------日期初始化--修改--查询--------------------------------
    private fun changeEnergyChartTimeEditTextByButton(diff: Int) {
        // The label text is parsed as year 0-4, month 5-7 and day 8-10, those fields are set on a
        // Calendar, the chosen field is shifted by diff, and the result is written back in the
        // current type's format. For the total type it returns without any change.
        val calendar: Calendar = Calendar.getInstance()

        val data =
            energyChartTimeEditText.text.toString().substring(0, 4)
        calendar[Calendar.YEAR] = data.toInt()
        val subtime: String?
        when (currentEnergyType) {
            ENERGY_TYPE_day -> {
                val month2 =
                    energyChartTimeEditText.text.toString().substring(5, 7)
                val tiaoMonth = month2.toInt()
                // Calendar months are zero-based, so "03" becomes 2.
                calendar[Calendar.MONTH] = tiaoMonth - 1
                val day =
                    energyChartTimeEditText.text.toString().substring(8, 10)
                val timeDay = day.toInt()
                calendar[Calendar.DAY_OF_MONTH] = timeDay
                // Calendar.add carries across boundaries: "2024-03-31" plus 1 gives April 1, and
                // "2024-01-01" minus 1 gives the last day of the previous year.
                calendar.add(Calendar.DAY_OF_MONTH, diff)
                subtime = StringUtils.formatDate(calendar.time)
            }
            ENERGY_TYPE_MONTH -> {
                val month3 =
                    energyChartTimeEditText.text.toString().substring(5, 7)
                val tiaoMonth3 = month3.toInt()
                // 先定到月初，避免月末日期溢出到下个月
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.MONTH] = tiaoMonth3 - 1
                // For example, "2024-03" with diff -1 becomes February 1 2024 and is formatted and
                // cut to "2024-02".
                calendar.add(Calendar.MONTH, diff)
                subtime = StringUtils.formatDate(calendar.time).substring(0, 7)
            }
            ENERGY_TYPE_YEAR -> {
                // Only the year comes from the text. The other fields keep today's values, and
                // only the first four characters are used.
                calendar.add(Calendar.YEAR, diff)
                subtime = StringUtils.formatDate(calendar.time).substring(0, 4)
            }
            else -> return
        }
        // Writing the text fires textWatcher, which reloads the bar chart if it is visible.
        energyChartTimeEditText.text = subtime
    }

    /**
     * Always steps by whole days, because the line chart shows a single day. The parsing and
     * rollover match the day case above.
     */
    private fun changeEnergyChartTimeEditTextByButton2(diff: Int) {
        val calendar = Calendar.getInstance()
        val data = energyChartTimeEditText2.text.toString().substring(0, 4)
        calendar[Calendar.YEAR] = data.toInt()
        val month2 =
            energyChartTimeEditText2.text.toString()
                .substring(5, 7)
        val tiaoMonth = month2.toInt()
        calendar[Calendar.MONTH] = tiaoMonth - 1
        val day =
            energyChartTimeEditText2.text.toString().substring(8, 10)
        val timeDay = day.toInt()
        calendar[Calendar.DAY_OF_MONTH] = timeDay
        calendar.add(Calendar.DAY_OF_MONTH, diff)
        val subtime = StringUtils.formatDate(calendar.time)
        energyChartTimeEditText2.text = subtime
    }

    /**
     * 初始化日期时间.
     */
    fun initEnergyChartTimeEditText() {
        // Resets the bar date to today, cut to the precision of the current type: 10, 7 or 4
        // characters.
        val date: String?
        if (currentEnergyType == ENERGY_TYPE_day) {
            date = StringUtils.formatDate(Date())
        } else if (currentEnergyType == ENERGY_TYPE_MONTH) {
            date = StringUtils.formatDate(Date()).substring(0, 7)
        } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
            date = StringUtils.formatDate(Date()).substring(0, 4)
        } else {
            // The total type keeps whatever text is already there.
            return
        }
        energyChartTimeEditText.text = date
    }

    /**
     * Called once from initView. Setting the text fires textWatcher2.
     */
    fun initEnergyChartTimeEditText2() {
        val date = StringUtils.formatDate(Date())
        energyChartTimeEditText2.text = date
    }

    //endregion
    //region -------------------------获取柱状图初始化数据---------------------------------------
    private fun showBarChart(values: List<ChartListRow>, position: Int): BarDataSet? {
        // One entry per row, with x taken from the row's xaxis and y from the column chosen by
        // position.
        val entries = ArrayList<BarEntry>()

        if (values.isNotEmpty()) {
            for (i in values.indices) {
                entries.add(BarEntry(values[i].xaxis.toFloat(), getBarDateY(values[i], position)))
            }
        }

        if (entries.size > 0) {
            val lastValStr = entries[entries.size - 1].x
            if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                //总能量时在最后一个x值两侧补零
                for (i in 1..2) {
                    val floatValue = lastValStr + i.toFloat()
                    entries.add(BarEntry(floatValue, 0f))
                }
                for (i in 1..1) {
                    val floatValue = lastValStr - i.toFloat()
                    entries.add(BarEntry(floatValue, 0f))
                }
            }
        }

        // Returns null when there are no rows, so callers add only the sets that exist.
        return if (entries.isNotEmpty()) {
            val set1 = createBarDataSet(entries, getTitleBar(position), position)
            set1.setValueFormatter(LanguageManager.instance.formatter)
            set1
        } else {
            null
        }
    }

    //endregion
    //region 获取折线图初始化数据
    private fun showLineChart(
        values: List<ChartListRow>,
        eleType: Int
    ): LineDataSet? {
        val entries =
            ArrayList<Entry>()
        // Picks a stride from the number of rows. For 120 rows the stride is 6, so rows 0, 6, …,
        // 114 are plotted as 20 points.
        val space = getSpace(values.size)

        if (values.isNotEmpty()) {
            var i = 0
            // The x value is the row's time converted to hours of the day by timeToFloat.
            while (i < values.size) {
                entries.add(
                    Entry(
                        timeToFloat(values[i].coordinateStr),
                        getType(values[i], eleType)
                    )
                )
                // Records the same plotted value for the shared axis range calculation in
                // getLineChartData.
                yaxisArray.add(getType(values[i], eleType))
                i += space
            }
        }

        return if (entries.isNotEmpty()) {
            val set1 = createLineDataSet(entries, getTitle(eleType), eleType)
            set1.setValueFormatter(LanguageManager.instance.formatter)
            set1
        } else {
            null
        }
    }

    /**
     * 创建柱状图数据集.
     */
    private fun createBarDataSet(yVals: List<BarEntry>, label: String, barStyle: Int): BarDataSet {
        val set: BarDataSet

        set = BarDataSet(yVals, label)

        // The color follows the position passed by loadBarData, which is 0, 1 or 2; higher values
        // fall to the theme color.
        val color = when (barStyle) {
            0 -> Color.rgb(0x1E, 0xD1, 0xB2)
            1 -> Color.rgb(0xF7, 0xF7, 0x9C)
            2, 3 -> Color.rgb(165, 231, 255)
            4, 5, 6 -> Color.rgb(0, 255, 255)
            else -> ColorResolver.resolve(R.color.day_lay)
        }
        set.setColor(color)
        return set
    }

    /**
     * 获取柱状图y轴的数据.
     */
    private fun getBarDateY(item: ChartListRow, position: Int) = when (position) {
        // Position 0 (and any unlisted value) reads totalElectricity, 1 reads gridEnergyIn, and 2
        // or 3 reads gridEnergyOut.
        1 -> item.gridEnergyIn.toFloat()
        2, 3 -> item.gridEnergyOut.toFloat()
        4 -> item.totalChargingCapacity.toFloat()
        5 -> item.totalChargingDuration.toFloat()
        6 -> item.totalNumberOfCharges.toFloat()
        else -> item.totalElectricity.toFloat()
    }

    /**
     * 创建折线图表集合.
     */
    private fun createLineDataSet(
        yVals: List<Entry>,
        label: String,
        eleType: Int
    ): LineDataSet {
        val set = LineDataSet(yVals, label)

        set.setLineWidth(1.3f)
        // Series of the same group share a color. For example, 0, 1, 2 and their model variants
        // 18, 19, 20 share one color, so voltage, current and power for one source look alike.
        val lineColor = when (eleType) {
            0, 1, 2, 18, 19, 20 -> Color.rgb(38, 203, 173)
            3, 4, 5 -> Color.rgb(154, 159, 250)
            6, 7, 8 -> Color.rgb(247, 247, 156)
            9, 17 -> Color.rgb(231, 179, 99)
            10 -> Color.YELLOW
            11 -> Color.rgb(255, 165, 0)
            12, 13, 14, 15 -> Color.rgb(160, 231, 124)
            16 -> Color.rgb(238, 232, 170)
            else -> ColorResolver.resolve(R.color.day_lay)
        }
        set.setColor(lineColor)
        // Values and point markers are hidden, because a day can produce hundreds of points.
        set.setDrawValues(false)
        set.setDrawCircles(false)
        return set
    }

    /**
     * 设置折线图数据.
     */
    private fun getLineChartData(chartData: List<ChartListRow>, listInt: IntArray) {
        // Builds one data set per requested index and skips empty ones. yaxisArray is filled as a
        // side effect of this loop.
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        for (item in listInt) {
            val showLineChart = showLineChart(chartData, item)
            showLineChart?.let {
                dataSets.add(it)
            }
        }
        // For example, plotted values 10, 20 and 30 give a total of 60 and a mean of 20.
        val voltageTotal =
            yaxisArray.sum()
        val voltageMax: Float? = yaxisArray.maxOrNull()
        val voltageMin: Float? = yaxisArray.minOrNull()

        // The axis starts at the smallest plotted value (10 in the example), not at zero.
        if (voltageMin != null) {
            energyLineChart.axisLeft.setAxisMinimum(voltageMin)
        }

        if (voltageMax != null) {
            // The top is the larger of the maximum and twice the mean. In the example, 30 is below
            // 40, so the axis ends at 40. yaxisArray is non-empty whenever voltageMax is non-null,
            // so the division has a non-zero count.
            if (voltageMax > voltageTotal / yaxisArray.size * 2) {
                energyLineChart.axisLeft.setAxisMaximum(voltageMax)
            } else {
                val voltageNewMax = voltageTotal / yaxisArray.size * 2
                energyLineChart.axisLeft.setAxisMaximum(voltageNewMax)
            }
            // The SOC selection overrides the computed range with a fixed 0-100, because it plots
            // a percentage.
            if (binding.percentType.isChecked) {
                energyLineChart.axisLeft.setAxisMinimum(0f)
                energyLineChart.axisLeft.setAxisMaximum(100f)
            }
        }
        // Resets zoom to the unscaled view, so a new data set is not shown at a previous zoom.
        energyLineChart.setScaleMinima(1f, 1f)
        // create a data object with the datasets
        val data =
            LineData(dataSets)
        energyLineChart.setData(data)
        energyLineChart.invalidate()
    }

    /**
     * 根据数据量获取取点间隔.
     */
    private fun getSpace(size: Int): Int {
        // Steps up as the row count grows: under 30 rows every row is plotted, and from 1500
        // upward every 50th row is plotted.
        return when {
            size < 30 -> 1
            size < 50 -> 2
            size < 100 -> 3
            size < 200 -> 6
            size < 400 -> 12
            size < 600 -> 18
            size < 800 -> 24
            size < 1000 -> 30
            size < 1200 -> 36
            size < 1500 -> 46
            else -> 50
        }
    }


    /**
     * 获取折线图示例名称.
     */
    private fun getTitle(position: Int): String {
        // Legend names come from the electricTypeLine array by index. An index past its end gives
        // an empty label instead of an exception.
        val types = resources.getStringArray(R.array.electricTypeLine)
        return if (position < types.size) {
            types[position]
        } else {
            ""
        }
    }

    /**
     * The label array depends on the device type. Type 3 uses index 3 when asked for index 4; the
     * other types index their array directly, so position must be inside that array.
     */
    private fun getTitleBar(position: Int): String {
        return when (equipmentTypeMy) {
            1 -> {
                val types = resources.getStringArray(R.array.electricType_off_grid)
                types[position]
            }
            2 -> {
                val types = resources.getStringArray(R.array.electricType)
                types[position]
            }
            3 -> {
                val types = resources.getStringArray(R.array.electricType_light)
                if (position == 4) types[3] else types[position]
            }
            else -> {
                val types = resources.getStringArray(R.array.electricType)
                types[position]
            }
        }
    }
    //endregion
    //region 获取折线图y轴的数据
    private fun getType(itemChartListRow: ChartListRow, eleType: Int): Float = when (eleType) {
        // Maps a series index to a row field. Indices 19 and 20 duplicate 1 and 2, and 0, 18 and
        // any unlisted index read pv1Voltage.
        1, 19 -> itemChartListRow.pv1Electric.toFloat()
        2, 20 -> itemChartListRow.pv1Power.toFloat()
        3 -> itemChartListRow.pv2Voltage.toFloat()
        4 -> itemChartListRow.pv2Electric.toFloat()
        5 -> itemChartListRow.pv2Power.toFloat()
        6 -> itemChartListRow.acVoltage.toFloat()
        7 -> itemChartListRow.acElectric.toFloat()
        8 -> itemChartListRow.acPower.toFloat()
        9 -> itemChartListRow.outputVoltage.toFloat()
        10 -> itemChartListRow.inElectricCurrent.toFloat()
        11 -> itemChartListRow.inPower.toFloat()
        12 -> itemChartListRow.batteryVoltage.toFloat()
        13 -> itemChartListRow.batteryCurrent.toFloat()
        14 -> itemChartListRow.batteryPower.toFloat()
        15 -> itemChartListRow.capacityPercentage.toFloat()
        16 -> itemChartListRow.busVoltage.toFloat()
        17 -> itemChartListRow.loadPower.toFloat()
        else -> itemChartListRow.pv1Voltage.toFloat()
    }

    /**
     * 时间字符串转浮点数字
     */
    private fun timeToFloat(time: String): Float {
        //时间字符串转浮点数字
        val sign = time.indexOf(":")
        // Expects "H:mm"-style text. Everything before the first colon is hours and everything
        // after it is minutes.
        val hour = time.substring(0, sign)
        val minute = time.substring(sign + 1)
        // For example, "13:30" gives (13 × 60 + 30) / 60 = 13.5 hours.
        return (hour.toInt() * 60 + minute.toInt()) / 60f //从零出发到指定的时间是多少小时
    }
    //endregion

    /**
     * 柱状图数据.
     */
    fun loadBarData() {
        // The request body carries the device, station and energy type, plus year, month and day
        // fields whose source depends on the type.
        val paramsMap = HashMap<String, Any>()
        paramsMap["inverterId"] = inverterId
        paramsMap["queryType"] = currentEnergyType.toString()
        paramsMap["powerId"] = powerId
        // The total type has no date label, so today's date is sent.
        if (currentEnergyType == ENERGY_TYPE_TOTAL) {
            val currentTime = Calendar.getInstance()
            val sdf =
                SimpleDateFormat("yyyy-MM-dd").format(currentTime.time)
            val currentYear = sdf.substring(0, 4)
            paramsMap["years"] = currentYear
            val currentMonth = sdf.substring(5, 7)
            paramsMap["months"] = currentMonth
            val currentDay = sdf.substring(8, 10)
            paramsMap["days"] = currentDay
        }
        // In year mode, the month and day sent are "1", and only the year comes from the label.
        if (currentEnergyType == ENERGY_TYPE_YEAR) {
            // 按年查询时月、日固定为1
            paramsMap["years"] =
                energyChartTimeEditText.text.toString().substring(0, 4)
            paramsMap["months"] = "1"
            paramsMap["days"] = "1"
        }
        if (currentEnergyType == ENERGY_TYPE_MONTH) {
            paramsMap["years"] =
                energyChartTimeEditText.text.toString().substring(0, 4)
            // 按月查询时日固定为1
            paramsMap["months"] =
                energyChartTimeEditText.text.toString().substring(5, 7)
            paramsMap["days"] = "1"
        }
        if (currentEnergyType == ENERGY_TYPE_day) {
            paramsMap["years"] =
                energyChartTimeEditText.text.toString().substring(0, 4)
            paramsMap["months"] =
                energyChartTimeEditText.text.toString().substring(5, 7)
            paramsMap["days"] =
                energyChartTimeEditText.text.toString().substring(8, 10)
        }
        // The map is sent as a JSON body. The request is tagged with this activity so onDestroy
        // can cancel it.
        val jsonObject = JSONObject(paramsMap)
        OkGo.post<ChartListBean>("https://app-server.example:8081/dn/power/inverterData/stationElectricityNew")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<ChartListBean>(this) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean>) {
                    val body = response.body()
                    // Marked as loaded as soon as any response arrives, even one whose code fails
                    // the check below.
                    isLoadBarData = true
                    body.code.code200 {
                        // Type 2 gets only total electricity (position 0); other types also get
                        // grid energy in and out.
                        val listInt: IntArray = if (equipmentTypeMy != 2) {
                            intArrayOf(0, 1, 2)
                        } else {
                            intArrayOf(0)
                        }
                        // An empty result clears the chart, so data from the previous date is not
                        // left on screen.
                        if (body.rows.isNotEmpty()) {
                            val dataSets = ArrayList<IBarDataSet>()
                            for (i in listInt.indices) {
                                val barDataSet = showBarChart(body.rows, listInt[i])
                                barDataSet?.let {
                                    dataSets.add(it)
                                }
                            }
                            energyBarChart.setScaleMinima(1f, 1f)
                            val barData = if (dataSets.size > 1) {
                                BarData(dataSets)
                            } else {
                                // With a single set, that set is built again from the rows rather
                                // than taken from dataSets.
                                BarData(showBarChart(body.rows, listInt[0]))
                            }
                            // With three sets, 3 × (0.2 bar width + 0 bar space) + 0.4 group space
                            // = 1.0, so each group fills exactly one x unit.
                            barData.barWidth = 0.2f
                            for (s in barData.dataSets) {
                                s.setDrawValues(false)
                            }
                            energyBarChart.setData(barData)
                            // Grouping is applied only to several sets. The start x is the first
                            // row's xaxis for the total type, 1 for year and month, and 0
                            // otherwise.
                            if (dataSets.size > 1) {
                                when (currentEnergyType) {
                                    ENERGY_TYPE_TOTAL -> energyBarChart.groupBars(
                                        body.rows[0].xaxis.toFloat(),
                                        0.4f, 0f
                                    )
                                    ENERGY_TYPE_YEAR, ENERGY_TYPE_MONTH -> energyBarChart.groupBars(
                                        1f,
                                        0.4f, 0f
                                    )
                                    else -> energyBarChart.groupBars(0f, 0.4f, 0f)
                                }
                            }
                            energyBarChart.scaleX = 1f
                            energyBarChart.invalidate()
                        } else {
                            energyBarChart.clear()
                        }
                    }
                }
            })
    }

    /**
     * 折线图数据.
     */
    fun loadLineData() {
        // The query always covers the single day in the line date label. queryType carries the
        // current bar energy type.
        val paramsMap = HashMap<String, Any>()
        paramsMap["inverterId"] = inverterId
        paramsMap["queryType"] = currentEnergyType.toString()
        paramsMap["electricType"] = electricTypePosition.toString()
        paramsMap["years"] =
            energyChartTimeEditText2.text.toString().substring(0, 4)
        paramsMap["months"] =
            energyChartTimeEditText2.text.toString().substring(5, 7)
        paramsMap["days"] =
            energyChartTimeEditText2.text.toString().substring(8, 10)

        val jsonObject = JSONObject(paramsMap)
        OkGo.post<ChartListBean>("https://app-server.example:8081/dn/power/inverterData/powerLineChartByApp")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<ChartListBean>(this) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean>) {
                    val body = response.body()
                    isLoadLineData = true
                    body.code.code200 {
                        // Saved so that the voltage, current, power and SOC handlers can redraw
                        // from these rows without another request.
                        oldLineData = body.rows

                        // Every load resets the selection to power, using the same table as
                        // onPowerSelected, regardless of which series was selected before.
                        val listInt: IntArray = when (equipmentTypeMy) {
                            1 -> {
                                if (modelReplaceMy != "0014") {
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
                        binding.yaxisName.text = "W" //y轴单位
                        binding.powerType.isChecked = true
                        //关闭默认值
                        binding.currentType.isChecked = false
                        binding.voltageType.isChecked = false
                        binding.percentType.isChecked = false

                        // Cleared before drawing, because showLineChart appends every plotted
                        // value to it.
                        yaxisArray.clear()
                        getLineChartData(body.rows, listInt)
                    }
                }
            })
    }
}
