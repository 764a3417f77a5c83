package orderwork

import app.contracts.Router
import orders.OrderManager
import w9.DialogController

/**
 * The order-in-work screen's presenter: the order the driver works on and whether the driver is
 * online to report its progress.
 */
open class OrderWorkPresenter(val orderId: Long, val orderManager: OrderManager) : DialogController() {
    fun getRouter(): Router? = router

    val isOnline: Boolean get() = orderManager.isOnline.get()
}
