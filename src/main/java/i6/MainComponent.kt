package i6

import app.driver.Config
import app.factory.AppComponent
import app.repository.DriverRepository
import l4.DialogBuilder
import orders.OrderManager

/**
 * The component under MainRouter: it makes MainActivity's interactor and is the parent of the
 * dialogs shown over the main screens.
 */
class MainComponent(appComponent: AppComponent) : DialogBuilder {
    private val interactor: MainInteractor

    init {
        val settings = Config(appComponent.preferences)
        interactor = MainInteractor(
            settings,
            AppState(),
            DriverRepository(appComponent.authStorage(), OrderManager()),
            settings,
            appComponent.bus(),
        )
    }

    fun interactor(): MainInteractor = interactor
}
