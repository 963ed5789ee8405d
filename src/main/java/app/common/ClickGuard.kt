package app.common

import android.os.SystemClock

/**
 * Debounce for buttons: a click within MIN_INTERVAL ms after the last accepted one is a fast click.
 */
object ClickGuard {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime: Long? = null

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last in 0 until MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
