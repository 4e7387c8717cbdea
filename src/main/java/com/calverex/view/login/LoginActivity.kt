/*
 * Runs the login screen: a user with a stored token is sent on at once, and anyone else gets an
 * account and password form. Login posts the credentials as JSON and saves the returned token,
 * user id, role keys and avatar path in AppPrefs. It then opens DeviceTypeListActivity when the
 * role key is "1" and RootActivity otherwise. The screen also offers a local TCP connect behind a
 * loading dialog, a bottom sheet of Wi-Fi setup screens, a language spinner and a password eye
 * button. The companion click handlers take the activity as an argument and use its
 * bottomSheetDialog, which exists only once onCreate has built it.
 */
package com.calverex.view.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.leifu.loadingviewlibrary.R as LoadingR
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.ext.showLongToast
import com.calverex.tcp.TcpManager
import com.calverex.tool.aplink.APMainActivity
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.version.Version
import com.calverex.view.dealer.DeviceTypeListActivity
import com.calverex.view.device.fragment.SimpleClickRouter
import com.calverex.view.device.fragment.ViewClickRouter
import com.calverex.view.local.LocalActivity
import com.calverex.view.plant.PlantManage
import com.calverex.view.root.BaseActivity
import com.calverex.view.root.RootActivity
import com.calverex.view.wifi.WifiSetOtherActivity

import app.http.JsonCallback
import app.http.LoadingCallback
import util.StringUtils
import loading.LoadingDialog
import prefs.AppPrefs
import ui.listeners.ActivityClickRouter
import ui.listeners.MultiArgClickRouter

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

