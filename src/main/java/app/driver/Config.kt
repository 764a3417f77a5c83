package app.driver

import android.content.SharedPreferences
import android.content.res.Resources
import app.constants.AppConstants

/**
 * The driver's settings, kept in the app's preferences.
 */
class Config(val preferences: SharedPreferences) {
    /**
     * The language chosen in the settings, stored as its index in AppConstants.languageCodes;
     * "sys", the default, is the device's language.
     */
    val currentLanguageAcronym: String
        get() {
            val code = AppConstants.languageCodes[preferences.getInt("language_drivers_screen_item", 0)]
            return if (code == "sys") Resources.getSystem().configuration.locales[0].language else code
        }

    // The map of the orders screen, one of AppConstants.mapProviders.
    val selectedMapName: String
        get() = AppConstants.mapProviders[preferences.getInt("map_drivers_screen_item", 0)]

    // The current orders' sort, one of AppConstants.sortKeys; the orders screen's button sets it.
    val ordersSortType: String
        get() = preferences.getString("currentOrdersListSort", AppConstants.sortKeys[0])!!

    /**
     * The order view settings that the session keeps on the dispatch; off while the automatic
     * offers are turned off.
     */
    fun sessionConfig() = SessionConfig(preferences.getBoolean("auto_offer_enabled", true))

    class SessionConfig(val enabled: Boolean)
}
