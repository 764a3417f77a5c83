package orders

import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftStarted
import java.util.concurrent.atomic.AtomicBoolean
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_ActivationInfo

/**
 * The driver's session: the shift, the active plan, the current order and the by-the-way ride.
 */
class OrderManager {
    @JvmField val isOnline = AtomicBoolean()
    @JvmField var activationInfo: WS_ActivationInfo? = null
    @JvmField var byTheWay: Any? = null
    @JvmField var processingOrder = false
    var currentOrder: Any? = null
    // The orders of the order views; registered on the bus while the session runs.
    @JvmField val orderList = OrderList()
    @JvmField val orders = OrderStore(orderList)
    // 1 while the driver works an order: no new-order notifications then.
    @JvmField var driverState = 0
    // The open shift, from onShiftStarted until onShiftEnded.
    @JvmField var shift: WSMethodOnShiftStarted? = null
    // The chats the clients opened, one per order.
    @JvmField val chats = ArrayList<ChatEntry>()

    fun removeChat(orderId: Long) = chats.removeAll { it.orderId == orderId }
}
