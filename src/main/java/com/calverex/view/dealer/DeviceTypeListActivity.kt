/*
 * Shows the dealer's device types in a pull-to-refresh list. The list is loaded by posting a JSON
 * body with an empty deviceTypeStr and the saved token as a header. onCreate builds the view,
 * hands the list and the icon to click routers, and loads once; each pull-to-refresh loads again.
 * A successful response is kept in dateBean and backs both the adapter and onItemClick, so row
 * positions map straight to response rows.
 */
package com.calverex.view.dealer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView

import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.databinding.ActivityDeviceTypeListBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractActivity
import com.calverex.view.login.LoginActivity
import prefs.AppPrefs
import ui.listeners.ViewClickRouter
import org.json.JSONObject

class DeviceTypeListActivity : AbstractActivity() {
    /**
     * Static handlers that take the activity as their first argument and act on its state.
     */
    companion object {
        /** A tapped type opens the list of the dealer's devices of that type. */
        @JvmStatic
        fun onItemClick(activity: DeviceTypeListActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val intent = Intent(activity, DeviceListActivity::class.java)
            val bundle = Bundle()
            // dateBean must already be set, and the adapter was built from these same rows, so
            // position indexes rows in list order.
            bundle.putString("deviceType", activity.dateBean.rows[position].deviceType)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun logout(activity: DeviceTypeListActivity, view: View?) {
            // Later requests read the token with an empty-string default, so after this they send
            // an empty token header.
            AppPrefs.getInstance().prefs.edit().remove("token").apply()
            val intent = Intent(
                activity,
                LoginActivity::class.java
            )
            activity.startActivity(intent)
            // Finishing means Back from the login screen does not return to this list.
            activity.finish()
        }
    }

    lateinit var binding: ActivityDeviceTypeListBinding
    /**
     * Set only by a successful load; replaced on every later successful refresh.
     */
    lateinit var dateBean: DeviceTypeListBean

    private fun getDeviceTypeList() {
        val params = HashMap<String, String>()
        params["deviceTypeStr"] = ""
        // The map is cast so that JSONObject's Map constructor is chosen; the body becomes a
        // single deviceTypeStr key with an empty value.
        val jobj = JSONObject(params as Map<*, *>)
        OkGo.post<DeviceTypeListBean>("https://portal.example:8081/dn/system/type/list")
            .tag(this)
            .upJson(jobj)
            .headers("token", AppPrefs.getInstance().prefs.getString("token", ""))
            .execute(object : LoadingCallback<DeviceTypeListBean>(this) {
                override fun onSuccess(response: Response<DeviceTypeListBean>) {
                    Log.d("TAG", "onSuccess: " + response.body())
                    // Only inside the code200 block are dateBean and the adapter replaced, so any
                    // other code leaves the previous list on screen.
                    response.body().code.code200 {
                        dateBean = response.body()
                        val adapter = DeviceTypeAdapter(dateBean.rows, this@DeviceTypeListActivity)
                        binding.listView.adapter = adapter
                    }
                }
            })
        // The request runs asynchronously, so the spinner is stopped as soon as it is queued, not
        // when the response arrives.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ActivityDeviceTypeListBinding.inflate(inflater)
        setContentView(binding.rootLayout)
        binding.listView.onItemClickListener = ItemClickRouter(this, 0)
        binding.refreshLayout.setOnRefreshListener {
            getDeviceTypeList()
        }
        // Log out: drop the saved token and go back to the login screen
        binding.iconImage.setOnClickListener(ViewClickRouter(this, 3))
        // Initial load, so the list fills without a pull.
        getDeviceTypeList()
    }
}
