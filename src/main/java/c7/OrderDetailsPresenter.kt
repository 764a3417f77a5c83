package c7

import app.contracts.Holder
import order.Order
import ru.aldera.hivetaxidriverapp.App
import w9.DialogController

/**
 * The order details' presenter: the order orderId as the session holds it.
 */
class OrderDetailsPresenter(@JvmField val orderId: Long) : DialogController(), Holder {
    val order: Order? get() = App.instance.appComponent.orderManager().orders.findOrder(orderId)
}
