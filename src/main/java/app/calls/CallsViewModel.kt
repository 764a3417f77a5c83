package app.calls

import app.contracts.Router

/**
 * The calls screen's view model: told its router, then activated before the screen is shown.
 */
interface CallsViewModel {
    var router: Router?

    fun activate()
}
