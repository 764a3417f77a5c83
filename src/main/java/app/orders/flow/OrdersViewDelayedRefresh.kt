/*
 * Waits 50 ms, then calls toggleMap on the orders view.
 */
package app.orders.flow

import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

class OrdersViewDelayedRefresh(private val view: OrdersView) {
    suspend fun refresh() {
        delay(50)
        view.toggleMap()
    }

}
