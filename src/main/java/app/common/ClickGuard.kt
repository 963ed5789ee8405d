package app.common

import android.os.SystemClock

/**
 * Debounce for buttons: a click within MIN_INTERVAL ms of the last accepted one is a fast click.
 */
object ClickGuard {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
