/*
 * Forwards a location fix to presenter.locationSink and raises the GPS state to GPS_OK.
 */
package app.orders.flow

import app.orders.model.GpsStatus
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood

class GpsStatusUpdater(private val presenter: OrdersPresenter, private val location: BusLocationNewGood) {
    suspend fun update() {
        presenter.locationSink.emit(location.locationPoint)
        val gpsState = presenter.gpsState
        // NETWORK_ERROR is left in place; any other state becomes GPS_OK.
        if (gpsState.value == GpsStatus.NETWORK_ERROR) return
        gpsState.value = GpsStatus.GPS_OK
    }

}
