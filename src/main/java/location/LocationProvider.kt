/*
 * Tracks the device position and passes it to registered callbacks as LocationCoordinates. Adding
 * a callback tries to start GPS and network updates, which needs a location permission and an
 * enabled provider, and at once sends the newest last-known fix. Removing the last callback stops
 * the updates. The updating flag is the state that start and stop share, so neither runs twice.
 * Updates are delivered on the main looper.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.coordinates.LocationCoordinates

/**
 * The device position from [LocationManager]. Updates run while listeners are registered; without
 * the location permission nothing is reported. Listeners are matched by equality on removal.
 */
class LocationProvider(private val context: Context) {

    /**
     * The cast is nullable, and every use checks for null, so a context without this service only
     * never reports.
     */
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val listeners = LinkedHashSet<(LocationCoordinates?) -> Unit>()
    /**
     * True only while locationListener is registered with the manager; set only after at least one
     * provider accepted the request.
     */
    private var updating = false

    /**
     * One listener object serves every provider, so a single removeUpdates call stops all of them.
     */
    private val locationListener = LocationListener { location -> notifyListeners(location) }

    fun addListener(listener: (LocationCoordinates?) -> Unit) {
        listeners.add(listener)
        // Tried again on each add, so updates start once the permission has been granted.
        startUpdates()
    }

    fun removeListener(listener: (LocationCoordinates?) -> Unit) {
        listeners.remove(listener)
        // Removing a listener that was never added still calls stopUpdates on an empty set, which
        // returns at once when nothing runs.
        if (listeners.isEmpty()) stopUpdates()
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        val manager = locationManager ?: return
        // The early returns leave updating false, so the next addListener tries again.
        if (updating || !hasPermission()) return
        val providers = PROVIDERS.filter { manager.isProviderEnabled(it) }
        if (providers.isEmpty()) return
        updating = true
        providers.forEach {
            // Updates come at most once per MIN_TIME_MS (1000 ms), with no minimum distance, on
            // the main thread.
            manager.requestLocationUpdates(it, MIN_TIME_MS, 0f, locationListener, Looper.getMainLooper())
        }
        // Each enabled provider's cached fix is read and only the one with the latest time is
        // sent; with none cached, callers wait for the first update.
        providers.mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let(::notifyListeners)
    }

    private fun stopUpdates() {
        if (!updating) return
        updating = false
        locationManager?.removeUpdates(locationListener)
    }

    private fun notifyListeners(location: Location) {
        val coordinates = LocationCoordinates(location.latitude, location.longitude)
        // Iterates a copy so that a callback that removes itself does not change the set mid-loop.
        listeners.toList().forEach { it(coordinates) }
    }

    private companion object {
        const val MIN_TIME_MS = 1000L
        val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
