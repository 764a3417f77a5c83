/*
 * Calls refreshOrders on the presenter after a one-second delay.
 */
package app.orders.flow

import kotlinx.coroutines.delay

class PresenterDelayedUpdate(private val presenter: OrdersPresenter) {
    suspend fun update() {
        delay(1_000)
        presenter.refreshOrders()
    }

}
