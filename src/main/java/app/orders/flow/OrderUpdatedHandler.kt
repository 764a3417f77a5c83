/*
 * Swaps a freshly loaded order into its channel's list and reports the change. The item is loaded
 * on the IO dispatcher, and the list goes to updateChannel before the index is compared.
 */
package app.orders.flow

import app.orders.model.OrderChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated

class OrderUpdatedHandler(private val presenter: OrdersPresenter, private val event: BusOrderUpdated) {
    suspend fun handle() {
        val channel = event.channel
        val orderItem = withContext(Dispatchers.IO) {
            loadOrderItem(presenter, event)
        }
        val list = when (channel) {
            0 -> presenter.currentOrders
            1 -> presenter.standOrders
            else -> presenter.historyOrders
        }
        val index = list.indexOfFirst { it.id == event.order.id }
        // Missing orders are ignored rather than inserted, and an equal item emits nothing.
        if (index == -1) return
        if (orderItem == list[index]) return
        list[index] = orderItem
        when (channel) {
            0 -> {
                presenter.updateChannel0(list)
            }
            1 -> {
                presenter.updateChannel1(list)
            }
            2 -> {
                presenter.updateChannel2(list)
            }
        }
        val newIndex = list.indexOf(orderItem)
        // Example: an item at 3 that ends up at 0 emits a removal at 3, then an addition at 0; an
        // item staying at 3 emits one update at 3.
        if (index != newIndex) {
            presenter.orderRemovedSink.emit(OrderChange(channel, index, orderItem))
            presenter.ordersSink.emit(OrderChange(channel, newIndex, orderItem))
        } else presenter.orderUpdateSink.emit(OrderChange(channel, index, orderItem))

    }

}
