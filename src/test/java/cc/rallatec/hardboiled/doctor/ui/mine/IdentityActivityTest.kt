package cc.rallatec.hardboiled.doctor.ui.mine

import android.content.Intent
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
        basic.addressText.text = "江苏省,南京市"
        basic.titleText.performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<WheelView>(ViewIds.options1)!!.currentItem = 2
        picker.findViewById<View>(ViewIds.btnSubmit)!!.performClick()
        Host.runUntil(2)
        assertFalse(picker.isShowing)
        basic.confirmText.performClick()
        assertTrue(activity.binding.license.root.isVisible)
        activity.onBackPressed() // back steps to the basic page first
        assertTrue(basic.root.isVisible && !activity.isFinishing)
        basic.confirmText.performClick()

        val work = byteArrayOf(5, 6, 7)
        MineSession.pick(activity.binding.license.licenseWorkIcon, MineSession.photo("work.jpg", work))
        MineSession.pick(activity.binding.license.licenseTitleIcon, MineSession.photo("title.jpg", byteArrayOf(8, 9)))
        activity.binding.license.confirmText.performClick()
        assertTrue(Host.runUntil { activity.binding.submit.root.isVisible })

        val doctor = server.doctorByPhone(phone)
        assertEquals("李医生", doctor.get("name").asString)
        assertEquals(3, doctor.get("title").asInt)
        assertEquals("江苏省,南京市", doctor.get("city").asString)
        assertEquals(1, doctor.get("status").asInt)
        val key = "h_cloud/" + doctor.get("work_file").asString.substringAfter("h_cloud/")
        assertArrayEquals(work, server.`object`(key))
    }

    @Test
    fun refusedPageShowsRefusalAndReason() {
        val intent = Intent(Host.app, IdentityActivity::class.java)
            .putExtra("INTENT_KEY_STATUS", 3).putExtra("INTENT_KEY_REASON", "执业证书照片不清晰")
        val submit = Robolectric.buildActivity(IdentityActivity::class.java, intent).setup().get().binding.submit
        assertEquals(Host.app.getString(StringResources.identity_submit_status_3), submit.statusText.text.toString())
        assertEquals("执业证书照片不清晰", submit.contentText.text.toString())
    }

    @Test
    fun emptyFieldsAreListed() {
        val activity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        activity.binding.basic.nameInput.setText("李医生")
        activity.binding.basic.confirmText.performClick()
        Host.runUntil(2)
        val missing = listOf(
            StringResources.identity_basic_title_hint, StringResources.identity_basic_address_hint,
            StringResources.identity_basic_workplace_hint, StringResources.identity_basic_good_at_hint,
            StringResources.identity_basic_intro_hint
        ).joinToString("\n") { activity.getString(it) }
        assertEquals(missing, MineSession.toast())
        assertTrue(activity.binding.basic.root.isVisible)
    }
}
