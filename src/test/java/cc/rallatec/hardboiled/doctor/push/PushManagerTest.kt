package cc.rallatec.hardboiled.doctor.push

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.RomUtils
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushManagerTest {

    /** On a Xiaomi device the id made at registration reaches the app through its receiver. */
    @Test
    fun xiaomiRegistrationIdReachesApp() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowBuild.setManufacturer("Xiaomi")
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)

        PushManager.initPush()

        var stored = ""
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = runBlocking { RegIdStore.getRegIdFlow().first() }
            if (stored.isNotEmpty()) break
            Thread.sleep(50)
        }
        val regId = MiPushClient.getRegId(ApplicationProvider.getApplicationContext())
        assertNotNull(regId)
        assertEquals(regId, stored)
    }
}
