package hitchhikehistory

import app.contracts.Holder
import app.contracts.Router
import app.contracts.Wrappable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket
import timber.log.Timber
import w9.DialogController

/**
 * The hitchhike history screen's presenter: the driver's past tickets, loaded from the server a
 * page at a time; a tap hands the ticket to openTicket.
 */
class PrinonoHistoryPresenter(
    private val api: PrinonoApi,
    private val openTicket: (PrinonoTicket) -> Unit,
) : DialogController(), Holder {
    var router: Router? = null
    val scope = MainScope()
    @JvmField
    val adapterSource = ArrayList<PrinonoTicket>()
    // Counts the loads; each new value tells the view that adapterSource changed.
    @JvmField
    val itemsFlow = MutableStateFlow(0)
    @JvmField
    val loadingFlow = MutableStateFlow(false)
    // A failed load, to be told to the driver.
    @JvmField
    val eventsFlow = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    private var hasMore = true

    // A fresh load replaces the list with its first page.
    suspend fun load(fresh: Boolean = false) {
        if (loadingFlow.value || !hasMore && !fresh) return
        loadingFlow.value = true
        try {
            val page = withContext(Dispatchers.IO) {
                api.getHistory(if (fresh) 0 else adapterSource.size, PAGE).execute().body() ?: emptyList()
            }
            if (fresh) adapterSource.clear()
            adapterSource.addAll(page)
            hasMore = page.size == PAGE
            itemsFlow.value = itemsFlow.value + 1
        } catch (e: Exception) {
            Timber.e(e)
            eventsFlow.tryEmit(e)
        }
        loadingFlow.value = false
    }

    fun loadMore() {
        scope.launch { load() }
    }

    /** Loads the history again from its first page. */
    fun reload() {
        scope.launch { load(true) }
    }

    fun onTicketClick(ticket: PrinonoTicket) = openTicket(ticket)

    companion object {
        const val PAGE = 20
    }
}

/**
 * The hitchhike history screen's component, whose result is its presenter.
 */
class PrinonoHistoryComponent(private val presenter: PrinonoHistoryPresenter) : Wrappable {
    override fun getResult(): PrinonoHistoryPresenter = presenter
}
