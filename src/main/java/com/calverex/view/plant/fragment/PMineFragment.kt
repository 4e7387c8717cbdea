/*
 * Shows the user's profile screen and routes its taps to settings, device setup, version checking,
 * cache clearing and logout. onCreateView inflates the binding, then initView shows the cached
 * avatar, starts an asynchronous profile request and builds a bottom sheet of setup choices, then
 * initData reads the installed versionName into currentVersion. Click listeners hold the fragment,
 * and the companion's static functions run each action through with(fragment), so they can reach
 * its private dialog and methods. The lateinit fields bottomSheetDialog, binding, oldUri and
 * currentVersion must be set by this startup order before any handler or network callback reads
 * them.
 */
package com.calverex.view.plant.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.FragmentMinePBinding
import com.calverex.tool.aplink.APMainActivity
import com.calverex.tool.aplink.WifiSetNewActivity
import com.calverex.view.AbstractFragment
import com.calverex.view.login.LoginActivity
import com.calverex.view.login.MultiLanguageActivity
import com.calverex.view.login.VersionBean
import com.calverex.view.plant.bean.UserDataBean
import com.calverex.view.root.AboutUsActivity
import com.calverex.view.root.RootActivity
import com.calverex.view.root.UserDataActivity
import com.calverex.view.wifi.WifiSetOtherActivity
import com.calverex.view.device.fragment.ShortcutClickListener
import com.calverex.view.device.fragment.SimpleClickRouter
import com.calverex.view.device.fragment.ViewClickRouter
import android.content.Context
import app.http.LoadingCallback
import cache.CacheUtils
import prefs.AppPrefs
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject

class PMineFragment : AbstractFragment() {
    /**
     * Created once in initView and shared by the companion handlers, which show or dismiss it;
     * touching it before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Avatar address saved in prefs after the last changed load, read in initView; it is an empty
     * string when nothing was saved yet.
     */
    lateinit var oldUri : String
    /**
     * Assigned only inside getUserData's success branch, so reading it before a 200 response
     * throws.
     */
    lateinit var uri : String
    /**
     * Assigned in onCreateView before initView, since every view lookup and network callback
     * writes through it.
     */
    lateinit var binding: FragmentMinePBinding
    fun notifyDataChanged() {
    }

    fun setSpinnerItemPosition(position: Int) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Becomes true only after a response with code 200; a failed or non-200 request leaves it
     * false.
     */
    var isGetUserData = false

    private fun getUserData() {
        val map = HashMap<String,String>()
        // getString with a non-null default returns that default when the key is missing, so the
        // request is still sent with whatever value is stored.
        val userId = AppPrefs.getInstance().prefs.getString("userId", "")!!
        map["userId"] = userId
        // Produces a one-field JSON body such as {"userId":"42"} for userId 42.
        val jsonObject = JSONObject(map as Map<*, *>?)
        OkGo.post<UserDataBean>("https://service.example:8081/dn/system/user/getUserByIdApp")
            .tag(this)
            .upJson(jsonObject)
            .execute(object : LoadingCallback<UserDataBean>(requireActivity()) {
                override fun onSuccess(response: Response<UserDataBean>) {
                    val body = response.body()
                    // Only code 200 touches the views; any other code shows a toast and leaves the
                    // placeholder name in place. body.user!! throws if a 200 body has no user.
                    if (body.code == 200) {
                        binding.numTitle.text = body.user!!.userName

                        // The avatar path loses every "profile/" segment before being appended to
                        // the base address, e.g. avatar "profile/a.png" becomes base + "a.png".
                        uri = "https://service.example:8989/localImage/"+body.user!!.avatar.replace("profile/","")
                        // Skips the reload and the prefs write when the address matches the one
                        // initView already loaded; on first use oldUri is empty, so any new
                        // address differs.
                        if (oldUri != uri) {
                                // 使用 Glide 加载图片
                                Glide.with(requireContext())
                                    .load(uri)
                                    .placeholder(R.drawable.default_avatar)
                                    .error(R.drawable.default_avatar)
                                    .into(binding.home)

                            // Saving the address lets the next initView show this avatar at once,
                            // before the request returns.
                            AppPrefs.getInstance().put("headImageUri",uri,true)


                        }
                        isGetUserData = true
                    } else {
                        ToastUtils.showLong(R.string.getting_user_info_fail)
                    }
                }
            })
    }

