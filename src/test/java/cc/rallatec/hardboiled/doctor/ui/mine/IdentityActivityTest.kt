/*
 * Walks the identity application screen against a fresh stub server with its own signed-in doctor.
 * The first test fills the basic page, picks a title on the wheel dialog and moves to the license
 * page; it then checks that back returns to the basic page, attaches two photos through
 * MineSession.pick, and asserts the doctor record and the uploaded bytes on the server. The second
 * test confirms with only a name and expects one toast listing every missing field's hint. turn
 * drives a wheel by dispatching real touch events, because the dialog's choice is read from where
 * the wheel rests.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import app.resources.StringResources
import app.resources.ViewIds
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import cc.rallatec.hardboiled.doctor.widge.pickerview.lib.WheelView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class IdentityActivityTest {
    /**
     * The signed-in doctor's phone, also used to look up that doctor's record on the server.
     */
    private val phone = "13900000002"
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
        MineSession.login(server, phone)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun applicationWithAllFieldsAndTwoPhotosIsStored() {
        val activity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        val basic = activity.binding.basic
        basic.nameInput.setText("李医生")
        basic.workplaceInput.setText("南京市第一医院")
        basic.goodAtInput.setText("男科")
        basic.introInput.setText("从业十年")
        // The address is set directly on the text view, so the city picker screen is never opened.
        basic.addressText.text = "江苏省,南京市"
        basic.titleText.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Row 2 on the title wheel is stored as title 3, which is checked further down.
        turn(picker.findViewById(ViewIds.options1)!!, 2)
        picker.findViewById<View>(ViewIds.btnSubmit)!!.performClick()
        Host.runUntil(2)
        assertFalse(picker.isShowing)
        // Confirming a complete basic page shows the license page.
        basic.confirmText.performClick()
        assertTrue(activity.binding.license.root.isVisible)
        activity.onBackPressed() // back steps to the basic page first
        assertTrue(basic.root.isVisible && !activity.isFinishing)
        // Back from the license page leads to the basic page, so it is confirmed again to return
        // to the license page.
        basic.confirmText.performClick()

        // Kept so the bytes stored on the server can be compared with them.
        val work = byteArrayOf(5, 6, 7)
        MineSession.pick(activity.binding.license.licenseWorkIcon, MineSession.photo("work.jpg", work))
        MineSession.pick(activity.binding.license.licenseTitleIcon, MineSession.photo("title.jpg", byteArrayOf(8, 9)))
        activity.binding.license.confirmText.performClick()
        // The submit page appears once both photos and the form have been sent.
        assertTrue(Host.runUntil { activity.binding.submit.root.isVisible })

        val doctor = server.doctorByPhone(phone)
        assertEquals("李医生", doctor.get("name").asString)
        assertEquals(3, doctor.get("title").asInt)
        assertEquals("江苏省,南京市", doctor.get("city").asString)
        // A submitted application leaves the doctor with status 1.
        assertEquals(1, doctor.get("status").asInt)
        // The key is cut after "h_cloud/" and prefixed again, so "prefix/h_cloud/a.jpg" and
        // "h_cloud/a.jpg" both give "h_cloud/a.jpg". A value without "h_cloud/" is kept whole,
        // because substringAfter then returns the whole string.
        val key = "h_cloud/" + doctor.get("work_file").asString.substringAfter("h_cloud/")
        assertArrayEquals(work, server.`object`(key))
    }

    /** Drags [wheel] up by touch on its window, a few pixels a move, until it shows row [to]. */
    private fun turn(wheel: WheelView, to: Int) {
        // One frame lets the dialog lay out, so the wheel's position and size are known.
        Host.runUntil(1)
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val x = at[0] + wheel.width / 2f
        var y = at[1] + wheel.height / 2f
        // Events go through the root view in window coordinates, as a real touch would, with down
        // time and event time 0.
        fun touch(action: Int) = wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // At most 100 moves of 4 px, 400 px in all; moving stops once the wheel shows the target
        // row, and if the row is never reached the drag simply ends.
        repeat(100) { if (wheel.currentItem != to) { y -= 4; touch(MotionEvent.ACTION_MOVE) } }
        // Releasing the touch leaves the wheel on the row it reached.
        touch(MotionEvent.ACTION_UP)
    }

    @Test
    fun emptyFieldsAreListed() {
        val activity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        activity.binding.basic.nameInput.setText("李医生")
        activity.binding.basic.confirmText.performClick()
        Host.runUntil(2)
        // Only the name was filled, so every other field's hint is expected, joined by newlines in
        // this order.
        val missing = listOf(
            StringResources.identity_basic_title_hint, StringResources.identity_basic_address_hint,
            StringResources.identity_basic_workplace_hint, StringResources.identity_basic_good_at_hint,
            StringResources.identity_basic_intro_hint
        ).joinToString("\n") { activity.getString(it) }
        assertEquals(missing, MineSession.toast())
        // A rejected confirm keeps the basic page on screen.
        assertTrue(activity.binding.basic.root.isVisible)
    }
}
