/*
 * Shows one selected device from PlantManage's inverter list as a power-flow picture, energy and
 * income totals, a bar chart of energy by period and a line chart of readings for one day. Picking
 * a row in fraDetailsSpinner sets inverterId, equipmentTypeMy and modelReplaceMy. changeView and
 * the two type spinners then adapt to that device, and the fetch methods post JSON bodies through
 * OkGo, each tagged with this fragment. The bar and line date fields carry TextWatchers that
 * reload their chart whenever their text is rewritten, and the date buttons and period toggles act
 * by rewriting that text. The companion functions hold the handler bodies and reach the fragment's
 * fields through with(fragment). When the page is hidden or its view is destroyed, cancelTag(this)
 * and removeCallbacksAndMessages drop pending requests and the delayed refresh.
 */
package com.calverex.view.device.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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

import androidx.appcompat.widget.LinearLayoutCompat

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.core.Builder
import com.blankj.utilcode.util.ActivityUtils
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
import com.calverex.add.AddCollectorActivity
import com.calverex.databinding.FragmentDetailsDBinding
import com.calverex.ext.code200
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.pridalix.PridaLixActivity
import com.calverex.view.AbstractFragment
import com.calverex.view.device.ChargeRecordActivity
import com.calverex.view.device.DetailedInformationActivity
import com.calverex.view.device.DetailedInformationTPActivity
import com.calverex.view.device.FullScreenChartActivity
import com.calverex.view.plant.CollectorListActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.bean.InverterDeviceDetailTP
import com.calverex.view.plant.bean.OverviewAppBean
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.ChartListRow
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.wifi.WifiSetOtherActivity
import app.http.JsonCallback
import app.http.LoadingCallback
import app.adapter.InverterNameAdapter
import util.StringUtils
import language.LanguageManager
import prefs.AppPrefs
import util.ColorResolver
import util.ResourceHelper

import org.json.JSONObject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import ui.listeners.CheckedChangeRouterAlt
import ui.listeners.CheckedChangeRouter
import com.calverex.view.device.CheckedChangeDispatcher
import com.calverex.view.device.ChartCheckedRouter
import android.widget.CompoundButton

/**
 * The per-device state lives in plain fields rather than in the view. The spinners, toggles,
 * companion handlers and network callbacks all read and overwrite these same fields, so the last
 * writer wins.
 */