    /**
     * Sets placeholders, loads the cached avatar, starts the profile request, builds the bottom
     * sheet, then wires listeners; the profile callback writes only binding and uri, so it may
     * arrive at any point after this.
     */
    private fun initView() {
        binding.numTitle.text = getText(R.string.get_the_user_name)
        // Read before getUserData starts so the callback compares against the previously saved
        // address, not a value it wrote itself.
        oldUri = AppPrefs.getInstance().prefs.getString("headImageUri", "")!!
        Glide.with(this)
            .load(oldUri)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .into(binding.home)

        getUserData()
        // 初始化BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.CustomBottomSheetDialogTheme
        )
        val inflater = LayoutInflater.from(requireContext())
        // The sheet layout is inflated without a parent and then made the dialog's content, so its
        // listeners can be set on bottomSheetView right away.
        val bottomSheetView = inflater.inflate(R.layout.bottom_sheet_layout, null)
        bottomSheetDialog.setContentView(bottomSheetView)


        // Tapping outside the sheet closes it without running any item handler.
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val cancel: TextView = bottomSheetView.findViewById(R.id.cancel)
        // The same handler classes are reused with different integer codes, e.g.
        // PMineClickHandler3 gets 0 here and 1 for device_type4, so the code passed, not the class
        // alone, decides which action a view gets.
        cancel.setOnClickListener(PMineClickHandler3(this, 0))
        bottomSheetView.findViewById<TextView>(R.id.device_type1).setOnClickListener(PMineClickHandler1(this, 1))
        bottomSheetView.findViewById<TextView>(R.id.device_type2).setOnClickListener(PMineClickHandler2(this, 0))
        bottomSheetView.findViewById<TextView>(R.id.device_type3).setOnClickListener(PMineClickHandler4(this, 1))
        bottomSheetView.findViewById<TextView>(R.id.device_type4).setOnClickListener(PMineClickHandler3(this, 1))
        bottomSheetView.findViewById<TextView>(R.id.device_type5).setOnClickListener(PMineClickHandler2(this, 1))
        binding.boxSecond.setOnClickListener(PMineClickHandler2(this, 2))
        binding.boxSixth.setOnClickListener(PMineClickHandler4(this, 2))
        binding.boxFifth.setOnClickListener(PMineClickHandler3(this, 2))
        binding.btnSignOut.setOnClickListener(PMineClickHandler1(this, 0))

        // This row uses a shared listener rather than one holding this fragment.
        binding.boxFourth.setOnClickListener(ShortcutClickListener.mineAction)

        // ViewClickRouter and SimpleClickRouter take only an integer code and no fragment
        // reference.
        binding.boxFirst.setOnClickListener(ViewClickRouter(4))

        binding.ivFirst.setOnClickListener(PMineClickHandler4(this, 0))

