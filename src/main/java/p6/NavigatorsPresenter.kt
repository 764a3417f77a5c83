package p6

import android.content.Context
import android.content.SharedPreferences
import app.contracts.Holder
import app.contracts.Router
import app.contracts.Wrappable
import w9.DialogController

/**
 * A navigator app the driver can route with; selected marks the one chosen.
 */
class NavigatorApp(val packageName: String, val title: String, var selected: Boolean)

/**
 * The navigator apps screen's presenter: the known navigator apps installed on the device, and
 * the one the driver chose, kept in the preferences.
 */
class NavigatorsPresenter(context: Context, private val preferences: SharedPreferences) : DialogController(), Holder {
    var router: Router? = null

    val installedApps: List<NavigatorApp> = KNOWN_APPS
        .filter { context.packageManager.getLaunchIntentForPackage(it.first) != null }
        .map { NavigatorApp(it.first, it.second, it.first == preferences.getString(KEY, null)) }

    fun select(app: NavigatorApp) {
        preferences.edit().putString(KEY, app.packageName).apply()
        installedApps.forEach { it.selected = it === app }
    }

    companion object {
        const val KEY = "navigator_app"

        val KNOWN_APPS = listOf(
            "ru.yandex.yandexnavi" to "Яндекс.Навигатор",
            "ru.yandex.yandexmaps" to "Яндекс.Карты",
            "ru.dublgis.dgismobile" to "2ГИС",
            "com.google.android.apps.maps" to "Google Maps",
            "com.waze" to "Waze",
            "net.osmand" to "OsmAnd",
        )
    }
}

/**
 * Builds the navigator apps screen's component.
 */
class NavigatorsBuilder(private val context: Context, private val preferences: SharedPreferences) {
    fun build() = NavigatorsComponent(NavigatorsPresenter(context, preferences))
}

/**
 * The navigator apps screen's component, whose result is its presenter.
 */
class NavigatorsComponent(private val presenter: NavigatorsPresenter) : Wrappable {
    override fun getResult(): NavigatorsPresenter = presenter
}
