/*
 * Shows one solar plant's summary (generation, income, current and rated power) and a list of its
 * devices, and lets the user switch plants, refresh, and open plant, collector, device and Wi-Fi
 * setup screens. onResume or a visible hint first loads the plant list into a spinner, and each
 * spinner selection sets powerId and then requests the overview and the device list for that
 * plant. Three isGet flags record which of those loads have finished. Screens that can change the
 * data clear a flag before they open, so the next resume reloads only that part. Every request is
 * tagged with the fragment so it can be cancelled when the view goes away or the page is hidden.
 */
package com.calverex.view.plant.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddCollectorActivity
import com.calverex.add.AddSationActivity
import com.calverex.databinding.FragmentDetailsPBinding
import com.calverex.ext.code200
import com.calverex.tool.aplink.APMainActivity
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.customview.MyScrollView
import com.calverex.view.AbstractFragment
import com.calverex.view.device.DeviceRootActivity
import com.calverex.view.plant.CollectorListActivity
import com.calverex.view.plant.PlantListActivity
import com.calverex.view.plant.PlantListBean
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.PlantRootActivity
import com.calverex.view.dealer.ItemClickRouter
import com.calverex.view.device.fragment.DismissRouter
import com.calverex.view.plant.bean.OverviewAppBean
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.wifi.WifiSetOtherActivity
import app.adapter.InverterAdapter
import app.adapter.PowerNameAdapter
import app.http.JsonCallback
import app.http.LoadingCallback
import prefs.AppPrefs
import util.ResourceHelper
import java.util.HashMap
import org.json.JSONObject

/**
 * Static wrappers in the companion take the fragment as their first argument, so code outside the
 * instance can run its private actions.
 */
class PDetailsFragment : AbstractFragment() {

    /**
     * Set in onCreateView. Each network callback writes through it, which is why onDestroyView
     * cancels the tagged requests.
     */
    lateinit var binding: FragmentDetailsPBinding

    /**
     * Offered when a tapped device reports networkStatus 0, with cancel and several device setup
     * entries.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Set true only after a successful load. Cleared by actions that open screens able to change
     * that data, so onResume or the visible hint fetches it again.
     */
    var isGetPlantList = false
    var isGetPlantData = false
    var isGetDeviceList = false

    /**
     * Id of the plant picked in the spinner. Each request parses it with toLong, and it is
     * forwarded to the collector list screen as a string.
     */
    var powerId = "0"

    /**
     * Holds the same rows that getDeviceList also stores in PlantManage.inverterBeanRowList.
     * onDeviceItemClick reads both lists with one position, so they must stay in step.
     */
    var mInverterBean: List<InverterBeanRow>? = null

    /**
     * Collector menu (add, edit). popupWindowOther is the plant menu (add plant, plant list).
     */
    lateinit var popupWindow: PopupWindow
    lateinit var popupWindowOther: PopupWindow

    /**
     * Replaced with a new adapter on every non-empty device reply. refreshDevices changes its
     * maxCount.
     */
    lateinit var mDeviceListAdapter: InverterAdapter

