/*
 * Checks the code200 extension both ways: with 200 the block runs once, and with 401 it is skipped
 * while the stored token is removed, the error toast is shown, the login screen is started and the
 * open activity is finished.
 */
package com.calverex.ext

import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.view.login.LoginActivity
import com.calverex.view.login.MultiLanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs

/** A reply's code: 200 runs the caller's work, 401 ends the session and sends the user to log in. */
@RunWith(RobolectricTestRunner::class)
class RequestResultTest {

    @Test
    fun code200RunsTheBlockAndCode401LogsOut() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        var ran = 0
        200.code200 { ran++ }
        assertEquals(1, ran)

        // A token and an open activity are set up first so the 401 path has something to clear and
        // finish.
        AppPrefs.getInstance().putString("token", "t-1", true)
        val open = Robolectric.buildActivity(MultiLanguageActivity::class.java).setup().get()
        code200(401) { ran++ }
        assertEquals(1, ran)
        assertFalse(AppPrefs.getInstance().prefs.contains("token"))
        assertEquals(app.getString(R.string.error_401), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(open.isFinishing)
    }
}
