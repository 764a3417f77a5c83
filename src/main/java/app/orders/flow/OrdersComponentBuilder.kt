package app.orders.flow

/**
 * The orders builder under the names the home screen calls: mode is the page to open first,
 * counted from 1.
 */
class OrdersComponentBuilder(private val builder: OrdersBuilder) {
    fun mode(mode: Int): OrdersComponentBuilder {
        builder.setLimit(mode)
        return this
    }

    fun build(): OrdersComponent = builder.buildOrdersComponent()
}
