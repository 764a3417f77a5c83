/*
 * Loads stand orders off the main thread and appends them to channel 1.
 */
package app.orders.flow

import app.orders.model.OrderChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandsOrdersLoader(private val presenter: OrdersPresenter) {
    suspend fun load() {
        val items = withContext(Dispatchers.IO) {
            loadStandsOrders(presenter)
        }
        // The emitted index counts from 0 in the loaded batch, not from the size standOrders
        // already had.
        items.forEachIndexed { index, item ->
            presenter.standOrders.add(item)
            presenter.ordersSink.emit(OrderChange(1, index, item))
        }
    }

}
