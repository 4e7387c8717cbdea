/*
 * Remote settings screen for the inverter held in PlantManage.inverterBeanRow: it shows or hides
 * setting entries by equipment type, checks numeric inputs against ranges, and posts instruction
 * messages to a backend through OkGo. Static click handlers in the companion receive the activity
 * as self, and most of them run their action through isDeviceOline first. A command sent by
 * loadnet returns a timestamp, and getSetState uses it to poll the record list once a second
 * through mRunnable until the first row's state is 1 or ten queries have gone unconfirmed.
 * sendefaultCmd runs the same kind of poll, but chains four commands one after another using
 * whichDefaultMode. Every request is tagged with the activity, so onDestroy can cancel them
 * together with the handler callbacks and the coroutine scope.
 */
package com.calverex.view.root

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.leifu.commonlibrary.ext.gone
import com.leifu.commonlibrary.ext.visible
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.dialog.SpaceListDialog
import com.calverex.dialog.UpdateBean
import com.calverex.ext.code200
import com.calverex.ext.showLongToast
import com.calverex.refresh.RefreshBean
import com.calverex.tool.customview.CustomStateLayout
import com.calverex.tool.customview.MySwitch
import com.calverex.view.AbstractActivity
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.login.LoginActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.InverterBean
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.SetParamsBean
import com.calverex.view.setting.DischargeSetActivity

import app.http.JsonCallback
import app.http.LoadingCallback

import util.StringUtils
import loading.LoadingDialog
import prefs.AppPrefs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * PlantManage.inverterBeanRow must already hold the selected inverter when this screen starts,
 * because onCreate reads its type, id and name directly; the intent may carry a "modelReplace"
 * extra.
 */
class MoreSettingsActivity : AbstractActivity() {

