/*
 * Shows and edits the signed-in user's profile: name, email, phone number, a location chosen from
 * a three-level world area picker, and an avatar. onCreate inflates the binding, asks for camera
 * and storage permissions, wires the click listeners, loads the profile from the server and builds
 * the location lists from the area-code data. The location is kept in plain string fields:
 * getUserData fills them, onAddressSelected overwrites them, and editUserData posts whatever they
 * hold at that moment. An avatar comes from the gallery (request code 1) or the camera (request
 * code 2), is shown with Glide and is uploaded as a multipart request. The companion functions
 * take the activity as a parameter and run with it as receiver, so they can reach its private
 * members.
 */
package com.calverex.view.root

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.add.JsonUtil
import com.calverex.databinding.ActivityUserDataBinding
import com.calverex.view.plant.bean.UserDataBean
import com.calverex.view.plant.fragment.PlantEditDialogClickHandler
import com.wd.citys.Json2Bean
import org.json.JSONObject
import java.io.File
import app.http.LoadingCallback
import prefs.AppPrefs
import ui.listeners.ViewClickRouter

class UserDataActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate; every other method reads its views, so nothing may run before
     * that assignment.
     */
    lateinit var binding: ActivityUserDataBinding
    /**
     * Built once in initView; both image sources dismiss it after starting their picker or camera.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Only assigned under request code 3, so reading it before such a result throws
     * UninitializedPropertyAccessException.
     */
    lateinit var head: Bitmap
    /**
     * A single fixed path in the root of external storage, so each photo overwrites the previous
     * one, and the camera output and the upload under request code 2 refer to the same file.
     */
    var file = File(Environment.getExternalStorageDirectory(), "dn_head.jpg")
    lateinit var fileUri: Uri
    /**
     * Location fields start empty, so a save before the profile loads or the picker is used sends
     * empty strings; countryEnglish is set by the picker but is never put into the save request.
     */
    var timeZone = ""
    var countryEnglish = ""
    var continents = ""
    var regions = ""
    var countrys = ""
    var address = ""
    /**
     * Indexed as [continent][region][country] in the order the area data lists them, which is also
     * the order of the picker's wheel positions.
     */
    val areaItems = mutableListOf<MutableList<MutableList<Json2Bean.AddressInfoPO>>>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            com.calverex.databinding.ActivityUserDataBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // The camera option starts the camera app, which needs the camera permission first.
        checkPermission()
        // initView must run after binding is set, because it reads the binding's views and creates
        // the bottom sheet the avatar click shows.
        initView()
        getUserData()
        initAddressPicker()
    }
    @SuppressLint("CheckResult")
    private fun editUserData() {
        // The email is read from et_height and the phone number from et_weight, the same fields
        // getUserData fills, so the two stay matched.
        val map = HashMap<String, String>()
        val userId = AppPrefs.getInstance().getString("userId")
        map["userId"] = userId
        map["userName"] = binding.nameText.text.toString()
        map["email"] = binding.et_height.text.toString()
        map["phoneNumber"] = binding.et_weight.text.toString()
        map["continent"] = continents
        map["region"] = regions
        map["country"] = countrys
        map["address"] = address
        map["timeZone"] = timeZone
        // Each map entry becomes a string property of the JSON body, including the location fields
        // even when they are empty.
        val jsonObject = JSONObject(map as Map<*, *>?)
        // Tagging the request with this activity groups it under that tag in OkGo, so the requests
        // can be found and cancelled together.
        OkGo.post<UserDataBean>("https://api.example:8081/dn/system/user/edit")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<UserDataBean>(this) {
                override fun onSuccess(response: Response<UserDataBean>) {
                    val resultInfo = response.body()
                    // Only a body code of 200 counts as success; any other code shows the generic
                    // failure toast and changes nothing on screen.
                    if (resultInfo.code == 200) {
                        ToastUtils.showLong(R.string.operation_success)
                    } else {
                        ToastUtils.showLong(R.string.request_failed)
                    }
                }
            })
    }
    @SuppressLint("CheckResult")
    private fun getUserData() {
        val map = HashMap<String, String>()
        val userId = AppPrefs.getInstance().getString("userId")
        // The request body carries only the stored userId.
        map["userId"] = userId
        val jsonObject = JSONObject(map as Map<*, *>?)
        OkGo.post<UserDataBean>("https://api.example:8081/dn/system/user/getUserByIdApp")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<UserDataBean>(this) {
                override fun onSuccess(response: Response<UserDataBean>) {
                    val resultInfo = response.body()
                    if (resultInfo.code == 200) {
                        // The name, phone and email fields are filled from the response; the user
                        // can then edit them before saving.
                        binding.nameText.setText(resultInfo.user.userName)
                        binding.et_weight.setText(resultInfo.user.phoneNumber)
                        binding.et_height.setText(resultInfo.user.email)
                        // Kept for editUserData, which sends them back unless the picker changes them.
                        resultInfo.user.run { continents = continent; regions = region; countrys = country; this@UserDataActivity.address = address; this@UserDataActivity.timeZone = timeZone }
                        // The stored continent, region and country codes are 1-based positions
                        // into areaItems, so each is parsed and reduced by one. For example, "2",
                        // "1" and "3" read areaItems[1][0][2]. A user who never chose a location
                        // has empty or missing codes and keeps the empty location. This relies on
                        // initAddressPicker having filled areaItems by the time the response arrives.
                        val codes = listOf<String?>(resultInfo.user.continent, resultInfo.user.region, resultInfo.user.country).mapNotNull { it?.toIntOrNull() }
                        // mapNotNull drops null and non-numeric codes, so a single bad code leaves
                        // fewer than three and the location label keeps its current text.
                        if (codes.size == 3) binding.genderText.setText(
                            areaItems[codes[0]-1][codes[1]-1][codes[2]-1].name
                        )
                    } else {
                        ToastUtils.showLong(R.string.request_failed)
                    }
                }
            })
    }
    private fun initView() {
        val headUrl = AppPrefs.getInstance().getString("headImageUri")
        // Loads the stored avatar URL; if it is missing or the load fails, the default avatar is
        // shown instead.
        Glide.with(this).load(headUrl).error(R.mipmap.default_avatar)
            .placeholder(R.mipmap.default_avatar).into(binding.avatarView)
        // 创建底部弹出对话框
        bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        // 设置底部弹出的自定义视图
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.bottom_sheet_layout_image, null)
        bottomSheetDialog.setContentView(view)
        // Tapping outside the sheet closes it, the same as the cancel entry.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // 取消底部对话框的显示
        view.findViewById<TextView>(R.id.image_cancel).setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // 从相册选择图片
        view.findViewById<TextView>(R.id.image_from_photo).setOnClickListener(ViewClickRouter(this, 17))
        // 拍照
        view.findViewById<TextView>(R.id.image_from_camera).setOnClickListener {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The fixed file that file holds from the start, so the camera result under request
            // code 2 reads the same file, also in a screen the system recreated meanwhile.
            // fileUri is only initialised when this button is tapped.
            // The camera app writes through a FileProvider content URI. The authority string must
            // match a provider declared for this app.
            fileUri = FileProvider.getUriForFile(this, "com.calverex.provider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            // Request code 2 makes onActivityResult upload and show the file written by the
            // camera.
            startActivityForResult(intent, 2)
            bottomSheetDialog.dismiss()
        }
        binding.ivArrow.setOnClickListener(UserDataClickHandler(this, 1))
        binding.nameRow.setOnClickListener { }
        binding.weightRow.setOnClickListener(com.calverex.view.device.fragment.ViewClickRouter.userDataClick)
        binding.heightRow.setOnClickListener(com.calverex.view.device.fragment.ShortcutClickListener.userDataAction)
        binding.button.setOnClickListener(UserDataClickHandler(this, 0))
        binding.birthdayRow.setOnClickListener(com.calverex.view.device.fragment.ViewClickRouter.userDataSaveClick)
        // The avatar is the only entry point to the bottom sheet with the image source options.
        binding.avatarView.setOnClickListener { bottomSheetDialog.show() }
    }

    @SuppressLint("CheckResult")
    private fun uploadPictures(file: File) {
        OkGo.post<UserDataBean>("https://api.example:8081/dn/system/user/profile/avatarByApp")
            .isMultipart(true)
            .tag(this)
            .params("file", file)
            .execute(object : LoadingCallback<UserDataBean>(this) {
                override fun onSuccess(response: Response<UserDataBean>) {
                    val avatarInfo = response.body()
                    if (avatarInfo.code == 200) {
                        ToastUtils.showLong(R.string.operation_success)
                    } else {
                        ToastUtils.showLong(R.string.request_failed)
                    }
                }
            })
    }

    /**
     * 显示地址选择器
     */
    fun showAddressPicker(
        provinceItems: List<Json2Bean.AddressInfoPO>,
        cityItems: List<List<Json2Bean.AddressInfoPO>>,
        areaItems: List<List<List<Json2Bean.AddressInfoPO>>>
    ) {
        // The listener gets the same three lists as the picker, so the positions it receives index
        // straight into them.
        val listener = UserDataPickerListener(provinceItems, cityItems, areaItems, this)
        val pvOptions = OptionsPickerBuilder(this, listener)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitText(getString(R.string.picker_confirm))
                .setCancelText(getString(R.string.picker_cancel))
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2.2f)
                .build<Json2Bean.AddressInfoPO>()
        // The three lists are linked by index, so the second wheel shows cityItems[first] and the
        // third shows areaItems[first][second].
        pvOptions.setPicker(provinceItems, cityItems, areaItems)
        pvOptions.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes: 1 is a gallery pick, 2 is a camera photo written to file, 3 is a bitmap
        // passed in the result extras.
        when (requestCode) {
            1 -> {
                if (data != null) {
                    // The picked item must carry a URI; a result with data but no URI throws here.
                    val selectedImageUri = data.data!!
                    var picturePath = ""
                    ImageView(this)
                    // A content URI is queried as it is; any other scheme first goes through
                    // getFileUri, which maps a known file path to its MediaStore content URI.
                    var cursor = if (selectedImageUri.scheme.equals("content")) {
                        contentResolver.query(selectedImageUri, null, null, null, null)
                    } else {
                        contentResolver.query(getFileUri(selectedImageUri), null, null, null, null)
                    }
                    cursor!!.moveToFirst()
                    // The DATA column holds the filesystem path; getColumnIndexOrThrow throws if
                    // the provider does not return that column.
                    val idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                    picturePath = cursor.getString(idx)
                    cursor.close()
                    // This local file shadows the field file, so the gallery image is uploaded and
                    // the camera file is left as it is.
                    val file = File(picturePath)
                    uploadPictures(file)
                    Glide.with(this)
                        .load(file)
                        .error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar)
                        .into(binding.avatarView)
                }
            }

            2 -> {
                if (resultCode == RESULT_OK) {
                    // Uses the field file the camera wrote to; a cancelled capture is not
                    // RESULT_OK and uploads nothing.
                    uploadPictures(file)
                    Glide.with(this).load(file).error(R.mipmap.default_avatar)
                        .placeholder(R.mipmap.default_avatar).into(binding.avatarView)
                }
            }

            3 -> {
                if (data != null) {
                    val extras = data.extras
                    head = extras!!.getParcelable<Parcelable>("data") as Bitmap
                    // This bitmap is shown on screen but is not uploaded.
                    binding.avatarView.setImageBitmap(head)
                }
            }
        }
        // Passing the result on to super lets fragments that started their own requests still
        // receive their results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun getFileUri(uri: Uri): Uri {
        var uri = uri
        if (uri.scheme == "file") {
            val path1 = uri.encodedPath
            Log.d("SlipListLayout", "path1 is $path1")
            if (path1 != null) {
                // The path is decoded first because MediaStore stores plain paths, not
                // percent-encoded ones.
                val path = Uri.decode(path1)
                Log.d("SlipListLayout", "path2 is $path")
                val cr = this.contentResolver
                val buff = StringBuffer()
                // Builds the selection "(_data=?)"; the path goes in as a bound argument, so
                // quotes or spaces in it need no escaping.
                buff.append("(")
                    .append(MediaStore.Images.ImageColumns.DATA)
                    .append("=")
                    .append("?")
                    .append(")")
                val cur = cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID),
                    buff.toString(),
                    arrayOf(path),
                    null
                )
                var index = 0
                cur!!.moveToFirst()
                // When several rows share the path, the loop keeps the _ID of the last one.
                while (!cur.isAfterLast) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID))
                    cur.moveToNext()
                }
                cur.close()
                // An _ID of 0 is taken to mean no match, and the original URI is returned.
                if (index != 0) {
                    val uri_temp =
                        Uri.parse("content://media/external/images/media/$index")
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
     * Reads the world area tree and splits it into three index-aligned lists: top level into
     * provinceList, second level into cityList and third level into areaItems, so position i in
     * one list matches position i in the next.
     */
    fun initAddressPicker() {
        val provinceList = mutableListOf<Json2Bean.AddressInfoPO>()
        val cityList = mutableListOf<MutableList<Json2Bean.AddressInfoPO>>()
        for (item in JsonUtil.readWorldAreaCode(this)) {
            val inner = mutableListOf<Json2Bean.AddressInfoPO>()
            val tempList = mutableListOf<MutableList<Json2Bean.AddressInfoPO>>()
            for (po in item.children) {
                // Second-level entries are copied with only code and name; the three remaining
                // fields are left empty.
                inner.add(
                    Json2Bean.AddressInfoPO(
                        po.code,
                        po.name,
                        "",
                        "",
                        ""
                    )
                )
                val textList = mutableListOf<Json2Bean.AddressInfoPO>()
                for (text in po.children) {
                    // Third-level entries are kept as the parsed objects, because
                    // onAddressSelected reads their obj, textvalue and code fields.
                    textList.add(text)
                }
                tempList.add(textList)
            }
            provinceList.add(
                Json2Bean.AddressInfoPO(
                    item.code,
                    item.name,
                    "",
                    "",
                    ""
                )
            )
            cityList.add(inner)
            // areaItems is a field, so getUserData and onAddressSelected read the same tree this
            // loop builds.
            areaItems.add(tempList)
        }
        // The row's handler gets the first two levels here; the third level is read from the
        // activity's areaItems when the picker opens.
        binding.genderRow.setOnClickListener(PlantEditDialogClickHandler(this, provinceList, cityList, 1))
    }

    private fun checkPermission() {
        // If any one of the three permissions is missing, all three are requested together under
        // request code 10.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                10
            )
        }
    }

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        @JvmStatic
        fun finishActivity(activity: UserDataActivity, view: View) = with(activity) {
            // The activity is the receiver, so this finishes the activity that was passed in.
            finish()
        }

        @JvmStatic
        fun saveUserData(activity: UserDataActivity, view: View) = with(activity) {
            // Posts the current field values; a location that was never picked or loaded is sent
            // as empty strings.
            editUserData()
        }

        @JvmStatic
        fun handleClick(activity: UserDataActivity, view: View) = openChangePassword(view)

        @JvmStatic
        fun openChangePassword(view: View) {
            // ActivityUtils starts the screen from its current top activity, so no context is
            // passed in.
            ActivityUtils.startActivity(ChangePasswordActivity::class.java)
        }

        @JvmStatic
        fun noOpClickSecond(view: View) {
        }

        @JvmStatic
        fun noOpClickThird(view: View) {
        }

        @JvmStatic
        fun pickImageFromGallery(activity: UserDataActivity, view: View) = with(activity) {
            // ACTION_PICK on the external images collection lets the user choose a stored image,
            // which comes back under request code 1.
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, 1)
            bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun onAddressPickerClick(
            activity: UserDataActivity,
            provinceList: List<Json2Bean.AddressInfoPO>,
            cityList: List<List<Json2Bean.AddressInfoPO>>,
            view: View
        ) = with(activity) {
            // Passes the activity's own areaItems, so the picker shows the tree that
            // initAddressPicker built.
            showAddressPicker(provinceList, cityList, areaItems)
        }

        @JvmStatic
        fun onAddressSelected(
            provinceItems: List<Json2Bean.AddressInfoPO>,
            cityItems: List<List<Json2Bean.AddressInfoPO>>,
            areaItems: List<List<List<Json2Bean.AddressInfoPO>>>,
            activity: UserDataActivity, options1: Int, options2: Int, options3: Int, v: View?
        ) = with(activity) {
            // options1 to options3 are the wheel positions. For example, 1, 0 and 2 select
            // areaItems[1][0][2], and the stored codes become provinceItems[1].code,
            // cityItems[1][0].code and the code of that leaf.
            val pickerViewText = areaItems[options1][options2][options3].pickerViewText
            // The picker replaces the values getUserData loaded; editUserData sends what stands.
            timeZone = areaItems[options1][options2][options3].obj
            countryEnglish = areaItems[options1][options2][options3].textvalue
            continents = provinceItems[options1].code
            regions = cityItems[options1][options2].code
            countrys = areaItems[options1][options2][options3].code
            // The visible label comes from the leaf's pickerViewText, while getUserData sets the
            // label from the leaf's name.
            binding.genderText.setText(pickerViewText)
        }
    }
}
