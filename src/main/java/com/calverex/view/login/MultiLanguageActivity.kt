/*
 * Shows a list of language names and, when one is tapped, switches the app locale and saves the
 * choice. onCreate inflates the view binding, then init wires up the back icon and the list. Each
 * row tap maps its position to a locale, stores that position under "LanguageIndex" in AppPrefs
 * and closes the screen.
 */
package com.calverex.view.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import com.calverex.R
import com.calverex.databinding.ActivityMultiLanguageBinding
import prefs.AppPrefs
import app.adapter.LanguageAdapter
import java.util.Locale
import ui.listeners.ViewClickRouter

class MultiLanguageActivity : Activity() {
    /**
     * Assigned in onCreate before init runs, so reading it any earlier throws.
     */
    lateinit var binding: ActivityMultiLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMultiLanguageBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        init()
    }

    private fun init() {
        binding.iconImage.setOnClickListener(ViewClickRouter(this, 7))
        // Rows come from this string array, so the positions handled below follow its order.
        val languageArray = resources.getStringArray(R.array.language_string)
        val adapter = LanguageAdapter(languageArray, this)
        binding.listView.adapter = adapter
        // The list position selects the locale; position 0 follows the system language
        binding.listView.setOnItemClickListener { adapterView, view, position, id ->
            when (position) {
                0 -> {
                    LanguageUtils.applySystemLanguage(true)
                }
                1 -> {
                    LanguageUtils.applyLanguage(Locale.ENGLISH, true)
                }
                2 -> {
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, true)
                }
                3 -> {
                    LanguageUtils.applyLanguage(Locale.GERMAN, true)
                }
                4 -> {
                    LanguageUtils.applyLanguage(Locale.ITALIAN, true)
                }
                5 -> {
                    LanguageUtils.applyLanguage(Locale("vi"), true)
                }
                6-> {
                    LanguageUtils.applyLanguage(Locale("nl"), true)
                }
                7 -> {
                    LanguageUtils.applyLanguage(Locale("pl"), true)
                }else->{
                    LanguageUtils.applySystemLanguage(false)
                }
            }
            // The raw position is stored even for fallback rows, so a saved 0 means the system
            // language, not English.
            AppPrefs.getInstance().put("LanguageIndex", position, true)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: MultiLanguageActivity, v: View?) {
            activity.finish()
        }
    }
}
