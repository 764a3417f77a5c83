/*
 * Emits a removal on orderRemovedSink for the given position and order on the event's channel,
 * after yielding once.
 */
package app.orders.flow

import app.orders.model.OrderChange
import app.orders.model.OrderItem
import kotlinx.coroutines.yield
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersListChanged

class OrdersListChangedHandler(private val presenter: OrdersPresenter,
                               private val event: BusOrdersListChanged,
                               private val position: Int,
                               private val order: OrderItem) {
    suspend fun handle() {
        // yield lets other ready coroutines run before the emission.
        yield()
        presenter.orderRemovedSink.emit(OrderChange(event.channel, position, order))
    }


}
