/*
 * Shows the alarm log of the inverter selected in PlantManage as a list. The log is fetched by an
 * HTTP POST on first display and again on each pull-to-refresh. The isFirstShow flag is shared by
 * onResume and setUserVisibleHint, and each path clears it before loading, so only one of them
 * makes the initial request. A response with rows installs a new AlarmLogAdapter; any other
 * response empties the list and shows the empty text.
 */
package com.calverex.view.device.fragment.details

import app.adapter.AlarmLogAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.databinding.FragmentDLogBinding
import com.calverex.ext.code200
import com.calverex.view.AbstractFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.LogBean
import app.http.LoadingCallback
import org.json.JSONObject

class DLogFragment : AbstractFragment() {

    lateinit var binding: FragmentDLogBinding

    var isFirstShow = true

    /**
     * 初始化view
     * 在这个方法中必定不能做耗时操作,否则还没显示出fragment就会卡顿
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentDLogBinding.inflate(layoutInflater)
        initView()
        return binding!!.rootLayout
    }

    private fun initView() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // The request runs asynchronously, so the spinner is hidden right away rather than
            // when the response arrives.
            refreshLogList()
            binding.refreshLayout.isRefreshing = false
        }
        //防滑动冲突：列表滚动到顶部时才允许下拉刷新
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {

            }

            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                binding.refreshLayout.isEnabled = firstVisibleItem == 0
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstShow) {
            isFirstShow = false
            refreshLogList()
        }
    }

    /**
     * The lock covers only building and sending the request. The success callback runs later,
     * outside it.
     */
    @Synchronized
    public fun refreshLogList() {
        // Both ids come from the selected inverter row. It must be set before this runs, or the !!
        // throws. powerId is turned into a string; inverterId is passed as it is.
        val params = hashMapOf(
            "powerId" to "${PlantManage.inverterBeanRow!!.powerId}",
            "inverterId" to PlantManage.inverterBeanRow!!.inverterId
        )
        val objectParams = JSONObject(params)
        // The tag lets OkGo cancel this fragment's requests together. isSpliceUrl places the
        // paging params in the URL because the body carries the JSON. Only the first 50 entries
        // are requested, and there is no further paging.
        OkGo.post<LogBean>("https://energy-portal.example:8081/dn/power/log/dnAlarmLogList")
            .tag(this)
            .upJson(objectParams)
            .params("pageNum", "1")
            .params("pageSize", "50")
            .isSpliceUrl(true)
            .execute(object : LoadingCallback<LogBean>(requireActivity()) {
                override fun onSuccess(response: Response<LogBean>) {
                    var bean = response.body()
                    code200(bean.code) {
                        // For null or empty rows, the empty text is shown and the previous adapter
                        // is removed.
                        if (bean.rows != null &&  bean.rows.size > 0) {
                            binding.emptyText.visibility = View.GONE
                            // A null equipmentType falls back to 0 for the adapter.
                            binding.listView.adapter = AlarmLogAdapter(
                                bean.rows,
                                requireActivity(),
                                PlantManage.inverterBeanRow!!.equipmentType?.toInt() ?: 0
                            )
                        } else {
                            binding.listView.adapter = null
                            binding.emptyText.visibility = View.VISIBLE
                        }
                    }

                }
            })
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Once resumed, becoming visible performs the initial load if it has not happened yet.
        if (isVisibleToUser && isFirstShow && isResumed) {
            isFirstShow = false
            refreshLogList()
        }
    }


}
