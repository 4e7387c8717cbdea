/*
 * Shows one device's statistics as a bar chart of energy per day, month, year or in total, and a
 * line chart of one day's electrical readings. onCreateView inflates the binding and initView sets
 * up the charts, both date text views and the listeners. onResume registers two text watchers,
 * rebuilds both spinners and requests both datasets. After that, every change to a date text (from
 * the previous/next buttons or a type toggle) reloads its chart through a JSON POST. Line rows are
 * cached in oldLineData and redrawn for the checked series, with yaxisArray collecting the plotted
 * values that set the y-axis range. The companion handlers work on a passed-in fragment through
 * with(fragment), so they need onCreateView to have set binding.
 */
package com.calverex.view.device.fragment.details

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.http.LoadingCallback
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
import language.LanguageManager
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentDStatisticsNBinding
import com.calverex.ext.code200
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.pridalix.PridaLixActivity
import com.calverex.view.AbstractFragment
import com.calverex.view.device.FullScreenChartActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.ChartListRow
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.wifi.WifiSetOtherActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.json.JSONObject
import util.StringUtils
import app.adapter.InverterNameAdapter
import com.calverex.view.device.fragment.DialogClickRouter
import com.calverex.view.device.fragment.DialogPairClickRouter
import ui.listeners.CheckedChangeRouterAlt
import ui.listeners.CheckedChangeRouter
import com.calverex.view.device.CheckedChangeDispatcher
import com.calverex.view.device.ChartCheckedRouter
import android.widget.CompoundButton

/**
 * Holds the chart state as plain fields, which both its own methods and the static companion
 * handlers read and write.
 */
class DStatisticsFragmentN() : AbstractFragment() {

    /**
     * Each handler takes the fragment as a parameter and runs inside with(fragment), so bare names
     * such as binding or currentEnergyType resolve against that instance.
     */
    companion object {
        var onlineStatusD = "2"
        /**
         * These codes are sent unchanged as queryType, so day sends "3" and total sends "0". Their
         * values also decide which date format the bar date text uses.
         */
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_day = 3

        /** The offline dialog's cancel button. */
        @JvmStatic
        fun onDialogDismissClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** The offline dialog's confirm button: opens the pairing screen of the collector's kind. */
        @JvmStatic
        fun onWifiLinkConfirmClick(dialog: AlertDialog, fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            // The result of isApLink is compared as a string: "2" opens the PridaLix screen, "1"
            // opens the other Wi-Fi screen, and any other value opens the new Wi-Fi screen with a
            // smartlink version extra of 7.
            dialog.dismiss()
            val intent: Intent
            if ("2" == isApLink(collectorName)) {
                intent = Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)) {
                intent = Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                intent = Intent(activity, WifiSetNewActivity::class.java)
                intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            }
            startActivity(intent)
        }
        /** The line chart's expand button. */
        @JvmStatic
        fun onInitListenersClick0(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            // Data is requested whenever the chart is expanded, so view reflects the current date.
            if (binding.lineChartLayout.visibility == View.GONE) {
                binding.ivLineExpand.setImageResource(R.mipmap.chart_expand)
                binding.lineChartLayout.visibility = View.VISIBLE
                loadLineData()
            } else {
                binding.ivLineExpand.setImageResource(R.mipmap.chart_collapse)
                binding.lineChartLayout.visibility = View.GONE
            }
        }

        /** The bar chart's previous-date button. */
        @JvmStatic
        fun onInitListenersClick11(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            // Moves the bar date back one unit of the current type. The text change then fires
            // textWatcher, which reloads the bar data.
            changeEnergyChartTimeEditTextByButton(-1)
        }

        /** The bar chart's next-date button. */
        @JvmStatic
        fun onInitListenersClick12(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton(1)
        }

        /** The day toggle. */
        @JvmStatic
        fun onDayTypeChecked(fragment: DStatisticsFragmentN, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            // The four type toggles act as a radio group. Checking day records the type first and
            // then unchecks the others, so the unchecked toggles' own handlers see a type that is
            // no longer theirs and do nothing. Unchecking the active toggle re-checks it, so one
            // toggle always stays on.
            if (isChecked && currentEnergyType != ENERGY_TYPE_day) {
                currentEnergyType = ENERGY_TYPE_day
                binding.tvBarTimeUnit.text = "Hr"
                binding.tbMonth.isChecked = false
                binding.tbYear.isChecked = false
                binding.tbTotal.isChecked = false
                binding.energyTimeLayout.visibility = View.VISIBLE
                // Writes today's date in day format. Once onResume has added the watcher, the text
                // change triggers loadBarData.
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_day) {
                button.isChecked = true
            }
        }

