/*
 * Shows statistics for the device held in PlantManage.inverterBeanRow: overview totals, a bar
 * chart of energy for a chosen period, and a line chart of readings over one day. Each chart is
 * driven by its own date TextView, whose watcher requests data whenever the text changes. The
 * period toggles, the arrow buttons and the device selection therefore only rewrite those texts,
 * and the reload follows from that. Line-chart toggles redraw the cached oldLineData through
 * getLineChartData, and every plotted value is also collected in yaxisArray to scale the axis.
 * inverterPosition is shared state that decides the spinner options and which series each toggle
 * draws.
 */
package com.calverex.view.device.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentStatisticeDBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.bean.OverviewAppBean
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.ChartListRow
import app.adapter.InverterNameAdapter
import app.http.JsonCallback
import app.http.LoadingCallback
import language.LanguageManager
import prefs.AppPrefs
import util.ColorResolver
import util.ResourceHelper
import util.StringUtils
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import ui.listeners.CheckedChangeRouterAlt
import ui.listeners.CheckedChangeRouter
import com.calverex.view.device.CheckedChangeDispatcher
import com.calverex.view.device.ChartCheckedRouter
import android.widget.CompoundButton

/**
 * Every view and request here goes through binding, so initView has to run in onCreateView before
 * any listener, toggle handler or visibility callback touches the charts or the texts.
 */
class DStatisticsFragment : AbstractFragment() {
    /**
     * Index chosen in binding.spinner. It is sent as electricType with both chart requests, so
     * changing it also affects the line query.
     */
    private var  electricTypePosition = 0
    lateinit var energyBarChart: BarChart
    var energyBarDataSet: BarDataSet? = null
    private lateinit var energyLineChart: LineChart
    private lateinit var energyLineDataSet: LineDataSet
    var inverterPosition = 0
    /**
     * Set after any 200 overview response, even one with no rows, so setUserVisibleHint does not
     * request the overview again.
     */
    var isGetDeviceData = false
    /**
     * Stays false until setUserVisibleHint or a bar response sets it. Until then, choosing in
     * binding.spinner only records the position and does not start a request.
     */
    var isLoadBarData = false
    var isLoadLineData = false

    /**
     * Holds every value plotted in the current line chart, across all its series. getLineChartData
     * scales the left axis from it but never clears it, so each caller clears it before a redraw.
     */
    var yaxisArray: MutableList<Float> = ArrayList()


    lateinit var binding: FragmentStatisticeDBinding


    private lateinit var energyChartTimeEditText: TextView
    private lateinit var energyChartTimeEditText2: TextView
    /**
     * These four values are sent unchanged as queryType. They also decide how many date parts the
     * bar text holds: year only, year-month, full date, or none for total.
     */
    private val ENERGY_TYPE_YEAR  = 1// 年发电量
    private val ENERGY_TYPE_TOTAL = 0 // 总发电量
    private val ENERGY_TYPE_MONTH = 2// 月发电量
    private val ENERGY_TYPE_day = 3// 日发电量
    /**
     * initView immediately replaces this with ENERGY_TYPE_day, so the month value only lasts until
     * the view is built.
     */
    var currentEnergyType = ENERGY_TYPE_MONTH
     /**
      * The last line-chart rows. The V, A, W and % toggles redraw from this list, and while it is
      * null they draw nothing.
      */
     var oldLineData: List<ChartListRow>? = null
    /**
     * Only updated while oldLineData has rows, so it keeps the previous index while no line data
     * is loaded.
     */
    private var oldLineDataPosition = 0

    /**
     * Builds one line series without value labels or point circles. Its colour comes from the
     * series index, so indices 0–2 share a colour, as do 3–5, and so on. For example, index 7 (AC
     * current) gets the same colour as 6 and 8.
     */
    private fun createLineDataSet(
        yVals: MutableList<Entry>,
        series: String,
        color: Int,
    ): LineDataSet {
        val dataSet = LineDataSet(yVals, series)
        val colorSet =
            when (color) {
                0, 1, 2 -> Color.rgb(100, 149, 237)
                3, 4, 5 -> Color.rgb(201, 142, 241)
                6, 7, 8 -> Color.rgb(255, 160, 122)
                9, 10, 11 -> Color.rgb(0, 238, 118)
                12, 13, 14 -> Color.rgb(0, 229, 238)
                15 -> Color.rgb(238, 230, 133)
                16 -> Color.rgb(238, 232, 170)
                else -> {
                    // Any index above 16, or a negative one, falls back to the sunset_orange
                    // resource colour.
                    ColorResolver.getColor(R.color.sunset_orange)}
            }

        dataSet.setColor(colorSet)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        return dataSet
    }

