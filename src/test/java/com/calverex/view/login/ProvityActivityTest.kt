/*
 * A single Robolectric test of the agreement page, with no server. It passes a URL in the
 * "urlString" extra, checks that the WebView's shadow recorded that URL as the last one loaded,
 * then presses back and expects the page to finish.
 */
package com.calverex.view.login

import android.content.Intent
import android.webkit.WebView
import com.calverex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The agreement page: shows the page it is handed, back closes it. */
@RunWith(RobolectricTestRunner::class)
class ProvityActivityTest {

    @Test
    fun showsTheHandedPageAndBackCloses() {
        val url = "https://server.example:8989/localImage/securityProtocol/PrivacyAgreementEnglish.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), ProvityActivity::class.java).putExtra("urlString", url)
        val activity = Robolectric.buildActivity(ProvityActivity::class.java, intent).setup().get()

        // Robolectric's WebView shadow records the loaded URL without fetching it.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
