package com.calverex.view.setpass

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.leifu.commonlibrary.ext.afterTextChange
import com.leifu.commonlibrary.ext.isEmpty
import com.calverex.App
import com.calverex.R
import com.calverex.databinding.ActivitySetPasswordBinding
import com.calverex.ext.showLongToast
import prefs.AppPrefs

class SetPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySetPasswordBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener {
            handleClick(this, it)
        }

        // Old password input, shown only when a password has already been saved
        val passwordEditText = binding.etPassword
        val confirmPasswordEditText = binding.etConfirmPassword


        val password = AppPrefs.getInstance().sharedPreferences.getString("setPassword", "")
        if (password == "") {
            passwordEditText.visibility = View.INVISIBLE
            binding.hintText.text = getString(R.string.settings_pass_hint)
        } else {
            passwordEditText.visibility = View.VISIBLE
            binding.hintText.text = getString(R.string.change_pass_hint)
        }


        passwordEditText.afterTextChange {
            val s = passwordEditText.text.toString()
            if (s != password) {
                passwordEditText.error = "旧密码不一致"
            }

        }


        binding.confirmButton.setOnClickListener {
            if (passwordEditText.visibility == View.VISIBLE) {
                if (passwordEditText.isEmpty()) {
                    passwordEditText.error = getString(R.string.old_password)
                    return@setOnClickListener
                }
                if (passwordEditText.text.toString() != password) {
                    passwordEditText.error = "旧密码不一致"
                    App.context.showLongToast("旧密码不一致")
                    return@setOnClickListener
                }

            }
            if (confirmPasswordEditText.isEmpty()) {
                confirmPasswordEditText.error = getString(R.string.new_password)
            } else {
                AppPrefs.getInstance().put("setPassword", confirmPasswordEditText.text.toString(), false)
                finish()
            }


        }
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: SetPasswordActivity, v: View?) {
            activity.finish()
        }
    }
}
