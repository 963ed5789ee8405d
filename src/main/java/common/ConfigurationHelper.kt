package common

import android.app.Activity

/**
 * Keeps the app's text size fixed when the system font scale changes while an activity runs.
 */
object ConfigurationHelper {
    fun update(activity: Activity) {
        val resources = activity.resources
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
