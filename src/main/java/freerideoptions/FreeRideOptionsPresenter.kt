package freerideoptions

import app.contracts.Router
import app.contracts.Wrappable
import freeride.FreeRidePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrdersStartFreeRide
import w9.DialogController

/**
 * The free ride's last step: shows the chosen tariff; next starts the ride and closes the free ride.
 */
class FreeRideOptionsPresenter(val tariff: WS_ClientTariff, private val freeRide: FreeRidePresenter) : DialogController() {
    var router: Router? = null

    fun next() {
        WSOrdersStartFreeRide.request(tariff.id)
        close()
        freeRide.close()
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}

/**
 * The free ride options' component, whose result is its presenter.
 */
class FreeRideOptionsComponent(private val presenter: FreeRideOptionsPresenter) : Wrappable {
    override fun getResult(): FreeRideOptionsPresenter = presenter
}
