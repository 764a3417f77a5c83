/*
 * Adapts a tracker callback to a (Location?) -> Unit function, with kind choosing the route. Kinds
 * 0 and 2 announce the provider connection and emit the point, or null. Kinds 1 and 3 defer to
 * LocationSource.applyLocation. Every other kind drops null fixes and validates the rest in a
 * LocationUpdateCoroutine on Dispatchers.Default.
 */
package app.location

import android.location.Location
import app.status.LocationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationProviderConnected

class LocationResultHandler(
    private val tracker: LocationSource,
    private val kind: Int,
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        when (kind) {
            0 -> {
                this.tracker.bus.post(BusLocationProviderConnected(location))
                // invoke is not a suspend function, so it uses tryEmit instead of emit.
                this.tracker.sink.tryEmit(LocationStatus(location?.let { LocationSource.toGeoPoint(it) }))
            }
            1 -> LocationSource.applyLocation(this.tracker, location)
            2 -> {
                this.tracker.bus.post(BusLocationProviderConnected(location))
                this.tracker.sink.tryEmit(LocationStatus(location?.let { LocationSource.toGeoPoint(it) }))
            }
            3 -> LocationSource.applyLocation(this.tracker, location)
            4 -> {
                // A null fix ends here, so LocationUpdateCoroutine is never launched without a
                // location.
                location ?: return
                this.tracker.scope.launch(Dispatchers.Default) { LocationUpdateCoroutine(location, tracker).run() }
            }
            else -> {
                location ?: return
                this.tracker.scope.launch(Dispatchers.Default) { LocationUpdateCoroutine(location, tracker).run() }
            }
        }
    }
}
