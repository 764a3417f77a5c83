/*
 * Reports whether the location provider is enabled, both on the bus and on the status flow. When
 * the provider is off and a fix is stored, it clears that fix and reports LOCATION_BAD, the same
 * reports LocationUpdateCoroutine makes when it rejects a fix.
 */
package app.location

import app.status.LocationStatus
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationStatus

class ProviderStatusUpdater(
    private val tracker: LocationSource,
) {

    public suspend fun update() {
        val enabled = this.tracker.isProviderEnabled()
        this.tracker.bus.post(BusLocationStatus(enabled))
        this.tracker.sink.emit(if (enabled) LocationStatus.PROVIDER_ENABLED else LocationStatus.PROVIDER_DISABLED)
        if (this.tracker.lastLocation.get() != null && !enabled) {
            this.tracker.lastLocation.set(null)
            this.tracker.bus.post(BusLocationNewBad())
            this.tracker.sink.emit(LocationStatus.LOCATION_BAD)
        }
    }

}
