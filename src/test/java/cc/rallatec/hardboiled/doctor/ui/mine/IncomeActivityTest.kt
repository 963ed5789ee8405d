/*
 * Compares the today-income and total-income screens with rows fetched straight through the app's
 * API from a fresh stub server with a doctor signed in. rows waits for a list to hold the expected
 * count, lets it lay out, then reads each row's price text from its view holder. Amounts are in
 * cents and each row shows them as yuan with a leading plus sign.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.http.ApiProvider
import cc.rallatec.hardboiled.doctor.ui.mine.income.sum.IncomeSumActivity
import cc.rallatec.hardboiled.doctor.ui.mine.income.today.IncomeTodayActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class IncomeActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    @After
    fun stop() = server.stop()

    private fun rows(list: RecyclerView, count: Int): List<String> {
        // Waits until the adapter holds at least count rows, then one more frame so their view
        // holders are laid out.
        Host.runUntil { (list.adapter?.itemCount ?: 0) >= count }
        Host.runUntil(1)
        return (0 until count).map { // each row on the screen at once, none as tall as the list
            // A row that has not been laid out has no view holder, and the !! fails the test.
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(ViewIds.tvPrice)!!.text.toString()
        }
    }

    @Test
    fun todaysAndTotalIncomeShowTheServersRows() {
        // The expected rows come through the same API the screens use.
        val api = ApiProvider.DefaultApiProvider.provide()
        val today = runBlocking { api.queryTodayIncomes().body()!! }
        val all = runBlocking { api.queryFinanceIncomes(0, 100) }
        // Today must have rows and the total must have more, so the two screens are told apart.
        assertTrue(today.isNotEmpty() && all.size > today.size)

        // The balance passed as an extra is shown as the header price.
        val intent = Intent(Host.app, IncomeTodayActivity::class.java).putExtra("INTENT_KEY_INCOME", BigDecimal("20.00"))
        val todayScreen = Robolectric.buildActivity(IncomeTodayActivity::class.java, intent).setup().get()
        assertEquals("20.00", todayScreen.binding.tvPrice.text.toString())
        // Amounts are cents: 2000 becomes "+20.00".
        assertEquals(today.map { "+" + BigDecimal(it.amount).movePointLeft(2) }, rows(todayScreen.binding.rvIncome, today.size))

        // The same intent, extra included, is reused for the total screen by changing only its
        // class.
        intent.setClass(Host.app, IncomeSumActivity::class.java)
        val sumScreen = Robolectric.buildActivity(IncomeSumActivity::class.java, intent).setup().get()
        assertEquals(all.map { "+" + BigDecimal(it.amount).movePointLeft(2) }, rows(sumScreen.binding.rvIncome, all.size))
        assertTrue(sumScreen.binding.rvIncome.adapter is ConcatAdapter) // the list shows the page-load footer
    }
}