    /**
     * 获取设备列表
     */
    fun getDeviceList() {
        // The body is a JSON object holding only powerId as a number. For example, powerId "15" is
        // sent as 15.
        val json: MutableMap<String, Any> = HashMap()
        json["powerId"] = powerId.toLong()
        val jsonData = JSONObject(json as Map<*, *>)
        // Tagging with this lets cancelTag in onDestroyView or setUserVisibleHint drop the call.
        // The token header comes from shared preferences, or an empty string when none is stored.
        OkGo.post<InverterBean>("https://solar-portal.example:8081/dn/power/collector/listByApp").tag(this)
            .headers("token", AppPrefs.getInstance().sp.getString("token", ""))
            .upJson(jsonData)
            .execute(object : JsonCallback<InverterBean>() {
                override fun onSuccess(response: Response<InverterBean>) {
                    val body = response.body()
                    // The loading indicator is closed before the code is checked, so it closes
                    // whenever onSuccess runs, even if the code200 block is skipped.
                    dismissLoading()
                    body.code.code200 {
                        // An empty reply still overwrites both stored lists, so no stale rows
                        // remain for onDeviceItemClick to index.
                        if (body.rows.isEmpty()) {
                            binding.deviceStateLayout.showNoData()
                            binding.tvShowMore.visibility = View.INVISIBLE
                            mInverterBean = body.rows
                            PlantManage.inverterBeanRowList = body.rows
                        } else {
                            binding.deviceStateLayout.showContent()

                            mInverterBean = body.rows
                            //将设备列表储存在单例里面
                            PlantManage.inverterBeanRowList = body.rows
                            mDeviceListAdapter = InverterAdapter(body.rows, requireContext())
                            binding.lvDevice.adapter = mDeviceListAdapter
                            // The show-more link appears only beyond two rows. For example, three
                            // rows show it and two rows hide it.
                            if (body.rows.size > 2) {
                                binding.tvShowMore.visibility = View.VISIBLE
                            } else {
                                binding.tvShowMore.visibility = View.INVISIBLE
                            }
                        }
                        // Set inside the code200 block, so when that block does not run the flag
                        // stays false and the next resume asks again.
                        isGetDeviceList = true
                    }

                }

            })
    }


    /**
     * 获取电站信息
     */
    fun getPlantData() {
        val json: MutableMap<String, Any> = HashMap()
        json["powerId"] = powerId.toLong()
        val jsonData = JSONObject(json as Map<*, *>)
        OkGo.post<OverviewAppBean>("https://solar-portal.example:8081/dn/power/inverter/overviewApp").tag(this)
            .headers("token", AppPrefs.getInstance().sp.getString("token", ""))
            .upJson(jsonData).execute(object : JsonCallback<OverviewAppBean>() {
                override fun onSuccess(response: Response<OverviewAppBean>) {
                    val body = response.body()
                    dismissLoading()
                    body.code.code200 {
                        // With no overview row, every figure falls back to a zero placeholder.
                        // Income then shows without a unit or the getText sizing.
                        if (body.rows.isEmpty()) {
                            binding.tvDayGeneration.text = "0.0"
                            binding.tvMonthGeneration.text = "0.0"
                            binding.tvTotalGeneration.text = "0.0"
                            binding.tvDayIncome.text = "0.0"
                            binding.tvMonthIncome.text = "0.0"
                            binding.tvTotalIncome.text = "0.0"
                            binding.tvCurrentPower.text = "0"
                            binding.tvRatedPower.text = "0"
                        } else {

                            // Only the first row is used, even if the reply holds several.
                            binding.tvDayGeneration.text = body.rows[0].dailyPowerGeneration.toString()
                            binding.tvMonthGeneration.text = body.rows[0].monthlyElectricityGeneration.toString()
                            binding.tvTotalGeneration.text = body.rows[0].totalPowerGeneration.toString()

                            // Each income becomes value, space, unit and is sized by getText. For
                            // example, 12.5 with unit code "3" becomes "12.5 " followed by
                            // companys[0].
                            val companys = getCompanys(body.rows[0].monetaryUnit)
                            binding.tvDayIncome.text = getText(body.rows[0].incomeOfTheDay.toString() + companys)
                            binding.tvMonthIncome.text = getText(body.rows[0].currentMonthsIncome.toString() + companys)
                            binding.tvTotalIncome.text = getText(body.rows[0].cumulativeIncome.toString() + companys)
                            // Current power goes through toInt before display, while rated power
                            // is shown as returned.
                            binding.tvCurrentPower.text = body.rows[0].currentPower.toInt().toString()
                            binding.tvRatedPower.text = body.rows[0].allRatedPower.toString()
                        }
                        // Marked loaded for both the empty and the filled reply.
                        isGetPlantData = true
                    }
                }
            })
    }