        binding.boxThird.setOnClickListener(SimpleClickRouter(3))
    }

    /**
     * Uses Version.isNewer(currentVersion, newVersion) to choose between a download dialog and a
     * toast saying the app is current.
     */
    fun checkVersionUpdate(
        context: Context,
        newVersion: String,
        currentVersion: String
    ) {
        val oldVersion = AppPrefs.getInstance().prefs.getString("version", "0")
        // 比较版本号
        if (com.calverex.version.Version.isNewer(currentVersion, newVersion)) {
            // 检查到新版本
            AppPrefs.getInstance().put("version",newVersion,true)
            val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.check_new_version))
                .setMessage(getString(R.string.detected_a_new_version)+newVersion+getString(R.string.check_it_out))
                .setPositiveButton(getString(R.string.goto_download),
                    DialogInterface.OnClickListener { _, _ ->
                        // Chinese locale downloads the APK directly, others go to the store page
                        context.startActivity(
                            if (context.resources.getString(R.string.language) == "Chinese")
                                Intent(Intent.ACTION_VIEW, Uri.parse("http://service.example:16544/download/app_V2.0.apk"))
                            else
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calverex&pcampaignid=web_share"))
                        )
                    })
                .setNegativeButton(getString(R.string.cancel),DialogInterface.OnClickListener { _, _ -> })
            val dialog = builder.create()
            dialog?.show()
        } else {
            // 没有新版本
            Toast.makeText(requireContext(),getString(R.string.the_current_version_is_the_latest_version), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts the platform type and attribute, with the saved token (empty default) as a header, and
     * hands the first returned version to checkVersionUpdate.
     */
    fun getNewVersion() {
        val map = HashMap<String,String>()
        map["type"] = "Android"
        map["attributeStr"] = "0"
        val jsonObject = JSONObject(map as Map<*, *>?)

        OkGo.post<VersionBean>("https://service.example:8081/dn/system/app/version/findVersionByApp")
            .tag(this)
            .headers("token", AppPrefs.getInstance().prefs.getString("token", ""))
            .upJson(jsonObject)
            .execute(object : LoadingCallback<VersionBean>(requireActivity()) {
                override fun onSuccess(response: Response<VersionBean>) {
                    val body = response.body()
                    if (body.rows != null) {
                        if (body.rows.size > 0) {
                            // Only rows[0] is compared; a null or empty rows list ends the call
                            // with neither a dialog nor a toast.
                            checkVersionUpdate(requireActivity(),body.rows[0].version,currentVersion)
                        }
                    }

                }
            })
    }

    /**
     * Set in initData; if getPackageInfo failed, the version callback's read of it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentVersion : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no container, so the root is
        // returned unattached for the framework to add.
        binding = FragmentMinePBinding.inflate(layoutInflater)
        // initView must come first because initData and later callbacks write into views that
        // exist only after inflation.
        initView()
        initData()

        return binding.root
    }

    private fun initData() {
        val packageManager = requireContext().packageManager
        try {
            // Flag 0 requests the basic package info, which is enough for versionName; the same
            // value is shown in thirdTitle and later compared with the server version.
            currentVersion = packageManager.getPackageInfo(requireActivity().packageName, 0).versionName
            binding.thirdTitle.text = getString(R.string.version)+" "+currentVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    /**
     * Reuses the shared alertdialog_custom layout, hides its password field and appends the
     * current total cache size to the message text.
     */
    private fun showClearCacheDialog() {
        val dialog = AlertDialog.Builder(requireContext()).create()
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.alertdialog_custom,null)
        val window: Window? = dialog.window
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(dialogView)
        dialog.show()
        val buttonCancel: Button = dialogView.findViewById<View>(R.id.btn_cancel) as Button
        val buttonOk: Button = dialogView.findViewById<View>(R.id.btn_save) as Button
        val editText = dialogView.findViewById<View>(R.id.edit_password) as EditText
        val textTitle = dialogView.findViewById<View>(R.id.tv_title) as TextView
        val textMsg = dialogView.findViewById<View>(R.id.tv_tips) as TextView
        editText.visibility = View.GONE
        textTitle.text = getString(R.string.clear_cache)
        textMsg.text = getString(R.string.this_will_clear_all_caches)+ CacheUtils.getTotalCacheSize(requireContext())
        // The dialog is dismissed before clearing, so the toast confirms success after the dialog
        // has closed.
        buttonOk.setOnClickListener {
            dialog.dismiss()
            CacheUtils.clearAllCache(requireContext())
            ToastUtils.showLong(resources.getString(R.string.clear_cache_success))
        }
        buttonCancel.setOnClickListener(PListDialogClickHandler(dialog, 1))
    }

    /**
     * Built on the same custom layout as the clear-cache dialog, with both the message and the
     * password field hidden, leaving only a title and two buttons.
     */
    private fun showLogoutDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val view: View = View.inflate(activity, R.layout.alertdialog_custom, null)
        builder.setView(view)
        builder.setCancelable(true)
        val alertDialog: AlertDialog = builder.create()
        // getWindow() is forced non-null with !!, so a dialog without a window throws here.
        val window: Window = alertDialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        val buttonCancel: Button = view.findViewById<View>(R.id.btn_cancel) as Button
        val buttonOk: Button = view.findViewById<View>(R.id.btn_save) as Button
        val editText = view.findViewById<View>(R.id.edit_password) as EditText
        val textTitle = view.findViewById<View>(R.id.tv_title) as TextView
        val textMsg = view.findViewById<View>(R.id.tv_tips) as TextView
        textTitle.text = getString(R.string.logout)
        textMsg.visibility = View.GONE
        editText.visibility = View.GONE
        // Only the token is removed; userId and headImageUri stay in prefs. LoginActivity starts
        // and the host activity finishes, so back does not return here.
        buttonOk.setOnClickListener {
            // 删除token
            AppPrefs.getInstance().prefs.edit().remove("token").apply()
            ActivityUtils.startActivity(LoginActivity::class.java)
            requireActivity().finish()
        }
        buttonCancel.setOnClickListener(PListDialogClickHandler(alertDialog, 2))
    }
    /**
     * Copies source to target in 1024-byte chunks; any exception is printed, rethrown to the
     * caller, and both streams are closed in finally.
     */
    fun copy(source: File?, target: File?) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(source)
            fos = FileOutputStream(target)
            val buf = ByteArray(1024)
            var i = 0
            // read returns -1 at end of file, which fails the > 0 test and ends the loop; each
            // pass writes exactly the i bytes just read.
            while (fis.read(buf).also { i = it } > 0) {
                fos.write(buf, 0, i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each entry takes the fragment as an argument and runs its body inside with(fragment), so it
     * can reach private members such as bottomSheetDialog and showLogoutDialog.
     */
    companion object {
        @JvmStatic
        fun onBottomSheetDismissClick(fragment: PMineFragment, view: View) = with(fragment) {
            // Requires initView to have created the sheet.
            bottomSheetDialog.dismiss()
        }

        @JvmStatic
        fun onWifiSetNewClick(fragment: PMineFragment, view: View) = with(fragment) {
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
            val intent = Intent(requireContext(), WifiSetNewActivity::class.java)
            // onWifiSetNewClick, onWifiSetNewRetryClick and onWifiSmartLinkClick build identical
            // intents with this same extra value.
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            startActivity(intent)
        }

        @JvmStatic
        fun onWifiSetNewRetryClick(fragment: PMineFragment, view: View) = with(fragment) {
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
            val intent = Intent(requireContext(), WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            startActivity(intent)
        }

        @JvmStatic
        fun onWifiSetOtherClick(fragment: PMineFragment, view: View) = with(fragment) {
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
            // Unlike the other setup targets, this activity is started without the
            // EXTRA_SMARTLINK_VERSION extra.
            startActivity(Intent(requireContext(),WifiSetOtherActivity::class.java))
        }

        @JvmStatic
        fun onWifiSmartLinkClick(fragment: PMineFragment, view: View) = with(fragment) {
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
            val intent = Intent(requireContext(), WifiSetNewActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            startActivity(intent)
        }

        @JvmStatic
        fun onApMainClick(fragment: PMineFragment, view: View) = with(fragment) {
            // 关闭BottomSheetDialog
            bottomSheetDialog.dismiss()
            // Dismisses the sheet first, then passes the same extra value as the
            // WifiSetNewActivity routes.
            val intent = Intent(requireContext(), APMainActivity::class.java)
            intent.putExtra("EXTRA_SMARTLINK_VERSION", 7)
            startActivity(intent)
        }

        @JvmStatic
        fun onClearCacheClick(fragment: PMineFragment, view: View) = with(fragment) {
            showClearCacheDialog()
        }

        @JvmStatic
        fun onShowBottomSheet(fragment: PMineFragment, view: View) = with(fragment) {
            bottomSheetDialog.show()
        }

        @JvmStatic
        fun onCheckVersionClick(fragment: PMineFragment, view: View) = with(fragment) {
            // Asynchronous; the dialog or toast appears only once the response arrives.
            getNewVersion()
        }

        @JvmStatic
        fun onLogoutClick(fragment: PMineFragment, view: View) = with(fragment) {
            showLogoutDialog()
        }

        @JvmStatic
        fun onUserDataClick(view: View) {
            // Starts through ActivityUtils without a context argument, which is why this entry
            // needs no fragment.
            ActivityUtils.startActivity(UserDataActivity::class.java)
        }

        @JvmStatic
        fun onAboutUsClick(view: View) {
            ActivityUtils.startActivity(AboutUsActivity::class.java)
        }

        @JvmStatic
        fun onFinishClick(fragment: PMineFragment, view: View) = with(fragment) {
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        @JvmStatic
        fun onLanguageClick(view: View) {
            ActivityUtils.startActivity(MultiLanguageActivity::class.java)
        }

        /** The clear-cache dialog's cancel button. */
        @JvmStatic
        fun onCancelDialogClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** The log-out dialog's cancel button. */
        @JvmStatic
        fun onDismissLogoutDialog(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }
    }
}
