/*
 * Shows a user's plants and the devices of one chosen plant in two lists that share a single
 * pull-to-refresh layout; firstButton and onPlantTabClick switch which list is visible. The plant
 * request fills both the plant list and a spinner, and picking a spinner entry sets powerId and
 * fetches that plant's devices. Deleting a plant or collector takes three steps: the row tap
 * stores myPosition, a custom dialog checks the typed password against the saved login password,
 * and a second confirmation sends the delete for the row at myPosition. Device rows are also kept
 * in PlantManage so that onDeviceItemClick can check a device's status and type before opening the
 * device page. The companion functions take the fragment as a parameter so they can act on its
 * state.
 */
package com.calverex.view.plant.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.adapter.CollectorAdapter
import app.adapter.InverterAdapter
import app.adapter.PlantRowAdapter
import app.adapter.PowerNameAdapter
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddSationActivity
import com.calverex.add.JsonUtil
import com.calverex.databinding.FragmentListPBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractFragment
import com.calverex.view.device.DeviceRootActivity
import com.calverex.view.plant.PlantListBean
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.PlantRootActivity
import com.calverex.view.plant.CollectorDialogClickListener
import com.calverex.view.plant.PListDialogClickListener
import com.calverex.view.dealer.ItemClickRouter
import com.calverex.view.device.fragment.DialogListClickRouter
import ui.listeners.ViewClickRouter
import android.content.DialogInterface
import com.calverex.view.plant.bean.CollectorDataBean
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.InverterBeanRow
import com.wd.citys.Json2Bean
import org.json.JSONObject
import prefs.AppPrefs
import java.util.ArrayList

class PListFragment : AbstractFragment() {
    lateinit var binding: FragmentListPBinding
    /**
     * Index of the row whose delete was last requested. The row tap sets it and the confirmation
     * handlers read it later, so it must not change between the password dialog and the final
     * confirm.
     */
    var myPosition = 0
    lateinit var plantAdapter: PlantRowAdapter
    lateinit var deviceAdapter: CollectorAdapter
    /**
     * Latest plant-list reply, assigned only after a successful reply. Its rows back both the
     * plant list and the spinner, and a plant delete looks up powerId here by myPosition.
     */
    private lateinit var mPlantBean: PlantListBean
    /**
     * Collector reply, set by refreshDeviceList. The collector delete confirm reads rows from it
     * with !!, so that path needs it filled.
     */
    private var mDeviceBean: CollectorDataBean? = null
    /**
     * getDeviceList sets this and PlantManage.inverterBeanRowList from the same rows.
     * onDeviceItemClick checks status through the PlantManage list and takes the row to open from
     * here.
     */
    private var mInverterBean: List<InverterBeanRow>? = null
    lateinit var mDeviceListAdapter: InverterAdapter
    /**
     * Indexed as [top-level area][second-level area] to reach that area's children.
     * initAddressPicker builds it, and it is handed to each new PlantRowAdapter.
     */
    var areaItems: MutableList<MutableList<MutableList<Json2Bean.AddressInfoPO>>> = mutableListOf()
    /**
     * Selected plant id, kept as a string and parsed with toLong for each device request, so it
     * must hold digits. It stays "0" until the spinner picks a plant.
     */
    var powerId = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListPBinding.inflate(layoutInflater)
        intView()

