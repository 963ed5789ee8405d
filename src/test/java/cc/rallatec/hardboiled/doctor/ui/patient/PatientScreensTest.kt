package cc.rallatec.hardboiled.doctor.ui.patient

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository4
import cc.rallatec.hardboiled.doctor.ui.patient.ehs.PatientEHSActivity
import cc.rallatec.hardboiled.doctor.ui.patient.health.PatientHealthActivity
import cc.rallatec.hardboiled.doctor.ui.patient.iief5.PatientIIEF5Activity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class PatientScreensTest {

    companion object {
        private lateinit var server: Server

        @BeforeClass @JvmStatic
        fun startServer() { server = Server.start(18080) }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    @Before
    fun login() = runBlocking {
        val phone = "13800138000"
        val repository = DoctorRepository4()
        repository.requestSmsCode(phone).collect {}
        AppPrefs.userToken = repository.login(phone, server.smsCode(phone)).first()!!.token
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out: $what")
    }

    private fun <A : Activity> open(type: Class<A>, id: Int): A = Robolectric.buildActivity(
        type, Intent(ApplicationProvider.getApplicationContext(), type).putExtra("INTENT_KEY_ID", id)
    ).setup().get()

    @Test
    fun healthEhsAndIiefShowServerValues() {
        val health = open(PatientHealthActivity::class.java, 2001)
        waitFor("file") { health.binding.tvName.text.toString() == "张三" }
        assertTrue(health.binding.tvHeight.text.startsWith("175"))

        val ehs = open(PatientEHSActivity::class.java, 2001)
        waitFor("ehs") { ehs.binding.tvLevel.text.toString() == "3" }
        assertEquals(View.VISIBLE, ehs.binding.lyEhs.visibility)

        // latest IIEF-5: 4, 4, 3, 3, 4; item 4 shows item 4's own answer
        val iief = open(PatientIIEF5Activity::class.java, 2001)
        waitFor("iief") { iief.binding.tvScore.text.toString() == "18" }
        assertEquals(iief.getString(app.resources.StringResources.assess_subject3_option2), iief.binding.tvText4.text.toString())

        // 王五 has no EHS: the empty layout
        val none = open(PatientEHSActivity::class.java, 2003)
        waitFor("empty") { none.binding.lyEhs.visibility == View.GONE && none.binding.lyNomessage.visibility == View.VISIBLE }
    }
}
