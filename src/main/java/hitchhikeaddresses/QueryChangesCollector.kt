/*
 * Waits 400 ms, then searches addresses for the presenter's query near its location and replaces
 * the presenter's items with the result. The progress bar is shown before the request, and the
 * request runs on the IO dispatcher. Once items is filled, isLoading is cleared and updates emits
 * the query.
 */
package hitchhikeaddresses

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoAddress
import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesView
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Searches the addresses for the screen's query, near the driver's location, once typing pauses,
 * and hands the found ones to the list.
 */
class QueryChangesCollector(private val view: PrinonoAddressesView, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interactor = view.presenter
        // A cancellation during this delay ends the coroutine before any request goes out.
        delay(400L)
        interactor.isLoading = true
        view.binding.progressBar.visibility = View.VISIBLE
        val query = interactor.query ?: ""
        val found = try {
            withContext(Dispatchers.IO) {
                interactor.api.findAddresses(query, interactor.location?.latitude, interactor.location?.longitude)
                    .execute().body()
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // A failed search clears the list instead of keeping the earlier results.
        interactor.items.clear()
        if (found != null) interactor.items.addAll(found)
        interactor.isLoading = false
        interactor.updates.tryEmit(query)
    }
}
