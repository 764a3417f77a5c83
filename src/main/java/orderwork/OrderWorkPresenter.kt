package orderwork

import app.contracts.Router
import order.Order
import orders.OrderManager
import quanetro.QuanetroDependencies
import quanetro.QuanetroMeter
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroRouter
import w9.DialogController

/**
 * The order-in-work screen's presenter: the order the driver works on and whether the driver is
 * online to report its progress. The ride's start (status 4) opens the order's taximeter over it,
 * and the order's close takes its meters, the work and every screen over it away.
 */
open class OrderWorkPresenter(val orderId: Long, val orderManager: OrderManager) : DialogController() {
    private var taximeterOpened = false

    fun getRouter(): Router? = router

    val isOnline: Boolean get() = orderManager.isOnline.get()

    fun onOrder(channel: Int, order: Order) {
        if (channel != 0 || order.id != orderId || order.status != 4 || taximeterOpened) return
        taximeterOpened = true
        val dependencies = QuanetroDependencies(App.instance.component, orderId)
        val taximeter = QuanetroRouter(dependencies)
        dependencies.result.router = taximeter
        Navigation.navigate(taximeter, false)
    }

    fun onOrderClosed(closedId: Long) {
        val work = router ?: return
        if (closedId != orderId) return
        QuanetroMeter.clients.remove(orderId)?.stop()
        QuanetroMeter.servers.remove(orderId)?.stop()
        while (Navigation.updateStack.contains(work)) Navigation.pop(Navigation.updateStack.last(), false)
    }
}
