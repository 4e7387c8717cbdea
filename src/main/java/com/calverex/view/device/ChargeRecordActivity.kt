/*
 * Shows the alarm log of the inverter held in PlantManage.inverterBeanRow. refreshLogList posts
 * the power and inverter ids as JSON, with the page arguments in the URL, and fills the list when
 * the response passes code200. With rows, the title text is hidden and an AlarmLogAdapter is set;
 * with null or no rows, the title text is shown instead. Pull-to-refresh reloads, and it is
 * enabled only while the list's first row is visible.
 */
package com.calverex.view.device

import android.os.Bundle
import android.view.View
import android.widget.AbsListView

import app.adapter.AlarmLogAdapter
import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.databinding.ActivityChargeRecordBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.LogBean
import org.json.JSONObject
import ui.listeners.ActivityClickRouter

class ChargeRecordActivity : AbstractActivity() {
    lateinit var binding: ActivityChargeRecordBinding
    private var inverterId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ActivityChargeRecordBinding.inflate(inflater)
        setContentView(binding.rootLayout)
        initView()
    }

    private fun initView() {
        refreshLogList()
        binding.refreshLayout.setOnRefreshListener {
            refreshLogList()
            // The request is asynchronous, so the spinner stops once the reload is queued, before
            // any data arrives.
            binding.refreshLayout.isRefreshing = false
        }
        binding.recordList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                absListView: AbsListView,
                i: Int
            ) {
            }

            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Pull-to-refresh only when the list is scrolled to the top
                binding.refreshLayout.isEnabled = firstVisibleItem == 0
            }
        })
        // The back image is routed with index 3; closePage below finishes the activity.
        binding.backImage.setOnClickListener(ActivityClickRouter(this, 3))
    }

    /**
     * The lock covers only queuing the request; responses are handled later, outside it.
     */
    @Synchronized
    fun refreshLogList() {
        val params = HashMap<String, String>()
        params["powerId"] = PlantManage.inverterBeanRow.powerId.toString()
        params["inverterId"] = PlantManage.inverterBeanRow.inverterId.toString()
        val jobj = JSONObject(params as Map<*, *>)
        // isSpliceUrl(true) puts pageNum=1 and pageSize=50 in the URL while the JSON body carries
        // the ids, so at most the first 50 entries are shown.
        OkGo.post<LogBean>("https://portal.example:8081/dn/power/log/dnAlarmLogList")
            .tag(this)
            .upJson(jobj)
            .params("pageNum", "1")
            .params("pageSize", "50")
            .isSpliceUrl(true)
            .execute(object : LoadingCallback<LogBean>(this) {
                override fun onSuccess(response: Response<LogBean>) {
                    val logBean = response.body()
                    logBean.code.code200{
                        // A null or empty rows list falls to the else branch, and the old adapter
                        // stays in place.
                        if (logBean.rows != null && logBean.rows.size > 0) {
                            binding.titleText.visibility = View.GONE
                            var equipmentType = 0
                            // A null type leaves 0; otherwise the string is parsed as a decimal
                            // int, so "2" gives 2 for the adapter.
                            if (PlantManage.inverterBeanRow.equipmentType != null) {
                                equipmentType =
                                    Integer.parseInt(PlantManage.inverterBeanRow.equipmentType)
                            }
                            val adapter = AlarmLogAdapter(logBean.rows, this@ChargeRecordActivity, equipmentType)
                            binding.recordList.adapter = adapter
                        } else {
                            binding.titleText.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    companion object {
        /** The back image. */
        @JvmStatic
        fun closePage(activity: ChargeRecordActivity, view: View) {
            // Closes this screen and returns to the one that opened it.
            activity.finish()
        }
    }
}
