/*
 * Lists the collectors of one power station, chosen by the "powerId" intent extra, and lets the
 * user delete one after re-entering the login password. Every resume and every swipe refresh posts
 * the station id as JSON with the saved token, and a successful reply replaces the list adapter
 * with one built from the returned rows. Tapping a row stores its index and opens a password
 * dialog. A matching password opens a confirmation dialog, and confirming sends a remove request,
 * then drops the row locally. Both requests are tagged with the activity so that onDestroy can
 * cancel them.
 */
package com.calverex.view.plant

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddSationActivity
import com.calverex.dialog.ClickRouter
import com.calverex.view.device.fragment.DialogClickRouter
import com.calverex.view.device.fragment.DialogListClickRouter
import com.calverex.view.device.fragment.DialogPairClickRouter
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter
import com.calverex.ext.code200
import com.calverex.ext.showShortToast
import com.calverex.view.AbstractActivity
import com.calverex.view.plant.bean.CollectorDataBean
import prefs.AppPrefs
import app.adapter.CollectorAdapter
import app.http.LoadingCallback
import org.json.JSONObject
import java.util.HashMap

class CollectorListActivity : AbstractActivity() {
    /**
     * Replaced on each successful refresh; the row click listener is copied from the old adapter
     * to the new one, so the listener set in onCreate survives every reload.
     */
    lateinit var plantAdapter: CollectorAdapter
    lateinit var plantListView: ListView

    /**
     * Set by each successful refresh just before the adapter that shows its rows, so any row a
     * user can tap has matching data here for confirmDelete.
     */
    lateinit var mPlantBean: CollectorDataBean
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Kept as text and converted to a Long for each list request.
     */
    var powerId =""
    /**
     * Index of the last tapped row, kept across both dialogs until confirmDelete uses it to find
     * the collector id and to remove the row.
     */
    var myPosition =0
    companion object{
        /**
         * Each handler takes the activity as a parameter and runs in its scope through with, which
         * gives it the activity's private refresh, dialog and delete methods.
         */
        @JvmStatic
        fun onRefreshClick(activity: CollectorListActivity, view: View) = with(activity) {
            refreshPlantList()
        }

        @JvmStatic
        fun handleClick(activity: CollectorListActivity, view: View) = with(activity) {
            finish()
        }

        @JvmStatic
        fun openAddStation(activity: CollectorListActivity, view: View) = with(activity) {
            startActivity(Intent(this, AddSationActivity::class.java))
        }

        /** The password dialog's cancel button. */
        @JvmStatic
        fun dismissCustomizeDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** The delete confirmation's cancel button. */
        @JvmStatic
        fun dismissDeleteDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogConfirmClick(activity: CollectorListActivity, editText: EditText, build: AlertDialog, view: View) = with(activity) {
            val sharedPreferences = getSharedPreferences("loginInfo",MODE_PRIVATE)
            val passwordMatches = editText.text.toString() == sharedPreferences.getString("password", "")
            // The password dialog closes whether or not the password matches; only a match leads
            // on to the delete confirmation.
            build.dismiss()
            if (passwordMatches) {
                showDeleteDialog()
            } else {
                ToastUtils.showLong(R.string.passwordErrorIncorrectPassword)
            }
        }

        @JvmStatic
        fun confirmDelete(build: AlertDialog, activity: CollectorListActivity, view: View) = with(activity) {
            build.dismiss()
            // The collector id comes from the loaded rows at the stored index. The same index is
            // passed along so that the adapter row can be removed after the server answers.
            deleteCollector(mPlantBean.rows[myPosition].collectorId.toString(), myPosition)
        }

        @JvmField
        var instance: CollectorListActivity? = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plant_list_activity_layout)
        powerId = intent.getStringExtra( "powerId").toString()
        instance = this
        initExitImageComponent()
        swipeRefreshLayout = findViewById(R.id.plant_list_swipe_refresh_layout)
        plantListView = findViewById(R.id.plant_list_plantList)

        plantAdapter = CollectorAdapter()
        // This first adapter has no rows and serves to hold this listener, which refreshPlantList
        // copies onto each replacement adapter.
        plantAdapter.setOnItemClickListener { v, i, s ->
            myPosition = i
            showCustomizeDialog()
        }
        findViewById<TextView>(R.id.addNewPlantTextView)
            .setOnClickListener(ActivityClickRouter(this, 12))
        findViewById<ImageView>(R.id.beginScanImageV)
            .setOnClickListener(ClickRouter(this, 8))
        findViewById<Button>(R.id.bottomBottom)
            .setOnClickListener(ViewClickRouter(this, 10))

