/*
 * Shows energy figures and a bar chart for the current plant, or for one of its inverters. Two
 * toggles switch between plant and device mode, and four toggles choose the total, year, month or
 * day period. The click and checked-change routers call the companion handlers, which change that
 * state, and most of these changes end in loadBarData. loadBarData reads powerId from
 * PlantManage.plantBean, the mode, the period text and electricTypePosition. The period EditText
 * links these parts: any change to its text reloads the chart, whether it comes from typing, the
 * previous/next buttons or a mode switch. Every request is tagged with the fragment, so onDestroy
 * can cancel all of them together.
 */
package com.calverex.view.root.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddCollectorActivity
import com.calverex.ext.code200
import com.calverex.global.bean.inverter.Inverter
import com.calverex.tool.algorithm.NumberFormat
import com.calverex.view.AbstractFragment
import com.calverex.view.plant.PlantListBean
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.Row
import com.calverex.view.device.CheckedChangeDispatcher
import com.calverex.view.device.ChartCheckedRouter
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.InverterBean
import util.StringUtils.formatDate
import com.github.mikephil.charting.formatter.ValueFormatter
import app.http.LoadingCallback
import app.inverter.InverterStatusComparator
import language.LanguageManager
import java.text.Collator
import prefs.AppPrefs
import ui.listeners.CheckedChangeRouter
import ui.listeners.CheckedChangeRouterAlt
import util.ColorResolver
import util.ResourceHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Objects

import org.json.JSONObject

