/*
 * Shows, for the selected inverter of the current plant, an alarm-log list and, on a second tab, a
 * list of charge records. The inverter spinner built in notifyDataChanged stores the chosen row's
 * id, name and type, then calls refreshLogList. refreshLogList posts the plant's powerId and any
 * inverterId for the first 50 entries, and on a good response it installs an AlarmLogAdapter. The
 * charge tab loads through LogViewModel by inverter name and turns each ChargeList into a Records
 * row. Requests are tagged with the fragment so that onDestroy can cancel any that are still
 * running.
 */
package com.calverex.view.root.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AlarmLogAdapter
import app.adapter.InverterNameAdapter
import app.adapter.RecordAdapter
import app.http.LoadingCallback
import com.blankj.utilcode.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.calverex.R
import com.calverex.dialog.ClickRouter
import com.calverex.ext.code200
import com.calverex.refresh.RefreshBean
import com.calverex.view.AbstractFragment
import com.calverex.view.IFragProtocal
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.bean.ChargeList
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.Records
import com.calverex.view.root.fragment.other.LogViewModel
import com.calverex.view.setpass.SignupViewModelFactory
import org.json.JSONObject
import prefs.AppPrefs
import ui.listeners.ViewClickRouter
import util.ColorResolver

class LogFragment : AbstractFragment(), IFragProtocal {
    private lateinit var logListView: ListView
    private lateinit var btn_plant_data: TextView
    private lateinit var fragment_listChargeView: ListView
    private lateinit var btn_plant_data_line: View
    private lateinit var btn_charge_line: View
    private lateinit var btn_charge: TextView
    private lateinit var logViewModel: LogViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Null until a spinner row is chosen; while it is null or empty, refreshLogList leaves the
     * inverterId key out of the request.
     */
    private var inverterId: String? = null
    /**
     * Passed to findCarCharge as it stands, so a charge query made before any selection uses "0".
     */
    private var inverterName: String = "0"
    /**
     * Handed to AlarmLogAdapter when a log response arrives, so the adapter uses the type current
     * at that moment.
     */
    private var inverterType = 0

