package historyorders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Loads the next page of history orders and tells the view; a failed load leaves the list as it
 * was, to be asked again on the next scroll.
 */
class HistoryOrdersLoad(private val component: HistoryOrdersPresenter, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = try {
            component.fetchPage()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        withContext(Dispatchers.Main) {
            if (page != null) {
                component.adapterSource.addAll(page)
                component.hasMore = page.size == HistoryOrdersPresenter.PAGE
                component.state.value = component.state.value + 1
            }
            component.loading = false
        }
    }
}