        /** The month toggle. */
        @JvmStatic
        fun onMonthTypeChecked(fragment: DStatisticsFragmentN, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_MONTH) {
                currentEnergyType = ENERGY_TYPE_MONTH
                binding.tvBarTimeUnit.text = "D"
                binding.tbYear.isChecked = false
                binding.tbTotal.isChecked = false
                binding.tbDay.isChecked = false
                binding.energyTimeLayout.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_MONTH) {
                button.isChecked = true
            }
        }

        /** The year toggle. */
        @JvmStatic
        fun onYearTypeChecked(fragment: DStatisticsFragmentN, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_YEAR) {
                currentEnergyType = ENERGY_TYPE_YEAR
                binding.tvBarTimeUnit.text = "M"
                binding.tbMonth.isChecked = false
                binding.tbTotal.isChecked = false
                binding.tbDay.isChecked = false
                binding.energyTimeLayout.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
                button.isChecked = true
            }
        }

        /** The total toggle. */
        @JvmStatic
        fun onTotalTypeChecked(fragment: DStatisticsFragmentN, button: CompoundButton, isChecked: Boolean) = with(fragment) {
            // The total type has no date to pick, so nothing changes the date text and no watcher
            // fires. That is why the load is called directly here.
            if (isChecked && currentEnergyType != ENERGY_TYPE_TOTAL) {
                currentEnergyType = ENERGY_TYPE_TOTAL
                binding.tvBarTimeUnit.text = "Yr"
                binding.tbMonth.isChecked = false
                binding.tbYear.isChecked = false
                binding.tbDay.isChecked = false
                // INVISIBLE hides the date row but keeps its space, so the layout does not shift.
                binding.energyTimeLayout.visibility = View.INVISIBLE
                loadBarData()
            } else if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                button.isChecked = true
            }
        }

        /** The line chart's voltage button. */
        @JvmStatic
        fun onInitListenersClick3(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            binding.tbCurrent.isChecked = false
            binding.tbPower.isChecked = false
            binding.tbPercentage.isChecked = false
            binding.tbVoltage.isChecked = true
            // Each number selects a series: getType reads its row field, createLineDataSet picks
            // its colour and getTitle its legend label. For example, equipmentTypeMy 2 gives 0, 3
            // and 6, which map to pv1Voltage, pv2Voltage and acVoltage. Type 1 without "0014"
            // gives 18, 6 and 12, which map to pv1Voltage through the else branch, then acVoltage
            // and batteryVoltage.
            val positions = if (equipmentTypeMy == 1) {
                if (modelReplaceMy != "0014") intArrayOf(18, 6, 12) else intArrayOf(0, 3, 6, 12)
            } else if (equipmentTypeMy == 2) {
                intArrayOf(0, 3, 6)
            } else if (modelReplaceMy == "0007") {
                intArrayOf(21, 24, 6, 12)
            } else {
                intArrayOf(0, 3, 6, 12)
            }
            binding.tvLineUnit.text = "V"
            // showLineChart appends every plotted value here. Clearing view first makes the y-axis
            // limits reflect only the series drawn now.
            yaxisArray.clear()
            // Draws nothing until a line response has filled oldLineData. loadLineData calls this
            // handler again after it succeeds.
            oldLineData?.let { getLineChartData(it, positions) }
        }

        /** The line chart's current button. */
        @JvmStatic
        fun onInitListenersClick4(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            binding.tbVoltage.isChecked = false
            binding.tbPower.isChecked = false
            binding.tbPercentage.isChecked = false
            binding.tbCurrent.isChecked = true
            // For example, 19 and 22 both read pv1Electric and 25 reads pv2Electric, so each model
            // branch plots the same PV current fields under different colour and title positions.
            val positions = if (equipmentTypeMy == 1) {
                if (modelReplaceMy == "0014") intArrayOf(1, 4, 7, 13) else intArrayOf(19, 7, 13)
            } else if (equipmentTypeMy == 2) {
                intArrayOf(1, 4, 7)
            } else if (modelReplaceMy == "0007") {
                intArrayOf(22, 25, 7, 13)
            } else {
                intArrayOf(1, 4, 7, 13)
            }
            binding.tvLineUnit.text = "A"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, positions) }
        }

        /** The line chart's power button. */
        @JvmStatic
        fun onInitListenersClick5(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            binding.tbCurrent.isChecked = false
            binding.tbVoltage.isChecked = false
            binding.tbPercentage.isChecked = false
            binding.tbPower.isChecked = true
            // Positions 14 and 17 add batteryPower and loadPower to the PV and AC power series.
            val positions = if (equipmentTypeMy == 1) {
                if (modelReplaceMy != "0014") intArrayOf(20, 8, 14, 17) else intArrayOf(2, 5, 8, 14, 17)
            } else if (equipmentTypeMy == 2) {
                intArrayOf(2, 5, 8)
            } else if (modelReplaceMy == "0007") {
                intArrayOf(23, 26, 8, 14, 17)
            } else {
                intArrayOf(2, 5, 8, 14, 17)
            }
            binding.tvLineUnit.text = "W"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, positions) }
        }

        /** The line chart's SOC button. */
        @JvmStatic
        fun onInitListenersClick6(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            binding.tbCurrent.isChecked = false
            binding.tbPower.isChecked = false
            binding.tbVoltage.isChecked = false
            binding.tbPercentage.isChecked = true
            // Position 15 reads capacityPercentage. Because tbPercentage was checked just above,
            // getLineChartData fixes the axis at 0 to 100.
            val positions = intArrayOf(15)
            binding.tvLineUnit.text = "%"
            yaxisArray.clear()
            oldLineData?.let { getLineChartData(it, positions) }
        }

        /** The line chart's previous-date button. */
        @JvmStatic
        fun onInitListenersClick7(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            // The line chart's date always moves by whole days, whatever the bar chart's type is.
            changeEnergyChartTimeEditTextByButton2(-1)
        }

        /** The line chart's next-date button. */
        @JvmStatic
        fun onInitListenersClick8(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton2(1)
        }

        /** The bar chart's full-screen button. */
        @JvmStatic
        fun onInitListenersClick9(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            // This differs from the line chart's full-screen handler only by passing typeChart 0
            // instead of 1. The activity is started through the blankj ActivityUtils helper.
            val intent = Intent(requireActivity(), FullScreenChartActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("powerId", powerId)
            intent.putExtra("equipmentTypeMy", equipmentTypeMy)
            intent.putExtra("modelReplaceMy", modelReplaceMy)
            intent.putExtra("typeChart", 0)
            intent.putExtra("inverterName", inverterName)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }

        /** The line chart's full-screen button. */
        @JvmStatic
        fun onInitListenersClick10(fragment: DStatisticsFragmentN, view: View) = with(fragment) {
            val intent = Intent(requireActivity(), FullScreenChartActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("powerId", powerId)
            intent.putExtra("equipmentTypeMy", equipmentTypeMy)
            intent.putExtra("modelReplaceMy", modelReplaceMy)
            intent.putExtra("typeChart", 1)
            intent.putExtra("inverterName", inverterName)
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Overwritten in initView from PlantManage.plantBean. It is sent only with bar queries.
     */
    var powerId = "0"
    /**
     * Holds the server code taken from the bar spinner through getElectricTypePosition. Only
     * loadLineData sends it, as electricType.
     */
    private var electricTypePosition = 0
    /**
     * Stays null when the last bar response had no rows, and the chart is then cleared.
     */
    private var energyBarDataSet: BarDataSet? = null
    /**
     * The bar and line date texts are parsed by fixed character positions (year 0–4, month 5–7,
     * day 8–10), so their text must keep that layout.
     */
    private lateinit var energyChartTimeEditText: TextView
    private lateinit var energyChartTimeEditText2: TextView
    lateinit var energyBarChart: BarChart
    lateinit var myInverterBeanRow: List<InverterBeanRow>
    private lateinit var energyLineChart: LineChart
    lateinit var popupWindow: PopupWindow
    var currentEnergyType = ENERGY_TYPE_day // 默认为按天统计
    private var collectorName = ""
    private var oldLineDataPosition = 0
    /**
     * Rows from the last successful line query. The series buttons redraw from this cache without
     * another request.
     */
    var oldLineData: List<ChartListRow>? = null
    /**
     * Until the first bar response arrives, a spinner selection changes the unit label and the
     * code but does not request data.
     */
    var isLoadBarData = false
    var isLoadLineData = false
    /**
     * The watchers are stored as fields so that onResume can remove exactly the instance it added
     * before adding it again.
     */
    private lateinit var textWatcher: TextWatcher
    private lateinit var textWatcher2: TextWatcher
    private var inverterId = ""
    private var inverterName = ""
    /**
     * Collects every value plotted in the current line draw. It must be cleared before each
     * getLineChartData call, or values from earlier series would widen the y-axis limits.
     */
    var yaxisArray = mutableListOf<Float>()
    lateinit var binding: FragmentDStatisticsNBinding
    lateinit var inverterSpinnerAdapter: InverterNameAdapter
    /**
     * equipmentTypeMy and modelReplaceMy choose the spinner arrays, the bar titles and the line
     * series positions. Their defaults of 0 and "0" fall into every else branch.
     */
    var equipmentTypeMy = 0
    var modelReplaceMy = "0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with the fragment's own layoutInflater and no parent container. The root is
        // returned as the fragment's view.
        binding = FragmentDStatisticsNBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    private fun initView() {
        energyChartTimeEditText = binding.fragmentOverviewEnergyChartTimeEditText
        energyChartTimeEditText2 = binding.fraTvDate
        // Reads shared PlantManage state, which must already be filled when this view is created.
        myInverterBeanRow = PlantManage.inverterBeanRowList
        powerId = PlantManage.plantBean.powerId
        // Any change to the bar date text requests bar data, whether it came from the step buttons
        // or a type toggle.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                loadBarData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // Any change to the line date text requests line data.
        textWatcher2 = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                loadLineData()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        // 展开/收起线图
        binding.ivLineExpand.setOnClickListener(DStatisticsNActionClickListener(this, 2))
        // Each control gets a listener object built from this fragment and a selector number. The
        // class and number together decide which handler runs.
        binding.ivEnergyTimePrev.setOnClickListener(DStatisticsNMenuClickListener(this, 1))
        binding.ivEnergyTimeNext.setOnClickListener(DStatisticsNMenuClickListener(this, 0))
        binding.tbDay.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 5))
        binding.tbMonth.setOnCheckedChangeListener(CheckedChangeRouter(this, 5))
        binding.tbYear.setOnCheckedChangeListener(ChartCheckedRouter(this, 4))
        binding.tbTotal.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 4))
        binding.electricTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (view as TextView).textSize = 12f
                // Converts the spinner index into the server's code. For example, with
                // equipmentTypeMy 3, index 3 becomes 7.
                electricTypePosition = getElectricTypePosition(position)
                // The unit label follows the raw spinner index: index 8 shows "min", index 9 shows
                // a charge-count string, and every other index shows "kwh".
                when (position) {
                    8 -> binding.tvBarUnit.text = "min"
                    9 -> binding.tvBarUnit.text = getString(R.string.bar_unit_charge_count)
                    else -> binding.tvBarUnit.text = "kwh"
                }
                if (isLoadBarData) {
                    loadBarData()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.tbVoltage.setOnClickListener(DStatisticsNSettingsClickListener(this, 2))
        binding.tbCurrent.setOnClickListener(DStatisticsNToggleListener(this, 0))
        binding.tbPower.setOnClickListener(DStatisticsNSettingsClickListener(this, 0))
        binding.tbPercentage.setOnClickListener(DStatisticsNMenuClickListener(this, 2))
        binding.ivDatePrev.setOnClickListener(DStatisticsNActionClickListener(this, 1))
        binding.ivDateNext.setOnClickListener(DStatisticsNSettingsClickListener(this, 1))
        binding.ivBarFullScreen.setOnClickListener(DStatisticsNActionClickListener(this, 0))
        binding.ivLineFullScreen.setOnClickListener(DStatisticsNToggleListener(this, 1))
        // The date texts are filled before any watcher is registered, so this does not start a
        // request. onResume adds the watchers and loads both charts explicitly.
        initBarChart()
        initLineChart()
        initEnergyChartTimeEditText()
        initEnergyChartTimeEditText2()
    }

    /**
     * Rebuilds both spinners from equipmentTypeMy on every resume.
     */
    private fun changeView() {
        setElectricType()
        setElectricTypeLine()
    }
    fun setElectricType() {
        // For example, equipmentTypeMy 4 loads the three-phase array and any type other than 1 to
        // 4 loads the default array.
        val electricTypeArrayString: Int = when (equipmentTypeMy) {
            1 -> {
                R.array.electricType_off_grid
            }
            2 -> {
                R.array.device_data_electrictype_miro
            }
            3 -> {
                R.array.electricType_light
            }
            4 -> {
                R.array.device_data_electrictype_3p
            }
            else -> {
                R.array.electricType
            }
        }
        // Setting a new adapter resets the selection, so onItemSelected runs again and updates the
        // unit label and electricTypePosition.
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, resources.getStringArray(electricTypeArrayString))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.electricTypeSpinner.adapter = adapter
    }



    fun setElectricTypeLine() {
        // Type 2 gets no SOC entry, which matches the type-2 series branches that plot only PV and
        // AC fields.
        val electricTypeArray: Array<String> =
                if (equipmentTypeMy == 2) {
                    arrayOf(getString(R.string.line_type_voltage), getString(R.string.line_type_current), getString(R.string.line_type_power))
                } else {
                    val vv = getString(R.string.line_type_soc)
                    arrayOf(getString(R.string.line_type_voltage), getString(R.string.line_type_current), getString(R.string.line_type_power), vv)
                }
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, electricTypeArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.electricTypeLineSpinner.adapter = adapter
    }

    /**
     * The colour comes from the spinner position passed as color. Positions 2 and 3 share a
     * colour, as do 4 to 6, and any other value uses the chart_data_tit resource.
     */
    private fun createBarDataSet(yVals: List<BarEntry>, series: String, color: Int): BarDataSet {
        val set = BarDataSet(yVals, series)
        val red = when (color) {
            0 -> Color.rgb(30, 209, 178)
            1 -> Color.rgb(247, 247, 156)
            2, 3 -> Color.rgb(165, 231, 255)
            4, 5, 6 -> Color.rgb(0, 255, 255)
            else -> ColorResolver.getColor(R.color.chart_data_tit)
        }
        set.setColor(red)
        return set
    }


    /**
     * The colour index is the series position, so a position always draws in the same colour. For
     * example, 18 to 20 share the teal used by 0 to 2. Value labels and point circles are turned
     * off.
     */
    private fun createLineDataSet(yVals: List<Entry>, series: String, color: Int): LineDataSet {
        val set = LineDataSet(yVals, series)
        set.setLineWidth(1.3f)
        val red = when (color) {
            0, 1, 2, 18, 19, 20 -> Color.rgb(38, 203, 173)
            3, 4, 5 -> Color.rgb(154, 159, 250)
            6, 7, 8 -> Color.rgb(247, 247, 156)
            9, 17 -> Color.rgb(231, 179, 99)
            10 -> Color.rgb(255, 255, 0)
            11 -> Color.rgb(255, 165, 0)
            12, 13, 14, 15 -> Color.rgb(160, 231, 124)
            16 -> Color.rgb(238, 232, 170)
            else -> ColorResolver.getColor(R.color.chart_data_tit)
        }
        set.setColor(red)
        set.setDrawValues(false)
        set.setDrawCircles(false)
        return set
    }

    /**
     * The left axis starts at 0 with whole-number steps and the right axis is hidden. Tapping,
     * highlighting, double-tap zoom and vertical scaling are off, so only horizontal scaling and
     * dragging are left.
     */
    private fun initBarChart() {
        energyBarChart = binding.fraBarChart
        energyBarChart.setDrawGridBackground(false)
        energyBarChart.xAxis.setDrawGridLines(true)
        energyBarChart.axisLeft.setDrawGridLines(false)
        energyBarChart.axisRight.isEnabled = false
        energyBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM  // X轴显示位置
        energyBarChart.xAxis.setGranularity(1f)
        energyBarChart.axisLeft.enableGridDashedLine(10f, 10f, 0f)
        energyBarChart.axisLeft.valueFormatter = ValueFormatter()
        energyBarChart.axisLeft.setGranularity(1f)
        energyBarChart.axisLeft.setAxisMinimum(0f)
        energyBarChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        energyBarChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        energyBarChart.legend.isWordWrapEnabled = true
        energyBarChart.legend.textSize = 10f
        val c = Description()
        c.text = ""
        energyBarChart.setDescription(c)
        energyBarChart.setPinchZoom(false)
        energyBarChart.setDoubleTapToZoomEnabled(false)
        energyBarChart.setHighlightPerTapEnabled(false)
        energyBarChart.setScaleYEnabled(false)
        energyBarChart.setHighlightPerDragEnabled(false)
        energyBarChart.setHighlightFullBarEnabled(false)
        energyBarChart.legend.isEnabled = true
    }

    /**
     * Set up like the bar chart except that the grid is drawn on the left axis rather than the
     * x-axis. The minimum of 0 set here is replaced by getLineChartData on each draw.
     */
    private fun initLineChart() {
        energyLineChart = binding.fraLineChart
        energyLineChart.setDrawGridBackground(false)
        energyLineChart.xAxis.setDrawGridLines(false)
        energyLineChart.axisLeft.setDrawGridLines(true)
        energyLineChart.axisRight.isEnabled = false
        energyLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM  // X轴显示位置
        energyLineChart.xAxis.setGranularity(1f)
        energyLineChart.axisLeft.valueFormatter = ValueFormatter()
        energyLineChart.axisLeft.setGranularity(1f)
        energyLineChart.axisLeft.setAxisMinimum(0f)
        energyLineChart.legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        energyLineChart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        energyLineChart.legend.textSize = 10f
        energyLineChart.legend.isWordWrapEnabled = true
        val c = Description()
        c.text = ""
        energyLineChart.setDescription(c)
        energyLineChart.setPinchZoom(false)
        energyLineChart.setDoubleTapToZoomEnabled(false)
        energyLineChart.setHighlightPerTapEnabled(false)
        energyLineChart.setScaleYEnabled(false)
        energyLineChart.setHighlightPerDragEnabled(false)
        energyLineChart.legend.isEnabled = true
    }

    /**
     * The calendar starts at now and only the fields parsed from the text are overwritten. The
     * total type has no branch, so its text stays unchanged. In day mode, "2024-03-01" with diff
     * -1 becomes 2024-02-29 after Calendar's rollover.
     */
    private fun changeEnergyChartTimeEditTextByButton(diff: Int) {
        val calendar = Calendar.getInstance()
        val time = energyChartTimeEditText.text.toString()
        calendar.set(Calendar.YEAR, time.substring(0, 4).toInt())
        when (currentEnergyType) {
            ENERGY_TYPE_MONTH -> {
                calendar.set(Calendar.MONTH, time.substring(5, 7).toInt() - 1)
                // 先定位到当月1日，避免月末日期溢出到下个月
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.add(Calendar.MONTH, diff)
                energyChartTimeEditText.text = StringUtils.formatDate(calendar.time).substring(0, 7)
            }
            ENERGY_TYPE_YEAR -> {
                calendar.add(Calendar.YEAR, diff)
                energyChartTimeEditText.text = StringUtils.formatDate(calendar.time).substring(0, 4)
            }
            ENERGY_TYPE_day -> {
                calendar.set(Calendar.MONTH, time.substring(5, 7).toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, time.substring(8, 10).toInt())
                calendar.add(Calendar.DAY_OF_MONTH, diff)
                energyChartTimeEditText.text = StringUtils.formatDate(calendar.time)
            }
        }
    }

    /**
     * Same parsing as the day branch above. For example, "2023-12-31" with diff 1 becomes
     * 2024-01-01.
     */
    private fun changeEnergyChartTimeEditTextByButton2(diff: Int) {
        val calendar = Calendar.getInstance()
        val time = energyChartTimeEditText2.text.toString()
        calendar.set(Calendar.YEAR, time.substring(0, 4).toInt())
        calendar.set(Calendar.MONTH, time.substring(5, 7).toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, time.substring(8, 10).toInt())
        calendar.add(Calendar.DAY_OF_MONTH, diff)
        energyChartTimeEditText2.text = StringUtils.formatDate(calendar.time)
    }

    /**
     * The total type has no case here, so its date text is left as it is.
     */
    fun initEnergyChartTimeEditText() {
        when (currentEnergyType) {
            ENERGY_TYPE_day -> energyChartTimeEditText.text = StringUtils.formatDate(Date())
            ENERGY_TYPE_MONTH -> energyChartTimeEditText.text = StringUtils.formatDate(Date()).substring(0, 7)
            ENERGY_TYPE_YEAR -> energyChartTimeEditText.text = StringUtils.formatDate(Date()).substring(0, 4)
        }
    }

    fun initEnergyChartTimeEditText2() {
        energyChartTimeEditText2.text = StringUtils.formatDate(Date())
    }

    /**
     * Each row's xaxis becomes a bar's x position, and getBarDateY reads its height by spinner
     * position. An empty rows list gives no entries and a null result.
     */
    fun showBarChart(
        rows: List<ChartListRow>,
        position: Int,
    ): BarDataSet? {
        val values = mutableListOf<BarEntry>()
        if (rows.isNotEmpty()) {
            for (i in rows.indices) {
                values.add(BarEntry(rows[i].xaxis.toFloat(), getBarDateY(rows[i], position)))
            }
        }

        if (values.size > 0) {
            // For the total type, the padding is placed relative to the last entry's x. For a last
            // x of 2024 it adds zero bars at 2025, 2026 and 2023.
            val size = values[values.size - 1].x
            if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                // 总量统计时在最后补两根空柱，最前补一根
                for (i in 1..2) {
                    values.add(BarEntry(size + i, 0f))
                }
                for (i in 1..1) {
                    values.add(BarEntry(size - i, 0f))
                }
            }
        }

        var barDataSet: BarDataSet? = null
        if (values.isNotEmpty()) {
            // The legend title comes from getTitleBar and the colour from createBarDataSet, both
            // keyed by the same position.
            barDataSet = createBarDataSet(values, getTitleBar(position), position)
            barDataSet.setValueFormatter(LanguageManager.instance.formatter)
        }
        return barDataSet
    }

    /**
     * Samples the rows at a stride from getSpace. For example, 288 rows give a step of 12, so rows
     * 0, 12 up to 276 are used, which makes 24 points. Each x is the row's time in hours, and each
     * sampled y is also pushed into yaxisArray for the axis limits.
     */
    private fun showLineChart(
        rows: List<ChartListRow>,
        position: Int,
    ): LineDataSet? {
        val values = mutableListOf<Entry>()
        val step = getSpace(rows.size)
        if (rows.isNotEmpty()) {
            var i = 0
            while (i <= rows.size.toFloat() - 1) {
                values.add(Entry(timeToFloat(rows[i].coordinateStr), getType(rows[i], position)))
                yaxisArray.add(getType(rows[i], position))
                i += step
            }
        }

        var dataSet: LineDataSet? = null
        if (values.isNotEmpty()) {
            dataSet = createLineDataSet(values, getTitle(position), position)
            dataSet.setValueFormatter(LanguageManager.instance.formatter)
        }
        return dataSet
    }

    /**
     * Builds the request from the current type and bar date text. The total type sends today's
     * date from SimpleDateFormat. Year sends months and days as "1", and month sends days as "1".
     * tag(this) lets onPause cancel the call.
     */
    fun loadBarData() {
        val params = HashMap<String, String>()
        params["inverterId"] = inverterId
        params["queryType"] = currentEnergyType.toString()
        params["powerId"] = powerId
        if (currentEnergyType == ENERGY_TYPE_TOTAL) {
            val calendar = Calendar.getInstance()
            val time = SimpleDateFormat("yyyy-MM-dd")
            val nowTime = time.format(calendar.time)
            val year = nowTime.substring(0, 4) // 年
            val month = nowTime.substring(5, 7) // 月
            val day = nowTime.substring(8, 10) // 日
            params["years"] = year
            params["months"] = month
            params["days"] = day
        }
        //按照年统计的时候清空月，日
        if (currentEnergyType == ENERGY_TYPE_YEAR) {
            val year = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            params["years"] = year
            params["months"] = "1"
            params["days"] = "1"
        }
        //按照月统计的时候清空日
        if (currentEnergyType == ENERGY_TYPE_MONTH) {
            val year = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            val month = energyChartTimeEditText.text.toString().substring(5, 7) // 月
            params["years"] = year
            params["months"] = month
            params["days"] = "1"
        }
        if (currentEnergyType == ENERGY_TYPE_day) {
            val year = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            val month = energyChartTimeEditText.text.toString().substring(5, 7) // 月
            val day = energyChartTimeEditText.text.toString().substring(8, 10) // 日
            params["years"] = year
            params["months"] = month
            params["days"] = day
        }
        val jsonObject = JSONObject(params as Map<*, *>)
        OkGo.post<ChartListBean?>("https://portal.example:8081/dn/power/inverterData/stationElectricityNew")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<ChartListBean?>(activity) {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<ChartListBean?>) {
                    val data = response.body()
                    // Set before the response code is checked, so any answered request unlocks
                    // spinner-triggered reloads.
                    isLoadBarData = true
                    data!!.code.code200 {
                        // Uses the raw spinner index rather than electricTypePosition to pick the
                        // field and the title. A null dataset sets the chart data to null, which
                        // clears the chart.
                        energyBarDataSet = showBarChart(data.rows, binding.electricTypeSpinner.selectedItemPosition)
                        energyBarChart.data = energyBarDataSet?.let { BarData(it) }
                        energyBarChart.invalidate()
                    }
                }
            })
    }

    // 根据数据量计算折线图的取点间隔
    private fun getSpace(size: Int): Int {
        var space = 50
        if (size < 30) {
            space = 1;
        } else if (size < 50) {
            space = 2;
        } else if (size < 100) {
            space = 3;
        } else if (size < 200) {
            space = 6;
        } else if (size < 400) {
            space = 12;
        } else if (size < 600) {
            space = 18;
        } else if (size < 800) {
            space = 24;
        } else if (size < 1000) {
            space = 30;
        } else if (size < 1200) {
            space = 36;
        } else if (size < 1500) {
            space = 46;
        }
        return space
    }

    /**
     * A position at or beyond the array length gets an empty legend label.
     */
    private fun getTitle(position: Int): String {
        val arrayTitleString = resources.getStringArray(R.array.electricTypeLine)
        return if (position < arrayTitleString.size) {
            arrayTitleString[position]
        } else ""
    }

    /**
     * Type 3 draws title 3 for position 4. Type 2 reads the default electricType array, not the
     * array its spinner was built from.
     */
    private fun getTitleBar(position: Int): String {
        val titleStringArray: Array<String> = when (equipmentTypeMy) {
            1 -> {
                resources.getStringArray(R.array.electricType_off_grid)
            }
            2 -> {
                resources.getStringArray(R.array.electricType)
            }
            3 -> {
                val lightStrings = resources.getStringArray(R.array.electricType_light)
                return if (position == 4) {
                    lightStrings[3]
                } else {
                    lightStrings[position]
                }
            }
            else -> {
                resources.getStringArray(R.array.electricType)
            }
        }
        return titleStringArray[position]
    }

    /**
     * Any index without a case falls through to 0, and type 2 always gives 0. For example, type 4
     * index 3 gives 10, and type 1 index 5 gives 0.
     */
    private fun getElectricTypePosition(position: Int): Int {
        if (equipmentTypeMy == 1) {
            when (position) {
                0 -> return 0
                1 -> return 1
                2 -> return 2
            }
        } else if (equipmentTypeMy == 2) {
            return 0
        } else if (equipmentTypeMy == 3) {
            when (position) {
                0 -> return 0
                1 -> return 1
                2 -> return 2
                3 -> return 7
                4 -> return 8
                5 -> return 9
                else -> return 0
            }
        } else if (equipmentTypeMy == 4) {
            when (position) {
                0 -> return 0
                1 -> return 1
                2 -> return 2
                3 -> return 10
            }
        } else {
            when (position) {
                0 -> return 0
                1 -> return 1
                2 -> return 2
            }
        }
        return 0
    }

    /**
     * The date always comes from the line date text as a full day. However, queryType is the bar
     * chart's current type and electricType comes from the bar spinner's mapping.
     */
    fun loadLineData() {
    val params = HashMap<String, String>()
    params["inverterId"] = this.inverterId
    params["queryType"] = this.currentEnergyType.toString()
    params["electricType"] = this.electricTypePosition.toString()
    val year = this.energyChartTimeEditText2.text.toString().substring(0, 4) // 年
    val month = this.energyChartTimeEditText2.text.toString().substring(5, 7) // 月
    val day = this.energyChartTimeEditText2.text.toString().substring(8, 10) // 日
    params["years"] = year
    params["months"] = month
    params["days"] = day
    // toMap copies the HashMap into a read-only map for the JSONObject constructor.
    val jsonObject = JSONObject(params.toMap())
    OkGo.post<ChartListBean>("https://portal.example:8081/dn/power/inverterData/powerLineChartByApp")
        .tag(this)
        .upJson(jsonObject)
        .execute(object : LoadingCallback<ChartListBean>(this.activity) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<ChartListBean>) {
                val data = response.body()
                // Rows are cached here and redrawn for the selected series. With no series
                // selected, the line chart is built when a voltage, current, power or percentage
                // button is clicked.
                data.code.code200 {
                    isLoadLineData = true
                    oldLineData = data.rows
                    // The companion handlers need the fragment instance, because inside the
                    // callback this refers to the callback object.
                    val fragment = this@DStatisticsFragmentN
                    when {
                        binding.tbVoltage.isChecked -> onInitListenersClick3(fragment, binding.tbVoltage)
                        binding.tbCurrent.isChecked -> onInitListenersClick4(fragment, binding.tbCurrent)
                        binding.tbPower.isChecked -> onInitListenersClick5(fragment, binding.tbPower)
                        binding.tbPercentage.isChecked -> onInitListenersClick6(fragment, binding.tbPercentage)
                    }
                }
            }
        })
}

    /**
     * Builds one dataset per position and skips positions that produced no points. All of them are
     * then drawn together on the shared left axis.
     */
    fun getLineChartData(rows: List<ChartListRow>, listInt: IntArray) {
        val d = ArrayList<ILineDataSet>()
        for (position in listInt) {
            val s1 = showLineChart(rows, position)
            if (s1 != null) {
                d.add(s1)
            }
        }
        // 设置y轴最大值
        val average = yaxisArray.sum() / yaxisArray.size // 计算每个值的平均值
        val maxValue = yaxisArray.maxOrNull() // 最大值
        val minValue = yaxisArray.minOrNull() // 最小值
        if (minValue != null) energyLineChart.axisLeft.setAxisMinimum(minValue)

        if (maxValue != null) {
            if (maxValue > average * 2) {
                energyLineChart.axisLeft.setAxisMaximum(maxValue)
            } else {
                energyLineChart.axisLeft.setAxisMaximum(average * 2)
            }
            // 电量需要加上这两行
            if (binding.tbPercentage.isChecked) {
                energyLineChart.axisLeft.setAxisMinimum(0f)
                energyLineChart.axisLeft.setAxisMaximum(100f)
            }
        }
        // Resets the minimum zoom to 1 on both axes, so a new dataset is not shown at the previous
        // zoom.
        energyLineChart.setScaleMinima(1f, 1f)
        val sets = LineData(d)
        energyLineChart.setData(sets)
        energyLineChart.invalidate()
    }

    // 把 "时:分" 转换为小时数
    private fun timeToFloat(str: String): Float {
        val strFirst = str.indexOf(":")
        val hour = str.substring(0, strFirst)
        val minute = str.substring(strFirst + 1)

        val numHour = hour.toInt()
        val numMinute = minute.toInt()
        var total = numHour * 60
        total += numMinute
        return (total / 60f)
    }

    /**
     * Receives the raw bar spinner index. Index 1 reads gridEnergyIn, indexes 2 and 3 read
     * gridEnergyOut, and 0 or anything above 6 reads totalElectricity.
     */
    private fun getBarDateY(row: ChartListRow, position: Int): Float {
        return when (position) {
            1 -> row.gridEnergyIn.toFloat()
            2, 3 -> row.gridEnergyOut.toFloat()
            4 -> row.totalChargingCapacity.toFloat()
            5 -> row.totalChargingDuration.toFloat()
            6 -> row.totalNumberOfCharges.toFloat()
            else -> row.totalElectricity.toFloat()
        }
    }

    /**
     * Positions 0, 18 and 21, and any number not listed, read pv1Voltage.
     */
    private fun getType(row: ChartListRow, position: Int): Float {
        return when (position) {
            1, 19, 22 -> row.pv1Electric.toFloat()
            2, 20, 23 -> row.pv1Power.toFloat()
            3, 24 -> row.pv2Voltage.toFloat()
            4, 25 -> row.pv2Electric.toFloat()
            5, 26 -> row.pv2Power.toFloat()
            6 -> row.acVoltage.toFloat()
            7 -> row.acElectric.toFloat()
            8 -> row.acPower.toFloat()
            9 -> row.outputVoltage.toFloat()
            10 -> row.inElectricCurrent.toFloat()
            11 -> row.inPower.toFloat()
            12 -> row.batteryVoltage.toFloat()
            13 -> row.batteryCurrent.toFloat()
            14 -> row.batteryPower.toFloat()
            15 -> row.capacityPercentage.toFloat()
            16 -> row.busVoltage.toFloat()
            17 -> row.loadPower.toFloat()
            else -> row.pv1Voltage.toFloat()
        }
    }

    /**
     * Builds the alertdialog_custom layout as an untitled warning. The input field is hidden and
     * the buttons are routed through DialogClickRouter and DialogPairClickRouter with this dialog
     * and fragment.
     */
    private fun showCustomizeDialog() {
        val dialog = AlertDialog.Builder(activity).create()
        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        val window = dialog.window
        // ColorDrawable(0) is fully transparent, so only the custom layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(view)
        dialog.show()
        val cancelButton = view.findViewById<Button>(R.id.btn_cancel)
        val confirmButton = view.findViewById<Button>(R.id.btn_save)
        val inputText = view.findViewById<EditText>(R.id.edit_password)
        val titleText = view.findViewById<TextView>(R.id.tv_title)
        val messageText = view.findViewById<TextView>(R.id.tv_tips)
        titleText.text = ""
        messageText.text = getString(R.string.WARNING23)
        inputText.visibility = View.GONE
        cancelButton.setOnClickListener(DialogClickRouter(dialog, 2))
        confirmButton.setOnClickListener(DialogPairClickRouter(dialog, this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any bar or line request still running that was posted with tag(this).
        OkGo.getInstance().cancelTag(this)
    }

    override fun onResume() {
        super.onResume()
        // 避免每次 onResume 重复注册监听
        energyChartTimeEditText.removeTextChangedListener(textWatcher)
        energyChartTimeEditText.addTextChangedListener(textWatcher)
        energyChartTimeEditText2.removeTextChangedListener(textWatcher2)
        energyChartTimeEditText2.addTextChangedListener(textWatcher2)
        // Each resume rebuilds the spinners and then fetches both charts again for the dates
        // currently shown.
        changeView()
        loadBarData()
        loadLineData()
    }

}
