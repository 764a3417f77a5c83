/*
 * Checks one incoming fix and updates the tracker's shared state. It stamps the fix with the
 * current time and smooths its bearing. It then reports the fix, and stops early for a mock fix or
 * an invalid fix. A fix that passes cancels both timeout jobs and becomes the stored last
 * location, point and speed.
 */
package app.location

import android.location.Location
import app.status.LocationStatus
import app.time.TimeProvider
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationFake
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNew
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood

class LocationUpdateCoroutine(
    private val location: Location?,
    private val tracker: LocationSource,
) {

    public suspend fun run() {
        if (this.location != null) {
            // The fix time is overwritten with TimeProvider.currentTime whatever the provider
            // reported.
            this.location.time = TimeProvider.currentTime
            val previous = this.tracker.lastLocation.get()
            // Example: the stored bearing is 90° and the new fix lies 2 m away at 180°. The move
            // is under 3 m, so 90° is kept. At 5 m away, 180° is used and stored.
            val bearing = if (previous != null) {
                val prev = this.tracker.lastBearing
                val bear = previous.bearingTo(this.location)
                if (prev == null) {
                    this.tracker.lastBearing = bear
                    bear
                } else if (previous.distanceTo(this.location) < 3.0f) prev else bear.also { this.tracker.lastBearing = it }
            } else null
            // With no previous fix, the bearing is null and the fix keeps its own bearing.
            this.location.bearing = bearing ?: this.location.bearing
        }
        this.tracker.bus.post(BusLocationNew(this.location))
        // The tracker's lastPoint wins over this fix's own point. This point is emitted before the
        // checks below, so it goes out even for rejected fixes.
        val locationPoint = this.tracker.lastPoint.get() ?: this.location?.let { LocationSource.toGeoPoint(it) }
        this.tracker.sink.emit(LocationStatus(locationPoint))
        // A mock fix is reported and then dropped: it never becomes lastLocation and does not
        // cancel the timeouts.
        if (this.location?.isFromMockProvider == true) {
            this.tracker.bus.post(BusLocationFake())
            this.tracker.sink.emit(LocationStatus.FAKE_LOCATION)
            return
        }
        // Rejects null, zero latitude or longitude, accuracy over 100 m and a repeat of the stored
        // fix. The negated test also rejects a NaN accuracy.
        if (this.location == null || this.location.latitude == 0.0 || this.location.longitude == 0.0 || !(this.location.accuracy <= 100.0f) || this.location.equals(this.tracker.lastLocation.get())) {
            // Clearing the stored fix means the fix timeout will report NO_FIX, and the next fix
            // cannot be rejected as a repeat.
            this.tracker.lastLocation.set(null)
            this.tracker.bus.post(BusLocationNewBad())
            this.tracker.sink.emit(LocationStatus.LOCATION_BAD)
            return
        }
        // Only an accepted fix cancels the no-update and no-fix timeouts.
        this.tracker.timeoutJob?.cancel()
        this.tracker.timeoutJob = null
        this.tracker.fixTimeoutJob?.cancel()
        this.tracker.fixTimeoutJob = null
        val point = locationPoint ?: LocationSource.toGeoPoint(this.location)
        this.tracker.lastGoodPoint.set(point)
        this.tracker.lastLocation.set(this.location)
        this.tracker.lastSpeed.set(this.location.speed)
        this.tracker.bus.post(BusLocationNewGood(this.location, point))
        this.tracker.sink.emit(LocationStatus(point))
    }

}
