package app.presentation

import app.contracts.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A presenter with its own coroutine scope on the main thread.
 */
open class DialogController : w9.DialogController() {
    private val scope = MainScope()

    fun scope(): CoroutineScope = scope

    fun getRouter(): Router? = router

    // The screen is gone for good: work started in the scope stops.
    open fun onCleared() = scope.cancel()
}
