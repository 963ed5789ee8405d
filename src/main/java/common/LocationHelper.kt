package common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.util.Locale

/**
 * Finds the device's province and city once, through the framework LocationManager (the last known
 * fix, else one fresh update) and Geocoder, and hands them to the callback on the main thread.
 */
object LocationHelper {
    private var activity: Activity? = null
    private var callback: ((province: String, city: String) -> Unit)? = null
    private val listener = LocationListener { onLocation(it) }

    fun bind(activity: Activity) {
        this.activity = activity
    }

    fun setCallback(callback: (province: String, city: String) -> Unit) {
        this.callback = callback
    }

    /** Needs the location permission; does nothing when no provider is on. */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        val manager = manager() ?: return
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return
        val last = manager.getLastKnownLocation(provider)
        if (last != null) {
            onLocation(last)
        } else {
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }
    }

    fun stopLocation() {
        manager()?.removeUpdates(listener)
    }

    fun cancel() {
        stopLocation()
        callback = null
        activity = null
    }

    private fun manager() = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private fun onLocation(location: Location) {
        stopLocation()
        val activity = activity ?: return
        if (!Geocoder.isPresent()) return
        // Geocoder may go to the network, so the lookup runs off the main thread.
        Thread {
            @Suppress("DEPRECATION")
            val address = try {
                Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            val province = address?.adminArea ?: ""
            val city = address?.locality ?: address?.subAdminArea
            if (city != null) {
                activity.runOnUiThread { callback?.invoke(province, city) }
            }
        }.start()
    }
}
