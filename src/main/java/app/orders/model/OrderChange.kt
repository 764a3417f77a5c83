package app.orders.model

/**
 * An order row that appeared, moved or left a page of the orders list.
 */
data class OrderChange(@JvmField val page: Int, @JvmField val position: Int, @JvmField val orderItem: OrderItem)