class OverviewFragment : AbstractFragment() {
    private lateinit var warnImageView: ImageView
    private lateinit var refresh: TextView//刷新
    private lateinit var plantToggleButton: ToggleButton
    lateinit var deviceToggleButton: ToggleButton
    private var isPlantType: Boolean = false     // plant or device
    private var plantPosition: Int = 0
    private lateinit var inverterSpinner: Spinner
    private var inverterList: MutableList<Inverter> = ArrayList()
    private lateinit var currentPowerTextView: TextView
    private lateinit var energyTodayTextView: TextView
    private lateinit var co2TextView: TextView
    private lateinit var energyTotalTextView: TextView
    lateinit var energyBarChart: BarChart
    var energyBarDataSet: BarDataSet? = null
    private lateinit var energyChartPreviousButton: ConstraintLayout
    private lateinit var energyChartNextButton: ConstraintLayout
    private lateinit var energyChartMonthButton: ToggleButton
    private lateinit var energyChartYearButton: ToggleButton
    /**
     * Holds one of the ENERGY_TYPE_* codes, which is sent as queryType and decides how much of the
     * period text is read. onActivityCreated switches it to day before the first load, so this
     * month default lasts only until then.
     */
    var currentEnergyType = ENERGY_TYPE_MONTH
    private lateinit var energyChartTotalButton: ToggleButton
    private lateinit var energyChartTimeLayout: RelativeLayout
    lateinit var energyChartTimeEditText: EditText

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the selected inverter row's equipmentType, set by InverterSpinnerListener, not a list
     * index. setElectricType uses it to choose the option list: 3, 2, or anything else.
     */
    var inverterPosition: Int = 0
    private var waitRequestCount: Int = 0
    /**
     * Index of the selected electric-type spinner item, sent as electricType. Only index 0 lets a
     * chart response overwrite the current-power and energy-today headlines.
     */
    var electricTypePosition: Int = 0
    lateinit var mPlantBean: PlantListBean
    private var lastBarChartReloadTime: Long = 0
    private var lastBarChartQueryKey: String? = null
    private var lastReloadTime: Long = 0
    /**
     * Id of the inverter chosen in the spinner, kept as text. loadBarData adds it to the request
     * only while the device toggle is checked.
     */
    var inverterId: String? = null
    /**
     * First row of the latest inverter-detail response. showDeviceMode shows it immediately, and
     * in device mode a day chart for today reads its current power.
     */
    var lastDevicePlantBean: Row? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_overview_light_new, container, false)
        initTopImageComponent(root)
        plantPosition = arguments!!.getInt("position") //获取列表所在位置
        Log.d("tag", "初始化OverviewFragment")
        Objects.requireNonNull(LanguageManager.instance)
        warnImageView = root.findViewById(R.id.warnImageView)
        warnImageView.setOnClickListener(OverviewOtherClickListener(this, 0))

        refresh = root.findViewById(R.id.refresh)
        refresh.setOnClickListener(ViewClickRouter.overviewClick)

        plantToggleButton = root.findViewById(R.id.plantToggleButton)
        deviceToggleButton = root.findViewById(R.id.deviceToggleButton)
        root.findViewById<Button>(R.id.fragment_overview_openPlantNoDeviceTip)
            .setOnClickListener(OverviewClickListener(this, 0))
        plantToggleButton.setOnClickListener(OverviewAltClickListener(this, 0))
        deviceToggleButton.setOnClickListener(OverviewOtherClickListener(this, 1))
        isPlantType = plantToggleButton.isChecked
        inverterSpinner = root.findViewById(R.id.fragment_overview_inverter_spinner)
        inverterList = ArrayList()
        //关于 电站数据 的控件初始化
        currentPowerTextView = root.findViewById(R.id.fragment_overview_currentPowerTextView)
        energyTodayTextView = root.findViewById(R.id.fragment_overview_energyTodayTextView)
        energyTotalTextView = root.findViewById(R.id.fragment_overview_energyTotalTextView)
        co2TextView = root.findViewById(R.id.fragment_overview_co2TextView)
        energyBarChart = root.findViewById(R.id.fragment_overview_energyChart) //搜寻控件

        energyBarChart.axisRight.isEnabled = false //不显示右侧的Y坐标轴
        energyBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM //X坐标轴放在底部
        energyBarChart.xAxis.setGranularity(1f) //X坐标的每个区间的间隔大小为一
        energyBarChart.axisLeft.enableGridDashedLine(10f, 10f, 0f)
        energyBarChart.axisLeft.valueFormatter = ValueFormatter() //Y轴显示为数字（默认为原始数字）
        energyBarChart.axisLeft.setGranularity(1f) //Y坐标的每个区间的间隔大小为一
        energyBarChart.axisLeft.setAxisMinimum(0f) //左侧Y坐标的最小值为0
        energyBarChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP // 图例垂直向上
        energyBarChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT // 图例左对齐
        val description = Description() //不在图中显示文字
        description.text = ""
        energyBarChart.setDescription(description)
        energyBarChart.setPinchZoom(false) //取消双指缩放
        energyBarChart.setDoubleTapToZoomEnabled(false) //取消双击放大

        //设置 柱状图 不能被选中
        energyBarChart.setHighlightPerTapEnabled(false)
        energyBarChart.setHighlightPerDragEnabled(false)
        energyBarChart.setHighlightFullBarEnabled(false)
        energyBarChart.legend.isEnabled = false

        swipeRefreshLayout = root.findViewById<View>(R.id.list_swipe_container) as SwipeRefreshLayout
        // The gesture starts disabled. When a refresh does fire, reloadFragmentData throttles it,
        // and the chart response later clears the refreshing indicator.
        swipeRefreshLayout.setEnabled(false)
        //下拉刷新时 重新加载数据
        swipeRefreshLayout.setOnRefreshListener {
            waitRequestCount = 2
            reloadFragmentData()
        }


        return root
    }

    /**
     * Moves the period shown in the time field by diff units of the current mode and writes the
     * result back. Writing the text fires the TextWatcher, so each step also reloads the chart. In
     * total mode no branch matches and the text is left unchanged.
     */
    private fun changeEnergyChartTimeEditTextByButton(diff: Int) {
        val date = Calendar.getInstance()
        val currentTime = energyChartTimeEditText.text.toString()
        // The Calendar starts at the current moment, and the fields read from the text overwrite
        // it. The slices expect the year at characters 0-4, the month at 5-7 and the day at 8-10,
        // the same yyyy-MM-dd layout isToday compares against.
        date.set(Calendar.YEAR, currentTime.substring(0, 4).toInt())
        when (currentEnergyType) {
            ENERGY_TYPE_YEAR -> {
                date.add(Calendar.YEAR, diff)
                energyChartTimeEditText.setText(formatDate(date.time).substring(0, 4))
            }
            ENERGY_TYPE_MONTH -> {
                val currentMonth = currentTime.substring(5, 7)
                // The day is pinned to 1 before the month is set. Otherwise a current day such as
                // the 31st, combined with a 30-day month, would roll over into the following month
                // before the step is applied.
                date.set(Calendar.DAY_OF_MONTH, 1)
                date.set(
                    Calendar.MONTH,
                    currentMonth.toInt() - 1
                )
                // Calendar.add carries into the year, so a December value stepped by +1 becomes
                // January of the next year, and stepping -1 from January gives the previous
                // December.
                date.add(Calendar.MONTH, diff)
                energyChartTimeEditText.setText(formatDate(date.time).substring(0, 7))
            }
            ENERGY_TYPE_day -> {
                val currentMonth = currentTime.substring(5, 7)
                date.set(
                    Calendar.MONTH,
                    currentMonth.toInt() - 1
                )
                date.set(Calendar.DAY_OF_MONTH, currentTime.substring(8, 10).toInt())
                // Day steps also carry across month and year ends. For example, the last day of a
                // month stepped by +1 becomes the 1st of the next month.
                date.add(Calendar.DAY_OF_MONTH, diff)
                energyChartTimeEditText.setText(formatDate(date.time))
            }
        }
    }

    /**
     * Wraps the entries in a single-colour data set. loadBarData calls it only for the first
     * response and afterwards swaps new values into the same set.
     */
    fun createBarDataSet(yVals: List<BarEntry>, series: String, color: Int): BarDataSet {
        val set = BarDataSet(yVals, series)
        set.setColor(color) //设置颜色
        return set
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setData must run first. It needs the inflated view for the electric-type spinner, fills
        // the headline from PlantManage.plantBean and starts the inverter list request.
        setData()
        energyChartPreviousButton =
            requireView().findViewById(R.id.fragment_overview_energyChart_previousButtonLayout)
        energyChartPreviousButton.setOnClickListener(OverviewClickListener(this, 1))
        energyChartNextButton = requireView().findViewById(R.id.fragment_overview_energyChart_nextButtonLayout)
        energyChartNextButton.setOnClickListener(OverviewAltClickListener(this, 1))
        energyChartMonthButton = requireView().findViewById(R.id.fragment_overview_energyChart_monthButton)
        energyChartMonthButton.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 7))
        energyChartYearButton = requireView().findViewById(R.id.fragment_overview_energyChart_yearButton)
        energyChartYearButton.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 7))
        energyChartTotalButton = requireView().findViewById(R.id.fragment_overview_energyChart_totalButton)
        energyChartTotalButton.setOnCheckedChangeListener(CheckedChangeRouter(this, 7))
        view!!.findViewById<ToggleButton>(R.id.fragment_overview_energyChart_dayButton)
            .setOnCheckedChangeListener(ChartCheckedRouter(this, 6))
        energyChartTimeEditText = requireView().findViewById(R.id.fragment_overview_energyChart_timeEditText)
        // Every text change long enough for the mode sends a chart request, including
        // programmatic setText calls and each typed character.
        energyChartTimeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                refreshBarChart()
            }
        })
        // The watcher is attached before the text is first written. That way
        // initEnergyChartTimeEditText below triggers the first chart request, in day mode with
        // today's date.
        currentEnergyType = ENERGY_TYPE_day
        energyChartTimeLayout = requireView().findViewById(R.id.fragment_overview_energyChart_timeLayout)
        initEnergyChartTimeEditText()
    }

    /**
     * Writes today's date, cut to the length the mode needs: 10 characters for day, 7 for month, 4
     * for year. The cuts are what loadBarData's length check expects. In total mode nothing is
     * written, so no request starts from here.
     */
    fun initEnergyChartTimeEditText() {
        if (currentEnergyType == ENERGY_TYPE_day) {
            energyChartTimeEditText.setText(formatDate(Date()))
        } else if (currentEnergyType == ENERGY_TYPE_MONTH) {
            energyChartTimeEditText.setText(formatDate(Date()).substring(0, 7))
        } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
            energyChartTimeEditText.setText(formatDate(Date()).substring(0, 4))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every request in this class is tagged with this fragment, so one call cancels all
        // pending ones. Their callbacks then no longer touch the views of a fragment that is being
        // destroyed.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forces plant mode: it hides the inverter spinner, fetches the plant list again and reloads
     * the chart. loadBarData leaves out inverterId because the plant toggle is now checked.
     */
    fun onKeyViewFragment(position: Int) {
        Log.i("tag", "点击 position:$position")
        plantToggleButton.setChecked(true)
        deviceToggleButton.setChecked(false)
        inverterSpinner.setVisibility(View.INVISIBLE)
        refreshPlantList()
        loadBarData(inverterId)
    }

    @Synchronized
    fun reloadFragmentData() {
        // Example: calls at 0 ms and 300 ms run only the first, and a call at 600 ms runs again.
        // Calls that fall inside the window are dropped, not queued.
        val current = System.currentTimeMillis()
        if (current - lastReloadTime > 500) { // reloadFragmentData may be called many times
            // in a short time
            lastReloadTime = current
            reloadFragmentDataNoLimit()
        }
    }

    @Synchronized
    fun reloadFragmentDataNoLimit() {
        refreshBarChart()
    }

    /**
     * Posts the stored userId, or an empty string when none is saved. On code 200 the body is kept
     * in mPlantBean, and the headline is refilled from PlantManage.plantBean.
     */
    private fun refreshPlantList() {
        OkGo.post<PlantListBean>("$base/power/station/listApp")
            .tag(this)
            .params("userId", AppPrefs.getInstance().prefs.getString("userId", ""))
            .execute(object : LoadingCallback<PlantListBean>(activity) {
                override fun onSuccess(response: Response<PlantListBean>) {

                    Log.d("TAG", "onSuccess: " + response.body())
                    response.body().code.code200 {
                        mPlantBean = response.body()
                        setUiText(PlantManage.plantBean)
                    }

                }

            })
    }

    /**
     * Shared entry point for the text watcher, the electric-type spinner and total mode. It always
     * passes the stored inverterId and lets loadBarData decide whether to send it.
     */
    private fun refreshBarChart() {
        loadBarData(inverterId)
    }

    @SuppressLint("SetTextI18n")
    fun setUiText(plantBean: Row?) {
        val format = NumberFormat()
        plantBean?.let {
            Log.i("tag", "显示dailyPowerGeneration=" + it.dailyPowerGeneration)

            // 实时功率
            view!!
                .findViewById<TextView>(R.id.fragment_overview_currentPowerTextView)
                .text = "${it.currentPower?.toDouble()?.toInt() ?: 0}W"
            // 当日总发电量
            view!!
                .findViewById<TextView>(R.id.fragment_overview_energyTodayTextView)
                .text = "${format.getNoMoreThanTwoDigits(it.dailyPowerGeneration.toDouble())}kWh"
            // 减少碳排放量
            view!!
                .findViewById<TextView>(R.id.fragment_overview_co2TextView)
                .text = "${format.getNoMoreThanTwoDigits(it.emissionReductionCO2.toDouble())}t"
            // 累计发电量
            view!!
                .findViewById<TextView>(R.id.fragment_overview_energyTotalTextView)
                .text = "${format.getNoMoreThanTwoDigits(it.totalPowerGeneration.toDouble())}kWh"
            // 保护树木
            view!!
                .findViewById<TextView>(R.id.tv_senlin)
                .text =
                "${format.getNoMoreThanTwoDigits(it.protectTrees.toDouble())}${ResourceHelper.getString(R.string.tree)}"
            // 节约标准煤
            view!!
                .findViewById<TextView>(R.id.tv_standardcoal)
                .text = "${format.getNoMoreThanTwoDigits(it.saveStandardCoal.toDouble())}kg"
        }
    }


    /**
     * Installs the electric-type spinner listener, fills the headline from the shared plant row
     * and starts loading the inverter list. A view must already exist.
     */
    fun setData() {
        //获取spinner点击事件
        view!!.findViewById<Spinner>(R.id.electricType).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    (view as TextView).setTextSize(12f)
                    electricTypePosition = position
                    // Positions 8 and 9 are time quantities, shown in minutes and hours. Every
                    // other position is energy in kwh. The same index is sent to the server as
                    // electricType by the refresh below.
                    when (position) {
                        8 -> {
                            this@OverviewFragment.view!!.findViewById<TextView>(R.id.tv_unit)
                                .setText("min")
                        }
                        9 -> {
                            this@OverviewFragment.view!!.findViewById<TextView>(R.id.tv_unit)
                                .setText(getString(R.string.Hours))
                        }
                        else -> {
                            this@OverviewFragment.view!!.findViewById<TextView>(R.id.tv_unit)
                                .setText("kwh")
                        }
                    }
                    refreshBarChart()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        setUiText(PlantManage.plantBean)
        getInverterList()
    }

    @SuppressLint("SuspiciousIndentation")
    fun setElectricType() {
        val resources = resources
        val elect =
            resources.getStringArray(
                when (inverterPosition) {
                    3 -> {
                        R.array.electricType_five

                    }
                    2 -> {
                        R.array.electricType_four
                    }
                    else -> {
                        R.array.electricType_three
                    }
                }
            )
        val adaptar = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            elect
        )
        adaptar.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        view!!.findViewById<Spinner>(R.id.electricType).adapter = adaptar


    }

    /**
     * Fetches one inverter's current figures, together with the shared plant's powerId and
     * formula.
     */
    fun getInverterDetail(inverterId: String) {
        val map = hashMapOf<String, Any>()
        hashMapOf<String, Any>().apply {
            map["powerId"] = PlantManage.plantBean.powerId.toString()
            map["formula"] = PlantManage.plantBean.formula.toString()
            map["inverterId"] = inverterId
        }


        OkGo.post<PlantListBean>("$base/power/inverter/inverterApp")
            .tag(this)
            .upJson(JSONObject(map))
            .execute(object : LoadingCallback<PlantListBean>(activity) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    response.body().code.code200 {
                        // Only the first row is used. An empty or missing list leaves
                        // lastDevicePlantBean as it was. In plant mode the row is stored without
                        // touching the screen, so switching to device mode later shows it.
                        if (!response.body().rows.isNullOrEmpty()) {
                            response.body().rows[0]?.let {
                                lastDevicePlantBean = it
                                if (deviceToggleButton.isChecked) {
                                    setUiText(it)
                                    loadBarData(inverterId)
                                }

                            }
                        }
                    }
                }
            })


    }

    /**
     * Loads the inverters of the shared plant and publishes them for the device fragment.
     */
    private fun getInverterList() {

        val map = hashMapOf<String, Any>()
        // Without a plant id no request is made, and PlantManage.inverterBeanRowList keeps its old
        // content.
        if (PlantManage.plantBean.powerId.isEmpty()) return
        hashMapOf<String, Any>().apply {
            map["powerId"] = PlantManage.plantBean.powerId
        }


        OkGo.post<InverterBean>("$base/power/inverter/appInverterListNew")
            .tag(this)
            .upJson(JSONObject(map))
            .execute(object : LoadingCallback<InverterBean>(activity) {
                override fun onSuccess(response: Response<InverterBean>) {
                    response.body().code.code200 {
                        // Rows are sorted in place by InverterStatusComparator with a Collator for
                        // the default locale. They are then stored in
                        // PlantManage.inverterBeanRowList, and the device fragment is told to
                        // refresh its spinner data.
                        val collator = Collator.getInstance()
                        Collections.sort(
                            response.body().rows,
                            InverterStatusComparator(collator)
                        )
                        PlantManage.inverterBeanRowList = response.body().rows
                        //当返回数据时刷新选择器中的数据
                        (this@OverviewFragment.activity as RootActivity).deviceFragment.notifyDataChanged()
                    }


                }

            })

    }

    fun setSpinnerItemPosition(position: Int) {
        inverterSpinner.setSelection(position)
    }

    /**
     * A request for chart data. Total mode (0) sends no date fields. Year mode needs at least 4
     * characters of period text, month mode 7 and day mode 10, or no request is sent. inverterId is
     * added only in device mode and only when it is not null. The endpoint is chosen by the same
     * toggle.
     */
    fun loadBarData(inverterId: String?) {
        val map = hashMapOf<String, Any>()
        hashMapOf<String, Any>().apply {
            map["powerId"] = PlantManage.plantBean.powerId.toString()
            map["queryType"] = currentEnergyType.toString()
            map["electricType"] = electricTypePosition.toString()
        }
            .also { if (!plantToggleButton.isChecked && inverterId != null) map["inverterId"] = inverterId }
        // Example: month mode needs 7 characters. Text in yyyy-MM form passes, and years and
        // months are cut from it. A half-typed 5-character value stops here, so no request is sent
        // and no map entry is used.
        val requiredLength = when (currentEnergyType) { 1 -> 4; 2 -> 7; 3 -> 10; else -> 0 }
        if (energyChartTimeEditText.text.length < requiredLength) return
        if (currentEnergyType == 1) {
            val substring = energyChartTimeEditText.text.toString().substring(0, 4)
            map["years"] = substring
        }
        if (currentEnergyType == 2) {
            val substring = energyChartTimeEditText.text.toString().substring(0, 4)
            map["years"] = substring
            val substring1 = energyChartTimeEditText.text.toString().substring(5, 7)
            map["months"] = substring1
        }
        if (currentEnergyType == 3) {
            val substring = energyChartTimeEditText.text.toString().substring(0, 4)
            map["years"] = substring
            val substring1 = energyChartTimeEditText.text.toString().substring(5, 7)
            map["months"] = substring1
            val substring2 = energyChartTimeEditText.text.toString().substring(8, 10)
            map["days"] = substring2
        }

        val url =
            (if (plantToggleButton.isChecked) "/power/inverterData/powerStationElectricity" else "/power/inverterData/inverterStationElectricity")
        OkGo.post<ChartListBean>("$base$url")
            .tag(this)
            .upJson(JSONObject(map))
            .execute(object : LoadingCallback<ChartListBean>(activity) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean>) {
                    // The refresh indicator is cleared for every successful HTTP response, before
                    // the code check, so a body that is not 200 still stops it.
                    swipeRefreshLayout.setRefreshing(false)

                    response.body().code.code200 {

                        val format = NumberFormat()
                        // The headline is rewritten only for electric-type index 0. In day mode
                        // energy-today is the sum of all bars: rows of 1.5 and 2.25 give 3.75kWh.
                        if (electricTypePosition == 0) {
                            var totalPower: Float
                            if (currentEnergyType == 3) {
                                totalPower = 0f
                                for (bean in response.body().rows) {
                                    totalPower += bean.electricQuantity.toFloat()
                                }

                                val energyChartTimeEditText =
                                    this@OverviewFragment.energyChartTimeEditText.text.toString()
                                var currentPowerText =
                                    this@OverviewFragment.view!!.findViewById<TextView>(R.id.fragment_overview_currentPowerTextView)
                                // Current power is shown only when the chart shows today. Plant
                                // mode reads PlantManage.plantBean, device mode reads the stored
                                // inverter row, and a missing value shows 0W. Any other day shows
                                // 0W.
                                if (isToday(energyChartTimeEditText)) {
                                    currentPowerText.text = "${(if (plantToggleButton.isChecked) PlantManage.plantBean else lastDevicePlantBean)?.currentPower?.toDouble()?.toInt() ?: 0}W"
                                } else {
                                    currentPowerText.text = "0W"
                                }
                            } else {
                                // In total, year and month modes energy-today is set to 0kWh and
                                // current power to 0W.
                                totalPower = 0f
                                this@OverviewFragment.view!!.findViewById<TextView>(R.id.fragment_overview_currentPowerTextView).text =
                                    "0W"
                            }
                            this@OverviewFragment.view!!.findViewById<TextView>(R.id.fragment_overview_energyTodayTextView).text =
                                format.getNoMoreThanTwoDigits(totalPower.toDouble()) + "kWh"
                        }

                        // Each row becomes one bar, placed at coordinateX with a height of
                        // electricQuantity.
                        val energyBarValueList = ArrayList<BarEntry>()
                        for (bean in response.body().rows) {
                            energyBarValueList.add(
                                BarEntry(
                                    bean.coordinateX.toFloat(),
                                    bean.electricQuantity.toFloat()
                                )
                            )
                        }

                        var leftCount: Int

                        if (energyBarValueList.size > 0) {
                            // Total mode always shows at least 5 bars. Example: 3 rows ending at x
                            // = 10 get zero bars at 11 and 12. With 5 or more rows leftCount is
                            // zero or negative and nothing is added. An empty response adds no
                            // padding.
                            leftCount = 5 - energyBarValueList.size
                            val lastBarValue =
                                energyBarValueList[energyBarValueList.size - 1].x
                            if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                                var i = 1
                                while (i <= leftCount) {
                                    energyBarValueList.add(BarEntry(lastBarValue + i, 0f))
                                    i++
                                }
                            }
                        }

                        // The data set is created once per fragment instance and refilled
                        // afterwards, keeping its colour and LanguageManager's value formatter.
                        // notifyDataSetChanged recomputes its bounds for the new entries.
                        if (energyBarDataSet == null) {
                            energyBarDataSet = createBarDataSet(
                                energyBarValueList,
                                getString(R.string.page_home_energy_axis_y),
                                ColorResolver.getColor(R.color.orange_FFF59C31)
                            )
                            energyBarDataSet?.setValueFormatter(LanguageManager.instance.formatter)
                        } else {
                            energyBarDataSet?.values = energyBarValueList
                            energyBarDataSet?.notifyDataSetChanged()
                        }

                        // With more than 7 bars the chart cannot zoom out below 3x horizontally,
                        // so the bars stay readable and the user scrolls instead. With 7 or fewer
                        // bars the whole range can fit.
                        if (energyBarValueList.size > 7) {
                            energyBarChart.setScaleMinima(3f, 1f)
                        } else {
                            energyBarChart.setScaleMinima(1f, 1f)
                        }
                        val barWidth =
                            if (currentEnergyType == ENERGY_TYPE_TOTAL) 0.15f else 0.5f
                        BarData(energyBarDataSet)
                            .apply { this.barWidth = barWidth }
                            .also { energyBarChart.setData(it) }
                        //加载以后以动画显示
                        energyBarChart.animateX(1000, Easing.EasingOption.EaseInCubic)
                        energyBarChart.zoomToCenter(0.3f, 1f)
                        energyBarChart.invalidate()
                    }
                }


            }
            )
    }

    @SuppressLint("SimpleDateFormat")
    fun isToday(nowDate: String?): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(System.currentTimeMillis())
        val formatDate: String = formatter.format(date) //日期
        Log.d("tag", "ChargingActivity: 当前时间=${formatDate} 开始时间=${nowDate}")
        return formatDate == nowDate
    }

    companion object {
        @JvmStatic
        fun selectDayEnergyType(fragment: OverviewFragment, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_day) {
                currentEnergyType = ENERGY_TYPE_day
                energyChartMonthButton.setChecked(false)
                energyChartYearButton.setChecked(false)
                energyChartTotalButton.setChecked(false)
                initEnergyChartTimeEditText()
                energyChartTimeLayout.setVisibility(View.VISIBLE)
            } else if (currentEnergyType == ENERGY_TYPE_day) {
                // Unchecking the active mode's own button checks it again, so one period toggle
                // always stays selected.
                button.setChecked(true)
            }
        }

        @JvmStatic
        fun noOpClick(view: View) {
        }

        @JvmStatic
        fun selectMonthEnergyType(fragment: OverviewFragment, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_MONTH) {
                currentEnergyType = ENERGY_TYPE_MONTH
                energyChartYearButton.setChecked(false)
                energyChartTotalButton.setChecked(false)
                view!!.findViewById<ToggleButton>(R.id.fragment_overview_energyChart_dayButton).setChecked(false)
                initEnergyChartTimeEditText()
                energyChartTimeLayout.setVisibility(View.VISIBLE)
            } else if (currentEnergyType == ENERGY_TYPE_MONTH) {
                button.setChecked(true)
            }
        }

        /**
         * These codes are sent as queryType and match the lengths loadBarData requires: 0 sends no
         * date, 1 needs 4 characters, 2 needs 7 and 3 needs 10.
         */
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_day = 3

        private const val base = "https://server.example:8081/dn"

        /**
         * Shared by every instance. InverterSpinnerListener overwrites it with the selected row's
         * online status.
         */
        var onlineStatus = "2"

        // Click bodies the Overview*ClickListener and CheckedChangeRouter classes dispatch to.
        @JvmStatic
        fun openPlantTab(fragment: OverviewFragment, view: View) = with(fragment) {
            val rootActivity = activity as RootActivity?
            rootActivity!!.viewPager.setCurrentItem(2)
            rootActivity.bottomNavigation.menu.getItem(2).setChecked(true)
        }

        @JvmStatic
        fun showPlantMode(fragment: OverviewFragment, view: View) = with(fragment) {
            plantToggleButton.setChecked(true)
            deviceToggleButton.setChecked(false)
            refreshPlantList()
            inverterSpinner.setVisibility(View.INVISIBLE)
            loadBarData(inverterId)
        }

        @JvmStatic
        fun showDeviceMode(fragment: OverviewFragment, view: View) = with(fragment) {
            plantToggleButton.setChecked(false)
            deviceToggleButton.setChecked(true)
            setUiText(lastDevicePlantBean)
            inverterSpinner.setVisibility(View.VISIBLE)
            loadBarData(inverterId)
        }

        @JvmStatic
        fun onEnergyChartPreviousClick(fragment: OverviewFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton(-1)
        }

        @JvmStatic
        fun onEnergyChartNextClick(fragment: OverviewFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton(1)
        }

        @JvmStatic
        fun openAddCollector(fragment: OverviewFragment, view: View) = with(fragment) {
            val intent = Intent(activity, AddCollectorActivity::class.java)
            activity?.startActivity(intent)
        }

        @JvmStatic
        fun selectYearEnergyType(fragment: OverviewFragment, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_YEAR) {
                currentEnergyType = ENERGY_TYPE_YEAR
                energyChartMonthButton.setChecked(false)
                energyChartTotalButton.setChecked(false)
                view!!.findViewById<ToggleButton>(R.id.fragment_overview_energyChart_dayButton).setChecked(false)
                initEnergyChartTimeEditText()
                energyChartTimeLayout.setVisibility(View.VISIBLE)
            } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
                button.setChecked(true)
            }
        }

        @JvmStatic
        fun selectTotalEnergyType(fragment: OverviewFragment, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_TOTAL) {
                currentEnergyType = ENERGY_TYPE_TOTAL
                energyChartMonthButton.setChecked(false)
                energyChartYearButton.setChecked(false)
                view!!.findViewById<ToggleButton>(R.id.fragment_overview_energyChart_dayButton).setChecked(false)
                energyChartTimeLayout.setVisibility(View.INVISIBLE)
                refreshBarChart()
            } else if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                button.setChecked(true)
            }
        }
    }
}
