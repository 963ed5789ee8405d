/*
 * Covers the first run of the intro screen. Each test boots the host and resets AppPrefs to signed
 * out, intro unseen and no accepted protocol version. The consent dialog is found as the single
 * ProtocolDialog fragment of the intro. Tests check that the splash routes to the intro with the
 * dialog showing, that agreeing stores protocol version 1 and keeps the intro open, and that
 * refusing leaves it at 0 and finishes the intro. The last test checks that the last page's button
 * opens the verify-code screen and marks the intro as shown.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.common.AppPrefs
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.dialog.ProtocolDialog
import cc.rallatec.hardboiled.doctor.ui.login.splash.SplashActivity
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroduceActivityTest {

    @Before
    fun firstRun() {
        Host.boot()
        AppPrefs.loggedIn = false
        AppPrefs.introShown = false
        AppPrefs.protocolVersion = 0
    }

    private fun intro(): IntroduceActivity = Host.launch(Intent(Host.app, IntroduceActivity::class.java))

    private fun consent(activity: IntroduceActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ProtocolDialog>().single()

    @Test
    fun firstStartShowsIntroWithConsentDialog() {
        Host.launch<SplashActivity>(Intent(Host.app, SplashActivity::class.java))
        val next = Host.nextStarted()!!
        assertEquals(IntroduceActivity::class.java.name, next.component!!.className)
        val intro = Host.launch<IntroduceActivity>(next)
        assertTrue(consent(intro).dialog!!.isShowing)
    }

    @Test
    fun agreeingStoresConsent() {
        val intro = intro()
        consent(intro).requireView().findViewById<View>(ViewIds.tvPositive)!!.performClick()
        assertEquals(1, AppPrefs.protocolVersion)
        assertTrue(!intro.isFinishing)
    }

    @Test
    fun refusingClosesIntro() {
        val intro = intro()
        consent(intro).requireView().findViewById<View>(ViewIds.tvNegative)!!.performClick()
        assertEquals(0, AppPrefs.protocolVersion)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun lastPageOpensVerifyCode() {
        AppPrefs.protocolVersion = 1
        val intro = intro()
        // Index 2 is the end of the pager, the page that holds the experience button.
        intro.findViewById<ViewPager>(ViewIds.vp_introduction)!!.currentItem = 2
        // Lets the page change settle on the main looper before the button is tapped.
        Host.runUntil(2)
        intro.findViewById<View>(ViewIds.bt_experience)!!.performClick()
        assertEquals(GetVerifyCodeActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        assertTrue(AppPrefs.introShown)
    }
}
