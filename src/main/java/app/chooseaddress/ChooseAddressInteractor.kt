package app.chooseaddress

import app.location.LocationSource
import com.squareup.otto.Subscribe
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusAddressFound
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import w9.DialogController

/**
 * The address search's presenter: the search is made near the driver's last fix; the addresses
 * found are offered, and the one picked (or the cancel) goes to the listeners.
 */
class ChooseAddressInteractor(
    val locationSource: LocationSource,
    val eventBus: HiveBus,
    val listener: ChooseAddressListener,
    val cancelListener: ChooseCancelListener,
) : DialogController() {
    val addresses = MutableStateFlow<List<WS_Address>>(emptyList())

    @Subscribe
    fun onAddressFound(event: BusAddressFound) {
        addresses.value = event.addresses
    }

    fun choose(address: WS_Address) {
        close()
        listener.onAddressChosen(address)
    }

    fun cancel() {
        close()
        cancelListener.onChooseCancelled()
    }

    private fun close() {
        eventBus.unregister(this)
        router?.let { Navigation.close(it, false) }
    }
}
