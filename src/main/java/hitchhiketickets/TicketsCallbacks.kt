package hitchhiketickets

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.inputmask.Action
import app.model.Content
import app.model.Ticket
import bindings.HitchhikeTicketsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsView
import kotlin.coroutines.Continuation

/**
 * Loads the tickets when the screen starts.
 */
class TicketsLoadBlock(private val interactor: PrinonoTicketsInteractor, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = interactor.loadTickets()
}

/**
 * Hands the loaded tickets to both lists.
 */
class TicketsStateCollector(private val view: PrinonoTicketsView, completion: Continuation<*>?) : FlowCollector<Content> {
    override suspend fun emit(value: Content) {
        view.ticketsAdapter.submitItems(value.items)
        view.compactAdapter?.submitItems(value.items)
    }
}

/**
 * Shows the pull-to-refresh indicator while tickets load.
 */
class RefreshStateCollector(private val binding: HitchhikeTicketsBinding, completion: Continuation<*>?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.swipeRefresh.isRefreshing = value
    }
}

/**
 * Shows the placeholder when there are no tickets.
 */
class PlaceholderStateCollector(private val binding: HitchhikeTicketsBinding, completion: Continuation<*>?) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.placeholder.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/**
 * The tickets screen's toolbar and refresh: kind 0 opens the history, 1 goes back, 2 reloads.
 */
class TicketsViewCallback(private val view: PrinonoTicketsView, private val kind: Int) :
    Action, () -> Unit, SwipeRefreshLayout.OnRefreshListener {
    override fun dispatch() = invoke()

    override fun onRefresh() = invoke()

    override fun invoke() {
        val interactor = view.presenter
        when (kind) {
            0 -> interactor.openHistory()
            1 -> interactor.close()
            else -> interactor.scope.launch { interactor.loadTickets() }
        }
    }
}

/**
 * A tap on a ticket of the list, another's, opens its details, where the driver can call the
 * client.
 */
class TicketClickCallback(private val interactor: PrinonoTicketsInteractor, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        interactor.openTicket((item as Ticket).timestamp, 0, null)
    }
}
