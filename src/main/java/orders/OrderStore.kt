package orders

import java.util.concurrent.ConcurrentHashMap
import order.Order

/**
 * Finds an order by id: one the server offered (Order.offer) in this process, or one of the order
 * views' lists.
 */
class OrderStore(private val orderList: OrderList) {
    fun findOrder(orderId: Long): Order? =
        offers[orderId] ?: (0..2).firstNotNullOfOrNull { channel -> orderList.items(channel).find { it.id == orderId } }

    fun find(orderId: Long): Order? = findOrder(orderId)

    // The order the driver works: the first current one past the offer (status above 1).
    fun current(): Order? = orderList.items(0).firstOrNull { it.status > 1 }

    fun all(): List<Order> = offers.values + (0..2).flatMap { orderList.items(it) }

    fun remove(orderId: Long) {
        offers.remove(orderId)
    }

    fun getById(orderId: Long): Order? = findOrder(orderId)

    // An order closed here: its offer, its place in the lists and its taximeters go.
    fun remove(order: Order) {
        remove(order.id)
        orderList.remove(order.id)
        order.quanetroClientView.set(null)
        order.quanetroServerView.set(null)
    }

    companion object {
        private val offers = ConcurrentHashMap<Long, Order>()

        @JvmStatic
        fun put(order: Order) {
            offers[order.id] = order
        }
    }
}
