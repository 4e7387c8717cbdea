package com.calverex.view.login

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.b_2
import com.calverex.R
import com.calverex.databinding.ActivityMultiLanguageBinding
import prefs.AppPrefs
import app.adapter.LanguageAdapter
import java.util.Locale

class MultiLanguageActivity : Activity() {
    lateinit var binding: ActivityMultiLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before init(), which reads its views.
        binding = ActivityMultiLanguageBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        init()
    }

    private fun init() {
        binding.iconImage.setOnClickListener { finish() }
        // Entry order in this array must match the positions handled in the click listener below.
        val languageArray = resources.getStringArray(R.array.language_string)
        val adapter = LanguageAdapter(languageArray, this)
        binding.listView.adapter = adapter
        // The list position selects the locale; position 0 follows the system language
        binding.listView.setOnItemClickListener { adapterView, view, position, id ->
            when (position) {
                0 -> {
                    b_2.a(null, true)
                }
                1 -> {
                    b_2.a(Locale.ENGLISH, true)
                }
                2 -> {
                    b_2.a(Locale.SIMPLIFIED_CHINESE, true)
                }
                3 -> {
                    b_2.a(Locale.GERMAN, true)
                }
                4 -> {
                    b_2.a(Locale.ITALIAN, true)
                }
                5 -> {
                    b_2.a(Locale("vi"), true)
                }
                6-> {
                    b_2.a(Locale("nl"), true)
                }
                7 -> {
                    b_2.a(Locale("pl"), true)
                }else->{
                    // Positions beyond 7 pass false instead of true, unlike every listed language.
                    b_2.a(null, false)
                }
            }
            // The raw list position is stored, so it stays meaningful only while the array order
            // is unchanged.
            AppPrefs.getInstance().put("LanguageIndex", position, true)
            finish()
        }
    }
}
