package stands

import app.contracts.Holder
import app.contracts.Router
import com.squareup.otto.Subscribe
import kotlinx.coroutines.flow.MutableStateFlow
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import w9.DialogController

/**
 * The stands screen's presenter: the taxi stands with their queues, first as source last held them,
 * then as the server sends them.
 */
class StandsPresenter(val eventBus: HiveBus, val source: StandsRepository) : DialogController(), Holder {
    val standsState = MutableStateFlow<List<WSStandsGet.Stand>>(emptyList())

    var stands: List<WSStandsGet.Stand>
        get() = standsState.value
        set(value) {
            standsState.value = value
        }

    fun getRouter(): Router? = router

    @Subscribe
    fun onStands(event: BusGotStandsList) {
        val list = event.list ?: return
        source.stands = list
        stands = list
    }
}
