/*
 * Runs the account sign-up screen. onCreate restores the last chosen continent, region and country
 * indices from the "loginInfo" preferences. initAddressPicker then builds a three-level list from
 * the world area data and fills the address fields from those indices. Picking again in the wheel
 * dialog from showAddressPicker goes through onAddressSelected, which rewrites the same five
 * address fields and saves the new indices. The register button checks the inputs and the
 * agreement flag, posts every field as JSON, and opens the login screen when the reply code is
 * 200.
 */
package com.calverex.view.login

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.click.ActionClickListener
import app.http.LoadingCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.App
import com.calverex.R
import com.calverex.add.JsonUtil
import com.calverex.dialog.ClickRouter
import com.calverex.ext.getContext
import com.calverex.ext.showLongToast
import com.calverex.view.device.CheckedChangeDispatcher
import com.wd.citys.Json2Bean
import ui.listeners.ViewClickRouter
import util.StringUtils
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import org.json.JSONObject
import kotlin.jvm.internal.Ref

class RegisterActivity : Activity() {
    /**
     * Address fields filled by initAddressPicker and onAddressSelected from the chosen country
     * entry; obj is sent as timeZone, valuess as countryEnglish, and the three codes as continent,
     * region and country.
     */
    var obj =""
    var valuess =""
    var continents =""
    var regions =""
    var countrys =""
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Zero-based wheel positions of the current choice; the defaults match the fallbacks in
     * onCreate (continent 1, region 3, country 0), and each must index an existing entry of the
     * tree built in initAddressPicker.
     */
    var provinceItem = 1
    var cityItem = 3
    var areaItem = 0
    lateinit var msel_tv: TextView
    /**
     * Shows the three-wheel dialog, where cityItems[i] holds the regions of continent i and
     * areaItems[i][j] the countries of region j of that continent; on confirm the listener hands
     * the three wheel positions to onAddressSelected.
     */
    fun showAddressPicker(provinceItems: List<Json2Bean.AddressInfoPO>, cityItems: List<List<Json2Bean.AddressInfoPO>>, areaItems: List<List<List<Json2Bean.AddressInfoPO>>>) {
        val listener = OnOptionsSelectListener { options1, option2, options3, _ ->
            onAddressSelected(provinceItems, cityItems, areaItems, options1, option2, options3)
        }
        val builder = PickerOptions(1).apply {
            context = this@RegisterActivity // 设置 RegisterActivity 上下文
            optionsSelectListener = listener // 设置监听器
            cancelColor = Color.BLUE // 设置取消按钮颜色
            submitColor = Color.BLUE // 设置确定按钮颜色
            contentTextSize = 16 // 设置选择框字号，单位为sp
            lineSpacingMultiplier = 2.2f // 设置线框和选择条目间隔倍数
            cancelText = getString(R.string.cancel)
            submitText = getString(R.string.confirm)
            titleColor = Color.BLACK // 设置标题文字颜色
            textColorCenter = Color.BLACK // 设置滚轮文字颜色
        }

        val pvOptions = OptionsPickerView<Json2Bean.AddressInfoPO>(builder)
        pvOptions.setPicker(provinceItems, cityItems, areaItems)

        // Starts the wheels at the last choice; refreshSelection moves the wheels to these
        // options, which setting the fields alone does not do.
        pvOptions.pickerOptions.option1 = provinceItem // 恢复省份选择
        pvOptions.pickerOptions.option2 = cityItem // 恢复城市选择
        pvOptions.pickerOptions.option3 = areaItem // 恢复区县选择
        pvOptions.refreshSelection()

        pvOptions.show()
    }

    /**
     * Reads the chosen entries through the same index path the lists were nested by, e.g. (2, 0,
     * 5) gives the sixth country of the first region of the third continent, then updates the
     * fields, the label and the stored indices. Saving with apply lets the next onCreate restore
     * this choice.
     */
    private fun onAddressSelected(options1Items: List<Json2Bean.AddressInfoPO>, options2Items: List<List<Json2Bean.AddressInfoPO>>, options3Items: List<List<List<Json2Bean.AddressInfoPO>>>,options1: Int, option2: Int, options3: Int) {
        val continent = options1Items[options1]
        val region = options2Items[options1][option2]
        val country = options3Items[options1][option2][options3]
        val countryName = options3Items[options1][option2][options3].pickerViewText
        obj = options3Items[options1][option2][options3].obj
        valuess = options3Items[options1][option2][options3].textvalue
        continents = options1Items[options1].code
        regions = options2Items[options1][option2].code
        countrys = options3Items[options1][option2][options3].code
        findViewById<TextView>(R.id.spinner98).text = countryName
        provinceItem = options1
        cityItem = option2
        areaItem = options3
        sharedPreferences.edit().run {
            putInt("provinceItem", options1)
            putInt("cityItem", option2)
            putInt("areaItem", options3)
            apply()
        }
    }

