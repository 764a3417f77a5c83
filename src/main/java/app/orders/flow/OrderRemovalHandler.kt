/*
 * Removes an order from its channel's list and drops its id from pendingOrderIds, emitting the old
 * position and item on orderRemovedSink.
 */
package app.orders.flow

import app.orders.model.OrderChange
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved

class OrderRemovalHandler(private val presenter: OrdersPresenter, private val event: BusOrderRemoved) {
    suspend fun handle() {
        // Cleared even when the order is not in the list, so the id OrderAddedHandler recorded
        // does not linger.
        presenter.pendingOrderIds.remove(event.orderId)
        val channel = event.channel
        val ordersList = when (channel) {
            0 -> presenter.currentOrders
            1 -> presenter.standOrders
            else -> presenter.historyOrders
        }
        val position = ordersList.indexOfFirst { it.id == event.orderId }
        if (position > -1) {
            val item = ordersList.removeAt(position)
            presenter.orderRemovedSink.emit(OrderChange(channel, position, item))
        }

    }
}
