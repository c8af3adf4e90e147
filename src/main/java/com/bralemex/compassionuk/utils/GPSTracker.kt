package com.bralemex.compassionuk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * Reads the device position when created: the best last known fix of the GPS and network
 * providers, while listening for updates until stopUsingGPS(). latitude/longitude stay 0.0
 * when there is no fix or no location permission.
 */
class GPSTracker(private val context: Context) : LocationListener {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private var location: Location? = null
    private var locationManager: LocationManager? = null

    init {
        getLocation()
    }

    @SuppressLint("MissingPermission")
    private fun getLocation(): Location? {
        try {
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            val manager = locationManager ?: return null
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (!manager.isProviderEnabled(provider)) continue
                manager.requestLocationUpdates(
                    provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this, Looper.getMainLooper()
                )
                val last = manager.getLastKnownLocation(provider)
                if (last != null && (location == null || last.accuracy < location!!.accuracy)) {
                    location = last
                }
            }
            location?.let {
                latitude = it.latitude
                longitude = it.longitude
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return location
    }

    /**
     * Stops the location updates this tracker asked for; the fix read on creation is kept.
     */
    fun stopUsingGPS() {
        try {
            locationManager?.removeUpdates(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(location: Location) {
        this.location = location
        latitude = location.latitude
        longitude = location.longitude
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    companion object {
        private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f
        private const val MIN_TIME_BW_UPDATES: Long = 60000
    }
}
