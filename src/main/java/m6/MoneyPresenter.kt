package m6

import app.contracts.Holder
import app.contracts.Router
import com.squareup.otto.Subscribe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance
import ru.aldera.hivetaxidriverapp.domain.bus.BusAccountGetBalance
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import w9.DialogController

/**
 * The money screen's presenter: asks the dispatch server for the driver's balance and holds the
 * answer.
 */
class MoneyPresenter(val eventBus: HiveBus) : DialogController(), Holder {
    var router: Router? = null
    val scope = MainScope()

    // Null until the server has answered.
    val balance = MutableStateFlow<Double?>(null)

    // One value for each refused request.
    val loadErrors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun loadMoney() {
        WSAccountGetBalance.request()
    }

    @Subscribe
    fun onAccountGetBalance(event: BusAccountGetBalance) {
        val value = event.balance
        if (value == null) {
            loadErrors.tryEmit(Unit)
        } else {
            balance.value = value
        }
    }

    fun close() {
        router?.let { Navigation.close(it, true) }
    }
}
