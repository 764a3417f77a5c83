package y8

import app.contracts.Holder
import app.contracts.Router
import app.contracts.Wrappable
import app.ribs.factories.OrderDetailsBuilder
import app.ribs.factories.RouteEditBuilder
import app.ribs.factories.RouteEditCallbacks
import c7.OrderDetailsPresenter
import com.squareup.otto.Subscribe
import editaddresslist.EditAddressListPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import latearrival.OrderLateArrivalPresenter
import order.Order
import orders.OrderManager
import quanetro.QuanetroMeter
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusUPDSeconds
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListRouter
import ru.aldera.hivetaxidriverapp.ribs.orderdetails.OrderDetailsRouter
import ru.aldera.hivetaxidriverapp.ribs.orderlatearrival.OrderLateArrivalRouter
import w9.DialogController

/**
 * The order-work map's presenter for the order orderId: redraws on each of the order tracker's
 * ticks, switches the ride's meters between riding and waiting, and opens the late arrival, the
 * order's details and its route editor; its router takes the screen back.
 */
class QuanetroHivePresenter(@JvmField val orderId: Long, private val orderManager: OrderManager) : DialogController(), Holder {
    // Counts the tracker's ticks and the driver's changes, on which the view redraws.
    val changes = MutableStateFlow(0)

    fun getRouter(): Router? = router

    val order: Order? get() = orderManager.orders.findOrder(orderId)
    val meter: QuanetroMeter? get() = QuanetroMeter.clients[orderId]

    fun onAttach() = App.instance.appComponent.bus().register(this)

    fun onDetach() = App.instance.appComponent.bus().unregister(this)

    @Subscribe
    fun onBusUPDSeconds(event: BusUPDSeconds) {
        changes.value++
    }

    /** Riding goes to waiting and waiting back to riding, on every meter of the ride. */
    fun toggleIdle() {
        val mode = if (meter?.mode == QuanetroMeter.WAITING) QuanetroMeter.RIDING else QuanetroMeter.WAITING
        listOfNotNull(meter, QuanetroMeter.servers[orderId]).forEach { it.setMode(mode) }
        changes.value++
    }

    fun openLateArrival() {
        val presenter = OrderLateArrivalPresenter(orderId)
        val router = OrderLateArrivalRouter(Wrappable { presenter })
        presenter.router = router
        Navigation.navigate(router, false)
    }

    fun openDetails() {
        val details = OrderDetailsBuilder().orderId(orderId).build()
        val router = OrderDetailsRouter(details)
        (details.result as OrderDetailsPresenter).router = router
        Navigation.push(router, false)
    }

    /** The route editor with the order's route; the edited route goes to the dispatch. */
    fun editRoute() {
        val route = order?.details?.route ?: return
        val editor = RouteEditBuilder().modifyPickup(App.instance.appComponent.configProvider().getBoolean("config.name.driver_allow_modify_pickup"))
            .addresses(ArrayList<WS_Address>(route)).callbacks(RouteEditCallbacks(this, 1)).build()
        val router = EditAddressListRouter(editor)
        (editor.result as EditAddressListPresenter).also { it.router = router }.onAttach()
        Navigation.push(router, false)
    }
}

/**
 * The order-work map's component, whose result is its presenter.
 */
class QuanetroHiveComponent(private val presenter: QuanetroHivePresenter) : Wrappable {
    override fun getResult(): QuanetroHivePresenter = presenter
}
