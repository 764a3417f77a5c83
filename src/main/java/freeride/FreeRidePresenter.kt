package freeride

import app.contracts.Router
import app.tariff.TariffListPresenter
import com.squareup.otto.Subscribe
import freerideoptions.FreeRideOptionsComponent
import freerideoptions.FreeRideOptionsPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ClientTariff
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersGetTariffs
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.freerideoptions.FreeRideOptionsRouter
import w9.DialogController

/**
 * The free ride's presenter: the client tariffs that the server sends, and the way on to the
 * ride's options once one is confirmed.
 */
class FreeRidePresenter(val eventBus: HiveBus) : DialogController(), TariffCallback {
    var router: Router? = null

    // The tariff list, once the tariffs came.
    val tariffs = MutableStateFlow<TariffListPresenter?>(null)

    @Subscribe
    fun onTariffs(event: BusOrdersGetTariffs) {
        tariffs.value = TariffListPresenter(event.tariffs.orEmpty(), this)
    }

    override fun onTariffSelected(tariff: WS_ClientTariff) {
        val component = FreeRideOptionsComponent(FreeRideOptionsPresenter(tariff, this))
        val optionsRouter = FreeRideOptionsRouter(component)
        component.result.router = optionsRouter
        Navigation.navigate(optionsRouter, false)
    }

    fun close() {
        eventBus.unregister(this)
        router?.let { Navigation.close(it, false) }
    }
}
