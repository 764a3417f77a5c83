package app.orders

import orders.OrderManager

/**
 * The order work's presenter under the name its component gives it.
 */
class OrderWorkPresenter(orderId: Long, orderManager: OrderManager) : orderwork.OrderWorkPresenter(orderId, orderManager)
