package y8

import app.contracts.Holder
import app.contracts.Router
import app.contracts.Wrappable
import w9.DialogController

/**
 * The order-work map's presenter; its router takes the screen back.
 */
class QuanetroHiveComponent : DialogController(), Holder {
    fun getRouter(): Router? = router
}

/**
 * The order-work map's component, whose result is its presenter.
 */
class QuanetroHiveBuilder(private val presenter: QuanetroHiveComponent) : Wrappable {
    override fun getResult(): QuanetroHiveComponent = presenter
}
