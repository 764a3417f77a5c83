/*
 * After three minutes, emits NO_FIX if the tracker still holds no accepted fix, then cancels and
 * clears its own fixTimeoutJob slot.
 */
package app.location

import app.status.LocationStatus
import kotlinx.coroutines.delay

class LocationFixTimeoutCoroutine(
    private val tracker: LocationSource,
) {

    public suspend fun run() {
        delay(180_000L)
        if (this.tracker.lastLocation.get() == null) this.tracker.sink.emit(LocationStatus.NO_FIX)
        this.tracker.fixTimeoutJob?.cancel()
        this.tracker.fixTimeoutJob = null
    }

}
