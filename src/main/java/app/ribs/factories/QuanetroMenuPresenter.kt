package app.ribs.factories

import app.contracts.Holder
import app.contracts.Wrappable
import c7.OrderDetailsPresenter
import editaddresslist.EditAddressListPresenter
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import w9.DialogController

/**
 * The taximeter menu's presenter: the order it is about; its router is the menu's.
 */
class QuanetroMenuPresenter(@JvmField val orderId: Long) : DialogController(), Holder

/**
 * The taximeter menu's component, whose result is its presenter; it builds the route editor and
 * the order details the menu opens.
 */
class QuanetroMenuBuilder(orderId: Long) : Wrappable {
    private val presenter = QuanetroMenuPresenter(orderId)

    override fun getResult(): QuanetroMenuPresenter = presenter

    fun routeEditBuilder() = RouteEditBuilder()

    fun orderDetails() = OrderDetailsBuilder()
}

/**
 * Builds the route editor's component from the order's route.
 */
class RouteEditBuilder {
    private var modifyPickup = false
    private var addresses: List<WS_Address> = emptyList()
    private lateinit var callbacks: RouteEditCallbacks

    fun modifyPickup(value: Boolean) = apply { modifyPickup = value }

    fun addresses(value: ArrayList<WS_Address>) = apply { addresses = value }

    fun callbacks(value: RouteEditCallbacks) = apply { callbacks = value }

    fun build(): Wrappable {
        val presenter = EditAddressListPresenter(addresses, modifyPickup, callbacks)
        return object : Wrappable {
            override fun getResult(): EditAddressListPresenter = presenter
        }
    }
}

/**
 * Builds the order details' component for an order.
 */
class OrderDetailsBuilder {
    private var orderId = 0L

    fun orderId(value: Long) = apply { orderId = value }

    fun build(): Wrappable {
        val presenter = OrderDetailsPresenter(orderId)
        return object : Wrappable {
            override fun getResult(): OrderDetailsPresenter = presenter
        }
    }
}
