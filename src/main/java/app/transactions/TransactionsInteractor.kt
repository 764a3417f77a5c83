package app.transactions

import app.contracts.Holder
import app.factory.AppComponent
import app.orders.TransactionFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.aldera.hivetaxidriverapp.data.network.rest.money.Transaction
import timber.log.Timber
import w9.DialogController

/**
 * The transactions screen's presenter: loads the driver's balance operations of the chosen filter
 * from the server, a page at a time.
 */
class TransactionsInteractor(private val appComponent: AppComponent) : DialogController(), Holder {
    val transactions: MutableList<Transaction> = ArrayList()
    var loadJob: Job? = null
    var loadMoreJob: Job? = null
    val filter = MutableStateFlow(TransactionFilter.ALL)

    // One value each time the list changed.
    val refreshEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    // One value for each load that failed.
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    private var hasMore = true

    /**
     * Loads the first page of the current filter into the (empty) list.
     */
    fun loadTransactions() {
        hasMore = true
        loadJob = scope().launch { load() }
    }

    /**
     * Loads the page after the shown rows, unless a load is running or the last page has come.
     */
    fun loadMore() {
        if (!hasMore || loadJob?.isActive == true || loadMoreJob?.isActive == true) {
            return
        }
        loadMoreJob = scope().launch { load() }
    }

    private suspend fun load() {
        val type = filter.value.name.lowercase()
        val offset = transactions.size
        try {
            val page = withContext(Dispatchers.IO) { fetchPage(type, offset) }
            transactions.addAll(page)
            hasMore = page.size == PAGE
            refreshEvents.emit(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            errors.emit(e)
        }
    }

    private fun fetchPage(type: String, offset: Int): List<Transaction> {
        val auth = appComponent.authStorage()
        val response = appComponent.network().getMoneyApi(auth.key, auth.secret)
            .getTransactions(type, offset, PAGE).execute()
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        return response.body() ?: emptyList()
    }

    companion object {
        const val PAGE = 20
    }
}
