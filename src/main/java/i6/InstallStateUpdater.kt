/*
 * Watches Play's install state and has the main router install a flexible update once it has
 * finished downloading.
 */
package i6

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

/**
 * A flexible update, once downloaded, is installed.
 */
class InstallStateUpdater(val router: MainRouter) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Every other install state is ignored here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) router.completeUpdate()
    }
}
