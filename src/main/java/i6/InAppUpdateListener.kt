package i6

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter

/**
 * Told the update check's result when no update flow starts: an update that an earlier flexible
 * flow downloaded is installed now (an immediate one is installed by Play itself).
 */
class InAppUpdateListener(val isImmediate: Boolean, val router: MainRouter) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (!isImmediate && info.installStatus() == InstallStatus.DOWNLOADED) router.completeUpdate()
    }
}
