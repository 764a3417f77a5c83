package app.orders.flow

import app.offer.ui.OfferInteractor
import app.orders.model.OrderItem
import app.contracts.Wrappable
import orders.OrderStore
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Order
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferRouter
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

/**
 * A tap on an order of the page: the order opens on the offer screen, where the driver takes it.
 */
class OrdersPanelListener(private val view: OrdersView, private val page: Int) : (OrderItem) -> Unit {
    override fun invoke(item: OrderItem) {
        val presenter = view.presenter
        val order = presenter.repository.orderList.items(page).find { it.id == item.id } ?: return
        OrderStore.put(WS_Order().apply {
            id = order.id
            title = order.title
            distance = order.distance
            routeDistance = order.routeDistance
            paymentType = order.paymentType
            route = order.route.orEmpty().map { point -> WS_Address().apply { formatted = point.address } }
            comment = order.comment
            extraInfo = order.extraInfo
        })
        val offer = OfferInteractor(order.id, presenter.repository.orderManager, presenter.eventBus)
        val router = OfferRouter(Wrappable { offer })
        offer.router = router
        offer.activate()
        Navigation.open(router, false)
    }
}
