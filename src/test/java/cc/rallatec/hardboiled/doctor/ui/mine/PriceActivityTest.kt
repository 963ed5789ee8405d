/*
 * Changes the single-consultation price on the price screen and checks the stored prices on a
 * fresh stub server with the default doctor signed in. The screen receives both current prices as
 * extras and positions the wheel on the current price. Saving from the title bar finishes the
 * screen and stores prices in cents.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
import android.view.View
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.price.PriceActivity
import cc.rallatec.hardboiled.doctor.widge.pickerview.lib.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Server
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PriceActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun newPriceIsStored() {
        val intent = Intent(Host.app, PriceActivity::class.java)
            .putExtra("INTENT_KEY_ONE", BigDecimal("20.00")).putExtra("INTENT_KEY_PACK", BigDecimal("99.00"))
        val activity = Robolectric.buildActivity(PriceActivity::class.java, intent).setup().get()
        // Lets the screen settle before the picker is opened.
        Host.runUntil(2)
        activity.binding.rlTuwen.performClick()
        val picker = ShadowDialog.getLatestDialog()
        val wheel = picker.findViewById<WheelView>(ViewIds.options1)!!
        assertEquals(19, wheel.currentItem) // "20", the current price
        // The row index is the price minus one, so row 29 is 30.
        wheel.currentItem = 29
        picker.findViewById<View>(ViewIds.btnSubmit)!!.performClick()
        Host.runUntil(2)
        assertEquals("30.00", activity.binding.tvTuwenPrice.text.toString())
        // The title bar's record text saves the prices and finishes the screen.
        activity.binding.titleHead.recordText.performClick()
        assertTrue(Host.runUntil { activity.isFinishing })

        val doctor = server.doctorByPhone("13800138000")
        // Prices are stored in cents: 30.00 becomes 3000, and the package price stays 9900.
        assertEquals(3000, doctor.get("one_price").asInt)
        assertEquals(9900, doctor.get("pack_price").asInt)
    }
}
