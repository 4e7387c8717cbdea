/*
 * Shows the settings of the inverter picked in PlantManage as an expandable list of four groups,
 * sends a changed value to the server, then polls until the device reports it applied. onCreate
 * builds the labels, starts getData and wires up the list view. getData's reply feeds initData,
 * which fills the per-group lists the adapter already holds. A row click passes through
 * isDeviceOline and then goes to loadnet or loadnetOther. The send reply gives timeStamp to
 * getSetState, which mRunnable repeats once a second through mHandler until setSuccess or setFail
 * stops the loop and resets count.
 */
package com.calverex.view.root

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import app.http.JsonCallback
import app.http.LoadingCallback
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.PostRequest
import com.calverex.R
import com.calverex.dialog.UpdateBean
import com.calverex.ext.showLongToast
import com.calverex.view.AbstractActivity
import com.calverex.view.device.fragment.DDetailsFragment
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.fragment.bean.LogBean
import com.calverex.view.root.fragment.bean.Row
import com.calverex.view.root.fragment.bean.SetTripleBean
import com.calverex.view.root.fragment.bean.SingleControlBean
import org.json.JSONObject
import prefs.AppPrefs
import app.adapter.IndicatorExpandableAdapter
import kotlin.math.roundToInt

/**
 * One send-and-confirm cycle is tracked through count, timeStamp and mRunnable. These fields are
 * shared by every row, so each click starts from whatever state the previous cycle left in them.
 */
class TripleCameraSetUpActivity : AbstractActivity() {

