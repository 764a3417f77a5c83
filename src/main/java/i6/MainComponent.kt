package i6

import app.driver.Config
import app.driver.viewmodel.DriverBuilder
import app.factory.AppComponent
import app.factory.AppContext
import app.factory.DualBuilder
import app.repository.DriverRepository
import l4.DialogBuilder

/**
 * The component under MainRouter: it makes MainActivity's interactor, builds the home screen's
 * component and is the parent of the dialogs shown over the main screens.
 */
class MainComponent(private val appComponent: AppComponent) : DialogBuilder, AppContext {
    private val interactor: MainInteractor

    init {
        val settings = Config(appComponent.preferences)
        // The app's one repository, so the main screen sees the orders the session keeps.
        val repository = appComponent.repositoryProvider.get() as DriverRepository
        interactor = MainInteractor(
            settings,
            AppState(repository.orderManager.orders),
            repository,
            settings,
            appComponent.bus(),
        )
    }

    fun interactor(): MainInteractor = interactor

    fun builder(): DriverBuilder = DualBuilder(appComponent, this)
}
