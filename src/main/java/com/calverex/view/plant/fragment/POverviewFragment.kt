/*
 * Shows one solar plant's summary figures and an energy bar chart, and lets the user pick the
 * plant, the chart's time range and the date within it. onCreateView builds the binding, and
 * initView wires the listeners, the popup menu, the guide overlay, the date text and the chart,
 * then asks the server for the latest app version. onResume loads the plant list, and choosing a
 * plant in the spinner sets powerId and starts the device, summary and chart requests. The chart
 * mode lives in currentEnergyType and the chosen date lives in the date text's contents; any
 * change to that text reloads the chart through its watcher. Every request is tagged with the
 * fragment so onDestroy can cancel them together.
 */
package com.calverex.view.plant.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.blankj.utilcode.util.ActivityUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.view.device.CheckedChangeDispatcher
import com.calverex.add.AddSationActivity
import com.calverex.databinding.FragmentOverviewPBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractFragment
import com.calverex.view.login.LoginActivity
import com.calverex.view.login.VersionBean
import com.calverex.view.plant.PlantListActivity
import com.calverex.view.plant.PlantListBean
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.bean.OverviewAppBean
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.ChartListBean
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.device.ChartCheckedRouter
import ui.listeners.CheckedChangeRouter
import ui.listeners.CheckedChangeRouterAlt

import app.http.JsonCallback
import app.http.LoadingCallback
import app.adapter.PowerNameAdapter
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.listener.OnGuideChangedListener
import language.LanguageManager
import util.StringUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import prefs.AppPrefs
import util.ColorResolver
import util.ResourceHelper

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import org.json.JSONObject

/**
 * Holds the selection state shared by the request methods, which read powerId, currentEnergyType
 * and the date text at the moment they run rather than taking parameters.
 */
class POverviewFragment : AbstractFragment() {
    lateinit var binding:FragmentOverviewPBinding
    /**
     * Stays "0" until the spinner reports a selection; setUserVisibleHint treats "0" as no plant
     * chosen yet. getPlantData and getDeviceList send it as a Long, and getPVPower sends it as a
     * string.
     */
    var powerId="0"
    lateinit var popupWindowOther: PopupWindow
    private lateinit var energyBarChart: BarChart
    /**
     * -1 means the device count is not known yet. It is reset to -1 on each plant selection and
     * set to the row count when getDeviceList succeeds.
     */
    var deviceSize=-1
    /**
     * Built on the first successful chart response; later responses replace its values so the same
     * set, with its colour and formatter, is reused.
     */
    private var energyBarDataSet: BarDataSet? = null
    /**
     * Holds one of the ENERGY_TYPE_* constants and starts at 3, the day view. It is also sent as
     * queryType in getPVPower.
     */
    private var currentEnergyType =3
    /**
     * Built in initView. getPlantList shows it when the account has no plants, and
     * onShowPopupClicked removes it.
     */
    lateinit var controller: Controller

    private fun onPreviousTimeClicked(view: View) {
        changeEnergyChartTimeEditTextByButton( -1)
    }
    /**
     * Resets the date text to today at the current mode's precision. The other methods read the
     * year from characters 0..4, the month from 5..7 and the day from 8..10, so month mode keeps
     * the first 7 characters and year mode the first 4. Writing the text fires the watcher, which
     * reloads the chart. In total mode it returns early and leaves the old text in place, so no
     * reload happens here.
     */
    fun initEnergyChartTimeEditText() {
        var yytime = ""
        if (currentEnergyType == ENERGY_TYPE_day) {
            yytime = StringUtils.formatDate(Date())
        } else {
            if (currentEnergyType == ENERGY_TYPE_MONTH) {
                yytime = StringUtils.formatDate(Date()).substring(0, 7)
            } else {
                if (currentEnergyType == ENERGY_TYPE_YEAR) yytime = StringUtils.formatDate(Date()).substring( 0, 4)
                else return
            }
        }
        binding.energyTimeText.text=yytime

    }
    /**
     * Shows vertical grid lines from the x axis and no horizontal ones from the left axis, and
     * hides the right axis. Granularity 1 on both axes keeps labels at whole steps, and the left
     * axis starts at 0 because energy is not negative. Zoom gestures, highlighting, the
     * description and the legend are all turned off, so the chart only scrolls.
     */
    private fun initBarChart() {
        energyBarChart = binding.fraBarChart
        energyBarChart.setDrawGridBackground(false)
        energyBarChart.getXAxis().setDrawGridLines(true)
        energyBarChart.getAxisLeft().setDrawGridLines(false)
        energyBarChart.getAxisRight().isEnabled = false
        val leftAxis = energyBarChart.getAxisLeft()
        val xAxis = energyBarChart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setGranularity(1f)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.valueFormatter = ValueFormatter()
        leftAxis.setGranularity(1f)
        leftAxis.setAxisMinimum(0f)
        val legend = energyBarChart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        val description = Description()
        description.text=""
        energyBarChart.setDescription(description)
        energyBarChart.setPinchZoom(false)
        energyBarChart.setDoubleTapToZoomEnabled(false)
        energyBarChart.setHighlightPerTapEnabled(false)
        energyBarChart.setHighlightPerDragEnabled(false)
        energyBarChart.setHighlightFullBarEnabled(false)
        energyBarChart.getLegend().isEnabled = false
    }

