package app.orders.flow

import app.orders.model.OrderItem
import geo.GeoPoint
import kotlinx.coroutines.delay
import order.Order
import payment.PaymentTypes
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated

// How long a new order keeps its "new" background.
private const val NEW_ORDER_MILLIS = 15_000L

fun buildOrderItem(presenter: OrdersPresenter, event: BusOrderAdded, isNew: Boolean): OrderItem =
    orderItem(event.order, isNew)

fun loadOrderItem(presenter: OrdersPresenter, event: BusOrderUpdated): OrderItem =
    orderItem(event.order, presenter.pendingOrderIds.contains(event.order.id))

/**
 * The orders of the driver's stand (channel 1) as rows.
 */
fun loadStandsOrders(presenter: OrdersPresenter): List<OrderItem> =
    presenter.repository.orderList.items(1).map { orderItem(it, false) }

/**
 * After a while a new order is shown as an ordinary one, unless it left the lists meanwhile.
 */
suspend fun markOrderAdded(presenter: OrdersPresenter, orderId: Long) {
    delay(NEW_ORDER_MILLIS)
    if (!presenter.pendingOrderIds.remove(orderId)) return
    listOf(presenter.currentOrders, presenter.standOrders, presenter.historyOrders).forEachIndexed { page, list ->
        val index = list.indexOfFirst { it.id == orderId }
        if (index > -1) {
            list[index] = list[index].copy(isNewOrder = false)
            presenter.orderItemChanged.emit(page to index)
        }
    }
}

/**
 * An order as a row: the pickup is the route's first point, the destination its last.
 */
fun orderItem(order: Order, isNew: Boolean): OrderItem {
    val route = order.route.orEmpty()
    val pickup = route.firstOrNull()
    val destination = if (route.size > 1) route.last() else null
    return OrderItem(
        id = order.id,
        title = order.title,
        distance = order.distance,
        distanceToFinal = order.routeDistance,
        paymentType = when (order.paymentType) {
            1 -> PaymentTypes.CASH
            2 -> PaymentTypes.CARD
            3 -> PaymentTypes.PARTNER
            else -> null
        },
        isPickupPoint = order.pickupPoint,
        pickupPoint = pickup?.address,
        destinationPoint = destination?.address,
        isPreOrder = order.preorder,
        orderComment = order.comment,
        orderCommentInList = order.commentInList,
        deliveryTime = order.time,
        extraInfo = order.extraInfo,
        status = order.statusText,
        isTariffVisible = order.tariffName != null,
        isNewOrder = isNew,
        position = pickup?.let { GeoPoint(it.latitude, it.longitude) },
        address = pickup?.address,
    )
}
