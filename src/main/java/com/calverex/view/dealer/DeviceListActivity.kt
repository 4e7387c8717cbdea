/*
 * Lists the dealer's devices of one deviceType, lets rows be deleted, and opens the add screen.
 * getDeviceList posts the filter to the list endpoint on every onResume and on pull-to-refresh. It
 * stores the body in dateBean and shows its rows through a new RowAdapter. A row's delete click
 * passes its position to deleteRow, which reads the id from dateBean.rows. After a successful
 * delete, deleteDevice removes that position from the adapter's rows. The footer button starts
 * AddDeciveActivity with the same deviceType, and coming back triggers onResume, which reloads the
 * list.
 */
package com.calverex.view.dealer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityDeviceListBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractActivity
import app.http.LoadingCallback
import org.json.JSONObject
import ui.listeners.ActivityClickRouter

@Suppress("DEPRECATION")
class DeviceListActivity : AbstractActivity() {
    companion object {
        /** The footer button: opens AddDeciveActivity for the same deviceType. */
        @JvmStatic
        fun openAddDevice(activity: DeviceListActivity, view: View?) {
            val intent = Intent(activity, AddDeciveActivity::class.java)
            val bundle = Bundle()
            // The key "deviceType" must match the extra that AddDeciveActivity reads in its
            // onCreate.
            bundle.putString("deviceType", activity.deviceType)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /** The header icon: back to the device types. */
        @JvmStatic
        fun handleClick(activity: DeviceListActivity, view: View?) {
            activity.finish()
        }

        /**
         * A companion object can reach the private getDeviceList of its containing class, which is
         * how outside callers trigger a reload.
         */
        @JvmStatic
        fun refreshDeviceList(activity: DeviceListActivity) {
            activity.getDeviceList()
        }

        /** A row's delete text: removes that row's device. */
        @JvmStatic
        fun deleteRow(activity: DeviceListActivity, view: View?, position: Int, action: String?) {
            // dateBean is lateinit and is only set by a successful load, which is also what puts
            // rows on screen to click.
            activity.deleteDevice(activity.dateBean.rows[position].id, position)
        }
    }

    lateinit var binding: ActivityDeviceListBinding
    /**
     * Starts as an empty RowAdapter in onCreate, so onDestroy always has an instance. Each
     * successful load replaces it.
     */
    lateinit var plantAdapter: RowAdapter
    /**
     * Holds the last successful list response. deleteRow maps positions to ids through it.
     */
    lateinit var dateBean: DeviceTypeListBean
    lateinit var deviceType: String

    @SuppressLint("LongLogTag")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceType = intent.getStringExtra("deviceType").toString()
        plantAdapter = RowAdapter()
        // One listener serves the rows' delete clicks and the pull-to-refresh.
        val refreshListener = DeviceListRefreshListener(this)
        //删除点击的设备
        plantAdapter.setOnItemClickListener(refreshListener)
        val footerView = layoutInflater.inflate(R.layout.footer_view_plant_list, null)
        val button = footerView.findViewById<Button>(R.id.listener_footview_submit)
        val img = binding.iconImage
        //打开注册
        button.setOnClickListener(ActivityClickRouter(this, 2))
        img.setOnClickListener(com.calverex.dialog.ClickRouter(this, 2))
        // The footer is added here, before any adapter is set. The adapter is first attached by
        // getDeviceList, which runs from onResume after onCreate.
        binding.listView.addFooterView(footerView)
        //列表项的点事件
        binding.listView.setOnItemClickListener { parent, view, position, id -> }
        //注册列表下拉监听
        binding.refreshLayout.setOnRefreshListener(refreshListener)
    }

    /**
     * Only the dealer id and deviceType are filled in. Year, month, name and status are sent as
     * empty strings.
     */
    private fun getDeviceList() {
        val data: MutableMap<String, Any> = HashMap()
        data["dealerId"] = SPUtils.getInstance().getString("userId")
        data["deviceType"] = deviceType
        data["storageYear"] = ""
        data["storageMonth"] = ""
        data["inverterName"] = ""
        data["entryStatus"] = ""
        val jsonObject = JSONObject(data)
        // Only page 1 with a page size of 50 is requested, so one load asks for at most 50 rows.
        OkGo.post<DeviceTypeListBean>("https://portal.example:8081/dn/system/management/list")
            .tag(this)
            .upJson(jsonObject)
            .params("pageNum", "1")
            .params("pageSize", "50")
            .execute(object : LoadingCallback<DeviceTypeListBean>(this@DeviceListActivity) {
                public override fun onSuccess(response: Response<DeviceTypeListBean>) {
                    Log.d("TAG", "onSuccess: " + response.body())
                    code200(response.body().code) {
                        dateBean = response.body()
                        // Each load builds a fresh adapter from the response rows instead of
                        // updating the old one.
                        plantAdapter = RowAdapter(response.body().rows, this@DeviceListActivity)
                        binding.listView.adapter = plantAdapter
                    }
                }
            })
        // execute with a callback is asynchronous, so the refresh spinner stops once the request
        // is sent, not when the response arrives.
        binding.refreshLayout.setRefreshing(false)
    }

    /**
     * Reloading here covers the first start and every return to this screen, including after
     * adding a device.
     */
    public override fun onResume() {
        super.onResume()
        getDeviceList()
    }

    public override fun onDestroy() {
        // Every RowAdapter shares one row listener; clearing it lets go of this closed screen.
        plantAdapter.setOnItemClickListener(null)
        super.onDestroy()
    }

    /**
     * The id is sent as the "ids" request parameter.
     */
    private fun deleteDevice(id: String, position: Int) {
        val data: MutableMap<String, Any> = HashMap()
        data["ids"] = id
        val jsonObject = JSONObject(data)
        OkGo.post<DeviceTypeListBean>("https://portal.example:8081/dn/system/management/remove")
            .tag(this)
            .params("ids", id)
            .execute(object : LoadingCallback<DeviceTypeListBean>(this@DeviceListActivity) {
                public override fun onSuccess(response: Response<DeviceTypeListBean>) {
                    code200(response.body().code) {
                        ToastUtils.showLong(getString(R.string.success_delete))
                        // The row is removed locally by position without a reload. The position
                        // must still match the rows the user clicked.
                        plantAdapter.rows.removeAt(position)
                        plantAdapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
