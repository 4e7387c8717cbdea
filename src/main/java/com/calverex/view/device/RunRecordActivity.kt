/*
 * Shows one device's charge records for a chosen month, loaded by a POST request. The month is
 * kept as yyyy-MM text in emptyText. initView attaches a watcher before writing the current month,
 * so that first write and every later change call getCharge. getCharge splits the text into year
 * and month and posts them with the device name. A successful non-empty reply goes through
 * showCharge into labelled Records for the list, and an empty one shows titleText instead; the
 * companion's static functions serve as the click and picker entry points.
 */
package com.calverex.view.device

import app.adapter.RecordAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityRunRecordBinding
import com.calverex.view.AbstractActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.ChargeBean
import com.calverex.view.root.fragment.bean.ChargeList
import com.calverex.view.root.fragment.bean.Records
import util.DateFormatCache
import app.http.LoadingCallback
import org.json.JSONObject
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import util.StringUtils
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import com.calverex.dialog.ClickRouter
import ui.listeners.ActivityClickRouter

class RunRecordActivity : AbstractActivity() {
    /**
     * Set in onCreate before initView runs, and every listener below reads it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRunRecordBinding
    private var inverterName = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRunRecordBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        initView()
    }

    private fun initView() {
        binding.iconImage.setOnClickListener(ClickRouter(this, 4))
        binding.refreshLayout.setOnRefreshListener {
            getCharge()
            // The spinner is cleared right after the request is sent, not when the reply arrives,
            // so pull-to-refresh never waits for the result.
            binding.refreshLayout.isRefreshing = false
        }
        binding.listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {}
            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Pull-to-refresh only while the list is scrolled to the top
                binding.refreshLayout.isEnabled = firstVisibleItem == 0
            }
        })
        binding.emptyText.setOnClickListener(ActivityClickRouter(this, 5))
        val date = Date()
        // The watcher is attached before the text is set below, so that first write already
        // triggers the initial fetch. Swapping the order would leave the list empty until the
        // month changes.
        binding.emptyText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // getCharge reads the month straight from the view, so any change to the text
                // reloads the list, including one written by bindTimeText.
                getCharge()
            }
        })
        // The shared yearMonthFormat is used under a lock on the StringUtils class, and its
        // yyyy-MM result is the shape getCharge slices.
        binding.emptyText.text = synchronized(StringUtils::class.java) {
            StringUtils.yearMonthFormat.format(date)
        }
    }

    /**
     * Opens a year-and-month picker. The chosen date goes to a DateCallbackRouter built around the
     * given view, not to this activity directly.
     */
    fun time(view: View) {
        val options = PickerOptions(2)
        options.context = this
        options.timeSelectListener = DateCallbackRouter(view, 0)
        // The flags follow the order year, month, day, hour, minute, second, so only year and
        // month wheels appear, matching the yyyy-MM text.
        options.type = booleanArrayOf(true, true, false, false, false, false)
        options.cancelText = getString(R.string.cancel) //取消按钮文字
        options.submitText = getString(R.string.time_picker_confirm) //确认按钮文字
        options.titleTextSize = 20 //标题文字大小
        options.titleText = "" //标题文字
        options.outsideCancelable = false //点击屏幕，点在控件外部范围时，是否取消显示
        options.cyclic = false //是否循环滚动
        options.titleColor = Color.BLACK //标题文字颜色
        options.submitColor = getColor(R.color.BrightBlue) //确定按钮文字颜色
        options.cancelColor = Color.BLACK //取消按钮文字颜色
        options.textColorOut = Color.BLACK
        options.backgroundColor = Color.WHITE
        options.titleBackgroundColor = Color.WHITE
        options.yearLabel = getString(R.string.particulars_year)
        options.monthLabel = getString(R.string.particulars_month)
        options.dayLabel = getString(R.string.particulars_day)
        options.hourLabel = getString(R.string.particulars_hour)
        options.minuteLabel = getString(R.string.particulars_minutes)
        options.secondLabel = getString(R.string.particulars_second) //默认设置为年月日时分秒
        options.centerLabel = false //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        val pvTime = TimePickerView(options)
        pvTime.show()
    }

