/*
 * Hosts the mine tab in a bare FragmentActivity against a fresh stub server with the default
 * doctor signed in, and waits until loading ends and the prices show. It then checks the title,
 * today's income, total income, withdrawable amount and both prices against the server's doctor
 * record and the finance numbers fetched through RecordRepository. The host activity is destroyed
 * before the server stops.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.StringResources
import app.common.ErrorMessages
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.repository.RecordRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.server.Server
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    /**
     * Set by the test and destroyed in stop.
     */
    private lateinit var host: ActivityController<FragmentActivity>

    @After
    fun stop() {
        host.destroy() // the tab's event-bus observer would outlive the test
        server.stop()
    }

    /**
     * Turns cents into yuan with two decimals and counts null as zero: 1234 becomes "12.34" and
     * null becomes "0.00".
     */
    private fun yuan(cents: Int?) = BigDecimal.valueOf((cents ?: 0).toLong(), 2).toPlainString()

    @Test
    fun tabShowsTheDoctorsNumbers() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        val fragment = MineFragment()
        // commitNow adds the fragment at once, so its binding exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding
        // A decimal point in the package price marks that the prices have arrived.
        Host.runUntil { fragment.vm.loading.value == false && binding.pricePackText.text.contains(".") }

        val finance = runBlocking { RecordRepository().fetchFinance()!! }
        val doctor = server.doctorByPhone("13800138000")
        // The shown title is ErrorMessages.getLevelText of the doctor's title number.
        assertEquals(ErrorMessages.getLevelText(doctor.get("title").asInt), binding.titleText.text.toString())
        assertEquals(yuan(finance.today_amount), binding.incomeTodayText.text.toString())
        assertEquals(yuan(finance.total_amount), binding.incomeSumText.text.toString())
        assertEquals(yuan(finance.withdraw_amount) + "元", binding.withdrawText.text.toString())
        val withdrawLabel = activity.getString(StringResources.mine_withdraw_title)
        // The label only has to be the text of some direct TextView child of llWithdraw.
        assertTrue((0 until binding.llWithdraw.childCount).any { (binding.llWithdraw.getChildAt(it) as? TextView)?.text?.toString() == withdrawLabel })
        // The signed-in doctor's prices on the server are 20.00 and 99.00.
        assertEquals("20.00元", binding.priceOneText.text.toString())
        assertEquals("99.00元", binding.pricePackText.text.toString())
    }
}
