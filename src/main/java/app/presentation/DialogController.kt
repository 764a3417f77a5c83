package app.presentation

import app.contracts.Router

/**
 * A presenter with its own coroutine scope on the main thread (w9.DialogController.scope()).
 */
open class DialogController : w9.DialogController() {
    fun getRouter(): Router? = router
}
