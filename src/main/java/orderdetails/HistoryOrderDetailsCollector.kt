package orderdetails

import kotlinx.coroutines.flow.FlowCollector
import orders.RoutePoint
import ru.aldera.hivetaxidriverapp.ribs.historyorderdetails.HistoryOrderDetailsView
import kotlin.coroutines.Continuation

/**
 * Shows the history order's route once it has loaded, in place of the spinner.
 */
class HistoryOrderDetailsCollector(private val view: HistoryOrderDetailsView, completion: Continuation<*>?) : FlowCollector<List<RoutePoint>?> {
    override suspend fun emit(value: List<RoutePoint>?) {
        if (value == null) return
        view.adapter.points = value
        view.showContent()
    }
}