class DDetailsFragment: AbstractFragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, touching it before the view is created
     * throws UninitializedPropertyAccessException, and that includes notifyDataChanged and
     * setSpinnerItemPosition.
     */
    lateinit var binding: FragmentDetailsDBinding


    /**
     * Set from the selected row's equipmentType, or 0 when that is null. It chooses the power-flow
     * layout in changeView, both spinner arrays, the series indexes of every line-chart handler
     * and bar titles, and it sends value 4 to getDeviceDataThreePhase and
     * DetailedInformationTPActivity.
     */
    var equipmentTypeMy = 0
    /**
     * Compared only as a string against literal codes. It is written only when the selected row
     * has a non-null equipmentType, so a row without one keeps the previous device's value.
     */
    var modelReplaceMy = "0"
    /**
     * Copied from PlantManage.plantBean in notifyDataChanged. It is sent with bar-chart requests
     * and passed to the full-screen and collector-list screens.
     */
    var powerId = "0"
    /**
     * Starts at 2 and changes only when a spinner row is selected or the list is empty.
     * setUserVisibleHint acts on 0 (offline dialog), 1 (load everything) and 2 (empty state); any
     * other value does nothing there.
     */
    private var networkStatus = 2
    /**
     * Empty until a row with a non-null equipmentType is selected. Every request body carries it
     * under "inverterId".
     */
    private var inverterId: String = ""
    private var inverterName: String = ""

    /**
     * Rebuilt on each notifyDataChanged call that finds a non-empty list. The spinner's selection
     * listener is replaced on the same call.
     */
    lateinit var inverterSpinnerAdapter: InverterNameAdapter
    /**
     * The collector menu built in initView. Both the more button and the guide's highlight open it
     * as a drop-down.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Built in initView from the guide Builder and shown only from setUserVisibleHint; showGuide
     * removes it.
     */
    lateinit var controller: Controller

    /**
     * Built in initView. refreshOptical posts it with a 3000 ms delay, and it reads
     * equipmentTypeMy only when it runs, so it fetches for whichever device is selected at that
     * moment.
     */
    private var mRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread. Calling
     * removeCallbacksAndMessages(null) on it cancels any refresh still pending.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var energyLineChart: LineChart
    lateinit var energyBarChart: BarChart
    /**
     * The bar type spinner's position after getElectricTypePosition maps it. Only loadLineData
     * sends it, as "electricType".
     */
    private var electricTypePosition = 0
    private var energyBarDataSet: BarDataSet? = null
    lateinit var myInverterBeanRow: List<InverterBeanRow>
    /**
     * Starts at day (3) and is changed only by the four period toggles. Both loadBarData and
     * loadLineData send it as "queryType", so the period chosen for the bar chart also goes out
     * with line-chart requests.
     */
    var currentEnergyType = 3
    var isLoadLineData = false
    /**
     * Becomes true after the first bar response arrives, whatever its code. Until then, the bar
     * type spinner changes only the unit label and makes no request.
     */
    var isLoadBarData = false
    /**
     * Only read here. When it is non-null, each series handler replots these rows without a new
     * request; when it is null, a handler only flips toggles and the unit label.
     */
    var oldLineData: List<ChartListRow>? = null
    /**
     * Recorded only when there are rows to plot.
     */
    private var oldLineDataPosition = 0
    /**
     * Collects every plotted Y value from all series of one redraw, and getLineChartData derives
     * the axis bounds from it. Each caller clears it first, so the bounds cover only the series
     * now shown.
     */
    var yaxisArray: MutableList<Float> = arrayListOf()

    /**
     * The bar chart's date text. Its shape depends on currentEnergyType: full date for day, year
     * and month for month, year alone for year. Parsing code cuts it at positions 0..4, 5..7 and
     * 8..10, so a text too short for the current type makes substring throw.
     */
    private lateinit var energyChartTimeEditText: TextView
    private lateinit var energyChartTimeEditText2: TextView
    /**
     * Created in initView but attached only in setUserVisibleHint. The first date writes in
     * initView therefore start no request.
     */
    private lateinit var textWatcher: TextWatcher
    private lateinit var textWatcher2: TextWatcher

    /**
     * Set from the selected row and passed to isApLink when the offline dialog's pairing button is
     * pressed.
     */
    private var collectorName: String = ""
    /**
     * These functions keep no state of their own. with(fragment) makes the fragment the receiver,
     * so inside them binding, popupWindow and the fields are the fragment's members.
     */
    companion object {
        /**
         * The numeric values go out as "queryType" and are also the values currentEnergyType
         * compares against.
         */
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_day = 3

        var onlineStatusD = "2"

        /** The guide's highlighted more button: opens the menu and removes the guide. */
        @JvmStatic
        fun showGuide(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Opens the menu under ivMore first and then removes the guide overlay, so the menu is
            // left showing once the guide closes.
            popupWindow.showAsDropDown(binding.ivMore)
            controller.remove()
        }

        /** The menu popup's dismiss listener (DismissRouter.detailsDismiss): nothing to do. */
        @JvmStatic
        fun noOp() {
        }

        /** The charge-record button (ViewClickRouter.detailsClick). */
        @JvmStatic
        fun openChargeRecord(view: View) {
            ActivityUtils.startActivity(ChargeRecordActivity::class.java)
        }

        /** The offline dialog's Ok button. */
        @JvmStatic
        fun dismissDialog(alertDialog: AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        /** The offline dialog's other button: opens the pairing screen of the collector's kind. */
        @JvmStatic
        fun startLinkActivity(alertDialog: AlertDialog, fragment: DDetailsFragment, view: View) = with(fragment) {
            alertDialog.dismiss()
            // isApLink may be called twice with the same name. "2" picks PridaLixActivity, "1"
            // picks WifiSetOtherActivity, and any other result picks WifiSetNewActivity with an
            // extra.
            val intent = if ("2" == isApLink(collectorName)) {
                Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)) {
                Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                val mIntent = Intent(activity, WifiSetNewActivity::class.java)
                mIntent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
                mIntent
            }
            startActivity(intent)
        }
        /** The line chart's expand button: shows or hides it, loading its data when shown. */
        @JvmStatic
        fun toggleChartVisibility(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Data is requested only when the chart is expanded, so a collapsed chart makes no
            // request, and every expand fetches the current line date afresh.
            if (binding.llLineChart.visibility == View.GONE) {
                binding.ivLineChartToggle.setImageResource(R.drawable.ic_chart_up_24dp)
                binding.llLineChart.visibility = View.VISIBLE
                loadLineData()
            } else {
                binding.ivLineChartToggle.setImageResource(R.drawable.ic_chart_down_24dp)
                binding.llLineChart.visibility = View.GONE
            }
        }

        /** The bar chart's previous-date button. */
        @JvmStatic
        fun previousEnergyDate(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Steps the bar date back one unit of the current period; in the total period it does
            // nothing.
            changeEnergyChartTimeEditTextByButton(-1)
        }

        /** The bar chart's next-date button. */
        @JvmStatic
        fun nextEnergyDate(fragment: DDetailsFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton(1)
        }

        /** The day toggle. */
        @JvmStatic
        fun dayToggleChecked(fragment: DDetailsFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // currentEnergyType is set before the other toggles are unchecked. The listeners that
            // fire on those unchecks then see a different type and do nothing; in the opposite
            // order, each would re-check itself. Example: with month active, checking day sets
            // type 3, and tbMonth's uncheck reaches monthToggleChecked with false and type 3, so
            // no branch runs.
            if (isChecked && currentEnergyType != ENERGY_TYPE_day) {
                currentEnergyType = ENERGY_TYPE_day
                binding.tvBarTimeUnit.setText("Hr")
                binding.tbMonth.isChecked = false
                binding.tbYear.isChecked = false
                binding.tbTotal.isChecked = false
                binding.llBarDate.visibility = View.VISIBLE
                // Writing a fresh date fires textWatcher once it is attached, and that runs
                // loadBarData with the new type and date.
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_day) {
                buttonView.isChecked = true
            }
        }

        /** The month toggle. */
        @JvmStatic
        fun monthToggleChecked(fragment: DDetailsFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_MONTH) {
                currentEnergyType = ENERGY_TYPE_MONTH
                // The label shows the unit of the bar X axis for each period: "Hr" for day, "D"
                // for month, "M" for year and "Yr" for total.
                binding.tvBarTimeUnit.setText("D")
                binding.tbYear.isChecked = false
                binding.tbTotal.isChecked = false
                binding.tbDay.isChecked = false
                binding.llBarDate.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_MONTH) {
                buttonView.isChecked = true
            }
        }

        /** The year toggle. */
        @JvmStatic
        fun yearToggleChecked(fragment: DDetailsFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            if (isChecked && currentEnergyType != ENERGY_TYPE_YEAR) {
                currentEnergyType = ENERGY_TYPE_YEAR
                binding.tvBarTimeUnit.setText("M")
                binding.tbMonth.isChecked = false
                binding.tbTotal.isChecked = false
                binding.tbDay.isChecked = false
                binding.llBarDate.visibility = View.VISIBLE
                initEnergyChartTimeEditText()
            } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
                buttonView.isChecked = true
            }
        }

        /** The total toggle. */
        @JvmStatic
        fun totalToggleChecked(fragment: DDetailsFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // The total period has no date text, so the date row is only made invisible, which
            // keeps its space, and loadBarData is called directly. initEnergyChartTimeEditText has
            // no total branch and would fire no watcher.
            if (isChecked && currentEnergyType != ENERGY_TYPE_TOTAL) {
                currentEnergyType = ENERGY_TYPE_TOTAL
                binding.tvBarTimeUnit.setText("Yr")
                binding.tbMonth.isChecked = false
                binding.tbYear.isChecked = false
                binding.tbDay.isChecked = false
                binding.llBarDate.visibility = View.INVISIBLE
                loadBarData()
            } else if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                buttonView.isChecked = true
            }
        }

        /** The line chart's voltage (V) button. */
        @JvmStatic
        fun voltButtonClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            binding.tbVoltage.isChecked = true
            binding.tbPower.isChecked = false
            binding.tbSoc.isChecked = false
            binding.tbCurrent.isChecked = false

            // The numbers are getType indexes. For example, 0, 3, 6 and 12 read pv1Voltage,
            // pv2Voltage, acVoltage and batteryVoltage. 18 and 21 have no case in getType, so they
            // fall back to pv1Voltage; 24 reads pv2Voltage.
            val seriesIndex = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy == "0014") {
                        intArrayOf(0, 3, 6, 12)
                    } else {
                        intArrayOf(18, 6, 12)
                    }
                }
                2 -> {
                    intArrayOf(0, 3, 6)
                }
                else -> {
                    if (modelReplaceMy == "0007") {
                        intArrayOf(21, 24, 12)
                    } else {
                        intArrayOf(0, 3, 6, 12)
                    }
                }
            }

            binding.tvLineUnit.text = "V"  // V I W %
            yaxisArray.clear()
            // Only redraws stored rows; nothing is requested here.
            oldLineData?.let { it1 ->
                getLineChartData(it1, seriesIndex)
            }
        }

        /** The line chart's current (I) button. */
        @JvmStatic
        fun ampereButtonClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            binding.tbVoltage.isChecked = false
            binding.tbPower.isChecked = false
            binding.tbSoc.isChecked = false
            binding.tbCurrent.isChecked = true

            // Index 1, 19 and 22 all read pv1Electric, 4 and 25 read pv2Electric, 7 reads
            // acElectric and 13 reads batteryCurrent. Each index also picks a colour in
            // createLineDataSet and a title in getTitle.
            val seriesIndex = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy == "0014") {
                        intArrayOf(1, 4, 7, 13)
                    } else {
                        intArrayOf(19, 7, 13)
                    }
                }
                2 -> {
                    intArrayOf(1, 4, 7)
                }
                else -> {
                    if (modelReplaceMy == "0007") {
                        intArrayOf(22, 25, 13)
                    } else {
                        intArrayOf(1, 4, 7, 13)
                    }
                }
            }


            binding.tvLineUnit.text = "A" // V I W %
            yaxisArray.clear()
            oldLineData?.let { it1 ->
                getLineChartData(it1, seriesIndex)
            }
        }

        /** The line chart's power (W) button. */
        @JvmStatic
        fun powerButtonClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            binding.tbVoltage.isChecked = false
            binding.tbPower.isChecked = true
            binding.tbSoc.isChecked = false
            binding.tbCurrent.isChecked = false

            // Index 2, 20 and 23 read pv1Power, 5 and 26 read pv2Power, 8 reads acPower, 14 reads
            // batteryPower and 17 reads loadPower. Type 2 gets neither battery nor load series.
            val seriesIndex = when (equipmentTypeMy) {
                1 -> {
                    if (modelReplaceMy == "0014") {
                        intArrayOf(2, 5, 8, 14, 17)
                    } else {
                        intArrayOf(20, 8, 14, 17)
                    }
                }
                2 -> {
                    intArrayOf(2, 5, 8)
                }
                else -> {
                    if (modelReplaceMy == "0007") {
                        intArrayOf(23, 26, 14, 17)
                    } else {
                        intArrayOf(2, 5, 8, 14, 17)
                    }
                }
            }

            binding.tvLineUnit.text = "W" // V I W %
            yaxisArray.clear()
            oldLineData?.let { it1 ->
                getLineChartData(it1, seriesIndex)
            }
        }

        /** The line chart's SOC (%) button. */
        @JvmStatic
        fun percentButtonClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            binding.tbVoltage.isChecked = false
            binding.tbPower.isChecked = false
            binding.tbSoc.isChecked = true
            binding.tbCurrent.isChecked = false
            // Index 15 is capacityPercentage, for which getLineChartData fixes the axis to
            // 0..100.
            val seriesIndex = intArrayOf(15)
            binding.tvLineUnit.text = "%"  // V I W %
            yaxisArray.clear()
            oldLineData?.let { it1 ->
                getLineChartData(it1, seriesIndex)
            }
        }

        /** The line chart's previous-date button. */
        @JvmStatic
        fun previousDateClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Moves the line date by one day. The date's textWatcher, once attached, then calls
            // loadLineData.
            changeEnergyChartTimeEditTextByButton2(-1)
        }

        /** The line chart's next-date button. */
        @JvmStatic
        fun nextDateClick(fragment: DDetailsFragment, view: View) = with(fragment) {
            changeEnergyChartTimeEditTextByButton2(1)
        }

        /** The back button. */
        @JvmStatic
        fun closeActivity(fragment: DDetailsFragment, view: View) = with(fragment) {
            requireActivity().finish()
        }

        /** The details button. */
        @JvmStatic
        fun openDetailedInfo(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Type 4 opens the TP details screen; every other type opens the general one.
            ActivityUtils.startActivity(if (equipmentTypeMy == 4) DetailedInformationTPActivity::class.java else DetailedInformationActivity::class.java)
        }

        /** The bar chart's full-screen button. */
        @JvmStatic
        fun openBarChartFullScreen(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Passes the selected device's identity and typeChart 0, which the line version sets
            // to 1. This lets the full-screen screen fetch its own data.
            val intent = Intent(requireActivity(), FullScreenChartActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("powerId", powerId)
            intent.putExtra("equipmentTypeMy", equipmentTypeMy)
            intent.putExtra("modelReplaceMy", modelReplaceMy)
            intent.putExtra("typeChart", 0)
            intent.putExtra("inverterName", inverterName)
            ActivityUtils.startActivity(intent)
        }

        /** The line chart's full-screen button. */
        @JvmStatic
        fun openLineChartFullScreen(fragment: DDetailsFragment, view: View) = with(fragment) {
            val intent = Intent(requireActivity(), FullScreenChartActivity::class.java)
            intent.putExtra("inverterId", inverterId)
            intent.putExtra("powerId", powerId)
            intent.putExtra("equipmentTypeMy", equipmentTypeMy)
            intent.putExtra("modelReplaceMy", modelReplaceMy)
            intent.putExtra("typeChart", 1)
            intent.putExtra("inverterName", inverterName)
            ActivityUtils.startActivity(intent)
        }

        /** The collector menu's add entry. */
        @JvmStatic
        fun openAddCollector(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Closes the menu before leaving, so it is not still showing when the user comes back.
            popupWindow.dismiss()
            ActivityUtils.startActivity(AddCollectorActivity::class.java)
        }

        /** The collector menu's list entry. */
        @JvmStatic
        fun openCollectorList(fragment: DDetailsFragment, view: View) = with(fragment) {
            popupWindow.dismiss()
            val intent = Intent(requireActivity(), CollectorListActivity::class.java)
            intent.putExtra("powerId", powerId)
            ActivityUtils.startActivity(intent)
        }

        /** The more button: opens or closes the collector menu. */
        @JvmStatic
        fun togglePopup(fragment: DDetailsFragment, view: View) = with(fragment) {
            // Anchors under the tapped view, which for the more button is ivMore itself.
            if (!popupWindow.isShowing) {
                popupWindow.showAsDropDown(view)
            } else {
                popupWindow.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout's root loses its own layout_ attributes. initView
        // runs before the view is returned, so every listener is in place before the view is
        // attached.
        val view = layoutInflater.inflate(R.layout.fragment_details_d, null, false)
        binding = FragmentDetailsDBinding.bind(view)
        initView()
        return binding.root
    }

    /**
     * Order matters here. The watchers are created but not attached; the charts are configured
     * before any data can arrive; and the dates are written last, while no watcher listens, so
     * creating the view sends no chart request.
     */
    private fun initView() {

        binding.fraDetailsSpinner.visibility = View.VISIBLE
        binding.tvNotice.visibility = View.GONE
        binding.ivBack.visibility = View.GONE

        energyChartTimeEditText = binding.fragmentOverviewEnergyChartTimeEditText // 柱状图
        energyChartTimeEditText2 = binding.fraTvDate // 折线图

        textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires on every text write, whether from a date button, a period toggle or
            // initEnergyChartTimeEditText, even when the new text equals the old.
            override fun afterTextChanged(s: Editable?) {
                loadBarData()
            }

        }

        textWatcher2 = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires even while the line chart is collapsed, so a line-date change always makes a
            // request.
            override fun afterTextChanged(s: Editable?) {
                loadLineData()
            }

        }
        // 展开或收起折线图
        binding.ivLineChartToggle.setOnClickListener(DDetailsClickRouterI(this, 0))

        binding.ivBarDatePrev.setOnClickListener(DDetailsClickRouterH(this, 1))

        binding.ivBarDateNext.setOnClickListener(DDetailsClickRouterG(this, 3))

        binding.tbDay.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))

        binding.tbMonth.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 2))

        binding.tbYear.setOnCheckedChangeListener(CheckedChangeRouter(this, 2))

        binding.tbTotal.setOnCheckedChangeListener(ChartCheckedRouter(this, 1))

        // The unit follows the raw spinner position, not the mapped one. Position 8 shows "min",
        // position 9 shows a string resource, and every other position shows "kwh". For type 3,
        // position 4 maps to electricTypePosition 8, yet its unit is still "kwh".
        binding.barTypeSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val tv = view as TextView?
                tv?.textSize = 12F
                // Updated even before the first bar load, so the next loadLineData sends it.
                electricTypePosition = getElectricTypePosition(position)
                when(position) {
                    8 -> {
                        binding.tvBarUnit.text = "min"
                    }
                    9 -> {
                        binding.tvBarUnit.text = getString(R.string.total_electricity_graph_history)
                    }
                    else -> {
                        binding.tvBarUnit.text = "kwh"
                    }
                }
                if (isLoadBarData) {
                    loadBarData()
                }
            }

            override fun onNothingSelected (parent: AdapterView<*>?) {

            }
        })

        // Positions 0 to 3 are power, voltage, current and SOC, which is the order
        // setElectricTypeLine builds. Position 3 exists only when equipmentTypeMy is not 2. Each
        // branch clears yaxisArray before plotting, for the same reason the series buttons do.
        binding.lineTypeSpinner.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val tv = view as TextView?
                tv?.textSize = 12F
                when (position) {
                    0 -> {
                        val seriesIndexes = when (equipmentTypeMy) {
                            1 -> {
                                if (modelReplaceMy == "0014") {
                                    intArrayOf(2, 5, 8, 14, 17)
                                } else {
                                    intArrayOf(20, 8, 14, 17)
                                }
                            }
                            2 -> {
                                intArrayOf(2, 5, 8)
                            }
                            else -> {
                                if (modelReplaceMy == "0007") {
                                    intArrayOf(23, 26, 8, 14, 17)
                                } else {
                                    intArrayOf(2, 5, 8, 14, 17)
                                }
                            }
                        }
                        binding.tvLineUnit.text = "W" // V I W %
                        yaxisArray.clear()
                        oldLineData?.let { it1 ->
                            getLineChartData(it1, seriesIndexes)
                        }
                    }
                    1 -> {
                        val seriesIndexes = when (equipmentTypeMy) {
                            1 -> {
                                if (modelReplaceMy == "0014") {
                                    intArrayOf(0, 3, 6, 12)
                                } else {
                                    intArrayOf(18, 6, 12)
                                }
                            }
                            2 -> {
                                intArrayOf(0, 3, 6)
                            }
                            else -> {
                                intArrayOf(0, 3, 6, 12)
                            }
                        }
                        binding.tvLineUnit.text = "V"  // V I W %
                        yaxisArray.clear()
                        oldLineData?.let { it1 ->
                            getLineChartData(it1, seriesIndexes)
                        }
                    }
                    2 -> {
                        val seriesIndexes = when (equipmentTypeMy) {
                            1 -> {
                                if (modelReplaceMy == "0014") {
                                    intArrayOf(1, 4, 7, 13)
                                } else {
                                    intArrayOf(19, 7, 13)
                                }
                            }
                            2 -> {
                                intArrayOf(1, 4, 7)
                            }
                            else -> {
                                intArrayOf(1, 4, 7, 13)
                            }
                        }
                        binding.tvLineUnit.text = "A"  // V I W %
                        yaxisArray.clear()
                        oldLineData?.let { it1 ->
                            getLineChartData(it1, seriesIndexes)
                        }
                    }
                    3 -> {
                        binding.tvLineUnit.text = "%"  // V I W %
                        yaxisArray.clear()
                        oldLineData?.let { it1 ->
                            getLineChartData(it1, intArrayOf(15))
                        }
                    }
                }
                // Keeps the last position that actually had rows to plot.
                if (!oldLineData.isNullOrEmpty()) {
                    oldLineDataPosition = position
                }
            }

            override fun onNothingSelected (parent: AdapterView<*>?) {

            }
        })

        binding.tbVoltage.setOnClickListener(DDetailsClickRouterH(this, 3))
        binding.tbCurrent.setOnClickListener(DDetailsClickRouterI(this, 3))

        binding.tbPower.setOnClickListener(DDetailsClickRouterJ(this, 4))

        binding.tbSoc.setOnClickListener(DDetailsClickRouterJ(this, 0))

        // 监听滑动事件
        binding.scrollView.setScrollViewListener { obsScrollView, x, y, oldx, oldy -> binding.swipeRefresh.isEnabled = y <= 0 }

        // 监听下拉事件
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh indicator is cleared at once. The loading display started here ends in
            // dismissLoading, which runs in a device-data success callback after refreshOptical's
            // 3 s delay.
            showLoading()
            refreshOptical() // 刷新设备数据
            binding.swipeRefresh.isRefreshing = false
        }

        mRunnable = Runnable {
            if (equipmentTypeMy == 4) {
                getDeviceDataThreePhase()
            } else {
                getDeviceData()
            }
        }

        binding.ivLineDatePrev.setOnClickListener(DDetailsClickRouterJ(this, 1))

        binding.ivLineDateNext.setOnClickListener(DDetailsClickRouterG(this, 0))

        binding.ivBack.setOnClickListener(DDetailsClickRouterH(this, 0))

        binding.ivChargeRecord.setOnClickListener(ViewClickRouter.detailsClick)

        binding.ivDetails.setOnClickListener(DDetailsClickRouterJ(this, 2))

        binding.ivBarFullScreen.setOnClickListener(DDetailsClickRouterG(this, 1))

        binding.ivLineFullScreen.setOnClickListener(DDetailsClickRouterI(this, 1))

        // The transparent background drawable, together with isOutsideTouchable, lets a touch
        // outside close the menu. Because the menu is not focusable, it takes no input focus from
        // the screen.
        val contentView = LayoutInflater.from(activity).inflate(R.layout.item_plant_head_more, null)
        popupWindow = PopupWindow(activity)
        popupWindow.contentView = contentView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.animationStyle = R.style.AnimationPreview
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = false
        popupWindow.setOnDismissListener(DismissRouter.detailsDismiss)
        val llHomeEntry = contentView.findViewById<LinearLayoutCompat>(R.id.item_add_collector)
        llHomeEntry.setOnClickListener(DDetailsClickRouterG(this, 2))

        val llNewsEntry = contentView.findViewById<LinearLayoutCompat>(R.id.item_edit_collector)
        llNewsEntry.setOnClickListener(DDetailsClickRouterH(this, 2))

        binding.ivMore.setOnClickListener(DDetailsClickRouterI(this, 2))

        // 新手引导：点击高亮区域时弹出菜单
        val options = HighlightOptions()
        options.onClickListener = DDetailsClickRouterJ(this, 3)
        val guidePage = GuidePage()
        guidePage.addHighLightWithOptions(binding.ivMore, options)
        guidePage.layoutResId = R.layout.view_guide_new_device_new
        guidePage.clickToDismissIds = intArrayOf()
        guidePage.everywhereCancelable = false //点击外部不消失
        val builder = Builder(activity)
        builder.label = "guide2"
        builder.alwaysShow = true
        builder.guidePages.add(guidePage)
        builder.onGuideChangedListener = DetailsGuideListener()
        controller = builder.build()

        // The charts must be set up before the first data update reaches them. The dates are
        // written last, while no watcher is attached.
        initBarChart()
        initLineChart()
        initEnergyChartTimeEditText()
        initEnergyChartTimeEditText2()
    }

    /**
     * The colour depends on the bar type position. 1 and 7 share a colour, as do 2 and 3, and 4, 5
     * and 6; any other position uses the chart_data_tit colour.
     */
    private fun createBarDataSet(yVals: List<BarEntry>, title: String, position: Int): BarDataSet {
        val barDataSet = BarDataSet(yVals, title)
        val daColor = when (position) {
            0 -> Color.rgb(30, 209, 178)
            1, 7 -> Color.rgb(247, 247, 156)
            2, 3 -> Color.rgb(165, 231, 255)
            4, 5, 6 -> Color.rgb(0, 255, 255)
            else -> ColorResolver.getColor(R.color.chart_data_tit)
        }
        barDataSet.setColor(daColor)
        return barDataSet
    }

    /**
     * Setting the left axis minimum to 0 keeps bars rising from zero, and granularity 1 keeps
     * labels on whole steps of both axes. Only X scaling remains, because Y scaling, pinch zoom,
     * double-tap zoom and highlighting are all off.
     */
    private fun initBarChart() {
        energyBarChart = binding.fraBarChart
        energyBarChart.setDrawGridBackground(false)

        val leftAxis = energyBarChart.axisLeft
        val rightAxis = energyBarChart.axisRight
        val xAxis: XAxis = energyBarChart.xAxis

        xAxis.setDrawGridLines(true)

        // scaling can now only be done on x- and y-axis separately
        energyBarChart.setPinchZoom(false)

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setGranularity(1f)

        leftAxis.setDrawGridLines(false)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.valueFormatter = ValueFormatter()
        leftAxis.setGranularity(1f)
        leftAxis.setAxisMinimum(0f)
        rightAxis.isEnabled = false
        val l: Legend = energyBarChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.isWordWrapEnabled = true
        l.textSize = 10f
        val description = Description()
        description.text = ""
        energyBarChart.setDescription(description)

        // 禁用双点缩放
        energyBarChart.setDoubleTapToZoomEnabled(false)
        // 禁用点击时的高亮
        energyBarChart.setHighlightPerTapEnabled(false)
        energyBarChart.setScaleYEnabled(false)
        energyBarChart.setHighlightPerDragEnabled(false)
        energyBarChart.setHighlightFullBarEnabled(false)
        energyBarChart.legend.isEnabled = true
    }

    /**
     * Builds years, months and days from the current type. Total uses today's date, year sends the
     * text's year with month and day "1", month sends year and month with day "1", and day sends
     * all three parts of the text. Each branch cuts the text by fixed positions, so the text must
     * already have the shape of the current type.
     */
    fun loadBarData() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["inverterId"] = inverterId
        dataMap["queryType"] = currentEnergyType.toString()
        dataMap["powerId"] = powerId
        if (currentEnergyType == ENERGY_TYPE_TOTAL) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val time = dateFormat.format(Calendar.getInstance().time)
            dataMap["years"] = time.substring(0, 4) // 年
            dataMap["months"] = time.substring(5, 7) //月
            dataMap["days"] = time.substring(8, 10) // 日
        }
        if (currentEnergyType == ENERGY_TYPE_YEAR) {
            dataMap["years"] = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            dataMap["months"] = "1" // 月
            dataMap["days"] = "1" // 日
        }

        if (currentEnergyType == ENERGY_TYPE_MONTH) {
            dataMap["years"] = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            dataMap["months"] = energyChartTimeEditText.text.toString().substring(5, 7) // 月
            dataMap["days"] = "1" // 日
        }

        if (currentEnergyType == ENERGY_TYPE_day) {
            dataMap["years"] = energyChartTimeEditText.text.toString().substring(0, 4) // 年
            dataMap["months"] = energyChartTimeEditText.text.toString().substring(5, 7) // 月
            dataMap["days"] = energyChartTimeEditText.text.toString().substring(8, 10) // 日
        }
        // The map becomes the JSON body. tag(this) lets cancelTag(this) drop the request when the
        // page is hidden or its view destroyed.
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        val request = OkGo.post<ChartListBean>("https://solar-backend.example:8081/dn/power/inverterData/stationElectricityNew")
            .tag(this)
            .upJson(jsonObject)
        request.execute(object: LoadingCallback<ChartListBean>(activity) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<ChartListBean>) {
                val body = response.body()
                // Set before the code is looked at, so even a non-200 response lets the bar type
                // spinner start requests.
                isLoadBarData = true
                code200(body.code, BarChartDataUpdate(this@DDetailsFragment, body,))
            }
        })
    }

    /**
     * Lines are 1.3 px wide and show no point values or circles. The colour follows the getType
     * index, so related readings share one: indexes 0, 1, 2, 18, 19 and 20 get one colour, and
     * indexes above 20 use the chart_data_tit colour.
     */
    private fun createLineDataSet(yVals: List<Entry>, title: String, position: Int): LineDataSet {
        val lineDataSet = LineDataSet(yVals, title)
        lineDataSet.setLineWidth(1.3.toFloat())
        val col2 =
            when(position) {
                1, 2, 0, 20, 18, 19 -> Color.rgb(38, 203, 173)
                3, 4, 5     -> Color.rgb(154, 159, 250)
                6, 7, 8     -> Color.rgb(247, 247, 156) // 黄色
                17, 9       -> Color.rgb(231, 179, 99)
                10          -> Color.YELLOW
                11          -> Color.rgb(255, 165, 0) // 橙色
                12, 13, 14, 15  -> Color.rgb(160, 231, 124) // 浅绿色
                16          -> Color.rgb(238, 232, 170) // 浅黄色
                else        -> ColorResolver.getColor(R.color.chart_data_tit)
            }


        lineDataSet.setColor(col2)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        return lineDataSet
    }

    /**
     * X comes from each row's xaxis and Y from getBarDateY for the given bar type. For the total
     * period, zero bars are added one and two steps after the last row's X and one step before it.
     * For example, a last X of 5 adds bars at 6, 7 and 4. With no rows it returns null, and no
     * data set is built.
     */
    fun showBarChart(rows: List<ChartListRow>, position: Int): BarDataSet? {
        val barEntries = ArrayList<BarEntry>()
        if (rows.isNotEmpty()) {
            for (i in rows.indices) {
                val barEntry = BarEntry(rows[i].xaxis.toFloat(), getBarDateY(rows[i], position))
                barEntries.add(barEntry)
            }
        }
        if (barEntries.size > 0) {
            val xaxis = barEntries[barEntries.size -1].x
            if (currentEnergyType == ENERGY_TYPE_TOTAL) {
                (1..2).forEach {
                    barEntries.add(BarEntry(xaxis + it, 0f))
                }
                (1..1).forEach {
                    barEntries.add(BarEntry(xaxis - it, 0f))
                }
            }
        }

        val barDataSet: BarDataSet
        if (barEntries.size > 0) {
            val title = getTitleBar(position)
            barDataSet = createBarDataSet(barEntries, title, position)
            barDataSet.setValueFormatter(LanguageManager.instance.formatter)
        } else {
            return null
        }
        return barDataSet
    }

    /**
     * Rows are thinned to every getSpace(size)-th one, and X is the row's time in hours. Example:
     * 288 rows give a step of 12, so rows 0, 12, … 276 are plotted, 24 points in all. Each plotted
     * Y is also added to yaxisArray for getLineChartData's bounds. With no rows it returns null.
     */
    private fun showLineChart(rows: List<ChartListRow>, position: Int): LineDataSet? {
        val lineEntries = ArrayList<Entry>()
        val space = getSpace(rows.size)
        if (rows.isNotEmpty()) {
            val size: Int = rows.size - 1
            for (i in 0..size step space) {
                val lineEntry = Entry(timeToFloat(rows[i].coordinateStr), getType(rows[i], position))
                lineEntries.add(lineEntry)
                yaxisArray.add(getType(rows[i], position))
            }
        }
        val lineDataSet: LineDataSet?
        if (lineEntries.isNotEmpty()) {
            val title = getTitle(position)
            lineDataSet = createLineDataSet(lineEntries, title, position)
            lineDataSet.setValueFormatter(LanguageManager.instance.formatter)
        } else {
            return null
        }
        return lineDataSet
    }

    /**
     * The axis bounds set here are only defaults. getLineChartData sets the left axis minimum and
     * maximum again on every redraw.
     */
    private fun initLineChart() {
        energyLineChart = binding.fraLineChart
        energyLineChart.setDrawGridBackground(false)
        val leftAxis = energyLineChart.axisLeft
        val rightAxis = energyLineChart.axisRight
        val xAxis: XAxis = energyLineChart.xAxis

        xAxis.setDrawGridLines(false)
        leftAxis.setDrawGridLines(true)
        rightAxis.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setGranularity(1f)

        leftAxis.valueFormatter = ValueFormatter()
        leftAxis.setGranularity(1f)
        leftAxis.setAxisMinimum(0f)

        // modify the legend ...
        val l =
            energyLineChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.textSize = 10f
        l.isWordWrapEnabled = true
        val description = Description()
        description.text = ""
        energyLineChart.setDescription(description)
        energyLineChart.setPinchZoom(false)
        energyLineChart.setDoubleTapToZoomEnabled(false)
        // 禁用点击时的高亮
        energyLineChart.setHighlightPerTapEnabled(false)
        energyLineChart.setScaleYEnabled(false)
        energyLineChart.setHighlightPerDragEnabled(false)
        energyLineChart.legend.isEnabled = true
    }


    /**
     * The calendar starts at now and takes the year from the text. For month, the day is set to 1
     * before the month, so a current day such as the 31st cannot roll into the next month once a
     * shorter month is set. For year, only the year moves, and just the first 4 characters are
     * kept. The total period returns without writing, so no reload happens. The substrings assume
     * formatDate's text has year at 0..4, month at 5..7 and day at 8..10.
     */
    private fun changeEnergyChartTimeEditTextByButton(operation: Int) {
        val calendar: Calendar = Calendar.getInstance()
        val current = energyChartTimeEditText.text.toString()

        // The text always starts with a four-digit year in the day, month and year periods. In the
        // total period the text may be any leftover, but this line still parses it before the when
        // returns.
        calendar[Calendar.YEAR] = current.substring(0, 4).toInt() // 年
        val text = when (currentEnergyType) {
            ENERGY_TYPE_MONTH -> {
                val month: String = current.substring(5, 7) //月
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar.set(Calendar.MONTH, month.toInt() - 1)
                calendar.add(Calendar.MONTH, operation)
                StringUtils.formatDate(calendar.time).substring(0, 7)
            }
            ENERGY_TYPE_YEAR -> {
                calendar.add(Calendar.YEAR, operation)
                StringUtils.formatDate(calendar.time).substring(0, 4)
            }
            ENERGY_TYPE_day -> {
                val month: String = current.substring(5, 7) //月
                calendar.set(Calendar.MONTH, month.toInt() - 1)
                calendar[Calendar.DAY_OF_MONTH] = current.substring(8, 10).toInt() // 日
                calendar.add(Calendar.DAY_OF_MONTH, operation)
                StringUtils.formatDate(calendar.time)
            }
            else -> {
                return
            }
        }
        energyChartTimeEditText.text = text
    }

    /**
     * The text must hold a full date. add(DAY_OF_MONTH) carries across month and year ends, so the
     * last day of a month plus 1 becomes the first day of the next.
     */
    private fun changeEnergyChartTimeEditTextByButton2(operation: Int) {
        val calendar: Calendar = Calendar.getInstance()
        val current = energyChartTimeEditText2.text.toString()
        calendar[Calendar.YEAR] = current.substring(0, 4).toInt() // 年
        val month: String = current.substring(5, 7) //月
        calendar.set(Calendar.MONTH, month.toInt() - 1)
        calendar[Calendar.DAY_OF_MONTH] = current.substring(8, 10).toInt() // 日
        calendar.add(Calendar.DAY_OF_MONTH, operation)
        energyChartTimeEditText2.text = StringUtils.formatDate(calendar.time)
    }

    /**
     * The total period has no branch and leaves the text as it was. The other periods cut today's
     * formatted date down to the length their parsers expect.
     */
    fun initEnergyChartTimeEditText() {
        when(currentEnergyType) {
            ENERGY_TYPE_day -> {
                energyChartTimeEditText.text = StringUtils.formatDate(Date())
            }
            ENERGY_TYPE_MONTH -> {
                energyChartTimeEditText.text = StringUtils.formatDate(Date()).substring(0, 7)
            }
            ENERGY_TYPE_YEAR -> {
                energyChartTimeEditText.text = StringUtils.formatDate(Date()).substring(0, 4)
            }
        }
    }

    fun initEnergyChartTimeEditText2() {
        energyChartTimeEditText2.text = StringUtils.formatDate(Date())
    }

    /**
     * Reads the plant's device list and powerId from PlantManage and needs the view to exist. With
     * rows, it installs a new adapter and selection listener; with none, it hides the spinner and
     * sets networkStatus to 2, so later visibility shows the empty state.
     */
    fun notifyDataChanged() {
        val storage = PlantManage
        myInverterBeanRow = storage.inverterBeanRowList
        powerId = storage.plantBean.powerId
        if (myInverterBeanRow.isNotEmpty()) {
            binding.stateLayout.showContent()
            binding.fraDetailsSpinner.visibility = View.VISIBLE
            inverterSpinnerAdapter = InverterNameAdapter(requireActivity(), android.R.layout.simple_spinner_item, myInverterBeanRow)
            binding.fraDetailsSpinner.adapter = inverterSpinnerAdapter
            binding.fraDetailsSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                @SuppressLint("RestrictedApi")
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Only the page whose menu is visible syncs RootActivity's spinner, shows the
                    // offline dialog and starts requests. Other pages just record the selection.
                    if (isMenuVisible) {
                        (activity as? RootActivity)?.setSpinnerItemPosition(position)
                    }

                    // The collector name and network status are taken even for an offline row. The
                    // device fields below are set only for online rows, so offline rows leave the
                    // previous device's ids in place.
                    networkStatus = myInverterBeanRow[position].networkStatus
                    collectorName = myInverterBeanRow[position].collectorName
                    if (networkStatus == 0) {
                        binding.stateLayout.showOffline(false, collectorName)
                        if (isMenuVisible) {
                            showCustomizeDialog()
                        }
                    } else {
                        binding.stateLayout.showContent()
                        if (myInverterBeanRow.isNotEmpty()) {
                            PlantManage.inverterBeanRow = myInverterBeanRow[position]
                            // For a row without an equipmentType, only the type is reset to 0.
                            // inverterId, modelReplaceMy and inverterName keep the previous
                            // device's values, and changeView is skipped.
                            if (myInverterBeanRow[position].equipmentType == null) {
                                equipmentTypeMy = 0
                            } else {
                                equipmentTypeMy = myInverterBeanRow[position].equipmentType.toInt()
                                modelReplaceMy = myInverterBeanRow[position].modelReplace
                                inverterId = myInverterBeanRow[position].inverterId
                                inverterName = myInverterBeanRow[position].inverterName
                                changeView()
                            }
                        }
                        if (isMenuVisible) {
                            setElectricType()
                            // Rewriting the bar date fires textWatcher if it is attached, which
                            // also reloads the bar chart for the new device.
                            initEnergyChartTimeEditText()
                            if (equipmentTypeMy == 4) {
                                getDeviceDataThreePhase()
                            } else {
                                getDeviceData()
                            }
                            getDeviceDataOther()
                            // The line chart is collapsed after each device switch, so its data is
                            // fetched only when the user expands it.
                            binding.ivLineChartToggle.setImageResource(R.drawable.ic_chart_down_24dp)
                            binding.llLineChart.visibility = View.GONE
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } else {
            // Status 2 makes setUserVisibleHint show the same empty state the next time the page
            // becomes visible.
            binding.fraDetailsSpinner.visibility = View.INVISIBLE
            networkStatus = 2
            binding.stateLayout.showEmpty(false, getString(R.string.WARNING5))
        }
    }

    /**
     * Every flow view is first reset to a default set of images and visibilities, and then the
     * branch for the type hides what that type lacks. Without the reset, views hidden for one
     * device type would stay hidden after switching to another.
     */
    fun changeView() {
        setElectricType()
        setElectricTypeLine()// 线状图

        binding.ivInput.setImageResource(R.drawable.r_input_w)
        binding.ivLoad.setImageResource(R.drawable.r_load_w)
        binding.ivBattery.setImageResource(R.drawable.r_bat_input_dc)
        binding.directionLoad.visibility = View.INVISIBLE
        binding.ivLoad.visibility = View.VISIBLE
        binding.tvLoad.visibility = View.VISIBLE

        binding.ivOutput.setImageResource(R.drawable.r_output_a)
        binding.directionExtra.visibility = View.INVISIBLE
        binding.ivExtra.visibility = View.VISIBLE
        binding.tvExtra.visibility = View.VISIBLE

        binding.directionBattery.visibility = View.INVISIBLE
        binding.ivBattery.visibility = View.VISIBLE
        binding.tvBattery.visibility = View.VISIBLE

        binding.directionPanel.visibility = View.INVISIBLE
        binding.ivPanel.visibility = View.VISIBLE
        binding.tvPanel.visibility = View.VISIBLE

        binding.directionGrid.visibility = View.INVISIBLE
        binding.ivGrid.visibility = View.VISIBLE
        binding.tvGrid.visibility = View.VISIBLE

        binding.ivArrow.visibility = View.INVISIBLE
        binding.directionInput.visibility = View.INVISIBLE
        binding.directionOutput.visibility = View.INVISIBLE

        when (equipmentTypeMy) {
            1 -> {
                binding.ivDevice.setImageResource(R.mipmap.device_type1_picture)
                if (modelReplaceMy == "0014") {
                    binding.directionExtra.visibility = View.INVISIBLE
                    binding.ivExtra.visibility = View.INVISIBLE
                    binding.tvExtra.visibility = View.INVISIBLE
                    binding.directionPanel.visibility = View.INVISIBLE
                    binding.ivPanel.visibility = View.INVISIBLE
                    binding.tvPanel.visibility = View.INVISIBLE
                    binding.tvBattery.visibility = View.INVISIBLE
                } else {
                    binding.directionExtra.visibility = View.INVISIBLE
                    binding.ivExtra.visibility = View.INVISIBLE
                    binding.tvExtra.visibility = View.INVISIBLE
                    binding.directionPanel.visibility = View.INVISIBLE
                    binding.ivPanel.visibility = View.INVISIBLE
                    binding.tvPanel.visibility = View.INVISIBLE
                    binding.directionLoad.visibility = View.INVISIBLE
                    binding.ivLoad.visibility = View.INVISIBLE
                    binding.tvLoad.visibility = View.INVISIBLE
                    binding.tvBattery.visibility = View.INVISIBLE
                    binding.ivInput.setImageResource(R.drawable.output_priority)
                    // For this model, the battery label is shown again after the lines above hid
                    // it.
                    if (modelReplaceMy == "0026") { // 0026机型显示
                        binding.tvBattery.visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                binding.directionLoad.visibility = View.INVISIBLE
                binding.ivLoad.visibility = View.INVISIBLE
                binding.tvLoad.visibility = View.INVISIBLE

                binding.directionExtra.visibility = View.INVISIBLE
                binding.ivExtra.visibility = View.INVISIBLE
                binding.tvExtra.visibility = View.INVISIBLE

                binding.directionBattery.visibility = View.INVISIBLE
                binding.ivBattery.visibility = View.INVISIBLE
                binding.tvBattery.visibility = View.INVISIBLE

                binding.directionGrid.visibility = View.INVISIBLE
                binding.ivGrid.visibility = View.INVISIBLE
                binding.tvGrid.visibility = View.INVISIBLE

                binding.ivDevice.setImageResource(R.drawable.device_miro_phy)
                binding.ivOutput.setImageResource(R.drawable.r_load_w)
            }
            3 -> {
                binding.directionPanel.visibility = View.INVISIBLE
                binding.ivPanel.visibility = View.INVISIBLE
                binding.tvPanel.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(R.drawable.device_diverge)
            }
            4 -> { // 3相
                binding.directionExtra.visibility = View.INVISIBLE
                binding.ivExtra.visibility = View.INVISIBLE
                binding.tvExtra.visibility = View.INVISIBLE
                binding.directionPanel.visibility = View.INVISIBLE
                binding.ivPanel.visibility = View.INVISIBLE
                binding.tvPanel.visibility = View.INVISIBLE
                binding.directionLoad.visibility = View.INVISIBLE
                binding.ivLoad.visibility = View.INVISIBLE
                binding.tvLoad.visibility = View.INVISIBLE
                binding.ivInput.setImageResource(R.drawable.output_priority)
                binding.ivDevice.setImageResource(R.drawable.device_three)
            }
            0 -> {
                binding.directionExtra.visibility = View.INVISIBLE
                binding.ivExtra.visibility = View.INVISIBLE
                binding.tvExtra.visibility = View.INVISIBLE
                binding.directionPanel.visibility = View.INVISIBLE
                binding.ivPanel.visibility = View.INVISIBLE
                binding.tvPanel.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(R.drawable.device_power)
                // These three model codes swap in a different device picture. "0007" also changes
                // the input, output and battery icons and hides the load.
                if (modelReplaceMy == "0006"
                    || modelReplaceMy == "0007"
                    || modelReplaceMy == "0009"
                ) {
                    binding.ivDevice.setImageResource(R.drawable.device_miro)
                    if (modelReplaceMy == "0007") {
                        binding.ivInput.setImageResource(R.drawable.inputpower)
                        binding.ivLoad.visibility = View.INVISIBLE
                        binding.tvLoad.visibility = View.INVISIBLE
                        binding.ivOutput.setImageResource(R.drawable.output_priority)
                        binding.ivBattery.setImageResource(R.drawable.r_bat_output_w)
                    }
                }
            }
            else -> {
                binding.directionExtra.visibility = View.INVISIBLE
                binding.ivExtra.visibility = View.INVISIBLE
                binding.tvExtra.visibility = View.INVISIBLE
                binding.directionPanel.visibility = View.INVISIBLE
                binding.ivPanel.visibility = View.INVISIBLE
                binding.tvPanel.visibility = View.INVISIBLE
                binding.ivDevice.setImageResource(R.drawable.device_power)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // As the first page of DeviceRootActivity it is made visible before its view exists.
        if (isVisibleToUser && view != null) {
            when(networkStatus) {
                0 -> showCustomizeDialog()
                // Status 1 can only come from a selected row. Watchers are removed and then added
                // again, so each is attached exactly once however often the page is shown.
                // loadBarData is called directly because the date was written while no watcher was
                // attached.
                1 -> {
                    if (myInverterBeanRow.isNotEmpty()) {
                        if (equipmentTypeMy == 4) {
                            getDeviceDataThreePhase()
                        } else {
                            getDeviceData()
                        }
                        getDeviceDataOther()
                        loadBarData()
                        energyChartTimeEditText.removeTextChangedListener(textWatcher)
                        energyChartTimeEditText2.removeTextChangedListener(textWatcher2)
                        energyChartTimeEditText.addTextChangedListener(textWatcher)
                        energyChartTimeEditText2.addTextChangedListener(textWatcher2)
                    } else {
                        // The guide is shown only in this branch, with status 1 and an empty
                        // device list.
                        controller.show()
                    }
                }
                2 -> {
                    binding.fraDetailsSpinner.visibility = View.INVISIBLE
                    binding.stateLayout.showEmpty(false, getString(R.string.WARNING5))
                }
            }
        } else {
            // Drops requests and the pending delayed refresh, so no callback updates a page that
            // is no longer shown.
            OkGo.getInstance().cancelTag(this)
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroyView() {
        // Cancelling happens before super, while binding still exists for any callback already
        // under way.
        OkGo.getInstance().cancelTag(this)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // 显示输出类型
    fun setElectricType() {
        val electricType = when (equipmentTypeMy) {
            2 -> {
                R.array.device_data_electrictype_miro
            }
            1 -> {
                R.array.electricType_off_grid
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
        val spinnerArray = resources.getStringArray(electricType)
        val electricTypeArray = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, spinnerArray)
        electricTypeArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.barTypeSpinner.setAdapter(electricTypeArray)
    }

    /**
     * Type 2 gets no SOC entry, so the line spinner then offers only positions 0 to 2.
     */
    fun setElectricTypeLine() {
        val item = if (equipmentTypeMy == 2) {
            arrayOf(getString(R.string.power), getString(R.string.voltage), getString(R.string.electric))
        } else {
            arrayOf(getString(R.string.power), getString(R.string.voltage), getString(R.string.electric), getString(R.string.battery_soc))
        }
        val line = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, item)
        line.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.lineTypeSpinner.setAdapter(line)
    }

    /**
     * Types 0 and 3 give one string for "0" and another for everything else, including null. Type
     * 1 tells "0", "1" and "3" apart. Every other type always returns the last string.
     */
    private fun getBatteryTv(batteryType: String?): CharSequence {
        return when (equipmentTypeMy) {
            0 -> {
                if (batteryType == "0") getString(R.string.tips_device_qsxdc) else getString(R.string.tips_device_ldc)
            }
            3 -> {
                return if (batteryType == "0") getString(R.string.tips_device_qsxdc) else getString(R.string.tips_device_ldc)
            }
            1 -> {
                return when(batteryType) {
                    "0" -> { getString(R.string.tips_device_qsxdc) }
                    "1" -> { getString(R.string.tips_device_zsdc) }
                    "3" -> { getString(R.string.tips_device_zdy) }
                    else -> { getString(R.string.tips_device_ldc) }
                }
            }
            else -> {
                return getString(R.string.tips_device_ldc)
            }
        }
    }

    /**
     * Maps a series index to one field of the row. Several indexes share a field, for example 2,
     * 20 and 23 all read pv1Power. Any index without a case, such as 18 or 21, reads pv1Voltage.
     */
    private fun getType(rows: ChartListRow, position: Int): Float {
        return when (position) {
            0 -> {
                rows.pv1Voltage.toFloat()
            }
            1, 19, 22 -> {
                rows.pv1Electric.toFloat()
            }
            2, 20, 23 -> {
                rows.pv1Power.toFloat()
            }
            3, 24 -> {
                rows.pv2Voltage.toFloat()
            }
            4, 25 -> {
                rows.pv2Electric.toFloat()
            }
            5, 26 -> {
                rows.pv2Power.toFloat()
            }
            6 -> {
                rows.acVoltage.toFloat()
            }
            7 -> {
                rows.acElectric.toFloat()
            }
            8 -> {
                rows.acPower.toFloat()
            }
            10 -> {
                rows.inElectricCurrent.toFloat()
            }
            9 -> {
                rows.outputVoltage.toFloat()
            }
            11 -> {
                rows.inPower.toFloat()
            }
            // 电池电压
            12 -> {
                rows.batteryVoltage.toFloat()
            }
            // 电池电流
            13 -> {
                rows.batteryCurrent.toFloat()
            }
            // 电池功率
            14 -> {
                rows.batteryPower.toFloat()
            }
            // 电池容量
            15 -> {
                rows.capacityPercentage.toFloat()
            }
            16 -> {
                rows.busVoltage.toFloat()
            }
            17 -> { // 负载功率
                rows.loadPower.toFloat()
            }
            else -> {
                rows.pv1Voltage.toFloat()
            }
        }
    }

    /**
     * Position 0 and any position above 7 read totalElectricity, and 1 to 7 each read their own
     * row field.
     */
    private fun getBarDateY(rows: ChartListRow, position: Int): Float {
        return when (position) {
            1 -> {
                rows.gridEnergyIn.toFloat()
            }
            2 -> {
                rows.gridEnergyOut.toFloat()
            }
            3 -> {
                rows.inversionEnergyOut.toFloat()
            }
            4 -> { // 电池充电总容量
                rows.totalChargingCapacity.toFloat()
            }
            5 -> { //电池充电总时长
                rows.totalChargingDuration.toFloat()
            }
            6 -> { // 电池充电总次数
                rows.totalNumberOfCharges.toFloat()
            }
            7 -> { // 风力发电量
                rows.windTurbinePowerGeneration.toFloat()
            }
            else-> { // 总用电量
                rows.totalElectricity.toFloat()
            }
        }
    }

    /**
     * Indexes past the end of electricTypeLine get an empty title instead of throwing.
     */
    private fun getTitle(position: Int): String {
        val arrayStr = resources.getStringArray(R.array.electricTypeLine)
        return if (position < arrayStr.size) arrayStr[position] else ""
    }

    /**
     * Types 1 and 2 index their arrays directly. Type 3 shows position 4 with entry 3's title. For
     * other types, model "0007" uses its own array with 3 mapped to 2 and 7 to 1, and everything
     * else reads electricType at the same position.
     */
    private fun getTitleBar(position: Int): String {
        return if (equipmentTypeMy == 1) {
            val arrayStr = resources.getStringArray(R.array.electricType_off_grid)
            arrayStr[position]
        } else if (equipmentTypeMy == 2) {
            val arrayStr = resources.getStringArray(R.array.electricType)
            arrayStr[position]
        } else if (equipmentTypeMy == 3) {
            val arrayStr = resources.getStringArray(R.array.electricType_light)
            val string = if (position == 4) arrayStr[3] else arrayStr[position]
            string
        } else {
            if (modelReplaceMy == "0007") {
                val arrayStr = resources.getStringArray(R.array.electricType_fengji)
                return if (position == 3) {
                    arrayStr[2]
                } else if (position == 7) {
                    arrayStr[1]
                } else {
                    arrayStr[position]
                }
            } else {
                val arrayStr = resources.getStringArray(R.array.electricType)
                return arrayStr[position]
            }
        }
    }

    // 显示逆变器数据
    fun getLineChartData(rows: List<ChartListRow>, listInt: IntArray) {
        val lineDataSets = ArrayList<ILineDataSet>()
        for (indexOfEle in listInt) {
            val lineDataSet = showLineChart(rows, indexOfEle)
            if (lineDataSet != null) {
                lineDataSets.add(lineDataSet)
            }
        }

        // When no series has rows, the list is empty and this average is NaN. max and min are then
        // null, so neither axis bound is changed.
        val hd = yaxisArray.sum() / yaxisArray.size

        val max = yaxisArray.maxOrNull()
        val min = yaxisArray.minOrNull()

        min?.let {
            binding.fraLineChart.axisLeft.setAxisMinimum(it)
        }

        max?.let { item ->
            if (item > hd * 2) {
                binding.fraLineChart.axisLeft.setAxisMaximum(item)
            } else {
                binding.fraLineChart.axisLeft.setAxisMaximum(hd * 2)
            }

            if (listInt.contains(15)) {
                binding.fraLineChart.axisLeft.setAxisMinimum(0F)
                binding.fraLineChart.axisLeft.setAxisMaximum(100F)
            }
        }
        // Resets the smallest allowed zoom to 1 on both axes before the new data is set.
        binding.fraLineChart.setScaleMinima(1F,1F)
        val lineData = LineData(lineDataSets)
        energyLineChart.setData(lineData)
        energyLineChart.invalidate()

    }

    /**
     * Steps grow with the row count so that only a few dozen points are plotted. Example: 150 rows
     * give 6, so 25 points; 1500 or more rows give 50.
     */
    private fun getSpace(size: Int): Int {
        var space = 50
        when {
            size < 30 -> space = 1
            size < 50 -> space = 2
            size < 100 -> space = 3
            size < 200 -> space = 6
            size < 400 -> space = 12
            size < 600 -> space = 18
            size < 800 -> space = 24
            size < 1000 -> space = 30
            size < 1200 -> space = 36
            size < 1500 -> space = 46
        }
        return space
    }

    /**
     * Turns "HH:mm" into hours with a fraction; "13:30" gives (13*60+30)/60 = 13.5. A string
     * without ':' makes substring throw.
     */
    private fun timeToFloat(time: String): Float {
        val pointIndex = time.indexOf(":")
        val hour = time.substring(0, pointIndex)
        val min = time.substring(pointIndex + 1)
        return (hour.toInt() * 60 + min.toInt()) / 60F
    }

    /**
     * Sends the stored "token" header, or an empty one when none is stored. The loading display is
     * dismissed before the body goes to code200 with a DeviceDetailUpdate.
     */
    private fun getDeviceData() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["inverterId"] = inverterId
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        OkGo.post<InverterDeviceDetail>("https://solar-backend.example:8081/dn/power/inverter/oneInverterByNewApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().sp.getString("token", ""))
            .upJson(jsonObject)
            .execute(object: JsonCallback<InverterDeviceDetail>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<InverterDeviceDetail>) {
                    val inverterDeviceDetail = response.body()
                    dismissLoading()
                    code200(inverterDeviceDetail.code, DeviceDetailUpdate(inverterDeviceDetail, this@DDetailsFragment, ))
                }
            })
    }

    /**
     * Same flow as getDeviceData, but on the three-phase endpoint, with the InverterDeviceDetailTP
     * body passed to DeviceDataThreePhaseUpdate.
     */
    private fun getDeviceDataThreePhase() { // 三相
        val dataMap: MutableMap<String, Any> = HashMap()
        dataMap["inverterId"] = inverterId
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        OkGo.post<InverterDeviceDetailTP>("https://solar-backend.example:8081/dn/power/inverter/inverterByThreePhase")
            .tag(this)
            .headers("token", AppPrefs.getInstance().sp.getString("token", ""))
            .upJson(jsonObject)
            .execute(object: JsonCallback<InverterDeviceDetailTP>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<InverterDeviceDetailTP>) {
                    val inverterDeviceDetail = response.body()
                    dismissLoading()
                    code200(inverterDeviceDetail.code, DeviceDataThreePhaseUpdate(inverterDeviceDetail, this@DDetailsFragment, ))
                }
            })
    }

    /**
     * Only the first row of a code-200, non-empty response is shown. Any other response leaves the
     * totals as they were. A null monetaryUnit is treated as "0", which getCompanys sends to its
     * default entry.
     */
    private fun getDeviceDataOther() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["inverterId"] = inverterId
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        OkGo.post<OverviewAppBean>("https://solar-backend.example:8081/dn/power/inverter/overviewApp")
            .tag(this)
            .upJson(jsonObject)
            .execute(object: JsonCallback<OverviewAppBean>() {
                override fun onSuccess(response: Response<OverviewAppBean>) {
                    val body = response.body()
                    dismissLoading()
                    if (body.code == 200 && body.rows.isNotEmpty()) {
                        val row = body.rows[0]
                        binding.tvEnergyTitle.text = getString(R.string.energy_generation) + "(kWh)"
                        binding.tvEnergyToday.text = row.dailyPowerGeneration.toString()
                        binding.tvEnergyMonth.text = row.monthlyElectricityGeneration.toString()
                        binding.tvEnergyTotal.text = row.totalPowerGeneration.toString()
                        val companys = getCompanys(row.monetaryUnit ?: "0")
                        binding.tvIncomeTitle.text = getString(R.string.energy_income) + "(" + companys + ")"
                        binding.tvIncomeToday.text = row.incomeOfTheDay.toString()
                        binding.tvIncomeMonth.text = row.currentMonthsIncome.toString()
                        binding.tvIncomeTotal.text = row.cumulativeIncome.toString()
                    }
                }
            })
    }

    /**
     * Empty input and any unlisted code both give an empty string.
     */
    private fun getOutput(outputPriority: String): CharSequence {
        if (outputPriority == "") {
            return ""
        }
        var str = when (outputPriority) {
                        "0" -> {
                            getString(R.string.tips_device_sdscyx)
                        }
                        "2" -> {
                            getString(R.string.tips_device_gfdcsd)
                        }
                        "1" -> {
                            getString(R.string.tips_device_gfscyx)
                        }
                        else -> {
                            ""
                        }
                    }
        return str
    }

    /**
     * Maps the unit code to an entry of spinnerSce_simple, whose order differs from the codes. "1"
     * and any unknown code both give entry 6, and "8" gives entry 7, so the array needs at least 8
     * entries.
     */
    fun getCompanys(string: String): String {
        val arrayStr = ResourceHelper.getStringArray(R.array.spinnerSce_simple)
        return when(string) {
            "1" -> arrayStr[6]
            "2" -> arrayStr[1]
            "3" -> arrayStr[0]
            "4" -> arrayStr[5]
            "5" -> arrayStr[3]
            "6" -> arrayStr[4]
            "7" -> arrayStr[2]
            "8" -> arrayStr[7]
            else -> arrayStr[6]
        }
    }

    /**
     * Codes 0 to 3 each have a string, and empty input or any other code gives "".
     */
    private fun getCharCapacity(chargingCapacity: String): CharSequence {
        if (chargingCapacity == "") {
            return ""
        } else {
            return when(chargingCapacity) {
                "0" -> {
                    getString(R.string.tips_device_sdcdyx)
                }
                "2" -> {
                    getString(R.string.tips_device_sdhgfyqcd)
                }
                "1" -> {
                    getString(R.string.tips_device_gfcdyx)
                }
                "3" -> {
                    getString(R.string.tips_device_zyxgfcd)
                }
                else -> ""
            }
        }
    }

    /**
     * Only "0" and "1" are named, and anything else gives "".
     */
    private fun getWorkMode(workMode: String): CharSequence {
        return when(workMode) {
            "0" -> getString(R.string.tips_device_mdms)
            "1" -> getString(R.string.tips_device_zfzy)
            else -> ""
        }
    }

    /**
     * Null or an unlisted value gives "".
     */
    private fun getSystemType(gridParallelEnable: String?): CharSequence {
        return when(gridParallelEnable) {
            "0" -> { getString(R.string.tips_device_djms) }
            "2" -> { getString(R.string.tips_device_zsxms) }
            "1" -> { getString(R.string.tips_device_blms) }
            else -> ""
        }
    }

    /**
     * Only "0" and "1" have text, and empty input or any other code gives "".
     */
    private fun getHeatingState(chargingCapacity: String): CharSequence {
        if (chargingCapacity == "") {
            return ""
        }
        return when(chargingCapacity) {
            "0" -> {
                getString(R.string.tips_device_dcjrm_wjr)
            }

            "1" -> {
                getString(R.string.tips_device_dcjrm_zzjr)
            }

            else -> ""
        }
    }

    /**
     * Posts the UpdateData instruction for the selected device. Only on success does it schedule
     * mRunnable 3 s later to fetch the device data again; otherwise nothing is scheduled.
     */
    private fun refreshOptical() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["inverterId"] = inverterId
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        OkGo.post<Any?>("https://solar-backend.example:8081/dn/send/instructions/UpdateData")
            .tag(this)
            .upJson(jsonObject)
            .execute(object: JsonCallback<Any?>() {
                override fun onSuccess(response: Response<Any?>) {
                    mRunnable?.let { mHandler.postDelayed(it, 3000L) }
                }
            })
    }

    /**
     * The selection is ignored while the spinner is hidden, which happens when the device list is
     * empty. A real change of selection runs the spinner's selection listener just like a user
     * pick.
     */
    fun setSpinnerItemPosition(position: Int) {
        if (binding.fraDetailsSpinner.visibility == View.VISIBLE) {
            binding.fraDetailsSpinner.setSelection(position)
        }
    }

    /**
     * Converts a bar type spinner position into the electricType value sent with line requests.
     * Example: type 3 maps position 3 to 7, position 4 to 8 and position 5 to 9; type 4 maps
     * position 3 to 10; type 2 always gives 0.
     */
    private fun getElectricTypePosition(position: Int): Int {
        var position1 = position
        return when (equipmentTypeMy) {
            1 -> {
                when (position) {
                    1   -> 1
                    2   -> 2
                    else    -> 0
                }
            }
            2 -> {
                0
            }
            3 -> {
                when (position) {
                    1   -> 1
                    2   -> 2
                    3   -> 7
                    4   -> 8
                    5   -> 9
                    else    -> 0
                }
            }
            4 -> {
                position1 = when (position) {
                    1   -> 1
                    2   -> 2
                    3   -> 10
                    else    -> 0
                }
                position1
            }
            else -> {
                when (position) {
                    1   -> 1
                    2   -> 2
                    else    -> 0
                }
            }
        }
    }

    /**
     * 弹窗
     */
    private fun showCustomizeDialog() {
        // The dialog uses a shared layout. Its window is made transparent so the layout's own
        // background shows, the title is blanked and the text-entry field is hidden, leaving only
        // the WARNING23 message and two buttons.
        val alertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val v: View = inflater.inflate(R.layout.alertdialog_custom, null)

        // 透明背景
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.setView(v)
        val title = v.findViewById<TextView>(R.id.tv_title)
        val message = v.findViewById<TextView>(R.id.tv_tips)
        title.text = ""
        message.text = getString(R.string.WARNING23)
        alertDialog.show()
        // btn_cancel's view gets the dialog-only router, and btn_save's view gets the router that
        // also receives this fragment.
        val btnConfirm = v.findViewById<Button>(R.id.btn_cancel)
        val btnCancel = v.findViewById<Button>(R.id.btn_save)
        val nametv = v.findViewById<EditText>(R.id.edit_password)
        nametv.visibility = View.GONE
        btnConfirm.setOnClickListener(DialogClickRouter(alertDialog, 0))
        btnCancel.setOnClickListener(DialogPairClickRouter(alertDialog, this, 0))
    }

    /**
     * The date always comes from the line date text as a full date. queryType and electricType
     * come from the bar chart's period and bar type spinner, so changing either affects the next
     * line request.
     */
    fun loadLineData() {
        val dataMap: MutableMap<String, String> = HashMap()
        dataMap["inverterId"] = inverterId
        dataMap["queryType"] = currentEnergyType.toString()
        dataMap["electricType"] = electricTypePosition.toString()
        dataMap["years"] = energyChartTimeEditText2.text.toString().substring(0, 4) // 年
        dataMap["months"] = energyChartTimeEditText2.text.toString().substring(5, 7) // 月
        dataMap["days"] = energyChartTimeEditText2.text.toString().substring(8, 10) // 日
        val jsonObject = JSONObject(dataMap as Map<*, *>)
        val request = OkGo.post<ChartListBean>("https://solar-backend.example:8081/dn/power/inverterData/powerLineChartByApp")
            .tag(this)
            .upJson(jsonObject)
        request.execute(object: LoadingCallback<ChartListBean>(activity) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<ChartListBean>) {
                val body = response.body()
                // The body goes to LineChartDataUpdate through code200, and unlike loadBarData no
                // load flag is set here.
                code200(body.code, LineChartDataUpdate(this@DDetailsFragment, body,))
            }
        })
    }
}