    /**
     * Four group headers. Their order must match the order in which initData adds list0 to list3
     * to list, because the adapter pairs them by position.
     */
    private var groupTitles: Array<String>? = null
    /**
     * Row labels indexed as [group][row]. initData reads fixed indices from it, so every index it
     * uses must exist in the arrays built in onCreate.
     */
    private lateinit var childTitles: Array<Array<String>>
    private lateinit var adapter: IndicatorExpandableAdapter
    /**
     * Counts runs of mRunnable since the last setFail or setSuccess. The tenth run ends polling
     * with a failure instead of another status request.
     */
    var count = 0
    /**
     * Stays null until the end of onCreate. The null checks in setFail, setSuccess and onDestroy
     * cover calls made before it is assigned.
     */
    private var mRunnable: Runnable? = null
    /**
     * Set from the msg field of a successful send reply. getSetState sends it back so the server
     * can find the record for that command.
     */
    private var timeStamp: String? = null
    /**
     * Outer list handed to the adapter in onCreate while it is still empty. initData appends the
     * group lists to it after the settings reply arrives.
     */
    private val list = ArrayList<ArrayList<SingleControlBean>>()
    /**
     * Rows of group 0. list1 to list3 hold groups 1 to 3 in the same way.
     */
    private val list0: ArrayList<SingleControlBean> = ArrayList<SingleControlBean>()
    private val list1: ArrayList<SingleControlBean> = ArrayList<SingleControlBean>()
    private val list2: ArrayList<SingleControlBean> = ArrayList<SingleControlBean>()
    private val list3: ArrayList<SingleControlBean> = ArrayList<SingleControlBean>()
    private val list4: ArrayList<SingleControlBean> = ArrayList<SingleControlBean>()
    /**
     * Sent as inverterId with every command. inverterName is what getData and getSetState send to
     * identify the device.
     */
    private var inverterId:String=""
    private var inverterName:String?=""
    /**
     * Bound to the main looper, so delayed polls run on the UI thread, as do setFail and
     * setSuccess when called from mRunnable.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_triple_camera_set)
        // Four headers, one per entry that initData adds to list.
        groupTitles = arrayOf(
            getString(R.string.new_tip_no192), getString(
                R.string.new_tip_no196
            ), getString(R.string.new_tip_no197), getString(R.string.new_tip_no198)
        )
        // Four label arrays of 3, 14, 45 and 20 entries, read by index in initData.
        childTitles = arrayOf(
            arrayOf(
                getString(R.string.new_tip_no199),
                getString(R.string.new_tip_no200),
                getString(
                    R.string.new_tip_no201
                )
            ),
            arrayOf(
                getString(R.string.new_tip_no202),
                getString(R.string.new_tip_no203),
                getString(R.string.new_tip_no204),
                getString(R.string.new_tip_no205),
                getString(R.string.new_tip_no206),
                getString(R.string.new_tip_no207),
                getString(R.string.new_tip_no208),
                getString(R.string.new_tip_no209),
                getString(R.string.new_tip_no210),
                getString(R.string.new_tip_no211),
                getString(R.string.new_tip_no212),
                getString(R.string.new_tip_no213),
                getString(R.string.new_tip_no214),
                getString(R.string.new_tip_no215)
            ),
            arrayOf(
                getString(R.string.new_tip_no216),
                getString(R.string.new_tip_no217),
                getString(R.string.new_tip_no218),
                getString(R.string.new_tip_no219),
                getString(R.string.new_tip_no220),
                getString(R.string.new_tip_no221),
                getString(R.string.new_tip_no222),
                getString(R.string.new_tip_no223),
                getString(R.string.new_tip_no224),
                getString(R.string.new_tip_no225),
                getString(R.string.new_tip_no226),
                getString(R.string.new_tip_no227),
                getString(R.string.new_tip_no228),
                getString(R.string.new_tip_no229),
                getString(R.string.new_tip_no230),
                getString(R.string.new_tip_no231),
                getString(R.string.new_tip_no232),
                getString(R.string.new_tip_no233),
                getString(R.string.new_tip_no234),
                getString(R.string.new_tip_no235),
                getString(R.string.new_tip_no236),
                getString(R.string.new_tip_no237),
                getString(R.string.new_tip_no238),
                getString(R.string.new_tip_no239),
                getString(R.string.new_tip_no240),
                getString(R.string.new_tip_no241),
                getString(R.string.new_tip_no242),
                getString(R.string.new_tip_no243),
                getString(R.string.new_tip_no244),
                getString(R.string.new_tip_no245),
                getString(R.string.new_tip_no246),
                getString(R.string.new_tip_no247),
                getString(R.string.new_tip_no248),
                getString(R.string.new_tip_no249),
                getString(R.string.new_tip_no250),
                getString(R.string.new_tip_no251),
                getString(R.string.new_tip_no252),
                getString(R.string.new_tip_no253),
                getString(R.string.new_tip_no254),
                getString(R.string.new_tip_no255),
                getString(R.string.new_tip_no256),
                getString(R.string.new_tip_no257),
                getString(R.string.new_tip_no258),
                getString(R.string.new_tip_no259),
                getString(R.string.new_tip_no260)
            ), arrayOf(
                getString(R.string.new_tip_no261),
                getString(R.string.new_tip_no262),
                getString(R.string.new_tip_no263),
                getString(R.string.new_tip_no264),
                getString(R.string.new_tip_no265),
                getString(R.string.new_tip_no266),
                getString(R.string.new_tip_no267),
                getString(R.string.new_tip_no268),
                getString(R.string.new_tip_no269),
                getString(R.string.new_tip_no270),
                getString(R.string.new_tip_no271),
                getString(R.string.new_tip_no272),
                getString(R.string.new_tip_no273),
                getString(R.string.new_tip_no274),
                getString(R.string.new_tip_no275),
                getString(R.string.new_tip_no276),
                getString(R.string.new_tip_no277),
                getString(R.string.new_tip_no278),
                getString(R.string.new_tip_no279),
                getString(R.string.new_tip_no280)
            )
        )

        // Must run before getData, because the request body is built from inverterName when
        // getData is called.
        inverterId= PlantManage.inverterBeanRow.inverterId
        inverterName= PlantManage.inverterBeanRow.inverterName
        // Only starts the request. The rows appear later, when the reply reaches initData, and by
        // then onCreate has returned and adapter is set.
        getData()
        val rc = findViewById<ExpandableListView>(R.id.list)
        // The adapter receives list while it is still empty. initData fills this same list and
        // then notifies the adapter.
        adapter = IndicatorExpandableAdapter(groupTitles, list, this)
        rc.setAdapter(adapter)
        // Removes the built-in group arrow. The click handler below tells the adapter each group's
        // state instead.
        rc.setGroupIndicator(null)
        rc.setOnGroupClickListener(
            ExpandableListView.OnGroupClickListener { parent: ExpandableListView, _: View?, groupPosition: Int, id: Long ->
                Log.d(
                    "INVERTER - ", "onGroupClick: groupPosition:" + groupPosition
                            + ", id:" + id
                )
                // Read inside the click callback, before the list applies its own expand or
                // collapse. The value passed on is therefore the state before this click.
                val isExpanded = parent.isGroupExpanded(groupPosition)
                adapter.updateIndicator(groupPosition, isExpanded)
                // Returning false lets ExpandableListView carry out its default expand or
                // collapse. Returning true would stop groups from opening.
                false
            })
        val iv_back = findViewById<ImageView>(R.id.iv_back)
        iv_back.setOnClickListener { finish() }
        // The callback passes the row's command code, typed text, chosen option index, end type
        // and multiplier. isDeviceOline runs the body only when the device status is "0". For
        // status "2" it shows a toast, and for any other status the click does nothing.
        adapter.setOnItemClickListener { _, cmdCode, msg, msgCode, endType, multiple ->
            isDeviceOline {
                // Codes below 10 are the filling-function switches
                if (cmdCode < 10) {
                    // Filling-function rows are built in initData with codes 0 to 7. Their chosen
                    // option index is sent unchanged to the separate filling endpoint.
                    loadnetOther(cmdCode, msgCode)
                } else {
                    // msg_Code is the integer sent as msg. For endType 0 it is the picked option
                    // index as is, except for 283, where index 0 or 1 becomes 50 or 60 to match
                    // the "50Hz" and "60Hz" options. Other types take the typed decimal times
                    // multiple, rounded: "49.95" with 100.0 gives 4995, and "23.5" with 10.0 gives
                    // 235. Text that does not parse as a number is rejected and nothing is sent.
                    val msg_Code = when (endType) {
                        0 -> if (cmdCode == 283) {
                            // Grid frequency option index to Hz
                            if (msgCode == 0) {
                                50
                            } else {
                                60
                            }
                        } else {
                            msgCode
                        }
                        1 -> {
                            // Every ':' is stripped and the digits are sent as one number, so
                            // "08:30" becomes 830 and the leading zero is lost. Any other
                            // non-digit rejects the input. Returning here skips the shared loadnet
                            // call below, so the command is sent only once.
                            loadnet(cmdCode, msg.replace(":", "").toIntOrNull() ?: run {
                                showLongToast(R.string.设置失败)
                                return@isDeviceOline
                            })
                            return@isDeviceOline
                        }
                        else -> ((msg.toDoubleOrNull() ?: run {
                            showLongToast(R.string.设置失败)
                            return@isDeviceOline
                        }) * multiple).roundToInt()
                    }
                    // Shared send for option rows and decimal rows. Time rows have already
                    // returned after sending their own value.
                    loadnet(cmdCode, msg_Code)
                }
            }
        }
        // Each run first increments count. Runs 1 to 9 query the status again; run 10 calls
        // setFail without a request. With the initial direct call, that allows 10 status requests.
        // Each is posted 1000 ms after the previous reply, so a setting that never reaches state 1
        // fails about ten seconds after sending, plus request time.
        mRunnable = Runnable {
            count++
            if (count >= 10) {
                setFail()
            } else {
                getSetState()
            }
        }
    }

    /**
     * Fetches the current settings of this inverter and hands the first row of the reply to
     * initData. initData appends rather than replaces, and it is reached only from this call in
     * onCreate, so the groups are built once.
     */
    private fun getData() {
        // The body carries only inverterName, which was read from PlantManage before this call.
        val json = HashMap<String, String?>()
        json["inverterName"] = inverterName
        (OkGo.post<SetTripleBean>("https://solar-api.example:8081/dn/system/phase/set/listByApp")
            .tag(this)
                as PostRequest<SetTripleBean>)
            .upJson(JSONObject(json))
            .execute(object : LoadingCallback<SetTripleBean>(this@TripleCameraSetUpActivity) {
                override fun onSuccess(response: Response<SetTripleBean>) {
                    Log.d("tag", "onSuccess: " + response.body())
                    // On code 200 with no rows, the groups stay empty and no message is shown.
                    // Only a non-200 code produces the load-error toast.
                    if (response.body().code == 200) {
                        val row = response.body().rows
                        if (!row.isEmpty()) {
                            initData(row)
                        }
                    } else {
                        ToastUtils.showShort(R.string.数据加载错误)
                    }
                }
            })
    }

