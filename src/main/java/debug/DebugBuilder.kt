package debug

import app.contracts.Wrappable
import app.driver.viewmodel.DriverViewModel
import app.factory.AppComponent

/**
 * Builds the debug screen's component; the connection state is the home screen's.
 */
class DebugBuilder(private val appComponent: AppComponent, private val viewModel: DriverViewModel) {
    fun build() = DebugComponent(DebugPresenter(appComponent, viewModel.connectionState))
}

/**
 * The debug screen's component, whose result is its presenter.
 */
class DebugComponent(private val presenter: DebugPresenter) : Wrappable {
    override fun getResult(): DebugPresenter = presenter
}
