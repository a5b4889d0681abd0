// Stand-in for the host SDK's location service. The location engine is not rebuilt: fixes come from the platform LocationManager.
package com.didi.sdk.business.api

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The driver's location: the newest fix of the platform's location providers (kept up to date once a listener is
 * added), and the city the app resolved last. Without any fix, [location] is at 0,0 and [getLastLocation] is null.
 */
class LocationApi private constructor() {

    companion object {
        /** The store and key where the app keeps the city it resolved last (CityIdUtil writes them). */
        private const val CITY_STORE = "city_id_config"
        private const val KEY_CITY_ID = "new_city_id"

        private val INSTANCE = LocationApi()

        @JvmStatic
        fun getInstance(): LocationApi = INSTANCE

        /** The same snapshot as getInstance().location. */
        fun getLocation(): LocationSnapshot = INSTANCE.location
    }

    @Volatile
    private var config: LocationConfig? = null

    @Volatile
    private var lastFix: Location? = null

    private val listeners = CopyOnWriteArraySet<LocationInfo.Listener>()

    private var watching = false

    private val platformListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            onFix(location)
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }

    /** The newest fix, the city and the config; never null. */
    val location: LocationSnapshot
        get() = snapshot(newestFix())

    /** The city id the app resolved last; "" before the first one. */
    val cityId: String
        get() = KvStorage.getInstance().getStore(CITY_STORE).getString(KEY_CITY_ID, "") ?: ""

    @get:JvmName("latValue")
    val lat: Double
        get() = getLat()

    @get:JvmName("lngValue")
    val lng: Double
        get() = getLng()

    @get:JvmName("latitudeValue")
    val latitude: Double
        get() = getLatitude()

    @get:JvmName("longitudeValue")
    val longitude: Double
        get() = getLongitude()

    fun getLat(): Double = location.latitude

    fun getLng(): Double = location.longitude

    fun getLatitude(): Double = location.latitude

    fun getLongitude(): Double = location.longitude

    /** The newest fix, or null when there is none. */
    fun getLastLocation(): LocationSnapshot? = newestFix()?.let { snapshot(it) }

    /**
     * As Settings.Secure.LOCATION_MODE: 0 off, 1 GPS only, 2 network only, 3 both.
     */
    fun getLocationMode(): Int {
        val manager = manager() ?: return 0
        val gps = enabled(manager, LocationManager.GPS_PROVIDER)
        val network = enabled(manager, LocationManager.NETWORK_PROVIDER)
        return when {
            gps && network -> 3
            gps -> 1
            network -> 2
            else -> 0
        }
    }

    fun configure(config: LocationConfig) {
        this.config = config
    }

    /** The listener gets every later fix, and the newest one now if there is one. */
    fun addListener(listener: LocationInfo.Listener) {
        listeners.add(listener)
        watch()
        val fix = newestFix() ?: return
        Handler(Looper.getMainLooper()).post { listener.onLocationUpdate(result(fix)) }
    }

    private fun onFix(location: Location) {
        lastFix = location
        val result = result(location)
        for (listener in listeners) {
            listener.onLocationUpdate(result)
        }
    }

    @Synchronized
    private fun watch() {
        if (watching) {
            return
        }
        val manager = manager() ?: return
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!enabled(manager, provider)) {
                continue
            }
            try {
                manager.requestLocationUpdates(provider, 0L, 0f, platformListener, Looper.getMainLooper())
                watching = true
            } catch (e: SecurityException) {
                Logger2.getInstance().warn("LocationApi", "no location permission for $provider")
            }
        }
    }

    private fun newestFix(): Location? {
        var newest = lastFix
        val manager = manager() ?: return newest
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
            val fix = try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
            if (fix != null && (newest == null || fix.time > newest.time)) {
                newest = fix
            }
        }
        return newest
    }

    private fun snapshot(fix: Location?): LocationSnapshot =
        LocationSnapshot(cityId, fix?.latitude ?: 0.0, fix?.longitude ?: 0.0, fix?.time ?: 0L, config)

    private fun result(fix: Location): LocationInfo.Result =
        LocationInfo.Result(fix.latitude, fix.longitude, fix.accuracy, fix.time, fix.provider)

    private fun enabled(manager: LocationManager, provider: String): Boolean = try {
        manager.isProviderEnabled(provider)
    } catch (e: IllegalArgumentException) {
        false
    }

    private fun manager(): LocationManager? =
        ActivityHostApi.getInstance().appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
}
