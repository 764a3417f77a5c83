package app.orders.flow

import app.contracts.Wrappable
import app.offer.ui.OfferInteractor
import app.orders.model.OrderItem
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferRouter
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView
import ru.aldera.hivetaxidriverapp.ribs.orderwork.OrderWorkRouter

/**
 * A tap on an order of the page: the order opens on the offer screen, where the driver takes it;
 * the driver's own taken order (channel 0, past status 1) opens its work, and its taximeter when
 * its ride runs.
 */
class OrdersPanelListener(private val view: OrdersView, private val page: Int) : (OrderItem) -> Unit {
    override fun invoke(item: OrderItem) {
        val presenter = view.presenter
        // An order that left the page's list meanwhile is not opened.
        val order = presenter.repository.orderList.items(page).find { it.id == item.id } ?: return
        if (page == 0 && order.status > 1) return OrderWorkRouter.open(item.id)
        val offer = OfferInteractor(item.id, presenter.repository.orderManager, presenter.eventBus)
        val router = OfferRouter(Wrappable { offer })
        offer.router = router
        offer.activate()
        Navigation.open(router, false)
    }
}
