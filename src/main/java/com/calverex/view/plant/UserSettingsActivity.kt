/*
 * Shows the user settings screen: a header with the user's name and avatar, the app version, and
 * rows for Wi-Fi setup, language, user data, about, cache clearing, version checking and sign-out.
 * onCreate inflates the binding first, then initView and then initData. initView restores the
 * cached avatar, starts the user-data request and builds a bottom sheet of setup choices. Each
 * click listener is an object given this activity, or a dialog, plus an index, while the
 * companion's static handlers take the activity and act on its private sheet and dialogs. A
 * version check runs getNewVersion, whose reply goes to checkVersionUpdate, which compares it with
 * the currentVersion that initData set.
 */
package com.calverex.view.plant

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.http.LoadingCallback

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentMinePBinding
import com.calverex.tool.aplink.APMainActivity
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.view.AbstractActivity
import com.calverex.view.login.LoginActivity
import com.calverex.view.login.MultiLanguageActivity
import com.calverex.view.login.VersionBean
import com.calverex.view.plant.bean.UserDataBean
import com.calverex.view.root.AboutUsActivity
import com.calverex.view.root.RootActivity
import com.calverex.view.root.UserDataActivity
import com.calverex.view.wifi.WifiSetActivity
import com.calverex.view.wifi.WifiSetOtherActivity

import cache.CacheUtils

import prefs.AppPrefs

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONObject
import java.util.HashMap
import android.content.DialogInterface
import com.calverex.view.device.fragment.DialogClickRouter
import com.calverex.view.device.fragment.DialogPairClickRouter
import com.calverex.view.device.fragment.SimpleClickRouter
import com.calverex.view.device.fragment.ViewClickRouter

/**
 * Every view lookup goes through binding, so binding must be assigned before initView or initData
 * runs; onCreate keeps that order.
 */
class UserSettingsActivity : AbstractActivity() {

    lateinit var binding: FragmentMinePBinding
    /**
     * Built once in initView and then reused; the companion handlers show or dismiss this same
     * instance, so it must exist before any of them runs.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Turns true only after a user-data reply with code 200, and nothing here sets it back to
     * false.
     */
    var isGetUserData = false

