/*
 * Keeps one list of orders per channel and applies each server push of an order view to the
 * channel it names. Reads copy a list under the lock. A push changes the list under the lock,
 * collects its bus events meanwhile, and posts them once the lock is released, in the order the
 * changes were made.
 */
package orders

import com.squareup.otto.Subscribe
import order.Order
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOrdersViewUpdated
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersListChanged

/**
 * The orders of the driver's order views by channel (0 current, 1 the stand's, 2 the others), kept
 * from the server's pushes; each change is posted on the bus.
 */
class OrderList {
    /**
     * The array index is the channel.
     */
    private val channels = Array(3) { ArrayList<Order>() }
    private var active = false

    // The server has sent the orders at least once.
    @Synchronized
    fun isActive() = active

    fun items(): List<Order> = items(0)

    @Synchronized
    fun items(channel: Int): List<Order> = ArrayList(channels[channel])

    // An order closed on the device leaves every channel.
    @Synchronized
    fun remove(orderId: Long) = channels.forEach { list -> list.removeAll { it.id == orderId } }

    @Subscribe
    fun onOrdersViewUpdated(event: WSMethodOrdersViewUpdated) {
        val params = event.params ?: return
        // A channel outside the range is clamped rather than rejected: 5 goes to list 2, -1 to
        // list 0.
        val channel = params.channel.coerceIn(0, 2)
        val bus = App.instance.appComponent.bus()
        val events = ArrayList<Any>()
        // Within one push, a full list, if sent, replaces the channel first; then additions,
        // updates and removals follow in that order.
        synchronized(this) {
            active = true
            val list = channels[channel]
            params.orders?.let { orders ->
                list.clear()
                events.add(BusOrdersListChanged(channel))
                orders.forEach {
                    list.add(it)
                    events.add(BusOrderAdded(channel, it))
                }
            }
            params.added?.forEach { order ->
                list.removeAll { it.id == order.id }
                list.add(order)
                events.add(BusOrderAdded(channel, order))
            }
            params.updated?.forEach { order ->
                val index = list.indexOfFirst { it.id == order.id }
                // An update for an order that is not in the list is dropped with no event.
                // Otherwise the new copy takes over the tracker's state from the old one before
                // replacing it.
                if (index > -1) {
                    order.takeOver(list[index])
                    list[index] = order
                    events.add(BusOrderUpdated(channel, order))
                }
            }
            params.removed?.forEach { id ->
                if (list.removeAll { it.id == id }) events.add(BusOrderRemoved(id, channel))
            }
        }
        // Posting after the lock is released keeps the subscribers' work out of the locked
        // section.
        events.forEach { bus.post(it) }
    }
}
