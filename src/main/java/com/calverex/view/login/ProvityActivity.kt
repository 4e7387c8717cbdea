/*
 * Loads the address passed in the launching intent into a web view, with a back button that closes
 * the screen.
 */
package com.calverex.view.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.calverex.R
import ui.listeners.ActivityClickRouter

class ProvityActivity : Activity() {
    private var webView: WebView? = null
    private lateinit var backView: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provity)
        val urlStr = intent.getStringExtra("urlString")
        webView = findViewById(R.id.webView)
        // The intent must carry a "urlString" extra; if it is missing, casting null to String
        // throws and onCreate fails.
        webView!!.loadUrl(urlStr as String)
        backView = findViewById(R.id.btnBack)
        backView.setOnClickListener(ActivityClickRouter(this, 10))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: ProvityActivity, v: View?) {
            activity.finish()
        }
    }
}
