package app.common

import android.content.Context
import android.widget.ImageView
import coil.load

/**
 * Loads a picture by URL or path through Coil, the app's image engine.
 */
object ImageLoader {

    fun load(url: String?, imageView: ImageView, placeholder: Int, error: Int) =
        ImageLoader2.load(url, imageView, placeholder, error)

    fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int) =
        loadImage(context, url, imageView, placeholder)

    fun loadImage(context: Context, path: String?, imageView: ImageView, placeholder: Int) {
        imageView.load(path, coil.Coil.imageLoader(context)) {
            if (placeholder != 0) placeholder(placeholder)
        }
    }
}
