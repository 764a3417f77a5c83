package about

import android.content.Context
import app.contracts.Wrappable
import app.factory.AppComponent

/**
 * Builds the about screen's component for the server in use when it is opened.
 */
class AboutBuilder(private val context: Context, private val appComponent: AppComponent) {
    fun build() = AboutComponent(AboutPresenter(context, appComponent.currentServer))
}

/**
 * The about screen's component, whose result is its presenter.
 */
class AboutComponent(private val presenter: AboutPresenter) : Wrappable {
    override fun getResult(): AboutPresenter = presenter
}
