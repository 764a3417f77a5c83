package debug

import android.location.Location
import app.contracts.Router
import app.factory.AppComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import state.ConnectionState
import w9.DialogController

/**
 * What the debug screen shows: the server, the stored identity, the home screen's connection
 * state, and the location source's state with its last fix.
 */
class DebugInfo(
    val server: String?,
    val identity: String?,
    val connection: ConnectionState?,
    val hasPermission: Boolean,
    val providerEnabled: Boolean,
    val location: Location?,
)

/**
 * The debug screen's presenter: reads the app's state again on each refresh.
 */
class DebugPresenter(
    private val appComponent: AppComponent,
    private val connectionState: StateFlow<ConnectionState?>,
) : DialogController() {
    var router: Router? = null
    val info = MutableStateFlow(read())

    fun refresh() {
        info.value = read()
    }

    private fun read(): DebugInfo {
        val locationSource = appComponent.locationSource()
        return DebugInfo(
            appComponent.currentServer,
            appComponent.authStorage().identity,
            connectionState.value,
            locationSource.hasPermission(),
            locationSource.isProviderEnabled(),
            locationSource.lastLocation.get(),
        )
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}
