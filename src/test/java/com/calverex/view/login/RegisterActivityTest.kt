/*
 * Robolectric tests of registration against a local cloud-server stub that is started fresh for
 * each test. views flattens the view tree, so the country picker's wheels and confirm button can
 * be found without ids. fillAndRegister fills the username, password and nickname, presses
 * register and waits for a toast. user() reads the stored account back from the stub over HTTP, so
 * the tests can check what the form sent. The tests cover the country codes, a pick made under
 * German, refusals, and the two agreement links.
 */
package com.calverex.view.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.calverex.R
import com.calverex.stubs.server.CloudServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Register: the form with the picked country makes an account; a taken name and the agreement stop it. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {

    @Before
    fun startServer() {
        Utils.init(RuntimeEnvironment.getApplication())
        CloudServer.start(0)
    }

    @After
    fun stopServer() {
        CloudServer.stop()
    }

    /**
     * Depth first, each view comes before its children, so the wheels appear in on-screen order:
     * continent, region, country.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun fillAndRegister(activity: RegisterActivity, user: String) {
        activity.findViewById<EditText>(R.id.et_username).setText(user)
        activity.findViewById<EditText>(R.id.register_et_passwords).setText("pw1234")
        activity.findViewById<EditText>(R.id.et_nickname).setText("Nia")
        activity.findViewById<View>(R.id.register_btn).performClick()
        // Any toast ends the wait; after 10 s it stops without failing.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun user(userId: String): JSONObject {
        val connection = URL(CloudServer.address() + "/dn/system/user/getUserByIdApp").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Posts {"userId": id} as JSON; use closes the stream so the request is sent.
        connection.outputStream.use { it.write("""{"userId":"$userId"}""".toByteArray()) }
        // Reads the whole reply body and returns its nested "user" object.
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("user")
    }

    @Test
    fun newAccountIsMadeWithTheFormsValues() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val address = activity.findViewById<TextView>(R.id.buttonGetAddress)
        // Turkey is the country shown before any pick.
        assertEquals("Turkey", address.text.toString())
        address.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The region wheel moves to Southern Asia, whose first country is India.
        views(picker).filterIsInstance<NumberPicker>()[1].value = 2
        // The confirm button is found by its text; single() throws if no view or more than one
        // view matches.
        views(picker).filterIsInstance<TextView>().single { it.text == activity.getString(R.string.confirm) }.performClick()
        assertEquals("India", activity.findViewById<TextView>(R.id.spinner98).text.toString())

        fillAndRegister(activity, "newbie")
        assertEquals(activity.getString(R.string.prompt_add_signup_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The new account is read back from the stub by id 4.
        val made = user("4")
        assertEquals("newbie", made.getString("userName"))
        assertEquals("Nia", made.getString("nickName"))
        assertEquals("India", made.getString("countryEnglish"))
        // The continent wheel stays at its default, and region wheel 2 with first country 0 are
        // stored as region "3" and country "1": each code is one more than its wheel index.
        assertEquals(listOf("2", "3", "1"), listOf("continent", "region", "country").map { made.getString(it) })
    }

    @Test
    fun countryPickedInGermanIsTheSameCountryInEnglish() {
        // The qualifier makes the next activity use German resources.
        RuntimeEnvironment.setQualifiers("de")
        val german = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        german.findViewById<View>(R.id.buttonGetAddress).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = views(picker).filterIsInstance<NumberPicker>()
        // Ozeanien, its one region, Neuseeland.
        wheels[0].value = 4
        wheels[1].value = 0
        wheels[2].value = 1
        views(picker).filterIsInstance<TextView>().single { it.text == german.getString(R.string.confirm) }.performClick()
        assertEquals("Neuseeland", german.findViewById<TextView>(R.id.spinner98).text.toString())

        RuntimeEnvironment.setQualifiers("en")
        val english = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // A fresh English page shows the country picked on the German page, in English.
        assertEquals("New Zealand", english.findViewById<TextView>(R.id.buttonGetAddress).text.toString())
        fillAndRegister(english, "kiwi")
        // Wheel values 4, 0 and 1 are stored as 5, 1 and 2, one more than each index, whatever
        // language was used for the pick.
        assertEquals(listOf("5", "1", "2"), listOf("continent", "region", "country").map { user("4").getString(it) })
    }

    @Test
    fun takenNameAndUncheckedAgreementAreRefused() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // With the agreement unchecked, the toast appears on the click itself, so no wait is
        // needed.
        activity.findViewById<CheckBox>(R.id.readprivate).isChecked = false
        activity.findViewById<EditText>(R.id.et_username).setText("owner")
        activity.findViewById<EditText>(R.id.register_et_passwords).setText("pw1234")
        activity.findViewById<View>(R.id.register_btn).performClick()
        assertEquals("read and agree ", ShadowToast.getTextOfLatestToast())
        // Resetting keeps this toast from ending fillAndRegister's wait early.
        ShadowToast.reset()

        activity.findViewById<CheckBox>(R.id.readprivate).isChecked = true
        // "owner" is an account the server stub already has, so the name is refused.
        fillAndRegister(activity, "owner")
        assertEquals(activity.getString(R.string.new_tip_no92), ShadowToast.getTextOfLatestToast())
        // A refused registration starts no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun privacyPolicyAndUserAgreementOpenTheirPages() {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // Each click's start intent is taken in turn, so the list follows the order of the two
        // links.
        val pages = listOf(R.id.privacyPolicyTextView, R.id.userAgreementTextView).map {
            activity.findViewById<View>(it).performClick()
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(ProvityActivity::class.java.name, ProvityActivity::class.java.name), pages.map { it.component!!.className })
        // Only the file names after the last slash are compared, so the host part of the URL does
        // not matter.
        assertEquals(listOf("PrivacyAgreementEnglish.html", "UserServiceAgreementEnglish.html"),
            pages.map { it.getStringExtra("urlString")!!.substringAfterLast('/') })
    }
}