    /**
     * These functions are static and keep no state of their own; every value they read or change
     * belongs to the activity passed in as self.
     */
    companion object {

        private fun EditText.textToDouble() = text.toString().toDouble()

        /** 更新列表 */
        @JvmStatic
        fun onUpdateListClick(self: MoreSettingsActivity, v: View) {
            // The update list is fetched only when isDeviceOline reports the device online.
            self.isDeviceOline { self.getUpdateList() }
        }

        /** 强制/非强制切换 */
        @JvmStatic
        fun onForceToggleClick(self: MoreSettingsActivity, v: View) {
            // isForce starts as true, so the first click sends type 175 with msg 1 and shows the
            // off drawable, and the next click sends msg 0 and shows the on drawable. loadnet runs
            // while the background argument is being computed, so the request starts before the
            // drawable changes, and isForce flips after both.
            self.isDeviceOline {
                v.setBackgroundResource(
                    if (self.isForce) {
                        self.loadnet(175, 1)
                        R.drawable.btn_is_or_not_off
                    } else {
                        self.loadnet(175, 0)
                        R.drawable.btn_is_or_not_on
                    }
                )
                self.isForce = !self.isForce
            }
        }

        /** 发送178 */
        @JvmStatic
        fun onCommand178Click(self: MoreSettingsActivity, v: View) {
            // Sends type 178 with the fixed msg 1; no input field is read.
            self.isDeviceOline { self.loadnet(178, 1) }
        }

        /** 发送65 */
        @JvmStatic
        fun onGridFreqLowClick(self: MoreSettingsActivity, v: View) {
            // The range check runs before the online check, so bad input shows the range toast
            // even when the device is offline.
            if (!self.inputMinMaxIsCorrect(self.findViewById(R.id.s7), 0, 65)) return
            // Text "50.25" becomes 50.25, and shifting the BigDecimal point two places gives 5025,
            // sent as type 65. The shift works on the decimal value instead of multiplying the
            // double by 100 before toInt truncates. getDeviceParams divides gridFrequencyLowLimit
            // by 100 to show the value again.
            self.isDeviceOline { self.loadnet(65, self.findViewById<EditText>(R.id.s7).textToDouble().toBigDecimal().movePointRight(2).toInt()) }
        }

        /** 更新服务器时间 */
        @JvmStatic
        fun onServiceTimeClick(self: MoreSettingsActivity, v: View) {
            // The service time update posts only the inverter id; the reply is not checked for a
            // code.
            self.isDeviceOline { self.sendUpdateServiceTime() }
        }

        /** 返回 */
        @JvmStatic
        fun onBackClick(self: MoreSettingsActivity, v: View) {
            self.finish()
        }

        /** 放电设置 */
        @JvmStatic
        fun onDischargeSetClick(self: MoreSettingsActivity, v: View) {
            // The discharge screen gets the id and name through chained putExtra calls;
            // modelReplace is added inside let before the start, with the same effect as chaining
            // it.
            Intent().setClass(self, DischargeSetActivity::class.java)
                .putExtra("inverterId", self.inverterId)
                .putExtra("inverterName", self.inverterName)
                .let {
                    it.putExtra("modelReplace", self.modelReplace)
                    self.startActivity(it)
                }
        }

        /** 发送S4 */
        @JvmStatic
        fun onS4SubmitClick(self: MoreSettingsActivity, v: View) {
            // s4 accepts 0 to 600 and its text is sent unchanged as type 61, so "30.5" passes the
            // check and is sent with its decimal part; getDeviceParams fills s4 from startTime.
            if (!self.inputMinMaxIsCorrect(self.s4, 0, 600)) return
            self.isDeviceOline { self.loadnet(61, self.s4.text.toString()) }
        }

        /** 发送S5 */
        @JvmStatic
        fun onS5SubmitClick(self: MoreSettingsActivity, v: View) {
            if (!self.inputMinMaxIsCorrect(self.findViewById(R.id.s5), 0, 320)) return
            // "230.5" times 10 gives 2305, sent as type 64. toInt truncates, so "230.55" also
            // becomes 2305. getDeviceParams shows gridVoltageHighLimit divided by 10 in this
            // field.
            self.isDeviceOline { self.loadnet(64, (self.findViewById<EditText>(R.id.s5).textToDouble() * 10).toInt()) }
        }

        /** 基本设置 */
        @JvmStatic
        fun onBasicSetClick(self: MoreSettingsActivity, v: View) {
            // Index 0 makes queryAllSetting open BasicSetActivity; no online check runs here.
            self.queryAllSetting(0)
        }

        /** 发送163 */
        @JvmStatic
        fun onCommand163Click(self: MoreSettingsActivity, v: View) {
            // Sends type 163 with the fixed msg 100.
            self.isDeviceOline { self.loadnet(163, 100) }
        }

        /** 发送S9 */
        @JvmStatic
        fun onS9SubmitClick(self: MoreSettingsActivity, v: View) {
            if (!self.inputMinMaxIsCorrect(self.findViewById(R.id.s9), 0, 100)) return
            // s9 accepts 0 to 100 and is sent as typed, as type 50; getDeviceParams fills it from
            // invPowerLimit without scaling.
            self.isDeviceOline { self.loadnet(50, self.findViewById<EditText>(R.id.s9).text.toString()) }
        }

        /** 发送S6 */
        @JvmStatic
        fun onS6SubmitClick(self: MoreSettingsActivity, v: View) {
            if (!self.inputMinMaxIsCorrect(self.findViewById(R.id.s6), 0, 320)) return
            // Same times-10 truncating scale as S5, sent as type 63; it matches
            // gridVoltageLowLimit divided by 10 in getDeviceParams.
            self.isDeviceOline { self.loadnet(63, (self.findViewById<EditText>(R.id.s6).textToDouble() * 10).toInt()) }
        }

        /** 发送66 */
        @JvmStatic
        fun onGridFreqHighClick(self: MoreSettingsActivity, v: View) {
            val edit = self.findViewById<EditText>(R.id.s8)
            // Same 0 to 65 bound as the lower frequency field s7.
            if (!self.inputMinMaxIsCorrect(edit, 0, 65)) return
            // Same two-place decimal shift as type 65, so "50.5" is sent as 5050 with type 66.
            self.isDeviceOline { self.loadnet(66, self.findViewById<EditText>(R.id.s8).textToDouble().toBigDecimal().movePointRight(2).toInt()) }
        }

        /** 工作模式 */
        @JvmStatic
        fun onWorkModeClick(self: MoreSettingsActivity, v: View) {
            // Any index other than 0 makes queryAllSetting open WorkModelSetActivity.
            self.queryAllSetting(1)
        }

        /** 刷新数据 */
        @JvmStatic
        fun onRefreshViewClick(self: MoreSettingsActivity, v: View) {
            // refreshView returns at once when inverterId is still empty.
            self.refreshView(self.inverterId)
        }

        /** 单机模式 */
        @JvmStatic
        fun onSingleModeClick(self: MoreSettingsActivity, v: View) {
            // The single mode screen gets the id and name but not modelReplace, unlike the
            // discharge screen and the screens opened by queryAllSetting.
            Intent().setClass(self, SigleModeSetActivity::class.java)
                .putExtra("inverterId", self.inverterId)
                .putExtra("inverterName", self.inverterName)
                .let { self.startActivity(it) }
        }

        /** 开关机 */
        @JvmStatic
        fun onSwitchClick(self: MoreSettingsActivity, v: View) {
            self.isDeviceOline {
                // When the switch reads checked, the label gets the shutdown text, msg "1" is sent
                // and the switch is unchecked; otherwise the label gets the switch-on text, "0" is
                // sent and the switch is checked. The label and switch change before the server
                // answers, and getOnOrOff only shows a toast afterwards without changing them
                // back.
                if (self.switch_.isChecked) {
                    self.findViewById<TextView>(R.id.set_shutdown).text = self.getString(R.string.device_shutdown)
                    self.sendOnOrOffCmd("1")
                    self.switch_.isChecked = false
                } else {
                    self.findViewById<TextView>(R.id.set_shutdown).text = self.getString(R.string.device_switch_on)
                    self.sendOnOrOffCmd("0")
                    self.switch_.isChecked = true
                }
            }
        }

        /** 用户默认配置 */
        @JvmStatic
        fun onDefaultCmdClick(self: MoreSettingsActivity, v: View) {
            // The chain starts from whatever step whichDefaultMode holds; setDefaultFail and the
            // final step both set it back to 0.
            self.isDeviceOline { self.sendefaultCmd() }
        }

        /** 三机模式 */
        @JvmStatic
        fun onThreeModeClick(self: MoreSettingsActivity, v: View) {
            Intent().setClass(self, ThreeModeSetActivity::class.java)
                .putExtra("inverterId", self.inverterId)
                .putExtra("inverterName", self.inverterName)
                .let { self.startActivity(it) }
        }

        /** 开关机 */
        @JvmStatic
        fun onButton10Click(self: MoreSettingsActivity, v: View) {
            // Checked sends type 53 with "0" and unchecked sends "1" through loadnet, which then
            // polls with getSetState. sendOnOrOffCmd uses the same type, but follows it with a
            // single getOnOrOff check.
            self.isDeviceOline { if (self.button10.isChecked) self.loadnet(53, "0") else self.loadnet(53, "1") }
        }

    }