    private fun getPlantList() {
        // Loads every plant for the token. LoadingCallback is built with the activity, unlike the
        // other two requests, which rely on showLoading and dismissLoading.
        OkGo.post<PlantListBean>("https://solar-portal.example:8081/dn/power/station/listNewApp").tag(this)
            .headers("token", AppPrefs.getInstance().sp.getString("token", ""))
            .params("", "")
            .execute(object : LoadingCallback<PlantListBean>(requireActivity()) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    val body = response.body()
                    if (body.code == 200) {
                        if (body.rows.isEmpty()) {
                            binding.plantStateLayout.showEmpty()
                            binding.tvShowMore.visibility = View.INVISIBLE
                        } else {
                            binding.plantStateLayout.showContent()
                            // The cast needs the host activity to be PlantRootActivity.
                            val powerNameAdapter =
                                PowerNameAdapter(
                                    activity as PlantRootActivity,
                                    android.R.layout.simple_spinner_item,
                                    body.rows
                                )
                            binding.plantSpinner.adapter = powerNameAdapter
                            // The listener keeps this reply's rows, so position indexes the same
                            // list the spinner shows. Each selection reloads both the overview and
                            // the device list for that plant.
                            binding.plantSpinner.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }

                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        // Both follow-up requests call dismissLoading when they
                                        // reply, so whichever answers first closes the indicator.
                                        showLoading()
                                        powerId = body.rows[position].powerId
                                        getPlantData()
                                        getDeviceList()
                                    }
                                }
                        }
                        // Set even when there are no plants, so an empty account is not refetched
                        // on every resume.
                        isGetPlantList = true
                    }

                }

            })
    }


    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs before the root is returned, so every listener and popup exists before the
        // view can be touched.
        binding = FragmentDetailsPBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    private fun initView() {
        // Gives the lateinit adapter a value before any device list has loaded.
        mDeviceListAdapter = InverterAdapter()
        //没有连接设备的弹窗
        bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.PlantBottomSheetDialog)
        val bottomSheet =
            LayoutInflater.from(requireActivity()).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheet)
        //点空白处是否取消
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheet.findViewById<TextView>(R.id.cancel).setOnClickListener(PDetailsClickHandler1(this, 0))
        bottomSheet.findViewById<TextView>(R.id.device_type1).setOnClickListener(PDetailsClickHandler2(this, 2))
        bottomSheet.findViewById<TextView>(R.id.device_type2).setOnClickListener(PDetailsClickHandler1(this, 2))

        bottomSheet.findViewById<TextView>(R.id.device_type3).setOnClickListener(PDetailsClickHandler3(this, 3))

        bottomSheet.findViewById<TextView>(R.id.device_type4).setOnClickListener(PDetailsClickHandler4(this, 2))

        bottomSheet.findViewById<TextView>(R.id.device_type5).setOnClickListener(PDetailsClickHandler4(this, 0))

        // Both popups are built once here and only shown or dismissed later by the toggle methods.
        popupWindow = PopupWindow(activity)
        val popupView = LayoutInflater.from(activity)
            .inflate(R.layout.item_plant_head_more, null)
        popupWindow.contentView = popupView
        popupWindow.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindow.animationStyle = R.style.AnimationPreview
        popupWindow.isTouchable = true
        // A background drawable together with isOutsideTouchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x0000000))
        popupWindow.isOutsideTouchable = true
        // Not focusable, so the popup does not take key focus from the page while it is open.
        popupWindow.isFocusable = false
        popupWindow.setOnDismissListener(PageDismissListener.detailsInstance)
        popupWindow.contentView.findViewById<LinearLayoutCompat>(R.id.item_add_collector).setOnClickListener(PDetailsClickHandler3(this, 0))
        popupWindow.contentView.findViewById<LinearLayoutCompat>(R.id.item_edit_collector)
            .setOnClickListener(PDetailsClickHandler2(this, 3))
        popupWindowOther = PopupWindow(activity)
        val popupViewOther = LayoutInflater.from(activity)
            .inflate(R.layout.item_plant_more, null)
        popupWindowOther.contentView = popupViewOther
        popupWindowOther.width = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindowOther.height = WindowManager.LayoutParams.WRAP_CONTENT
        popupWindowOther.animationStyle = R.style.AnimationPreview
        popupWindowOther.isTouchable = true
        popupWindowOther.setBackgroundDrawable(ColorDrawable(0x0000000))
        popupWindowOther.isOutsideTouchable = true
        popupWindowOther.isFocusable = false
        popupWindowOther.setOnDismissListener(DismissRouter.statisticsDismiss)
        popupWindowOther.contentView.findViewById<LinearLayoutCompat>(R.id.item_add_plant)
            .setOnClickListener(PDetailsClickHandler3(this, 1))
        popupWindowOther.contentView.findViewById<LinearLayoutCompat>(R.id.item_plant_list)
            .setOnClickListener(PDetailsClickHandler2(this, 0))
        // The plant menu button and the collector menu icon each open one of the two popups built
        // above.
        binding.plantMenu.setOnClickListener(PDetailsClickHandler4(this, 3))
        // Every scroll updates whether pull-to-refresh is allowed. See OnScroll.
        binding.scrollView.setScrollViewListener { v: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int ->
            OnScroll(v, x, y, oldx, oldy)
        }
        //刷新
        binding.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        binding.ivCollectorMenu.setOnClickListener(PDetailsClickHandler2(this, 1))
        binding.ivRefreshDevice.setOnClickListener(PDetailsClickHandler3(this, 2))
        binding.plantStateLayout.setLayoutClickListener(PDetailsClickHandler1(this, 1))
        binding.tvShowMore.setOnClickListener(PDetailsClickHandler4(this, 1))
        // Device rows route taps through ItemClickRouter, with this fragment passed in.
        binding.lvDevice.setOnItemClickListener(ItemClickRouter(this, 1))
    }

    private fun onDeviceItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // Offline devices (networkStatus 0) open the setup bottom sheet instead of the device
        // screen.
        val networkStatus = PlantManage.inverterBeanRowList[position].networkStatus
        if (networkStatus == 0) {
            bottomSheetDialog.show()
        } else {
            // Only equipment types "0" to "3" can open the device screen. Any other type, or null,
            // shows a toast.
            if (!"0".equals(PlantManage.inverterBeanRowList[position].equipmentType) && !"1".equals(
                    PlantManage.inverterBeanRowList[position].equipmentType
                ) && !"2".equals(PlantManage.inverterBeanRowList[position].equipmentType) && !"3".equals(
                    PlantManage.inverterBeanRowList[position].equipmentType
                )
            ) {
                ToastUtils.showShort(getString(R.string.barend_ai))
            } else {
                // The chosen row and its position are saved in PlantManage and preferences, and
                // DeviceRootActivity starts with no extras.
                PlantManage.inverterBeanRow = mInverterBean?.get(position)!!
                AppPrefs.getInstance().putBoolean("plantHomePage", true, true)
                AppPrefs.getInstance().putInt("deviceItemPosition", position, true)
                ActivityUtils.startActivity(DeviceRootActivity::class.java)
            }
        }
    }

    //只有滚动到顶部时才允许下拉刷新
    private fun OnScroll(
        v: MyScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // Any offset of zero or less counts as the top. A positive y disables the refresh gesture.
        binding.swipeRefresh.isEnabled = y <= 0
    }

    /**
     * 获取元单位
     */
    fun getCompanys(string: String): String {
        // The array is read on every call, and the mapping below uses indices 0 to 7, so it needs
        // at least eight entries.
        val companys = ResourceHelper.getStringArray(R.array.spinnerSce)
        // Unit codes "1" to "8" map to the spinner positions the plant form saves them from
        // (AddSationActivity.getCompanys), and any other value falls back to code "1". For
        // example, "3" gives " " + companys[0]. The leading space is where getText splits the sizes.
        return " " + when {
            "1" == string -> {
                companys[6]
            }
            "2" == string -> {
                companys[1]
            }
            "3" == string -> {
                companys[0]
            }
            "4" == string -> {
                companys[5]
            }
            "5" == string -> {
                companys[3]
            }
            "6" == string -> {
                companys[4]
            }
            "7" == string -> {
                companys[2]
            }
            "8" == string -> {
                companys[7]
            }
            else -> {
                companys[6]
            }
        }
    }

    //创建自定义span实现一个位不同字号的spannableString
    fun getText(string: String): SpannableString {
        // Text before the first space gets 18 and the rest gets 12, both in dip because the second
        // argument is true. For example, "12.5 X" splits at index 4: 0 to 4 is large, and 4 to the
        // end, including the space, is small.
        val spannableString = SpannableString(string)
        val dpSize = 18
        val spSize = 12
        val indexOf = string.indexOf(" ")
        val absoluteSizeSpan1 = AbsoluteSizeSpan(dpSize, true)
        val absoluteSizeSpan2 = AbsoluteSizeSpan(spSize, true)
        spannableString.setSpan(absoluteSizeSpan1, 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            absoluteSizeSpan2,
            indexOf,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    /**
     * One button both opens and closes the menu. A tap while it is showing dismisses it, and
     * otherwise it drops down below the tapped view.
     */
    private fun togglePopupWindow(it: View) {
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(it)
        } else {
            popupWindow.dismiss()
        }
    }

    private fun toggleOtherPopupWindow(it: View) {
        if (!popupWindowOther.isShowing) {
            popupWindowOther.showAsDropDown(it)
        } else {
            popupWindowOther.dismiss()
        }
    }

    /**
     * Clearing isGetPlantList makes the next resume reload the plant list, which then triggers
     * fresh overview and device loads through the spinner.
     */
    private fun openAddStation(it: View) {
        popupWindowOther.dismiss()
        isGetPlantList = false
        ActivityUtils.startActivity(AddSationActivity::class.java)
    }

    private fun openPlantList(it: View) {
        popupWindowOther.dismiss()
        isGetPlantList = false
        ActivityUtils.startActivity(PlantListActivity::class.java)
    }

    /**
     * Clearing isGetDeviceList limits the reload on return to the device list. The plant list and
     * overview are kept.
     */
    private fun openAddCollector(it: View) {
        popupWindow.dismiss()
        isGetDeviceList = false
        ActivityUtils.startActivity(AddCollectorActivity::class.java)
    }

    private fun openCollectorList(it: View) {
        popupWindow.dismiss()
        isGetDeviceList = false
        // powerId is forwarded as a string extra so the collector list can show this plant's
        // collectors.
        val intent = Intent(requireActivity(), CollectorListActivity::class.java)
        intent.putExtra("powerId", powerId)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Unlike openAddStation, this entry has no popup to close.
     */
    private fun onAddStationClick(it: View) {
        //返回到这个页面时会直接获取新数据
        isGetPlantList = false
        ActivityUtils.startActivity(AddSationActivity::class.java)
    }

    /**
     * The setup sheet is closed before the next screen starts, so it is not showing when the user
     * comes back.
     */
    private fun openWifiSetOther(it: View) {
        bottomSheetDialog.dismiss()
        startActivity(
            Intent(
                requireActivity(),
                WifiSetOtherActivity::class.java
            )
        )
    }

    private fun openWifiSetNew(it: View) {
        bottomSheetDialog.dismiss()
        val intent = Intent(requireActivity(), WifiSetNewActivity::class.java)
        // Sends the same fixed version extra that openApMain sends.
        intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
        startActivity(intent)
    }

    /**
     * With no cached rows it refetches, and dismissLoading then comes from getDeviceList.
     * Otherwise it raises maxCount to the full row count, redraws and hides the show-more link
     * without a request.
     */
    private fun refreshDevices(it: View) {
        showLoading()
        if (mInverterBean.isNullOrEmpty()) {
            getDeviceList()
        } else {
            mDeviceListAdapter.maxCount = mInverterBean!!.size
            mDeviceListAdapter.notifyDataSetChanged()
            binding.tvShowMore.visibility = View.INVISIBLE
            dismissLoading()
        }

    }

    /**
     * 刷新页面，内容为下载页面数据
     */
    private fun onRefresh() {
        // Pulling to refresh reloads only the overview figures, not the device list.
        showLoading()
        getPlantData()
        // The swipe indicator stops at once, and showLoading covers the request until getPlantData
        // replies.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onDestroyView() {
        // Drops requests still in flight, so no callback writes into the binding after the view is
        // destroyed.
        OkGo.getInstance().cancelTag(this)
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Until the plant list has loaded, only it is requested, because the other two calls need
        // the powerId that a spinner selection sets.
        if (!isGetPlantList) {
            getPlantList()
        } else {
            if (!isGetPlantData) {
                getPlantData()
            }
            if (!isGetDeviceList) {
                getDeviceList()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isAdded guards against the hint arriving before the fragment is attached. The load order
        // matches onResume.
        if (isVisibleToUser && isAdded) {
            if (!isGetPlantList) {
                getPlantList()
            } else {
                if (!isGetPlantData) {
                    getPlantData()
                }
                if (!isGetDeviceList) {
                    getDeviceList()
                }
            }
        } else {
            // Leaving the page cancels its requests. Their flags stay false, so the next visible
            // hint or resume fetches them again.
            OkGo.getInstance().cancelTag(this)
        }
    }

    /**
     * Each entry forwards to the instance with the given fragment. The view argument is passed
     * through or ignored.
     */
    companion object {
        @JvmStatic
        fun dismissBottomSheet(fragment: PDetailsFragment, view: View) {
            fragment.bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun onAddStationClick(fragment: PDetailsFragment, view: View) = fragment.onAddStationClick(view)

        @JvmStatic
        fun openWifiSetNew(fragment: PDetailsFragment, view: View) = fragment.openWifiSetNew(view)

        /**
         * openWifiSetNew, openWifiSetNewAlt and openWifiSetNewFromSheet all open the same Wi-Fi
         * setup screen.
         */
        @JvmStatic
        fun openWifiSetNewAlt(fragment: PDetailsFragment, view: View) = fragment.openWifiSetNew(view)

        @JvmStatic
        fun openWifiSetNewFromSheet(fragment: PDetailsFragment, view: View) = fragment.openWifiSetNew(view)

        @JvmStatic
        fun openWifiSetOther(fragment: PDetailsFragment, view: View) = fragment.openWifiSetOther(view)

        @JvmStatic
        fun openApMain(fragment: PDetailsFragment, view: View) = with(fragment) {
            bottomSheetDialog.dismiss()
            val intent = Intent(requireActivity(), APMainActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            startActivity(intent)
        }

        @JvmStatic
        fun openPlantList(fragment: PDetailsFragment, view: View) = fragment.openPlantList(view)

        @JvmStatic
        fun openAddStation(fragment: PDetailsFragment, view: View) = fragment.openAddStation(view)

        @JvmStatic
        fun openAddCollector(fragment: PDetailsFragment, view: View) = fragment.openAddCollector(view)

        @JvmStatic
        fun openCollectorList(fragment: PDetailsFragment, view: View) = fragment.openCollectorList(view)

        @JvmStatic
        fun togglePopupWindow(fragment: PDetailsFragment, view: View) = fragment.togglePopupWindow(view)

        @JvmStatic
        fun toggleOtherPopupWindow(fragment: PDetailsFragment, view: View) = fragment.toggleOtherPopupWindow(view)

        @JvmStatic
        fun refreshDeviceList(fragment: PDetailsFragment, view: View) = with(fragment) {
            showLoading()
            getDeviceList()
        }

        @JvmStatic
        fun refreshDevices(fragment: PDetailsFragment, view: View) = fragment.refreshDevices(view)

        @JvmStatic
        fun onDeviceItemClick(fragment: PDetailsFragment, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            fragment.onDeviceItemClick(parent, view, position, id)

        /** The collector menu popup needs nothing done when it closes. */
        @JvmStatic
        fun onEmptyAction() {
        }

        /** The plant menu popup needs nothing done when it closes. */
        @JvmStatic
        fun onEmptyAction2() {
        }
    }
}
