/*
 * Follows the launcher's login screen into the screen that login opens, against the server from
 * CloudServer. logIn fills the account fields, clicks login and builds the started activity.
 * waitFor polls while advancing the main looper, texts collects visible TextView texts, and shows
 * waits for one of them. The test checks the plant's figures and then, after the running tab is
 * tapped, the device page.
 */
package com.calverex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils
import com.calverex.stubs.server.CloudServer
import com.calverex.view.login.LoginActivity
import com.calverex.view.root.RootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main path from the launcher: log in, then the plant's figures and the device page. */
@RunWith(RobolectricTestRunner::class)
class MainPathTest {

    @Before
    fun startServer() {
        // Utils.init gives Utils.getApp() the test application, which helpers such as
        // ResourceHelper and ColorResolver read.
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
    }

    @After
    fun stopServer() = CloudServer.stop()

    /** Starts the launcher, logs in, and starts the screen the login opened. */
    private fun logIn(user: String, password: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Confirms that the manifest's launch intent names LoginActivity, so the test starts where
        // a user would.
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        login.findViewById<TextView>(R.id.et_account).text = user
        login.findViewById<TextView>(R.id.et_password).text = password
        login.findViewById<View>(R.id.btn_login).performClick()
        // nextStartedActivity stays null until the login reply is handled, so it is polled and not
        // read once.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, Intent(next)).setup().get()
    }

    /**
     * Up to 200 rounds of a 20 ms sleep plus 20 ms of main looper time, about 4 s in all, then an
     * AssertionError; the first non-null value ends the wait at once.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            value()?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("timed out")
    }

    /** The texts of the pager's current page, or of the whole screen. */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        // A pager child counts only when its left edge equals currentItem times the pager width,
        // where the current page sits; for currentItem 1 and width 1080 that is left 1080.
        v.parent is ViewPager && v.left != (v.parent as ViewPager).currentItem * (v.parent as ViewPager).width -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns true or times out; null tells waitFor to keep polling.
     */
    private fun shows(activity: Activity, text: String) =
        waitFor { if (texts(activity.window.decorView).contains(text)) true else null }

    @Test
    fun ownerSeesThePlantThenTheDevicePage() {
        val root = logIn("owner", "owner123")
        assertTrue(root is RootActivity)
        shows(root, "Home roof")
        shows(root, "312.9")
        // After the switch to the running tab, the device's serial and its power text must come
        // into view.
        root.findViewById<View>(R.id.navigation_running).performClick()
        shows(root, "DN1S000001")
        shows(root, "1987.0W")
    }
}