    /**
     * Assigned only inside a successful user-data reply, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uri: String
    /**
     * Avatar URL saved by an earlier run; with the empty default it is an empty string when
     * nothing was stored.
     */
    lateinit var oldUri: String
    /**
     * Set by initData from the package info. It stays uninitialized if the package lookup throws
     * NameNotFoundException.
     */
    lateinit var currentVersion: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar with the layout drawn behind it
        val w = window
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar and keeps
        // the reported insets steady as the bars change.
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // statusBarColor only takes effect while DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so this flag
        // comes before the color.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = Color.TRANSPARENT
        binding = FragmentMinePBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView starts an asynchronous request, so its callback may write to binding after
        // initData has already filled in the version label.
        initView()
        initData()
    }

    /**
     * Reads versionName for this package with flags 0 and shows it after the localized label with
     * one space between; for a versionName of 2.1 the label ends in " 2.1".
     */
    private fun initData() {
        try {
            val packageManager =  packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            currentVersion = packageInfo.versionName
            binding.thirdTitle.text =getString(R.string.text_version_info)+" "+currentVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    /**
     * If any one of the three permissions is missing, it requests all three together under request
     * code 10.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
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
     * Wires the header, every settings row and each bottom-sheet entry to its listener.
     */
    private fun initView() {
        binding.numTitle.text = getText(R.string.text_user_data)

        oldUri = AppPrefs.getInstance().preferences.getString("headImageUri", "")!!
        // The cached avatar shows at once, before the server replies, with the plant icon as
        // placeholder and on load error.
        Glide.with(this).load(oldUri).placeholder(R.mipmap.plant_icon).error(R.mipmap.plant_icon).into(binding.home)
        // The request is asynchronous, so the rest of initView runs before the reply can change
        // the header.
        getUserData()
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTransparent)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // Cancel and device_type1 share one listener class with indices 0 and 1; device_type2 to
        // device_type4 share a second class with indices 0 to 2; device_type5 uses a third class
        // with index 0.
        val cancel = view.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener(UserSettingsFirstClickListener(this, 0))
        val tv_wifi_set_new = view.findViewById<TextView>(R.id.device_type1)
        tv_wifi_set_new.setOnClickListener(UserSettingsFirstClickListener(this, 1))
        val tv_usersetting_new_wifi = view.findViewById<TextView>(R.id.device_type2)
        tv_usersetting_new_wifi.setOnClickListener(UserSettingsSecondClickListener(this, 0))

        val tv_usersetting_other_wifi = view.findViewById<TextView>(R.id.device_type3)
        tv_usersetting_other_wifi.setOnClickListener(UserSettingsSecondClickListener(this, 1))
        val tv_smart_link = view.findViewById<TextView>(R.id.device_type4)
        tv_smart_link.setOnClickListener(UserSettingsSecondClickListener(this, 2))
        val tv_ap_main = view.findViewById<TextView>(R.id.device_type5)
        tv_ap_main.setOnClickListener(UserSettingsThirdClickListener(this, 0))

        binding.boxFourth.setOnClickListener(ViewClickRouter(3))

        binding.boxSixth.setOnClickListener(UserSettingsThirdClickListener(this, 1))

        binding.boxFifth.setOnClickListener(UserSettingsThirdClickListener(this, 2))

        binding.boxFirst.setOnClickListener(SimpleClickRouter(2))

        // The only row with an inline lambda; it opens the language picker directly without going
        // through a listener object.
        binding.boxThird.setOnClickListener {
            ActivityUtils.startActivity(MultiLanguageActivity::class.java)
        }

        binding.boxSecond.setOnClickListener(UserSettingsFourthClickListener(this, 0))

        binding.ivFirst.setVisibility(View.VISIBLE)
        // ivFirst is made visible here and gets the same listener class as boxSecond and the
        // sign-out button, told apart by indices 0 to 2.
        binding.ivFirst.setOnClickListener(UserSettingsFourthClickListener(this, 1))
        binding.btnSignOut.setOnClickListener(UserSettingsFourthClickListener(this, 2))
    }

    /**
     * Posts the stored userId as JSON, or an empty string if none is stored. Tagging the request
     * with this activity lets OkGo cancel it by that tag.
     */
    private fun getUserData() {
        val userDataUrl = "https://server.example:8081/dn/system/user/getUserByIdApp"
        val httpParams: HashMap<String, String> = HashMap<String, String>()
        val userId = AppPrefs.getInstance().preferences.getString("userId", "")!!
        httpParams.put("userId", userId)
        val paramsJson = JSONObject(httpParams)
        OkGo.post<UserDataBean>(userDataUrl)
            .tag(this)
            .upJson(paramsJson)
            .execute(object : LoadingCallback<UserDataBean>(this) {
                override fun onSuccess(response: Response<UserDataBean>) {
                    val bean = response.body()
                    // Any other code shows a failure toast and leaves the header, uri and
                    // isGetUserData as they were.
                    if (bean.code == 200) {
                        binding.numTitle.text = bean.user.userName
                        // replace removes every occurrence of "profile/" in the avatar path before
                        // it is appended to a fixed image base. For example, "profile/a.png"
                        // becomes "a.png".
                        uri = "https://server.example:8989/localImage/" + bean.user.avatar.replace("profile/", "")

                        // The avatar is reloaded and saved again only when the new URL differs
                        // from the cached one, so an unchanged avatar causes no second load and no
                        // preferences write.
                        if (oldUri != uri) {
                            Glide.with(this@UserSettingsActivity).load(uri).placeholder(R.mipmap.plant_icon).error(R.mipmap.plant_icon).into(binding.home)
                            AppPrefs.getInstance().put("headImageUri", uri, true)
                        }

                        isGetUserData = true
                    } else{
                        ToastUtils.showLong(R.string.text_action_fail)
                    }
                }
            })
    }
    /**
     * Sends the type and attributeStr fields with the stored token as a header. Only the first
     * row's version reaches checkVersionUpdate. A null or empty rows list ends with no dialog and
     * no toast.
     */
    fun getNewVersion(){
        val versionUrl = "https://server.example:8081/dn/system/app/version/findVersionByApp"
        val httpParams: HashMap<String, String> = HashMap<String, String>()
        httpParams.put("type","Android")
        httpParams.put("attributeStr","0")
        val paramsJson = JSONObject(httpParams)
        OkGo.post<VersionBean>(versionUrl)
            .tag(this)
            .headers("token",AppPrefs.getInstance().preferences.getString("token",""))
            .upJson(paramsJson)
            .execute(object : LoadingCallback<VersionBean>(this) {
                override fun onSuccess(response: Response<VersionBean>) {
                    val bean = response.body()
                    if (bean.rows!=null && bean.rows.size >0) {
                        val version = bean.rows[0].version
                        checkVersionUpdate(this@UserSettingsActivity,version,currentVersion)
                    }
                }

            })
    }
    /**
     * Reuses a generic dialog layout that has its text field hidden. Making the window background
     * transparent lets the custom layout draw its own frame.
     */
    private fun showClearCacheDialog() {
        val spDialog = AlertDialog.Builder(this).create()

        // Inflate custom layout
        val dialogView = LayoutInflater.from(this).inflate(R.layout.alertdialog_custom, null)

        // Remove default dialog frame and rounded corners
        spDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set custom dialog view
        spDialog.setView(dialogView)

        // Show the dialog
        spDialog.show()

        // Initialize views
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_save)
        val etUserIds = dialogView.findViewById<EditText>(R.id.edit_password)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tv_tips)

        // Set title and message
        tvTitle.text = getString(R.string.text_remove_cache)
        // The cache size is read once, when the dialog opens, and the text is not refreshed while
        // the dialog stays open.
        tvMessage.text = getString(R.string.text_cache_size) + CacheUtils.getTotalCacheSize(this)

        // Hide the EditText field
        etUserIds.visibility = View.GONE

        // Set button click listeners
        btnCancel.setOnClickListener(DialogClickRouter(spDialog, 5))
        // Confirm's listener also gets the activity, matching onConfirmClearCacheClick's
        // parameters, while cancel's listener gets only the dialog, like onCancelClearCacheClick.
        btnOk.setOnClickListener(DialogPairClickRouter(spDialog, this, 5))
    }

    /**
     * The negative button has a null listener, so tapping it only closes the dialog. The positive
     * button's listener gets this activity and index 0.
     */
    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.text_log_out_dialog)).setIcon(android.R.drawable.ic_dialog_info)
            .setNegativeButton(getString(R.string.cancel), null)
        builder.setPositiveButton(getString(R.string.confirm), PListDialogClickListener(this, 0))
        builder.show()
    }

    /**
     * Copies source to target in 1024-byte chunks, and a read result of -1 at end of file ends the
     * loop. Any exception is printed and rethrown, and the finally block closes the streams that
     * were opened.
     */
    fun copy(source: File?, target: File?) {
        var `in`: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            `in` = FileInputStream(source)
            out = FileOutputStream(target)
            val buf = ByteArray(1024)
            var length = `in`.read(buf)
            while (length > 0) {
                out.write(buf, 0, length)
                length = `in`.read(buf)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                `in`?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Version.isNewer decides the outcome. When it reports newVersion as newer than
     * currentVersion, newVersion is saved under "version" and an update dialog appears; otherwise
     * a "no new version" toast is shown. Here context is always this activity itself.
     */
    fun checkVersionUpdate(context: UserSettingsActivity, newVersion: String, currentVersion: String) {
        val sp = AppPrefs.getInstance()
        val lastCheckedVersion = sp.preferences.getString("version", "0")

        if (com.calverex.version.Version.isNewer(currentVersion, newVersion)) {
            sp.put("version",newVersion,true)
            // 当前版本低于新版本，弹出更新提示对话框
            val dialog = AlertDialog.Builder(context)
                .setTitle(getString(R.string.text_update_dialog_title))
                .setMessage(getString(R.string.text_update_dialog_message_first)+newVersion+getString(R.string.text_update_dialog_message_second))
                .setPositiveButton(getString(R.string.text_update_dialog_confirm)) { dialog, which ->
                    // Chinese builds download the APK directly, others go to the Play Store
                    val localAreaGSBrowser =  context.resources.getString(R.string.language)
                    // The string comes from localized resources, so the branch follows which
                    // resource values the current configuration selects, not the device's region
                    // setting.
                    if(localAreaGSBrowser == "Chinese") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://server.example:16544/download/app_V2.0.apk"))
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calverex&pcampaignid=web_share"))
                        context.startActivity(intent)
                    }
                }
                .setNegativeButton(getString(R.string.text_update_dialog_cancel)) { dialog, which ->

                }
                .create()
            dialog?.show()
        } else {
            Toast.makeText(this,getString(R.string.text_no_new_version),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Static entry points that take the activity explicitly. Code in a companion may use its outer
     * class's private members, so with(activity) makes bottomSheetDialog and the private dialog
     * methods reachable.
     */
    companion object {
        @JvmStatic
        fun onFirstClick(activity: UserSettingsActivity, view: View) = with(activity) {
            // Only closes the sheet and opens no screen.
            bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun onSecondClick(activity: UserSettingsActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
            startActivity(Intent(this, WifiSetActivity::class.java))
        }

        @JvmStatic
        fun onThirdClick(activity: UserSettingsActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
            // Identical to onFifthClick: both open WifiSetNewActivity with EXTRA_SMARTLINK_VERSION
            // set to 7.
            startActivity(Intent(this, WifiSetNewActivity::class.java).apply {
                putExtra("EXTRA_SMARTLINK_VERSION", 7)
            })
        }

        @JvmStatic
        fun onFourthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
            // Closes the sheet and then opens WifiSetOtherActivity, with no extras.
            startActivity(Intent(this, WifiSetOtherActivity::class.java))
        }

        @JvmStatic
        fun onFifthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
            startActivity(Intent(this, WifiSetNewActivity::class.java).apply {
                putExtra("EXTRA_SMARTLINK_VERSION", 7)
            })
        }

        @JvmStatic
        fun onSixthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            bottomSheetDialog.dismiss()
            // Carries the same extra value as the WifiSetNewActivity handlers but opens
            // APMainActivity.
            val intent = Intent(this, APMainActivity::class.java).apply {
                putExtra("EXTRA_SMARTLINK_VERSION", 7)
            }
            startActivity(intent)
        }

        /**
         * Takes no activity argument because ActivityUtils supplies the context used to start the
         * screen.
         */
        @JvmStatic
        fun onUserDataClick(view: View) {
            ActivityUtils.startActivity(UserDataActivity::class.java)
        }

        @JvmStatic
        fun onSeventhClick(activity: UserSettingsActivity, view: View) = with(activity) {
            // Shows the sheet that initView built. The sheet's own entries later dismiss this same
            // instance.
            bottomSheetDialog.show()
        }

        @JvmStatic
        fun onEighthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            // Starts the version request only. Any dialog or toast appears later from the network
            // callback.
            getNewVersion()
        }

        @JvmStatic
        fun onAboutUsClick(view: View) {
            ActivityUtils.startActivity(AboutUsActivity::class.java)
        }

        @JvmStatic
        fun onNinthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            // Opens the clear-cache dialog. Its confirm and cancel buttons lead to the two
            // clear-cache handlers below.
            showClearCacheDialog()
        }

        @JvmStatic
        fun onTenthClick(activity: UserSettingsActivity, view: View) = with(activity) {
            // Closes only this screen, so the one beneath it comes back into view.
            finish()
        }

        @JvmStatic
        fun onEleventhClick(activity: UserSettingsActivity, view: View) = with(activity) {
            showLogoutDialog()
        }

        /** The clear-cache dialog's cancel button. */
        @JvmStatic
        fun onCancelClearCacheClick(spDialog: AlertDialog, view: View) {
            spDialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClearCacheClick(spDialog: AlertDialog, activity: UserSettingsActivity, view: View) = with(activity) {
            // The dialog closes before clearing starts, and the success toast follows
            // clearAllCache on the same thread.
            spDialog.dismiss()

            CacheUtils.clearAllCache(this)
            ToastUtils.showLong(resources.getString(R.string.text_all_cache_clear_success))
        }

        /**
         * Signs out. The token removal uses apply, so the in-memory value is gone at once while
         * the disk write happens in the background.
         */
        @JvmStatic
        fun onDialogButtonClick(activity: UserSettingsActivity, dialog: DialogInterface, which: Int) = with(activity) {
            // 点击“确认”按钮后的操作
            AppPrefs.getInstance().preferences.edit().remove("token").apply()
            // Login starts before the finish calls, so the task still has an activity once the two
            // root screens and this one close. The root screens are finished only if their static
            // instance is set.
            ActivityUtils.startActivity(LoginActivity::class.java)
            PlantRootActivity.instance?.finish()
            RootActivity.instance?.finish()
            finish()
        }
    }
}