        plantListView.setOnItemClickListener { parent, view, position, id ->

        }
        swipeRefreshLayout.setOnRefreshListener {
            refreshPlantList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any list or remove request tagged with this activity, so their callbacks do not
        // touch the views after destroy.
        OkGo.getInstance().cancelTag(this)
        if (instance === this) instance = null
        Log.i("tag", "PlantListActivity onDestroy 销毁界面")
    }
    override fun onResume() {
        super.onResume()
        // Also runs when the user returns from the add-station screen, so a new station's
        // collectors appear without a manual refresh.
        refreshPlantList()
    }


    private fun refreshPlantList() {
        val param=HashMap<String, Any?>()
        // The body has the single key powerId as a number, for example {"powerId":12}; the saved
        // token travels in a header.
        param["powerId"]=powerId.toLong()
        val jsonObject = JSONObject(param)
        OkGo.post<CollectorDataBean>("https://api.example:8081/dn/power/collector/listByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().preferences.getString("token",""))
            .upJson(jsonObject)
            .execute(object : LoadingCallback<CollectorDataBean>(this) {
                override fun onSuccess(response: Response<CollectorDataBean>) {
                    val dataBean = response.body()
                    // The bean is stored and the list replaced only inside this block; otherwise
                    // the previous rows stay on screen.
                    code200(dataBean.code) {
                        mPlantBean = dataBean
                        // The new rows keep the delete listener set on the first adapter.
                        val listener = plantAdapter.clickListener
                        plantAdapter = CollectorAdapter(dataBean.rows,this@CollectorListActivity)
                        plantAdapter.setOnItemClickListener(listener)
                        plantListView.adapter = plantAdapter
                    }
                }

                // onFinish follows success and failure alike, so the swipe spinner always stops.
                override fun onFinish() {
                    super.onFinish()
                    swipeRefreshLayout.isRefreshing = false
                }
            })
    }
    /**
     * Despite its name, the first argument carries a collector id, which is sent as the form
     * parameter ids without the token header that the list request uses.
     */
    private fun deleteCollector(powerId:String,position:Int) {
        OkGo.post<PlantListBean>("https://api.example:8081/dn/power/collector/remove")
            .tag(this)
            .params("ids",powerId)
            .execute(object : LoadingCallback<PlantListBean>(this) {
                override fun onSuccess(response: Response<PlantListBean>) {
                    val dataBean = response.body()
                    code200(dataBean.code) {
                        showShortToast(getString(R.string.toast_dismatch))
                        // Removes the row at the tapped index from the adapter's own list and
                        // redraws it, with no new list request.
                        plantAdapter.cdrs.removeAt(position)
                        plantAdapter.notifyDataSetChanged()
                        PlantManage.updateMake = true
                    }
                }
            })}

    // Asks for the login password before a collector may be deleted
    private fun showCustomizeDialog() {
        // The dialog is shown before its buttons are looked up. The transparent window background
        // leaves only the inflated layout visible.
        val build = AlertDialog.Builder(this).create()
        val view: View = LayoutInflater.from(this).inflate(R.layout.alertdialog_custom, null)
        val window = build.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        build.setView(view)
        build.show()
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val ok = view.findViewById<Button>(R.id.btn_save)
        val editText = view.findViewById<EditText>(R.id.edit_password)
        val textTitle = view.findViewById<TextView>(R.id.tv_title)
        val textContent = view.findViewById<TextView>(R.id.tv_tips)
        textTitle.text = getString(R.string.plant_hint_010)
        textContent.text = getString(R.string.plant_hint_009)
        cancel.setOnClickListener(DialogListClickRouter(build, 2))
        ok.setOnClickListener(CollectorDialogClickListener(this, editText, build, 0))
    }
    private fun showDeleteDialog() {
        val build = AlertDialog.Builder(this).create()
        val view: View = LayoutInflater.from(this).inflate(R.layout.alertdialog_custom, null)
        val window = build.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        build.setView(view)
        build.show()
        val cancel = view.findViewById<Button>(R.id.btn_cancel)
        val ok = view.findViewById<Button>(R.id.btn_save)
        val editText = view.findViewById<EditText>(R.id.edit_password)
        val textTitle = view.findViewById<TextView>(R.id.tv_title)
        val textContent = view.findViewById<TextView>(R.id.tv_tips)
        textTitle.text = getString(R.string.plant_hint_010)
        textContent.text = getString(R.string.plant_hint_008)
        // Reuses the password layout, with the input field hidden so that only the title, the tip
        // and the two buttons remain.
        editText.visibility = View.GONE
        cancel.setOnClickListener(DialogClickRouter(build, 3))
        ok.setOnClickListener(DialogPairClickRouter(build, this, 4))
    }

}
