package app.common

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cc.rallatec.hardboiled.doctor.databinding.TakePhotoWindowBinding

/**
 * Pop-up at the bottom of the screen (take_photo_window) asking where a picture comes from:
 * 1 is the camera, 2 the album. The listener also gets the view the pop-up was opened for.
 */
class ImageSourceDialog(private val activity: Activity, private val listener: ImageSourceListener) {

    interface ImageSourceListener {
        fun onImageSourceSelected(which: Int, anchor: View)
    }

    private val binding = TakePhotoWindowBinding.inflate(activity.layoutInflater)
    private val window = PopupWindow(
        binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
    ).apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    private var anchor: View? = null

    init {
        binding.cameraText.setOnClickListener { select(1) }
        binding.albumText.setOnClickListener { select(2) }
        binding.cancelText.setOnClickListener { window.dismiss() }
    }

    fun show(anchor: View) {
        this.anchor = anchor
        window.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun select(which: Int) {
        window.dismiss()
        anchor?.let { listener.onImageSourceSelected(which, it) }
    }
}
