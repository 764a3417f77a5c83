package returntrip

import app.chooseaddress.ChooseAddressListener
import app.chooseaddress.ChooseCancelListener
import com.squareup.otto.Subscribe
import homepresenter.DriverViewModelImpl
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSReturnTripGet
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSReturnTripReset
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSReturnTripSet
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.returntrip.ReturnTripRouter
import w9.DialogController

/**
 * The return trip's presenter: sends the chosen address or the reset, and closes once the server
 * tells the driver's return trip.
 */
class ReturnTripPresenter(val eventBus: HiveBus, val driverState: DriverViewModelImpl, val mode: Byte) : DialogController(),
    ChooseAddressListener, ChooseCancelListener {
    lateinit var router: ReturnTripRouter

    // True while the server applies the new address or the reset.
    val busy = MutableStateFlow(false)

    override fun onAddressChosen(address: WS_Address) {
        busy.value = true
        WSReturnTripSet.request(address)
    }

    /**
     * The chooser was left without an address: the return trip is read again, which gives the
     * driver the order offers back.
     */
    override fun onChooseCancelled() {
        WSReturnTripGet.request()
    }

    fun resetReturnTrip() {
        busy.value = true
        WSReturnTripReset.request()
    }

    @Subscribe
    fun onReturnTripGet(event: BusReturnTripGet) = close()

    fun close() {
        eventBus.unregister(this)
        Navigation.close(router, false)
    }
}
