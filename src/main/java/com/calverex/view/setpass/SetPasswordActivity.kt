/*
 * Lets the user set a first password or change the saved one, kept in app preferences under
 * "setPassword". onCreate reads the saved value, shows or hides the old-password field to match,
 * and hands that value to the confirm listener. onConfirmClick checks the old password only while
 * that field is visible. It then stores the confirm field's text as the new password and closes
 * the screen, so the visibility set in onCreate picks between the set and change paths.
 */
package com.calverex.view.setpass

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.click.ActionClickListener
import com.leifu.commonlibrary.ext.afterTextChange
import com.leifu.commonlibrary.ext.isEmpty
import com.calverex.App
import com.calverex.R
import com.calverex.databinding.ActivitySetPasswordBinding
import com.calverex.dialog.ClickRouter
import com.google.android.material.textfield.TextInputLayout
import com.calverex.ext.showLongToast
import prefs.AppPrefs
import kotlin.jvm.internal.Ref

class SetPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySetPasswordBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(ClickRouter(this, 16))

        // Old password input, shown only when a password has already been saved
        val passwordEditText = binding.etPassword
        val confirmPasswordEditText = binding.etConfirmPassword


        // The value is read once here, and the confirm path compares against this captured value
        // rather than a fresh read.
        val password = AppPrefs.getInstance().sharedPreferences.getString("setPassword", "")
        if (password == "") {
            // INVISIBLE rather than GONE keeps the layout space. Any state other than VISIBLE
            // makes onConfirmClick skip the old-password checks.
            passwordEditText.visibility = View.INVISIBLE
            binding.hintText.text = getString(R.string.settings_pass_hint)
        } else {
            passwordEditText.visibility = View.VISIBLE
            binding.hintText.text = getString(R.string.change_pass_hint)
        }


        // This runs after each edit, so the error shows while typing until the text equals the
        // saved password.
        passwordEditText.afterTextChange {
            val s = passwordEditText.text.toString()
            if (s != password) {
                passwordEditText.error = "旧密码不一致"
            }

        }


        binding.confirmButton.setOnClickListener(ActionClickListener(Ref.ObjectRef<TextInputLayout>(), this, password, Ref.ObjectRef<View>(), 1))
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: SetPasswordActivity, v: View?) {
            activity.finish()
        }

        /**
         * The confirm button: password is the saved one ("" when none). The form is the one
         * ActionClickListener calls; the inputs are the screen's own, so the two holders are not read.
         */
        @JvmStatic
        fun onConfirmClick(oldPasswordInput: Ref.ObjectRef<TextInputLayout>?, activity: SetPasswordActivity, password: String?, newPasswordInput: Ref.ObjectRef<View>?, v: View?) = with(activity) {
            val passwordEditText = binding.etPassword
            val confirmPasswordEditText = binding.etConfirmPassword
            // For example, with "abcd" saved and "abc" typed as the old password, the mismatch
            // check below returns and nothing is stored.
            if (passwordEditText.visibility == View.VISIBLE) {
                if (passwordEditText.isEmpty()) {
                    passwordEditText.error = getString(R.string.old_password)
                    return@with
                }
                if (passwordEditText.text.toString() != password) {
                    passwordEditText.error = "旧密码不一致"
                    App.context.showLongToast("旧密码不一致")
                    return@with
                }

            }
            // The new password only needs to be non-empty; it overwrites the saved value and the
            // activity finishes.
            if (confirmPasswordEditText.isEmpty()) {
                confirmPasswordEditText.error = getString(R.string.new_password)
            } else {
                AppPrefs.getInstance().put("setPassword", confirmPasswordEditText.text.toString(), false)
                finish()
            }
        }
    }
}
