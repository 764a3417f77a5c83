package stoplist

import android.content.Context
import android.content.pm.PackageManager
import app.constants.AppConstants
import app.contracts.Wrappable
import app.contracts.Holder
import app.presentation.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.rest.stoplist.StopListApi
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter

/**
 * The stop list's presenter: the installed apps (package name to label) that the block list
 * downloaded from url names.
 */
class StopListPresenter(
    private val stopListApi: StopListApi,
    private val context: Context,
    private val url: String
) : DialogController(), Holder {
    val blockedApps = MutableStateFlow<Map<String, String>>(emptyMap())

    fun getScope(): CoroutineScope = scope()

    suspend fun loadBlockedApps() {
        val blockList = withContext(Dispatchers.IO) { stopListApi.getBlockList(url) } ?: return
        val packageManager = context.packageManager
        val found = LinkedHashMap<String, String>()
        for (name in blockList) {
            if (name.isBlank()) continue
            try {
                val info = packageManager.getApplicationInfo(name.trim(), 0)
                found[name.trim()] = packageManager.getApplicationLabel(info).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // Not installed.
            }
        }
        blockedApps.value = found
    }
}

/**
 * Downloads the block list and, when one of its apps is installed, shows the stop list over the
 * app, which only lets the driver leave it; a list that cannot be loaded stops nothing.
 */
suspend fun checkStopList(context: Context) {
    val presenter = StopListPresenter(App.instance.appComponent.network().stopListApi, context, AppConstants.stopListUrl)
    presenter.loadBlockedApps()
    if (presenter.blockedApps.value.isEmpty()) return
    val router = StopListRouter(Wrappable { presenter })
    presenter.router = router
    Navigation.navigate(router, false)
}
