package settings

import android.content.Context
import app.contracts.Wrappable
import app.driver.Config

/**
 * Builds the settings screen's component; navigatorsComponent builds the component of the
 * navigator apps screen that it opens.
 */
class SettingsBuilder(
    private val context: Context,
    private val config: Config,
    private val navigatorsComponent: () -> Wrappable,
) {
    fun build() = SettingsComponent(SettingsPresenter(context, config, navigatorsComponent))
}

/**
 * The settings screen's component, whose result is its presenter.
 */
class SettingsComponent(private val presenter: SettingsPresenter) : Wrappable {
    override fun getResult(): SettingsPresenter = presenter
}
