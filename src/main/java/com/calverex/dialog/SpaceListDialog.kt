/*
 * Shows a dialog where the user picks a firmware row from a four-column grid and sends an upgrade
 * for inverterId. It then polls the upgrade record once per second to drive a progress bar and the
 * confirm button's text. Polling begins in onCreate through countDown, and a successful
 * startUpdate restarts it. It stops when the server reports status "2", any status other than "1",
 * or progress of 100 or more, and also when handleClick dismisses the dialog. Every start and stop
 * goes through mHandler and mTimeCounterRunnable, and both requests carry the dialog as their OkGo
 * tag.
 */
package com.calverex.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.ext.code200
import com.calverex.ext.convertListToCommaString
import com.calverex.ext.showLongToast
import com.calverex.view.plant.PlantManage
import app.http.JsonCallback
import app.http.LoadingCallback
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar
import org.json.JSONObject
import com.blankj.utilcode.util.SizeUtils
import java.util.HashMap
import ui.listeners.ViewClickRouter

class SpaceListDialog(
    context: Context,
    var inverterId: String,
    spaceList: MutableList<UpdateBeanRow>
) : Dialog(context) {

    /**
     * Bound to the main looper, so each poll is started on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the one live polling runnable so every stop path can pass that same instance to
     * removeCallbacks. It is not cleared after polling stops.
     */
    private var mTimeCounterRunnable: Runnable? = null

    // Polls the upgrade progress once per second
    private fun countDown() {
        // The runnable reposts itself every 1000 ms until removeCallbacks is called with this same
        // instance, so the one a former call started is stopped before its reference is replaced.
        mTimeCounterRunnable?.let { mHandler.removeCallbacks(it) }
        mTimeCounterRunnable = object : Runnable {
            override fun run() {
                getUpdateList()
                mHandler.postDelayed(this, 1000)
            }
        }
        mHandler.postDelayed(mTimeCounterRunnable!!, 1000)
    }

    /**
     * Built on first use from the constructor's spaceList. startUpdate reads the user's selection
     * back from this adapter's data.
     */
    val mAdapter by lazy { SpaceListAdapter(R.layout.item_space_select, spaceList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_space_select)
        // Back presses and outside taps don't close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window = window
        if (null != window) {
            val decorView = window.decorView
            decorView.setPadding(20, 20, 20, 20)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            layoutParams.dimAmount = 0.5f
            window.addFlags(2)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_view)
        recyclerView.adapter = mAdapter
        // Four cells per grid row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        val horizontalDecoration = SpaceItemDecoration(SizeUtils.dp2px(10F), false, 1)
        recyclerView.addItemDecoration(horizontalDecoration)

        // Single selection: every row is cleared, then the tapped row is set. For example, tapping
        // position 2 while 0 is selected leaves only 2 selected, and notifyDataSetChanged rebinds
        // all cells so the old one loses its highlight.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.data.forEach {
                it.isSelect = false
            }
            mAdapter.data[position].isSelect = true
            mAdapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.btn_closed).setOnClickListener(ClickRouter(this, 0))
        findViewById<TextView>(R.id.btn_sure).setOnClickListener(ViewClickRouter(this, 1))

        // Polling starts with the dialog, before any upgrade has been sent, and the first request
        // goes out after 1000 ms.
        countDown()
    }

    private fun getUpdateList() {
        // Both ids are sent as a JSON object body, and tag(this) marks the request with this
        // dialog.
        val map = HashMap<String, String>()
        map["powerId"] = PlantManage.plantBean.powerId.toString()
        map["inverterId"] = inverterId.toString()
        val json = JSONObject(map as Map<Any?, Any?>?)
        OkGo.post<UpdateBean>("https://backend.example:8081/dn/power/upgrade/record/list")
            .tag(this)
            .upJson(json)
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    code200(body.code) {
                        // Only the first row is read for progress and status; with no rows polling goes on.
                        if (body.rows.isEmpty()) return@code200
                        val progress = body.rows[0].upgradeProgress
                        findViewById<ZzHorizontalProgressBar>(R.id.pb).progress = progress
                        val upgradeStatus = body.rows[0].upgradeStatus
                        // Status "1" leaves polling running, while "2" and every other value stop
                        // it. The response arrives after run() has already reposted itself, so
                        // removeCallbacks here cancels the pending next poll.
                        if (upgradeStatus == "1") {
                            findViewById<TextView>(R.id.btn_sure).text = "正在升级"
                        } else if (upgradeStatus == "2") {
                            findViewById<TextView>(R.id.btn_sure).text = "升级完成"
                            if (null != mTimeCounterRunnable) {
                                mHandler.removeCallbacks(mTimeCounterRunnable!!)
                            }
                        } else {
                            findViewById<TextView>(R.id.btn_sure).text = "升级失败"
                            if (null != mTimeCounterRunnable) {
                                mHandler.removeCallbacks(mTimeCounterRunnable!!)
                            }
                        }
                        // Reaching 100 stops polling whatever the status. For example, progress
                        // 100 with status "1" keeps the in-progress text, but no further poll is
                        // made.
                        if (progress >= 100) {
                            if (null != mTimeCounterRunnable) {
                                mHandler.removeCallbacks(mTimeCounterRunnable!!)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sends the firmwareUpdateRecordId of each selected row, joined by convertListToCommaString,
     * as the type field. Once the user has tapped a cell, the single-select listener leaves at
     * most one id.
     */
    private fun startUpdate() {
        val map = HashMap<String, String>()
        map["inverterId"] = inverterId.toString()
        val type = mAdapter.data.filter { it.isSelect == true }.map {
            it.firmwareUpdateRecordId.toString()
        }
        map["type"] = type.convertListToCommaString()
        val json = JSONObject(map as Map<Any?, Any?>?)
        OkGo.post<UpdateBean>("https://backend.example:8081/dn/send/instructions/firmware")
            .tag(this)
            .upJson(json)
            .execute(object :
                LoadingCallback<UpdateBean>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
                override fun onSuccess(response: Response<UpdateBean>) {
                    val body = response.body()
                    // On 200, countDown replaces the runnable started in onCreate, restarting the
                    // one-second polling from this moment.
                    code200(body.code) {
                        countDown()
                    }
                    // Any other code skips the block above and shows a toast instead. Polling
                    // started in onCreate, if still running, carries on.
                    if (body.code != 200) {
                        this@SpaceListDialog.context.showLongToast(R.string.command_not_received)
                    }
                }
            })
    }

    companion object {
        // Closing also stops the progress polling.
        @JvmStatic
        fun handleClick(dialog: SpaceListDialog, v: View?) {
            dialog.mTimeCounterRunnable?.let { dialog.mHandler.removeCallbacks(it) }
            dialog.dismiss()
        }

        @JvmStatic
        fun onSureClick(dialog: SpaceListDialog, v: View?) {
            // The upgrade is sent only while the bar reads 0, so once a poll reports nonzero
            // progress, further taps do nothing.
            if (dialog.findViewById<ZzHorizontalProgressBar>(R.id.pb).progress == 0) {
                dialog.startUpdate()
            }
        }
    }
}
