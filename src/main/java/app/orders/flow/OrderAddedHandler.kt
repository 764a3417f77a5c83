/*
 * Inserts an added order into its channel's list, replacing any entry with the same id, and emits
 * its final index on ordersSink. The item is built on the IO dispatcher.
 */
package app.orders.flow

import app.orders.model.OrderChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded

class OrderAddedHandler(private val event: BusOrderAdded, private val presenter: OrdersPresenter) {
    suspend fun handle() {
        val channel = event.channel
        val orderId = event.order.id
        val dialogStatus =
            channel == 0 || channel == 1
        val orderItem = withContext(Dispatchers.IO) {
            buildOrderItem(presenter, event, dialogStatus)
        }
        // Any channel other than 0 or 1 uses historyOrders.
        val ordersList = when (channel) {
            0 -> presenter.currentOrders
            1 -> presenter.standOrders
            else -> presenter.historyOrders
        }
        val foundedOrderPosition = ordersList.indexOfFirst { it.id == orderItem.id }
        // Removing the old entry first keeps the id in the list once, and that removal is emitted
        // before the addition.
        if (foundedOrderPosition > -1) {
            val item = ordersList.removeAt(foundedOrderPosition)
            presenter.orderRemovedSink.emit(OrderChange(channel, foundedOrderPosition, item))
        }
        ordersList.add(orderItem)
        // Only channels 0, 1 and 2 get an updateChannel call.
        when (channel) {
            0 -> {
                presenter.updateChannel0(ordersList)
            }
            1 -> {
                presenter.updateChannel1(ordersList)

            }
            2 -> {
                presenter.updateChannel2(ordersList)


            }
        }
        // updateChannel receives the list, so the item may no longer be last.
        val index = ordersList.indexOf(orderItem)
        // The id is recorded before markOrderAdded is launched on Main; OrderRemovalHandler
        // removes it again.
        presenter.pendingOrderIds.add(orderId)
        // Not awaited: ordersSink is emitted without waiting for markOrderAdded.
        presenter.viewScope().launch(Dispatchers.Main) {
            markOrderAdded(presenter, orderId)
        }
        presenter.ordersSink.emit(OrderChange(channel, index, orderItem))
    }

}
