package i6

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.driver.Config
import app.registration.IntentEvent
import app.repository.DriverRepository
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

/**
 * MainActivity's presenter: the driver's settings and session it reads, and the main router.
 */
class MainInteractor(
    val settingsDriver: Config,
    val appState: AppState,
    val driverRepository: DriverRepository,
    val pushSettings: Config,
    private val bus: HiveBus,
) {
    var router: MainRouter? = null

    fun router(): MainRouter = router!!

    /**
     * A main router pushed from the session (under an offer) opens the dispatch connection again
     * if it was closed.
     */
    fun activate() {
        router?.refresh()
    }

    fun setDarkMode(dark: Boolean) {
        settingsDriver.preferences.edit().putBoolean("dark_mode", dark).apply()
    }

    /**
     * A launch or notification intent goes to the screens over the bus.
     */
    fun sendEvent(event: IntentEvent) = bus.post(event)

    fun onInvisible() {
        // The keyboard is not left open over whatever comes next.
        val view = Navigation.main?.currentFocus ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun onStopped() {
        Navigation.main?.currentFocus?.clearFocus()
    }

    /**
     * The container goes with the activity: screens pushed meanwhile are shown by the next one.
     */
    fun release() {
        Navigation.mContainer = null
    }

    fun onDestroy() {
        Navigation.main = null
    }
}
