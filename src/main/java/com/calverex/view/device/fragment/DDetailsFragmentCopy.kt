/*
 * Shows one inverter picked from a spinner: its live detail figures, an energy bar chart by day,
 * month, year or total, and a one-day line chart of per-channel readings. notifyDataChanged fills
 * the spinner from PlantManage.inverterBeanRowList, and a selection stores inverterId,
 * equipmentTypeMy and modelReplaceMy, rebuilds the layout in changeView and, when the page is
 * visible, fires the detail requests. The two date text fields drive reloads: once
 * setUserVisibleHint attaches the text watchers, any date change calls loadBarData or
 * loadLineData, whose responses are drawn through showBarChart and getLineChartData.
 * currentEnergyType, electricTypePosition, oldLineData and yaxisArray are shared by the toggles,
 * the spinners and these drawing paths. onCreateView must run first, since nearly every method
 * reads the lateinit binding or the views and charts that initView assigns.
 */
package com.calverex.view.device.fragment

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
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.app.hubert.guide.listener.OnGuideChangedListener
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddCollectorActivity
import com.calverex.databinding.FragmentDetailsDCopyBinding
import com.calverex.ext.code200
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.pridalix.PridaLixActivity
import com.calverex.tool.customview.MyScrollView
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
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.root.fragment.other.InverterDeviceDetail
import com.calverex.view.wifi.WifiSetOtherActivity
import app.http.JsonCallback
import app.http.LoadingCallback
import app.adapter.InverterNameAdapter
import com.calverex.view.device.ChartCheckedRouter
import com.calverex.view.device.CheckedChangeDispatcher
import ui.listeners.CheckedChangeRouter
import ui.listeners.CheckedChangeRouterAlt
import util.StringUtils
import language.LanguageManager
import prefs.AppPrefs
import util.ColorResolver
import util.ResourceHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

class DDetailsFragmentCopy : AbstractFragment() {
    /**
     * Assigned in onCreateView. Any method that touches views, including notifyDataChanged and
     * setUserVisibleHint, throws UninitializedPropertyAccessException if it runs before then.
     */
    lateinit var binding: FragmentDetailsDCopyBinding
    /**
     * Guide overlay built at the end of initView but not shown there. setUserVisibleHint shows it
     * when there are no inverter rows, and onGuideClick removes it.
     */
    lateinit var controller: com.app.hubert.guide.core.Controller
    /**
     * Bar chart series index produced by getElectricTypePosition from the bar spinner's position.
     * It chooses the row field in getBarDateY, the title and the colour, and loadLineData also
     * sends it as electricType.
     */
    private var electricTypePosition = 0
    /**
     * Refers to the same view as binding.fraBarChart; initBarChart assigns it.
     */
    lateinit var energyBarChart: BarChart
    /**
     * Set to the data set built from the latest bar response. It is null when that response has no
     * rows, and the chart is then given null data, which empties it.
     */
    private var energyBarDataSet: BarDataSet? = null
    /**
     * Date text for the bar chart. Its layout follows currentEnergyType: yyyy-MM-dd for day,
     * yyyy-MM for month, yyyy for year. Every reader slices it at fixed offsets, so the text must
     * match the current type.
     */
    private lateinit var energyChartTimeEditText: TextView
    /**
     * Date text for the line chart. It always holds a full yyyy-MM-dd value, read at offsets 0..4,
     * 5..7 and 8..10.
     */
    private lateinit var energyChartTimeEditText2: TextView
    private lateinit var energyLineChart: LineChart
    /**
     * Device type of the selected row. It picks the layout in changeView, the spinner arrays, the
     * line channels and which detail request runs, with 4 routed to getDeviceDataThreePhase. A row
     * without equipmentType sets it to 0.
     */
    var equipmentTypeMy = 0
    lateinit var inverterSpinnerAdapter: InverterNameAdapter
    /**
     * Stays false until the first bar response arrives. Until then, a bar spinner selection only
     * updates electricTypePosition and the unit text and sends no request, so selections fired
     * while adapters are being set up load nothing.
     */
    var isLoadBarData = false
    var isLoadLineData = false
    lateinit var myInverterBeanRow: List<InverterBeanRow>
    /**
     * Rows from the last line chart response. The line toggles and the line spinner redraw from
     * these rows without a new request, and they do nothing while the value is null.
     */
    var oldLineData: List<ChartListRow>? = null
    /**
     * Last line spinner position picked while line data existed. loadLineData's response replays
     * it: 1 voltage, 2 current, 3 percentage, anything else power.
     */
    private var oldLineDataPosition = 0
    /**
     * Menu holding the add-collector and collector-list entries. initView builds it, the more
     * button toggles it, and the guide opens it.
     */
    lateinit var popupWindow: PopupWindow
    /**
     * Reloads the bar chart whenever energyChartTimeEditText changes. setUserVisibleHint attaches
     * it, not initView, so the date text that initView first writes sends no request.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Counterpart of textWatcher for energyChartTimeEditText2. Any change to that text calls
     * loadLineData once the watcher is attached.
     */
    private lateinit var textWatcher2: TextWatcher

    /**
     * Model code of the selected row. The code compares it with literals such as "0014" and "0024"
     * to pick line channels and layouts. A row without equipmentType leaves it at the previous
     * row's value.
     */
    var modelReplaceMy = "0"
    /**
     * Read from PlantManage.plantBean each time the page becomes visible. It is sent with bar
     * requests and passed to the full-screen and collector-list screens.
     */
    var powerId = "0"
    /**
     * One of the ENERGY_TYPE_* constants, starting at day (3). Both load methods send it as
     * queryType, and changeEnergyChartTimeEditTextByButton uses it to choose how to parse and step
     * the date.
     */
    var currentEnergyType: Int = ENERGY_TYPE_day
    /**
     * 0 marks the selected row as offline, which makes setUserVisibleHint show the network dialog
     * instead of loading. notifyDataChanged sets it to 2 when there are no rows.
     */
    private var networkStatus: Int = 2
    /**
     * Name of the selected row's collector. It is shown in the offline view and passed to isApLink
     * when the dialog's confirm button is pressed.
     */
    private var collectorName = ""
    private var inverterId = ""
    private var inverterName = ""
    /**
     * Collects every y value that showLineChart plots during one getLineChartData call;
     * getLineChartData sets the axis range from it. Each caller clears it first, so the range
     * reflects only the channels being drawn now.
     */
    var yaxisArray: MutableList<Float> = ArrayList()

    /**
     * Makes power the only checked line toggle and picks channels by type, which getType maps to
     * fields: 2 pv1Power, 5 pv2Power, 8 acPower, 14 batteryPower, 17 loadPower, and 20 reads
     * pv1Power as well. For example, type 2 gives 2, 5 and 8. Type 1 gets 20, 8, 14 and 17 unless
     * its model is "0014".
     */
    private fun onPowerClick(view: View) {
        binding.currentToggle.setChecked(false)
        binding.voltageToggle.setChecked(false)
        binding.percentageToggle.setChecked(false)
        binding.powerToggle.isChecked = true
        val iArr: IntArray
        val i: Int = this.equipmentTypeMy
        if (i != 1) {
            if (i == 2) {
                iArr = intArrayOf(2, 5, 8)
            } else {
                iArr = intArrayOf(2, 5, 8, 14, 17)
            }
        } else if (this.modelReplaceMy != "0014") {
            iArr = intArrayOf(20, 8, 14, 17)
        } else {
            iArr = intArrayOf(2, 5, 8, 14, 17)
        }
        binding.lineChartUnitText.setText("W")
        this.yaxisArray.clear()
        // Without earlier line data only the toggles and the unit change. loadLineData later calls
        // this handler again with the rows.
        val list = this.oldLineData
        if (list != null) {
            this.getLineChartData(list, iArr)
        }
    }

