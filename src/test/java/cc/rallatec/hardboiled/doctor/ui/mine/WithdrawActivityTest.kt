/*
 * Tests the withdrawal screens against a fresh stub server with the default doctor signed in. A
 * valid withdrawal is stored in cents and opens the detail screen. Each invalid input shows its
 * own snackbar and stores nothing. The record list pages through 65 new deposits plus the server's
 * existing one. open passes the balance as an extra, and the amount checks compare against it.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.dialog.BankBottomSheet
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords
import cc.rallatec.hardboiled.doctor.repository.RecordRepository
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.WithdrawActivity
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.detail.WithdrawDetailActivity
import cc.rallatec.hardboiled.doctor.ui.mine.withdraw.record.WithdrawRecordActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Server
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    @After
    fun stop() = server.stop()

    /**
     * The balance comes in as the income extra, and amounts above it are refused.
     */
    private fun open(balance: String): WithdrawActivity {
        val intent = Intent(Host.app, WithdrawActivity::class.java).putExtra("INTENT_KEY_INCOME", BigDecimal(balance))
        return Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
    }

    @Test
    fun validWithdrawalIsStoredAndTheDetailOpens() {
        val activity = open("109.00")
        activity.binding.etPrice.setText("12.34")
        activity.binding.etName.setText("王医生")
        activity.binding.etAccount.setText("6222000011112222")
        activity.binding.llBank.performClick()
        // Lets the bank sheet show and lay out its rows.
        Host.runUntil(3)
        // The sheet is found by its fragment tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as BankBottomSheet
        val banks = sheet.requireView().findViewById<RecyclerView>(ViewIds.rvContent)!!
        banks.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the sheet lays out its rows
        assertEquals("中国建设银行", activity.binding.tvBank.text.toString())
        activity.binding.btnSubmit.performClick()

        // Submitting goes straight to the detail screen, whose intent nextStarted takes from the
        // queue.
        val detail = Host.nextStarted()!!
        assertEquals(WithdrawDetailActivity::class.java.name, detail.component!!.className)
        val stored = server.deposits().last().asJsonObject
        // The amount is stored in cents as a string: 12.34 becomes "1234".
        assertEquals("1234", stored.get("amount").asString)
        assertEquals("中国建设银行", stored.get("bank_info").asString)
        assertEquals("6222000011112222", stored.get("bank_account").asString)
        // The detail screen, launched from that same intent, shows the amount in yuan.
        assertEquals("12.34", Host.launch<WithdrawDetailActivity>(detail).binding.tvPrice.text.toString())
    }

    @Test
    fun eachInvalidInputGetsItsMessage() {
        // Fills every field, submits, waits for the expected snackbar, and then waits for it to
        // clear before the next call.
        fun check(activity: WithdrawActivity, amount: String, name: String, account: String, bank: String?, message: Int) {
            activity.binding.etPrice.run { setText(""); append(amount) } // typed: the field's input type filters it
            activity.binding.etName.setText(name)
            activity.binding.etAccount.setText(account)
            bank?.let { activity.binding.tvBank.text = it } // null: the bank row as the screen starts
            activity.binding.btnSubmit.performClick()
            // Waits up to 20 for the expected message to show.
            Host.runUntil(20) { Host.snack(activity) == activity.getString(message) }
            assertEquals(activity.getString(message), Host.snack(activity))
            // Material queues a message behind a shown one by a weak reference, which a GC may drop.
            Host.runUntil(40) { Host.snack(activity) == null }
        }
        // With a balance of 0, even an amount of 1 is too much.
        check(open("0"), "1", "王医生", "6222", "中国银行", StringResources.withdraw_less_than)
        val activity = open("109.00")
        // The bank is left unchosen, so its error comes first.
        check(activity, "1", "王医生", "6222", null, StringResources.withdraw_bank_error)
        check(activity, "66,60", "王医生", "6222", "中国银行", StringResources.withdraw_less_than) // a decimal field keeps 6660
        // An empty amount and a lone point both count as no amount.
        check(activity, "", "王医生", "6222", "中国银行", StringResources.withdraw_money_error)
        check(activity, ".", "王医生", "6222", "中国银行", StringResources.withdraw_money_error)
        check(activity, "1", "", "6222", "中国银行", StringResources.withdraw_name_error)
        check(activity, "1", "王医生", "", "中国银行", StringResources.withdraw_account_error)
        // One cent over the 109.00 balance.
        check(activity, "109.01", "王医生", "6222", "中国银行", StringResources.withdraw_less_than)
        // Three decimal places are refused.
        check(activity, "1.234", "王医生", "6222", "中国银行", StringResources.withdraw_money_point)
        // The server starts with one deposit of its own, so a count of 1 means no check stored
        // anything.
        assertEquals(1, server.deposits().size())
    }

    @Test
    fun recordsPagePastTheFirstPage() {
        // Sends 65 deposits of 1 cent; collect runs each flow to its end.
        runBlocking { repeat(65) { RecordRepository().sendDeposit(1, "王医生", "6222", "中国银行").collect {} } }
        val activity = Robolectric.buildActivity(WithdrawRecordActivity::class.java).setup().get()
        val list = activity.binding.rvRecord
        Host.runUntil { list.adapter!!.itemCount > 0 }
        // Starts at -1 so the loop runs at least once.
        var count = -1
        // Scrolls to the last row and waits, and repeats until a scroll adds no rows.
        while (count != list.adapter!!.itemCount) {
            count = list.adapter!!.itemCount
            list.scrollToPosition(count - 1)
            Host.runUntil(5)
        }
        assertEquals(server.deposits().size(), count) // every record once: pages do not overlap
        list.scrollToPosition(count - 1)
        Host.runUntil(2)
        // The last row is the oldest deposit.
        list.findViewHolderForAdapterPosition(count - 1)!!.itemView.performClick()
        // The click starts the detail screen with the record as a parcelable extra.
        val item = Host.nextStarted()!!.getParcelableExtra<QueryDepositRecords>("INTENT_KEY_ITEM")!!
        assertEquals("5000", item.amount) // the oldest: the data file's finished withdrawal
        // The oldest withdrawal went through statuses 0, 1 and 2 in that order.
        assertEquals(listOf(0, 1, 2), item.list!!.map { it.status })
    }
}