class LoginActivity : BaseActivity() {
    /**
     * Keys for the private "loginInfo" SharedPreferences, which hold the last account, the
     * remembered password and the state of the remember checkbox.
     */
    private val PASSWORD = "password"
    private val USERNAME = "username"
    private val REMEMBER_PASSWORD_CHECKED = "rememberPasswordChecked"
    private val READ_PRIVATE = "readprivate"
    /**
     * Created on the first showLoading call and reused after that; while it is null,
     * dismissLoading does nothing.
     */
    private var dialog: LoadingDialog? = null
    /**
     * Starts false, so the password begins masked; onTogglePasswordVisibility flips it on each
     * call and picks the icon and transformation from it.
     */
    private var isShowPassword = false
    /**
     * Assigned near the end of onCreate; calling clickWifiSetButton or a sheet handler before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Builds the dialog once from the loading library's layout with its tip text hidden. The back
     * key can cancel it, but a touch outside cannot. It is shown only when not already visible, so
     * repeated calls do not stack dialogs.
     */
    fun showLoading() {
        if (dialog == null) {
            val view = LayoutInflater.from(this).inflate(LoadingR.layout.dialog_loading, null)
            dialog = LoadingDialog(this, LoadingR.style.MyDialogStyle).apply {
                val tipTextView = view.findViewById<TextView>(LoadingR.id.tipTextView)
                tipTextView.visibility = View.GONE
                setContentView(view)
                setCancelable(true)
                setCanceledOnTouchOutside(false)
            }
        }
        dialog?.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Shows the loader, runs TcpManager initialization on a plain worker thread, and hands the
     * boolean result back to the main thread.
     */
    fun clickLocalConnectButton(view: View?) {
        showLoading()

        // 在单独的线程中执行耗时操作
        Thread {
            val rs = TcpManager.getInstance().initialize()

            // The dialog, the toast and startActivity must run on the main thread; inside these
            // lambdas, "this" is still the activity.
            runOnUiThread {
                dismissLoading()
                // A true result opens LocalActivity; false keeps the user here with the
                // device_not_find toast.
                if (rs) {
                    val intent = Intent(this, LocalActivity::class.java)
                    startActivity(intent)
                } else {
                    Toast.makeText(this, R.string.device_not_find, Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    fun clickWifiSetButton(view: View?) {
        bottomSheetDialog.show()
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. For a 2500-byte file the reads return
     * 1024, 1024 and 452, then -1 ends the loop. Any failure, such as a missing source, is printed
     * and rethrown to the caller, and the finally block still closes whichever streams were
     * opened.
     */
    fun copy(source: File?, target: File?) {
        var fileInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            fileInputStream = FileInputStream(source)
            fileOutputStream = FileOutputStream(target)
            val buffer = ByteArray(1024)
            var length = fileInputStream.read(buffer)
            while (length > 0) {
                fileOutputStream.write(buffer, 0, length)
                length = fileInputStream.read(buffer)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                fileInputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    fun dismissLoading() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Set to the activity itself at the start of onCreate.
     */
    lateinit var context: Context

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("WrongViewCast", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // When this launch only brought an existing instance to the front, this extra instance
        // finishes before it sets any content.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity 已在前台
            finish()
            return
        }
        // A non-empty saved token skips the form: role key "1" goes to DeviceTypeListActivity, any
        // other value goes to RootActivity, and this screen finishes.
        val token = AppPrefs.getInstance().prefs.getString("token", "")
        if (token!!.isNotEmpty()) {
            if(AppPrefs.getInstance().prefs.getString("roleKeys", "") == "1")
            ActivityUtils.startActivity(DeviceTypeListActivity::class.java)
            else
                ActivityUtils.startActivity(
                RootActivity::class.java
            )

            finish()
            return
        }else{
            // Reached only with an empty token, so the key is removed and prefs are left without a
            // token entry.
            AppPrefs.getInstance().prefs.edit().remove("token").apply();
        }
        val window = window

        // 清除状态栏透明标志位（注意这里是关键）
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        // 添加必要的标志位
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        // 系统UI模式设置
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )

        window.statusBarColor = android.graphics.Color.TRANSPARENT
        setContentView(R.layout.activity_login)

        var locale = resources.configuration.locale.language.indexOf("zh")

        var packageManager = packageManager
        //拿到PackageName
        val packageName = packageName

        // The label becomes the app name, a space and versionName; if the package lookup fails,
        // the label keeps its layout text.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)

            val versionName = packageInfo.versionName
            // 这里的versionName就是版本名字
            val textView = findViewById<TextView>(R.id.versionInfo)
            textView.text = getString(R.string.app_name)+" "+versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val sharedPreferences = getSharedPreferences("loginInfo", Context.MODE_PRIVATE)

        // 获取到EditText和Button控件的引用
        val etAccount = findViewById<EditText>(R.id.et_account)
        val etPassword = findViewById<EditText>(R.id.et_password)
        etPassword.typeface = Typeface.DEFAULT
        etPassword.typeface = Typeface.DEFAULT

        // 从SharedPreferences中读取到数据
        val savedUsername = sharedPreferences.getString(USERNAME, "")
        val savedPassword = sharedPreferences.getString(PASSWORD, "")
        // The account is always restored, but the password is restored only when the saved
        // checkbox state is true.
        etAccount.setText(savedUsername)

        // 根据存储的勾选状态设置checkBoxRemember的状态
        val cb = findViewById<CheckBox>(R.id.cb_remember)
        // Defaults to true when nothing has been saved yet, so on a first launch the box is
        // ticked.
        val isRememberPasswordChecked = sharedPreferences.getBoolean(REMEMBER_PASSWORD_CHECKED, true)
        cb.isChecked = isRememberPasswordChecked
        if (isRememberPasswordChecked) {
            etPassword.setText(savedPassword)
        }

        val btnLogin = findViewById<Button>(R.id.btn_login)
        // The fields are saved before validation, so even an attempt with an empty field
        // overwrites the stored values. With the box unticked, the stored password becomes an
        // empty string. The account is checked first, then the password, and each failure shows
        // that field's label string as a toast.
        btnLogin.setOnClickListener {
            // 获取EditText中输入的内容
            val account = etAccount.text.toString().trim()
            val password = etPassword.text.toString().trim()

            // 保存到SharedPreferences中
            val editor = sharedPreferences.edit()
            editor.putString(USERNAME, account)
            // 如果勾选状态为true，存储密码，否则清空密码
            editor.putString(PASSWORD, if (cb.isChecked) password else "")
            editor.putBoolean(REMEMBER_PASSWORD_CHECKED, cb.isChecked)
            editor.apply()
            if (StringUtils.isEmpty(account)) {
                Toast.makeText(this@LoginActivity, R.string.username, Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(password)) {
                Toast.makeText(this@LoginActivity, R.string.password, Toast.LENGTH_LONG).show();
            } else {
                // Sent as a JSON body with "username" and "password" keys; tag(this) links the
                // request to this activity so OkGo can cancel it by tag.
                val params = HashMap<String, String>()
                params["username"] = account
                params["password"] = password
                val jsonParams = JSONObject(params as Map<*, *>)
                OkGo.post<LoginBean>("https://server.example:8081/dn/userLogin")
                    .tag(this)
                    .upJson(jsonParams)
                    .execute(object : LoadingCallback<LoginBean?>(this@LoginActivity) {
                        override fun onSuccess(response: Response<LoginBean?>) {
                            val loginBean: LoginBean? = response.body()
                            // Only code 200 counts as success; any other code shows
                            // login_param_error and the user stays on the form.
                            if (loginBean!!.code == 200) {
                                // Stores the session values read by the token check at the top of
                                // onCreate, and resets plantHomePage to false for the next screen.
                                AppPrefs.getInstance().putString("token", loginBean.token, true)
                                AppPrefs.getInstance().putString("userId", loginBean.userId, true)
                                AppPrefs.getInstance().putBoolean("plantHomePage", false, true)
                                AppPrefs.getInstance().putString("roleKeys", loginBean.roleKeys, true)
                                PlantManage.avatar = loginBean.avatar ?: ""
                                PlantManage.userName = account
                                // The avatar address is a fixed image base followed by the avatar
                                // path with every "profile/" removed, so "profile/up/a.png" adds
                                // "up/a.png". A missing avatar becomes "" and leaves only the
                                // base.
                                val avatar = "https://server.example:8989/localImage/" + PlantManage.avatar.replace("profile/", "")
                                AppPrefs.getInstance().putString("headImageUri", avatar, true)
                                // Same role routing as the saved-token path at startup, so both
                                // entry routes reach the same screen for a given role.
                                if(loginBean.roleKeys == "1")
                                ActivityUtils.startActivity(DeviceTypeListActivity::class.java)
                                else
                                    ActivityUtils.startActivity( RootActivity::class.java)

                                finish()
                            } else {
                                showLongToast(this@LoginActivity, R.string.login_param_error)
                            }
                        }
                    })
            }
        }

        // 忘记密码点击事件处理
        val btnResetPassword = findViewById<TextView>(R.id.loginTextRegister)
        btnResetPassword.setOnClickListener(ViewClickRouter.loginClick)


        // 注册按钮点击事件处理
        val btnRegister = findViewById<Button>(R.id.btn_local_connect)
        // Despite the id btn_local_connect, this button opens RegisterActivity through
        // onRegisterClick.
        btnRegister.setOnClickListener {
            onRegisterClick(
                this,
                it
            )
        }

        // 语言选择下拉框
        val spinner = findViewById<Spinner>(R.id.spinner)
        // A one-element array works as a mutable counter that the anonymous listener can change.
        // The first selection report comes from the initial setSelection and is skipped, so
        // opening the screen does not apply a language again.
        val isFirst = intArrayOf(0)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // 首次回调为初始化选择，跳过
                if (isFirst[0] == 0) {
                    isFirst[0]++
                    return
                }

                // 更新应用程序的语言设置
                val languageCode = when (position) {
                    0 -> Locale.ENGLISH            // English
                    1 -> Locale.SIMPLIFIED_CHINESE // 中文
                    2 -> Locale.GERMAN             // Deutsch
                    3 -> Locale.ITALIAN            // Italiano
                    4 -> Locale("vi")              // Tiếng Việt
                    5 -> Locale("nl")              // Nederlands
                    else -> return // 如果不匹配任何预期的语言，则不执行任何操作
                }

                // Applies the chosen locale through blankj's LanguageUtils, with true as its
                // second argument.
                LanguageUtils.applyLanguage(languageCode, true)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 未选择任何项目时的处理逻辑
            }
        }
        // Shows the language the app runs in, in the order of the when above, so English can be
        // picked again after another language. Its report is the first one, which is skipped.
        spinner.setSelection(listOf("en", "zh", "de", "it", "vi", "nl").indexOf(resources.configuration.locale.language).coerceAtLeast(0), false)

        findViewById<TextView>(R.id.title).text = getString(R.string.title_multi_language)

        // 多语言点击事件处理
        findViewById<LinearLayoutCompat>(R.id.back).setOnClickListener { onMultiLanguageClick(it) }

        // 版本信息点击不做任何操作
        val btnVersionInfo = findViewById<TextView>(R.id.versionInfo)
        btnVersionInfo.setOnClickListener(SimpleClickRouter.loginClick)

        // 初始化BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheet)

        // 加载底部弹窗布局文件
        val bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, null)

        // 将加载的布局设置给BottomSheetDialog
        bottomSheetDialog.setContentView(bottomSheetView)

        // 设置外部可点击取消
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        // 在底部弹窗布局中查找按钮并为其设置点击监听器
        val btnWifiSetNew = bottomSheetView.findViewById<TextView>(R.id.cancel)
        // The cancel entry only closes the sheet. The other entries close it before they start
        // their screen, so the sheet is not left open behind it.
        btnWifiSetNew.setOnClickListener {
            onDismissSheetClick(
                this,
                it
            )
        }

        // Entries device_type1, device_type2 and device_type4 each open WifiSetNewActivity with
        // the same EXTRA_SMARTLINK_VERSION value, 7.
        val btnWifiSetNewSmartLink = bottomSheetView.findViewById<TextView>(R.id.device_type1)
        btnWifiSetNewSmartLink.setOnClickListener {
            onWifiSetNewSheetClick(
                this,
                it
            )
        }

        val btnWifiSetNewCancel = bottomSheetView.findViewById<TextView>(R.id.device_type2)
        btnWifiSetNewCancel.setOnClickListener {
            onWifiSetNewSmartLinkClick(
                this,
                it
            )
        }

        val btnWifiSetOther = bottomSheetView.findViewById<TextView>(R.id.device_type3)
        btnWifiSetOther.setOnClickListener(ActivityClickRouter(this, 9))

        val btnWifiSetOtherCancel = bottomSheetView.findViewById<TextView>(R.id.device_type4)
        btnWifiSetOtherCancel.setOnClickListener {
            onWifiSetNewItemClick(
                this,
                it
            )
        }

        // Uses the same extra value as the WifiSetNew entries, but opens APMainActivity instead.
        bottomSheetView.findViewById<TextView>(R.id.device_type5).setOnClickListener {
            bottomSheetDialog.dismiss()
            startActivity(Intent(this, APMainActivity::class.java).putExtra("EXTRA_SMARTLINK_VERSION", 7))
        }

        // 找到眼睛按钮并设置点击监听器
        val passwordImage = findViewById<ImageView>(R.id.imageViewPassword)
        passwordImage.setOnClickListener(MultiArgClickRouter(this, passwordImage, etPassword))

    }

    /**
     * Reads the installed versionName and gives it, together with newVersion, to Version.isNewer.
     * When that returns true, newVersion is stored under "version" and a dialog offers an update
     * or "later". When it returns false, nothing is stored or shown.
     */
    public fun checkVersionUpdate(context: Context, newVersion: String) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val currentVersion = packageInfo.versionName

        // 获取保存的版本号
        AppPrefs.getInstance().prefs.getString("version", "0")

        // 比较版本号
        if (Version.isNewer(currentVersion, newVersion)) {
            AppPrefs.getInstance().putString("version", newVersion, true)
            // 弹出提示框
            val dialog = AlertDialog.Builder(context)
                .setTitle(getString(R.string.version_title))
                .setMessage(getString(R.string.new_version_is)+newVersion+getString(R.string.please_update))
                .setPositiveButton(resources.getString(R.string.update_now)) { _, _ ->
                    // 立刻更新的逻辑
                    run {
                        // The target page depends on the localized clause_version_chinese string,
                        // so the app's current language decides which download page opens.
                        if (context.resources.getString(R.string.clause_version_chinese) == "Chinese") {
                            context.startActivity(
                                Intent( "android.intent.action.VIEW",
                                        Uri.parse("http://server.example:16544/download/app_V2.0.apk")
                                )
                            )
                        } else {
                            context.startActivity(
                                Intent( "android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.calverex&pcampaignid=web_share")
                                )
                            )
                        }
                    }
                }
                .setNegativeButton(resources.getString(R.string.later)) { _, _ ->
                    // 取消按钮的点击事件，可以根据需求添加逻辑
                }
                .create()

            // "Later" only closes the dialog, so the same prompt can appear again on the next
            // check.
            dialog?.show()
        }
    }


    /**
     * Posts type "Android" and attributeStr "0", then checks only the version in the first
     * returned row. Null or empty rows skip the check entirely.
     */
    fun getNewVersion() {
        val params = HashMap<String, String>()
        params["type"] = "Android"
        params["attributeStr"] = "0"
        val jsonParams = JSONObject(params as Map<*, *>)

        OkGo.post<VersionBean>("https://server.example:8081/dn/system/app/version/findAppVersion")
            .tag(this)
            .upJson(jsonParams)
            .execute(object : JsonCallback<VersionBean>() {

                override fun onSuccess(response: Response<VersionBean>) {
                    // 请求成功的回调
                    val rows = response.body().rows
                    if (rows != null && rows.size > 0) {
                        checkVersionUpdate(this@LoginActivity, rows[0].version)
                    }
                }

            })
    }

    /**
     * Only request code 100 with RESULT_OK and non-null data reads the "key_data_return" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            // 获取返回数据
            val resultData = data.getStringExtra("key_data_return")
        }
    }

    companion object {
        @JvmStatic
        fun onResetPasswordClick(v: View?) {
            // blankj's ActivityUtils starts the activity from its own top activity, so no Context
            // argument is needed.
            ActivityUtils.startActivity(ResetPasswordActivity::class.java)
        }

        @JvmStatic
        private fun onRegisterClick(activity: LoginActivity, v: View?) {
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }

        @JvmStatic
        private fun onWifiSetNewSheetClick(activity: LoginActivity, v: View?) {
            // The sheet is closed before the new screen starts, so it is not still showing when
            // the user returns.
            activity.bottomSheetDialog.dismiss()
            val intent = Intent(activity, WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            activity.startActivity(intent)
        }

        @JvmStatic
        private fun onDismissSheetClick(activity: LoginActivity, v: View?) {
            activity.bottomSheetDialog.dismiss()
        }

        @JvmStatic
        private fun onWifiSetNewSmartLinkClick(activity: LoginActivity, v: View?) {
            activity.bottomSheetDialog.dismiss()
            val intent = Intent(activity, WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onWifiSetOtherClick(activity: LoginActivity, v: View?) {
            // Closes the sheet and opens WifiSetOtherActivity without any extra.
            activity.bottomSheetDialog.dismiss()
            activity.startActivity(Intent(activity, WifiSetOtherActivity::class.java))
        }

        @JvmStatic
        private fun onMultiLanguageClick(v: View?) {
            ActivityUtils.startActivity(MultiLanguageActivity::class.java)
        }

        @JvmStatic
        private fun onWifiSetNewItemClick(activity: LoginActivity, v: View?) {
            activity.bottomSheetDialog.dismiss()
            val intent = Intent(activity, WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            activity.startActivity(intent)
        }

        /**
         * When the password is shown, this masks it again with PasswordTransformationMethod and
         * sets the "open" icon. When it is masked, HideReturnsTransformationMethod shows plain
         * text and the "close" icon is set. The flag is updated first, so consecutive calls
         * alternate.
         */
        @JvmStatic
        fun onTogglePasswordVisibility(
            activity: LoginActivity,
            passwordImage: ImageView,
            etPassword: EditText,
            v: View?
        ) {
            if (activity.isShowPassword) {
                activity.isShowPassword = false
                passwordImage.setImageResource(R.mipmap.open)
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                activity.isShowPassword = true
                passwordImage.setImageResource(R.mipmap.close)
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }

        @JvmStatic
        fun onNoOpClick(v: View?) {
        }
    }
}
