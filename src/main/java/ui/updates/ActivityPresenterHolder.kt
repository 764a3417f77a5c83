package ui.updates

import app.contracts.Router
import w9.DialogController

/** A presenter that needs the router of its screen once the screen is shown. */
abstract class ActivityPresenterHolder : DialogController() {
    fun requireRouter(): Router = checkNotNull(router) { "${javaClass.simpleName} has no router" }
}
