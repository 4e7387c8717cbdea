/*
 * Runs a two-step password reset. The username and verification code are checked first, and only
 * then is the new password accepted. onCreate binds the layout and sets the verification step, and
 * it hands three click listeners to router objects. The companion's static helpers forward to
 * verify and setNewPassword. Each step posts a JSON body with OkGo and reads the LoginBean code in
 * the callback. A 200 from the check call is the only thing that moves the screen to the password
 * step.
 */
package com.calverex.view.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calverex.R
import com.calverex.databinding.ActivityResetPasswordBinding
import com.calverex.dialog.ClickRouter
import com.calverex.ext.showLongToast
import app.http.LoadingCallback
import org.json.JSONObject
import ui.listeners.ActivityClickRouter
import ui.listeners.ViewClickRouter
import util.StringUtils

class ResetPasswordActivity : Activity() {
    lateinit var binding: ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts on the verification step. The username and code fields take focus, the
        // new-password field does not, and statusText is the enabled button.
        changeUI(false)
        binding.iconImage.setOnClickListener(ActivityClickRouter(this, 11))
        binding.statusText.setOnClickListener(ClickRouter(this, 7))
        binding.hintText.setOnClickListener(ViewClickRouter(this, 9))
    }

    companion object {
        /**
         * These helpers take the activity as a parameter so outside objects can call its private
         * steps. The View argument is ignored.
         */
        @JvmStatic
        fun closeOnClick(activity: ResetPasswordActivity, v: View?) {
            activity.finish()
        }

        @JvmStatic
        fun handleClick(activity: ResetPasswordActivity, v: View?) {
            activity.verify()
        }

        @JvmStatic
        fun setNewPasswordOnClick(activity: ResetPasswordActivity, v: View?) {
            activity.setNewPassword()
        }
    }

    // Switches between the verification step and the new-password step.
    private fun changeUI(isVerify: Boolean) {
        // The two branches are exact opposites. Only one of statusText and hintText is enabled at
        // a time, and the inputs for the other step lose focus so they cannot be edited.
        if (isVerify) {
            binding.statusText.setTextColor(resources.getColor(R.color.tab_bg))
            binding.hintText.setTextColor(resources.getColor(R.color.tone_color))
            binding.statusText.isEnabled = false
            binding.hintText.isEnabled = true
            binding.codeInput.isFocusable = false
            binding.passwordInput.isFocusable = false
            // On Android, setting isFocusable to false also clears touch-mode focusability, and
            // setting it to true does not bring it back. So it is set here explicitly, which lets
            // a tap focus the field.
            binding.confirmInput.isFocusableInTouchMode = true
            binding.confirmInput.isFocusable = true
        } else {
            binding.statusText.setTextColor(resources.getColor(R.color.tone_color))
            binding.hintText.setTextColor(resources.getColor(R.color.tab_bg))
            binding.statusText.isEnabled = true
            binding.hintText.isEnabled = false
            binding.codeInput.isFocusable = true
            binding.passwordInput.isFocusable = true
            binding.confirmInput.isFocusable = false
        }
    }

    private fun setNewPassword() {
        // The field-to-key mapping: confirmInput's text is sent as password, codeInput's as
        // username and passwordInput's as code. This is the same mapping verify uses.
        val password = binding.confirmInput.text.toString().trim()
        val userName = binding.codeInput.text.toString().trim()
        val code = binding.passwordInput.text.toString().trim()
        // Only the new password is checked here. The username and code are sent as they are, on
        // the assumption that verify already accepted them.
        if (StringUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.input_new_password, Toast.LENGTH_LONG).show()
        } else {
            val map = HashMap<String, String>()
            map["username"] = userName
            map["code"] = code
            map["password"] = password
            val `object` = map as Map<String, String>

            // The request is tagged with the activity so OkGo can cancel it by tag. The JSON body
            // looks like {"username":"u","code":"c","password":"p"}.
            OkGo.post<LoginBean>("https://service.example:8081/dn/updatePassword")
                .tag(this)
                .upJson(JSONObject(`object`))
                .execute(object : LoadingCallback<LoginBean>(this) {
                    override fun onSuccess(response: Response<LoginBean>) {
                        val body = response.body()
                        // The outcome is only shown as a toast. The screen stays on the password
                        // step whether the call succeeds or fails.
                        if (body.code == 200) this@ResetPasswordActivity.showLongToast(R.string.password_successful) else this@ResetPasswordActivity.showLongToast(
                            R.string.password_failed
                        )
                    }
                })
        }
    }

    private fun verify() {
        val userName = binding.codeInput.text.toString().trim()
        val code = binding.passwordInput.text.toString().trim()
        // Username is checked before code, so when both are blank only the username message is
        // shown.
        if (StringUtils.isEmpty(userName)) {
            Toast.makeText(this, R.string.input_user_name, Toast.LENGTH_LONG).show()
            return
        } else if (StringUtils.isEmpty(code)) {
            Toast.makeText(this, R.string.input_code, Toast.LENGTH_LONG).show()
            return
        }
        val `object` = HashMap<String, String>()
        `object`["username"] = userName
        `object`["code"] = code
        OkGo.post<LoginBean>("https://service.example:8081/dn/checkSn")
            .tag(this)
            .upJson(JSONObject(`object`))
            .execute(object : LoadingCallback<LoginBean>(this) {
                override fun onSuccess(response: Response<LoginBean>) {
                    val body = response.body()
                    // 501, 502 and any other code all keep the verification step and show
                    // different messages. Only 200 enables the password step.
                    when (body.code) {
                        200 -> {
                            this@ResetPasswordActivity.showLongToast(R.string.input_success)
                            changeUI(true)
                        }
                        501 -> {
                            this@ResetPasswordActivity.showLongToast(R.string.input_error)
                            changeUI(false)
                        }
                        502 -> {
                            this@ResetPasswordActivity.showLongToast(R.string.input_null_error)
                            changeUI(false)
                        }
                        else -> {
                            this@ResetPasswordActivity.showLongToast(R.string.input_unknown_error)
                            changeUI(false)
                        }
                    }
                }
            })
    }
}
