package settings

import android.content.Context
import app.contracts.Router
import app.contracts.Wrappable
import app.driver.Config
import app.factory.SingleChoiceDialogComponentBuilder
import app.factory.SoundSettingsComponentBuilder
import app.sounds.SoundSettingsPresenter
import p6.NavigatorsPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.navigators.NavigatorsRouter
import ru.aldera.hivetaxidriverapp.ribs.singlechoicedialog.SingleChoiceDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.soundsettings.SoundSettingsRouter
import w9.DialogController

/**
 * The settings screen's presenter: the theme and language that MainActivity applies when it is
 * created, and the way to the sound settings and the navigator apps.
 */
class SettingsPresenter(
    private val context: Context,
    private val config: Config,
    private val navigatorsComponent: () -> Wrappable,
) : DialogController() {
    var router: Router? = null

    // 1, the default, is the light theme; any other value is the dark one.
    val theme: Int get() = config.preferences.getInt("theme_drivers_screen_item", 1)

    // An index in AppConstants.languageCodes.
    val language: Int get() = config.preferences.getInt("language_drivers_screen_item", 0)

    fun setTheme(value: Int) {
        if (value == theme) return
        config.preferences.edit().putInt("theme_drivers_screen_item", value).apply()
        recreate()
    }

    fun setLanguage(index: Int) {
        if (index == language) return
        config.preferences.edit().putInt("language_drivers_screen_item", index).apply()
        recreate()
    }

    // MainActivity reads both settings only in onCreate; the screens stay on the stack.
    private fun recreate() {
        Navigation.mainActivity?.recreate()
    }

    // The single-choice dialog over the settings; OK hands the checked item's index on.
    fun choose(title: String, items: Array<String>, checked: Int, onChosen: (Int) -> Unit) {
        val component = SingleChoiceDialogComponentBuilder(title, items, checked, onChosen)
        val router = SingleChoiceDialogRouter(component)
        component.result.router = router
        Navigation.navigate(router, false)
    }

    fun openSoundSettings() {
        val component = SoundSettingsComponentBuilder(context)
        val router = SoundSettingsRouter(component)
        (component.result as SoundSettingsPresenter).router = router
        Navigation.navigate(router, false)
    }

    fun openNavigators() {
        val component = navigatorsComponent()
        val router = NavigatorsRouter(component)
        (component.result as NavigatorsPresenter).router = router
        Navigation.navigate(router, false)
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}
