package app.common

import android.content.Context
import android.widget.ImageView
import app.resources.DrawableRes
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class CoilImageEngine : ImageEngine {
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Nothing is loaded when assertValidRequest rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Crop fills the thumbnail cell without distortion.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = coil.request.f_2.a_2(context)
            .b(url)
            .p(a0.a_2(8f))
            .j(180, 180)
            .d(DrawableRes.chat_pic_loading)
            .m(imageView)
            .a()
        coil.a_2.a(context).a(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = coil.request.f_2.a_2(context)
            .b(url)
            .j(270, 270)
            .d(DrawableRes.chat_pic_loading)
            .m(imageView)
            .a()
        coil.a_2.a(context).a(request)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        val request = coil.request.f_2.a_2(context)
            .b(url)
            .m(imageView)
            .a()
        coil.a_2.a(context).a(request)
    }

    override fun loadImage(context: Context?, view: ImageView?, s: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context != null) {
            val builder = coil.request.f_2.a_2(context)
            // A zero or negative width or height leaves the size unset.
            if (width > 0 && height > 0) {
                builder.j(width, height)
            }
            // When view is null, neither s nor a view is passed to the builder.
            view?.run {
                builder.b(s).m(this)
            }
            val request = builder.a()
            coil.a_2.a(context).a(request)
        }
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }
}
