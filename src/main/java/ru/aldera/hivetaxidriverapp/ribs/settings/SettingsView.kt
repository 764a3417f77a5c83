/*
 * Shows the current theme and language and changes them through the presenter's single-choice
 * picker. Theme and language names are built once, when the view is created; onCreate sets up the
 * toolbar, fills in the current values and opens the picker with the current index checked,
 * getting back the chosen index. The sounds and navigators rows only call into the presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.settings

import android.annotation.SuppressLint
import android.content.Context
import app.constants.AppConstants
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import settings.SettingsPresenter
import view.binding.SettingsBinding
import java.util.Locale

@SuppressLint("ViewConstructor")
class SettingsView(binding: SettingsBinding, presenter: SettingsPresenter, context: Context) :
    BaseFrameLayout<SettingsBinding, SettingsPresenter>(binding, presenter, context) {

    // Light first; its stored value is 1, the dark theme's 2.
    private val themeNames = arrayOf(
        resources.getString(R.string.settings_theme_light),
        resources.getString(R.string.settings_theme_dark)
    )

    // "sys" is the device's language; every other code is named in its own language.
    private val languageNames = AppConstants.languageCodes.map { code ->
        if (code == "sys") {
            resources.getString(R.string.settings_language_system)
        } else {
            val locale = Locale(code)
            // Each name is capitalised with the rules of its own locale, because some languages
            // write their own name in lower case.
            locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
        }
    }.toTypedArray()

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.settings_title)
        binding.toolbar.leftClickListener = { presenter.close() }
        // Every stored theme other than 1 shows as dark; e.g. 2 gives index 1, the dark name.
        val themeIndex = if (presenter.theme == 1) 0 else 1
        binding.themeValue.text = themeNames[themeIndex]
        // A stored language index outside the list shows the first name instead.
        binding.languageValue.text = languageNames.getOrElse(presenter.language) { languageNames[0] }
        binding.themeItem.setOnClickListener {
            presenter.choose(resources.getString(R.string.settings_theme), themeNames, themeIndex) {
                // The picker index is turned back into the stored value: 0 gives 1 for light, 1
                // gives 2 for dark.
                presenter.setTheme(if (it == 0) 1 else 2)
            }
        }
        binding.languageItem.setOnClickListener {
            presenter.choose(resources.getString(R.string.settings_language), languageNames, presenter.language) {
                // The language is stored as its index in languageCodes, so the order of that array
                // decides what an already stored value means.
                presenter.setLanguage(it)
            }
        }
        binding.soundsItem.setOnClickListener { presenter.openSoundSettings() }
        binding.navigatorsItem.setOnClickListener { presenter.openNavigators() }
    }
}