    /**
     * 更新列表
     */
    fun getUpdateList() {
        val map = HashMap<String, String>()
        // The map is empty, so the posted body is an empty JSON object.
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/update/record/list").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<UpdateBean>(this) {
                    override fun onSuccess(response: Response<UpdateBean>) {
                        val it = response.body()
                        code200(it.code) {
                            // The rows are copied into a mutable list for the dialog, and the id
                            // is passed as a string.
                            SpaceListDialog(this@MoreSettingsActivity, inverterId.toString(), it.rows.toMutableList()).show()
                        }
                    }
                })
    }

    /**
     * 发送开关、关机命令
     */
    fun sendOnOrOffCmd(msg: String) {
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId.toString())
        // The type is fixed at 53; only msg varies with the button pressed.
        map.put("type", "53")
        map.put("msg", msg)
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<LogBean>(this) {
                    override fun onSuccess(response: Response<LogBean>) {
                        val message = response.body()
                        // Any code other than 200 ends here without a toast or a status query.
                        if (message.code == 200) {
                            // The timestamp from the reply is the key that getOnOrOff uses to find
                            // this command's record.
                            timeStamp = message.msg
                            LogUtils.a("时间：$timeStamp")
                            getOnOrOff()
                        }
                    }
                })
    }

    /**
     * Posts only the inverter id and shows the success toast whenever onSuccess fires, without
     * reading a code from the body.
     */
    fun sendUpdateServiceTime() {
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<String>("https://api.example:8081/dn/send/instructions/updateTime").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<String>(this) {
                    override fun onSuccess(response: Response<String>) {
                        LogUtils.a("时间更新成功${response.body()}")
                        showLongToast(this@MoreSettingsActivity, R.string.device_param_set_success)
                    }
                })
    }

    /**
     * First hides a common set of entries, then shows some again according to inverterPosition,
     * which holds the equipment type. Views that no branch names keep the visibility given in the
     * layout. pass is compared with a fixed constant, and onCreate passes that same constant.
     */
    private fun setPassword(position: Int, pass: String) {
        tvSetWeiNI.gone()
        tvSetBingW.gone()
        findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
        findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
        findViewById<TextView>(R.id.set_restart_wifi).visibility = View.GONE
        findViewById<TextView>(R.id.tv_set_time).visibility = View.GONE
        findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
        // Type 0 shows the fragment_set_bing group and hides the restart, shutdown, switch and
        // service time entries.
        if (inverterPosition == 0) {
            tvSetBingW.visible()
            findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            findViewById<TextView>(R.id.set_shutdown).visibility = View.GONE
            findViewById<MySwitch>(R.id.set_switch).visibility = View.GONE
            tvSetServiceTime.visibility = View.GONE
            // With the matching pass, the basic, work mode, single, parallel and triplet entries
            // are shown; otherwise all of them are hidden.
            if (pass == "2107") {
                findViewById<TextView>(R.id.base_set).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_work).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
                findViewById<TextView>(R.id.set_sigle_mode).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_triplet).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.base_set).visibility = View.GONE
                findViewById<TextView>(R.id.set_work).visibility = View.GONE
                findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
                findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
                findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
                findViewById<TextView>(R.id.set_triplet).visibility = View.GONE
            }
        } else if (3 == inverterPosition) {
            tvSetBingW.visible()

            findViewById<TextView>(R.id.base_set).visibility = View.VISIBLE
            findViewById<TextView>(R.id.set_work).visibility = View.VISIBLE
            findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
            findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            findViewById<TextView>(R.id.set_shutdown).visibility = View.GONE
            findViewById<MySwitch>(R.id.set_switch).visibility = View.GONE
            findViewById<TextView>(R.id.tv_set_time).visibility = View.VISIBLE

            findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
            findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
            findViewById<TextView>(R.id.set_triplet).visibility = View.GONE

            line1.visibility = View.GONE
            line2.visibility = View.GONE

        } else if (2 == inverterPosition) {
            tvSetBingW.visibility = View.GONE
            findViewById<TextView>(R.id.set_shutdown).visibility = View.GONE
            findViewById<MySwitch>(R.id.set_switch).visibility = View.GONE
            findViewById<TextView>(R.id.set_restart_wifi).visibility = View.GONE
            findViewById<TextView>(R.id.tv_set_time).visibility = View.GONE
            findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            if (pass == "2107") {
                tvSetWeiNI.visible()
            } else {
                tvSetWeiNI.gone()
            }

        } else {
            findViewById<TextView>(R.id.set_restart_wifi).visibility = View.GONE

            tvSetBingW.visibility = View.GONE
            findViewById<TextView>(R.id.base_set).visibility = View.GONE
            findViewById<TextView>(R.id.set_work).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.set_restart_device).visibility = View.GONE
            findViewById<TextView>(R.id.set_jihuodianchi).visibility = View.GONE
            findViewById<TextView>(R.id.set_sigle_mode).visibility = View.GONE
            findViewById<TextView>(R.id.set_sigle_parallel).visibility = View.GONE
            findViewById<TextView>(R.id.set_triplet).visibility = View.GONE

            findViewById<TextView>(R.id.set_shutdown).visibility = View.GONE
            findViewById<MySwitch>(R.id.set_switch).visibility = View.GONE
            tvSetServiceTime.visibility = View.GONE

        }
    }

    /**
     * Confirming removes the stored token, opens LoginActivity, and finishes RootActivity.instance
     * if one is set; this activity is not finished here. Cancel only closes the dialog.
     */
    private fun showLogoutDialog() {
        val build = AlertDialog.Builder(this)
        build.setTitle(getString(R.string.logout_out_dialog_title))
            .setIcon(android.R.drawable.ic_dialog_info)
            .setNegativeButton(getString(R.string.dialog_cancel), null)
        build.setPositiveButton(getString(R.string.dialog_confirm)) { dialog, which ->
            AppPrefs.get().prefs.edit().remove("token").apply()
            ActivityUtils.startActivity(LoginActivity::class.java)
            RootActivity.instance?.finish()
        }
        build.show()
    }

    /**
     * 获取设备参数
     */
    fun getDeviceParams() {
        val map = HashMap<String, String>()
        // Queried by inverterName, not by id; a null name turns into the text "null" through
        // toString.
        map.put("inverterName", inverterName.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<SetParamsBean>("https://api.example:8081/dn/system/micro/list").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<SetParamsBean>(this) {
                    override fun onSuccess(response: Response<SetParamsBean>) {
                        val message = response.body()
                        if (message != null) {
                            code200(message.code) {
                                if (!StringUtils.isEmpty(message.rows)) {
                                    // Only the first row is used. The stored scaled integers are
                                    // divided back for display, so 2305 shows as "230.5" and 5000
                                    // shows as "50.0".
                                    val rows = message.rows[0]
                                    s4.setText(rows.startTime.toString())
                                    findViewById<EditText>(R.id.s5).setText((rows.gridVoltageHighLimit / 10f).toString())
                                    findViewById<EditText>(R.id.s6).setText((rows.gridVoltageLowLimit / 10f).toString())
                                    findViewById<EditText>(R.id.s7).setText((rows.gridFrequencyLowLimit / 100f).toString())
                                    findViewById<EditText>(R.id.s8).setText((rows.gridFrequencyHighLimit / 100f).toString())
                                    findViewById<EditText>(R.id.s9).setText(rows.invPowerLimit)
                                    // button10 is checked only when remoteSwitchOnOrOff is 1; any
                                    // other value unchecks it.
                                    button10.isChecked = rows.remoteSwitchOnOrOff == 1
                                }
                                // This is set even when rows are empty, as long as the code block
                                // runs.
                                isRefreshView = true
                            }
                        }
                    }
                })
    }

    /**
     * Makes a single status check with no retries. It calls showLoading itself because
     * JsonCallback is used instead of LoadingCallback, and it dismisses the loading in both
     * onSuccess and onError.
     */
    fun getOnOrOff() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("inverterName", inverterName.toString())
        map.put("timeStamp", timeStamp.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
                .execute(object : JsonCallback<UpdateBean>() {
                    override fun onSuccess(response: Response<UpdateBean>) {
                        val message = response.body()
                        dismissLoading()
                        code200(message.code) {
                            // A first row whose state is not 1 gives no toast at all; only empty
                            // rows give the failure toast.
                            if (!message.rows.isEmpty() && message.rows[0] != null) {
                                LogUtils.a("关机结果：${message.rows[0].state}")
                                if (message.rows[0].state == 1) {
                                    showLongToast(App.context, R.string.send_command_success)
                                }
                            } else {
                                showLongToast(App.context, R.string.send_command_fail)
                            }
                        }
                    }

                    override fun onError(response: Response<UpdateBean>?) {
                        super.onError(response)
                        dismissLoading()
                    }
                })
    }

    /**
     * Called first from loadnet with count at 0. Each unconfirmed reply schedules mRunnable one
     * second later, and mRunnable raises count before querying again. The run that raises count to
     * 10 calls setFail, so at most ten queries are made. showLoading is called on every round, and
     * only setFail or setSuccess dismisses it.
     */
    fun getSetState() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("inverterName", inverterName.toString())
        map.put("timeStamp", timeStamp.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
                .execute(object : JsonCallback<UpdateBean>() {
                    override fun onSuccess(response: Response<UpdateBean>) {
                        val message = response.body()
                        if (message.code == 200) {
                            // Empty rows end the poll at once without retrying.
                            if (message.rows.isEmpty()) {
                                setFail()
                                return
                            }
                            if (message.rows[0].state == 1) {
                                setSuccess()
                            } else
                                mRunnable?.let { mHandler.postDelayed(it, 1000) }
                        } else {
                            setFail()
                        }

                    }

                    override fun onError(response: Response<UpdateBean>?) {
                        super.onError(response)
                        // A network error ends the poll through setFail and resets count.
                        setFail()
                    }
                })
    }

    /**
     * The parameter hides the field of the same name; refreshView passes the field through
     * toString, so a null field arrives as "null" and passes the empty check.
     */
    fun getSwitchOnOrOff(inverterName: String, boolean: Boolean) {
        if (inverterName.isEmpty()) {
            Log.i("tag", "是空吗？" + inverterName)
            return
        }
        val map = HashMap<String, String>()
        map.put("inverterName", inverterName)
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<InverterBean>("https://api.example:8081/dn/power/up/findInverterSetUp").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<InverterBean>(this) {
                    override fun onSuccess(response: Response<InverterBean>) {
                        val getMessage = response.body()
                        Log.d("tag", "刷新" + getMessage.code)
                        code200(getMessage.code) {
                            // refreshView passes false, so an automatic refresh shows no success
                            // toast.
                            if (boolean) {
                                showLongToast(App.context, R.string.device_param_get_success)
                            }
                            if (!getMessage.rows.isEmpty() && getMessage.rows[0] != null) {
                                Log.d("tag", "开关:" + getMessage.rows[0])
                                // A value of 0 unchecks the switch and shows the switch-on text;
                                // any other value checks it and shows the shutdown text.
                                if (getMessage.rows[0].remoteSwitchOnOrOff == 0) {
                                    findViewById<MySwitch>(R.id.set_switch).isChecked = false
                                    findViewById<TextView>(R.id.set_shutdown).text = getString(R.string.device_switch_on)
                                } else {
                                    findViewById<MySwitch>(R.id.set_switch).isChecked = true
                                    findViewById<TextView>(R.id.set_shutdown).text = getString(R.string.device_shutdown)

                                }
                            }
                            isRefreshView = true
                        }
                    }
                })
    }

    private var positionSpinner = 0
    /**
     * Poll counter for getSetState; raised in mRunnable and reset to 0 by setFail and setSuccess.
     */
    var count = 0
    /**
     * Poll counter for getDefultSetState, handled the same way through mDefultRunnable.
     */
    var defaultCount = 0
    /**
     * Equipment type read from PlantManage in onCreate; it chooses the setPassword branch and the
     * refreshView follow-up.
     */
    var inverterPosition: Int = 0
    var isRefreshView = false
    /**
     * Current state of the force toggle; each click flips it after the command is sent.
     */
    var isForce = true
    var inverterName: String? = ""
    /** 当前逆变器id */
    private var inverterId: String = ""
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    lateinit var  button10: MySwitch
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    lateinit var switch_: MySwitch
    lateinit var  s4: EditText
    /**
     * Both runnables are created in onCreate, so polling needs onCreate to have run first; until
     * then the let calls schedule nothing.
     */
    private var mRunnable: Runnable? = null
    private var mDefultRunnable: Runnable? = null
    /**
     * Bound to the main looper, so polls and UI updates run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var fraPowerRootView: CustomStateLayout
    private lateinit var logOut: Button
    private lateinit var tvSetServiceTime: TextView
    /**
     * Main dispatcher scope created in onCreate and cancelled in onDestroy; refreshView launches
     * its delay in it.
     */
    var coroutineScope: CoroutineScope? = null
    /**
     * Set from the msg of a successful send reply and posted as the key for the record list
     * queries. Both poll chains share it, so a new send replaces the key of any poll still
     * running.
     */
    private var timeStamp: String? = null
    private lateinit var linearLayout: LinearLayout
    private lateinit var editTextSetPass: EditText
    private lateinit var tvSetWeiNI: LinearLayout
    private lateinit var tvSetBingW: LinearLayoutCompat
    /**
     * Step of the default command chain: 0 to 3 select types 200 to 203, and 4 ends the chain.
     */
    var whichDefaultMode: Int = 0
    private var modelReplace = ""
    private var networkStatus = 2
    private lateinit var refresh: TextView
    private lateinit var backPlant: Button
    private lateinit var  btn4: Button
    private lateinit var back: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var line1: View
    private lateinit var line2: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_settings)
        coroutineScope = CoroutineScope(Dispatchers.Main)
        refresh = findViewById(R.id.idrefresh)
        switch_ = findViewById(R.id.set_switch)
        button10 = findViewById(R.id.btn10)
        linearLayout = findViewById(R.id.ll_set_view)
        editTextSetPass = findViewById(R.id.et_set_password)
        tvSetServiceTime = findViewById(R.id.tv_set_time)
        tvSetWeiNI = findViewById(R.id.set_weini)
        tvSetBingW = findViewById(R.id.fragment_set_bing)
        btn4 = findViewById(R.id.btn4)
        s4 = findViewById(R.id.s4)
        tvTitle = findViewById(R.id.fra_set_title)
        back = findViewById(R.id.backImageView)
        line1 = findViewById(R.id.set_line1)
        line2 = findViewById(R.id.set_line2)
        fraPowerRootView = findViewById(R.id.fra_power_root_view)
        // equipmentType is converted with toInt, so it must hold a number.
        inverterPosition = PlantManage.inverterBeanRow.equipmentType.toInt()
        inverterId = PlantManage.inverterBeanRow.inverterId
        inverterName = PlantManage.inverterBeanRow.inverterName
        // A missing extra gives the text "null" because of toString on a null value, so the
        // discharge entry stays hidden.
        modelReplace = intent?.getStringExtra("modelReplace").toString()
        if(modelReplace=="0009"){
            findViewById<TextView>(R.id.set_discharge).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.set_discharge).visibility = View.GONE
        }
        // Runs after the views are bound, because setPassword changes their visibility.
        setPassword(positionSpinner, "2107")

        // Each listener is a handler object built with this activity and an index.
        btn4.setOnClickListener(MoreSettingsClickHandler4(this, 0))
        findViewById<Button>(R.id.btn5).setOnClickListener(MoreSettingsClickHandler3(this, 2))
        findViewById<Button>(R.id.btn6).setOnClickListener(MoreSettingsClickHandler2(this, 3))
        findViewById<Button>(R.id.btn7).setOnClickListener(MoreSettingsClickHandler1(this, 3))
        findViewById<Button>(R.id.btn8).setOnClickListener(MoreSettingsClickHandler3(this, 3))
        findViewById<Button>(R.id.btn9).setOnClickListener(MoreSettingsClickHandler4(this, 4))
        button10.setOnClickListener(MoreSettingsClickHandler2(this, 4))
        tvSetServiceTime.setOnClickListener(MoreSettingsClickHandler1(this, 4))
        findViewById<TextView>(R.id.base_set).setOnClickListener(MoreSettingsClickHandler3(this, 4))
        findViewById<TextView>(R.id.set_work).setOnClickListener(MoreSettingsClickHandler4(this, 5))

        findViewById<TextView>(R.id.set_restart_wifi).setOnClickListener(MoreSettingsClickHandler2(this, 0))
        findViewById<TextView>(R.id.set_restart_device).setOnClickListener(MoreSettingsClickHandler1(this, 0))
        findViewById<TextView>(R.id.set_jihuodianchi).setOnClickListener(MoreSettingsClickHandler3(this, 0))
        findViewById<TextView>(R.id.set_sigle_parallel).setOnClickListener(MoreSettingsClickHandler4(this, 1))
        findViewById<TextView>(R.id.set_triplet).setOnClickListener(MoreSettingsClickHandler2(this, 1))
        findViewById<TextView>(R.id.set_discharge).setOnClickListener(MoreSettingsClickHandler1(this, 1))
        findViewById<TextView>(R.id.set_sigle_mode).setOnClickListener(MoreSettingsClickHandler3(this, 1))
        findViewById<TextView>(R.id.btnUpdate).setOnClickListener(MoreSettingsClickHandler4(this, 2))
        switch_.setOnClickListener(MoreSettingsClickHandler2(this, 2))
        mRunnable = object : Runnable {
            override fun run() {
                count++
                if (count >= 10) {
                    setFail()
                } else {
                    getSetState()
                }
            }
        }
        mDefultRunnable = object : Runnable {
            override fun run() {
                defaultCount++
                if (defaultCount >= 10) {
                    setDefaultFail()
                } else {
                    getDefultSetState()
                }
            }
        }
        refresh.setOnClickListener(MoreSettingsClickHandler1(this, 2))
        back.setOnClickListener(MoreSettingsClickHandler4(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes both poll runnables, so no callback calls into a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        // Cancelling the scope lets refreshView's finally block close its dialog, and the
        // follow-up fetch is skipped.
        coroutineScope?.cancel()
        // Cancels every request tagged with this activity, which is every OkGo call in this
        // screen.
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
    }


    override fun onResume() {
        super.onResume()
        Log.i("tag", "RemoteSet2 onResume:")
    }

    /**
     * The query only has to succeed; the body is not read before the next screen opens with the
     * id, name and modelReplace.
     */
    fun queryAllSetting(btnType: Int) {
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<Any>("https://api.example:8081/dn/send/instructions/queryAllSetting").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<Any>(this) {
                    override fun onSuccess(response: Response<Any>) {
                        val intent = Intent(this@MoreSettingsActivity, if (btnType == 0) BasicSetActivity::class.java else WorkModelSetActivity::class.java)
                        intent.putExtra("inverterId", inverterId)
                        intent.putExtra("inverterName", inverterName)
                        intent.putExtra("modelReplace", modelReplace)
                        ActivityUtils.startActivity(intent)
                    }

                })
    }

    fun refreshView(inverterId: String) {
        if (inverterId.isEmpty()) return
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId)
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<RefreshBean>("https://api.example:8081/dn/send/instructions/query03Setting").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<RefreshBean>(this) {
                    override fun onSuccess(response: Response<RefreshBean>) {
                        val h00Message = response.body()
                        Log.d("tag", "刷新" + h00Message.code)
                        // After a successful query, a loading dialog is held for three seconds
                        // before the settings are read back.
                        code200(h00Message.code) {
                            val dialog = LoadingDialog(this@MoreSettingsActivity)
                            dialog.show()
                            coroutineScope?.launch {
                                // finally closes the dialog even when cancellation cuts the delay
                                // short; the cancellation then also stops the fetch that follows.
                                try {
                                    delay(3000)
                                } finally {
                                    dialog.dismiss()
                                }
                                // Type 2 reads the full parameter set by name; other types read
                                // only the on/off state.
                                if (inverterPosition == 2) {
                                    getDeviceParams()
                                } else
                                    getSwitchOnOrOff(inverterName.toString(), false)//获取开关机信息
                            }
                            // Set right away, before the delayed read-back has run.
                            isRefreshView = true
                        }
                    }
                })
    }

    /**
     * Stops the default poll and resets both the counter and the step, so the next chain starts
     * again at type 200.
     */
    fun setDefaultFail() {
        dismissLoading()
        showLongToast(this, R.string.send_command_fail)
        mDefultRunnable?.let { mHandler.removeCallbacks(it) }
        defaultCount = 0
        whichDefaultMode = 0
    }

    /**
     * Raises the step and sends the next command; at step 4 sendefaultCmd resets the step to 0 and
     * sends nothing.
     */
    fun setDefultSuccess() {
        dismissLoading()
        mDefultRunnable?.let { mHandler.removeCallbacks(it) }
        defaultCount = 0//计数
        whichDefaultMode += 1
        // The success toast fires when the counter becomes 4, after the 203 step is confirmed.
        // The chain then ends without another toast.
        if (whichDefaultMode == 4) {
            showLongToast(this, R.string.send_command_success)
        }
        sendefaultCmd()
    }

    fun setFail() {
        dismissLoading()
        showLongToast(this, R.string.send_command_fail)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0//计数
    }

    fun setSuccess() {
        dismissLoading()
        showLongToast(this, R.string.send_command_success)
        mRunnable?.let { mHandler.removeCallbacks(it) }
        count = 0//计数
    }


    /**
     * Builds one command of the default chain from whichDefaultMode.
     */
    fun sendefaultCmd() {
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId.toString())
        when (whichDefaultMode) {
            0 -> {
                map.put("type", "200")
            }
            1 -> {
                map.put("type", "201")
            }
            2 -> {
                map.put("type", "202")
            }
            3 -> {
                map.put("type", "203")
            }
            // Step 4 ends the chain without a request and makes the next chain start at type 200.
            4 -> {
                whichDefaultMode = 0
                return
            }
        }
        // Every step sends msg "0"; a step value outside 0 to 4 sends the request without a type
        // key.
        map.put("msg", "0")
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<LogBean>(this) {
                    override fun onSuccess(response: Response<LogBean>) {
                        val message = response.body()
                        // A successful send starts polling this command's record with the returned
                        // timestamp; any other code ends the chain.
                        if (message.code == 200) {
                            timeStamp = message.msg
                            getDefultSetState()
                        } else {
                            setDefaultFail()
                        }
                    }

                    override fun onError(response: Response<LogBean>?) {
                        super.onError(response)
                        setDefaultFail()
                    }
                })
    }

    /**
     * Same polling scheme as getSetState, but it uses defaultCount and mDefultRunnable; a
     * confirmed row moves the chain on through setDefultSuccess.
     */
    fun getDefultSetState() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("inverterName", inverterName.toString())
        map.put("timeStamp", timeStamp.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<UpdateBean>("https://api.example:8081/dn/power/record/list").tag(this).upJson(jsonObject)
                .execute(object : JsonCallback<UpdateBean>() {
                    override fun onSuccess(response: Response<UpdateBean>) {
                        val message = response.body()
                        if (message.code == 200) {
                            // Empty rows end the chain at once without retrying.
                            if (message.rows.isEmpty()) {
                                setDefaultFail()
                                return
                            }
                            if (message.rows[0].state == 1) {
                                setDefultSuccess()
                            } else
                                mDefultRunnable?.let { mHandler.postDelayed(it, 1000) }
                        } else {
                            setDefaultFail()
                        }
                    }

                    override fun onError(response: Response<UpdateBean>?) {
                        super.onError(response)
                        setDefaultFail()
                    }
                })
    }

    /**
     * min and max are converted to Double through toString, and both bounds are inclusive. With
     * max 65, "65" passes and "65.01" fails; empty or non-numeric text gives null and fails. The
     * toast appends the range in the form " [0, 65]".
     */
    fun inputMinMaxIsCorrect(editText: EditText, min: Any, max: Any): Boolean {
        val number = editText.text.toString().toDoubleOrNull()

        if (number == null || number < min.toString().toDouble() || number > max.toString().toDouble()) {
            showLongToast(App.context, getString(R.string.remote_palams) + " [" + min + ", " + max + "]")
            return false
        }
        return true

    }

    fun isDeviceOline(online: () -> Unit) {
        // "0" runs the action and "2" shows the offline toast; any other value does nothing and
        // shows no message.
        when (DDetailsFragment.onlineStatusD) {
            "0" -> online()
            "2" -> ToastUtils.showLong(resources.getString(R.string.text_offline))
        }
    }

    /**
     * type and msg are turned into strings, so callers may pass numbers or text.
     */
    fun loadnet(type: Any, msg: Any) {
        val map = HashMap<String, String>()
        map.put("inverterId", inverterId.toString())
        map.put("type", type.toString())
        map.put("msg", msg.toString())
        val jsonObject = JSONObject(map as Map<*, *>)
        OkGo.post<LogBean>("https://api.example:8081/dn/send/instructions/msg").tag(this).upJson(jsonObject)
                .execute(object : LoadingCallback<LogBean>(this) {
                    override fun onSuccess(response: Response<LogBean>) {
                        // Writes a flag under the key "inverterId" on every successful response,
                        // before the code is checked.
                        AppPrefs.get().put("inverterId", true, false)
                        val message = response.body()
                        // A code of 200 stores the returned timestamp and starts the once-a-second
                        // poll; any other code, or a network error, shows the failure toast.
                        if (message.code == 200) {
                            timeStamp = message.msg
                            getSetState()
                        } else {
                            setFail()
                        }
                    }

                    override fun onError(response: Response<LogBean>?) {
                        super.onError(response)
                        setFail()
                    }
                })
    }


}
