/*
 * After sixty seconds, emits NO_UPDATES if the tracker reports no active updates, then cancels and
 * clears its own timeoutJob slot.
 */
package app.location

import app.status.LocationStatus
import kotlinx.coroutines.delay

class LocationTimeoutCoroutine(
    private val tracker: LocationSource,
) {

    public suspend fun run() {
        delay(60_000L)
        if (!this.tracker.hasActiveUpdates()) this.tracker.sink.emit(LocationStatus.NO_UPDATES)
        this.tracker.timeoutJob?.cancel()
        this.tracker.timeoutJob = null
    }

}
