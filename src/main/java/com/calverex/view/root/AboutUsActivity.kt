/*
 * Displays the about screen from a view binding; its only wiring is a click listener on the logo
 * image, built by a router class from this activity and the code 13.
 */
package com.calverex.view.root

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calverex.databinding.ActivityAboutUsBinding
import ui.listeners.ViewClickRouter

class AboutUsActivity : AppCompatActivity(){
    lateinit var binding: ActivityAboutUsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.logoImage.setOnClickListener(ViewClickRouter(this, 13))

    }

    /**
     * Click bodies the listener classes dispatch to.
     */
    companion object {
        @JvmStatic
        fun onBackClick(activity: AboutUsActivity, view: View) = with(activity) {
            // Ends the activity; the view argument is not used.
            finish()
        }
    }
}
