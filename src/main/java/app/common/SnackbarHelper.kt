/*
 * Shows a short Snackbar pinned to the top of the screen instead of the bottom, with centred,
 * single-line white text. The two methods differ only in the background resource: one uses the
 * failure colour and the other the success colour. Each call builds and shows a new Snackbar on
 * the given view.
 */
package app.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import cc.rallatec.hardboiled.doctor.base.MyApplication
import com.google.android.material.snackbar.Snackbar

abstract class SnackbarHelper {
    companion object {
        fun showError(view: View, msg: String) {
            val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
            val sbView = snackbar.getView()
            // New FrameLayout params copy only the width and height so that TOP gravity can be
            // set; any other settings of the old params are not carried over.
            val params = FrameLayout.LayoutParams(sbView.layoutParams.width, sbView.layoutParams.height)
            params.gravity = Gravity.TOP
            sbView.layoutParams = params
            // A colour resource used as the background gives a flat fill that replaces the
            // Snackbar's default background.
            sbView.setBackgroundResource(ColorRes.alert_fail)

            // The !! throws at once if the Material layout has no snackbar_text view.
            val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            // The colour is resolved from the application context and not from the view's, so a
            // theme on the view's context does not affect it.
            textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), ColorRes.white))
            snackbar.show()
        }

        fun showSuccess(view: View, msg: String) {
            val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
            val sbView = snackbar.getView()
            val params = FrameLayout.LayoutParams(sbView.layoutParams.width, sbView.layoutParams.height)
            params.gravity = Gravity.TOP
            sbView.layoutParams = params
            sbView.setBackgroundResource(ColorRes.alert_success)

            val textView = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), ColorRes.white))
            snackbar.show()
        }
    }
}