    /**
     * Rebuilds the spinner adapter from PlantManage.inverterBeanRowList on every call and attaches
     * a fresh selection listener.
     */
    override fun notifyDataChanged() {
        val inverterNameAdapter =
            InverterNameAdapter(activity as RootActivity,
                android.R.layout.simple_spinner_item,PlantManage.inverterBeanRowList)
        requireView().findViewById<Spinner>(R.id.spinner).adapter = inverterNameAdapter
        requireView().findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The position goes back to RootActivity only while this fragment is visible; the
                // log refresh below runs in either case.
                if (isVisible) {
                    (activity as RootActivity).setSpinnerItemPosition(position)
                }
                // With a null or empty list, the three inverter fields keep their previous values,
                // but refreshLogList still runs with them.
                PlantManage.inverterBeanRowList?.takeIf { it.isNotEmpty() }?.run {
                    inverterId = get(position).inverterId.toString()
                    inverterName = get(position).inverterName
                    inverterType = get(position).equipmentType.toInt()
                }
                refreshLogList()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The refresh label posts the current inverterId as JSON, with the stored token as a
        // header.
        requireView().findViewById<TextView>(R.id.refresh).setOnClickListener {
            val hashMap = HashMap<String, String>()
            hashMap["inverterId"] = inverterId.toString() + ""
            val jsonParams = JSONObject(hashMap)
            val post: PostRequest<RefreshBean> =
                OkGo.post<RefreshBean>("https://api.example:8081/dn/send/instructions/query03Setting")
                    .tag(this@LogFragment)
                    .upJson(jsonParams)
                    .headers("token", AppPrefs.getInstance().prefs.getString("token", ""))
            post.execute(object : LoadingCallback<RefreshBean?>(activity) {
                override fun onSuccess(response: Response<RefreshBean?>) {
                    val body = response.body()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_log, container, false)
        initTopImageComponent(root)
        // The ViewModel is scoped to this fragment and built by SignupViewModelFactory, so it
        // survives view recreation within the fragment.
        logViewModel = ViewModelProvider(
            this,
            SignupViewModelFactory()
        ).get(
            LogViewModel::class.java
        )
        swipeRefreshLayout = root.findViewById(R.id.fragment_log_swipe_refresh_layout)
        logListView = root.findViewById(R.id.fragment_log_logList)
        btn_plant_data = root.findViewById(R.id.btn_plant_data)
        fragment_listChargeView = root.findViewById(R.id.fragment_listChargeView)
        btn_plant_data_line = root.findViewById(R.id.btn_plant_data_line)
        btn_charge_line = root.findViewById(R.id.btn_charge_line)
        btn_charge = root.findViewById(R.id.btn_charge)

        // Pull-to-refresh is off, so the listener below fires only if the layout is enabled again
        // elsewhere.
        swipeRefreshLayout.isEnabled = false
        swipeRefreshLayout.setOnRefreshListener {
            refreshLogList()
        }
        btn_plant_data.setOnClickListener(ClickRouter(this, 13))
        btn_charge.setOnClickListener(ViewClickRouter(this, 18))
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request tagged with this fragment, both the settings query and the log
        // list.
        OkGo.getInstance().cancelTag(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The lock covers only building and enqueuing the request; the response arrives later on
     * OkGo's callback, outside the lock.
     */
    @Synchronized
    fun refreshLogList() {
        // Without a plant there is no log to ask for: the list stays empty.
        if (!PlantManage.hasPlant) return
        val hashMap = HashMap<Any?, Any?>()
        hashMap["powerId"] = PlantManage.plantBean.powerId.toString()
        // For example, powerId 7 with inverterId "12" sends {"powerId":"7","inverterId":"12"};
        // with no inverter it sends only {"powerId":"7"}.
        inverterId.takeUnless { it.isNullOrEmpty() }?.run { hashMap["inverterId"] = inverterId }
        val jsonParams = JSONObject(hashMap)
        // isSpliceUrl(true) makes OkGo append pageNum=1&pageSize=50 to the URL while the JSON goes
        // in the body, so only the first 50 entries are asked for.
        OkGo.post<LogBean>("https://api.example:8081/dn/power/log/dnAlarmLogList")
            .tag(this@LogFragment)
            .upJson(jsonParams)
            .params("pageNum", "1")
            .params("pageSize", "50")
            .isSpliceUrl(true)
            .execute(object : LoadingCallback<LogBean>(activity) {
                override fun onSuccess(response: Response<LogBean>) {
                    val bean = response.body()
                    // Whether the list is replaced rests on bean.code through code200; otherwise
                    // the old adapter stays.
                    code200(bean.code) {
                        // Each accepted response swaps in a new adapter, so the list is replaced
                        // as a whole rather than appended to.
                        logListView.adapter = AlarmLogAdapter(
                            bean.rows,
                            requireActivity(),
                            inverterType
                        )
                    }
                }
            })
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * When the position differs from the current one, the Spinner calls the listener from
     * notifyDataChanged, which updates the inverter fields and reloads the log.
     */
    fun setSpinnerItemPosition(position: Int) {
        requireView().findViewById<Spinner>(R.id.spinner).setSelection(position)
    }

    /**
     * The log reloads each time the page becomes visible; becoming hidden triggers nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            refreshLogList()
        }
    }

    /**
     * 充电查询
     */
    fun showCharge() {
        // The activity, not the fragment, is the owner passed to findCarCharge, while the result
        // is observed with the view's lifecycle.
        val lifecycleOwner = requireActivity()
        // Observation is tied to the fragment's view lifecycle, one observer at a time. An empty
        // result leaves the current charge list unchanged.
        logViewModel.plantForm.removeObservers(viewLifecycleOwner)
        logViewModel.findCarCharge(inverterName,lifecycleOwner).observe(viewLifecycleOwner) { bean ->
            bean.rows.takeIf { it.isNotEmpty() }?.get(0)?.let { charge ->
                LogUtils.d("充电电量(0.001kWh)=63、64outputVoltage=" + charge.startTimeStr)
                showCharge(bean.rows)
            }
        }
    }

    /**
     * Builds one Records row per charge, in input order; an empty list installs an empty adapter
     * and clears the view.
     */
    fun showCharge(charges: List<ChargeList>) {
        val rows = ArrayList<Records>()
        for (datagird in charges) {
            var stop = getString(R.string.chargeStoppedBecause)
            val currentLanguage = getString(R.string.currentLanguage)
            // Only when the currentLanguage string equals "Chinese" is the Chinese stop reason
            // appended; any other value gets the English one.
            stop += if ("Chinese" == currentLanguage) {
                datagird.stopShutDownChinese
            } else {
                datagird.stopShutDownEnglish
            }
            // Each label is a localized string followed by the raw field value, e.g. chargeTime 45
            // gives "<label>: 45 min" and chargingAmount 3.2 gives "<label>: 3.2 $".
            val record = Records(
                // A charge row names no user, so the record's user name stays empty.
                "",
                getString(R.string.chargeCommittionCaed) + ": " + datagird.cardNumber,
                getString(R.string.startTime) + ": " + datagird.exhibitionTime,
                getString(R.string.chargeCommittionChargeTime) + ": " + datagird.chargeTime + " min",
                getString(R.string.chargeCommittionChargeElectricity) + ": " + datagird.chargingCapacity + " kWh",
                getString(R.string.chargeCommittionChargeMoney) + ": " + datagird.chargingAmount + " $",
                getString(R.string.chargeCommittionStartsoc) + ": " + datagird.startTimeStr,
                getString(R.string.chargeCommittionStopsoc) + ": " + datagird.endTimeStr,
                stop
            )
            rows.add(record)
        }
        val adapter = RecordAdapter(rows)
        fragment_listChargeView.adapter = adapter
    }

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        /**
         * Switches to the log tab by showing the log list, moving the underline and highlighting
         * its label in the theme color; it does not reload the log.
         */
        @JvmStatic
        fun handleClick(fragment: LogFragment, view: View) = with(fragment) {
            logListView.visibility = View.VISIBLE
            fragment_listChargeView.visibility = View.GONE
            btn_charge_line.visibility = View.GONE
            btn_plant_data_line.visibility = View.VISIBLE
            btn_plant_data.setTextColor(
                ColorResolver.getColor(
                    R.color.basic_theme_color_8fba41))
            btn_charge.setTextColor(
                ColorResolver.getColor(
                    R.color.basic_theme_color_646464))
        }

        /**
         * Switches to the charge tab and starts a new charge query on every click, so repeated
         * taps fetch again.
         */
        @JvmStatic
        fun onChargeTabClick(fragment: LogFragment, view: View) = with(fragment) {
            fragment_listChargeView.visibility = View.VISIBLE
            logListView.visibility = View.GONE
            btn_charge_line.visibility = View.VISIBLE
            btn_plant_data_line.visibility = View.GONE
            showCharge()
            btn_plant_data.setTextColor(
                ColorResolver.getColor(
                    R.color.basic_theme_color_646464))
            btn_charge.setTextColor(
                ColorResolver.getColor(
                    R.color.basic_theme_color_8fba41))
        }
    }
}