    /**
     * Picks the Chinese or English page by comparing the isChinese string resource with "Chinese",
     * and passes the address to ProvityActivity under the key urlString.
     */
    private fun onPrivacyPolicyClick() {

        // 在这里处理隐私政策点击事件
        val intent = Intent(App.getContext(), ProvityActivity::class.java)
        val js:String
        if (App.getContext().resources.getString(R.string.isChinese) =="Chinese")
            js = "https://server.example:8989/localImage/securityProtocol/PrivacyAgreementChinese.html"
        else
            js ="https://server.example:8989/localImage/securityProtocol/PrivacyAgreementEnglish.html"
        intent.putExtra("urlString",js)
        startActivity(intent)
    }

    /**
     * Same flow as onPrivacyPolicyClick, with the user service agreement pages.
     */
    private fun onUserAgreementClick() {
        // 在这里处理用户协议点击事件
        val intent = Intent(App.getContext(), ProvityActivity::class.java)
        val js:String
        if (App.getContext().resources.getString(R.string.isChinese) =="Chinese")
            js = "https://server.example:8989/localImage/securityProtocol/UserServiceAgreementChinese.html"
        else
            js ="https://server.example:8989/localImage/securityProtocol/UserServiceAgreementEnglish.html"
        intent.putExtra("urlString",js)
        startActivity(intent)
    }
    /**
     * Builds the picker lists from readWorldAreaCode. Level one gets a code-and-name copy of each
     * continent, level two a copy of each region per continent, and level three the country
     * entries themselves, so all three share one index path. Only countries keep obj and
     * textvalue; the copies get empty strings there.
     */
    fun initAddressPicker() {
        val options1Items = mutableListOf<Json2Bean.AddressInfoPO>()
        val options2Items = mutableListOf<MutableList<Json2Bean.AddressInfoPO>>()
        val options3Items = mutableListOf<MutableList<MutableList<Json2Bean.AddressInfoPO>>>()
        val continentsList = JsonUtil.readWorldAreaCode(this)
        for (continent in continentsList) {
            val innerList1 = mutableListOf<Json2Bean.AddressInfoPO>()
            val innerList2 = mutableListOf<MutableList<Json2Bean.AddressInfoPO>>()
            for (region in continent.children) {
                innerList1.add(Json2Bean.AddressInfoPO(region.code, region.name,"","",""))
                val innerList3 = mutableListOf<Json2Bean.AddressInfoPO>()
                for (country in region.children) {
                    innerList3.add(country)
                }
                innerList2.add(innerList3)
            }
            options1Items.add(Json2Bean.AddressInfoPO(continent.code, continent.name,"","",""))
            options2Items.add(innerList1)
            options3Items.add(innerList2)
        }
        val buttonGetAddress: TextView = findViewById(R.id.buttonGetAddress)
        // Shows the restored country before any picking; with the defaults 1, 3, 0 this reads
        // options3Items[1][3][0]. Because continents is set here, the register check on it can
        // pass without opening the picker.
        val selectedCountryName = options3Items[provinceItem][cityItem][areaItem].pickerViewText
        buttonGetAddress.text = selectedCountryName
        obj = options3Items[provinceItem][cityItem][areaItem].obj
        valuess = options3Items[provinceItem][cityItem][areaItem].textvalue
        continents = options1Items[provinceItem].code
        regions = options2Items[provinceItem][cityItem].code
        countrys = options3Items[provinceItem][cityItem][areaItem].code
        buttonGetAddress.setOnClickListener(ActionClickListener(this, options1Items, options2Items, options3Items, 0))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // 初始化 SharedPreferences
        sharedPreferences =  getSharedPreferences("loginInfo", MODE_PRIVATE)
        // Must run before initAddressPicker, which indexes the lists with these values.
        provinceItem = sharedPreferences.getInt("provinceItem", 1)
        cityItem = sharedPreferences.getInt("cityItem", 3)
        areaItem = sharedPreferences.getInt("areaItem", 0)
        msel_tv = findViewById(R.id.msel_tv)
        initAddressPicker()
        val usernameEditText = findViewById<EditText>(R.id.et_username)
        val passwordEditText = findViewById<EditText>(R.id.register_et_passwords)
        val nicknameEditText = findViewById<EditText>(R.id.et_nickname)
        val remarkEditText = findViewById<EditText>(R.id.et_remark)
        val timezoneEditText = findViewById<TextView>(R.id.msel_tv)
        val countryEnglish = findViewById<TextView>(R.id.buttonGetAddress)
        val eyeRegisterImageView = findViewById<ImageView>(R.id.backBtn)
        val privacyPolicyTextView = findViewById<TextView>(R.id.privacyPolicyTextView)
        val userAgreementTextView = findViewById<TextView>(R.id.userAgreementTextView)

        passwordEditText.setTypeface(Typeface.DEFAULT)


        val registerButton = findViewById<Button>(R.id.register_btn)


        // 设置返回按钮的点击事件监听器
        eyeRegisterImageView.setOnClickListener {
            finish()
        }
        // Mutable boolean box shared with the checkbox listener, so the register handler below
        // reads the current agreement state; onReadPrivacyChanged shows how such a box is set from
        // a check change.
        val isReadPrivate = Ref.BooleanRef()
        val readprivate = findViewById<CheckBox>(R.id.readprivate)
        readprivate.setOnCheckedChangeListener(CheckedChangeDispatcher(isReadPrivate, 5))
        readprivate.isChecked = sharedPreferences.getBoolean("readprivate", true)
        // Copies the restored state explicitly, because setting isChecked to its current value
        // raises no change event and would leave the box at false.
        isReadPrivate.element = readprivate.isChecked

        // 设置隐私政策和用户协议的点击事件监听器
        privacyPolicyTextView.setOnClickListener(ClickRouter(this, 6))
        userAgreementTextView.setOnClickListener(ViewClickRouter(this, 8))
        // The checks run in order and stop at the first failure with a toast: username, password,
        // a chosen continent, then agreement. Nickname and remark may be empty, and the timeZone
        // key carries obj rather than the text read from msel_tv.
        registerButton.setOnClickListener {
            val username = usernameEditText.text.toString().trim()
            val password = passwordEditText.text.toString().trim()
            val nickName = nicknameEditText.text.toString().trim()
            val remark = remarkEditText.text.toString().trim()
            val timeZone = timezoneEditText.text.toString().trim()

            if (StringUtils.isEmpty(username)) {
                Toast.makeText(this, R.string.usernamerequired, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(password)) {
                Toast.makeText(this, R.string.passwordrequired, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(continents)) {
                Toast.makeText(this, R.string.contrequired, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            if (!isReadPrivate.element) {
                Toast.makeText(this, "read and agree ", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val data = HashMap<String?, Any?>()
            data["userName"] = username
            data["password"] = password
            data["nickName"] = nickName
            data["remark"] = remark
            data["timeZone"] = obj
            data["region"] = regions
            data["continent"] = continents
            data["country"] = countrys
            data["countryEnglish"] = valuess
            val json = JSONObject(data)
            val okGo =
                OkGo.post<RegisterBean>("https://server.example:8081/dn/system/user/registeredAccount").tag(this)
            okGo.upJson(json)
                .execute(object : LoadingCallback<RegisterBean>(this) {
                    override fun onSuccess(response: Response<RegisterBean>) {
                        val registerBean = response.body()
                        val msgId: Int
                        // Only code 200 leaves the screen: it toasts success, opens LoginActivity
                        // and finishes. 499 and any other code, null included, only show a message
                        // and keep the form filled.
                        when (registerBean.code) {
                            200 -> {
                                val intent = Intent(
                                    this@RegisterActivity,
                                    LoginActivity::class.java
                                )
                                msgId = R.string.prompt_add_signup_success
                                this@RegisterActivity.showLongToast(getString(msgId))
                                startActivity(intent)
                                finish()
                            }

                            499 -> {
                                msgId = R.string.new_tip_no92
                                this@RegisterActivity.showLongToast(getString(msgId))
                            }

                            else -> {
                                msgId = R.string.prompt_add_signup_failed
                                this@RegisterActivity.showLongToast(getString(msgId))
                            }
                        }
                    }
                })
        }
    }

    /**
     * Static entry points that ignore their View argument and forward to the activity instance.
     */
    companion object {
        @JvmStatic
        fun handleClick(activity: RegisterActivity, v: View?) {
            activity.onPrivacyPolicyClick()
        }

        @JvmStatic
        fun onUserAgreementClick(activity: RegisterActivity, v: View?) {
            activity.onUserAgreementClick()
        }

        /**
         * The casts are unchecked, so element types are only checked when showAddressPicker reads
         * items; the arguments must be the three nested lists built by initAddressPicker.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onAddressPickerClick(activity: RegisterActivity, provinceItems: List<Any?>, cityItems: List<Any?>, areaItems: List<Any?>, v: View?) {
            activity.showAddressPicker(
                provinceItems as List<Json2Bean.AddressInfoPO>,
                cityItems as List<List<Json2Bean.AddressInfoPO>>,
                areaItems as List<List<List<Json2Bean.AddressInfoPO>>>
            )
        }

        /**
         * Stores the new checked state in the shared box that the register button reads.
         */
        @JvmStatic
        fun onReadPrivacyChanged(isReadPrivate: Ref.BooleanRef, view: View?, isCheckeds: Boolean) {
            println(isCheckeds.toString())
            isReadPrivate.element = isCheckeds
            println(isCheckeds.toString())
        }
    }
}
