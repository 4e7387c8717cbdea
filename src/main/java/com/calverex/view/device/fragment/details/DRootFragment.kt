/*
 * Shows one device's details as six swipeable tab pages, with a device picker on top and a menu
 * for managing collectors. notifyDataChanged loads the device rows and power id from PlantManage
 * and fills the spinner. Picking a connected device stores it in PlantManage and, the first time
 * only, runs initView, which builds the pages, tabs, menu popup and guide overlay. Picking a
 * disconnected device shows an offline state and, while the fragment is visible, a re-pair dialog.
 * The click routers receive this fragment, and the companion functions act on its popup, guide
 * controller, powerId and collectorName.
 */
package com.calverex.view.device.fragment.details

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.core.Builder
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.calverex.R
import com.calverex.add.AddCollectorActivity
import com.calverex.databinding.FragmentDRootBinding
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.tool.pridalix.PridaLixActivity
import com.calverex.view.AbstractFragment
import com.calverex.view.device.fragment.DChargeFragment
import com.calverex.view.plant.CollectorListActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.RootActivity
import com.calverex.view.root.fragment.RemoteSet2Fragment
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.calverex.view.wifi.WifiSetOtherActivity
import app.adapter.InverterNameAdapter
import com.calverex.dialog.ClickRouter
import com.calverex.view.device.fragment.DialogClickRouter
import com.calverex.view.device.fragment.DialogPairClickRouter
import com.calverex.view.device.fragment.DismissRouter
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter

class DRootFragment : AbstractFragment() {
    /**
     * Second label of each tab (mTabItemName) and the page title from TabAdapter. Every entry
     * starts as "--". Entries are matched to tabTimes and fragments by index, so all three lists
     * must stay the same length.
     */
    private val tabs = ArrayList<String>()
    /**
     * Top label text of each tab (mTabItemTime), by tab index.
     */
    private val tabTimes = ArrayList<String>()
    /**
     * Pages in tab order. TabAdapter returns these same instances, so each page is created once
     * here and never rebuilt by the adapter.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Holds the last tab view that was styled. Every tab callback replaces it with a new
     * ViewHolder built from that tab's custom view.
     */
    private var holder: ViewHolder? = null

    /**
     * Set only by notifyDataChanged. The spinner listener indexes it by the selected position.
     */
    lateinit var myInverterBeanRow: List<InverterBeanRow>
    lateinit var inverterSpinnerAdapter: InverterNameAdapter
    /**
     * Stays "0" until notifyDataChanged copies PlantManage.plantBean.powerId. openCollectorList
     * sends it as the "powerId" extra.
     */
    var powerId = "0"

    /**
     * Status of the selected device row. 0 is handled as disconnected. 2 is the value when there
     * are no rows.
     */
    private var networkStatus = 2
    /**
     * Collector of the selected row. onLinkConfirmClick uses it to pick a pairing screen, so it
     * holds whichever device was selected most recently.
     */
    private var collectorName = ""

    /**
     * Cleared the first time a connected device is selected. This makes initView run only once,
     * because a second run would append six more tabs and fragments to the lists.
     */
    var isFirstShow = true

    /**
     * Built in initView. handleClick, openCollectorList and showMoreMenuAndGuide throw if they run
     * before that.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Built in initView and removed by showMoreMenuAndGuide.
     */
    lateinit var controller: Controller

