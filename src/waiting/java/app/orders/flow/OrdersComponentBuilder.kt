package app.orders.flow

/**
 * Builds the orders screen's component; mode is the page to open first, counted from 1.
 */
class OrdersComponentBuilder(private val create: (Int) -> OrdersComponent) {
    private var mode = 1

    fun mode(mode: Int): OrdersComponentBuilder {
        this.mode = mode
        return this
    }

    fun build(): OrdersComponent = create(mode)
}
