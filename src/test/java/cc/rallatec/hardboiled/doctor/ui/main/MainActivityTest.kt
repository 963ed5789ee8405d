/*
 * Runs the main screen under Robolectric against one stub server that is started for the whole
 * class, and signs a doctor in through ChatSession before every test. The tests cover switching
 * tabs, a patient's socket message reaching the chat list and the badge, and a socket of a
 * signed-out session not reconnecting. They also cover the first status of an APK download, a 401
 * sending the app to the verify-code screen exactly once, and the version check opening the update
 * screen only once the server publishes a newer release. Started activities are read from the
 * shadow application's queue, and each read drains it, so a later check sees only the intents
 * started since the previous look.
 */
package cc.rallatec.hardboiled.doctor.ui.main

import cc.rallatec.hardboiled.doctor.Host
import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.adapter.ChatListAdapter
import cc.rallatec.hardboiled.doctor.http.entity.DownloadStatus
import cc.rallatec.hardboiled.doctor.repository.DownloadRepository
import cc.rallatec.hardboiled.doctor.service.WebSocketService
import cc.rallatec.hardboiled.doctor.ui.chat.ChatFragment
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.app
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.open
import cc.rallatec.hardboiled.doctor.ui.chat.ChatSession.waitFor
import cc.rallatec.hardboiled.doctor.ui.login.verify.GetVerifyCodeActivity
import cc.rallatec.hardboiled.doctor.ui.version.VersionActivity
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Server

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The server lives across all tests of the class: it starts before the first test and stops
     * after the last. Anything a test leaves on it, such as open sockets, releases or doctors, is
     * still there for the next test.
     */
    companion object {
        private lateinit var server: Server

        @BeforeClass @JvmStatic
        fun startServer() { server = Host.startServer() }

        @AfterClass @JvmStatic
        fun stopServer() { server.stop() }
    }

    /**
     * Runs before every test against the shared server, so each test starts with a doctor signed
     * in.
     */
    @Before
    fun login() = ChatSession.login(server)

    /** Waits for the app to start an activity that [matches]. */
    private fun started(what: String, matches: (Intent) -> Boolean): Intent {
        // waitFor takes only a boolean condition, so the matching intent is carried out of the
        // lambda through this variable.
        var found: Intent? = null
        waitFor(what) {
            // Each poll drains started intents until one matches or the queue runs empty, since
            // nextStartedActivity returns null when the queue is empty. Intents that do not match
            // are consumed on the way and lost to later reads, while intents queued after the
            // match stay queued.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(matches)?.also { found = it } != null
        }
        // found is set in the same step in which the condition turns true.
        return found!!
    }

    /**
     * Matches on the fully qualified class name of the intent's component, so an intent with no
     * component never matches; the simple name only labels the wait.
     */
    private fun started(type: Class<*>) = started(type.simpleName) { it.component?.className == type.name }

    @Test
    fun showsBothTabsAndSwitches() {
        val main = open(MainActivity::class.java)
        // Both tabs are looked up by their tags, and the !! fails the test if either tab was not
        // added.
        val chat = main.supportFragmentManager.findFragmentByTag("chat")!!
        val mine = main.supportFragmentManager.findFragmentByTag("mine")!!
        // On opening, the chat tab shows and the mine tab is added but hidden.
        assertTrue(chat.isVisible && mine.isHidden && main.binding.clChat.isSelected)
        // Both checks after the clicks use the same two fragment instances, so switching tabs
        // hides and shows them rather than replacing them.
        main.binding.clMine.performClick()
        assertTrue(mine.isVisible && chat.isHidden && main.binding.clMine.isSelected)
        main.binding.clChat.performClick()
        assertTrue(chat.isVisible && mine.isHidden)
    }

    @Test
    fun patientMessageReachesChatListThroughSocketSignal() {
        ChatSession.socketService()
        val main = open(MainActivity::class.java)
        // The patient's message is sent only after the server counts an open socket for the
        // signed-in doctor's uid.
        waitFor("socket open", 200) { server.sockets(AppPrefs.userUid) > 0 }
        server.patientSends(2001, "医生您好")
        val chat = main.supportFragmentManager.findFragmentByTag("chat") as ChatFragment
        // The ChatListAdapter is the first adapter inside a ConcatAdapter, and these casts fail if
        // that nesting changes.
        val list = (chat.binding.rvCurrent.adapter as ConcatAdapter).adapters[0] as ChatListAdapter
        waitFor("chat row") {
            // Snapshot entries may be null, hence the safe call; the row for patient 2001 must
            // carry the sent text as its last message.
            list.snapshot().any { it?.chatList?.showId == 2001 && it.chatList.lastMessage == "医生您好" }
        }
        // One incoming message puts 1 on the chat tab's unread badge.
        waitFor("badge") { main.binding.tvDoctorCount.text.toString() == "1" }
    }

    @Test
    fun socketDroppedForASignedOutSessionStaysClosed() {
        ChatSession.login(server, "13700000001") // a doctor of its own: no socket of an earlier test counts
        val uid = AppPrefs.userUid
        Robolectric.buildService(WebSocketService::class.java).create() // takes the session's token
        AppPrefs.userToken = "" // signed out before the socket opens
        // socketsOpened counts every opening for the uid, while sockets counts the ones still
        // open.
        waitFor("socket opened", 200) { server.socketsOpened(uid) == 1 }
        Host.runUntil(150) // three reconnect periods
        // Still exactly one opening after that wait means no reconnect was tried.
        assertEquals(1, server.socketsOpened(uid))
        assertEquals(0, server.sockets(uid))
    }

    @Test
    fun downloadTakenForItsFirstProgressEndsCleanly() {
        // first() takes only the first emitted status and then cancels the flow's collection.
        val first = runBlocking { DownloadRepository().downloadApk("doctor", BuildConfig.BASE_URL + "files/doctor.apk").first() }
        // The first status is a progress update rather than a finished or failed download.
        assertTrue(first is DownloadStatus.DownloadProgress)
    }

    /** Every intent the app started since the last look, by class name. */
    private fun startedNames() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun unauthorizedLogsOutToVerifyCodeOnce() {
        // the bus outlives each test: the earlier tests' main screens (never destroyed) would take the event
        (LiveEventBusCore::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(LiveEventBusCore.get()) as MutableMap<*, *>).remove("EVENT_LOGOUT")
        // The server is expected to answer requests carrying this token with 401.
        AppPrefs.userToken = "expired"
        open(MainActivity::class.java)
        // Waits for the verify-code screen, draining the queue up to and including its intent.
        started(GetVerifyCodeActivity::class.java)
        assertEquals("", AppPrefs.userToken)
        Host.runUntil(20) // the other requests' 401s come in
        assertFalse(GetVerifyCodeActivity::class.java.name in startedNames())
    }

    @Test
    fun onlyANewerVersionOpensUpdateScreenAndDownloads() {
        val main = open(MainActivity::class.java)
        // Once the version answer is in and the build is current, no update screen has been
        // started.
        waitFor("version check") { main.viewModel.getNewVersion().value != null }
        assertFalse(VersionActivity::class.java.name in startedNames())

        // Publishes release 2, which the test expects to be newer than the app's version.
        server.release(2)
        // A fresh main screen repeats the version check, and that check now finds the newer
        // release.
        open(MainActivity::class.java)
        // The queued intent for VersionActivity is the one used to launch the update screen.
        val version = open(VersionActivity::class.java, started(VersionActivity::class.java))
        version.binding.tvUpgrade.performClick()
        waitFor("download") { version.viewModel.downloadUri.value != null }
        // The finished download leaves progress at 100.
        assertEquals(100, version.viewModel.progress.value)
        // The installer is recognised by the APK MIME type of the intent rather than by a
        // component.
        started("installer") { it.type == "application/vnd.android.package-archive" }
    }
}