        return binding.root
    }

    private fun intView() {
        // Refresh whichever list is currently shown
        binding.refreshLayout.setOnRefreshListener {
            // If the plant list is visible, the pull reloads plants. Otherwise it reloads the
            // device list for the current powerId.
            if (binding.secondList.visibility == View.VISIBLE) {
                refreshPlantList()
            } else {
                getDeviceList()
            }
        }
        plantAdapter = PlantRowAdapter()
        // s names the row action. Only "edit" and "delete" are handled; any other value does
        // nothing.
        plantAdapter.setOnItemClickListener { view, position, s ->
            if (s.equals("edit")) {
                // The chosen row is stored in PlantManage before the editor starts, and the "type"
                // extra "edit" goes with the intent.
                PlantManage.savePlantBean(mPlantBean.rows[position])
                val intent = Intent(activity, AddSationActivity::class.java)
                intent.putExtra("type", "edit")
                startActivity(intent)
            } else if (s.equals("delete")) {
                // Remember the row now, because the dialogs that follow only get the fragment and
                // read myPosition back from it.
                myPosition = position
                showCustomizeDialog()
            }
        }
        deviceAdapter = CollectorAdapter()
        // Every collector row tap, whatever s holds, starts the password check for deleting that
        // collector.
        deviceAdapter.setOnItemClickListener { view, position, s ->
            myPosition = position
            showCustomizeDialog2()
        }
        binding.secondList.setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
            }

            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int

            ) {
                // Refresh is enabled only while the top row is the first visible item, so a pull
                // cannot start a refresh partway down the list.
                binding.refreshLayout.isEnabled = firstVisibleItem == 0
            }
        })
        binding.firstList.setOnScrollListener(object : AbsListView.OnScrollListener{
            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
            }

            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int

            ) {
                // The same top-row rule, applied to the device list.
                binding.refreshLayout.isEnabled = firstVisibleItem == 0
            }
        })
        binding.secondButton.setOnClickListener(ViewClickRouter(this, 12))
        // Shows the device list and the plant spinner, hides the plant list, then requests devices
        // for the current powerId.
        binding.firstButton.setOnClickListener {
            binding.firstList.visibility = View.VISIBLE
            binding.secondList.visibility = View.GONE
            binding.spinner.visibility = View.VISIBLE
            getDeviceList()
        }
        // Only online devices of a supported type open the device page
        binding.firstList.setOnItemClickListener(ItemClickRouter(this, 2))

        // Runs before the first plant request because refreshPlantList passes areaItems into the
        // new adapter.
        initAddressPicker()

        refreshPlantList()
    }
    fun getDeviceList(){
        // The body is {"powerId": number}. The map is kept so the reply handler can compare the id
        // it asked for with the current powerId.
        val postObject = mapOf("powerId" to powerId.toLong())
        val jsonObject = JSONObject(postObject)
        OkGo.post<InverterBean>("https://backend.example:8081/dn/power/collector/listByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .upJson(jsonObject)
            .execute(object : JsonCallback<InverterBean>() {
                override fun onSuccess(response: Response<InverterBean>) {
                    // The loading indicator is closed before the stale check, so it also closes
                    // when a reply is dropped.
                    dismissLoading()
                    // The first tap asks before the spinner reports its plant; a reply for a plant no longer chosen is dropped.
                    if (postObject["powerId"] != powerId.toLong()) return
                    val data: InverterBean = response.body()
                    code200(data.code) {
                        // Rows are stored twice: here, and in PlantManage for onDeviceItemClick.
                        mInverterBean = data.rows
                        PlantManage.inverterBeanRowList = data.rows
                        // Each reply builds a new adapter and puts it in place of the old one
                        // rather than updating the old one.
                        mDeviceListAdapter = InverterAdapter(data.rows, requireContext())
                        binding.firstList.adapter = mDeviceListAdapter
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Stops the refresh indicator at the end of the request, whether it succeeded
                    // or not.
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }
    /**
     * Uses the same endpoint as getDeviceList, but parses the reply as CollectorDataBean and shows
     * it through deviceAdapter, the adapter the collector delete path edits.
     */
    private fun refreshDeviceList() {
        val postObject = mapOf("powerId" to powerId.toLong())
        val jsonObject = JSONObject(postObject)
        OkGo.post<CollectorDataBean>("https://backend.example:8081/dn/power/collector/listByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .upJson(jsonObject)
            .execute(object : LoadingCallback<CollectorDataBean>(requireActivity()) {
                override fun onSuccess(response: Response<CollectorDataBean>) {
                    val data: CollectorDataBean = response.body()
                    code200(data.code){
                        mDeviceBean = data
                        // The current item listener is carried over, so taps on the rebuilt list
                        // still open the collector delete dialog.
                        val listener = deviceAdapter.clickListener
                        deviceAdapter = CollectorAdapter(data.rows, this@PListFragment.requireActivity())
                        deviceAdapter.setOnItemClickListener(listener)
                        binding.firstList.adapter = deviceAdapter
                    }

                }

            })
        binding.refreshLayout.isRefreshing = false
    }
    private fun refreshPlantList() {
        // Plants are fetched by the stored userId, sent as a form parameter; unlike the other
        // requests, no token header is sent.
        OkGo.post<PlantListBean>("https://backend.example:8081/dn/power/station/powerStationListByApp")
            .tag(this)
            .params("userId", AppPrefs.getInstance().preferences.getString("userId", ""))
            .execute(object : LoadingCallback<PlantListBean>(activity) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    Log.d("TAG", "onSuccess: ${response.body()}")
                    val data: PlantListBean = response.body()
                    code200(data.code){
                        // Stored before the adapters are rebuilt, so later edit and delete lookups
                        // by position match the rows now shown.
                        mPlantBean = data
                        val rows = data.rows
                        // The new rows keep the edit/delete listener set on the first adapter.
                        val listener = plantAdapter.itemActionListener
                        plantAdapter = PlantRowAdapter(rows, activity,areaItems)
                        plantAdapter.setOnItemClickListener(listener)
                        binding.secondList.adapter = plantAdapter

                        AppPrefs.getInstance().putBoolean("powerId", true, false)
                        // The cast means this fragment must be hosted in PlantRootActivity; any
                        // other host throws ClassCastException here.
                        val powerNameAdapter = PowerNameAdapter(
                            activity as PlantRootActivity,
                            android.R.layout.simple_spinner_item,
                            data.rows
                        )
                        binding.spinner.adapter = powerNameAdapter
                        binding.spinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // position indexes the same data.rows this listener captured,
                                    // so an entry maps to the reply that built the spinner. For
                                    // example, picking the third entry sets powerId to
                                    // data.rows[2].powerId and reloads devices.
                                    powerId = data.rows[position].powerId
                                    getDeviceList()
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                }

                            }
                    }

                }

                override fun onFinish() {
                    super.onFinish()
                    binding.refreshLayout.isRefreshing = false
                }
            })
    }


    private fun showCustomizeDialog() {
        val builder = AlertDialog.Builder(activity)
        val dialog = builder.create()
        val view = LayoutInflater.from(activity).inflate(R.layout.alertdialog_custom, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0)) // 设置背景透明，以便显示自定义布局
        dialog.setView(view)
        // Views are looked up on the inflated view itself, so calling show first does not affect
        // the lookups.
        dialog.show()
        val dialogCancel = view.findViewById<Button>(R.id.btn_cancel)
        val dialogConfirm = view.findViewById<Button>(R.id.btn_save)
        val dialogPassword = view.findViewById<EditText>(R.id.edit_password)
        val dialogTitle = view.findViewById<TextView>(R.id.tv_title)
        val dialogSubtitle = view.findViewById<TextView>(R.id.tv_tips)
        dialogTitle.text = getString(R.string.confirmationDialogTitle)
        dialogSubtitle.text = getString(R.string.confirmationDialogSubtitle)

        // Both handlers get the dialog so they can dismiss it; the confirm handler also gets the
        // password field so it can read the typed text.
        dialogCancel.setOnClickListener(PListDialogClickHandler(dialog, 0))

        dialogConfirm.setOnClickListener(PlantEditDialogClickHandler(this, dialogPassword, dialog, 0))
    }

    /**
     * Follows the same flow as showCustomizeDialog, but with collector wording, a different cancel
     * router and the collector confirm listener.
     */
    private fun showCustomizeDialog2() {
        val builder = AlertDialog.Builder(requireActivity())
        val dialog = builder.create()
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.alertdialog_custom, null)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0)) // 设置背景透明，以便显示自定义布局
        dialog.setView(view)
        dialog.show()
        val dialogCancel = view.findViewById<Button>(R.id.btn_cancel)
        val dialogConfirm = view.findViewById<Button>(R.id.btn_save)
        val dialogPassword = view.findViewById<EditText>(R.id.edit_password)
        val dialogTitle = view.findViewById<TextView>(R.id.tv_title)
        val dialogSubtitle = view.findViewById<TextView>(R.id.tv_tips)
        dialogTitle.text = getString(R.string.confirmationDialogTitle2)
        dialogSubtitle.text = getString(R.string.confirmationDialogSubtitle1)

        dialogCancel.setOnClickListener(DialogListClickRouter(dialog, 4))

        dialogConfirm.setOnClickListener(CollectorDialogClickListener(this, dialogPassword, dialog, 1))
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(activity)
            .setTitle(getString(R.string.confirmationDialogTitle))
            .setMessage(getString(R.string.DeleteDialogMessage))
            .setPositiveButton(getString(R.string.plantAlertConfirm), PListDialogClickListener(this, 1))
            .setNegativeButton(getString(R.string.deviceSelectAction), null)
        val dialog = builder.create()
        dialog?.show()
    }

    private fun showDeleteDialog2() {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.confirmationDialogTitle2))
            .setMessage(getString(R.string.DeleteDialogMessage2))
            .setPositiveButton(getString(R.string.plantAlertConfirm)) { dialogInterface, i ->
                deleteCollector(mDeviceBean!!.rows[myPosition].collectorId.toString(), myPosition)
            }
            .setNegativeButton(getString(R.string.deviceSelectAction), null)
        val dialog = builder.create()
        dialog?.show()
    }

    private fun deletePlant(id: String, position: Int) {
        // Plant ids arrive as strings and are sent as a JSON number, so a non-numeric id throws
        // here.
        val postObject = mapOf("powerId" to id.toLong())
        val jsonObject = JSONObject(postObject)
        OkGo.post<PlantListBean>("https://backend.example:8081/dn/power/station/removeByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .upJson(jsonObject)
            .execute(object : LoadingCallback<PlantListBean>(activity) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    val data: PlantListBean = response.body()
                    code200(data.code){
                        ToastUtils.showLong(getString(R.string.shanchuchengg))
                        // Only the local row is removed from the adapter; the plant list is not
                        // fetched again.
                        plantAdapter.removeItem(position)
                    }

                }

            })
    }

    private fun deleteCollector(id: String, position: Int) {
        // Unlike deletePlant, the collector id is sent as the form parameter "ids", along with the
        // token header.
        OkGo.post<PlantListBean>("https://backend.example:8081/dn/power/collector/remove")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
            .params("ids", id)
            .execute(object : LoadingCallback<PlantListBean>(requireActivity()) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    val data: PlantListBean = response.body()
                    code200(data.code){
                        ToastUtils.showLong(getString(R.string.shanchuchengg))
                        // Removes the row from the adapter's backing list and redraws. position
                        // must still be the index of the tapped row.
                        deviceAdapter.cdrs.removeAt(position)
                        deviceAdapter.notifyDataSetChanged()
                    }

                }

            })
    }

    /**
     * Reads the area tree and keeps, for each top-level entry, the child lists of its second-level
     * entries. For example, a top entry whose two children hold three and zero entries adds [[3
     * items], []] to areaItems.
     */
    fun initAddressPicker(){
        var items1 = mutableListOf<Json2Bean.AddressInfoPO>()
        var mutableList: MutableList<ArrayList<Json2Bean.AddressInfoPO>> = arrayListOf()
        // Reset first, so a second call does not append the tree again.
        areaItems = arrayListOf()

        JsonUtil.readWorldAreaCode(requireContext()).forEach { fitem->
            val items2: ArrayList<Json2Bean.AddressInfoPO> = arrayListOf()
            val city:MutableList<MutableList<Json2Bean.AddressInfoPO>> = arrayListOf()
            fitem.children.forEach { sitem->
                items2.add(Json2Bean.AddressInfoPO(sitem.code,sitem.name,"","",""))

                val arr:MutableList<Json2Bean.AddressInfoPO> = arrayListOf()
                sitem.children.forEach { item->
                    arr.add(item)
                }
                // One list is added per second-level entry, even when it is empty, so city[j]
                // lines up with the j-th child.
                city.add(arr)
            }
            items1.add(Json2Bean.AddressInfoPO(fitem.code,fitem.name,"","",""))
            mutableList.add(items2)
            areaItems.add(city)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onPlantTabClick(fragment: PListFragment, view: View) = with(fragment) {
            // Shows the plant list, hides the device list and spinner, then reloads plants.
            binding.firstList.visibility = View.GONE
            binding.secondList.visibility = View.VISIBLE
            binding.spinner.visibility = View.GONE
            refreshPlantList()
        }

        @JvmStatic
        fun onDeviceItemClick(fragment: PListFragment, adapterView: AdapterView<*>, view: View, position: Int, id: Long) = with(fragment) {
            // A device with networkStatus 0 is ignored: no page opens and no message shows.
            if (PlantManage.inverterBeanRowList[position].networkStatus != 0) {
                // Only equipmentType "0" through "3" opens the device page; any other type gets a
                // toast.
                if ("0".equals(PlantManage.inverterBeanRowList[position].equipmentType)
                    || "1".equals(PlantManage.inverterBeanRowList[position].equipmentType)
                    || "2".equals(PlantManage.inverterBeanRowList[position].equipmentType)
                    || "3".equals(PlantManage.inverterBeanRowList[position].equipmentType)
                ) {
                    // The checks read PlantManage.inverterBeanRowList while the row comes from
                    // mInverterBean; getDeviceList fills both from the same rows, so they share
                    // indexes.
                    val inverterBeanRow = mInverterBean?.get(position)!!
                    PlantManage.inverterBeanRow = inverterBeanRow
                    // The row goes into PlantManage and the position into AppPrefs before
                    // DeviceRootActivity starts.
                    AppPrefs.getInstance().putBoolean("plantHomePage", true, true)
                    AppPrefs.getInstance().putInt("deviceItemPosition", position, true)
                    ActivityUtils.startActivity(DeviceRootActivity::class.java)
                } else {
                    ToastUtils.showShort(getString(R.string.barend_ai))
                }
            }
        }

        /** The plant password dialog's cancel button. */
        @JvmStatic
        fun dismissPasswordDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** The collector password dialog's cancel button. */
        @JvmStatic
        fun dismissDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmPlantPassword(fragment: PListFragment, dialogPassword: EditText, dialog: AlertDialog, view: View) = with(fragment) {
            // activity can be null here, which leaves the prefs null; the comparison then fails
            // and the wrong-password toast shows.
            val sharedPreferences: SharedPreferences? =
                activity?.getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
            // The typed text must equal the "password" saved under "loginInfo". A match closes
            // this dialog and opens the final plant delete confirmation.
            if (dialogPassword.text.toString() == sharedPreferences?.getString("password", "")) {
                dialog.dismiss()
                showDeleteDialog()
            } else {
                ToastUtils.showLong(R.string.passwordErrorIncorrectPassword)
            }
        }

        @JvmStatic
        fun onDialogConfirmClick(fragment: PListFragment, dialogPassword: EditText, dialog: AlertDialog, view: View) = with(fragment) {
            val sharedPreferences: SharedPreferences =
                requireActivity().getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
            if (dialogPassword.text.toString() == sharedPreferences.getString("password", "")) {
                dialog.dismiss()
                // On a match, the collector path goes on to its own confirmation, which performs
                // the delete.
                showDeleteDialog2()
            } else {
                ToastUtils.showLong(R.string.passwordErrorIncorrectPassword)
            }
        }

        @JvmStatic
        fun onDialogButtonClick(fragment: PListFragment, dialogInterface: DialogInterface, i: Int) = with(fragment) {
            // myPosition indexes mPlantBean.rows, the list the plant adapter was built from, so
            // this deletes the plant whose row was tapped.
            deletePlant(mPlantBean.rows[myPosition].powerId, myPosition)
        }
    }
}
