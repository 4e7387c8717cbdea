/*
 * Shows a password form for the stored user and sends it to the server. The back image and the
 * submit button get listeners from two router classes, each built from this activity and an
 * integer code. onSubmitClick calls changePassword, which posts the user id with the old and new
 * password as JSON. A toast is then chosen from the returned code, and the screen stays open
 * whatever the result.
 */
package com.calverex.view.root

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityChangePasswordBinding
import com.calverex.dialog.ClickRouter
import com.calverex.view.plant.bean.UserDataBean
import app.http.LoadingCallback
import org.json.JSONObject
import prefs.AppPrefs
import ui.listeners.ViewClickRouter

class ChangePasswordActivity: AppCompatActivity(){
    lateinit var binding: ActivityChangePasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must follow the binding assignment, because touching the lateinit binding
        // earlier would throw.
        initView()
    }

    private fun initView() {
        binding.backImage.setOnClickListener(ClickRouter(this, 10))
        binding.submitButton.setOnClickListener(ViewClickRouter(this, 14))
    }

    fun changePassword() {

    val map: MutableMap<String, String> = HashMap()
    // The empty-string default means a missing key yields "" rather than null, so the !! holds and
    // the request goes out with an empty id.
    val userId = AppPrefs.getInstance().preferences.getString("userId", "")!!
    map.put("userId",userId)

    // Both fields are sent exactly as typed, with no trimming or blank check.
    map.put("oldPassword", binding.oldPasswordEdit.text.toString())
    map.put("newPassword", binding.newPasswordEdit.text.toString())
    // The cast selects JSONObject's map constructor, giving a body such as
    // {"userId":"7","oldPassword":"a","newPassword":"b"}, with key order left to the HashMap.
    val jsonObject = JSONObject(map as Map<*, *>)

    // 手机在线修改登录密码
    val url = "https://server.example:8081/dn/system/user/profile/updatePwdApp"
    // Tagging with the activity lets OkGo cancel the request by that tag. Only onSuccess is
    // overridden, so failures go to LoadingCallback's own handling.
    OkGo.post<UserDataBean>(url)
        .tag(this)
        .upJson(jsonObject)
        .execute(object : LoadingCallback<UserDataBean>(this) {
            override fun onSuccess(response: Response<UserDataBean>) {
                val s= response.body().code
                // The when yields a string resource id for showLong. 200 picks changePwsuccess,
                // 501 picks oldPwderror and 502 picks oldnewPwcheck. Any other code, such as 500,
                // falls to changePwfail.
                ToastUtils.showLong(when(s) {
                    200 -> {
                        R.string.changePwsuccess

                    }

                    501 -> {
                        R.string.oldPwderror

                    }

                    502 -> {
                        R.string.oldnewPwcheck

                    }
                     else -> {
                         R.string.changePwfail
                     }
                })

            }
        })
}

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        @JvmStatic
        fun handleClick(activity: ChangePasswordActivity, view: View) = with(activity) {
            // Closes the screen without sending anything.
            finish()
        }

        @JvmStatic
        fun onSubmitClick(activity: ChangePasswordActivity, view: View) = with(activity) {
            // Each tap starts its own request.
            changePassword()
        }
    }
}