    private fun hideToolTipText(tab: TabLayout.Tab) {
        tab.view.isLongClickable = false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            tab.view.tooltipText = ""
        }
    }

    @SuppressLint("CommitTransaction")
    fun initView() {
        tabs.add("--")
        tabs.add("--")
        tabs.add("--")
        tabs.add("--")
        tabs.add("--")
        tabs.add("--")
        tabTimes.add("日志")
        tabTimes.add("运行")
        tabTimes.add("充电桩")
        tabTimes.add("详情")
        tabTimes.add("统计")
        tabTimes.add("设置")
        fragments.add(DLogFragment())
        fragments.add(DRunFragment())
        fragments.add(DChargeFragment())
        fragments.add(DDetailsFragmentN())
        fragments.add(DStatisticsFragmentN())
        fragments.add(RemoteSet2Fragment())
        // With six pages and a limit of six, the pager keeps all of them attached instead of
        // destroying pages that are off screen.
        binding.viewPager.offscreenPageLimit = 6
        binding.viewPager.adapter = TabAdapter(childFragmentManager)

        // setupWithViewPager creates one tab per adapter page. initTabView must come after it,
        // because it fetches those tabs with getTabAt(i)!! and fails if there are fewer than
        // tabs.size.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        initTabView()

        //creates popupWindow
        popupWindow = PopupWindow(activity)
        val popupView = LayoutInflater.from(this@DRootFragment.activity)
            .inflate(R.layout.item_plant_head_more, null)
        popupWindow.contentView = popupView
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        popupWindow.animationStyle = R.style.popwin_anim_style02
        popupWindow.isTouchable = true
        // A transparent background drawable lets the popup draw without a visible box. This pairs
        // with isOutsideTouchable, so touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        popupWindow.isOutsideTouchable = true
        // Not focusable, so the screen under the popup keeps key focus while the menu is open.
        popupWindow.isFocusable = false
        popupWindow.setOnDismissListener(DismissRouter.rootDismiss)

        val addCollectorButton = popupView.findViewById<LinearLayoutCompat>(R.id.item_add_collector)
        // Closes the menu before opening the add-collector screen, so the menu is not left open
        // when the user comes back.
        addCollectorButton.setOnClickListener {
            popupWindow.dismiss()
            ActivityUtils.startActivity(AddCollectorActivity::class.java)
        }

        val openCollectorList = popupView.findViewById<LinearLayoutCompat>(R.id.item_edit_collector)
        openCollectorList.setOnClickListener(ActivityClickRouter(this, 6))

        // binding.imageView is the button that showMoreMenuAndGuide anchors the popup to.
        binding.imageView.setOnClickListener(ClickRouter(this, 5))

        // Clicking the highlighted view opens the menu
        val fragmentClickHolder = HighlightOptions()
        // Tapping the highlighted button in the guide goes to this router along with the fragment.
        fragmentClickHolder.onClickListener = ViewClickRouter(this, 4)

        val guidePageHolder = GuidePage()
        guidePageHolder.addHighLightWithOptions(binding.imageView, fragmentClickHolder)
        guidePageHolder.layoutResId = R.layout.view_guid_page2
        // No ids close the guide, and everywhereCancelable is false, so tapping elsewhere does not
        // close it either. Only the highlight's click handler can remove it, through controller.
        guidePageHolder.clickToDismissIds = IntArray(0)
        guidePageHolder.everywhereCancelable = false

        //Builder use

        val builder = Builder(activity)
        builder.label = "guide2"
        // Shows the guide every time instead of only once for the label "guide2".
        builder.alwaysShow = true
        builder.guidePages.add(guidePageHolder)
        builder.onGuideChangedListener = object : OnGuideChangedListener {
            override fun onShowed(controller: Controller) {
            }

            override fun onRemoved(controller: Controller) {
            }
        }
        // Kept so showMoreMenuAndGuide can call remove on it.
        controller = builder.build()
    }

    /**
     * Gives every tab the custom two-label view and styles the first tab as selected. After that,
     * the listener restyles tabs as the selection changes.
     */
    private fun initTabView() {
        holder = null
        for (i in tabs.indices) {
            val tab = binding.tabLayout.getTabAt(i)!!
            tab.setCustomView(R.layout.tab_item_view)
            holder = ViewHolder(tab.customView!!)
            holder!!.mTabItemTime.text = tabTimes[i]
            holder!!.mTabItemName.text = tabs[i]
            // Tab 0 is the pager's starting page, so it gets the same selected styling that
            // onTabSelected applies later. All other tabs keep the layout's default look until a
            // selection change touches them.
            if (i == 0) {
                holder!!.mTabItemTime.isSelected = true
                holder!!.mTabItemName.isSelected = true
                holder!!.mTabItemTime.textSize = 18f
                holder!!.mTabItemName.textSize = 12f
                holder!!.mTabItemName.visibility = View.VISIBLE
                holder!!.mTabItemTime
                    .setTextColor(requireActivity().resources.getColor(R.color.font_quinary))
                holder!!.mTabItemName
                    .setTextColor(requireActivity().resources.getColor(R.color.font_quinary))
            }
        }
        // Registered once per initView call. Each callback styles the tab it is handed.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                holder = ViewHolder(tab.customView!!)
                holder!!.mTabItemTime.isSelected = true
                holder!!.mTabItemName.isSelected = true
                holder!!.mTabItemTime.textSize = 18f
                holder!!.mTabItemName.textSize = 12f
                holder!!.mTabItemName.visibility = View.VISIBLE
                holder!!.mTabItemTime
                    .setTextColor(requireActivity().resources.getColor(R.color.font_quinary))
                holder!!.mTabItemName
                    .setTextColor(requireActivity().resources.getColor(R.color.font_quinary))

                // Keeps the pager on the selected tab. The pager-to-tab direction is handled by
                // setupWithViewPager.
                binding.viewPager.currentItem = tab.position
            }

            // Reverses the selected styling: smaller top text, hidden second label and the
            // tertiary color.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                holder = ViewHolder(tab.customView!!)
                holder!!.mTabItemTime.isSelected = false
                holder!!.mTabItemName.isSelected = false
                holder!!.mTabItemTime.textSize = 12f
                holder!!.mTabItemName.textSize = 12f
                holder!!.mTabItemName.visibility = View.INVISIBLE
                holder!!.mTabItemTime
                    .setTextColor(requireActivity().resources.getColor(R.color.font_tertiary))
                holder!!.mTabItemName
                    .setTextColor(requireActivity().resources.getColor(R.color.font_tertiary))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Looks up the two labels inside the tab_item_view layout. The casts fail if either id is
     * missing.
     */
    inner class ViewHolder(tabView: View) {
        var mTabItemTime: TextView = tabView.findViewById<View>(R.id.tab_item_time) as TextView
        var mTabItemName: TextView = tabView.findViewById<View>(R.id.tab_item_name) as TextView
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. The other
     * kept pages stay in the started state at most.
     */
    inner class TabAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabs[position]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent. The binding is assigned
        // here, so any earlier use of binding throws.
        binding = FragmentDRootBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: FragmentDRootBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    //set spinner selected position
    fun setSpinnerItemPosition(position: Int) {
        // The spinner is only visible after notifyDataChanged has found at least one row, so this
        // call does nothing before there is data. When the position changes, the spinner's
        // listener runs for it.
        if (binding.fraDetailsSpinner.visibility == View.VISIBLE) {
            binding.fraDetailsSpinner.setSelection(position)
        }
    }

    /**
     * Re-reads the rows and power id from PlantManage and rebuilds the spinner adapter and
     * listener. An empty list hides the spinner, resets networkStatus to 2 and shows the "no valid
     * device" empty state.
     */
    fun notifyDataChanged() {
        this.myInverterBeanRow = PlantManage.inverterBeanRowList
        this.powerId = PlantManage.plantBean.powerId
        if (myInverterBeanRow.isNotEmpty()) {
            binding.stateLayout.showContent()
            binding.fraDetailsSpinner.visibility = View.VISIBLE

            // A new adapter is made on every call, so the spinner always reflects the current
            // list.
            this.inverterSpinnerAdapter =
                InverterNameAdapter(
                    activity as RootActivity,
                    android.R.layout.simple_spinner_item,
                    myInverterBeanRow
                )
            binding.fraDetailsSpinner.adapter = inverterSpinnerAdapter
            binding.fraDetailsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                @SuppressLint("RestrictedApi")
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Forwards the position to RootActivity only while this fragment's menu is
                    // visible. The dialog below follows the same check.
                    if (isMenuVisible) {
                        val rootActivity = activity as RootActivity
                        rootActivity.setSpinnerItemPosition(position)
                    }

                    // For example, picking position 1 with networkStatus 0 shows that row's
                    // collector as offline and keeps the previous PlantManage.inverterBeanRow.
                    // With any other status, row 1 becomes the current device.
                    this@DRootFragment.networkStatus =
                        myInverterBeanRow[position].networkStatus
                    this@DRootFragment.collectorName =
                        myInverterBeanRow[position].collectorName

                    if (networkStatus == 0) { //disconnected
                        binding.stateLayout.showOffline(
                            false,
                            this@DRootFragment.collectorName
                        )
                        if (isMenuVisible) {
                            showCustomizeDialog()
                        }
                    } else {
                        binding.stateLayout.showContent()
                        if (myInverterBeanRow.isNotEmpty()) {
                            // Shares the selected row through PlantManage, which other screens can
                            // read.
                            PlantManage.inverterBeanRow = myInverterBeanRow[position]

                            // The pages are built only once a connected device is selected. A
                            // first row that is offline leaves the tabs empty until a connected
                            // one is picked.
                            if (isFirstShow) {
                                isFirstShow = false
                                initView()
                            }

                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        } else {
            binding.fraDetailsSpinner.visibility = View.INVISIBLE
            networkStatus = 2
            this@DRootFragment.binding.stateLayout.showEmpty(
                false,
                getString(R.string.no_valid_device)
            )

        }
    }

    /**
     * Reuses the password dialog layout as a plain confirm dialog. It clears the title, sets the
     * re-pair message and hides the input field.
     */
    private fun showCustomizeDialog() {
        val builder = AlertDialog.Builder(activity)
        val customizeDialog = builder.create()
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        val window = customizeDialog.window;
        if (null != window) {
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        customizeDialog.setView(dialogView)
        // The views come from dialogView, which is already inflated, so looking them up after show
        // still works.
        customizeDialog.show()

        val dialog_no = dialogView.findViewById<Button>(R.id.btn_cancel)   // 取消按钮
        val dialog_yes = dialogView.findViewById<Button>(R.id.btn_save) // 确定按钮
        val dialog_et = dialogView.findViewById<EditText>(R.id.edit_password)
        val dialog_tv = dialogView.findViewById<TextView>(R.id.tv_title)
        val dialog_msg = dialogView.findViewById<TextView>(R.id.tv_tips)

        dialog_tv.text = ""
        dialog_msg.text = getString(R.string.re_pair_dialog_desc)
        dialog_et.visibility = View.GONE

        // Both buttons are routed with the dialog. Confirm also gets this fragment, so
        // onLinkConfirmClick can read collectorName.
        dialog_no.setOnClickListener(DialogClickRouter(customizeDialog, 1))

        dialog_yes.setOnClickListener(DialogPairClickRouter(customizeDialog, this, 1))

    }

    companion object {
        /** The menu popup's dismiss listener (DismissRouter.rootDismiss): nothing to do. */
        @JvmStatic
        fun doNothing() {
        }

        /** The more button: opens the collector menu, or closes it when it is open. */
        @JvmStatic
        fun handleClick(fragment: DRootFragment, view: View) = with(fragment) {
            // Toggles the menu. A tap while it is open closes it, and the dismiss listener does
            // nothing.
            if (!popupWindow.isShowing) {
                popupWindow.showAsDropDown(view)
            } else {
                popupWindow.dismiss()
            }
        }

        /** The collector menu's list entry. */
        @JvmStatic
        fun openCollectorList(fragment: DRootFragment, view: View) = with(fragment) {
            popupWindow.dismiss()
            // Needs an attached activity, because requireActivity throws otherwise. It sends the
            // powerId that notifyDataChanged last read.
            val colist = Intent(requireActivity(), CollectorListActivity::class.java)
            colist.putExtra("powerId", powerId)
            ActivityUtils.startActivity(colist)
        }

        /** The guide's highlighted more button: opens the menu and removes the guide. */
        @JvmStatic
        fun showMoreMenuAndGuide(fragment: DRootFragment, view: View) = with(fragment) {
            // Anchors to binding.imageView rather than the tapped view, then removes the guide so
            // the menu is left on screen.
            popupWindow.showAsDropDown(binding.imageView)
            controller.remove()
        }

        /** The re-pair dialog's cancel button. */
        @JvmStatic
        fun dismissDialog(customizeDialog: AlertDialog, view: View) {
            customizeDialog.dismiss()
        }

        /** The re-pair dialog's confirm button: opens the pairing screen of the collector's kind. */
        @JvmStatic
        fun onLinkConfirmClick(customizeDialog: AlertDialog, fragment: DRootFragment, view: View) = with(fragment) {
            customizeDialog.dismiss()
            val intent: Intent
            // The result of isApLink for the current collectorName decides the screen: "2" opens
            // PridaLixActivity, "1" opens WifiSetOtherActivity, and any other value opens
            // WifiSetNewActivity.
            if ("2" == isApLink(collectorName)) {
                intent = Intent(activity, PridaLixActivity::class.java)
            } else if ("1" == isApLink(collectorName)) {
                intent = Intent(activity, WifiSetOtherActivity::class.java)
            } else {
                intent = Intent(activity, WifiSetNewActivity::class.java)
                // Only the fallback screen gets this extra.
                intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            }
            startActivity(intent)
        }
    }
}
