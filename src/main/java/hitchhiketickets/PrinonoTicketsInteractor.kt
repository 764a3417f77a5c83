package hitchhiketickets

import app.contracts.Holder
import app.createticket.CreateTicketBuilder
import app.createticket.CreateTicketComponentBuilder
import app.createticket.CreateTicketListener
import app.prinono.DefaultTicketInfoBuilder
import app.prinono.HasBuilder
import app.prinono.TicketInfoBuilder
import app.contracts.Router
import app.contracts.Wrappable
import app.factory.AppComponent
import app.model.Content
import app.model.Tags
import app.model.Ticket
import hitchhikehistory.PrinonoHistoryComponent
import hitchhikehistory.PrinonoHistoryPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prinono.PrinonoBuilderProvider
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket
import ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory.PrinonoHistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsRouter
import u5.TicketInfoCallback
import timber.log.Timber
import w9.DialogController

/**
 * The hitchhike tickets screen's presenter: the open tickets matching the driver's search,
 * loaded from the server a page at a time.
 */
class PrinonoTicketsInteractor(val api: PrinonoApi) : DialogController(), Holder, CreateTicketListener {
    var router: Router? = null
    val scope = MainScope()
    @JvmField
    val ticketsState = MutableStateFlow(Content(emptyList()))
    @JvmField
    val refreshingState = MutableStateFlow(true)
    @JvmField
    val placeholderState = MutableStateFlow(false)

    // The search the create screen is prefilled from.
    var originId: Long? = null
    var origin: String? = null
    var destinationId: Long? = null
    var destination: String? = null
    var dateFrom: String? = null
    var dateTo: String? = null
    var tags: List<String>? = null

    private var loading = false
    private var hasMore = true

    suspend fun loadTickets() {
        hasMore = true
        load(0)
    }

    fun loadMore() {
        if (hasMore) scope.launch { load(ticketsState.value.items.size) }
    }

    private suspend fun load(offset: Int) {
        if (loading) return
        loading = true
        refreshingState.value = true
        try {
            val page = withContext(Dispatchers.IO) {
                api.getTickets(originId, destinationId, dateFrom, dateTo, tags?.joinToString(","), offset, PAGE)
                    .execute().body() ?: emptyList()
            }
            val items = if (offset == 0) ArrayList() else ArrayList(ticketsState.value.items)
            page.mapTo(items) { it.toTicket() }
            hasMore = page.size == PAGE
            ticketsState.value = Content(items)
            placeholderState.value = items.isEmpty()
        } catch (e: Exception) {
            Timber.e(e)
            placeholderState.value = ticketsState.value.items.isEmpty()
        }
        refreshingState.value = false
        loading = false
    }

    /**
     * Opens a ticket's details: status 0 for another's ticket, to call its client; 1 for the
     * driver's own open ticket, to close it; 2 for a closed one, to repeat it. The callback is told
     * what came of it.
     */
    fun openTicket(id: Long, status: Byte, callback: TicketInfoCallback?) {
        val component = ((router as PrinonoTicketsRouter).component as HasBuilder).newBuilder()
            .withStatus(status).withCallback(callback).withId(id).withDuration(0L).build()
        val infoRouter = PrinonoTicketInfoRouter(component)
        component.result.router = infoRouter
        Navigation.attach(infoRouter, true)
    }

    fun openHistory() {
        lateinit var presenter: PrinonoHistoryPresenter
        // The history holds the driver's own tickets (0 open, 1 closed); one closed or repeated
        // is shown anew.
        presenter = PrinonoHistoryPresenter(api) { openTicket(it.id, (it.status + 1).toByte()) { _, _ -> presenter.reload() } }
        val router = PrinonoHistoryRouter(PrinonoHistoryComponent(presenter))
        presenter.router = router
        presenter.loadMore()
        Navigation.navigate(router, false)
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }

    // The driver's new ticket may match the search, so the list is loaded again.
    override fun onTicketCreated(ticket: PrinonoTicket) {
        scope.launch { loadTickets() }
    }

    companion object {
        const val PAGE = 20

        fun PrinonoTicket.toTicket(): Ticket {
            val names = tags?.split(",") ?: emptyList()
            return Ticket(id, clientId, origin ?: "", destination ?: "", time, cost ?: "",
                Tags("passenger" in names, "cargo" in names, "package" in names))
        }
    }
}

/**
 * Builds the hitchhike tickets screen's component, with the PrinonoApi signed by the driver's key.
 */
class PrinonoTicketsBuilder(private val appComponent: AppComponent, private val builders: PrinonoBuilderProvider) {
    fun build(): PrinonoTicketsComponent {
        val auth = appComponent.authStorage()
        return PrinonoTicketsComponent(PrinonoTicketsInteractor(appComponent.network().getPrinonoApi(auth.key, auth.secret)), builders)
    }
}

/**
 * The hitchhike tickets screen's component, whose result is its presenter.
 */
class PrinonoTicketsComponent(private val presenter: PrinonoTicketsInteractor, private val builders: PrinonoBuilderProvider) :
    Wrappable, HasBuilder, CreateTicketComponentBuilder {
    override fun getResult(): PrinonoTicketsInteractor = presenter

    override fun presenter(): PrinonoTicketsInteractor = presenter

    override fun newBuilder(): TicketInfoBuilder = DefaultTicketInfoBuilder(presenter.api, builders)

    override fun builder() = CreateTicketBuilder(presenter.api, builders)
}
