package cc.rallatec.hardboiled.doctor.ui.mine

import android.Manifest
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import cc.rallatec.hardboiled.doctor.Host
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
    fun login(server: Server, phone: String = "13800138000") {
        Host.boot()
        Host.login(server, phone)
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
