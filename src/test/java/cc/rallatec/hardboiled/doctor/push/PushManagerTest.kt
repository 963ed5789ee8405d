/*
 * Checks Xiaomi push registration end to end under Robolectric on SDK 35. Before each test a
 * stubs/server starts and a doctor logs in with the SMS code the server issued, and the token is
 * stored in AppPrefs. After each test the server stops and RomUtils' cached ROM bean is cleared.
 * The test fakes a Xiaomi build and starts PushManager. It then polls until the server has a
 * xiaomi device entry and compares the registration id held by the Mi push client, the server and
 * RegIdStore.
 */
package cc.rallatec.hardboiled.doctor.push

import cc.rallatec.hardboiled.doctor.Host
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.blankj.utilcode.util.RomUtils
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushManagerTest {

    private lateinit var server: Server

    @Before
    fun setUp() {
        server = Host.startServer()
        val phone = "13800138000"
        runBlocking {
            DoctorRepository().requestSmsCode(phone).first()
            AppPrefs.userToken = DoctorRepository().login(phone, server.smsCode(phone)).first()!!.token
        }
    }

    @After
    fun tearDown() {
        server.stop()
        // RomUtils keeps its ROM detection in a static field; clearing it stops the faked brand
        // from carrying into later tests.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
    }

    /** On a Xiaomi device the id made at registration reaches the app through its receiver and is uploaded. */
    @Test
    fun xiaomiRegistrationIdIsStoredAndUploaded() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowBuild.setManufacturer("Xiaomi")
        // Clears the cached detection again so RomUtils reads the Xiaomi brand set just above
        // instead of an earlier result.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)

        PushManager.initPush()

        // Polls up to 100 rounds, draining the main looper and sleeping 50 ms each time, so
        // off-thread registration and upload can finish; if they never do, the asserts below fail.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.pushDevices(1001).containsKey("xiaomi")) break
            Thread.sleep(50)
        }
        val regId = MiPushClient.getRegId(ApplicationProvider.getApplicationContext())
        assertNotNull(regId)
        assertEquals(regId, server.pushDevices(1001)["xiaomi"])
        assertEquals(regId, runBlocking { RegIdStore.getRegIdFlow().first() })
    }
}
