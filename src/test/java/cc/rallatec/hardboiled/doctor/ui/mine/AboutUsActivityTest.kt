/*
 * Checks that logging off from the about screen removes the doctor from the stub server, clears
 * the local session and opens the verify-code screen. The log-off only takes effect after the
 * confirmation dialog's positive button is pressed. A fresh server starts and the default doctor
 * signs in before the test, and the server stops after it.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.DialogInterface
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import cc.rallatec.hardboiled.doctor.ui.mine.about.AboutUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun logOffClearsTheSession() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.binding.logOffText.performClick()
        // Lets the confirmation dialog show so that it is the latest alert dialog.
        Host.runUntil(2)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(GetVerifyCodeActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        assertFalse(AppPrefs.loggedIn)
        assertEquals("", AppPrefs.userToken)
        // 13800138000 is MineSession.login's default phone, so the signed-in doctor's record must
        // be gone from the server.
        assertNull(server.doctorByPhone("13800138000"))
    }
}
