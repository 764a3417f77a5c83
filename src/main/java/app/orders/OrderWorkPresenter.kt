package app.orders

import com.squareup.otto.Subscribe
import orders.OrderManager
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated

/**
 * The order work's presenter under the name its component gives it; the bus sees only the
 * handlers that this class declares.
 */
class OrderWorkPresenter(orderId: Long, orderManager: OrderManager) : orderwork.OrderWorkPresenter(orderId, orderManager) {
    @Subscribe
    fun onOrderAdded(event: BusOrderAdded) = onOrder(event.channel, event.order)

    @Subscribe
    fun onOrderUpdated(event: BusOrderUpdated) = onOrder(event.channel, event.order)

    @Subscribe
    fun onOrderClosed(event: BusOrderClosed) = onOrderClosed(event.orderId)
}
