/*
 * Runs a screen that creates a new power-station record or edits an existing one, then posts it as
 * a multipart form to an addSave or editSave endpoint. onCreate binds the views and restores the
 * saved spinner and picker positions from the "loginInfo" preferences. It then calls
 * initAddressPicker, and in edit mode fills the form from PlantManage.plantBean. The location
 * fields (continents, regions, countrys, obj, couutt, timeZoneID) are first set by
 * initAddressPicker and overwritten by onAddressPicked. The optional logo always ends up in
 * BASE_IMAGE_LOCAL, whether it comes from the gallery or the camera. submitStation validates the
 * inputs, copies everything into planBean and picks the add or edit request according to
 * isEditMod.
 */
package com.calverex.add

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import app.http.LoadingCallback

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.ext.showLongToast
import com.calverex.view.plant.PlanBean
import com.calverex.view.plant.PlantListBean
import com.calverex.view.plant.PlantManage
import com.calverex.view.plant.Row
import com.wd.citys.Json2Bean.AddressInfoPO

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import util.StringUtils

import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

import com.bigkoo.pickerview.view.OptionsPickerView

import prefs.AppPrefs
import ui.listeners.ActivityClickRouter
import ui.listeners.CheckedChangeRouter
import ui.listeners.CheckedChangeRouterAlt
import ui.listeners.MultiArgClickRouter
import ui.listeners.StationActionListener
import ui.listeners.StationClickListener
import ui.listeners.StationResultCallback
import util.ResourceHelper

/**
 * Holds the form state that the companion functions read and write. That state includes the
 * selected location codes, the company code, the logo file and the edit flag.
 */
class AddSationActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Set only when the launching intent carries "type" == "edit". submitStation reads it to
     * choose postPlanEdit instead of postPlanAdd.
     */
    var isEditMod = false
    lateinit var checkbox2: RadioButton
    lateinit var checkbox1: RadioButton
    /**
     * Taken from the selected area entry's obj and sent as planBean.timeZone on submit.
     */
    var obj = ""
    lateinit var addbutton: Button
    lateinit var power: EditText
    lateinit var addstation: EditText
    lateinit var income: EditText
    lateinit var spinner: Spinner
    lateinit var msel_tv: TextView
    lateinit var btnBack: ImageView
    /**
     * Taken from the selected area entry's timeZone and sent as timeZoneID.
     */
    var timeZoneID = ""
    /**
     * Taken from the selected area entry's textvalue and sent as countryEnglish.
     */
    var couutt = ""
    /**
     * Code of the first picker level. submitStation refuses to send while this is empty.
     */
    var continents: String = ""
    var regions: String = ""
    var countrys: String = ""
    /**
     * A server company code, not a spinner position. setCompanys converts a position into this
     * code, and getCompanys converts it back.
     */
    var companys: String = "3"
    var planBean: PlanBean = PlanBean()
    /**
     * Location data indexed as [first level][second level][third level]. Only the third level
     * keeps full entries with obj, textvalue and timeZone.
     */
    var areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>> = mutableListOf()
    var isReadPrivate = false
    /**
     * Logo to upload. Both post methods attach it only if file.exists() is true when they run. The
     * image handlers point it at BASE_IMAGE_LOCAL.
     */
    var file: File = File("")
    lateinit var country2: TextView
    lateinit var fileUri: Uri
    lateinit var plantLogo: AppCompatImageView
    lateinit var plantTitle: TextView
    /**
     * Defaults for the picker positions, used when nothing has been saved yet. With 1, 3 and 0 the
     * initial selection is areaItems[1][3][0]. The spinner default is position 2.
     */
    var provinceItem: Int = 1
    var cityItem: Int = 3
    var areaItem: Int = 0
    var companysItem: Int = 2
    /**
     * Single private file that receives both camera output and compressed gallery images. Each new
     * image therefore replaces the previous one.
     */
    var BASE_IMAGE_LOCAL: String = ""
    private lateinit var bottomSheetDialog: BottomSheetDialog

    private lateinit var sharedPreferences: SharedPreferences
    lateinit var row: Row
    lateinit var spinner22: TextView


    /**
     * The order matters. spinner22 must be bound and the indices restored before initAddressPicker
     * reads them. areaItems must be built before the edit branch indexes into it.
     */
    @SuppressLint("CutPasteId","MissingInflatedId")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_sation)
        checkPermission()
        // msel_tv, country2 and spinner22 all refer to the same view, R.id.spinner66. Text set
        // through any of them shows in one place.
        msel_tv = findViewById(R.id.spinner66)
        plantTitle = findViewById(R.id.plant_title)
        plantLogo = findViewById(R.id.add_plant_logo)
        spinner = findViewById<View>(R.id.spinner22) as Spinner
        btnBack = findViewById<View>(R.id.btnBack) as ImageView
        addstation = findViewById<View>(R.id.addstation_accountEditText) as EditText
        power = findViewById(R.id.Power_accountEditText)
        country2 = findViewById<View>(R.id.spinner66) as TextView
        income = findViewById<View>(R.id.add_plant_electrovalence) as EditText
        addbutton = findViewById<View>(R.id.add_addButton) as Button
        checkbox1 = findViewById<View>(R.id.start_CheckBox1) as RadioButton
        checkbox2 = findViewById<View>(R.id.start_CheckBox2) as RadioButton
        spinner22 = findViewById<View>(R.id.spinner66) as TextView
        // getFileStreamPath only builds the path inside the app's files directory. The file itself
        // is created later by compressBitmap or the camera.
        BASE_IMAGE_LOCAL = getFileStreamPath("dn_head.jpg").toString()
        sharedPreferences = getSharedPreferences("loginInfo", MODE_PRIVATE)
        // The restored indices must lie inside the loaded area data. If they don't, the get calls
        // in initAddressPicker throw IndexOutOfBoundsException.
        provinceItem = sharedPreferences.getInt("provinceItem", 1)
        cityItem = sharedPreferences.getInt("cityItem", 3)
        areaItem = sharedPreferences.getInt("areaItem", 0)
        companysItem = sharedPreferences.getInt("companysItem", 2)

        initAddressPicker()

        val datas = resources.getStringArray(R.array.spinnerSce)
        //声明一个下拉列表的数组适配器
        val spadpter: ArrayAdapter<*> = ArrayAdapter<Any?>(
            this,
            android.R.layout.simple_spinner_item, datas
        )

        //设置下拉框的列表项样式
        spadpter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        //设置下拉框的适配器
        spinner.setAdapter(spadpter)
        spinner.setSelection(companysItem)
        //设置下拉框的事件监听
        spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // A position is 0-based, and setCompanys expects it 1-based. Example: position 2
                // becomes "3", which maps to company "7". The raw position is saved so the spinner
                // reopens there.
                companys = setCompanys((i + 1).toString())
                val editor = sharedPreferences.edit()
                editor.putInt("companysItem", i)
                editor.apply()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })
        if (intent.getStringExtra("type") == "edit") {
            isEditMod = true
            plantTitle.text = getString(R.string.edit_plant)
            addbutton.text = getString(R.string.str_save)
            // Reads the record shared through PlantManage, which must be set before this screen
            // opens in edit mode.
            row = PlantManage.plantBean

            // Treats the stored continent, region and country codes as 1-based positions. Example:
            // "2", "1", "3" selects areaItems[1][0][2]. A non-numeric code throws
            // NumberFormatException, and an out-of-range one throws IndexOutOfBoundsException.
            msel_tv.text = areaItems[row.continent.toInt() - 1][row.region.toInt() - 1][row.country.toInt() - 1].name
            addstation.setText(row.powerName)
            power.setText(row.ratedPower)
            // getCompanys inverts setCompanys, so the saved company code reselects the spinner row
            // that produced it.
            spinner.setSelection(getCompanys(row.companys))
            income.setText(row.formula)
            couutt = areaItems[row.continent.toInt() - 1][row.region.toInt() - 1][row.country.toInt() - 1].textvalue
            obj = areaItems[row.continent.toInt() - 1][row.region.toInt() - 1][row.country.toInt() - 1].obj
            timeZoneID = areaItems[row.continent.toInt() - 1][row.region.toInt() - 1][row.country.toInt() - 1].timeZone
            regions = row.region
            continents = row.continent
            countrys = row.country
            // Next comes the logo. If the avatar contains "profile/", that prefix is stripped and
            // the image is loaded from the localImage path on the image host. Otherwise, or if
            // loading fails, icon_blank is shown.
            companys = row.companys
            (
                    if (row.avatar != null && row.avatar.contains("profile/")) Glide.get(this).requestManagerRetriever.get(this)
                        .load("https://plant-service.example:8989/localImage/" + row.avatar.replace("profile/", ""))
                    else Glide.get(this).requestManagerRetriever.get(this).load(R.mipmap.icon_blank)
                    ).error(R.mipmap.icon_blank).into(plantLogo)

        }
        val imagePath: MutableList<String> = ArrayList()
        btnBack.setOnClickListener(StationClickListener(this, 0))
        // Bottom sheet offering gallery, camera or cancel. Its three rows are wired just below.
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        // 加载底部弹窗吐司布局
        val bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout_image, null)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val tvGallery = bottomSheetView.findViewById<TextView>(R.id.image_from_photo)
        // Opens an image picker. The chosen image comes back to onActivityResult under
        // FLAG_CHOOSE_IMG.
        tvGallery.setOnClickListener {
            val intent: Intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, FLAG_CHOOSE_IMG)
            bottomSheetDialog.dismiss()
        }
        val tvWechat = bottomSheetView.findViewById<TextView>(R.id.image_cancel)
        tvWechat.setOnClickListener(StationActionListener(this, 0))
        val tvCamera = bottomSheetView.findViewById<TextView>(R.id.image_from_camera)
        tvCamera.setOnClickListener(ActivityClickRouter(this, 0))
        plantLogo.setOnClickListener(StationClickListener(this, 1))
        val btn = RadioButton(this)
        val rdg = RadioGroup(this)
        rdg.addView(btn)
        addbutton.setOnClickListener(StationActionListener(this, 1))
    }

    /**
     * Sends the same form fields in both branches; the only difference is whether the "file" part
     * is added. daylight is always sent as the literal "0", not taken from planBean. The token
     * header comes from AppPrefs and is sent as "" when none is stored.
     */
    private fun postPlanAdd(planBean: PlanBean) {
        if (file.exists()) {
            OkGo.post<PlantListBean>("https://plant-service.example:8081/dn/power/station/addSave")
                .tag(this)
                .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
                .isMultipart(true)
                .params("daylight", "0")
                .params("companys", planBean.companys)
                .params("country", planBean.country)
                .params("continent", planBean.continent)
                .params("region", planBean.region)
                .params("timeZoneID", planBean.timeZoneID)
                .params("timeZone", planBean.timeZone)
                .params("formula", planBean.formula)
                .params("countryEnglish", planBean.countryEnglish)
                .params("ratedPower", planBean.ratedPower)
                .params("powerName", planBean.powerName)
                .params("file", file)
                .execute(object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        Log.d("postPlanAdd", "onSuccess: " + response.body())
                        val plantListBean = response.body()
                        // Code 200 shows success and closes the screen. 503 shows a server error,
                        // and any other code shows a network error. In every case except 200 the
                        // screen stays open so the user can retry.
                        if (plantListBean.code == 200) {
                            this@AddSationActivity.showLongToast(R.string.str_success)
                            finish()
                        } else if (plantListBean.code == 503) {
                            this@AddSationActivity.showLongToast(R.string.error_server)
                        } else this@AddSationActivity.showLongToast(R.string.error_network)
                    }
                })
        } else {
            OkGo.post<PlantListBean>("https://plant-service.example:8081/dn/power/station/addSave")
                .tag(this)
                .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
                .isMultipart(true)
                .params("daylight", "0")
                .params("companys", planBean.companys)
                .params("country", planBean.country)
                .params("continent", planBean.continent)
                .params("region", planBean.region)
                .params("timeZoneID", planBean.timeZoneID)
                .params("timeZone", planBean.timeZone)
                .params("formula", planBean.formula)
                .params("countryEnglish", planBean.countryEnglish)
                .params("ratedPower", planBean.ratedPower)
                .params("powerName", planBean.powerName)
                .execute(object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        Log.d("postPlanAdd", "onSuccess: " + response.body())
                        val plantListBean = response.body()
                        if (plantListBean.code == 200) {
                            this@AddSationActivity.showLongToast(R.string.str_success)
                            finish()
                        } else if (plantListBean.code == 503) {
                            this@AddSationActivity.showLongToast(R.string.error_server)
                        } else this@AddSationActivity.showLongToast(R.string.error_network)
                    }
                })
        }
    }

    /**
     * Maps a server company code "1" to "8" to a spinner position. Any other string falls back to
     * position 6. Example: "7" gives 2, and setCompanys("3") gives "7" again, so the two functions
     * round-trip.
     */
    fun getCompanys(string: String): Int {
        val typeList = ResourceHelper.getStringArray(R.array.spinnerSce)
        var index = 6
        if ("1" == string)
            index = 6
        else if ("2" == string)
            index = 1
        else if ("3" == string)
            index = 0
        else if ("4" == string)
            index = 5
        else if ("5" == string)
            index = 3
        else if ("6" == string)
            index = 4
        else if ("7" == string)
            index = 2
        else if ("8" == string)
            index = 7
        return index
    }

    /**
     * Takes a 1-based spinner position as a string and returns the server company code. Example:
     * "1" gives "3" and "7" gives "1". Unmatched input returns "1".
     */
    fun setCompanys(string: String): String {
        var company = "1"
        if ("1".equals(string))
            company = "3"
        if ("2".equals(string))
            company = "2"
        if ("3".equals(string))
            company = "7"
        if ("4".equals(string))
            company = "5"
        if ("5".equals(string))
            company = "6"
        if ("6".equals(string))
            company = "4"
        if ("7".equals(string))
            company = "1"
        if ("8".equals(string))
            company = "8"
        return company
    }

    fun showtt() {
        checkbox1.setOnCheckedChangeListener(CheckedChangeRouterAlt(this, 0))
        checkbox2.setOnCheckedChangeListener(CheckedChangeRouter(this, 0))
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Log.e("TAG", "position: $position,content: " + parent!!.getItemAtPosition(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Builds a three-column picker over the given lists. The selection callback receives the same
     * lists and this activity, so the indices it gets are valid positions in those lists.
     */
    fun showAddressPicker(
        provinceItems: List<AddressInfoPO>,
        cityItems: List<MutableList<AddressInfoPO>>,
        areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>
    ) {
        //选中后保存所选地区、时区并记住选中位置
        val pickerView = OptionsPickerView<AddressInfoPO>(PickerOptions(1).apply {
            context = this@AddSationActivity
            // StationResultCallback is given the lists and the activity so it can resolve the
            // chosen indices against this activity.
            optionsSelectListener = StationResultCallback(provinceItems, cityItems, areaItems, this@AddSationActivity)
            textColorCenter = Color.BLUE
            this.textColorOut = Color.BLUE
            contentTextSize = 16
            lineSpacingMultiplier = 2.2f
            cancelText = getString(R.string.cancel)
            submitText = getString(R.string.confirm)
            cancelColor = Color.BLACK
            submitColor = Color.BLACK
        })
        //设置数据
        pickerView.setPicker(provinceItems, cityItems, areaItems)
        // The picker's selection is set after setPicker and then applied with refreshSelection.
        // This order makes it open on the saved positions.
        val options = pickerView.pickerOptions
        options.option1 = provinceItem
        options.option2 = cityItem
        options.option3 = areaItem
        pickerView.refreshSelection()
        pickerView.show()
    }

    /**
     * Only the camera and the two storage permissions are checked. When any of them is missing,
     * all four are requested together, including READ_MEDIA_IMAGES, under request code 10.
     * onCreate does not wait for the answer.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                10
            )
        }
    }

    /**
     * Sends the same fields as postPlanAdd plus powerId from the shared PlantManage record, with
     * or without the "file" part. Only code 200 is acted on: it shows success and finishes. Other
     * codes show nothing.
     */
    private fun postPlanEdit(planBean: PlanBean) {
        if (file.exists()) {
            OkGo.post<PlantListBean>("https://plant-service.example:8081/dn/power/station/editSave")
                .tag(this)
                .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
                .params("daylight", "0")
                .params("companys", planBean.companys)
                .params("country", planBean.country)
                .params("continent", planBean.continent)
                .params("region", planBean.region)
                .params("timeZoneID", planBean.timeZoneID)
                .params("timeZone", planBean.timeZone)
                .params("formula", planBean.formula)
                .params("countryEnglish", planBean.countryEnglish)
                .params("ratedPower", planBean.ratedPower)
                .params("powerName", planBean.powerName)
                .params("powerId", PlantManage.plantBean.powerId)
                .params("file", file)
                .isMultipart(true)
                .execute(object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        Log.d("postPlanAdd", "onSuccess: " + response.body())
                        val plantListBean = response.body()
                        if (plantListBean.code == 200) {
                            this@AddSationActivity.showLongToast(R.string.str_success)
                            finish()
                        }
                    }
                })
        } else {
            OkGo.post<PlantListBean>("https://plant-service.example:8081/dn/power/station/editSave")
                .tag(this)
                .headers("token", AppPrefs.getInstance().preferences.getString("token", ""))
                .params("daylight", "0")
                .params("companys", planBean.companys)
                .params("country", planBean.country)
                .params("continent", planBean.continent)
                .params("region", planBean.region)
                .params("timeZoneID", planBean.timeZoneID)
                .params("timeZone", planBean.timeZone)
                .params("formula", planBean.formula)
                .params("countryEnglish", planBean.countryEnglish)
                .params("ratedPower", planBean.ratedPower)
                .params("powerName", planBean.powerName)
                .params("powerId", PlantManage.plantBean.powerId)
                .isMultipart(true)
                .execute(object : LoadingCallback<PlantListBean>(this) {
                    override fun onSuccess(response: Response<PlantListBean>) {
                        Log.d("postPlanAdd", "onSuccess: " + response.body())
                        val plantListBean = response.body()
                        if (plantListBean.code == 200) {
                            this@AddSationActivity.showLongToast(R.string.str_success)
                            finish()
                        }
                    }
                })
        }
    }

    /**
     * resultCode is not checked. Both branches end with the chosen image compressed into
     * BASE_IMAGE_LOCAL and shown in plantLogo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A gallery pick is resolved to a filesystem path through MediaStore's DATA column. A
            // file: Uri is first converted with getFileUri. The image is then decoded, re-encoded
            // into BASE_IMAGE_LOCAL and previewed.
            FLAG_CHOOSE_IMG -> if (data != null) {
                val uri: Uri = data.getData()!!
                var imageView: ImageView? = null
                imageView = ImageView(this)
                val resolver = this.getContentResolver()
                var cursor: Cursor? = null
                cursor = if (uri.scheme == ContentResolver.SCHEME_CONTENT) resolver.query(uri, null, null, null, null) else resolver.query(
                    getFileUri(uri),
                    null,
                    null,
                    null,
                    null
                )
                var imagePath = ""
                cursor!!.moveToFirst()
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose the DATA column.
                val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                imagePath = cursor.getString(columnIndex)
                cursor.close()
                val bitmap = BitmapFactory.decodeFile(imagePath)
                // Quality 3 is on the 0 to 100 JPEG scale, so the upload is very small. If
                // decoding fails nothing is written. In that case file keeps whatever
                // BASE_IMAGE_LOCAL already holds, which is nothing after resetImageAndShowSheet.
                if (bitmap != null) compressBitmap(bitmap, imagePath, Bitmap.CompressFormat.JPEG, 3)
                file = File(BASE_IMAGE_LOCAL)
                Glide.with(this).asDrawable().load(file).error(R.mipmap.icon_blank).into(this.plantLogo)
            }

            //拍照图片
            FLAG_CHOOSE_PHONE -> {
                // The camera wrote straight into BASE_IMAGE_LOCAL through the FileProvider Uri.
                // The image is re-encoded in place, and file was already set by captureImage.
                val bitmap = BitmapFactory.decodeFile(BASE_IMAGE_LOCAL)
                if (bitmap != null) {
                    compressBitmap(bitmap, BASE_IMAGE_LOCAL, Bitmap.CompressFormat.JPEG, 3)
                    Glide.with(this@AddSationActivity).load(file).error(R.mipmap.icon_blank).into(plantLogo)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //拍照图片压缩
    fun compressBitmap(bitmap: Bitmap, targetPath: String?, format: Bitmap.CompressFormat, quality: Int) {
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(BASE_IMAGE_LOCAL)
            bitmap.compress(format, quality, os)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            os?.let {
                try {
                    it.flush()
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    //初始化地址选择器
    fun initAddressPicker() {
        //获取地址Json数据
        val provinceItems: MutableList<AddressInfoPO> = mutableListOf()
        val cityItems = mutableListOf<MutableList<AddressInfoPO>>()
        areaItems = mutableListOf()
        val regionList = JsonUtil.readWorldAreaCode(this)
        regionList.forEach { item ->
            val provinceItem = item
            val positionCity = mutableListOf<AddressInfoPO>()
            val mContityIteam = mutableListOf<MutableList<AddressInfoPO>>()
            provinceItem.children.forEach { item ->
                val cityItem = item
                positionCity.add(AddressInfoPO(cityItem.code, cityItem.name, "", "", ""))
                val areaTemp = mutableListOf<AddressInfoPO>()
                cityItem.children.forEach { item ->
                    val districtItem = item
                    areaTemp.add(districtItem)
                }
                mContityIteam.add(areaTemp)
            }
            provinceItems.add(AddressInfoPO(provinceItem.code, provinceItem.name, "", "", ""))
            cityItems.add(positionCity)
            areaItems.add(mContityIteam)
        }
        // Uses the same indices as the picker's restored selection, so the label and the sent
        // codes agree. Example with the defaults: entry [1][3][0].
        spinner22.text = areaItems.get(provinceItem).get(cityItem).get(areaItem).pickerViewText

        obj = areaItems.get(provinceItem).get(cityItem).get(areaItem).obj
        couutt = areaItems.get(provinceItem).get(cityItem).get(areaItem).textvalue
        continents = provinceItems.get(provinceItem).code
        regions = cityItems.get(provinceItem).get(cityItem).code
        countrys = areaItems.get(provinceItem).get(cityItem).get(areaItem).code
        timeZoneID = areaItems.get(provinceItem).get(cityItem).get(areaItem).timeZone
        // Passes the first two levels to the click router. openAddressPickerFromClick takes the
        // third level from the areaItems field instead.
        spinner22.setOnClickListener(MultiArgClickRouter(this, provinceItems, cityItems, 1))
    }

    //将file开头的Uri转换为content开头
    fun getFileUri(uri: Uri): Uri {
        var uri = uri
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val path1 = uri.encodedPath
            Log.d("SlipListLayout", "path1 is $path1")
            if (path1 != null) {
                val path = Uri.decode(path1)
                Log.d("SlipListLayout", "path2 is $path")
                val cr = contentResolver
                val buff = StringBuffer()
                buff.append("(")
                    .append(MediaStore.Images.Media.DATA).append("=")
                    .append("?")
                    .append(")")
                val cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.Media._ID),
                    buff.toString(),
                    arrayOf(path),
                    null
                )
                // Stays 0 when no row matches. On an empty cursor, moveToFirst leaves it after the
                // last row, so the loop does not run. If several rows match, the last _ID wins.
                var index = 0
                cur!!.moveToFirst()
                while (!cur.isAfterLast) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media._ID))
                    cur.moveToNext()
                }
                cur.close()
                // An _ID of 0 is taken to mean "not found", so the original Uri is kept.
                if (index != 0) {
                    val uri_temp = Uri.parse("content://media/external/images/media/$index")
                    Log.d("SlipListLayout", "uri_temp is $uri_temp")
                    if (uri_temp != null) {
                        uri = uri_temp
                    }
                }
            }
        }
        return uri
    }

    /**
     * Each function takes the activity explicitly and runs inside with(activity), so bare names
     * resolve to that activity's fields and methods.
     */
    companion object {
        @JvmStatic
        fun closeActivity(activity: AddSationActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun dismissImageSheet(activity: AddSationActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun captureImage(activity: AddSationActivity, view: View) = with(activity) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            file = File(BASE_IMAGE_LOCAL)
            fileUri = FileProvider.getUriForFile(this, "com.calverex.provider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(intent, FLAG_CHOOSE_PHONE)
            bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun resetImageAndShowSheet(activity: AddSationActivity, view: View) = with(activity) {
            file = File(BASE_IMAGE_LOCAL)
            if (file.exists()) file.delete()
            bottomSheetDialog.show()
        }

        @JvmStatic
        fun submitStation(activity: AddSationActivity, view: View) = with(activity) {
            val powerName = addstation.text.toString().trim()
            val ratedPower = power.text.toString().trim()
            country2.text.toString().trim()
            val formula = income.text.toString().trim()
            if (StringUtils.isEmpty(powerName)) {
                Toast.makeText(this, R.string.error_planName, Toast.LENGTH_LONG).show()
                return@with
            }
            if (StringUtils.isEmpty(formula)) {
                Toast.makeText(this, R.string.error_formula, Toast.LENGTH_LONG).show()
                return@with
            }
            if (StringUtils.isEmpty(continents)) {
                Toast.makeText(this, R.string.error_zone, Toast.LENGTH_LONG).show()
                return@with
            }
            planBean.powerName = powerName
            planBean.ratedPower = ratedPower
            planBean.formula = formula
            planBean.countryEnglish = couutt
            planBean.timeZone = obj
            planBean.timeZoneID = timeZoneID
            planBean.region = regions
            planBean.continent = continents
            planBean.country = countrys
            planBean.companys = companys
            // This overrides whatever the radio-button handlers stored in daylight.
            planBean.daylight = "0"
            if (isEditMod) {
                postPlanEdit(planBean)
            } else {
                postPlanAdd(planBean)
            }
        }

        @JvmStatic
        fun onCheckbox1Changed(activity: AddSationActivity, compoundButton: CompoundButton, b: Boolean) = with(activity) {
            if (b) {
                planBean.daylight = "0"
            }
            println(b.toString())
            isReadPrivate = b
            println(b.toString())
        }

        @JvmStatic
        fun onCheckbox2Changed(activity: AddSationActivity, compoundButton: CompoundButton, b: Boolean) = with(activity) {
            if (b) {
                planBean.daylight = "2"
            }
            println(b.toString())
            isReadPrivate = b
            println(b.toString())
        }

        @JvmStatic
        fun onAddressPicked(
            provinceItems: List<AddressInfoPO>, cityItems: List<MutableList<AddressInfoPO>>,
            areaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>, activity: AddSationActivity,
            provinceIndex: Int, cityIndex: Int, areaIndex: Int, view: View?
        ) = with(activity) {
            val proventity = provinceItems[provinceIndex]
            val entity = cityItems[provinceIndex][cityIndex]
            val contity = areaItems[provinceIndex][cityIndex][areaIndex]
            val proventityvalue = areaItems[provinceIndex][cityIndex][areaIndex].pickerViewText
            obj = areaItems[provinceIndex][cityIndex][areaIndex].obj
            timeZoneID = areaItems[provinceIndex][cityIndex][areaIndex].timeZone
            continents = provinceItems[provinceIndex].code
            regions = cityItems[provinceIndex][cityIndex].code
            countrys = areaItems[provinceIndex][cityIndex].get(areaIndex).code
            couutt = areaItems[provinceIndex][cityIndex].get(areaIndex).textvalue
            msel_tv.text = proventityvalue
            provinceItem = provinceIndex
            cityItem = cityIndex
            areaItem = areaIndex
            val editor = sharedPreferences.edit()
            editor.putInt("provinceItem", provinceIndex)
            editor.putInt("cityItem", cityIndex)
            editor.putInt("areaItem", areaIndex)
            editor.apply()
        }

        @JvmStatic
        fun openAddressPickerFromClick(
            activity: AddSationActivity, provinceItems: List<AddressInfoPO>, cityItems: List<MutableList<AddressInfoPO>>, view: View
        ) = with(activity) {
            showAddressPicker(provinceItems, cityItems, areaItems)
        }

        /**
         * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
         */
        private const val FLAG_CHOOSE_PHONE = 2
        private const val FLAG_CHOOSE_IMG = 1
    }
}
