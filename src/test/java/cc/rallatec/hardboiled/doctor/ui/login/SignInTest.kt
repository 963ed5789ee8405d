/*
 * Walks sign-in through the real screens against a stubs/server started fresh for each test, with
 * the host booted and AppPrefs set so the intro and consent are already done. requestCode fills in
 * the verify-code screen and asks for a code. logIn takes the LoginActivity that screen started,
 * checks it carries the phone number, types a code and taps login. Tests then follow
 * Host.nextStarted to see where the app routes: the main screen for this doctor, the identity
 * screen with status and reason after a rejection, nowhere on a wrong code or a malformed number.
 * A last test starts the splash with an expired token.
 */
package cc.rallatec.hardboiled.doctor.ui.login

import android.content.Intent
import android.widget.EditText
import app.common.AppPrefs
import app.resources.StringResources
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.login.splash.SplashActivity
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Server

/** Sign-in against stubs/server; the SMS code is read from the server, as the doctor reads the phone. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val phone = "13800138000"
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        Host.boot()
        AppPrefs.loggedIn = false
        AppPrefs.introShown = true
        AppPrefs.protocolVersion = 1
    }

    @After
    fun stop() = server.stop()

    /** The verify-code screen: number typed, agreement ticked, code asked for. */
    private fun requestCode(number: String): GetVerifyCodeActivity {
        val activity = Host.launch<GetVerifyCodeActivity>(Intent(Host.app, GetVerifyCodeActivity::class.java))
        Host.runUntil(40) // the self-check's message comes and goes
        activity.binding.etInputPhoneNum.setText(number)
        // Ticks the agreement box, then taps to ask for the code.
        activity.binding.ivAgreement.performClick()
        activity.binding.btnGetVerificationCode.performClick()
        return activity
    }

    /** The login screen the verify-code screen opened: the code typed, login tapped. */
    private fun logIn(code: () -> String): LoginActivity {
        // Waits for the screen the code request started; it must carry the typed number in its
        // number extra.
        val next = Host.nextStarted()!!
        assertEquals(phone, next.getStringExtra("number"))
        val activity = Host.launch<LoginActivity>(next)
        activity.findViewById<EditText>(ViewIds.et_code)!!.setText(code())
        Host.runUntil(6)
        activity.binding.btnLogin.performClick()
        return activity
    }

    @Test
    fun codeRequestAndLoginRouteByStatus() {
        requestCode(phone)
        logIn { server.smsCode(phone) }
        assertEquals("cc.rallatec.hardboiled.doctor.ui.main.MainActivity", Host.nextStarted()!!.component!!.className)
        assertTrue(AppPrefs.loggedIn)
        // The uid saved at login must be the did the server holds for this phone.
        assertEquals(server.doctorByPhone(phone).get("did").asInt, AppPrefs.userUid)
        assertTrue(AppPrefs.userToken.isNotEmpty())
    }

    @Test
    fun rejectedDoctorOpensIdentityWithReason() {
        // Sets this doctor's review on the server to status 3 with a reason before sign-in; the
        // routing below expects both to come back as intent extras.
        server.review(phone, 3, "执业证书照片不清晰")
        requestCode(phone)
        logIn { server.smsCode(phone) }
        val next = Host.nextStarted()!!
        assertEquals("cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity", next.component!!.className)
        assertEquals(3, next.getIntExtra("INTENT_KEY_STATUS", -1))
        assertEquals("执业证书照片不清晰", next.getStringExtra("INTENT_KEY_REASON"))
        val page = Host.launch<IdentityActivity>(next)
        assertEquals(page.getString(StringResources.identity_submit_status_3), page.binding.submit.statusText.text.toString())
        val reason = page.binding.submit.contentText
        assertEquals("执业证书照片不清晰", reason.text.toString())
        assertTrue(reason.isShown && reason.height > 0) // the result page shows it
        // Back on the result page finishes it.
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun wrongCodeShowsError() {
        requestCode(phone)
        // A code that cannot match the one sent: 1111 if the server's code is 0000, otherwise
        // 0000.
        val activity = logIn { if (server.smsCode(phone) == "0000") "1111" else "0000" }
        // Waits up to 100 rounds for any snackbar, then checks that it shows the 1101 error text.
        assertTrue(Host.runUntil { Host.snack(activity) != null })
        assertEquals(activity.getString(StringResources.error_code_1101), Host.snack(activity))
        // Five rounds with no started activity: a wrong code routes nowhere and leaves the doctor
        // signed out.
        assertNull(Host.nextStarted(5))
        assertFalse(AppPrefs.loggedIn)
    }

    @Test
    fun badPhoneIsRefused() {
        // Ten digits, one short of the number used elsewhere; the server never issues a code for
        // it.
        val activity = requestCode("1380013800")
        assertTrue(Host.runUntil(5) { Host.snack(activity) != null })
        assertEquals(activity.getString(StringResources.login_phone_error), Host.snack(activity))
        assertNull(server.smsCode("1380013800"))
        assertNull(Host.nextStarted(5))
    }

    @Test
    fun expiredSessionOnSplashOpensSignInOnce() {
        // A stale session: marked logged in, with a token the server does not accept.
        AppPrefs.loggedIn = true
        AppPrefs.userToken = "expired"
        Host.launch<SplashActivity>(Intent(Host.app, SplashActivity::class.java))
        assertEquals(GetVerifyCodeActivity::class.java.name, Host.nextStarted()!!.component!!.className)
        // Another start within ten rounds would mean the expired session sent the doctor to
        // sign-in twice.
        assertNull(Host.nextStarted(10))
        assertFalse(AppPrefs.loggedIn)
        // Signing out clears both the flag and the token.
        assertEquals("", AppPrefs.userToken)
    }
}
