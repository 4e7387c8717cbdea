/*
 * Routes each click to one of two static screen handlers by casting the four stored values to that
 * handler's parameter types and appending the clicked view; kind 0 selects registration, anything
 * else the set-password handler.
 */
package app.click

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.calverex.view.login.RegisterActivity
import com.calverex.view.setpass.SetPasswordActivity
import kotlin.jvm.internal.Ref

/** Click listener shared by several screens; [kind] selects the handler the captured values are passed to. */
class ActionClickListener(
        @JvmField val first: Any?,
        @JvmField val second: Any?,
        @JvmField val third: Any?,
        @JvmField val fourth: Any?,
        @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each cast runs only at click time, so a wrongly typed value throws ClassCastException on
        // click rather than at construction.
        when (kind) {
            0 -> RegisterActivity.onAddressPickerClick(first as RegisterActivity, second as List<Any?>, third as List<Any?>, fourth as List<Any?>, view)
            
            else -> SetPasswordActivity.onConfirmClick(first as Ref.ObjectRef<TextInputLayout>, second as SetPasswordActivity, third as String, fourth as Ref.ObjectRef<View>, view)
        }
    }
}
