package app.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import app.provider.LocationProvider
import app.status.LocationStatus
import geo.GeoPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * Owner of the location pipeline: runs the GPS provider and the watchdogs, keeps the last good
 * fix, and reports every change on the bus and in [sink] (which replays the latest status).
 */
class LocationSource(
    val context: Context,
    val bus: HiveBus,
) : LocationHolder {
    val lastLocation = AtomicReference<Location?>()
    // A point that takes the place of each fix's own (LocationUpdateCoroutine); the app sets none.
    @get:JvmName("lastPointReference")
    val lastPoint = AtomicReference<GeoPoint?>()
    val lastGoodPoint = AtomicReference<GeoPoint?>()
    // The point picked in the geolist in place of GPS; null while GPS is used.
    @JvmField
    val selectedLocation = AtomicReference<GeoPoint?>()
    val lastSpeed = AtomicReference(0f)
    var lastBearing: Float? = null
    val sink = MutableSharedFlow<LocationStatus>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var timeoutJob: Job? = null
    var fixTimeoutJob: Job? = null

    // The cached fix announces the provider; live fixes are applied.
    private var provider: LocationProvider =
        LocationManagerProvider(context, LocationResultHandler(this, 0), LocationResultHandler(this, 1))

    // Turning the provider off or on is reported; turning it on also restarts the updates.
    private val providerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scope.launch {
                ProviderStatusUpdater(this@LocationSource).update()
                if (isProviderEnabled()) LocationRestartCoroutine(this@LocationSource).run()
            }
        }
    }

    fun start() {
        context.registerReceiver(providerReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        startUpdates()
    }

    private fun startUpdates() {
        provider.startUpdates()
        timeoutJob = scope.launch { LocationTimeoutCoroutine(this@LocationSource).run() }
        fixTimeoutJob = scope.launch { LocationFixTimeoutCoroutine(this@LocationSource).run() }
    }

    /**
     * The driver's choice of provider (setting "selected_geolocation"): 1 the network, any other
     * the GPS. Running updates move to the new provider.
     */
    fun setSource(source: Byte) {
        provider.stopUpdates()
        provider = if (source == 1.toByte()) {
            LocationManagerProvider(context, LocationResultHandler(this, 0), LocationResultHandler(this, 1), source)
        } else {
            LocationManagerProvider(context, LocationResultHandler(this, 0), LocationResultHandler(this, 1))
        }
        if (timeoutJob != null) restart(this)
    }

    fun lastLocation(): Location? = lastLocation.get()

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isProviderEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)

    // The last good fix.
    fun getLastPoint(): GeoPoint? = lastGoodPoint.get()

    fun isGpsEnabled(): Boolean = isProviderEnabled()

    /** The speed of the last fix, in km/h. */
    fun getSpeed(): Int = (lastSpeed.get() * 3.6f).toInt()

    /** Updates are running: they could be requested and the provider is on. */
    fun hasActiveUpdates(): Boolean = hasPermission() && isProviderEnabled()

    /** A fix from the fused location client is processed off the main thread. */
    override fun onLocation(location: Location?) = LocationResultHandler(this, 4)(location)

    companion object {
        /** Starts the app's location updates; nothing is handed the fixes but the app's own source. */
        @JvmStatic
        fun start(context: Context, listener: Any?) = (context.applicationContext as App).component.locationSource().start()

        fun restart(src: LocationSource) {
            src.provider.stopUpdates()
            src.timeoutJob?.cancel()
            src.fixTimeoutJob?.cancel()
            src.startUpdates()
        }

        fun toGeoPoint(location: Location) = GeoPoint(location.latitude, location.longitude)

        fun applyLocation(src: LocationSource, location: Location?) {
            src.scope.launch { LocationUpdateCoroutine(location, src).run() }
        }
    }
}