    /**
     * Sets up the bar chart once, when the view is built. The bars carry no legend and no
     * highlight, the right axis is hidden, and the left axis starts at 0 with steps of 1.
     */
    private fun initBarChart() {
        energyBarChart = binding.fraBarChart
        energyBarChart.setDrawGridBackground(false)
        energyBarChart.xAxis.setDrawGridLines(true)
        energyBarChart.axisLeft.setDrawGridLines(false)
        energyBarChart.axisRight.isEnabled = false
        energyBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        energyBarChart.xAxis.setGranularity(1f)
        energyBarChart.axisLeft.enableGridDashedLine(10f, 10f, 0f)
        // A plain ValueFormatter replaces the chart's default axis formatter. Together with a
        // granularity of 1, this keeps the labels on whole steps.
        energyBarChart.axisLeft.valueFormatter = ValueFormatter()
        energyBarChart.axisLeft.setGranularity(1f)
        energyBarChart.axisLeft.setAxisMinimum(0f)

        energyBarChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        energyBarChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

        val description = Description()
        description.text = ""
        energyBarChart.description = description

        energyBarChart.setPinchZoom(false)
        energyBarChart.isDoubleTapToZoomEnabled = false
        energyBarChart.setHighlightPerTapEnabled(false)
        energyBarChart.setHighlightPerDragEnabled(false)
        energyBarChart.isHighlightFullBarEnabled = false
        energyBarChart.legend.isEnabled = false
    }

    /**
     * Same setup as the bar chart except for three things: a word-wrapped legend is shown at the
     * bottom, so several series can be told apart, and the grid lines are drawn on the left axis
     * rather than the x axis.
     */
    private fun initLineChart() {
        energyLineChart = binding.fraLineChart
        energyLineChart.setDrawGridBackground(false)
        energyLineChart.xAxis.setDrawGridLines(false)
        energyLineChart.axisLeft.setDrawGridLines(true)
        energyLineChart.axisRight.isEnabled = false
        energyLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        energyLineChart.xAxis.setGranularity(1f)
        energyLineChart.axisLeft.valueFormatter = ValueFormatter()
        energyLineChart.axisLeft.setGranularity(1f)
        energyLineChart.axisLeft.setAxisMinimum(0f)
        energyLineChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        energyLineChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        energyLineChart.legend.isWordWrapEnabled = true
        val description = Description()
        description.text = ""
        energyLineChart.description = description
        energyLineChart.setPinchZoom(false)
        energyLineChart.isDoubleTapToZoomEnabled = false
        energyLineChart.setHighlightPerTapEnabled(false)
        energyLineChart.setHighlightPerDragEnabled(false)
        energyLineChart.legend.isEnabled = true
    }

