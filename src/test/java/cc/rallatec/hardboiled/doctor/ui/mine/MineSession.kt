package cc.rallatec.hardboiled.doctor.ui.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.common.AppPrefs
import cc.rallatec.hardboiled.doctor.BuildConfig
import cc.rallatec.hardboiled.doctor.Host
import cc.rallatec.hardboiled.doctor.repository.DoctorRepository4
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import app.resources.ViewIds
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowToast
import stubs.server.Server

/** Signs a doctor in through the app's repository (code read from the server) and reads what the screens show. */
object MineSession {
    /** stubs/server where the build's setting points the app (BASE_URL). */
    fun server(): Server = Host.startServer()

    fun login(server: Server, phone: String = "13800138000") = runBlocking {
        Host.boot()
        val repository = DoctorRepository4()
        repository.requestSmsCode(phone).collect {}
        repository.login(phone, server.smsCode(phone)).collect { login ->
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
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found.lastOrNull()?.text?.toString()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message))?.text?.toString()

    /** A picture for [anchor]: its source pop-up, "album", then the picker hands back [file] as the doctor's choice. */
    fun pick(anchor: View, file: File) {
        shadowOf(Host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg") // a device's MIME table
        // the picker ignores an opening within 600 ms of the last one on its clock, which restarts every test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        anchor.performClick()
        shadowOf(Host.app).latestPopupWindow.contentView.findViewById<View>(ViewIds.tv_xiangce)!!.performClick()
        Host.runUntil { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.create().apply { path = file.path }))
        Host.runUntil(2)
    }

    fun photo(name: String, bytes: ByteArray) = File(Host.app.cacheDir, name).apply { writeBytes(bytes) }
}