    private fun getCharge() {
        val map = HashMap<String, Any>()
        // The device comes from the shared PlantManage.inverterBeanRow, which must already be set
        // when this screen fetches.
        map["inverterName"] = PlantManage.inverterBeanRow.inverterName //设备编号
        // Both slices assume yyyy-MM: indices 0 to 3 give the year and 5 to 6 give the month,
        // skipping the dash. Text shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        map["years"] = binding.emptyText.text.toString().substring(0, 4) //年
        map["months"] = binding.emptyText.text.toString().substring(5, 7) //月
        val objects = JSONObject(map)
        OkGo.post<ChargeBean>("https://service.example:8081/dn/system/shutdown/list").tag(this).upJson(objects)
            .execute(object : LoadingCallback<ChargeBean>(this) {
                override fun onSuccess(response: Response<ChargeBean>) {
                    val bean = response.body()
                    // A code other than 200 only shows a toast and leaves the list and the empty
                    // view as they were.
                    if (bean.code == 200) {
                        // Null or empty rows show the empty-state titleText in place of the list.
                        if (bean.rows != null && bean.rows.size > 0) {
                            binding.titleText.visibility = View.GONE
                            binding.listView.visibility = View.VISIBLE
                            showCharge(bean.rows)
                        } else {
                            binding.titleText.visibility = View.VISIBLE
                            binding.listView.visibility = View.GONE
                        }
                    } else {
                        ToastUtils.showShort(R.string.fail)
                    }
                }
            })
    }

    fun showCharge(charges: List<ChargeList>) {
        val records: MutableList<Records> = ArrayList()
        for (chargeList in charges) {
            var stopTime: String? = ""
            // The language string resource picks the Chinese or English stop reason, and a null or
            // empty reason becomes an empty string.
            stopTime = if (getString(R.string.language) == "Chinese") {
                if (!TextUtils.isEmpty(chargeList.stopShutDownChinese))
                    chargeList.stopShutDownChinese
                else ""
            } else {
                if (!TextUtils.isEmpty(chargeList.stopShutDownEnglish)) chargeList.stopShutDownEnglish else ""
            }
            // A null or empty end time prints as nothing after its label.
            var endTimeStr: String? = ""
            if (!TextUtils.isEmpty(chargeList.endTimeStr)) {
                endTimeStr = chargeList.endTimeStr
            }
            records.add(
                Records(
                    // A charge row names no user, so the record's user name stays empty.
                    "",
                    getString(R.string.card_number) + ": " + chargeList.cardNumber,
                    getString(R.string.Lf_startTimestr) + ": " + chargeList.exhibitionTime,
                    getString(R.string.Lf_chargeTime) + ": " + chargeList.chargeTime + " min",
                    getString(R.string.Lf_chargingCapacity) + ": " + chargeList.chargingCapacity + " kwh",
                    getString(R.string.Lf_chargingAmount) + ": " + chargeList.chargingAmount + " $",
                    getString(R.string.Lf_startTime) + ": " + chargeList.startTimeStr,
                    getString(R.string.Lf_endTime) + ": " + endTimeStr,
                    getString(R.string.Lf_stop) + stopTime
                )
            )
        }
        // Each reply gets a fresh adapter, so the previous rows are replaced rather than added to.
        binding.listView.adapter = RecordAdapter(records)
    }

    /**
     * These static functions receive the activity or view as an argument instead of capturing it.
     */
    companion object {
        /** The back icon. */
        @JvmStatic
        fun handleClick(activity: RunRecordActivity, view: View) {
            activity.finish()
        }

        /** The picked month, written into the month text that opened the picker. */
        @JvmStatic
        fun bindTimeText(view: View, date: Date, anchor: View?) {
            (view as TextView).text = DateFormatCache.format(date.time, "yyyy-MM")
        }

        /** The month text: opens the year-month picker. */
        @JvmStatic
        fun openTimePicker(activity: RunRecordActivity, view: View) {
            // The tapped view is passed on so the picker's callback keeps the text view it was
            // opened from.
            activity.time(view)
        }
    }
}
