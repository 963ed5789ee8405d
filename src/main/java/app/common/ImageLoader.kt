package app.common

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.resources.DrawableRes
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils

/**
 * Loads a picture by URL or path through Coil, the app's image engine.
 */
object ImageLoader {

    fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int) =
        loadImage(context, url, imageView, placeholder)

    fun loadImage(context: Context, path: String?, imageView: ImageView, placeholder: Int) {
        imageView.load(path, coil.Coil.imageLoader(context)) {
            if (placeholder != 0) placeholder(placeholder)
        }
    }

    fun load(url: String?, imageView: ImageView, placeholder: Int = 0, error: Int = 0) {
        imageView.load(url) {
            if (placeholder != 0) placeholder(placeholder)
            if (error != 0) error(error)
        }
    }

    fun loadImage(url: String?, imageView: ImageView) = load(url, imageView)

    fun loadAvatar(
        url: String?, imageView: ImageView,
        placeholder: Int = DrawableRes.head_patient_default, error: Int = DrawableRes.head_patient_default
    ) = load(url, imageView, placeholder, error)

    /**
     * A chat picture: the frame and the picture are sized from the picture's width and height so
     * the longer side is maxDp, and neither side is below minWidthDp / minHeightDp.
     */
    fun loadImage(
        bgView: View?, imageView: ImageView?, width: Int, height: Int,
        maxDp: Float, radiusDp: Float, minWidthDp: Float, minHeightDp: Float, url: String
    ) {
        var w = maxDp
        var h = maxDp
        if (width > 0 && height > 0) {
            if (width >= height) h = maxDp * height / width else w = maxDp * width / height
        }
        val pw = SizeUtils.dp2px(maxOf(w, minWidthDp))
        val ph = SizeUtils.dp2px(maxOf(h, minHeightDp))
        listOfNotNull(bgView, imageView).forEach { v ->
            v.layoutParams = v.layoutParams?.apply { this.width = pw; this.height = ph }
        }
        imageView?.load(url) {
            placeholder(DrawableRes.chat_pic_loading)
            if (radiusDp > 0f) transformations(RoundedCornersTransformation(SizeUtils.dp2px(radiusDp).toFloat()))
        }
    }
}