    /**
     * Builds every row from rows[0]; any further rows are ignored. The arguments follow two
     * patterns. Option rows pass 0 and 0 in the second and third positions, 1.0 and a list of
     * labels. Typed rows pass 1, a nonzero third value, a multiplier and an empty list. In both,
     * the fourth value is the command code and the sixth is the current value from the server.
     */
    private fun initData(rows: List<Row>) {
        // Command code 180 is at least 10, so a change goes through loadnet, with the chosen index
        // (0 or 1) as msg.
        list0.add(
            SingleControlBean(
                childTitles[0][0],
                0,
                0,
                180,
                1.0,
                rows[0].switchOnAndOffEnable,
                listOf(getString(R.string.好), getString(R.string.坏))
            )
        )
        list0.add(
            SingleControlBean(
                childTitles[0][1],
                0,
                0,
                181,
                1.0,
                rows[0].factoryResetEnable,
                listOf(getString(R.string.是), getString(R.string.不是))
            )
        )
        list1.add(
            SingleControlBean(
                childTitles[1][0],
                0,
                0,
                282,
                1.0,
                rows[0].gridMode,
                listOf(
                    getString(R.string.电网模式_IEEE1547),
                    "UL1741&IEE1547", "CPUC RULE21", "SRD-UL1741", "CEI 0-21"
                )
            )
        )
        // Command code 283 is the one the click listener turns into 50 or 60, matching the two
        // labels here. Picking "60Hz" (index 1) sends msg 60.
        list1.add(
            SingleControlBean(
                childTitles[1][1],
                0,
                0,
                283,
                1.0,
                rows[0].gridFrequency,
                listOf("50Hz", "60Hz")
            )
        )
        // Typed row with multiplier 1.0: entering "30" sends 30.
        list1.add(
            SingleControlBean(
                childTitles[1][4],
                1,
                2,
                280,
                1.0,
                rows[0].restoreGridConnectionTime,
                listOf()
            )
        )
        // Multiplier 10.0: "95.5" becomes 955 before it is sent.
        list1.add(
            SingleControlBean(
                childTitles[1][5],
                1,
                6,
                293,
                10.0,
                rows[0].outPutValueSettings,
                listOf()
            )
        )
        // Grid frequency limits use 100.0: "57.5" becomes 5750, and "57.505" rounds to 5751.
        list1.add(
            SingleControlBean(
                childTitles[1][6],
                1,
                3,
                288,
                100.0,
                rows[0].gridHzLow,
                listOf()
            )
        )
        list1.add(
            SingleControlBean(
                childTitles[1][7],
                1,
                3,
                287,
                100.0,
                rows[0].gridHzHigh,
                listOf()
            )
        )
        // Grid voltage limits use 10.0: "211.2" becomes 2112.
        list1.add(
            SingleControlBean(
                childTitles[1][8],
                1,
                4,
                286,
                10.0,
                rows[0].gridVolLow,
                listOf()
            )
        )
        list1.add(
            SingleControlBean(
                childTitles[1][9],
                1,
                4,
                285,
                10.0,
                rows[0].gridVolHigh,
                listOf()
            )
        )

        // Group 2 starts here. Every row below is added to list2 in the same order as
        // childTitles[2], indices 0 to 44.
        list2.add(
            SingleControlBean(
                childTitles[2][0],
                0,
                0,
                241,
                1.0,
                rows[0].energyManagementModel,
                listOf(getString(R.string.自发自用模式), getString(R.string.经济模式))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][1],
                0,
                0,
                242,
                1.0,
                rows[0].limitControlFunction,
                listOf(
                    getString(R.string.关闭),
                    getString(R.string.防逆流),
                    getString(R.string.售电禁止)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][2],
                0,
                0,
                245,
                1.0,
                rows[0].photovoltaicElectricitySales,
                listOf(
                    getString(R.string.最大售电速率),
                    getString(R.string.new_tip_no218)
                )
            )
        )
        // Power rows use 1.0, so "5000" is sent as 5000 and "4999.5" rounds to 5000.
        list2.add(
            SingleControlBean(
                childTitles[2][3],
                1,
                5,
                440,
                1.0,
                rows[0].maxSolarSellPower,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][4],
                1,
                5,
                243,
                1.0,
                rows[0].limitMaximumPowerOutPutGridConnection,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][5],
                1,
                5,
                204,
                1.0,
                rows[0].zeroExportPower,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][6],
                1,
                5,
                291,
                1.0,
                rows[0].gridPeakShavingPower,
                listOf()
            )
        )
        // Shared labels for the master filling switch below. The weekday switches further down
        // build an equal list each time.
        val check0 = listOf(getString(R.string.禁用), getString(R.string.不是))
        // Command code 0 is below 10, so this switch goes to loadnetOther with the option index,
        // not to loadnet.
        list2.add(
            SingleControlBean(
                childTitles[2][7],
                0,
                0,
                0,
                1.0,
                rows[0].fillingFunctionEnabled,
                check0
            )
        )
        // Time points use codes 248 to 253 and are interleaved with their charge switches, codes
        // 272 to 277. Point n sits at label index 2n+6 and its switch at 2n+7.
        list2.add(
            SingleControlBean(
                childTitles[2][8],
                1,
                1,
                248,
                1.0,
                rows[0].sellModeTimePoint1,
                listOf()
            )
        )
        // Three options, so the index sent for codes 272 to 277 is 0, 1 or 2.
        list2.add(
            SingleControlBean(
                childTitles[2][9],
                0,
                0,
                272,
                1.0,
                rows[0].timePoint1chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][10],
                1,
                1,
                249,
                1.0,
                rows[0].sellModeTimePoint2,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][11],
                0,
                0,
                273,
                1.0,
                rows[0].timePoint2chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][12],
                1,
                1,
                250,
                1.0,
                rows[0].sellModeTimePoint3,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][13],
                0,
                0,
                274,
                1.0,
                rows[0].timePoint3chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][14],
                1,
                1,
                251,
                1.0,
                rows[0].sellModeTimePoint4,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][15],
                0,
                0,
                275,
                1.0,
                rows[0].timePoint4chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][16],
                1,
                1,
                252,
                1.0,
                rows[0].sellModeTimePoint5,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][17],
                0,
                0,
                276,
                1.0,
                rows[0].timePoint5chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][18],
                1,
                1,
                253,
                1.0,
                rows[0].sellModeTimePoint6,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][19],
                0,
                0,
                277,
                1.0,
                rows[0].timePoint6chargeEnable,
                listOf(
                    getString(R.string.是),
                    getString(R.string.有电网充电),
                    getString(R.string.优先光伏充电)
                )
            )
        )
        // Six power values for the time points, codes 254 to 259, taken as whole numbers with
        // multiplier 1.0.
        list2.add(
            SingleControlBean(
                childTitles[2][20],
                1,
                5,
                254,
                1.0,
                rows[0].sellModeTimePointPower1,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][21],
                1,
                5,
                255,
                1.0,
                rows[0].sellModeTimePointPower2,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][22],
                1,
                5,
                256,
                1.0,
                rows[0].sellModeTimePointPower3,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][23],
                1,
                5,
                257,
                1.0,
                rows[0].sellModeTimePointPower4,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][24],
                1,
                5,
                258,
                1.0,
                rows[0].sellModeTimePointPower5,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][25],
                1,
                5,
                259,
                1.0,
                rows[0].sellModeTimePointPower6,
                listOf()
            )
        )
        // Six voltages for the time points, codes 260 to 265, with multiplier 100.0: "52.5"
        // becomes 5250.
        list2.add(
            SingleControlBean(
                childTitles[2][26],
                1,
                4,
                260,
                100.0,
                rows[0].sellModeTimePointVoltage1,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][27],
                1,
                4,
                261,
                100.0,
                rows[0].sellModeTimePointVoltage2,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][28],
                1,
                4,
                262,
                100.0,
                rows[0].sellModeTimePointVoltage3,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][29],
                1,
                4,
                263,
                100.0,
                rows[0].sellModeTimePointVoltage4,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][30],
                1,
                4,
                264,
                100.0,
                rows[0].sellModeTimePointVoltage5,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][31],
                1,
                4,
                265,
                100.0,
                rows[0].sellModeTimePointVoltage6,
                listOf()
            )
        )

        // Six capacity rows for the time points, codes 266 to 271, with multiplier 1.0.
        list2.add(
            SingleControlBean(
                childTitles[2][32],
                1,
                6,
                266,
                1.0,
                rows[0].battery1Capacity,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][33],
                1,
                6,
                267,
                1.0,
                rows[0].battery2Capacity,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][34],
                1,
                6,
                268,
                1.0,
                rows[0].battery3Capacity,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][35],
                1,
                6,
                269,
                1.0,
                rows[0].battery4Capacity,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][36],
                1,
                6,
                270,
                1.0,
                rows[0].battery5Capacity,
                listOf()
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][37],
                1,
                6,
                271,
                1.0,
                rows[0].battery6Capacity,
                listOf()
            )
        )
        // Weekday filling switches, Monday to Sunday, use codes 1 to 7. All fall below 10 and go
        // to loadnetOther.
        list2.add(
            SingleControlBean(
                childTitles[2][38],
                0,
                0,
                1,
                1.0,
                rows[0].fillingFunctionEnabledMonday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][39],
                0,
                0,
                2,
                1.0,
                rows[0].fillingFunctionEnabledTuesday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][40],
                0,
                0,
                3,
                1.0,
                rows[0].fillingFunctionEnabledWednesday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][41],
                0,
                0,
                4,
                1.0,
                rows[0].fillingFunctionEnabledThursday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][42],
                0,
                0,
                5,
                1.0,
                rows[0].fillingFunctionEnabledFriday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][43],
                0,
                0,
                6,
                1.0,
                rows[0].fillingFunctionEnabledSaturday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )
        list2.add(
            SingleControlBean(
                childTitles[2][44],
                0,
                0,
                7,
                1.0,
                rows[0].fillingFunctionEnabledSunday,
                listOf(getString(R.string.禁用), getString(R.string.不是))
            )
        )

        // Group 3 starts here, filled in the order of childTitles[3], indices 0 to 19.
        list3.add(
            SingleControlBean(
                childTitles[3][0],
                0,
                0,
                198,
                1.0,
                rows[0].controlMode,
                listOf(getString(R.string.锂电池), getString(R.string.铅酸电池))
            )
        )
        // Three options, sent as index 0, 1 or 2 with code 211.
        list3.add(
            SingleControlBean(
                childTitles[3][1],
                0,
                0,
                211,
                1.0,
                rows[0].capacityOrVoltage,
                listOf(
                    getString(R.string.指定容量),
                    getString(R.string.蓄电池电压),
                    getString(R.string.蓄电池SOC)
                )
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][2],
                1,
                7,
                202,
                1.0,
                rows[0].battCapacity,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][3],
                1,
                11,
                208,
                1.0,
                rows[0].maxBatteryChargingCurrent,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][4],
                1,
                11,
                209,
                1.0,
                rows[0].maxBatteryDisChargeCurrent,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][5],
                0,
                0,
                212,
                1.0,
                rows[0].lithiumBatteryWakeUpFlag,
                listOf(getString(R.string.是), getString(R.string.不是))
            )
        )


        list3.add(
            SingleControlBean(
                childTitles[3][6],
                1,
                6,
                215,
                1.0,
                rows[0].batteryCapacityShutDown,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][7],
                1,
                6,
                217,
                1.0,
                rows[0].batteryCapacityLow,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][8],
                1,
                6,
                216,
                1.0,
                rows[0].batteryCapacityRestart,
                listOf()
            )
        )
        // Battery voltage thresholds use 100.0: "48.0" becomes 4800. Their codes are out of order
        // (218, 220, 219) to match their labels.
        list3.add(
            SingleControlBean(
                childTitles[3][9],
                1,
                4,
                218,
                100.0,
                rows[0].batteryVoltageShutDown,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][10],
                1,
                4,
                220,
                100.0,
                rows[0].batteryVoltageLowBatt,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][11],
                1,
                4,
                219,
                100.0,
                rows[0].batteryVoltageRestart,
                listOf()
            )
        )
        // Multiplier 10.0: "98.5" becomes 985.
        list3.add(
            SingleControlBean(
                childTitles[3][12],
                1,
                6,
                214,
                10.0,
                rows[0].batteryChargingEfficiency,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][13],
                1,
                9,
                213,
                1.0,
                rows[0].batteryResistanceValue,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][14],
                1,
                10,
                205,
                1.0,
                rows[0].equalizationDayCycle,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][15],
                1,
                4,
                200,
                100.0,
                rows[0].absorptionVoltage,
                listOf()
            )
        ) //电池吸收电压
        list3.add(
            SingleControlBean(
                childTitles[3][16],
                1,
                4,
                201,
                100.0,
                rows[0].floatVoltage,
                listOf()
            )
        ) //电池浮充电压
        list3.add(
            SingleControlBean(
                childTitles[3][17],
                1,
                10,
                207,
                1.0,
                rows[0].temperatureCompensation,
                listOf()
            )
        )
        list3.add(
            SingleControlBean(
                childTitles[3][18],
                1,
                4,
                199,
                100.0,
                rows[0].equalizationVoltage,
                listOf()
            )
        )
        // The only row with multiplier 2.0: "1.5" becomes 3 and "1.3" becomes 3 (2.6 rounded).
        list3.add(
            SingleControlBean(
                childTitles[3][19],
                1,
                8,
                206,
                2.0,
                rows[0].equalizationTime,
                listOf()
            )
        )
        // This order must match groupTitles, so group i shows groupTitles[i] above list i.
        list.add(list0)
        list.add(list1)
        list.add(list2)
        list.add(list3)
        // list was filled in place, so the adapter only needs to be told to redraw.
        runOnUiThread { adapter.notifyDataSetChanged() }
    }


    /**
     * Gate for every row change. It reads the status held in DDetailsFragment.onlineStatusD. "0"
     * runs the action, "2" shows the offline toast, and any other value, null included, does
     * nothing without telling the user.
     */
    fun isDeviceOline(online: () -> Unit) {
        if (DDetailsFragment.onlineStatusD == "0") {
            online()
        } else if (DDetailsFragment.onlineStatusD == "2") {
            ToastUtils.showLong(resources.getString(R.string.设备离线提示))
        }
    }

    /**
     * One status check for the command identified by inverterName and timeStamp. It is called
     * directly after a successful send and again by mRunnable, and it ends in setFail, setSuccess
     * or another poll.
     */
    fun getSetState() {
        // Called on every poll. Only setFail, setSuccess and onDestroy dismiss the loading view.
        showLoading()
        val json = java.util.HashMap<String, String?>();
        json["inverterName"] = inverterName.toString()
        json["timeStamp"] = timeStamp
        (OkGo.post<UpdateBean>("https://solar-api.example:8081/dn/power/record/list")
            .tag(this)
                as PostRequest<UpdateBean>)
            .upJson(JSONObject(json))
            .execute(object : JsonCallback<UpdateBean>() {
                override fun onSuccess(response: Response<UpdateBean>) {
                    if (response.body().code == 200) {
                        // An empty record list is treated as failure right away, not as
                        // not-yet-applied.
                        if (response.body().rows!!.isEmpty()) {
                            setFail()
                        } else {
                            // Only state 1 in the first record counts as success. Any other state,
                            // such as 0, schedules another run of mRunnable.
                            if (response.body().rows!!.get(0).state == 1) {
                                setSuccess()
                            } else {
                                // Poll again until the device reports the setting as applied
                                mRunnable?.let{mHandler.postDelayed(it, 1000)}
                            }
                        }
                    } else {
                        setFail()
                    }
                }

                // A network or parse error ends polling at once, even while retries remain.
                override fun onError(response: Response<UpdateBean>?) {
                    super.onError(response)

                    setFail()
                }
            })
    }

    /**
     * Sends a command to the general endpoint, with every value turned into a string. type 293
     * with msg 955 goes out as {"inverterId":…, "type":"293", "msg":"955"}. On code 200 it starts
     * confirmation through getSetState; any other code or an error calls setFail.
     */
    fun loadnet(type: Any, msg: Any) {
        val json = java.util.HashMap<String, String>();
        json["inverterId"] = inverterId.toString()
        json["type"] = type.toString()
        json["msg"] = msg.toString()
        (OkGo.post<LogBean>("https://solar-api.example:8081/dn/send/instructions/sendThreePhaseMsg")
            .tag(this)
                as PostRequest<LogBean>)
            .upJson(JSONObject(json))
            .execute(object : LoadingCallback<LogBean>(this@TripleCameraSetUpActivity) {
                override fun onSuccess(response: Response<LogBean>) {
                    // Written on every reply that reaches onSuccess, before the code is checked,
                    // so it runs for rejected commands too.
                    AppPrefs.getInstance().put("inverterId", true, false)
                    if (response.body().code == 200) {
                        // The reply's msg becomes the key the status query uses to find this
                        // command.
                        timeStamp = response.body().msg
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

    /**
     * Same flow and body as loadnet, but it posts to the filling-function endpoint. It is used for
     * command codes 0 to 7.
     */
    fun loadnetOther(type: Any, msg: Any) {
        val json = java.util.HashMap<String, String>();
        json["inverterId"] = inverterId.toString()
        json["type"] = type.toString()
        json["msg"] = msg.toString()
        (OkGo.post<LogBean>("https://solar-api.example:8081/dn/send/instructions/sendThreePhaseFillingFunction")
            .tag(this)
                as PostRequest<LogBean>)
            .upJson(JSONObject(json))
            .execute(object : LoadingCallback<LogBean>(this@TripleCameraSetUpActivity) {
                override fun onSuccess(response: Response<LogBean>) {
                    AppPrefs.getInstance().put("inverterId", true, false)
                    if (response.body().code == 200) {
                        timeStamp = response.body().msg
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

    /**
     * Ends a cycle with a failure toast. It is called from the send and status callbacks and from
     * mRunnable on its tenth run.
     */
    fun setFail() {
        dismissLoading()
        showLongToast(R.string.设置失败)
        // Removes a poll already posted, so it cannot run after the cycle has ended.
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        // Resetting count gives the next command its full ten runs.
        count = 0
    }

    /**
     * Ends a cycle when the device reports state 1. The cleanup is the same as in setFail.
     */
    fun setSuccess() {
        dismissLoading()
        showLongToast(R.string.设置成功)
        if (mRunnable != null) mHandler.removeCallbacks(mRunnable!!)
        count = 0
    }

    /**
     * Stops a pending poll, so mRunnable cannot fire after the activity is gone.
     */
    override fun onDestroy() {
        mRunnable?.let { mHandler.removeCallbacks(it) }
        // All four requests in this class are tagged with this activity, so this cancels every one
        // still in flight, and their callbacks do not run after destruction.
        OkGo.getInstance().cancelTag(this)
        dismissLoading()
        super.onDestroy()
    }

}
