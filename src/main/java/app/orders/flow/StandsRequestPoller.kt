/*
 * After 300 ms, sends WSStandsGet.request only if dialogHolder.isPolling is still set.
 */
package app.orders.flow

import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet

class StandsRequestPoller(private val presenter: OrdersPresenter) {
    suspend fun poll() {
        delay(300)
        if (presenter.dialogHolder.isPolling.get()) {
            WSStandsGet.request()
        }
    }

}
