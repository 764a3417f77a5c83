package support

import app.contracts.Wrappable

/**
 * The help screen's component: its result is the presenter.
 */
class SupportDependencies : Wrappable {
    private val presenter = SupportPresenter()

    override fun getResult(): SupportPresenter = presenter
}
