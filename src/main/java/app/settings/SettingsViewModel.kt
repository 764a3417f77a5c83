package app.settings

/**
 * The settings screen's presenter under the name its callbacks use.
 */
typealias SettingsViewModel = settings.SettingsPresenter
