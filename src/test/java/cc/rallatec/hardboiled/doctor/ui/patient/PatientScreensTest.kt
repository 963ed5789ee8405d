/*
 * Drives the patient screens under Robolectric against a stub server that is started once for the
 * whole class. Each test logs in, seeds data through the app's repositories where needed, and
 * opens activities with the patient id as an extra. It then polls the main looper with waitFor
 * until the asynchronously loaded values show. Activities that a screen starts are built by hand
 * from the recorded intent, and their results are handed back with receiveResult.
 */
package cc.rallatec.hardboiled.doctor.ui.patient

import cc.rallatec.hardboiled.doctor.Host
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cc.rallatec.hardboiled.doctor.adapter.RecordAdapter
import cc.rallatec.hardboiled.doctor.repository.EdRepository
import cc.rallatec.hardboiled.doctor.repository.PatientRepository
import cc.rallatec.hardboiled.doctor.room.entity.Ed
import cc.rallatec.hardboiled.doctor.room.entity.EdInfo
import cc.rallatec.hardboiled.doctor.room.entity.Patient
import cc.rallatec.hardboiled.doctor.ui.EditTextActivity
import cc.rallatec.hardboiled.doctor.ui.patient.detail.PatientDetailActivity
import cc.rallatec.hardboiled.doctor.ui.patient.ehs.PatientEHSActivity
import cc.rallatec.hardboiled.doctor.ui.patient.health.PatientHealthActivity
import cc.rallatec.hardboiled.doctor.ui.patient.iief5.PatientIIEF5Activity
import cc.rallatec.hardboiled.doctor.ui.patient.record.RecordActivity
import cc.rallatec.hardboiled.doctor.ui.patient.record.detail.RecordDetailActivity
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
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PatientScreensTest {

    companion object {
        /**
         * Shared by every test of the class; set in startServer and stopped in stopServer.
         */
        private lateinit var server: Server

        @BeforeClass @JvmStatic
        fun startServer() { server = Host.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    @Before
    fun login() = Host.login(server)

    /**
     * Each of at most 400 rounds first runs the tasks queued on the main looper, so work posted
     * back from other threads is applied. It then checks and sleeps 10 ms, and fails with what
     * after about 4 s of sleeping.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out: $what")
    }

    /**
     * setup() takes the activity through create, start and resume before returning, with the
     * patient id under INTENT_KEY_ID.
     */
    private fun <A : Activity> open(type: Class<A>, id: Int): A = Robolectric.buildActivity(
        type, Intent(ApplicationProvider.getApplicationContext(), type).putExtra("INTENT_KEY_ID", id)
    ).setup().get()

    @Test
    fun detailShowsPatientAndSavesRemark() {
        runBlocking { PatientRepository().updatePatients(Patient(2001, "", "张三", "", "13900000001", 0L)) }
        val detail = open(PatientDetailActivity::class.java, 2001)
        waitFor("name") { detail.binding.tvFirstName.text.toString() == "张三" }
        // The middle four digits of 13900000001 are masked, giving 139****0001.
        assertTrue(detail.binding.tvPhone.text.endsWith("139****0001"))

        detail.binding.addBeizhu.performClick()
        // Robolectric only records the started editor. The test builds EditTextActivity from that
        // intent, types the remark, confirms it with the title bar's recordText, and feeds the
        // editor's result back to the detail screen.
        val request = shadowOf(detail).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(EditTextActivity::class.java, request.intent).setup().get()
        editor.binding.inputEdit.setText("老张")
        editor.binding.titleHead.recordText.performClick()
        shadowOf(detail).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("remark") { detail.binding.tvFirstName.text.toString() == "老张" }
        // The remark also reaches the server: its state for patient 2001 now holds mark_name.
        assertEquals("老张", server.patientState(2001).get("mark_name").asString)
        // Once a remark is set, it takes the first line and the real name moves to the end of the
        // second.
        assertTrue(detail.binding.tvSecondName.text.endsWith("张三"))
        // the editor opens again with the current remark
        detail.binding.addBeizhu.performClick()
        assertEquals("老张", shadowOf(detail).nextStartedActivityForResult.intent.getStringExtra("INTENT_KEY_TEXT"))
    }

    @Test
    fun healthEhsAndIiefShowServerValues() {
        val health = open(PatientHealthActivity::class.java, 2001)
        waitFor("file") { health.binding.tvName.text.toString() == "张三" }
        assertTrue(health.binding.tvHeight.text.startsWith("175"))

        val ehs = open(PatientEHSActivity::class.java, 2001)
        waitFor("ehs") { ehs.binding.tvLevel.text.toString() == "3" }
        assertEquals(View.VISIBLE, ehs.binding.lyEhs.visibility)

        // latest IIEF-5: 4, 4, 3, 2, 4; item 4 shows item 4's own answer
        val iief = open(PatientIIEF5Activity::class.java, 2001)
        // 4 + 4 + 3 + 2 + 4 = 17.
        waitFor("iief") { iief.binding.tvScore.text.toString() == "17" }
        assertEquals(iief.getString(app.resources.StringResources.assess_subject3_option1), iief.binding.tvText4.text.toString())

        // 王五 has no EHS: the empty layout
        val none = open(PatientEHSActivity::class.java, 2003)
        waitFor("empty") { none.binding.lyEhs.visibility == View.GONE && none.binding.lyNomessage.visibility == View.VISIBLE }
    }

    @Test
    fun recordsGroupByMonthAndOpenDetail() {
        // clear() drops the current time's fields, so each value is exactly noon of that day in
        // 2024 in the default time zone.
        fun at(month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(2024, month - 1, day, 12, 0) }.timeInMillis
        val ed = EdRepository()
        val starts = listOf(at(3, 5), at(3, 20), at(5, 10))
        // Three records for patient 2003, each 129 * 5000 ms long: two in March, one in May.
        runBlocking { starts.forEach { ed.saveEd(Ed(null, 2003L, it, it + 129 * 5000L, false, 1, "", null, null, 100, 0, false)) } }

        val records = open(RecordActivity::class.java, 2003)
        val adapter = records.binding.stickListMonitorRecord.adapter as RecordAdapter
        waitFor("records") { adapter.count == 3 }
        // Three rows but only two distinct title and id pairs, so the two March rows share both
        // their title and their header id.
        val months = (0 until 3).map { adapter.headers[it].title to adapter.getHeaderId(it) }.toSet()
        assertEquals(setOf("2024年03月", "2024年05月"), months.map { it.first }.toSet())
        assertEquals(2, months.size)

        // samples stored after the list has loaded (opening it clears the patient's samples):
        // 10 of 200 g, 20 of 150 g, 100 of 100 g, 5 s apart
        val strengths = List(10) { 200 } + List(20) { 150 } + List(100) { 100 }
        runBlocking {
            // Each Ed was saved with a null id, so the stored record is found by its start time to
            // get its id.
            val first = ed.loadUserEd(2003L).first { it.startTimestamp == starts[0] }
            ed.saveEdInfos(strengths.mapIndexed { i, s -> EdInfo(null, first.id!!, starts[0] + i * 5000L, starts[0] + i * 5000L + 5000L, 5000L, s) }.toTypedArray())
        }
        val position = adapter.records.indexOfFirst { it.startTimestamp == starts[0] }
        // The list's click handler is called directly with a throwaway View instead of tapping a
        // row.
        records.onItemClick(null, View(records), position, 0L)
        // peek leaves the intent queued; nextStartedActivity then takes it.
        waitFor("detail started") { shadowOf(records).peekNextStartedActivity() != null }
        val intent = shadowOf(records).nextStartedActivity
        val detail = Robolectric.buildActivity(RecordDetailActivity::class.java, intent).setup().get()
        waitFor("statistics") { detail.binding.tvMaxStrength.text.toString() == "200g" }
        // The bands hold 10, 20 and 100 samples of 5 s: 50 s, 100 s and 500 s, and none in the
        // fourth.
        assertEquals("00:00:50", detail.binding.tvMonitorTvTime1.text.toString())
        assertEquals("00:01:40", detail.binding.tvMonitorTvTime2.text.toString())
        assertEquals("00:08:20", detail.binding.tvMonitorTvTime3.text.toString())
        assertEquals("00:00:00", detail.binding.tvMonitorTvTime4.text.toString())
        // an NPT record shows its band times
        assertTrue(detail.binding.tvMonitorTvTime1.isShown)
        // 130 samples × 5 s = 650 s, although the record itself spans only 129 × 5000 ms.
        assertEquals("10分钟50秒", detail.binding.tvBoqiDuration.text.toString())
        // (10 × 200 + 20 × 150 + 100 × 100) / 130 = 15000 / 130, about 115.4, yet it shows as
        // 115.0g.
        assertEquals("115.0g", detail.binding.tvMonitorAverage.text.toString())
        assertTrue(detail.binding.tvMonitorCount.text.startsWith("1"))
    }
}