    /**
     * Builds a single-colour set; getPVPower calls it only once, for the first response.
     */
    private fun createBarDataSet(yVals:List<BarEntry>, series: String, color: Int): BarDataSet {
        val barDataSet = BarDataSet(yVals, series)
        barDataSet.setColor(color)
        return barDataSet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and attaches nothing to container; the
        // fragment manager adds the returned root itself.
        binding = FragmentOverviewPBinding.inflate(layoutInflater)

        initView()

        return binding.root
    }

    /**
     * The order matters: controller must exist before onResume calls getPlantList, which may show
     * the guide, and the date text must be set before the chart is configured. Setting the date
     * text already triggers the first chart request, before any plant is chosen.
     */
    fun initView() {
        binding.logoutButton.setOnClickListener(POverviewClickHandler2(this, 0))

        binding.nextTimeButton.setOnClickListener(POverviewClickHandler3(this, 1))

        binding.previousTimeButton.setOnClickListener(POverviewClickHandler1(this, 1))

        // Pull-to-refresh is enabled only while the scroll view is at the top, so dragging down
        // inside scrolled content scrolls it instead of refreshing.
        binding.scrollView.setScrollViewListener { scrollView, x, y, oldx, oldy -> if (y<=0){
            binding.swipeRefreshLayout.isEnabled=true
        }else{
            binding.swipeRefreshLayout.isEnabled=false
        } }

        // The refresh indicator is cleared right away, and the loading dialog shown here stands in
        // for it. It is closed by getPlantList when the list has not changed, or by getDeviceList
        // after a new spinner selection.
        binding.swipeRefreshLayout.setOnRefreshListener {
            showLoading()
            getPlantList()
            getPlantData()
            binding.swipeRefreshLayout.setRefreshing(false)
        }
        // The four toggles act as one radio group; their routers lead to the on*EnergyChecked
        // handlers through the companion's static wrappers.
        binding.yearToggle.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 6))
        binding.monthToggle.setOnCheckedChangeListener(CheckedChangeRouter(this, 6))
        binding.dayToggle.setOnCheckedChangeListener(ChartCheckedRouter(this, 5))
        binding.totalToggle.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 6))

        val energyChartTimeEditText = binding.energyTimeText
        // The chart reload hangs off this watcher rather than off the buttons. The previous/next
        // buttons and the mode toggles only rewrite the text, and any rewrite reloads the chart.
        energyChartTimeEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {
                getPVPower()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // A drop-down menu under the more button with add-plant and plant-list entries. It is
        // touchable but not focusable, and outside touches plus a transparent background let a tap
        // elsewhere close it.
        popupWindowOther = PopupWindow(activity)
        val inflaters =LayoutInflater.from(activity)
        val view = inflaters.inflate(R.layout.item_plant_more, null)
        popupWindowOther.contentView = view
        popupWindowOther.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindowOther.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindowOther.animationStyle = R.style.MINI_popup_animation
        popupWindowOther.isTouchable = true
        popupWindowOther.setBackgroundDrawable(ColorDrawable(0))
        popupWindowOther.setOutsideTouchable(true)
        popupWindowOther.isFocusable = false
        popupWindowOther.setOnDismissListener(PageDismissListener.overviewInstance)

        // Both menu entries close the popup before they open their activity; see
        // onAddStationClicked and onPlantListClicked.
        view.findViewById<LinearLayoutCompat>(R.id.item_add_plant).setOnClickListener(POverviewClickHandler3(this, 0))

        view.findViewById<LinearLayoutCompat>(R.id.item_plant_list).setOnClickListener(POverviewClickHandler1(this, 0))

        binding.moreButton.setOnClickListener { onMoreClicked(it) }

        // The guide highlights the more button. It has no dismiss ids and cannot be cancelled by
        // tapping elsewhere, so it stays until controller.remove() is called, as
        // onShowPopupClicked does.
        val guide = GuidePage()

        guide.addHighLightWithOptions(binding.moreButton, HighlightOptions().apply {
            onClickListener = POverviewClickHandler2(this@POverviewFragment, 1)
        })
        guide.layoutResId = R.layout.viewpagerguide
        guide.clickToDismissIds = intArrayOf()
        guide.everywhereCancelable = false
        val guideBuilder = Builder(this.activity)
        guideBuilder.label = "guide2"
        // The guide library normally records a label as shown and skips it later; alwaysShow makes
        // every controller.show() display it again while the account has no plants.
        guideBuilder.alwaysShow = true
        guideBuilder.guidePages.add(guide)
        guideBuilder.onGuideChangedListener = object : OnGuideChangedListener {
            override fun onShowed(controller: Controller) {
            }

            override fun onRemoved(controller: Controller) {
            }
        }
        controller = guideBuilder.build()
        initEnergyChartTimeEditText()
        initBarChart()

        // Runs on every view creation, so the update check repeats each time the view is rebuilt.
        getNewVersion()
    }

    private fun onNextTimeClicked(view: View) {
        changeEnergyChartTimeEditTextByButton(+1)
    }

    /**
     * The four toggle handlers share one pattern. A tap that checks a new mode switches to it,
     * unchecks the other three and resets the date text, which reloads the chart. A tap that
     * unchecks the current mode is undone, so one toggle always stays checked. currentEnergyType
     * is set before the others are unchecked: their handlers then see isChecked false for a mode
     * that is no longer current and do nothing. If the old type were still set, the old mode's
     * handler would re-check its own toggle.
     */
    private fun onYearEnergyChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked && currentEnergyType != ENERGY_TYPE_YEAR) {
            currentEnergyType=ENERGY_TYPE_YEAR
            // The unit label becomes "M" in year mode, "D" in month mode, "Hr" in day mode and
            // "Yr" in total mode.
            binding.energyUnitText.text="M"
            binding.monthToggle.setChecked(false)
            binding.dayToggle.setChecked(false)
            binding.totalToggle.setChecked(false)
            initEnergyChartTimeEditText()
            binding.timeSelectLayout.visibility = View.VISIBLE

        } else if(currentEnergyType == ENERGY_TYPE_YEAR){
            buttonView.setChecked(true)
        }
    }

    private fun onMonthEnergyChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked && currentEnergyType != ENERGY_TYPE_MONTH) {
            currentEnergyType = ENERGY_TYPE_MONTH
            binding.energyUnitText.text="D"
            binding.yearToggle.setChecked(false)
            binding.totalToggle.setChecked(false)
            binding.dayToggle.setChecked(false)
            initEnergyChartTimeEditText()
            binding.timeSelectLayout.visibility = View.VISIBLE
        } else if(currentEnergyType == ENERGY_TYPE_MONTH){
            buttonView.setChecked(true)
        }
    }

    private fun onDayEnergyChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked && currentEnergyType != ENERGY_TYPE_day) {
            currentEnergyType = ENERGY_TYPE_day
            binding.energyUnitText.text="Hr"
            binding.yearToggle.setChecked(false)
            binding.monthToggle.setChecked(false)
            binding.totalToggle.setChecked(false)
            initEnergyChartTimeEditText()
            binding.timeSelectLayout.visibility = View.VISIBLE
        } else if(currentEnergyType == ENERGY_TYPE_day){
            buttonView.setChecked(true)
        }
    }

    /**
     * Total mode needs no date, so initEnergyChartTimeEditText leaves the text unchanged and the
     * watcher never fires. getPVPower is called directly instead. INVISIBLE hides the date row but
     * keeps its space, so the layout does not jump.
     */
    private fun onTotalEnergyChecked(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        //只在点击选中时生效
        if (isChecked && currentEnergyType != ENERGY_TYPE_TOTAL) {
            currentEnergyType = ENERGY_TYPE_TOTAL
            binding.energyUnitText.text="Yr"
            binding.yearToggle.setChecked(false)
            binding.monthToggle.setChecked(false)
            binding.dayToggle.setChecked(false)
            getPVPower()
            initEnergyChartTimeEditText()
            binding.timeSelectLayout.visibility = View.INVISIBLE
        } else if(currentEnergyType == ENERGY_TYPE_TOTAL){
            buttonView.setChecked(true)
        }
    }

    /**
     * Removing the token makes later requests from this session carry an empty token header.
     * Finishing the host activity leaves the login screen as the only way back.
     */
    private fun onLogoutClicked(view: View) {
        AppPrefs.getInstance().prefs.edit().remove("token").apply()
        startActivity(Intent(context, LoginActivity::class.java))
        requireActivity().finish()
    }
    /**
     * The more button toggles the popup: a second tap closes it instead of showing it again.
     */
    private fun onMoreClicked(view: View) {
        if (popupWindowOther.isShowing) {
            popupWindowOther.dismiss()
        } else {
            popupWindowOther.showAsDropDown(view)
        }
    }
    /**
     * Opens the same menu as the more button and tears down the guide overlay, which cannot be
     * closed otherwise.
     */
    private fun onShowPopupClicked(view: View) {
        popupWindowOther.showAsDropDown(binding.moreButton)
        controller.remove()
    }

    private fun onAddStationClicked(view: View) {
        this.popupWindowOther.dismiss()
        ActivityUtils.startActivity(AddSationActivity::class.java)
    }

    private fun onPlantListClicked(view: View) {
        this.popupWindowOther.dismiss()
        ActivityUtils.startActivity(PlantListActivity::class.java)
    }

    /**
     * Shifts the shown date by diff units of the current mode and writes it back, which reloads
     * the chart through the watcher. The calendar starts at today and only the fields the mode
     * needs are replaced. Calendar.add carries across boundaries: in month mode, month 1 minus one
     * gives month 12 of the previous year, and in day mode the 1st minus one gives the last day of
     * the month before. In total mode it returns without writing, so nothing reloads.
     */
    private fun changeEnergyChartTimeEditTextByButton(diff: Int) {
        var newTimeText = ""
        val calendar = Calendar.getInstance()
        var oldTimeText = binding.energyTimeText.text.toString()

        // Every mode's text starts with the four-digit year, so this parse runs before the mode is
        // checked.
        calendar.set(Calendar.YEAR, oldTimeText.substring(0, 4).toInt())
        if (currentEnergyType == ENERGY_TYPE_MONTH) {
            val currentMonthString = oldTimeText.substring(5, 7)
            // avoid rolling over into the next month on days the target month doesn't have
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, currentMonthString.toInt() - 1)
            calendar.add(Calendar.MONTH, diff)
            newTimeText = StringUtils.formatDate(calendar.time).substring(0, 7)
        } else if (currentEnergyType == ENERGY_TYPE_YEAR) {
            calendar.add(Calendar.YEAR, diff)
            newTimeText = StringUtils.formatDate(calendar.time).substring(0, 4)
        } else if (currentEnergyType == ENERGY_TYPE_day) {
            val currentMonthString = oldTimeText.substring(5, 7)
            val currentDayString = oldTimeText.substring(8, 10)
            calendar.set(Calendar.MONTH, currentMonthString.toInt() - 1)
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(currentDayString))
            calendar.add(Calendar.DATE, diff)
            newTimeText = StringUtils.formatDate(calendar.time)
        } else {
            return
        }

        binding.energyTimeText.text=newTimeText
    }
    /**
     * Holds the id and name pairs from the last plant list. They are compared against each new
     * response to decide whether the spinner must be rebuilt.
     */
    var plantKeys=listOf<Pair<String, String>>()
    /**
     * Fetches the account's plants with the stored token. An empty list hides the plant views,
     * shows the logout button and the guide, and tells RootActivity there is no plant. A non-empty
     * list shows the content and replaces the spinner adapter only when the plants changed. A new
     * adapter normally makes the spinner report its first item as selected, and that selection
     * starts the data loads for that plant. A response whose code is not 200 changes nothing here.
     */
    private fun getPlantList() {
        OkGo.post<PlantListBean>(
            "https://solar-portal.example:8081" +
                    "/dn/power/station/listNewApp"
        ).tag(this)
            .headers("token", AppPrefs.getInstance().prefs.getString("token",""))
            .params("","")
            .execute(object :
                LoadingCallback<PlantListBean>(requireActivity()) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    val mBeans = response.body()
                    if (mBeans.code == 200) {
                        if (mBeans.rows.isEmpty()) {
                            dismissLoading()
                            (activity as? RootActivity)?.setHasPlant(  false)
                            controller.show()
                            binding.plantSpinner.visibility = View.INVISIBLE
                            binding.plantContentLayout.visibility = View.INVISIBLE
                            binding.logoutButton.visibility = View.VISIBLE
                        } else {
                            binding.stateLayout.showContent()
                            (activity as? RootActivity)?.setHasPlant(  true)
                            binding.plantSpinner.visibility = View.VISIBLE
                            binding.plantContentLayout.visibility = View.VISIBLE
                            binding.logoutButton.visibility = View.GONE
                            // Ids and names, not the count alone: a renamed or replaced plant gets
                            // a new list and a listener over the new rows.
                            val keys=mBeans.rows.map { it.powerId to it.powerName }
                            // With the same plants, no new selection will follow, so the loading
                            // dialog must be closed here or it would stay open.
                            if (plantKeys==keys){
                                dismissLoading()
                            }else{
                                val adapter = PowerNameAdapter(
                                    requireActivity(),android.R.layout.simple_spinner_item, mBeans.rows)
                                binding.plantSpinner.setAdapter(adapter)
                                // The listener captures this response's rows, which are the same
                                // rows the adapter shows, so p2 indexes the chosen plant. The
                                // selection is saved globally through PlantManage, deviceSize is
                                // cleared, and devices, summary and chart are reloaded for the new
                                // powerId.
                                binding.plantSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
                                    override fun onItemSelected(
                                        p0: AdapterView<*>?,
                                        p1: View?,
                                        p2: Int,
                                        p3: Long
                                    ) {
                                        showLoading()
                                        PlantManage.savePlantBean(mBeans.rows[p2])
                                        powerId = mBeans.rows[p2].powerId
                                        deviceSize=-1
                                        getDeviceList()
                                        getPlantData()
                                        getPVPower()
                                    }
                                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                                })
                            }
                            plantKeys=keys
                        }
                    }
                }
            })
    }

    /**
     * Closes the update dialog and opens a VIEW intent. If the lang string resource equals
     * "Chinese", it opens a direct package download; otherwise it opens the app's store page.
     */
    private fun onNextButtonClicked(
        myDialog: AlertDialog, context: Context
    ) {
        myDialog.dismiss()
        val apkIntent: Intent
        if (context.resources.getString(R.string.lang) == "Chinese") {
            apkIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "http://solar-portal.example:16544/download/app_V2.0.apk"
                )
            )
        } else {
            apkIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.calverex&pcampaignid=web_share"
                )
            )
        }
        context.startActivity(apkIntent)
    }

    /**
     * Maps the server's numeric currency code to an entry of the spinnerSce_simple array by fixed
     * positions. Codes outside "1".."8" fall back to the same entry as "1", and so does the "0"
     * passed for a null unit. The array must hold at least eight entries.
     */
    fun getCompanys(string: String): String {
        val array = ResourceHelper.getStringArray(R.array.spinnerSce_simple)
        when (string) {
            "1" -> return array[6]
            "2" -> return array[1]
            "3" -> return array[0]
            "4" -> return array[5]
            "5" -> return array[3]
            "6" -> return array[4]
            "7" -> return array[2]
            "8" -> return array[7]
            else -> return array[6]
        }
    }

    /**
     * Posts {"powerId": <long>} and fills the summary cards from the first row. Income figures get
     * the currency label in parentheses. An empty row list resets every card to zero, so a plant
     * with no data does not keep the previous plant's figures.
     */
    fun getPlantData() {

        val mhashMap: HashMap<String, Any?> = HashMap()
        mhashMap["powerId"] = powerId.toLong()
        val jsonObject = JSONObject(mhashMap)


        OkGo.post<OverviewAppBean>("https://solar-portal.example:8081" +
                "/dn/power/inverter/overviewApp")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<OverviewAppBean>() {
                override fun onSuccess(response: Response<OverviewAppBean>) {
                    val mBeans = response.body()
                    mBeans.code.code200 {
                        if (mBeans.rows.isNotEmpty()){
                            binding.dayEnergyText.text=mBeans.rows[0].dailyPowerGeneration.toString()
                            binding.monthEnergyText.text=mBeans.rows[0].monthlyElectricityGeneration.toString()
                            binding.totalEnergyText.text=mBeans.rows[0].totalPowerGeneration.toString()

                            // A null monetaryUnit becomes "0", which getCompanys sends to its
                            // fallback entry.
                            var companyBean=getCompanys(mBeans.rows[0].monetaryUnit ?: "0")
                            binding.dayIncomeText.text=mBeans.rows[0].incomeOfTheDay.toString()+"(${companyBean})"
                            binding.monthIncomeText.text=mBeans.rows[0].currentMonthsIncome.toString()+"(${companyBean})"
                            binding.totalIncomeText.text=mBeans.rows[0].cumulativeIncome.toString()+"(${companyBean})"
                            binding.currentPowerText.text=mBeans.rows[0].currentPower.toString()
                            binding.ratedPowerText.text=mBeans.rows[0].allRatedPower.toString()
                            binding.onlineNumberText.text=mBeans.rows[0].onlineNumber.toString()
                            binding.deviceNumberText.text=mBeans.rows[0].number.toString()

                        }else{
                            binding.dayEnergyText.text="0.0"
                            binding.monthEnergyText.text="0.0"
                            binding.totalEnergyText.text="0.0"
                            binding.dayIncomeText.text="0.0"
                            binding.monthIncomeText.text="0.0"
                            binding.totalIncomeText.text="0.0"
                            binding.currentPowerText.text="0.0"
                            binding.ratedPowerText.text="0"
                            binding.onlineNumberText.text= "0"
                            binding.deviceNumberText.text= "0"
                        }

                    }
                }
            })
    }

    /**
     * Requests chart points for the current mode. Year mode sends the year, month mode the year
     * and month, day mode the year, month and day, and total mode no date fields. Each row becomes
     * a bar at coordinateX with height electricQuantity. The result replaces the values of the
     * single shared data set. A fresh list is built on every call, so an empty response clears the
     * chart. A response whose code is not 200 leaves the chart unchanged.
     */
    fun  getPVPower(){

        var array=ArrayList<BarEntry>()
            val map: MutableMap<String, Any> = HashMap()
            map["powerId"] = powerId
            map["queryType"]=currentEnergyType.toString()
            map["electricType"]="0"
        if (currentEnergyType==1){
            map["years"]=binding.energyTimeText.text.toString().substring(0,4)
        }
        if (currentEnergyType==2){
            map["years"]=binding.energyTimeText.text.toString().substring(0,4)
            map["months"]=binding.energyTimeText.text.toString().substring(5,7)
        }
        if (currentEnergyType==3){
            map["years"]=binding.energyTimeText.text.toString().substring(0,4)
            map["months"]=binding.energyTimeText.text.toString().substring(5,7)
            map["days"]=binding.energyTimeText.text.toString().substring(8,10)
        }
            val jsonObject = JSONObject(map)
        OkGo.post<ChartListBean>("https://solar-portal.example:8081" +
                "/dn/power/inverterData/powerStationElectricity")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : JsonCallback<ChartListBean>() {
                override fun onSuccess(response: Response<ChartListBean>) {
                    val mBean = response.body()
                    if (mBean.code == 200) {
                        if (mBean.rows.isNotEmpty()) {
                            for (i in mBean.rows) {
                                array.add(BarEntry(i.coordinateX.toFloat(), i.electricQuantity.toFloat()))
                            }
                            if (array.isNotEmpty()){
                                var barEntry= array.get(array.size-1)
                                val size=5-array.size
                                val x=barEntry.x
                                var i=1
                                // In total mode, fewer than five bars are padded with zero bars
                                // after the last x. For example, two rows ending at x = 7 give
                                // size = 3, which adds bars at 8, 9 and 10. With five or more
                                // rows, size is zero or negative and the loop does not run.
                                if (currentEnergyType==0){
                                    while (i<=size){
                                        array.add(BarEntry((x+i),0f))
                                        i++
                                    }
                                }

                            }
                        }
                        if (energyBarDataSet == null) {
                            energyBarDataSet =
                                        createBarDataSet(
                                            array,requireActivity().getString(R.string.page_home_energy_axis_y), ColorResolver.getColor(R.color.main)
                                        )
                            energyBarDataSet!!.setValueFormatter(LanguageManager.instance.valueFormatter)
                        } else {
                            energyBarDataSet!!.values = array
                            energyBarDataSet!!.notifyDataSetChanged()
                        }
                        // More than 7 bars forces at least 2x horizontal zoom, so the bars stay
                        // readable and the user scrolls sideways.
                        if (array.size > 7) {
                            energyBarChart.setScaleMinima(2F, 1F);

                        } else {
                            energyBarChart.setScaleMinima(1F, 1F);
                        }
                        // Bar width is measured in x-axis units: total mode, with its padded bars,
                        // gets narrow 0.15 bars, and every other mode gets 0.5.
                        var width=0.15f
                        if (currentEnergyType!=0){
                            width=0.5f
                        }
                        // A new BarData wraps the reused set on every response, so the new bar
                        // width and values apply together before the chart redraws.
                        val data = BarData(energyBarDataSet)
                        data.barWidth = width
                        energyBarChart.setData(data)
                        energyBarChart.invalidate()
                    }
                }
            })
    }

    /**
     * Loads the collectors of the current plant with the token. It stores the full list, and the
     * first row as the current device, in PlantManage, so other screens can read them, then tells
     * RootActivity's device list and detail notifiers to refresh. An empty list leaves the earlier
     * inverterBeanRow as it was. This method closes the loading dialog opened on plant selection
     * and records the device count.
     */
    fun getDeviceList() {

        val mhashMap: HashMap<String, Any?> = HashMap()
        mhashMap["powerId"] =powerId.toLong()
        val jsonObject = JSONObject(mhashMap)

        OkGo.post<InverterBean>("https://solar-portal.example:8081" +
                "/dn/power/collector/listByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().prefs.getString("token",""))
            .upJson(jsonObject)
            .execute(object : JsonCallback<InverterBean>() {
                override fun onSuccess(response: Response<InverterBean>) {
                    val mBeans = response.body()
                    mBeans.code.code200 {
                        PlantManage.inverterBeanRowList=mBeans.rows
                        if (mBeans.rows.isNotEmpty()){
                            PlantManage.inverterBeanRow=mBeans.rows[0]
                        }
                        (activity as? RootActivity)?.deviceListNotifier?.notifyDataChanged()
                        (activity as? RootActivity)?.deviceDetailNotifier?.notifyDataChanged()
                            dismissLoading()
                            deviceSize=mBeans.rows.size
                    }
                }
            })
    }

    /**
     * Cancels every request still running that was tagged with this fragment, including the plant,
     * summary, chart, device and version requests.
     */
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When this page is the one showing (menu visible), the plant list is refreshed. When it is
     * not, the devices are reloaded only if PlantManage.updateMake is set, and the flag is cleared
     * so the reload happens once.
     */
    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        if (isMenuVisible){
            getPlantList()
        }else{
            if (PlantManage.updateMake){
                getDeviceList()
                PlantManage.updateMake=false
            }
        }
    }
    /**
     * When the page becomes visible and a plant has already been chosen, the device list is
     * reloaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean){
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && powerId!="0"){
                getDeviceList()
        }
    }

    /**
     * Asks for the newest Android version and passes the first row's version to
     * checkVersionUpdate; a null or empty row list does nothing.
     */
    fun getNewVersion() {
        val mhashMap: HashMap<String, Any> = HashMap()
        mhashMap["type"] =  "Android"
        mhashMap["attributeStr"] =  "0"
        val jsonObject = JSONObject(mhashMap)
        OkGo.post<VersionBean>("https://solar-portal.example:8081" +
                "/dn/system/app/version/findVersionByApp")
            .tag(this)
            .upJson(jsonObject)
            .headers("token", AppPrefs.getInstance().prefs.getString("token",""))
            .execute(object : JsonCallback<VersionBean>() {
                override fun onSuccess(response: Response<VersionBean>) {
                    val mBean = response.body()
                     if (mBean.rows !=null){
                         if (mBean.rows.size>0){
                              checkVersionUpdate(requireActivity(),mBean.rows[0]!!.version)
                         }
                     }
                }
            })
    }

    /**
     * 检查版本更新
     */
    fun checkVersionUpdate(context: Context,newVersion :String) {
        val packageInfo = context.getPackageManager()
            .getPackageInfo(context.getPackageName(), 0)
        val currentVersion: String? = packageInfo.versionName
        AppPrefs.getInstance().prefs.getString("version","0")
        // The dialog appears only when Version.isNewer reports the server's version against the
        // installed versionName. The new version is then stored under "version".
        if (com.calverex.version.Version.isNewer(currentVersion!!, newVersion)) {

            AppPrefs.getInstance().put("version",newVersion,true)

            // Reuses a generic custom dialog layout, hiding its input field and title and
            // retitling its two buttons. The dialog cannot be cancelled by back or outside taps,
            // so the buttons or the timer must close it.
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(activity)

            val view: View = View.inflate(activity, R.layout.alertdialog_custom, null)
            builder.setView(view)
            builder.setCancelable(false)
            val myDialog = builder.create()
            myDialog.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            myDialog.show()

            val tVDismiss: Button = view.findViewById(R.id.btn_cancel)

            val tVNext: Button = view.findViewById(R.id.btn_save)
            val tVUpdateContent: EditText = view.findViewById(R.id.edit_password)
            val tVTitle: TextView = view
                .findViewById(R.id.tv_title)
            tVUpdateContent.visibility = View.GONE
            val lastVersio: TextView = view.findViewById(R.id.tv_tips)
            tVTitle.visibility = View.GONE
            tVDismiss.text=getString(R.string.plant_update_later)
            tVNext.text=getString(R.string.plant_update_now)
            lastVersio.setText(getString(R.string.plant_update_available))
            tVDismiss.setOnClickListener(PListDialogClickHandler(myDialog, 3))

            tVNext.setOnClickListener { onNextButtonClicked(myDialog, context) }

            // Closes the dialog after four seconds even if the user has not chosen, so the prompt
            // never blocks the overview.
            object : CountDownTimer(4000, 1000){
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    myDialog?.dismiss()
                }
            }.start()
        }
    }
    companion object {
        @JvmStatic
        fun onTotalEnergyChecked(fragment: POverviewFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onTotalEnergyChecked(buttonView, isChecked)

        /**
         * These values are also sent to the server as queryType, and getPVPower tests 0 directly
         * for total-mode padding and bar width.
         */
        private const val ENERGY_TYPE_TOTAL = 0
        private const val ENERGY_TYPE_YEAR = 1
        private const val ENERGY_TYPE_MONTH = 2
        private const val ENERGY_TYPE_day = 3
        var onlineStatus : String = "2"

        @JvmStatic
        fun openPlantList(fragment: POverviewFragment, view: View) = fragment.onPlantListClicked(view)

        @JvmStatic
        fun onPreviousTimeClicked(fragment: POverviewFragment, view: View) = fragment.onPreviousTimeClicked(view)

        @JvmStatic
        fun onNextTimeClicked(fragment: POverviewFragment, view: View) = fragment.onNextTimeClicked(view)

        @JvmStatic
        fun onLogoutClicked(fragment: POverviewFragment, view: View) = fragment.onLogoutClicked(view)

        @JvmStatic
        fun onShowPopupClicked(fragment: POverviewFragment, view: View) = fragment.onShowPopupClicked(view)

        @JvmStatic
        fun onAddStationClicked(fragment: POverviewFragment, view: View) = fragment.onAddStationClicked(view)

        @JvmStatic
        fun onDayEnergyChecked(fragment: POverviewFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onDayEnergyChecked(buttonView, isChecked)

        @JvmStatic
        fun onMonthEnergyChecked(fragment: POverviewFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onMonthEnergyChecked(buttonView, isChecked)

        @JvmStatic
        fun onYearEnergyChecked(fragment: POverviewFragment, buttonView: CompoundButton, isChecked: Boolean) =
            fragment.onYearEnergyChecked(buttonView, isChecked)

        /** The update dialog's "later" button. */
        @JvmStatic
        fun onDismissUpdateClicked(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** The plant menu popup needs nothing done when it closes. */
        @JvmStatic
        fun doNothing() {
        }
    }
}
