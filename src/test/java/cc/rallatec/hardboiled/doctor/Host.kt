package cc.rallatec.hardboiled.doctor

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.common.ClickGuard
import app.common.OssUploader
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import java.net.URI
import java.time.Duration

/**
 * The host's part for tests and the launcher: what a device gives the app (memory, blankj's start-up
 * hook from the merged manifest), the main looper run while background work finishes, and the
 * activities the app starts.
 */
object Host {
    val app get() = RuntimeEnvironment.getApplication()

    /** stubs/server, on the port the setting (BuildConfig) points the app at. */
    fun startServer(): Server = Server.start(URI(BuildConfig.BASE_URL).port)

    fun boot() {
        Utils.init(app)
        // Each test's clock restarts, so the app's debounce must forget the last test's clicks.
        ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(ClickGuard, null)
        // Each test's server is new, so the STS credentials an earlier test fetched are void here.
        OssUploader::class.java.getDeclaredField("lastAuthTime").apply { isAccessible = true }.setLong(OssUploader, 0L)
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
    }

    /** Runs the main looper, 100 ms of its clock a round, until [done] or [rounds] rounds pass. */
    fun runUntil(rounds: Int = 100, done: () -> Boolean = { false }): Boolean {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next activity the app started (waiting for it), or null. */
    fun nextStarted(rounds: Int = 100): Intent? {
        var next: Intent? = null
        runUntil(rounds) { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
