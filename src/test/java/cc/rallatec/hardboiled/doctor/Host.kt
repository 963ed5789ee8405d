package cc.rallatec.hardboiled.doctor

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.AppPrefs
import app.common.ClickGuard
import app.common.OssUploader
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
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
        // A message an earlier test left shown would stay current in Material's queue (its looper was
        // reset), and a message queued behind it is held weakly, so a GC may drop it.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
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

    /** Signs [phone] in through the app's repository with the SMS code stubs/server sent it. */
    fun login(server: Server, phone: String = "13800138000") = runBlocking {
        val repository = DoctorRepository()
        repository.requestSmsCode(phone).collect {}
        repository.login(phone, server.smsCode(phone)!!).collect { login ->
            AppPrefs.userToken = login!!.token
            AppPrefs.userUid = login.did
            AppPrefs.loggedIn = true
        }
    }

    /** The newest snackbar's text (an older one may still be leaving). */
    fun snack(activity: Activity): String? {
        val found = ArrayList<TextView>()
        fun walk(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text && view is TextView) found.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found.lastOrNull()?.text?.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
