/*
 * Shows the current user's power stations in a pull-to-refresh list and handles editing and
 * deleting each one. On every resume it first rebuilds the province/city/district lookup, then
 * posts the user id to fetch the list; a successful reply replaces both the cached PlantListBean
 * and the adapter. Editing saves the chosen row through PlantManage and opens AddSationActivity.
 * Deleting goes through a password dialog, then a confirm dialog, then a remove request for the
 * row index kept in myPosition. Companion functions take the activity as an argument so outside
 * listener objects can call into it, and requests are tagged with the activity so onDestroy can
 * cancel them.
 */
package com.calverex.view.plant

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.adapter.PlantRowAdapter
import app.http.LoadingCallback
import click.DeleteConfirmListener
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.AddSationActivity
import com.calverex.add.AddStationBean
import com.calverex.add.JsonUtil
import com.calverex.dialog.ClickRouter
import com.calverex.ext.code200
import com.calverex.ext.showShortToast
import com.calverex.view.AbstractActivity
import com.calverex.view.device.fragment.DialogClickRouter
import com.calverex.view.device.fragment.DialogListClickRouter
import com.wd.citys.Json2Bean
import org.json.JSONObject
import prefs.AppPrefs
import util.ResourceHelper
import ui.listeners.MultiArgClickRouter
import ui.listeners.ViewClickRouter

class PlantListActivity : AbstractActivity() {
    /**
     * Replaced on every successful load; the first, empty instance only carries the item action
     * listener that each replacement copies.
     */
    lateinit var plantAdapter: PlantRowAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var plantListView : ListView
    var planBean: PlanBean? = null
    /**
     * Holds the last successful list reply, and action handlers look up row indices here, so any
     * handler reached before the first load throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlantBean: PlantListBean
    private val addStationList: ArrayList<AddStationBean> = ArrayList()
    /**
     * Row index chosen for deletion, kept across both dialogs until onDeleteConfirm reads it.
     */
    var myPosition = 0

    fun fetchData() {
        mapOf(
            "电站名称" to "powerName",
            "电站用户ID" to "userId"
        )
    }

   /**
    * Indexed as [province][city] to a list of districts, in the order JsonUtil.readWorldAreaCode
    * returns them; each new adapter receives it.
    */
   var areaItems: MutableList<MutableList<MutableList<Json2Bean.AddressInfoPO>>> = ArrayList()
    /**
     * 省市联动
     */
    fun initAddressPicker() {
        val bean = JsonUtil.readWorldAreaCode(this)
        val provinceList = ArrayList<Json2Bean.AddressInfoPO>()
        val cityLists = ArrayList<ArrayList<Json2Bean.AddressInfoPO>>()

        // A new list is assigned rather than the old one cleared, so an adapter built earlier
        // keeps its previous reference.
        areaItems = ArrayList()
        for (area in bean) {
            val ele = Json2Bean.AddressInfoPO(area.code, area.name, "", "", "")
            val cities = ArrayList<Json2Bean.AddressInfoPO>()
            val districtLists = ArrayList<MutableList<Json2Bean.AddressInfoPO>>()
            for (city in area.children) {
                val cy = Json2Bean.AddressInfoPO(city.code, city.name, "", "", "")
                cities.add(cy)
                val districts = ArrayList<Json2Bean.AddressInfoPO>()
                for (district in city.children) {
                    districts.add(district)
                }
                districtLists.add(districts)
            }
            provinceList.add(ele)
            cityLists.add(cities)
            // Example: a province with two cities, the second having three districts, gives
            // areaItems[i].size == 2 and areaItems[i][1].size == 3.
            areaItems.add(districtLists)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plant_list)
        // onDestroy clears this only while it still points here, so tearing down an older instance
        // leaves a newer one's reference intact.
        instance = this
        initExitImageComponent()

        swipeRefreshLayout = findViewById(R.id.plant_list_swipe_refresh_layout)
        plantListView = findViewById(R.id.plant_list_plantList)
        fetchData()
        findViewById<TextView>(R.id.addPlant).setOnClickListener(ClickRouter(this, 9))
        findViewById<ImageView>(R.id.back).setOnClickListener(ViewClickRouter(this,11))
        findViewById<Button>(R.id.refreshPlant).setOnClickListener(PlantListListener(this,6))
        plantListView.setOnItemClickListener { parent, view, position, id ->

        }

        swipeRefreshLayout.setOnRefreshListener(PlantListListener(this,8))

        plantAdapter = PlantRowAdapter()

        // Must be set before the first refresh, which copies itemActionListener from this adapter
        // onto the one it builds.
        plantAdapter.setOnItemClickListener(PlantListListener(this,7))
    }

