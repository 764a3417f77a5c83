package historyorders

import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.ribs.historyorders.HistoryOrdersView
import kotlin.coroutines.Continuation

/**
 * Redraws the history orders list each time a page is loaded.
 */
class HistoryOrdersCollector(private val view: HistoryOrdersView, completion: Continuation<*>?) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        view.historyAdapter.notifyDataSetChanged()
    }
}
