/*
 * Tests the personal info screen against a fresh stub server, and each test signs the doctor in
 * itself. Changing the avatar must store the picked bytes on the server, put the new avatar into
 * AppPrefs and post the update-mine event. The update-info button must open the identity screen
 * for an approved doctor and show the in-review snackbar once the server has an update in review.
 * Every opened screen is destroyed after the test so that its event-bus observer does not outlive
 * it.
 */
package cc.rallatec.hardboiled.doctor.ui.mine

import app.common.AppPrefs
import app.resources.StringResources
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.ui.mine.identity.IdentityActivity
import cc.rallatec.hardboiled.doctor.ui.mine.info.MyInfoActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.lifecycle.Observer
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class MyInfoActivityTest {
    private lateinit var server: Server

    @Before
    fun start() {
        server = Host.startServer()
    }

    /**
     * Every screen that open builds is collected here, so that stop destroys it.
     */
    private val opened = ArrayList<ActivityController<MyInfoActivity>>()

    @After
    fun stop() {
        opened.forEach { it.destroy() } // its event-bus observer would outlive the test
        server.stop()
    }

    private fun open(): MyInfoActivity {
        val activity = Robolectric.buildActivity(MyInfoActivity::class.java).setup().also { opened.add(it) }.get()
        // A non-empty name means the doctor's info has loaded.
        Host.runUntil { activity.binding.tvName.text.isNotEmpty() }
        return activity
    }

    @Test
    fun avatarChangeReachesServerAndTab() {
        MineSession.login(server)
        val activity = open()
        assertNotNull("no avatar yet: the placeholder shows", activity.binding.ivHead.background)
        var reloads = 0
        val reload = Observer<Any?> { reloads++ }
        // Counts posts of the update-mine event, which the tab reloads on; the observer is removed
        // right after so it does not outlive the test.
        LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").observeForever(reload)
        val bytes = byteArrayOf(1, 2, 3, 4)
        MineSession.pick(activity.binding.ivHead, MineSession.photo("head.jpg", bytes))
        assertTrue(Host.runUntil { reloads > 0 })
        LiveEventBus.get<Any?>("EVENT_UPDATE_MINE").removeObserver(reload)

        // The server's new avatar must match the one saved in AppPrefs, and the bytes stored under
        // its key must match the picked file.
        val avatar = server.doctorByPhone("13800138000").get("avatar").asString
        assertEquals(avatar, AppPrefs.userAvatar)
        assertArrayEquals(bytes, server.`object`("h_cloud/" + avatar.substringAfter("h_cloud/")))
    }

    @Test
    fun updateInfoRoutesByTheServersAnswer() {
        MineSession.login(server) // approved: may update
        var activity = open()
        // The tap is repeated until a start is queued; peek leaves the intent in the queue for
        // nextStarted to take.
        Host.runUntil { activity.binding.updateUserinfo.performClick(); shadowOf(Host.app).peekNextStartedActivity() != null }
        assertEquals(IdentityActivity::class.java.name, Host.nextStarted()!!.component!!.className)

        server.review("13800138000", 1, "") // an update in review: may not apply again
        // A fresh screen is opened so that it reads the review state.
        activity = open()
        val refused = activity.getString(StringResources.my_info_apply_progress)
        // until the server's answer is in, a tap asks again
        Host.runUntil { activity.binding.updateUserinfo.performClick(); Host.snack(activity) == refused }
        assertEquals(refused, Host.snack(activity))
    }
}
