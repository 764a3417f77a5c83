package app.orderstate

import orders.OrderManager
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus

/**
 * One order's state as a screen follows it: the order's id, the driver's orders and the bus.
 */
class OrderStateController(val id: Long, val orderManager: OrderManager, val bus: HiveBus)
