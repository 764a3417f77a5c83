/*
 * Subscribes to the platform LocationManager on one provider, with GPS for mode 0 and network
 * otherwise, asking for fixes every 3000 ms with no minimum distance. startUpdates first hands the
 * provider's cached last-known fix to onLocation. After that, fixes arrive through listener, which
 * sends them to onFallback. stopUpdates on the same instance unregisters that listener.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.provider.LocationProvider

/**
 * mode picks the provider: 0 means GPS and any other value means network. The public constructors
 * set it only to 0 or 1.
 */
class LocationManagerProvider private constructor(
    val context: Context,
    val onLocation: LocationResultHandler,
    val onFallback: LocationResultHandler,
    val mode: Int,
) : LocationProvider() {

    /**
     * Created once per instance, so removeUpdates in stopUpdates gets the exact object that
     * requestLocationUpdates registered and the subscription really ends.
     */
    val listener: LocationListener = ForwardingLocationListener(this, mode)

    /**
     * The three-argument form gives mode 0, the GPS provider.
     */
    constructor(
        context: Context,
        onLocation: LocationResultHandler,
        onFallback: LocationResultHandler,
    ) : this(context, onLocation, onFallback, 0)

    // Конструктор с лишним параметром выбирает провайдера сети.
    constructor(
        context: Context,
        onLocation: LocationResultHandler,
        onFallback: LocationResultHandler,
        variant: Byte,
    ) : this(context, onLocation, onFallback, 1)

    @SuppressLint("MissingPermission")
    override fun startUpdates() {
        when (mode) {
            0 -> {
                // Both fine and coarse permissions must be granted. If either is missing,
                // startUpdates returns without subscribing and without calling either handler.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // If the system service is absent or is not a LocationManager, nothing is
                    // requested and no handler runs.
                    val manager = context.getSystemService(Context.LOCATION_SERVICE)
                    if (manager is LocationManager) {
                        manager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            3000L,
                            0.0f,
                            this.listener
                        )
                        // getLastKnownLocation returns null when the provider has no cached fix,
                        // and onLocation receives that null unchanged.
                        val lastLocation = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                        this.onLocation(lastLocation)
                    }
                }
            }
            else -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    val manager = context.getSystemService(Context.LOCATION_SERVICE)
                    if (manager is LocationManager) {
                        manager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            3000L,
                            0.0f,
                            this.listener
                        )
                        val lastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                        this.onLocation(lastLocation)
                    }
                }
            }
        }
    }

    /**
     * Both modes remove the same listener, whichever provider it was registered with.
     */
    override fun stopUpdates() {
        when (mode) {
            0 -> {
                val manager = context.getSystemService(Context.LOCATION_SERVICE)
                if (manager is LocationManager) {
                    manager.removeUpdates(this.listener)
                }
            }
            else -> {
                val manager = context.getSystemService(Context.LOCATION_SERVICE)
                if (manager is LocationManager) {
                    manager.removeUpdates(this.listener)
                }
            }
        }
    }
}
