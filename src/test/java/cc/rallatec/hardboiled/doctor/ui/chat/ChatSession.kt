package cc.rallatec.hardboiled.doctor.ui.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository4
import cc.rallatec.hardboiled.doctor.room.AppDatabase
import cc.rallatec.hardboiled.doctor.service.WebSocketService
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import java.time.Duration

/** Sign-in against stubs/server, a fresh database, the looper run while background work ends. */
object ChatSession {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun login(server: Server, phone: String = "13800138000") = runBlocking {
        Utils.init(app)
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val repository = DoctorRepository4()
        repository.requestSmsCode(phone).collect {}
        repository.login(phone, server.smsCode(phone)!!).collect { login ->
            AppPrefs.userToken = login!!.token
            AppPrefs.userUid = login.did
            AppPrefs.loggedIn = true
        }
    }

    /** What a device does on bindService: the service is created and its binder handed over. */
    fun socketService(): WebSocketService {
        val service = Robolectric.buildService(WebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.onBind(null))
        return service
    }

    fun waitFor(what: String, stepMs: Long = 50, detail: () -> Any? = { "" }, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (check()) return
            Thread.sleep(10)
        }
        fail("timed out: $what ${detail()}")
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The newest snackbar's text. */
    fun snack(activity: Activity): String? {
        val found = ArrayList<TextView>()
        fun walk(view: View) {
            if (view.id == com.google.android.material.R.id.snackbar_text && view is TextView) found.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found.lastOrNull()?.text?.toString()
    }
}
