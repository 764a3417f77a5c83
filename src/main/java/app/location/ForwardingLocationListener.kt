package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.provider.LocationProvider

/**
 * Доставка координат от GPS-провайдера и провайдера сети к единой точке.
 */
class ForwardingLocationListener(
    val source: LocationProvider,
    val mode: Int,
) : LocationListener {
    /**
     * Both modes deliver through the source's fallback handler, so GPS and network fixes reach the
     * same point. The source must be a LocationManagerProvider, or the cast throws.
     */
    override fun onLocationChanged(location: Location) {
        when (mode) {
            0 -> (source as LocationManagerProvider).onFallback(location)
            else -> (source as LocationManagerProvider).onFallback(location)
        }
    }

    /**
     * Provider enable, disable and status changes are ignored in every mode.
     */
    override fun onProviderDisabled(provider: String) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    override fun onProviderEnabled(provider: String) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        when (mode) {
            0 -> Unit
            else -> Unit
        }
    }
}
