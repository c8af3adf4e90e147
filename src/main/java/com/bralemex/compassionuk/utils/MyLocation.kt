/*
 * getLocation stores the result, registers one listener per enabled provider with zero time and
 * distance limits on the main looper, and posts a 20-second timeout on a main-thread handler.
 * Whichever comes first, a listener fix or the timeout, goes through deliver. deliver cancels the
 * timeout, unregisters both listeners and calls the result. The manager, result and provider flags
 * are kept between these calls, and a second getLocation replaces the stored result.
 */
package com.bralemex.compassionuk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * A one-shot position lookup: asks the GPS and network providers for a fix and hands the first
 * one to the LocationResult. When none arrives within 20 s, the newest last known fix is handed
 * on instead (null when there is none).
 */
class MyLocation {
    private var locationManager: LocationManager? = null
    private var locationResult: LocationResult? = null
    /**
     * Set by getLocation and read again by useLastLocation, so the fallback only asks providers
     * that were enabled when the lookup started.
     */
    private var gpsEnabled = false
    private var networkEnabled = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one field so deliver can remove exactly this posted Runnable.
     */
    private val timeout = Runnable { useLastLocation() }

    /**
     * Returns false when neither provider is enabled (the result is then not called).
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context, result: LocationResult): Boolean {
        locationResult = result
        if (locationManager == null) {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        }
        val manager = locationManager ?: return false
        // If the check throws, the flag keeps its previous value, which is false on a first call.
        try {
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        try {
            networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }
        // Returning here means no listener is registered and no timeout is posted.
        if (!gpsEnabled && !networkEnabled) return false
        try {
            if (gpsEnabled) manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0f, locationListenerGps, Looper.getMainLooper()
            )
            if (networkEnabled) manager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, 0, 0f, locationListenerNetwork, Looper.getMainLooper()
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
            // A SecurityException on the second request can leave the GPS listener registered,
            // with no timeout posted.
            return false
        }
        // Posted only after the update requests succeed. 20000 ms gives the 20 s wait.
        handler.postDelayed(timeout, 20000)
        return true
    }

    private val locationListenerGps: LocationListener = object : SimpleListener() {
        override fun onLocationChanged(location: Location) = deliver(location)
    }

    private val locationListenerNetwork: LocationListener = object : SimpleListener() {
        override fun onLocationChanged(location: Location) = deliver(location)
    }

    private fun deliver(location: Location?) {
        // Cancelling the timeout first stops useLastLocation from delivering a second result after
        // a real fix. Removing both listeners stops the other provider from delivering again.
        handler.removeCallbacks(timeout)
        locationManager?.removeUpdates(locationListenerGps)
        locationManager?.removeUpdates(locationListenerNetwork)
        locationResult?.gotLocation(location)
    }

    @SuppressLint("MissingPermission")
    private fun useLastLocation() {
        var gpsLocation: Location? = null
        var netLocation: Location? = null
        try {
            if (gpsEnabled) gpsLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (networkEnabled) netLocation = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        // The newer of the two fixes wins.
        val best = if (gpsLocation != null && netLocation != null) {
            // The newer fix wins, e.g. GPS time 1000 against network time 2000 picks network. On
            // equal times, network wins as well.
            if (gpsLocation.time > netLocation.time) gpsLocation else netLocation
        } else gpsLocation ?: netLocation
        deliver(best)
    }

    private abstract class SimpleListener : LocationListener {
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    abstract class LocationResult {
        /**
         * location is null when the timeout finds no last known fix from either provider.
         */
        abstract fun gotLocation(location: Location?)
    }
}
