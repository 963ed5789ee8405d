package cc.rallatec.hardboiled.doctor.ui.chat

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.room.AppDatabase
import cc.rallatec.hardboiled.doctor.service.WebSocketService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Server
import java.time.Duration

/** Sign-in against stubs/server, a fresh database, the looper run while background work ends. */
object ChatSession {
    val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun login(server: Server, phone: String = "13800138000") {
        Host.boot()
        // a device's type table (the OSS upload names each file's type from it)
        shadowOf(MimeTypeMap.getSingleton()).apply {
            addExtensionMimeTypeMapping("jpg", "image/jpeg")
            addExtensionMimeTypeMapping("amr", "audio/amr")
        }
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        Host.login(server, phone)
    }

    /** What a device does on bindService: the service is created and its binder handed over. */
    fun socketService(): WebSocketService {
        val service = Robolectric.buildService(WebSocketService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, WebSocketService::class.java), service.onBind(null))
        return service
    }

    fun waitFor(what: String, stepMs: Long = 50, detail: () -> Any? = { "" }, check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out: $what ${detail()}")
    }

    fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
}