    /**
     * The four period toggles act as a radio group. Checking a new period unchecks the others and
     * reloads; unchecking the active one checks it again, so one stays on. Type 0 (total) has no
     * date, so it calls loadBarData directly instead of going through the date text and its
     * watcher.
     */
    private fun onTotalChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && this.currentEnergyType != 0) {
            // Set before the other toggles are unchecked. Their listeners then see isChecked false
            // with a type that is not theirs, and they do nothing rather than checking themselves
            // again.
            this.currentEnergyType = 0
            this.binding.barChartTimeUnitText.text="Yr"
            this.binding.monthToggle.isChecked = false
            this.binding.yearToggle.isChecked = false
            this.binding.dayToggle.isChecked = false
            // 4 is View.INVISIBLE, which hides the date row but keeps its space.
            this.binding.barDateLayout.visibility = 4
            this.loadBarData()
        } else if (this.currentEnergyType == 0) {
            buttonView.isChecked = true
        }
    }

    /**
     * Passes the selection's identifiers so the full-screen screen can make its own request.
     * typeChart 1 marks the line chart, and openBarChartFullScreen sends 0.
     */
    private fun openLineChartFullScreen(view: View) {
        val intent = Intent(this.requireActivity(), FullScreenChartActivity::class.java)
        intent.putExtra("inverterId", this.inverterId)
        intent.putExtra("powerId", this.powerId)
        intent.putExtra("equipmentTypeMy", this.equipmentTypeMy)
        intent.putExtra("modelReplaceMy", this.modelReplaceMy)
        intent.putExtra("typeChart", 1)
        intent.putExtra("inverterName", this.inverterName)
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
    }

    /**
     * Same radio-group logic as onTotalChecked. Writing today's date through
     * initEnergyChartTimeEditText changes the text, which fires textWatcher and reloads the bar
     * chart once the watcher is attached.
     */
    private fun onDayChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && this.currentEnergyType != ENERGY_TYPE_day) {
            this.currentEnergyType = ENERGY_TYPE_day
            this.binding.barChartTimeUnitText.text="Hr"
            this.binding.monthToggle.isChecked = false
            this.binding.yearToggle.isChecked = false
            this.binding.totalToggle.isChecked = false
            // 0 is View.VISIBLE: the day, month and year views need the date row.
            this.binding.barDateLayout.visibility = 0
            this.initEnergyChartTimeEditText()
        } else if (this.currentEnergyType == ENERGY_TYPE_day) {
            buttonView.isChecked = true
        }
    }

    /**
     * A single channel, 15, which getType reads as capacityPercentage. Because 15 is among the
     * channels, getLineChartData pins the axis to 0..100.
     */
    private fun onPercentageClick(view: View) {
        this.binding.currentToggle.setChecked(false)
        this.binding.powerToggle.setChecked(false)
        this.binding.voltageToggle.setChecked(false)
        this.binding.percentageToggle.setChecked(true)
        val iArr = intArrayOf(15)
        binding.lineChartUnitText.setText("%")
        this.yaxisArray.clear()
        val list = this.oldLineData
        if (list != null) {
            this.getLineChartData(list, iArr)
        }
    }

    /**
     * Shows the menu anchored below the tapped view, or closes it if it is already open.
     */
    private fun togglePopupWindow(view: View) {
        if (!this.popupWindow.isShowing) {
            this.popupWindow.showAsDropDown(view)
        } else {
            this.popupWindow.dismiss()
        }
    }

    /**
     * Moves the line chart date one day forward. The new text fires textWatcher2, which calls
     * loadLineData.
     */
    private fun nextLineChartDate(view: View) {
        this.changeEnergyChartTimeEditTextByButton2(1)
    }

    /**
     * Closes the menu before opening the collector list for the current powerId.
     */
    private fun openCollectorList(view: View) {
        this.popupWindow.dismiss()
        val intent = Intent(this.requireActivity(), CollectorListActivity::class.java)
        intent.putExtra("powerId", this.powerId)
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
    }

    /**
     * Finishes the host activity. initView hides the back button that leads here.
     */
    private fun onBackClick(view: View) {
        this.requireActivity().finish()
    }

    /**
     * Moves the line chart date one day back. The reload happens through textWatcher2.
     */
    private fun previousLineChartDate(view: View) {
        this.changeEnergyChartTimeEditTextByButton2(-1)
    }

    /**
     * Closes the menu, then opens the add-collector screen with no extras.
     */
    private fun openAddCollector(view: View) {
        this.popupWindow.dismiss()
        com.blankj.utilcode.util.ActivityUtils.startActivity(AddCollectorActivity::class.java)
    }

    /**
     * Year view: the unit reads "M" and the date text becomes yyyy, so loadBarData sends that year
     * with months and days fixed at 1.
     */
    private fun onYearChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && this.currentEnergyType != ENERGY_TYPE_YEAR) {
            this.currentEnergyType = ENERGY_TYPE_YEAR
            this.binding.barChartTimeUnitText.text="M"
            this.binding.monthToggle.isChecked = false
            this.binding.totalToggle.isChecked = false
            this.binding.dayToggle.isChecked = false
            this.binding.barDateLayout.visibility = View.VISIBLE
            this.initEnergyChartTimeEditText()
        } else if (this.currentEnergyType == ENERGY_TYPE_YEAR) {
            buttonView.isChecked = true
        }
    }

    /**
     * Voltage channels: 0 and 18 both fall to getType's else branch (pv1Voltage), 3 pv2Voltage, 6
     * acVoltage, 12 batteryVoltage. For example, type 1 with a model other than "0014" draws 18, 6
     * and 12.
     */
    private fun onVoltageClick(view: View) {
        this.binding.currentToggle.setChecked(false)
        this.binding.powerToggle.setChecked(false)
        this.binding.percentageToggle.setChecked(false)
        this.binding.voltageToggle.setChecked(true)
        val iArr: IntArray
        val i: Int = this.equipmentTypeMy
        if (i != 1) {
            if (i == 2) {
                iArr = intArrayOf(0, 3, 6)
            } else {
                iArr = intArrayOf(0, 3, 6, 12)
            }
        } else if (this.modelReplaceMy != "0014") {
            iArr = intArrayOf(18, 6, 12)
        } else {
            iArr = intArrayOf(0, 3, 6, 12)
        }
        binding.lineChartUnitText.setText("V")
        this.yaxisArray.clear()
        val list = this.oldLineData
        if (list != null) {
            this.getLineChartData(list, iArr)
        }
    }

    /**
     * Current channels: 1 and 19 read pv1Electric, 4 pv2Electric, 7 acElectric, 13 batteryCurrent.
     * The model test is written the other way round from onPowerClick, but the outcome is the
     * same: type 1 with "0014" gets the four-channel set.
     */
    private fun onCurrentClick(view: View) {
        this.binding.voltageToggle.setChecked(false)
        this.binding.powerToggle.setChecked(false)
        this.binding.percentageToggle.setChecked(false)
        this.binding.currentToggle.setChecked(true)
        val iArr: IntArray
        val i: Int = this.equipmentTypeMy
        if (i != 1) {
            if (i == 2) {
                iArr = intArrayOf(1, 4, 7)
            } else {
                iArr = intArrayOf(1, 4, 7, 13)
            }
        } else if (this.modelReplaceMy == "0014") {
            iArr = intArrayOf(1, 4, 7, 13)
        } else {
            iArr = intArrayOf(19, 7, 13)
        }
        binding.lineChartUnitText.setText("A")
        this.yaxisArray.clear()
        val list = this.oldLineData
        if (list != null) {
            this.getLineChartData(list, iArr)
        }
    }

    /**
     * Month view: the unit reads "D" and the date text becomes yyyy-MM, so loadBarData sends that
     * year and month with day 1.
     */
    private fun onMonthChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked && this.currentEnergyType != ENERGY_TYPE_MONTH) {
            this.currentEnergyType = ENERGY_TYPE_MONTH
            this.binding.barChartTimeUnitText.text="D"
            this.binding.yearToggle.isChecked = false
            this.binding.totalToggle.isChecked = false
            this.binding.dayToggle.isChecked = false
            this.binding.barDateLayout.visibility = 0
            this.initEnergyChartTimeEditText()
        } else if (this.currentEnergyType == ENERGY_TYPE_MONTH) {
            buttonView.isChecked = true
        }
    }

    /**
     * Steps the bar chart date forward by one unit of the current period. The text change reloads
     * through textWatcher.
     */
    private fun nextBarChartDate(view: View) {
        this.changeEnergyChartTimeEditTextByButton(1)
    }

    /**
     * Opens the menu under the more button that the guide highlights, then removes the guide
     * overlay.
     */
    private fun onGuideClick(view: View) {
        this.popupWindow.showAsDropDown(this.binding.moreButton)
        this.controller.remove()
    }

    private fun onScrollChanged(scrollView: MyScrollView, i: Int, y: Int, i3: Int, i4: Int) {
        // Pull-to-refresh is enabled only while the scroll view is at its top (y <= 0), so
        // scrolling back up inside the content does not start a refresh.
        this.binding.swipeRefreshLayout.isEnabled = y <= 0
    }

    private fun previousBarChartDate(view: View) {
        this.changeEnergyChartTimeEditTextByButton(-1)
    }

    /**
     * Sends refreshOptical, whose response is ignored, and then the detail request that fits the
     * type. The swipe spinner stops at once; the loading indicator stays until the detail callback
     * calls dismissLoading.
     */
    private fun onPullToRefresh() {
        showLoading()
        refreshOptical()
        if (4 == equipmentTypeMy) {
            getDeviceDataThreePhase()
        } else {
            getDeviceData()
        }
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        var onlineStatusD: String = "2"
        /**
         * Period codes sent as queryType by loadBarData and loadLineData. The toggle handlers and
         * the date-stepping code branch on them.
         */
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_day = 3

        /** The bar chart's previous-date button. */
        @JvmStatic
        fun shiftEnergyChartTimeBackward(fragment: DDetailsFragmentCopy, view: View) = fragment.previousBarChartDate(view)

        /** The more button: opens or closes the collector menu. */
        @JvmStatic
        fun togglePopupWindow(fragment: DDetailsFragmentCopy, view: View) = fragment.togglePopupWindow(view)

        /** The line chart's current button. */
        @JvmStatic
        fun selectCurrentTab(fragment: DDetailsFragmentCopy, view: View) = fragment.onCurrentClick(view)

        /** The back button. */
        @JvmStatic
        fun finishActivity(fragment: DDetailsFragmentCopy, view: View) = fragment.onBackClick(view)

        /** The line chart's full-screen button. */
        @JvmStatic
        fun openFullScreenLineChart(fragment: DDetailsFragmentCopy, view: View) = fragment.openLineChartFullScreen(view)

        /** The collector menu's list entry. */
        @JvmStatic
        fun openCollectorList(fragment: DDetailsFragmentCopy, view: View) = fragment.openCollectorList(view)

        /** The line chart's voltage button. */
        @JvmStatic
        fun selectVoltageTab(fragment: DDetailsFragmentCopy, view: View) = fragment.onVoltageClick(view)

        /** The line chart's SOC button. */
        @JvmStatic
        fun selectPercentTab(fragment: DDetailsFragmentCopy, view: View) = fragment.onPercentageClick(view)

        /** The line chart's next-date button. */
        @JvmStatic
        fun shiftEnergyChartTime2Forward(fragment: DDetailsFragmentCopy, view: View) = fragment.nextLineChartDate(view)

        /** The bar chart's full-screen button. */
        @JvmStatic
        fun openFullScreenBarChart(fragment: DDetailsFragmentCopy, view: View) = fragment.openBarChartFullScreen(view)

        /** The collector menu's add entry. */
        @JvmStatic
        fun openAddCollector(fragment: DDetailsFragmentCopy, view: View) = fragment.openAddCollector(view)

        /** The bar chart's next-date button. */
        @JvmStatic
        fun shiftEnergyChartTimeForward(fragment: DDetailsFragmentCopy, view: View) = fragment.nextBarChartDate(view)

        /** The line chart's expand button. */
        @JvmStatic
        fun onInitListenerClick0(fragment: DDetailsFragmentCopy, view: View) = fragment.toggleLineChartPanel(view)

        /** The line chart's power button. */
        @JvmStatic
        fun onInitListenerClick2(fragment: DDetailsFragmentCopy, view: View) = fragment.onPowerClick(view)

        /** The line chart's previous-date button. */
        @JvmStatic
        fun onDetailsCase2Click(fragment: DDetailsFragmentCopy, view: View) = fragment.previousLineChartDate(view)

        /** The charge-record button. */
        @JvmStatic
        fun onDetailsCase3Click(fragment: DDetailsFragmentCopy, view: View) = openChargeRecord(view)

        /** The charge-record action (ShortcutClickListener.detailsAction). */
        @JvmStatic
        fun openChargeRecord(view: View) {
            // Needs no fragment or context, so it takes only the clicked view and can be called
            // without a fragment instance.
            com.blankj.utilcode.util.ActivityUtils.startActivity(ChargeRecordActivity::class.java)
        }

        /** The detailed-information button. */
        @JvmStatic
        fun onDetailsDefaultClick(fragment: DDetailsFragmentCopy, view: View) = fragment.openDetailedInformation(view)

        /** The day toggle. */
        @JvmStatic
        fun onDayToggleChanged(fragment: DDetailsFragmentCopy, buttonView: CompoundButton, isChecked: Boolean) = fragment.onDayChecked(buttonView, isChecked)

        /** The month toggle. */
        @JvmStatic
        fun onMonthToggleChanged(fragment: DDetailsFragmentCopy, buttonView: CompoundButton, isChecked: Boolean) = fragment.onMonthChecked(buttonView, isChecked)

        /** The total toggle. */
        @JvmStatic
        fun onTotalToggleChanged(fragment: DDetailsFragmentCopy, buttonView: CompoundButton, isChecked: Boolean) = fragment.onTotalChecked(buttonView, isChecked)

        /** The year toggle. */
        @JvmStatic
        fun onYearToggleChanged(fragment: DDetailsFragmentCopy, buttonView: CompoundButton, isChecked: Boolean) = fragment.onYearChecked(buttonView, isChecked)

        /** The offline dialog's dismiss button. */
        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) {
            // Only closes the dialog. The dialog's other button goes through onDialogConfirm
            // instead.
            dialog.dismiss()
        }
    }

    private fun onDialogConfirm(dialog: AlertDialog) {
        // The dialog is closed before the next screen starts. isApLink may be called twice with
        // the same name.
        dialog.dismiss()
        val intent: Intent
        // The result of isApLink decides the screen: "2" opens PridaLixActivity, "1" opens
        // WifiSetOtherActivity, and anything else opens WifiSetNewActivity with smart-link version
        // 7.
        if ("2" == isApLink(this.collectorName)) {
            intent = Intent(getActivity(), PridaLixActivity::class.java)
        } else if ("1" == isApLink(this.collectorName)) {
            intent = Intent(getActivity(), WifiSetOtherActivity::class.java)
        } else {
            intent = Intent(getActivity(), WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
        }
        // Started through the fragment, unlike the other screens, which use ActivityUtils.
        this.startActivity(intent)
    }

    /**
     * Same extras as openLineChartFullScreen, with typeChart 0 for the bar chart.
     */
    private fun openBarChartFullScreen(view: View) {
        val intent = Intent(this.requireActivity(), FullScreenChartActivity::class.java)
        intent.putExtra("inverterId", this.inverterId)
        intent.putExtra("powerId", this.powerId)
        intent.putExtra("equipmentTypeMy", this.equipmentTypeMy)
        intent.putExtra("modelReplaceMy", this.modelReplaceMy)
        intent.putExtra("typeChart", 0)
        intent.putExtra("inverterName", this.inverterName)
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent)
    }

    private fun openDetailedInformation(view: View) {
        // Passes no extras. On an online selection, notifyDataChanged stores the selected row in
        // PlantManage.inverterBeanRow. Type 4 opens the TP activity; every other type opens the
        // standard one.
        com.blankj.utilcode.util.ActivityUtils.startActivity(if (this.equipmentTypeMy == 4) DetailedInformationTPActivity::class.java else DetailedInformationActivity::class.java)
    }

    private fun toggleLineChartPanel(view: View) {
        // 8 is View.GONE. Each expand sends a new line request. Collapsing only hides the panel,
        // so oldLineData survives and the channel buttons can still redraw from it.
        if (this.binding.lineChartLayout.getVisibility() == 8) {
            this.binding.lineChartExpandImage.setImageResource(R.mipmap.chart_expand)
            this.binding.lineChartLayout.visibility = View.VISIBLE
            this.loadLineData()
            return
        }
        this.binding.lineChartExpandImage.setImageResource(R.mipmap.chart_collapse)
        this.binding.lineChartLayout.visibility = View.GONE
    }

    /**
     * Builds one line per channel. The colour is keyed by channel index so related readings share
     * a hue: 0, 1, 2, 18, 19 and 20 share one, and 12 to 15 share another. Values and point
     * circles are turned off, so only the lines are drawn.
     */
    private fun createLineDataSet(yVals: List<Entry>, label: String, color: Int): LineDataSet {
        val lineDataSet = LineDataSet(yVals, label)
        lineDataSet.setLineWidth(1.3f)
        val rgb = when (color) {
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
        lineDataSet.setColor(rgb)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        return lineDataSet
    }

    private fun getDeviceData() {
        val params = HashMap<String, String>()
        params["inverterId"] = inverterId
        // Serialises the map to a body of the form {"inverterId": "..."}.
        val params2 = JSONObject(params)
        // The token header comes from AppPrefs, defaulting to an empty string. The request is
        // tagged with this fragment, so setUserVisibleHint(false) can cancel it through
        // OkGo.cancelTag.
        OkGo.post<InverterDeviceDetail>("https://solar-portal.example:8081/dn/power/inverter/oneInverterByNewApp").tag(this).headers("token", AppPrefs.getInstance().prefs.getString("token", "")).upJson(params2).execute(object : JsonCallback<InverterDeviceDetail>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<InverterDeviceDetail>) {
                val bean = response.body()
                dismissLoading()
                // code200 receives the response code and a DeviceDetailUpdate holding the bean and
                // this fragment.
                code200(bean.code, DeviceDetailUpdate(bean, this@DDetailsFragmentCopy))
            }
        })
    }

    /**
     * Same flow as getDeviceData, but with the three-phase endpoint, the InverterDeviceDetailTP
     * bean and ThreePhaseDataUpdate. It is used when equipmentTypeMy is 4.
     */
    private fun getDeviceDataThreePhase() {
        val params = HashMap<String, String>()
        params["inverterId"] = inverterId
        val parseObject = JSONObject(params)
        // Carries the same token header and tag as getDeviceData, so the same cancelTag call stops
        // it.
        OkGo.post<InverterDeviceDetailTP>("https://solar-portal.example:8081/dn/power/inverter/inverterByThreePhase").tag(this).headers("token", AppPrefs.getInstance().prefs.getString("token", "")).upJson(parseObject).execute(object : JsonCallback<InverterDeviceDetailTP>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<InverterDeviceDetailTP>) {
                val inverterDeviceDetailTP = response.body()
                dismissLoading()
                code200(inverterDeviceDetailTP.code, ThreePhaseDataUpdate(inverterDeviceDetailTP, this@DDetailsFragmentCopy))
            }
        })
    }

    /**
     * One-time setup of the bar chart. The x axis sits at the bottom with vertical grid lines, the
     * left axis starts at 0 with dashed lines turned off in the grid, the right axis is off, and
     * zoom and highlight are disabled.
     */
    private fun initBarChart() {
        // Keeps a typed reference that loadBarData later uses to set data and redraw.
        this.energyBarChart = this.binding.fraBarChart as BarChart
        (binding.fraBarChart as BarChart).setDrawGridBackground(false)
        (binding.fraBarChart as BarChart).getXAxis().setDrawGridLines(true)
        (binding.fraBarChart as BarChart).getAxisLeft().setDrawGridLines(false)
        (binding.fraBarChart as BarChart).getAxisRight().isEnabled = false
        (binding.fraBarChart as BarChart).getXAxis().position = XAxis.XAxisPosition.BOTTOM
        (binding.fraBarChart as BarChart).getXAxis().setGranularity(1.0f)
        (binding.fraBarChart as BarChart).getAxisLeft().enableGridDashedLine(10.0f, 10.0f, 0.0f)
        (binding.fraBarChart as BarChart).getAxisLeft().valueFormatter = ValueFormatter()
        (binding.fraBarChart as BarChart).getAxisLeft().setGranularity(1.0f)
        (binding.fraBarChart as BarChart).getAxisLeft().setAxisMinimum(0.0f)
        (binding.fraBarChart as BarChart).getLegend().verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        (binding.fraBarChart as BarChart).getLegend().horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        (binding.fraBarChart as BarChart).getLegend().isWordWrapEnabled = true
        (binding.fraBarChart as BarChart).getLegend().textSize = 10.0f
        // A Description with empty text hides the chart library's default description label.
        val cd = Description()
        cd.text = ""
        (binding.fraBarChart as BarChart).setDescription(cd)
        (binding.fraBarChart as BarChart).setPinchZoom(false)
        (binding.fraBarChart as BarChart).setDoubleTapToZoomEnabled(false)
        (binding.fraBarChart as BarChart).setHighlightPerTapEnabled(false)
        (binding.fraBarChart as BarChart).setScaleYEnabled(false)
        (binding.fraBarChart as BarChart).setHighlightPerDragEnabled(false)
        (binding.fraBarChart as BarChart).setHighlightFullBarEnabled(false)
        (binding.fraBarChart as BarChart).getLegend().isEnabled = true
    }

    /**
     * Matches initBarChart, except that the horizontal grid lines come from the left axis instead
     * of the x axis. getLineChartData overrides the axis minimum of 0 set here on every draw.
     */
    private fun initLineChart() {
        this.energyLineChart = this.binding.fraLineChart as LineChart
        (binding.fraLineChart as LineChart).setDrawGridBackground(false)
        (binding.fraLineChart as LineChart).getXAxis().setDrawGridLines(false)
        (binding.fraLineChart as LineChart).getAxisLeft().setDrawGridLines(true)
        (binding.fraLineChart as LineChart).getAxisRight().isEnabled = false
        (binding.fraLineChart as LineChart).getXAxis().position = XAxis.XAxisPosition.BOTTOM
        (binding.fraLineChart as LineChart).getXAxis().setGranularity(1.0f)
        (binding.fraLineChart as LineChart).getAxisLeft().valueFormatter = ValueFormatter()
        (binding.fraLineChart as LineChart).getAxisLeft().setGranularity(1.0f)
        (binding.fraLineChart as LineChart).getAxisLeft().setAxisMinimum(0.0f)
        (binding.fraLineChart as LineChart).getLegend().verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        (binding.fraLineChart as LineChart).getLegend().horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        (binding.fraLineChart as LineChart).getLegend().textSize = 10.0f
        (binding.fraLineChart as LineChart).getLegend().isWordWrapEnabled = true
        // Empty description text, for the same reason as in initBarChart.
        val cd = Description()
        cd.text = ""
        (binding.fraLineChart as LineChart).setDescription(cd)
        (binding.fraLineChart as LineChart).setPinchZoom(false)
        (binding.fraLineChart as LineChart).setDoubleTapToZoomEnabled(false)
        (binding.fraLineChart as LineChart).setHighlightPerTapEnabled(false)
        (binding.fraLineChart as LineChart).setScaleYEnabled(false)
        (binding.fraLineChart as LineChart).setHighlightPerDragEnabled(false)
        (binding.fraLineChart as LineChart).getLegend().isEnabled = true
    }

    private fun initView() {
        // This screen uses the inverter spinner instead of its title bar and back button.
        binding.fraDetailsSpinner.visibility = View.VISIBLE
        binding.titleLayout.visibility = View.GONE
        binding.backButton.visibility = View.GONE
        // Both date fields are captured before the watchers and the initial dates are set at the
        // end of this method.
        this.energyChartTimeEditText = binding.fragmentOverviewEnergyChartTimeEditText
        this.energyChartTimeEditText2 = binding.fraTvDate
        // Only afterTextChanged acts: any edit, including programmatic setText, requests the bar
        // chart again.
        this.textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                this@DDetailsFragmentCopy.loadBarData()
            }
        }
        // Same pattern for the line chart date, calling loadLineData.
        this.textWatcher2 = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                this@DDetailsFragmentCopy.loadLineData()
            }
        }
        // Each button gets a router object built from this fragment and an index. The companion
        // object exposes the private handlers as static functions that take the fragment.
        binding.lineChartExpandImage.setOnClickListener(DDetailsClickListener(this, 0))
        binding.barDatePreviousButton.setOnClickListener(DCopyClickRouterO(this, 0))
        binding.barDateNextButton.setOnClickListener(DCopyClickRouterQ(this, 4))
        binding.dayToggle.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 3))
        binding.monthToggle.setOnCheckedChangeListener(CheckedChangeRouter(this, 3))
        binding.yearToggle.setOnCheckedChangeListener(ChartCheckedRouter(this, 2))
        binding.totalToggle.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 2))
        // Sets the bar series. The unit label follows the raw spinner position, so 8 shows "min"
        // and 9 shows the charge-count string, while the series index comes from
        // getElectricTypePosition.
        binding.electricTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(a: AdapterView<*>?, view: View?, i: Int, j: Long) {
                (view as TextView).textSize = 12.0f
                // For example, type 3 at position 3 gives series 7, which getBarDateY reads as
                // totalElectricity.
                electricTypePosition = getElectricTypePosition(i)
                when (i) {
                    8 -> binding.plainTextView11.text = "min"
                    9 -> binding.plainTextView11.text = getString(R.string.bar_unit_charge_count)
                    else -> binding.plainTextView11.text = "kwh"
                }
                // No request before the first bar response; see isLoadBarData.
                if (isLoadBarData) {
                    loadBarData()
                }
            }

            override fun onNothingSelected(a: AdapterView<*>?) {}
        })
        // Uses the same channel tables as the four line toggle handlers but leaves the toggles'
        // checked states as they are.
        binding.electricTypeLineSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(a: AdapterView<*>?, view: View?, i: Int, j: Long) {
                val iArr: IntArray
                (view as TextView).textSize = 12.0f
                when (i) {
                    0 -> {
                        iArr = if (equipmentTypeMy != 1) {
                            if (equipmentTypeMy == 2) intArrayOf(2, 5, 8) else intArrayOf(2, 5, 8, 14, 17)
                        } else {
                            if (modelReplaceMy != "0014") intArrayOf(20, 8, 14, 17) else intArrayOf(2, 5, 8, 14, 17)
                        }
                        binding.lineChartUnitText.text = "W"
                        yaxisArray.clear()
                        oldLineData?.let { oldLineData ->
                            getLineChartData(oldLineData,iArr)
                        }
                    }
                    1 -> {
                        iArr = if (equipmentTypeMy != 1) {
                            if (equipmentTypeMy == 2) intArrayOf(0, 3, 6) else intArrayOf(0, 3, 6, 12)
                        } else {
                            if (modelReplaceMy != "0014") intArrayOf(18, 6, 12) else intArrayOf(0, 3, 6, 12)
                        }
                        binding.lineChartUnitText.text = "V"
                        yaxisArray.clear()
                        oldLineData?.let { oldLineData ->
                            getLineChartData(oldLineData,iArr)
                        }
                    }
                    2 -> {
                        iArr = if (equipmentTypeMy != 1) {
                            if (equipmentTypeMy == 2) intArrayOf(1, 4, 7) else intArrayOf(1, 4, 7, 13)
                        } else {
                            if (modelReplaceMy != "0014") intArrayOf(19, 7, 13) else intArrayOf(1, 4, 7, 13)
                        }
                        binding.lineChartUnitText.text = "A"
                        yaxisArray.clear()
                        oldLineData?.let { oldLineData ->
                            getLineChartData(oldLineData,iArr)
                        }
                    }
                    3 -> {
                        iArr = intArrayOf(15)
                        binding.lineChartUnitText.text = "%"
                        yaxisArray.clear()
                        oldLineData?.let { oldLineData ->
                            getLineChartData(oldLineData,iArr)
                        }
                    }
                }
                // The position is saved only when line data exists, so a choice made before any
                // data loads is not replayed by loadLineData.
                if (!oldLineData.isNullOrEmpty()){
                    oldLineDataPosition = i
                }
            }

            override fun onNothingSelected(a: AdapterView<*>?) {}
        })
        binding.voltageToggle.setOnClickListener(DCopyClickRouterP(this, 3))
        binding.currentToggle.setOnClickListener(DCopyClickRouterO(this, 2))
        binding.powerToggle.setOnClickListener(DDetailsClickListener(this, 1))
        binding.percentageToggle.setOnClickListener(DCopyClickRouterQ(this, 0))
        // Forwards scroll positions so pull-to-refresh works only at the top.
        binding.scrollView.setScrollViewListener { scrollView, x, y, oldX, oldY -> onScrollChanged(scrollView, x, y, oldX, oldY) }
        binding.swipeRefreshLayout.setOnRefreshListener { onPullToRefresh() }
        binding.lineDatePreviousButton.setOnClickListener(DDetailsClickListener(this, 2))
        binding.lineDateNextButton.setOnClickListener(DCopyClickRouterQ(this, 1))
        binding.backButton.setOnClickListener(DCopyClickRouterP(this, 0))
        binding.chargeRecordButton.setOnClickListener(DDetailsClickListener(this, 3))
        binding.detailedInformationButton.setOnClickListener(DDetailsClickListener(this, 4))
        binding.barChartFullScreenButton.setOnClickListener(DCopyClickRouterQ(this, 2))
        binding.lineChartFullScreenButton.setOnClickListener(DCopyClickRouterP(this, 1))
        // -2 is WRAP_CONTENT for both sizes. With a transparent background and outside touch
        // enabled, a tap outside the menu closes it; it is not focusable.
        popupWindow = PopupWindow(activity)
        val inflate = LayoutInflater.from(activity).inflate(R.layout.item_plant_head_more, null)
        popupWindow?.setContentView(inflate)
        popupWindow?.setWidth(-2)
        popupWindow?.setHeight(-2)
        popupWindow?.setAnimationStyle(R.style.AnimationPreview)
        popupWindow?.setTouchable(true) /*设置可触摸弹出框*/
        popupWindow?.setBackgroundDrawable(ColorDrawable(0)) /*设置非PopupWindow区域可触摸*/
        popupWindow?.setOutsideTouchable(true)
        popupWindow?.setFocusable(false)
        popupWindow?.setOnDismissListener { }
        // The menu's add and edit entries use the same router classes as the screen buttons.
        val addCollectorText = inflate.findViewById<LinearLayoutCompat>(R.id.item_add_collector)
        addCollectorText.setOnClickListener(DCopyClickRouterQ(this, 3))
        val deleteCollectorText = inflate.findViewById<LinearLayoutCompat>(R.id.item_edit_collector)
        deleteCollectorText.setOnClickListener(DCopyClickRouterP(this, 2))
        binding.moreButton.setOnClickListener(DCopyClickRouterO(this, 1))
        // Guide page highlighting the "more" button
        val clickListener = com.app.hubert.guide.model.HighlightOptions()
        // A tap on the highlighted more button runs onGuideClick.
        clickListener.onClickListener = View.OnClickListener { onGuideClick(it) }
        val guidePage = com.app.hubert.guide.model.GuidePage()
        guidePage.addHighLightWithOptions(this.binding.moreButton, clickListener)
        guidePage.layoutResId = R.layout.view_guide_details_copy
        // No dismiss ids and no cancel-anywhere, so in the code shown the overlay goes away only
        // through onGuideClick.
        guidePage.clickToDismissIds = IntArray(0)
        guidePage.everywhereCancelable = false
        val builder = com.app.hubert.guide.core.Builder(this.activity)
        builder.label = "guide2"
        builder.alwaysShow = true
        builder.guidePages.add(guidePage)
        builder.onGuideChangedListener = object : OnGuideChangedListener {
            override fun onShowed(controller: com.app.hubert.guide.core.Controller) {}
            override fun onRemoved(controller: com.app.hubert.guide.core.Controller) {}
        }
        // Built but not shown. setUserVisibleHint calls show() when the inverter list is empty.
        controller = builder.build()
        // The charts are configured before the date fields are filled. The watchers are not
        // attached yet, so these first setText calls send no request.
        this.initBarChart()
        this.initLineChart()
        initEnergyChartTimeEditText()
        initEnergyChartTimeEditText2()

    }

    /**
     * Builds one bar per row, with x taken from the row's xaxis and y from getBarDateY for series
     * i. Empty rows give null, and loadBarData then sets null data, which clears the chart.
     */
    fun showBarChart(chartListRows: List<ChartListRow>, i: Int): BarDataSet? {
        val arrayList = ArrayList<BarEntry>()
        if (chartListRows.isNotEmpty()) {
            val size = chartListRows.size
            for (i2 in 0 until size) {
                arrayList.add(BarEntry(chartListRows[i2].xaxis.toFloat(), getBarDateY(chartListRows[i2], i)))
            }
        }
        // In the total view three zero-valued entries are added: at the last entry's x plus 1 and
        // plus 2, and at x minus 1.
        if (arrayList.size > 0) {
            val c2 = arrayList[arrayList.size - 1].x
            if (this.currentEnergyType == 0) {
                for (i2 in 1 until 3) {
                    arrayList.add(BarEntry(i2 + c2, 0.0f))
                }
                for (i2 in 1 until 2) {
                    arrayList.add(BarEntry(c2 - i2, 0.0f))
                }
            }
        }
        var barData: BarDataSet? = null
        if (arrayList.isNotEmpty()) {
            // getTitleBar supplies the legend label and createBarDataSet supplies the colour, both
            // keyed by the same series index.
            barData = this.createBarDataSet(arrayList, this.getTitleBar(i), i)
            // The value formatter comes from LanguageManager's shared instance.
            barData.setValueFormatter(LanguageManager.instance.chartTextColor)
        }
        return barData
    }

    /**
     * Samples every space-th row. For example, 288 rows give a space of 12, so indices 0, 12, …,
     * 276 are plotted as 24 points. The x value is the hour from coordinateStr, and each y is also
     * appended to yaxisArray for the axis range.
     */
    private fun showLineChart(chartListRows: List<ChartListRow>, i: Int): LineDataSet? {
        val arrayList = ArrayList<Entry>()
        val space = getSpace(chartListRows.size)
        var lineDataSet: LineDataSet? = null
        if (chartListRows.isNotEmpty()) {
            for (i2 in 0..chartListRows.size - 1 step space) {
                    arrayList.add(Entry(this.timeToFloat(chartListRows[i2].coordinateStr), this.getType(chartListRows[i2], i)))
                    this.yaxisArray.add(this.getType(chartListRows[i2], i))
            }
        }
        if (arrayList.isNotEmpty()) {
            lineDataSet = this.createLineDataSet(arrayList, this.getTitle(i), i)
            lineDataSet.setValueFormatter(LanguageManager.instance.chartTextColor)
        }
        return lineDataSet
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the container argument is not used. initView
        // runs before the root is returned, so all lateinit views exist afterwards.
        val inflate = FragmentDetailsDCopyBinding.inflate(layoutInflater, null, false)
        this.binding = inflate
        initView()
        return binding.root
    }

    /**
     * Steps the bar date by i units of the current period. It parses the text by the layout that
     * period uses and writes back a text of the same layout. Total has no branch, so the text
     * stays as it is. A new text fires textWatcher.
     */
    private fun changeEnergyChartTimeEditTextByButton(i: Int) {
        val instance = Calendar.getInstance()
        val substring = energyChartTimeEditText.getText().toString()
        // Calendar starts at now, so any field not set below keeps today's value.
        instance.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)))
        val i2 = currentEnergyType
        if (i2 == ENERGY_TYPE_MONTH) {
            // Start from the first day so that shorter months do not roll over
            instance.set(Calendar.DATE, 1)
            // Month view: when month 12 moves forward one, Calendar rolls the year on and the text
            // becomes the next year with month 01.
            instance.set(Calendar.MONTH, Integer.parseInt(substring.substring(5, 7)) - 1)
            instance.add(Calendar.MONTH, i)
            energyChartTimeEditText.setText(StringUtils.formatDate(instance.time).substring(0, 7))
        } else if (i2 == ENERGY_TYPE_YEAR) {
            // Year view: only the year part of the result is written back, so today's month and
            // day do not matter.
            instance.add(Calendar.YEAR, i)
            energyChartTimeEditText.setText(StringUtils.formatDate(instance.time).substring(0, 4))
        } else if (i2 == ENERGY_TYPE_day) {
            // Day view: the day after the last day of a month rolls to 01 of the next month.
            instance.set(Calendar.MONTH, Integer.parseInt(substring.substring(5, 7)) - 1)
            instance.set(Calendar.DATE, Integer.parseInt(substring.substring(8, 10)))
            instance.add(Calendar.DATE, i)
            energyChartTimeEditText.setText(StringUtils.formatDate(instance.time))
        }
    }

    /**
     * Always steps the line date by i days, starting from its full yyyy-MM-dd text.
     */
    private fun changeEnergyChartTimeEditTextByButton2(i: Int) {
        val instance = Calendar.getInstance()
        val substring = energyChartTimeEditText2.getText().toString()
        instance.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)))
        instance.set(Calendar.MONTH, Integer.parseInt(substring.substring(5, 7)) - 1)
        instance.set(Calendar.DATE, Integer.parseInt(substring.substring(8, 10)))
        instance.add(Calendar.DATE, i)
        // Fires textWatcher2, which reloads the line chart.
        energyChartTimeEditText2.setText(StringUtils.formatDate(instance.time))
    }

    fun changeView() {
        // New adapters reset both spinners. The bar spinner's selection callback then recomputes
        // electricTypePosition for the new type.
        setElectricType()
        setElectricTypeLine()
        // The battery, grid, output, extra, charger and model views are first set to the default
        // layout, and each type branch then adjusts them.
        binding.batteryFlowLayout.setVisibility(View.VISIBLE)
        binding.batteryFlowLine.setVisibility(View.VISIBLE)
        binding.batteryDataLayout.setVisibility(View.VISIBLE)
        binding.batteryDataLine.setVisibility(View.VISIBLE)
        binding.gridFlowLayout.setVisibility(View.VISIBLE)
        binding.gridFlowLine.setVisibility(View.VISIBLE)
        binding.outputFlowLayout.setVisibility(View.GONE)
        binding.outputFlowLine.setVisibility(View.GONE)
        binding.loadFlowImage.setImageResource(R.mipmap.device_flow_load_b)
        binding.percentageToggle.setVisibility(View.VISIBLE)
        binding.batteryInfoLayout.setVisibility(View.VISIBLE)
        binding.batteryInfoLine.setVisibility(View.VISIBLE)
        binding.extraInfoLayout.setVisibility(View.VISIBLE)
        binding.extraInfoRowTop.setVisibility(View.VISIBLE)
        binding.extraInfoRowMiddle.setVisibility(View.VISIBLE)
        binding.extraInfoRowBottom.setVisibility(View.VISIBLE)
        binding.batteryStateLayout.setVisibility(View.VISIBLE)
        binding.batteryTypeLayout.setVisibility(View.VISIBLE)
        binding.batteryTypeLine.setVisibility(View.VISIBLE)
        binding.batteryFlowArrow.setVisibility(View.VISIBLE)
        binding.batteryFlowDot.setVisibility(View.VISIBLE)
        binding.batteryFlowLabel.setVisibility(View.VISIBLE)
        binding.batteryPowerLabel.setVisibility(View.VISIBLE)
        binding.batteryPowerText.setVisibility(View.VISIBLE)
        binding.chargerLayout.setVisibility(View.GONE)
        binding.chargerTitle.setVisibility(View.GONE)
        binding.chargerValue.setVisibility(View.GONE)
        binding.chargerPlaceholder.setVisibility(View.VISIBLE)
        binding.modelExtraLayout.setVisibility(View.GONE)
        binding.modelExtraText.setVisibility(View.GONE)
        // Each branch returns or ends the method, so exactly one type-specific layout is laid over
        // the defaults.
        var i = equipmentTypeMy
        if (i == 1) {
            binding.extraInfoLayout.setVisibility(View.GONE)
            binding.extraInfoRowTop.setVisibility(View.GONE)
            binding.extraInfoRowMiddle.setVisibility(View.GONE)
            binding.extraInfoRowBottom.setVisibility(View.GONE)
            binding.batteryFlowLayout.setVisibility(View.GONE)
            binding.batteryFlowLine.setVisibility(View.GONE)
            binding.batteryDataLayout.setVisibility(View.GONE)
            binding.batteryDataLine.setVisibility(View.GONE)
            binding.outputFlowLayout.setVisibility(View.VISIBLE)
            binding.outputFlowLine.setVisibility(View.VISIBLE)
            binding.gridFlowLayout.setVisibility(View.GONE)
            binding.gridFlowLine.setVisibility(View.GONE)
            binding.sourceFlowImage.setImageResource(R.mipmap.device_flow_source_a)
            binding.loadFlowImage.setImageResource(R.mipmap.device_flow_load_a)
            // Type 1 with models "0024", "0025" and "0026" also shows the model extra views.
            // "0014" brings back the battery flow and data rows and swaps the output flow for the
            // default load image.
            if (modelReplaceMy == "0024" || modelReplaceMy == "0025" || modelReplaceMy == "0026") {
                binding.modelExtraLayout.setVisibility(View.VISIBLE)
                binding.modelExtraText.setVisibility(View.VISIBLE)
                return
            } else if (modelReplaceMy == "0014") {
                binding.loadFlowImage.setImageResource(R.mipmap.device_flow_load_b)
                binding.batteryFlowLayout.setVisibility(View.VISIBLE)
                binding.batteryFlowLine.setVisibility(View.VISIBLE)
                binding.batteryDataLayout.setVisibility(View.VISIBLE)
                binding.batteryDataLine.setVisibility(View.VISIBLE)
                binding.outputFlowLayout.setVisibility(View.GONE)
                binding.outputFlowLine.setVisibility(View.GONE)
                return
            } else {
                binding.modelExtraLayout.setVisibility(View.GONE)
                binding.modelExtraText.setVisibility(View.GONE)
                return
            }
        } else if (i == 4) {
            // Type 4 shows the output and grid flows, hides the battery views and uses its own
            // source image.
            binding.extraInfoLayout.setVisibility(View.GONE)
            binding.extraInfoRowTop.setVisibility(View.GONE)
            binding.extraInfoRowMiddle.setVisibility(View.GONE)
            binding.extraInfoRowBottom.setVisibility(View.GONE)
            binding.batteryFlowLayout.setVisibility(View.GONE)
            binding.batteryFlowLine.setVisibility(View.GONE)
            binding.batteryDataLayout.setVisibility(View.GONE)
            binding.batteryDataLine.setVisibility(View.GONE)
            binding.outputFlowLayout.setVisibility(View.VISIBLE)
            binding.outputFlowLine.setVisibility(View.VISIBLE)
            binding.gridFlowLayout.setVisibility(View.VISIBLE)
            binding.gridFlowLine.setVisibility(View.VISIBLE)
            binding.sourceFlowImage.setImageResource(R.mipmap.device_flow_source_b)
            binding.loadFlowImage.setImageResource(R.mipmap.device_flow_load_a)
            return
        } else if (i == 2) {
            // Type 2 hides the battery information and the percentage toggle, which matches
            // setElectricTypeLine offering no SOC entry for this type.
            binding.batteryInfoLayout.setVisibility(View.GONE)
            binding.batteryInfoLine.setVisibility(View.GONE)
            binding.extraInfoRowTop.setVisibility(View.GONE)
            binding.extraInfoRowMiddle.setVisibility(View.GONE)
            binding.extraInfoRowBottom.setVisibility(View.GONE)
            binding.batteryStateLayout.setVisibility(View.GONE)
            binding.batteryTypeLayout.setVisibility(View.GONE)
            binding.batteryTypeLine.setVisibility(View.GONE)
            binding.percentageToggle.setVisibility(View.GONE)
            // INVISIBLE rather than GONE, so the flow diagram keeps its positions without the
            // battery parts.
            binding.batteryFlowArrow.setVisibility(View.INVISIBLE)
            binding.batteryFlowDot.setVisibility(View.INVISIBLE)
            binding.batteryFlowLabel.setVisibility(View.INVISIBLE)
            binding.batteryPowerLabel.setVisibility(View.INVISIBLE)
            binding.batteryPowerText.setVisibility(View.INVISIBLE)
            // Resource id 0 clears the battery flow image.
            binding.batteryFlowImage.setImageResource(0)
            binding.sourceFlowImage.setImageResource(R.mipmap.device_flow_pv_only)
            return
        } else {
            // All other types, including 0 and 3, hide the middle extra row and the battery type;
            // the source image depends on whether the model is "0006".
            binding.extraInfoRowMiddle.setVisibility(View.GONE)
            binding.batteryTypeLayout.setVisibility(View.GONE)
            binding.batteryTypeLine.setVisibility(View.GONE)
            if (modelReplaceMy == "0006") {
                binding.sourceFlowImage.setImageResource(R.mipmap.device_flow_source_c)
            } else {
                binding.sourceFlowImage.setImageResource(R.mipmap.device_flow_source_d)
            }
            i = equipmentTypeMy
            // Type 3 also shows the charger views, and the placeholder goes invisible to make room
            // for them.
            if (i == 3) {
                binding.extraInfoRowBottom.setVisibility(View.GONE)
                binding.chargerLayout.setVisibility(View.VISIBLE)
                binding.chargerTitle.setVisibility(View.VISIBLE)
                binding.chargerValue.setVisibility(View.VISIBLE)
                binding.chargerPlaceholder.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * Colour by series index: 2 and 3 share one colour, and so do 4, 5 and 6. Indices 7 and above
     * use the chart_data_tit resource colour.
     */
    private fun createBarDataSet(yVals: List<BarEntry>, label: String, position: Int): BarDataSet {
        var barData = BarDataSet(yVals, label)
        val _color: Int = when (position) {
            0 -> {
                Color.rgb(30, 209, 178)
            }
            1 -> {
                Color.rgb(247, 247, 156)
            }
            3 -> {
                Color.rgb(165, 231, 255)
            }
            2 -> {
                Color.rgb(165, 231, 255)
            }
            4 -> {
                Color.rgb(0, 255, 255)
            }
            5 -> {
                Color.rgb(0, 255, 255)
            }
            6 -> {
                Color.rgb(0, 255, 255)
            }
            else -> {
                ColorResolver.getColor(R.color.chart_data_tit)
            }
        }
        barData.setColor(_color)
        return barData
    }

    /**
     * Series index to row field: 1 gridEnergyIn, 2 and 3 gridEnergyOut, 4 totalChargingCapacity, 5
     * totalChargingDuration, 6 totalNumberOfCharges. Any other value, including 0 and the 7 to 10
     * that getElectricTypePosition can return, reads totalElectricity.
     */
    private fun getBarDateY(chartListRow: ChartListRow, i: Int): Float {
        return if (i == 1) {
            chartListRow.gridEnergyIn.toFloat()
        } else if (i == 2 || i == 3) {
            chartListRow.gridEnergyOut.toFloat()
        } else if (i == 4) {
            chartListRow.totalChargingCapacity.toFloat()
        } else if (i == 5) {
            chartListRow.totalChargingDuration.toFloat()
        } else if (i != 6) {
            chartListRow.totalElectricity.toFloat()
        } else {
            chartListRow.totalNumberOfCharges.toFloat()
        }
    }

    /**
     * Types 0 and 3 map "0" to one label and every other value, null included, to the ldc label.
     * Type 1 also maps "1" and "3". Every remaining type always gets the ldc label.
     */
    fun getBatteryTv(str: String?): CharSequence {
        return if (this.equipmentTypeMy == 0 || this.equipmentTypeMy == 3) {
            when (str) {
                "0" -> {
                    getString(R.string.tips_device_qsxdc)
                }
                else -> {
                    getString(R.string.tips_device_ldc)
                }
            }
        } else if (this.equipmentTypeMy != 1) {
            getString(R.string.tips_device_ldc)
        } else {
            when (str) {
                "0" -> {
                    getString(R.string.tips_device_qsxdc)
                }
                "1" -> {
                    getString(R.string.tips_device_zsdc)
                }
                "3" -> {
                    getString(R.string.tips_device_zdy)
                }
                else -> {
                    getString(R.string.tips_device_ldc)
                }
            }
        }
    }

    /**
     * An empty code returns an empty string, and so does any code other than "0" to "3".
     */
    fun getCharCapacity(str: String): CharSequence {
        var string = ""
        if (str.length == 0) {
            return string
        }
        when (str) {
            "0" -> {
                string = getString(R.string.tips_device_sdcdyx)
            }
            "2" -> {
                string = getString(R.string.tips_device_sdhgfyqcd)
            }
            "1" -> {
                string = getString(R.string.tips_device_gfcdyx)
            }
            "3" -> {
                string = getString(R.string.tips_device_zyxgfcd)
            }
        }
        return string
    }

    /**
     * Fills the generation and income summaries from the first row. A code other than 200 or an
     * empty row list returns early and leaves the texts from the previous selection.
     */
    private fun getDeviceDataOther() {
        val params = HashMap<String, String>()
        params.put("inverterId", this.inverterId)
        val parseObject = JSONObject(params)
        OkGo.post<OverviewAppBean>("https://solar-portal.example:8081/dn/power/inverter/overviewApp").tag(this).upJson(parseObject).execute(object : JsonCallback<OverviewAppBean>() {
            override fun onSuccess(response: Response<OverviewAppBean>) {
                val overviewAppBean = response.body()
                dismissLoading()
                if (overviewAppBean.code != 200 || overviewAppBean.rows.isEmpty()) {
                    return
                }
                binding.generationTitleText.setText(getString(R.string.energy_generation) + "(kWh)")
                binding.dailyGenerationText.setText(overviewAppBean.rows[0].dailyPowerGeneration.toString())
                binding.monthlyGenerationText.setText(overviewAppBean.rows[0].monthlyElectricityGeneration.toString())
                binding.totalGenerationText.setText(overviewAppBean.rows[0].totalPowerGeneration.toString())
                // A null monetaryUnit is sent as "0", which getCompanys maps through its else
                // branch to element 6.
                binding.incomeTitleText.setText(getString(R.string.energy_income) + "(" + getCompanys(if (overviewAppBean.rows[0].monetaryUnit == null) "0" else overviewAppBean.rows[0].monetaryUnit) + ")")
                binding.dailyIncomeText.setText(overviewAppBean.rows[0].incomeOfTheDay.toString())
                binding.monthlyIncomeText.setText(overviewAppBean.rows[0].currentMonthsIncome.toString())
                binding.cumulativeIncomeText.setText(overviewAppBean.rows[0].cumulativeIncome.toString())
            }
        })
    }

    /**
     * Maps the bar spinner position to a series index per type. Types 1, 0 and others pass 0, 1
     * and 2 through and send the rest to 0. Type 2 is always 0. Type 3 maps 3, 4 and 5 to 7, 8 and
     * 9. Type 4 maps 3 to 10.
     */
    private fun getElectricTypePosition(intPosition: Int): Int {
        var position = intPosition
        val i = equipmentTypeMy
        return if (i == 1) {
            if (position == 0) {
                0
            } else if (position == 1) {
                1
            } else if (position != 2) {
                0
            } else {
                2
            }
        } else if (i == 2) {
            0
        } else if (i == 3) {
            when (position) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 7
                4 -> 8
                5 -> 9
                else -> 0
            }
        } else if (i != 4) {
            if (position == 0) {
                0
            } else if (position == 1) {
                1
            } else if (position != 2) {
                0
            } else {
                2
            }
        } else if (position == 0) {
            0
        } else if (position == 1) {
            1
        } else if (position == 2) {
            2
        } else if (position != 3) {
            0
        } else {
            10
        }
    }

    /**
     * An empty code returns an empty string, and so does any code other than "0" or "1".
     */
    fun getHeatingState(str: String): CharSequence {
        var string = ""
        if (str.length == 0) {
            return string
        }
        when (str) {
            "0" -> {
                string = getString(R.string.tips_device_dcjrm_wjr)
            }
            "1" -> {
                string = getString(R.string.tips_device_dcjrm_zzjr)
            }
        }
        return string
    }

    /**
     * Builds one line per requested channel and skips channels with no points. The axis range is
     * then set from yaxisArray, which showLineChart filled during these calls.
     */
    fun getLineChartData(chartListRows: List<ChartListRow>, iArr: IntArray) {
        val chartArr = ArrayList<ILineDataSet>()
        for (i in iArr) {
            val lineDataSet = this.showLineChart(chartListRows, i)
            if (lineDataSet != null) {
                chartArr.add(lineDataSet)
            }
        }
        // Average of the plotted values. When nothing was plotted the division gives NaN, but the
        // max and min below are then null and the previous axis bounds stay.
        val sizef: Float = (this.yaxisArray.sum() / this.yaxisArray.size)
        val toFloat = this.yaxisArray.maxOrNull()
        val minMax = this.yaxisArray.minOrNull()
        if (minMax != null) {
            energyLineChart.getAxisLeft().setAxisMinimum(minMax)
        }
        if (toFloat != null) {
            // The axis top is the larger of the maximum and twice the average. For example, values
            // 10, 20 and 30 average 20, so the top is 40; values 1, 1 and 10 average 4, so the top
            // is 10.
            if (toFloat > 2 * sizef) {
                energyLineChart.getAxisLeft().setAxisMaximum(toFloat)
            } else {
                energyLineChart.getAxisLeft().setAxisMaximum(sizef * 2)
            }
            // Percentage always spans 0 to 100 and overrides the data-based range. The check reads
            // the channels passed in, where 15 is the percentage channel.
            if (iArr.contains(15)) {
                energyLineChart.getAxisLeft().setAxisMinimum(0.0f)
                energyLineChart.getAxisLeft().setAxisMaximum(100.0f)
            }
        }
        // A minimum scale of 1 on both axes, so the chart cannot be zoomed out past its full view.
        energyLineChart.setScaleMinima(1.0f, 1.0f)
        val lineData = LineData(chartArr)
        // Replaces all lines at once, so channels from the previous selection disappear;
        // invalidate then redraws.
        energyLineChart.setData(lineData)
        energyLineChart.invalidate()
    }

    /**
     * An empty code returns an empty string, and so does any code other than "0", "1" or "2".
     */
    fun getOutput(str: String): CharSequence {
        var string = ""
        if (str.length == 0) {
            return string
        }
        when (str) {
            "0" -> {
                string = getString(R.string.tips_device_sdscyx)
            }
            "2" -> {
                string = getString(R.string.tips_device_gfdcsd)
            }
            "1" -> {
                string = getString(R.string.tips_device_gfscyx)
            }
        }
        return string
    }

    // Step between sampled line chart points, growing with the number of rows
    private fun getSpace(i: Int): Int {
        // For example, 150 rows fall under 200 and give a step of 6, which plots 25 points; 1500
        // rows or more give 50.
        if (i < 30) {
            return 1
        }
        if (i < 50) {
            return 2
        }
        if (i < 100) {
            return 3
        }
        if (i < 200) {
            return 6
        }
        if (i < 400) {
            return 12
        }
        if (i < 600) {
            return 18
        }
        if (i < 800) {
            return 24
        }
        if (i < 1000) {
            return 30
        }
        if (i < 1200) {
            return 36
        }
        return if (i < 1500) 46 else 50
    }

    /**
     * A null or unknown code gives an empty string.
     */
    fun getSystemType(str: String?): CharSequence {
        return when (str) {
            "0" -> {
                getString(R.string.tips_device_djms)
            }
            "2" -> {
                getString(R.string.tips_device_zsxms)
            }
            "1" -> {
                getString(R.string.tips_device_blms)
            }
            else -> {
                ""
            }
        }
    }

    private fun getTitle(i: Int): String {
        // Any index at or past the array's length gets an empty legend label.
        val stringArray = getResources().getStringArray(R.array.electricTypeLine)
        return if (i < stringArray.size) stringArray[i] else ""
    }

    private fun getTitleBar(i: Int): String {
        // Picks the legend array by type. Type 3 shows series 4 with element 3 of
        // electricType_light; all other cases index the chosen array with i directly.
        val i2 = this.equipmentTypeMy
        return if (i2 == 1) {
            getResources().getStringArray(R.array.electricType_off_grid)[i]
        } else if (i2 == 2) {
            getResources().getStringArray(R.array.electricType)[i]
        } else if (i2 != 3) {
            getResources().getStringArray(R.array.electricType)[i]
        } else if (i == 4) {
            getResources().getStringArray(R.array.electricType_light)[3]
        } else {
            getResources().getStringArray(R.array.electricType_light)[i]
        }
    }

    /**
     * Channel index to row field. 19 and 20 read the same fields as 1 and 2, while 0, 18 and any
     * unlisted index read pv1Voltage.
     */
    private fun getType(chartListRow: ChartListRow, i: Int): Float {
        return when (i) {
            1, 19 -> chartListRow.pv1Electric.toFloat()
            2, 20 -> chartListRow.pv1Power.toFloat()
            3 -> chartListRow.pv2Voltage.toFloat()
            4 -> chartListRow.pv2Electric.toFloat()
            5 -> chartListRow.pv2Power.toFloat()
            6 -> chartListRow.acVoltage.toFloat()
            7 -> chartListRow.acElectric.toFloat()
            8 -> chartListRow.acPower.toFloat()
            9 -> chartListRow.outputVoltage.toFloat()
            10 -> chartListRow.inElectricCurrent.toFloat()
            11 -> chartListRow.inPower.toFloat()
            12 -> chartListRow.batteryVoltage.toFloat()
            13 -> chartListRow.batteryCurrent.toFloat()
            14 -> chartListRow.batteryPower.toFloat()
            15 -> chartListRow.capacityPercentage.toFloat()
            16 -> chartListRow.busVoltage.toFloat()
            17 -> chartListRow.loadPower.toFloat()
            else -> chartListRow.pv1Voltage.toFloat()
        }
    }

    /**
     * "0" and "1" map to the two mode labels; anything else gives an empty string.
     */
    private fun getWorkMode(str: String): CharSequence {
        return if (str == "0") {
            getString(R.string.tips_device_mdms)
        } else if (str == "1") {
            getString(R.string.tips_device_zfzy)
        } else {
            ""
        }
    }

    /**
     * Fetches the inverter list. When it has rows, they go into myInverterBeanRow and a new
     * adapter; a null or empty list leaves both as they were. The host must be a RootActivity or
     * the cast throws.
     */
    private fun refreshDeviceState() {
        val params = HashMap<String, String>()
        val parseObject = JSONObject(params)
        OkGo.post<InverterBean>("https://solar-portal.example:8081/dn/power/inverter/appInverterListNew").tag(this).upJson(parseObject).execute(object : JsonCallback<InverterBean>() {
            override fun onSuccess(response: Response<InverterBean>) {
                if (response.body().rows != null && response.body().rows.size > 0) {
                    myInverterBeanRow = response.body().rows
                    val rootActivity = activity as RootActivity
                    inverterSpinnerAdapter = InverterNameAdapter(rootActivity, android.R.layout.simple_spinner_item, myInverterBeanRow)
                    val items = myInverterBeanRow
                    inverterSpinnerAdapter.rows = items
                    inverterSpinnerAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Sends an instruction for the current inverterId and ignores the response.
     */
    private fun refreshOptical() {
        val params = HashMap<String, String>()
        params.put("inverterId", this.inverterId)
        val parseObject = JSONObject(params)
        OkGo.post<String>("https://solar-portal.example:8081/dn/send/instructions/refreshOptical").tag(this).upJson(parseObject).execute(object : JsonCallback<String>() {
            override fun onSuccess(response: Response<String>) {}
        })
    }

    /**
     * Offline warning dialog showing the WARNING23 text. btn_cancel gets a DialogListClickRouter
     * built with the dialog, and btn_save runs onDialogConfirm, which closes the dialog and opens
     * a network setup screen.
     */
    private fun showCustomizeDialog() {
        val create = AlertDialog.Builder(this.activity).create()
        val inflate = LayoutInflater.from(this.activity).inflate(R.layout.alertdialog_custom, null)
        val window = create.window
        if (window != null) {
            // A fully transparent window background, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        create.setView(inflate)
        create.show()
        val dialogButtonConfirm = inflate.findViewById<Button>(R.id.btn_cancel)
        val dialogButtonCancel = inflate.findViewById<Button>(R.id.btn_save)
        val dialogDescribe = inflate.findViewById<EditText>(R.id.edit_password)
        val dialogTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val dialogContent = inflate.findViewById<TextView>(R.id.tv_tips)
        dialogTitle.text=("")
        dialogContent.text=getString(R.string.WARNING23)
        // The layout's edit field is hidden; the dialog only shows text and two buttons.
        dialogDescribe.visibility = View.GONE
        dialogButtonConfirm.setOnClickListener(DialogListClickRouter(create, 0))
        dialogButtonCancel.setOnClickListener { onDialogConfirm(create) }
    }

    // Converts "HH:mm" into fractional hours
    private fun timeToFloat(str: String): Float {
        // Needs a colon: without one, indexOf returns -1 and substring throws, and non-digit parts
        // make parseInt throw. For example, "07:45" gives (7*60+45)/60 = 7.75.
        val indexOf: Int = str.indexOf(":")
        return ((Integer.parseInt(str.substring(0, indexOf)) * 60) + Integer.parseInt(str.substring(indexOf + 1))).toFloat() / 60.0f
    }

    /**
     * Maps a currency code to an element of spinnerSce. For example, "2" gives element 1; "1" and
     * any unknown code both give element 6.
     */
    fun getCompanys(str: String): String {
        val stringArray = ResourceHelper.getStringArray(R.array.spinnerSce)
        return when (str) {
            "1" -> {
                stringArray[6]
            }
            "2" -> {
                stringArray[1]
            }
            "3" -> {
                stringArray[0]
            }
            "4" -> {
                stringArray[5]
            }
            "5" -> {
                stringArray[3]
            }
            "6" -> {
                stringArray[4]
            }
            "7" -> {
                stringArray[2]
            }
            "8" -> {
                stringArray[7]
            }
            else -> {
                stringArray[6]
            }
        }
    }



    fun initEnergyChartTimeEditText() {
        val substring: String
        val i: Int = this.currentEnergyType
        // Writes today in the layout of the current period. Total returns without touching the
        // text, which loadBarData does not read for total.
        if (i == ENERGY_TYPE_day) {
            substring = StringUtils.formatDate(Date())
        } else if (i == ENERGY_TYPE_MONTH) {
            substring = StringUtils.formatDate(Date()).substring(0, 7)
        } else if (i == ENERGY_TYPE_YEAR) {
            substring = StringUtils.formatDate(Date()).substring(0, 4)
        } else {
            return
        }
        this.energyChartTimeEditText.setText(substring)
    }

    fun initEnergyChartTimeEditText2() {
        // Starts the line chart at today; a later reset only happens through this method or the
        // date buttons.
        this.energyChartTimeEditText2.setText(StringUtils.formatDate(Date()))
    }


    /**
     * Posts the period, powerId and date parts. Total takes today's year, month and day; year
     * sends months and days as "1"; month sends days as "1"; day sends all three parts from the
     * date text.
     */
    fun loadBarData() {
        val params = HashMap<String, String>()
        params["inverterId"] = inverterId
        params["queryType"] = currentEnergyType.toString()
        params["powerId"] = powerId
        if (currentEnergyType == ENERGY_TYPE_TOTAL) {
            val instance = Calendar.getInstance()
            // The pattern's fixed positions are what the substring offsets below rely on.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val format = simpleDateFormat.format(instance.time)
            val substring = format.substring(0, 4)
            params["years"] = substring
            val substring2 = format.substring(5, 7)
            params["months"] = substring2
            val substring3 = format.substring(8, 10)
            params["days"] = substring3
        }
        if (currentEnergyType == 1) {
            params["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
            params["months"] = "1"
            params["days"] = "1"
        }
        if (currentEnergyType == 2) {
            params["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
            params["months"] = energyChartTimeEditText.text.toString().substring(5, 7)
            params["days"] = "1"
        }
        if (currentEnergyType == 3) {
            params["years"] = energyChartTimeEditText.text.toString().substring(0, 4)
            params["months"] = energyChartTimeEditText.text.toString().substring(5, 7)
            params["days"] = energyChartTimeEditText.text.toString().substring(8, 10)
        }
        val json = JSONObject(params)
        OkGo.post<ChartListBean>("https://solar-portal.example:8081/dn/power/inverterData/stationElectricityNew").tag(this).upJson(json).execute(object : LoadingCallback<ChartListBean>(activity) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<ChartListBean>) {
                val chartListBean = response.body()
                // Set before the code check, so even a failed response lets later bar spinner
                // selections send requests.
                isLoadBarData = true
                code200(chartListBean.code) {
                    energyBarDataSet = showBarChart(chartListBean.rows, electricTypePosition)
                    // BarData wraps the single set, or the chart gets null when showBarChart
                    // returned none.
                    energyBarChart.setData(energyBarDataSet?.let { BarData(it) })
                    energyBarChart.invalidate()
                }
            }
       })

    }

    /**
     * Sends the bar chart's queryType and electricTypePosition along with the full date from the
     * line date field. On success it stores the rows and replays the last line choice, whose
     * handler also re-checks the matching toggle.
     */
    fun loadLineData() {
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId
        map["queryType"] = this.currentEnergyType.toString()
        map["electricType"] = this.electricTypePosition.toString()
        map["years"] = this.energyChartTimeEditText2.text.toString().substring(0, 4)
        map["months"] = this.energyChartTimeEditText2.text.toString().substring(5, 7)
        map["days"] = this.energyChartTimeEditText2.text.toString().substring(8, 10)
        val parseObject = JSONObject(map)
        OkGo.post<ChartListBean>("https://solar-portal.example:8081/dn/power/inverterData/powerLineChartByApp").tag(this).upJson(parseObject).execute(object : LoadingCallback<ChartListBean>(this.activity) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(response: Response<ChartListBean>) {
                val chartListBean = response.body()
                code200(chartListBean.code) {
                    // Stored first, because the click handler below draws from oldLineData.
                    this@DDetailsFragmentCopy.oldLineData = chartListBean.rows
                    when (oldLineDataPosition) {
                        1 -> onVoltageClick(binding.voltageToggle)
                        2 -> onCurrentClick(binding.currentToggle)
                        3 -> onPercentageClick(binding.percentageToggle)
                        else -> onPowerClick(binding.powerToggle)
                    }
                }
            }
        })
    }


    /**
     * Rebuilds the inverter spinner from PlantManage.inverterBeanRowList. With no rows it hides
     * the spinner, sets networkStatus to 2 so no offline dialog appears, and shows the empty
     * state.
     */
    fun notifyDataChanged() {
        myInverterBeanRow = PlantManage.inverterBeanRowList
        if (!myInverterBeanRow.isEmpty()) {
            binding.tipsView.showContent()
            binding.fraDetailsSpinner.setVisibility(View.VISIBLE)
            inverterSpinnerAdapter = InverterNameAdapter(activity as RootActivity, android.R.layout.simple_spinner_item, myInverterBeanRow)
            // A new adapter resets the selection, and onItemSelected then runs for the first row.
            binding.fraDetailsSpinner.setAdapter(inverterSpinnerAdapter)
            binding.fraDetailsSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    @SuppressLint("RestrictedApi")
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // isMenuVisible gates everything that should happen only for the visible
                        // page: syncing RootActivity's spinner, the offline dialog and the
                        // requests.
                        if (isMenuVisible) {
                            (activity as RootActivity).setSpinnerItemPosition(position)
                        }
                        networkStatus = myInverterBeanRow[position].networkStatus
                        collectorName = myInverterBeanRow[position].collectorName

                        // An offline row shows the offline view and skips the rest, so inverterId,
                        // the type and the charts keep the previous selection's values.
                        if (networkStatus == 0) {
                            binding.tipsView.showOffline(false, collectorName)
                            if (isMenuVisible) {
                                showCustomizeDialog()
                            }
                        } else {
                            binding.tipsView.showContent()
                        if (!myInverterBeanRow.isEmpty()) {
                            PlantManage.inverterBeanRow = myInverterBeanRow[position]
                            // With no equipmentType the type resets to 0. modelReplaceMy keeps
                            // the previous selection's value, and changeView is not called.
                            inverterId = myInverterBeanRow[position].inverterId
                            inverterName = myInverterBeanRow[position].inverterName
                            if (myInverterBeanRow[position].equipmentType == null) {
                                equipmentTypeMy = 0
                            } else {
                                equipmentTypeMy = myInverterBeanRow[position].equipmentType!!.toInt()
                                modelReplaceMy = myInverterBeanRow[position].modelReplace
                                changeView()
                            }
                        }
                        // Resets the bar spinner and the bar date, which fires textWatcher if
                        // attached, requests the details and summary, and collapses the line chart
                        // so the new inverter's line data loads only when it is expanded.
                        if (isMenuVisible) {
                            setElectricType()
                            initEnergyChartTimeEditText()
                            if (4 == equipmentTypeMy) {
                                getDeviceDataThreePhase()
                            } else {
                                getDeviceData()
                            }
                            getDeviceDataOther()
                            binding.lineChartExpandImage.setImageResource(R.mipmap.chart_collapse)
                            binding.lineChartLayout.setVisibility(View.GONE)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        } else {
            // INVISIBLE keeps the spinner's space in the title area.
            binding.fraDetailsSpinner.setVisibility(View.INVISIBLE)
            networkStatus = 2
            binding.tipsView.showEmpty(false, getString(R.string.WARNING5))
        }
    }

    override fun onDestroyView() {
        // Only calls super. In the code shown, pending requests are cancelled in
        // setUserVisibleHint(false).
        super.onDestroyView()
    }

    fun setElectricType() {
        val i = equipmentTypeMy
        // Array by type: 1 off_grid, 2 miro, 3 light, 4 3p, any other type electricType. The new
        // adapter resets the selection, and the spinner's callback then recomputes
        // electricTypePosition.
        val adapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(if (i != 1) (if (i == 2) R.array.device_data_electrictype_miro else if (i == 3) R.array.electricType_light else if (i == 4) R.array.device_data_electrictype_3p else R.array.electricType)
        else R.array.electricType_off_grid))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.electricTypeSpinner.setAdapter(adapter)
    }

    fun setElectricTypeLine() {
        // Type 2 gets no SOC entry, so line spinner position 3 (percentage) cannot be chosen for
        // it.
        val electricTypeArray: Array<String> = if (this.equipmentTypeMy == 2) {
            arrayOf(getString(R.string.line_type_power), getString(R.string.line_type_voltage), getString(R.string.line_type_current))
        } else {
            arrayOf(getString(R.string.line_type_power), getString(R.string.line_type_voltage), getString(R.string.line_type_current), getString(R.string.line_type_soc))
        }
        val adapter = ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, electricTypeArray)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.electricTypeLineSpinner.setAdapter(adapter)
    }

    /**
     * On becoming visible it refreshes powerId. It then shows the offline dialog, loads the
     * details, summary and bar chart and attaches the watchers, or shows the guide when there are
     * no rows. On becoming hidden it cancels every request tagged with this fragment.
     * myInverterBeanRow is lateinit, so it must have been assigned first.
     */
    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        if (z) {
            this.powerId = PlantManage.plantBean.powerId
            if (this.networkStatus == 0) {
                showCustomizeDialog()
            } else if (this.myInverterBeanRow.size > 0) {
                if (4 == this.equipmentTypeMy) {
                    this.getDeviceDataThreePhase()
                } else {
                    this.getDeviceData()
                }
                this.getDeviceDataOther()
                this.loadBarData()
                // Each watcher is removed before it is added, so repeated visibility does not
                // stack copies that would send several requests per date change.
                this.energyChartTimeEditText.removeTextChangedListener(this.textWatcher)
                this.energyChartTimeEditText2.removeTextChangedListener(this.textWatcher2)
                this.energyChartTimeEditText.addTextChangedListener(this.textWatcher)
                this.energyChartTimeEditText2.addTextChangedListener(this.textWatcher2)
            } else {
                this.controller.show()
            }
        } else {
            OkGo.getInstance().cancelTag(this)
        }
    }

    fun setSpinnerItemPosition(i: Int) {
        // Selects only when rows exist, which is when notifyDataChanged has left the spinner
        // visible. A new position fires the spinner's onItemSelected listener.
        if (this.binding.fraDetailsSpinner.getVisibility() == View.VISIBLE) {
            this.binding.fraDetailsSpinner.setSelection(i)
        }
    }
}
