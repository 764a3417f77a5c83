package q9

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Task results for [InAppUpdateManager]; the kind tells which result it takes.
 */
class ResultCallback(val manager: InAppUpdateManager, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> {
                // The update check: an available update starts Play's flow in the manager's mode,
                // with the request code MainActivity.onActivityResult looks for.
                val info = result as AppUpdateInfo
                val type = if (manager.mode == 1) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                val availability = info.updateAvailability()
                val activity = manager.activityReference?.get()
                if (activity != null && info.isUpdateTypeAllowed(type) &&
                    (availability == UpdateAvailability.UPDATE_AVAILABLE ||
                        type == AppUpdateType.IMMEDIATE && availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                ) {
                    manager.appUpdateManager().startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), 781)
                } else {
                    manager.inAppListener?.second?.invoke(info)
                }
            }
        }
    }
}
