/*
 * Launches BrowseActivity with a URL in its INTENT_KEY_URL extra and checks, through Robolectric's
 * WebView shadow, that the screen's web view was last told to load exactly that URL.
 */
package cc.rallatec.hardboiled.doctor.ui

import android.content.Intent
import android.webkit.WebView
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {

    @Test
    fun opensTheGivenUrl() {
        Host.boot()
        val url = "http://127.0.0.1:18080/protocol/app/user/"
        val activity = Host.launch<BrowseActivity>(
            Intent(Host.app, BrowseActivity::class.java).putExtra("INTENT_KEY_URL", url)
        )
        assertEquals(url, shadowOf(activity.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
    }
}
