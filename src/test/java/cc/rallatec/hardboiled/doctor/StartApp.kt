package cc.rallatec.hardboiled.doctor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as a user opens it: stubs/server, then MyApplication from the manifest and the
 * MAIN/LAUNCHER activity under Robolectric; follows each activity the app starts and saves a PNG of
 * each screen under target/screens. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private var shots = 0

    @Test
    fun start() {
        val server = Host.startServer()
        try {
            Host.boot()
            var intent = Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)
            while (intent != null) {
                val activity = Host.launch<Activity>(intent)
                Host.runUntil(3)
                save(activity)
                // The user's part on the intro pager: agree, page to the end, tap its button.
                activity.findViewById<ViewPager>(ViewIds.vp_introduction)?.let { pager ->
                    ShadowDialog.getLatestDialog()?.findViewById<View>(ViewIds.tvPositive)?.performClick()
                    pager.currentItem = 2
                    Host.runUntil(3)
                    save(activity)
                    activity.findViewById<View>(ViewIds.bt_experience)!!.performClick()
                }
                intent = Host.nextStarted(50)
            }
        } finally {
            server.stop()
        }
    }

    /** The activity's window and, on top, a dialog it shows. */
    private fun save(activity: Activity) {
        val name = "%02d-%s".format(++shots, activity.javaClass.simpleName)
        println("screen $name: ${activity.javaClass.name}")
        png(activity.window.decorView, name)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity == activity }
            ?.let { png(it.window!!.decorView, "$name-dialog") }
    }

    private fun png(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
