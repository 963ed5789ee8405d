/*
 * Connects the picture-selector library's ImageEngine interface to Coil. Each load first checks
 * through ActivityCompatHelper that the context can still take a request. It then builds an
 * ImageRequest that targets the given ImageView and enqueues it on Coil's shared loader, which
 * loads asynchronously. Album covers are rounded and requested at 180 by 180 with a loading
 * placeholder, and grid cells at 270 by 270. The pause and resume hooks are empty, so requests go
 * on while lists scroll.
 */
package app.common

import android.content.Context
import android.widget.ImageView
import app.resources.DrawableRes
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class CoilImageEngine : ImageEngine {
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // CENTER_CROP is set before the request so the decoded square image fills the view instead
        // of being letterboxed.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .transformations(RoundedCornersTransformation(8f))
            .size(180, 180)
            .placeholder(DrawableRes.chat_pic_loading)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(270, 270)
            .placeholder(DrawableRes.chat_pic_loading)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // With no size or placeholder given, Coil works out the size from the target view and the
        // view shows nothing until the image arrives.
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(imageView)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    override fun loadImage(context: Context?, view: ImageView?, url: String?, width: Int, height: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        if (context != null) {
            val builder = ImageRequest.Builder(context)
            // Only a positive width and height override the size. For example, 0 by 300 is ignored
            // and Coil sizes the image from the view instead.
            if (width > 0 && height > 0) {
                builder.size(width, height)
            }
            // When view is null, neither url nor a view is passed to the builder.
            view?.run {
                builder.data(url).target(this)
            }
            val request = builder.build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }
}
