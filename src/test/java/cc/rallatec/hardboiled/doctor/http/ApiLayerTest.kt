/*
 * Exercises the app's HTTP layer through DoctorRepository against a stubs/server that is started
 * before each test and stopped after it. One test asks for an SMS code and reads it back from the
 * server. It then shows that a wrong code fails with a coded NetworkError, and that logging in
 * stores a token in AppPrefs that opens the account. The other test calls an authenticated
 * endpoint with an empty token and checks that the failure carries 401 and that a logout event is
 * posted on LiveEventBus.
 */
package cc.rallatec.hardboiled.doctor.http

import cc.rallatec.hardboiled.doctor.Host
import android.app.Application
import android.os.Looper
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.http.entity.Errors
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Server

/** The API layer against stubs/server: signed SMS request, login token as cookie, error body, 401. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiLayerTest {

    private lateinit var server: Server

    @Before
    fun setUp() {
        server = Host.startServer()
        // Clears any token an earlier test stored, so requests start unauthenticated; the 401 test
        // depends on this.
        AppPrefs.userToken = ""
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs the suspending block to completion and returns the NetworkError it throws; if the block
     * finishes without throwing, the AssertionError is not a NetworkError, so it escapes the catch
     * and fails the test.
     */
    private fun networkError(block: suspend () -> Unit): Errors.NetworkError = try {
        runBlocking { block() }
        throw AssertionError("no error")
    } catch (e: Errors.NetworkError) {
        e
    }

    @Test
    fun signedCodeLoginThenTokenCookieOpensTheAccount() = runBlocking {
        val phone = "13800138000"
        DoctorRepository().requestSmsCode(phone).first()
        val code = server.smsCode(phone)

        // Picks a code that cannot match the real one: 1111 if the server sent 0000, otherwise
        // 0000.
        val wrong = networkError { DoctorRepository().login(phone, if (code == "0000") "1111" else "0000").first() }
        assertEquals(1101, wrong.code)
        assertEquals("验证码错误", wrong.message)

        val login = DoctorRepository().login(phone, code).first()!!
        AppPrefs.userToken = login.token
        assertEquals(login.did, DoctorRepository().fetchMyInfo().first()!!.did)
    }

    @Test
    fun unauthorizedPostsLogoutAndThrows401() {
        var loggedOut = 0
        LiveEventBus.get<Any>("EVENT_LOGOUT").observeForever { loggedOut++ }

        val e = networkError { DoctorRepository().fetchMyInfo().first() }
        // Drains the main looper so the observer registered above has run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(401, e.code)
        assertTrue(loggedOut > 0)
    }
}