    override fun onResume() {
        super.onResume()
        // Runs before the request so areaItems is ready when the reply builds the adapter.
        initAddressPicker()
        refreshPlantList()
    }
    private fun refreshPlantList(){
        // A missing userId is sent as an empty string; the request is still made.
        val uid = AppPrefs.get().prefs.getString("userId","");
        // Tagged with the activity so the cancelTag call in onDestroy drops this request.
        OkGo.post<PlantListBean>("https://api.example:8081/dn/power/station/powerStationListByApp")
            .tag(this)
            .params("userId", uid)
            .execute(
                object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        Log.d("TAG","onSuccess: "+response.body())
                        // All state changes happen inside the code200 block; outside it the
                        // callback only logs the body.
                        response.body().code.code200 {
                            mPlantBean = response.body()
                            val list = response.body().rows
                            // The new rows keep the edit/delete listener set on the first adapter.
                            val listener = plantAdapter.itemActionListener
                            plantAdapter= PlantRowAdapter(list, this@PlantListActivity, areaItems)
                            plantAdapter.setOnItemClickListener(listener)
                            plantListView.adapter = plantAdapter
                            // Each successful load removes any stored powerId.
                            AppPrefs.get().remove("powerId", false)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Both swipe and button refreshes end here, so the spinner is cleared
                        // whichever one started the request.
                        swipeRefreshLayout.isRefreshing = false
                    }
                }

            )
    }

    private fun deletePlant(powerId:String,position:Int){
        val paramsMap: HashMap<String, Any> = HashMap()
        // The id is sent as a number; a non-numeric powerId throws NumberFormatException before
        // any request is made.
        paramsMap["powerId"] = powerId.toLong()
        // Example: powerId "42" becomes the body {"powerId":42}.
        val jsondata = JSONObject((paramsMap as Map<String, Any>?)!!)
        OkGo.post<PlantListBean>("https://api.example:8081/dn/power/station/removeByApp")
            .tag(this)
            .upJson(jsondata)
            .execute(
                object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        response.body().code.code200 {
                            this@PlantListActivity.showShortToast(getString(R.string.toast_dismatch))
                            // Only the adapter drops the row here; mPlantBean.rows still holds it
                            // until the next load.
                            plantAdapter.removeItem(position)
                        }
                    }
                }
            )
    }

    private fun getItem(rows: List<Row>): java.util.ArrayList<HashMap<String, Any>> {
        var list = java.util.ArrayList<HashMap<String, Any>>()

        for (i in rows) {
            var map = HashMap<String, Any>()
            map["plantId"]=i.powerId
            map["plantName"] = i.powerName
            val aaa = "${i.ratedPower} W"
            val bbb = aaa+", "+ i.createTime+"\n"

            val dailyLabel = getString(R.string.plant_daily_power)
            val dailyValue = "${i.dailyPowerGeneration}kWh\n             \n                "
            val daily = ("\n                $dailyLabel     $dailyValue".trimIndent())
            val totalLabel = getString(R.string.plant_total_power)
            val totalValue = "${i.totalPowerGeneration}kWh\n                \n                "
            val total =  ("\n                $totalLabel     $totalValue".trimIndent())


            val dny = bbb + daily + total

            val currency = ResourceHelper.getStringArray(R.array.spinnerSce)

            val danwei = if("1".equals(i.companys)){
                currency[6]
            }else if("2".equals(i.companys)){
                currency[1]
            }else if("3".equals(i.companys)){
                currency[0]
            }else if("4".equals(i.companys)){
                currency[5]
            }else if("5".equals(i.companys)){
                currency[3]
            }else if("6".equals(i.companys)){
                currency[4]
            }else if("7".equals(i.companys)){
                currency[2]
            }else if("8".equals(i.companys)){
                currency[7]
            }else{
                currency[6]
            }
            val d1 = getString(R.string.item_income)
            val d2 = "${i.incomeOfTheDay}($danwei)\n                \n                "

            val income =  ("\n                $d1  $d2".trimIndent())

            val d3 = getString(R.string.plant_total_income)
            val d4 = "${i.cumulativeIncome}($danwei)\n                \n                "

            val total2 =  ("\n                $d3  $d4".trimIndent())

            val plantInfo = dny + income + total2
            map["plantInfo"]=plantInfo
            list.add(map)
        }

        return list
    }
    companion object{
        /**
         * Static handle to the live activity, set in onCreate.
         */
        @JvmField var instance: PlantListActivity? = null

        @SuppressLint("InflateParams")
        private fun PlantListActivity.showCustomizeDialog() {
            val customizeDialog = AlertDialog.Builder(this).create()
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.alertdialog_custom, null)
            val window = customizeDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customizeDialog.setView(dialogView)
            customizeDialog.show()
            val cancel = dialogView.findViewById<View>(R.id.btn_cancel) as Button
            val confirm = dialogView.findViewById<View>(R.id.btn_save) as Button //确认按钮
            val edtPass = dialogView.findViewById<View>(R.id.edit_password) as EditText
            val headTitle = dialogView.findViewById<View>(R.id.tv_title) as TextView //设置大标题,例如警告
            val sub_title = dialogView.findViewById<View>(R.id.tv_tips) as TextView //提示文字
            headTitle.text = getString(R.string.Warning)
            sub_title.text = getString(R.string.plant_delete_tip1)
            cancel.setOnClickListener(DialogClickRouter(customizeDialog,4))
            confirm.setOnClickListener(MultiArgClickRouter(this,edtPass,customizeDialog))
        }
        @SuppressLint("InflateParams")
        private fun PlantListActivity.showDeleteDialog() {
            val customizeDialog = AlertDialog.Builder(this).create()
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.alertdialog_custom, null)
            val window = customizeDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            customizeDialog.setView(dialogView)
            customizeDialog.show()
            val cancel = dialogView.findViewById<View>(R.id.btn_cancel) as Button
            val confirm = dialogView.findViewById<View>(R.id.btn_save) as Button //确认按钮
            val edtPass = dialogView.findViewById<View>(R.id.edit_password) as EditText
            val headTitle = dialogView.findViewById<View>(R.id.tv_title) as TextView //设置大标题,例如警告
            val sub_title = dialogView.findViewById<View>(R.id.tv_tips) as TextView //提示文字
            headTitle.text = getString(R.string.Warning)
            sub_title.text = getString(R.string.plant_delete_tip2)
            edtPass.visibility=View.GONE
            cancel.setOnClickListener(DialogListClickRouter(customizeDialog,3))
            confirm.setOnClickListener(DeleteConfirmListener(customizeDialog,this,4))
        }

        @JvmStatic
        fun onRefreshRequested(activity: PlantListActivity) = with(activity) {
            this.refreshPlantList()
        }

        @JvmStatic
        fun onRefreshClick(activity: PlantListActivity, view: View) = with(activity) {
            this.refreshPlantList()
        }

        @JvmStatic
        fun dismissCustomizeDialog(customizeDialog: AlertDialog, view: View) {
            customizeDialog.dismiss()
        }

        @JvmStatic
        fun handleClick(activity: PlantListActivity, view: View) = with(activity) {
            this.startActivity(Intent(this, AddSationActivity::class.java))
        }

        @JvmStatic
        fun onPlantActionSelected(
            activity: PlantListActivity, parent: View?, position: Int, action:String
        ) = with(activity) {
            val mPlantBean = this.mPlantBean
            PlantManage.savePlantBean(mPlantBean.rows[position])
            when(action){
                "edit"->{
                    val intent = Intent(this, AddSationActivity::class.java)
                    // Marks the launch as an edit; handleClick opens the same screen without this
                    // extra.
                    intent.putExtra("type","edit")
                    this.startActivity(intent)
                }
                "delete"->{
                    this.myPosition = position
                    this.showCustomizeDialog()
                }
            }
        }

        @JvmStatic
        fun dismissDeleteDialog(customizeDialog: AlertDialog, view: View) {
            customizeDialog.dismiss()
        }

        @JvmStatic
        fun onPasswordConfirm(activity: PlantListActivity, edtPass: EditText, customizeDialog: AlertDialog, view: View) = with(activity) {
            val pref = this.getSharedPreferences("loginInfo", Context.MODE_PRIVATE)
            val echoPass = pref.getString("password", "")
            val enterPass = edtPass.text
            val ret = enterPass.toString() == echoPass
            customizeDialog.dismiss()

            if (ret){
                this.showDeleteDialog()
            }
            else{
                ToastUtils.showLong(R.string.password_wrong)
            }
        }

        @JvmStatic
        fun onBackClick(activity: PlantListActivity, view: View) = with(activity) {
            this.finish()
        }

        @JvmStatic
        fun onDeleteConfirm(activity: PlantListActivity, customizeDialog: AlertDialog) = with(activity) {
            customizeDialog.dismiss()
            mPlantBean.also {
                deletePlant(it.rows[myPosition].powerId, myPosition)
            }
        }
    }
    private var mExitTime: Long = 0
    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request tagged with this activity so no callback runs against destroyed
        // views.
        OkGo.getInstance().cancelTag(this)
        if (instance === this) instance = null
        Log.i("tag","PlantListActivity onDestroy 销毁界面")
    }
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and just finishes the activity; other keys get the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else
            super.onKeyDown(keyCode, event)
    }
}
