package orderdetails

import app.contracts.Holder
import app.factory.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orders.RoutePoint
import timber.log.Timber
import w9.DialogController

/**
 * The history order details' presenter: loads the route of the history order orderId from the
 * server; null until it has come.
 */
class HistoryOrderDetailsInteractor(private val appComponent: AppComponent, private val orderId: Long) : DialogController(), Holder {
    val state = MutableStateFlow<List<RoutePoint>?>(null)

    init {
        MainScope().launch {
            try {
                state.value = withContext(Dispatchers.IO) {
                    val auth = appComponent.authStorage()
                    appComponent.network().getRestApi(auth.key, auth.secret).getHistoryOrderRoute(orderId).execute().body()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
