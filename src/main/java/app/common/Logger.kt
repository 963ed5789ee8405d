package app.common

import android.util.Log

/**
 * The app's debug log: one message per call under one tag.
 */
object Logger {
    private const val TAG = "Doctor"

    @JvmStatic
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
