/*
 * Checks SetPasswordActivity against the setPassword entry in AppPrefs. With nothing stored, the
 * old-password field is invisible, and an empty submit leaves an error on the new field. Once that
 * field is filled, the value is stored and the screen finishes. With a password already stored, a
 * wrong old one sets an error and keeps the stored value, and the right one replaces it.
 */
package com.calverex.view.setpass

import android.view.View
import com.calverex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import prefs.AppPrefs

/** The app password: set once, then changed only with the old one. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordActivityTest {

    @Before
    fun initUtils() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * An absent entry reads as an empty string.
     */
    private fun stored() = AppPrefs.getInstance().preferences.getString("setPassword", "")

    @Test
    fun firstPasswordIsSetWithoutAnOldOne() {
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val strings = RuntimeEnvironment.getApplication()
        val old = activity.findViewById<android.widget.EditText>(R.id.et_password)
        assertEquals(View.INVISIBLE, old.visibility)
        assertEquals(strings.getString(R.string.settings_pass_hint), activity.findViewById<android.widget.TextView>(R.id.hintText).text.toString())

        activity.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(strings.getString(R.string.new_password), activity.findViewById<android.widget.EditText>(R.id.et_confirm_password).error.toString())
        assertFalse(activity.isFinishing)

        activity.findViewById<android.widget.EditText>(R.id.et_confirm_password).setText("1234")
        activity.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("1234", stored())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changeNeedsTheOldPassword() {
        // Stored before the activity is built, so the screen opens asking for the old password.
        AppPrefs.getInstance().put("setPassword", "1234", true)
        val activity = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val old = activity.findViewById<android.widget.EditText>(R.id.et_password)
        val new = activity.findViewById<android.widget.EditText>(R.id.et_confirm_password)
        assertEquals(View.VISIBLE, old.visibility)

        old.setText("9999")
        new.setText("5678")
        activity.findViewById<View>(R.id.confirmButton).performClick()
        // This message is a literal rather than a string resource, so it is compared as written.
        assertEquals("旧密码不一致", old.error.toString())
        assertEquals("1234", stored())

        old.setText("1234")
        // The new field still holds 5678; only the old one is corrected.
        activity.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("5678", stored())
        assertTrue(activity.isFinishing)
    }
}
