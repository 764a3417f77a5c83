package i6

import order.Order
import orders.OrderStore

/**
 * The state MainActivity shares with the rest of the app: whether an update is forced, its own
 * stage (1 started, 2 stopped or finished) and the order the driver works.
 */
class AppState(orders: OrderStore) {
    var isForceUpdate = false
    var activityState = 0
    val currentOrder = CurrentOrder(orders)
}

/**
 * Reads the driver's current order from the session's orders each time it is asked.
 */
class CurrentOrder(private val orders: OrderStore) {
    fun value(): Order? = orders.current()
}