    /**初始化界面*/
    private fun initView() {

        // A missing plantHomePage preference counts as true. True keeps the fixed device name, and
        // false shows the device spinner and hides imageView.
        val sp = AppPrefs.getInstance().preferences
        val hasData = sp.getBoolean("plantHomePage", true)
        if (hasData) {
            binding.textView.text = PlantManage.inverterBeanRow.inverterName
        } else {
            binding.fraStatSpinner.visibility = View.VISIBLE
            binding.imageView.visibility = View.GONE
        }



        // The name is set again on every path, including when the spinner is shown.
        binding.textView.text = PlantManage.inverterBeanRow.inverterName
        binding.imageView.setOnClickListener(DStatisticsClickRouterA0(this, 0))
        // 默认日发电量
        currentEnergyType = ENERGY_TYPE_day
        energyChartTimeEditText = binding.fragmentOverviewEnergyChartTimeEditText
        energyChartTimeEditText2 = binding.fraTvDate

        // 设备类型
        inverterPosition = if (PlantManage.inverterBeanRow.equipmentType==null)  0 else PlantManage.inverterBeanRow.equipmentType.toInt()
        changeView()
        // 滚动到顶部时才允许下拉刷新
        binding.scrollView.setScrollViewListener { _, _, scrollY, _, _ ->
            binding.swipeRefreshLayout.isEnabled = scrollY <= 0
        }
        // 设置下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner on the refresh layout is stopped right away. Progress is shown by
            // showLoading instead, and getDeviceData's success handler dismisses it.
            showLoading()
            getDeviceData()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        // Any change to this text, whether typed, set by an arrow or set by
        // initEnergyChartTimeEditText, triggers a fresh bar request. The handlers rely on this to
        // reload.
        energyChartTimeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                loadBarData()
            }
        })

        // Works the same way for the line chart: each new date text triggers loadLineData.
        energyChartTimeEditText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                loadLineData()
            }
        })

        binding.appCompatImageView4.setOnClickListener(DStatisticsActionClickListener(this, 0))
        binding.appCompatImageView3.setOnClickListener(DStatisticsActionClickListener(this, 2))
        binding.appCompatImageView.setOnClickListener {
            // The line chart's forward arrow moves its date by one day. The matching back arrow is
            // onEnergyTime2BackClicked.
            changeEnergyChartTimeEditTextByButton2(1)
        }
        binding.appCompatImageView2.setOnClickListener(DStatisticsClickListener(this, 0))
        binding.toggleButton8.setOnClickListener(DStatisticsActionClickListener(this, 1))
        binding.toggleButton.setOnClickListener(DStatisticsClickRouterA0(this, 2))
        binding.toggleButton6.setOnClickListener(DStatisticsClickListener(this, 1))
        // The percent toggle. It unchecks the other three line toggles and redraws only series 15
        // (capacity percentage) from the cached rows, after clearing yaxisArray so that earlier
        // values do not shape the axis.
        binding.toggleButton7.setOnClickListener {
            binding.toggleButton.setChecked(false)
            binding.toggleButton6.setChecked(false)
            binding.toggleButton8.setChecked(false)
            val yLineType: IntArray = intArrayOf(15)
            binding.lineUnitTextView.text = "%"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, yLineType) }
        }

        binding.toggleButton2.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 3))

        binding.toggleButton3.setOnCheckedChangeListener(CheckedChangeRouter(this, 4))

        binding.toggleButton5.setOnCheckedChangeListener(ChartCheckedRouter(this, 3))

        binding.toggleButton4.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 4))

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (view as TextView).textSize = 12F

                // Stored even before the first load, so the next bar request sends this
                // electricType.
                electricTypePosition = position

                // 设置电量单位
                when(position){
                    8 -> {
                        binding.textView3.text = "min"
                    }
                    9 -> {
                        binding.textView3.text = getString(R.string.co2)
                    }
                    else -> {
                        binding.textView3.text = "kwh"
                    }
                }

                // Only reloads once loading has been enabled. This keeps the spinner's first
                // selection callback, while the view is still being set up, from sending a
                // request.
                if (isLoadBarData){
                    loadBarData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (view as TextView).textSize = 12F

                // 设置折线图单位
                when(position){
                    // Sets only the unit label. The drawn series change through the V, A, W and %
                    // toggles. Positions not listed here, such as 20, leave the previous unit
                    // shown.
                    0, 3, 6, 9, 12, 15, 19 -> {
                        binding.lineUnitTextView.text = "V"
                    }
                    1, 4, 7, 10, 13, 16 -> {
                        binding.lineUnitTextView.text = "A"
                    }
                    2, 5, 8, 11, 14, 17 -> {
                        binding.lineUnitTextView.text = "W"
                    }
                    18 -> {
                        binding.lineUnitTextView.text = "%"
                    }
                }

                if (!oldLineData.isNullOrEmpty()){
                    oldLineDataPosition = position
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // 柱状图设置
        initBarChart()
        // 折线图设置
        initLineChart()
        // Both charts are set up before this call. Selecting an item in the device spinner can
        // request data and reset the dates, which leads to chart updates.
        notifyDataChanged()

    }

    /**
     * Turns rows into points for one series. x is the row time in hours and y is the field chosen
     * by getType. Rows are thinned by getSpace, and every value is added to yaxisArray. Returns
     * null for an empty list, so the caller then skips that series.
     */
    private fun showLineChart(list: List<ChartListRow>, position: Int): LineDataSet?{
        val listData: ArrayList<Entry> = arrayListOf()

        // For example, 120 rows give a step of 6. The array size is (119 / 6) + 1 = 20, so the
        // rows taken are 0, 6, …, 114. The last index, 19 × 6, always stays within the list.
        val  space = getSpace(list.size)
        if (list.isNotEmpty()){
            Array(((list.size-1)/space)+1) {index ->
                val itemData = list[index*space]
                listData.add(
                    Entry(
                        timeToFloat(itemData.coordinateStr),
                        getType(itemData, position)))
                yaxisArray.add(getType(itemData, position))
            }
        }
        return if (listData.isNotEmpty()) {
            // The series label comes from electricTypeLine at the same index, and
            // LanguageManager's lineMode formats the values.
            createLineDataSet(listData, getTitle(position), position).apply { setValueFormatter(LanguageManager.instance.lineMode)  }
        } else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated without a parent. initView then needs this binding to exist
        // before it wires any view.
        binding = FragmentStatisticeDBinding.inflate(layoutInflater, null, false)
        initView()
        return binding.root
    }

    /**
     * Moves the bar chart's date by diff units of the current period, then writes it back, which
     * triggers loadBarData. The text must hold the year in characters 0–3, the month in 5–6 and
     * the day in 8–9. In total mode nothing changes.
     */
    private fun changeEnergyChartTimeEditTextByButton(diff: Int) {
        val calendar = Calendar.getInstance()
        val text = energyChartTimeEditText.text.toString()
        // Only the year is parsed for every mode. Month and day come from the text, in the
        // branches that need them.
        calendar.set(Calendar.YEAR, text.substring(0, 4).toInt())
        when (currentEnergyType) {
            ENERGY_TYPE_YEAR -> {
                calendar.add(Calendar.YEAR, diff)
                energyChartTimeEditText.setText(
                    StringUtils.formatDate(
                        calendar.getTime())
                        .substring(0, 4)
                )
            }

            ENERGY_TYPE_MONTH -> {
                val month = text.substring(5, 7).toInt()
                // 先定到1号，避免月末日期溢出到下一个月
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                // The day is set to 1 first, so moving from a date like the 31st cannot spill into
                // the following month. For example, going back from 2024-03 gives 2024-02, not
                // March.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.add(Calendar.MONTH, diff)
                energyChartTimeEditText.setText(
                    StringUtils.formatDate(
                        calendar.getTime())
                        .substring(0, 7)
                )
            }
            // Adds whole days, so the month and year roll over. For example, moving +1 from
            // 2024-12-31 gives 2025-01-01.
            ENERGY_TYPE_day -> {
                val month = text.substring(5, 7).toInt()
                calendar.set(Calendar.MONTH, month - 1)
                val day = text.substring(8, 10).toInt()
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.add(Calendar.DATE, diff)
                energyChartTimeEditText.setText(StringUtils.formatDate(calendar.getTime()))
            }
        }
    }

    /**
     * Always steps the line date by whole days, whatever the bar period is. The text must hold a
     * full date in the same character positions.
     */
    private fun changeEnergyChartTimeEditTextByButton2(diff: Int) {
        val calendar = Calendar.getInstance()
        val text = energyChartTimeEditText2.text.toString()
        calendar.set(Calendar.YEAR, text.substring(0, 4).toInt())
        val month = text.substring(5, 7).toInt()
        calendar.set(Calendar.MONTH, month - 1)
        val day = text.substring(8, 10).toInt()
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.add(Calendar.DATE, diff)
        energyChartTimeEditText2.setText(StringUtils.formatDate(calendar.getTime()))
    }

    /** 根据设备类型更新显示 */
    private fun changeView(){
        // 设备类型为2时隐藏百分比按钮
        binding.toggleButton7.visibility =  if (inverterPosition==2) View.GONE else View.VISIBLE
        // 设置下拉框内容
        setElectricType()
        setElectricTypeLine()

    }



    /** 创建柱状图 */
    fun createBarDataSet(
        yVals: MutableList<BarEntry>,
        series: String,
        color: Int,
    ): BarDataSet {
        // Public helper that builds a single-colour bar series. It is not called from the fragment
        // itself.
        val dataSet = BarDataSet(yVals, series)
        dataSet.setColor(color)
        return dataSet
    }

    /**获取概况信息*/
    private fun getDeviceData() {
        // Posts the current device's inverterId as JSON. The request is tagged with the fragment,
        // so hiding or destroying the fragment cancels it.
        val map: MutableMap<String, Any?> = HashMap()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        val params = JSONObject(map)

        OkGo.post<OverviewAppBean>("https://energy-portal.example:8081/dn/power/inverter/overviewApp")
            .tag(this)
            .upJson(params)
            .execute(object :
                JsonCallback<OverviewAppBean>() {
                override fun onSuccess(response: Response<OverviewAppBean>) {
                    val result = response.body()
                    dismissLoading()
                    // Only the first row is read. With code 200 and no rows, the labels keep their
                    // old values, but the overview still counts as loaded.
                    if (result.code == 200) {
                        if (result.rows.isNotEmpty()) {
                            binding.appCompatTextView4.setText(
                                result.rows[0].dailyPowerGeneration.toString())
                            binding.appCompatTextView5.setText(
                                result.rows[0].monthlyElectricityGeneration.toString())
                            binding.appCompatTextView6.setText(
                                result.rows[0].totalPowerGeneration.toString())
                            // A null monetaryUnit becomes "0", which getCompanys maps to the first
                            // currency name, the same as any unknown code.
                            val str = getCompanys(result.rows[0].monetaryUnit?:"0")
                            binding.appCompatTextView.text =
                                getText(result.rows[0].incomeOfTheDay.toString() + str)
                            binding.appCompatTextView2.text =
                                getText(result.rows[0].currentMonthsIncome.toString() + str)
                            binding.appCompatTextView3.text =
                                getText(result.rows[0].cumulativeIncome.toString() + str)

                        }
                        isGetDeviceData = true
                    }
                }
            })
    }

    /**
     * Draws one series per index in listInt and replaces any earlier line data. The caller must
     * clear yaxisArray first, because this only adds to it through showLineChart.
     */
    fun getLineChartData(list: List<ChartListRow>, listInt: IntArray) {
        val aryList = ArrayList<ILineDataSet>()
        listInt.forEach {
            val lineData =showLineChart(list, it)
            lineData?.let { it1 -> aryList.add(it1) }
        }


        // The axis top is the larger of the peak and twice the mean. For example, values 2, 4 and
        // 30 have a mean of 12, so the top is 30. Values 10, 12 and 14 also have a mean of 12, so
        // the top is 24.
        val average = yaxisArray.sum() / yaxisArray.size
        val max = yaxisArray.maxOrNull()
        val min = yaxisArray.minOrNull()
        max?.let {
            if (it > 2 * average) {
                energyLineChart.axisLeft.setAxisMaximum(it)
            } else {
                energyLineChart.axisLeft.setAxisMaximum(2 * average)
            }
        }
        // Resets any zoom, so a new set of series opens fully zoomed out.
        energyLineChart.setScaleMinima(1f, 1f)
        val data = LineData(aryList)
        energyLineChart.data = data
        energyLineChart.invalidate()
    }

    /**
     * The step between the rows that are plotted, so that long days keep a bounded number of
     * points. For example, 250 rows give a step of 12, so 21 points are drawn.
     */
    private fun getSpace(size: Int): Int {
        return if (size < 30) 1
        else if (size < 50) 2
        else if (size < 100) 3
        else if (size < 200) 6
        else if (size < 400) 12
        else if (size < 600) 18
        else if (size < 800) 24
        else if (size < 1000) 30
        else if (size < 1200) 36
        else if (size < 1500) 46
        else 50
    }

    // 获取标题
    private fun getTitle(position: Int): String {
        val array = resources.getStringArray(R.array.electricTypeLine)
        // An index outside electricTypeLine gives an empty series label instead of failing.
        return if (position < array.size) array[position]
        else ""
    }

    // 获取数值
    private fun getType(item: ChartListRow, position: Int): Float {
        // Maps a series index to a row field. Indices 0–16 are explicit, and any other index falls
        // back to pv1Voltage.
        return when (position) {
            0 -> item.pv1Voltage.toFloat()
            1 -> item.pv1Electric.toFloat()
            2 -> item.pv1Power.toFloat()
            3 -> item.pv2Voltage.toFloat()
            4 -> item.pv2Electric.toFloat()
            5 -> item.pv2Power.toFloat()
            6 -> item.acVoltage.toFloat()
            7 -> item.acElectric.toFloat()
            8 -> item.acPower.toFloat()
            9 -> item.outputVoltage.toFloat()
            10 -> item.inElectricCurrent.toFloat()
            11 -> item.inPower.toFloat()
            12 -> item.batteryVoltage.toFloat()
            13 -> item.batteryCurrent.toFloat()
            14 -> item.batteryPower.toFloat()
            15 -> item.capacityPercentage.toFloat()
            16 -> item.busVoltage.toFloat()
            else -> item.pv1Voltage.toFloat()
        }
    }

    // 把格式化时间转换为小时为单位的float类型
    private fun timeToFloat(time: String): Float {
        // Expects an "H:mm"-style value. For example, "13:30" becomes (13 × 60 + 30) / 60 = 13.5
        // hours, which is used as the x position.
        val h = time.indexOf(":")
        val a = time.substring(0, h)
        val b = time.substring(h + 1)
        return (a.toInt() * 60 + b.toInt()) / 60f
    }

    // 货币
    fun getCompanys(string: String): String {
        // Turns a currency code "1"–"6" into the matching spinnerSce entry with a leading space.
        // Any other code, including "0", gives the first entry. That leading space is what getText
        // splits on.
        val array = ResourceHelper.getStringArray(R.array.spinnerSce)
        return when (string) {
            "1" -> " " + (array[0])
            "2" -> " " + (array[1])
            "3" -> " " + (array[2])
            "4" -> " " + (array[3])
            "5" -> " " + (array[4])
            "6" -> " " + (array[5])
            else -> " " + (array[0])
        }
    }

    // 设置单位字号
    fun getText(string: String): SpannableString {
        val sp = SpannableString(string)
        // 字的编号从0开始，float的金额和金额单位设置不同字体大小
        val end = string.indexOf(" ")
        // For example, "12.5 USD" has its first space at 4. Characters 0–3 are drawn at 18dp, and
        // the space and the unit are drawn at 10dp.
        sp.setSpan(AbsoluteSizeSpan(18, true), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(
            AbsoluteSizeSpan(10, true),
            end,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }

    // 柱状图日期默认值
    fun initEnergyChartTimeEditText() {
        // Sets the bar date to today, cut to the current period's length, which triggers
        // loadBarData. In total mode the text is left as it is, so nothing reloads.
        // onTotalEnergyChecked therefore calls loadBarData itself.
        when (currentEnergyType) {
            ENERGY_TYPE_YEAR -> {
                energyChartTimeEditText.setText(
                    StringUtils.formatDate(Date()).substring(0, 4))
            }

            ENERGY_TYPE_MONTH -> {
                energyChartTimeEditText.setText(
                    StringUtils.formatDate(Date()).substring(0, 7))
            }

            ENERGY_TYPE_day -> {
                energyChartTimeEditText.setText(StringUtils.formatDate(Date()))
            }

        }
    }

    // 默认日期
    fun initEnergyChartTimeEditText2() {
        // Resets the line date to today. The watcher then requests that day's line data.
        energyChartTimeEditText2.setText(StringUtils.formatDate(Date()))
    }

    /** 加载柱状图数据 */
    fun loadBarData() {
        // Builds the bar query from the current period. Year sends years, month adds months, and
        // day adds days. Total sends only the device, the queryType and the electricType.
        val map: MutableMap<String, Any?> = HashMap()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        map["queryType"] = currentEnergyType.toString()
        map["electricType"] = electricTypePosition.toString()
        if (currentEnergyType == ENERGY_TYPE_YEAR)
            map["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
        if (currentEnergyType == ENERGY_TYPE_MONTH) {
            map["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
            map["months"] = energyChartTimeEditText.text.toString().substring(5, 7)
        }
        if (currentEnergyType == ENERGY_TYPE_day) {
            map["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
            map["months"] = energyChartTimeEditText.text.toString().substring(5, 7)
            map["days"] = energyChartTimeEditText.text.toString().substring(8, 10)
        }

        val params = JSONObject(map)
        OkGo.post<ChartListBean>("https://energy-portal.example:8081/dn/power/inverterData/powerStationElectricity")
            .tag(this)
            .upJson(params)
            .execute(object : LoadingCallback<ChartListBean>(activity) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean>) {
                    val result = response.body()
                    // The code and an UpdateEnergyBarChart built from the response are passed to
                    // code200. After this, spinner changes reload the bars.
                    code200(result.code,
                        UpdateEnergyBarChart(result ,this@DStatisticsFragment))
                    isLoadBarData =true

                }
            })
    }

    /** 请求线形图数据 */
    fun loadLineData() {
        // Always sends the full date from the line text, while queryType and electricType follow
        // the bar chart's current settings.
        val map: MutableMap<String, Any?> = HashMap()
        map["inverterId"] = PlantManage.inverterBeanRow.inverterId
        map["queryType"] = currentEnergyType.toString()
        map["electricType"] = electricTypePosition.toString()
        map["years"] = energyChartTimeEditText2.text.toString().substring(0, 4)
        map["months"] = energyChartTimeEditText2.text.toString().substring(5, 7)
        map["days"] = energyChartTimeEditText2.text.toString().substring(8, 10)

        val params = JSONObject(map)
        OkGo.post<ChartListBean>("https://energy-portal.example:8081/dn/power/inverterData/powerLineChartByApp")
            .tag(this)
            .upJson(params)
            .execute(object : LoadingCallback<ChartListBean>(activity) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean>) {
                    val result = response.body()
                    // The response goes through code200 with an UpdateEnergyLineChart bound to
                    // this fragment.
                    code200(result.code,
                        UpdateEnergyLineChart(this@DStatisticsFragment, result))
                }
            })
    }

    /**下拉框适配*/
    fun notifyDataChanged() {
        // Only wired when the preference made the device spinner visible. Otherwise the device
        // stays fixed to PlantManage.inverterBeanRow.
        if (binding.fraStatSpinner.visibility == View.VISIBLE) {
            val adapter = InverterNameAdapter(
                (activity as RootActivity),
                android.R.layout.simple_spinner_item,
                PlantManage.inverterBeanRowList)
            binding.fraStatSpinner.adapter = adapter
            // Selects the first device and passes animate = true. The listener is attached
            // afterwards, so any callback for this selection reaches it when the spinner reports
            // it.
            binding.fraStatSpinner.setSelection(0, true)
            binding.fraStatSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                @SuppressLint("RestrictedApi")
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (  PlantManage.inverterBeanRowList.size > 0) {
                        // Replaces the shared current device. Every later request, and the name
                        // source, read PlantManage.inverterBeanRow.
                        PlantManage.inverterBeanRow =  PlantManage.inverterBeanRowList[position]
                        inverterPosition = if (PlantManage.inverterBeanRow.equipmentType==null)  0 else PlantManage.inverterBeanRow.equipmentType.toInt()
                    }
                    // 修改设备栏的数据
                    if (isMenuVisible){
                        (activity as RootActivity).setSpinnerItemPosition(position)
                    }
                    // Rebuilds the spinner options for the new device type. Then the overview is
                    // fetched again, and both dates are reset to today, which reloads both charts
                    // through the watchers.
                    changeView()
                    // 切换设备
                    getDeviceData()
                    initEnergyChartTimeEditText()
                    initEnergyChartTimeEditText2()
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request tagged with this fragment that is still running, so no callback
        // writes to a view that has been torn down.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun  setElectricType(){
        // inverterPosition 1, 3 and 2 each get their own bar option list, and every other value
        // gets the default list. The position-8 and position-9 unit labels assume this option
        // order.
        val electricTypeArray = when (inverterPosition) {
                 1 -> resources.getStringArray(R.array.bar_options_type1)
                 3 -> resources.getStringArray(R.array.bar_options_type3)
                 2 -> resources.getStringArray(R.array.device_data_electrictype_miro)
                 else -> resources.getStringArray(R.array.bar_options_default)
        }
        val spinnerArrayAdapter : ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(), android.R.layout.simple_spinner_item, electricTypeArray)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = spinnerArrayAdapter
    }

    fun setElectricTypeLine() {
        // Types 1 and 2 get their own line lists, and every other type uses electricTypeLine.
        // getTitle always reads electricTypeLine, so the labels on drawn series come from that
        // list.
        val electricTypeArray =
            when (inverterPosition) {
                1 -> resources.getStringArray(R.array.line_options_type1)
                2 -> resources.getStringArray(R.array.line_options_type2)
                else -> resources.getStringArray(R.array.electricTypeLine)
            }

        val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireActivity(), android.R.layout.simple_spinner_item, electricTypeArray)
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner2.adapter = spinnerArrayAdapter
    }


    fun setSpinnerItemPosition(index: Int){
        // Does nothing while the device spinner is hidden, so an outside caller cannot change the
        // selection then.
        if (binding.fraStatSpinner.visibility == View.VISIBLE){
            binding.fraStatSpinner.setSelection(index)
        }
    }
    // 在可见的时候就把柱状图和折线图请求回来
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Becoming visible enables spinner-driven bar reloads. It fetches the overview once,
            // then resets both dates, which requests both charts. Becoming hidden cancels the
            // fragment's pending requests.
            isLoadBarData = true
            if (!isGetDeviceData) getDeviceData()
            if (!isLoadLineData) {
                initEnergyChartTimeEditText()
                initEnergyChartTimeEditText2()
            }
        } else OkGo.getInstance().cancelTag(this)
    }


    companion object{
        var onlineStatus: String = "2"
        /** The back image. */
        @JvmStatic
        fun onBackClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            // Closes the whole hosting activity, not just this fragment.
            requireActivity().finish()
        }

        /** The bar chart's next-date button. */
        @JvmStatic
        fun onEnergyTimeForwardClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            // Moves the bar date forward by one period. The watcher then reloads the bars.
            changeEnergyChartTimeEditTextByButton(1)
        }

        /** The bar chart's previous-date button. */
        @JvmStatic
        fun onEnergyTimeBackClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton(-1)
        }

        /** The line chart's previous-date button. */
        @JvmStatic
        fun onEnergyTime2BackClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton2(-1)
        }

        /** The line chart's current (A) button. */
        @JvmStatic
        fun onCurrentClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            // Unchecks the other line toggles by hand, so only one unit's series are shown.
            // Example: type 1 draws fields 1, 7, 10 and 13 (PV1, AC, input and battery current).
            binding.toggleButton.setChecked(false)
            binding.toggleButton6.setChecked(false)
            binding.toggleButton7.setChecked(false)
            val yLineType: IntArray = when (inverterPosition) {
                1 -> intArrayOf(1, 7, 10, 13)
                2 -> intArrayOf(1, 4, 7)
                else -> intArrayOf(1, 4, 7, 10, 13)
            }
            binding.lineUnitTextView.text = "A"
            // Cleared before drawing, so the axis scale is based only on the newly chosen series.
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, yLineType) }
        }

        /** The line chart's voltage (V) button. */
        @JvmStatic
        fun onVoltageClicked(fragment: DStatisticsFragment, view: View) = with(fragment) {
            binding.toggleButton8.setChecked(false)
            binding.toggleButton6.setChecked(false)
            binding.toggleButton7.setChecked(false)
            // Type 2 draws PV1, PV2 and AC voltage. Type 1 leaves out PV2 but adds output, battery
            // and bus voltage. Other types draw all six.
            val yLineType: IntArray = when (inverterPosition) {
                1 -> intArrayOf(0, 6, 9, 12, 16)
                2 -> intArrayOf(0, 3, 6)
                else -> intArrayOf(0, 3, 6, 9, 12, 16)
            }
            binding.lineUnitTextView.text = "V"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, yLineType) }
        }

        /** The line chart's power (W) button. */
        @JvmStatic
        fun onInitListenersClick6(fragment: DStatisticsFragment, view: View) = with(fragment) {
            binding.toggleButton.setChecked(false)
            binding.toggleButton8.setChecked(false)
            binding.toggleButton7.setChecked(false)
            // Power series follow the same pattern as current: the PV, AC, input and battery power
            // fields, trimmed for types 1 and 2.
            val yLineType: IntArray = when (inverterPosition) {
                1 -> intArrayOf(2, 8, 11, 14)
                2 -> intArrayOf(2, 5, 8)
                else -> intArrayOf(2, 5, 8, 11, 14)
            }
            binding.lineUnitTextView.text = "W"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, yLineType) }
        }

        /** The year toggle. */
        @JvmStatic
        fun onYearEnergyChecked(fragment: DStatisticsFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            // currentEnergyType is updated before the other toggles are unchecked. Their handlers
            // then see b = false with a different current type and do nothing, instead of checking
            // themselves again.
            if (b && currentEnergyType != ENERGY_TYPE_YEAR) {
                currentEnergyType = ENERGY_TYPE_YEAR
                // Setting the new text triggers loadBarData. Example: switching from day to year
                // turns the text into the year alone and requests that year.
                binding.toggleButton3.setChecked(false)
                binding.toggleButton4.setChecked(false)
                binding.toggleButton5.setChecked(false)
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
                // Reached when the user unchecks the active period. The toggle is checked again,
                // so exactly one period stays selected.
                compoundButton.setChecked(true)
            }
        }

        /** The day toggle. */
        @JvmStatic
        fun onDayEnergyChecked(fragment: DStatisticsFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            // Same pattern for day, which then sets the text to today's full date.
            if (b && currentEnergyType != ENERGY_TYPE_day) {
                currentEnergyType = ENERGY_TYPE_day
                binding.toggleButton2.setChecked(false)
                binding.toggleButton4.setChecked(false)
                binding.toggleButton5.setChecked(false)
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_day) {
                compoundButton.setChecked(true)
            }
        }

        /** The month toggle. */
        @JvmStatic
        fun onMonthEnergyChecked(fragment: DStatisticsFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            // Same pattern for month, which sets the text to the current year-month.
            if (b && currentEnergyType != ENERGY_TYPE_MONTH) {
                currentEnergyType = ENERGY_TYPE_MONTH
                binding.toggleButton4.setChecked(false)
                binding.toggleButton2.setChecked(false)
                binding.toggleButton3.setChecked(false)
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_MONTH) {

                compoundButton.setChecked(true)
            }
        }

        /** The total toggle. */
        @JvmStatic
        fun onTotalEnergyChecked(fragment: DStatisticsFragment, compoundButton: CompoundButton, b: Boolean) = with(fragment) {
            // Total mode sends no date. The bar text is left unchanged, so the watcher does not
            // fire, and the reload has to be called directly.
            if (b && currentEnergyType != ENERGY_TYPE_TOTAL) {
                currentEnergyType = ENERGY_TYPE_TOTAL
                binding.toggleButton2.setChecked(false)
                binding.toggleButton3.setChecked(false)
                binding.toggleButton5.setChecked(false)
                loadBarData()
            } else if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                compoundButton.setChecked(true)
            }
        }
    }
}
