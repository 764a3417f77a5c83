/*
 * Each list the flow emits goes straight into the adapter.
 */
package stands

import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import kotlin.coroutines.Continuation

/**
 * Shows each stands list the presenter holds.
 */
class StandsCollector(private val adapter: StandsAdapter, completion: Continuation<*>?) :
    FlowCollector<List<WSStandsGet.Stand>> {
    override suspend fun emit(value: List<WSStandsGet.Stand>) {
        // The adapter's list is replaced by the emitted one rather than merged with it.
        adapter.stands = value
    }
}
