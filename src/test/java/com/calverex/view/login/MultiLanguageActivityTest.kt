/*
 * Robolectric tests of the language list, with no server. Each test picks a language by calling
 * performItemClick with a row view built from the list's own adapter. One test checks that the
 * locale is applied, the index is stored and the screen closes, and that a reopened list marks
 * only that row. The other two open the register page after picking and check its texts. Teardown
 * removes the stored locale so later tests follow the system language again.
 */
package com.calverex.view.login

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.calverex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs
import java.util.Locale

/** The language list: the tapped language is applied and remembered, and marked next time. */
@RunWith(RobolectricTestRunner::class)
class MultiLanguageActivityTest {

    @Before
    fun initUtils() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun followTheSystemLanguageAgain() {
        // A language the test applied stays in utilcode's own store, which outlives the test's app.
        SPUtils.getInstance("Utils").remove("KEY_LOCALE", true)
    }

    @Test
    fun tappedLanguageIsAppliedRememberedAndMarked() {
        val activity = Robolectric.buildActivity(MultiLanguageActivity::class.java).setup().get()
        val list = activity.binding.listView
        // The list holds 8 languages, with Deutsch at position 3.
        assertEquals(8, list.adapter.count)
        assertEquals("Deutsch", list.adapter.getItem(3))

        // The row view comes from the adapter, and position and id are both 3, as a real tap on
        // that row would report.
        list.performItemClick(list.adapter.getView(3, null, list), 3, 3)

        assertEquals(Locale.GERMAN.language, LanguageUtils.getAppliedLanguage()?.language)
        // The picked position is stored under "LanguageIndex"; 0 is only the fallback when nothing
        // is stored.
        assertEquals(3, AppPrefs.getInstance().preferences.getInt("LanguageIndex", 0))
        assertTrue(activity.isFinishing)

        val again = Robolectric.buildActivity(MultiLanguageActivity::class.java).setup().get()
        val adapter = again.binding.listView.adapter
        // Each row is built fresh from the reopened list's adapter, so its mark reflects the
        // stored index.
        val marks = (0 until adapter.count).map {
            adapter.getView(it, null, again.binding.listView).findViewById<View>(R.id.selectorMark).visibility
        }
        assertEquals(View.VISIBLE, marks[3])
        // Exactly one row carries the mark.
        assertEquals(1, marks.count { it == View.VISIBLE })
    }

    @Test
    fun chineseShowsTheRegisterPageInChinese() {
        // Position 2 is Chinese; the default country, Turkey, is also shown in Chinese.
        val register = registerPageAfterPicking(2)
        assertEquals("注册", register.findViewById<TextView>(R.id.register_btn).text.toString())
        assertEquals("土耳其", register.findViewById<TextView>(R.id.buttonGetAddress).text.toString())
    }

    @Test
    fun polishShowsTheRegisterPageInPolish() {
        val register = registerPageAfterPicking(7)
        assertEquals("Rejestracja", register.findViewById<TextView>(R.id.register_btn).text.toString())
    }

    /** Taps the language at [position] of the list, then opens the register page. */
    private fun registerPageAfterPicking(position: Int): RegisterActivity {
        val activity = Robolectric.buildActivity(MultiLanguageActivity::class.java).setup().get()
        val list = activity.binding.listView
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // The register page is built after the pick, so it is created under the applied language.
        return Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
    }
}
