package stoplist

import android.content.Context
import android.content.pm.PackageManager
import app.contracts.Holder
import app.presentation.DialogController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.aldera.hivetaxidriverapp.data.network.rest.stoplist.StopListApi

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
