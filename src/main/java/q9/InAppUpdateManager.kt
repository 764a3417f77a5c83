package q9

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.lang.ref.WeakReference

/**
 * Google Play in-app update of MainActivity: mode 0 is a flexible update, 1 an immediate one.
 */
class InAppUpdateManager(activity: Activity) : DefaultLifecycleObserver {
    var mode = 0
    var activityReference: WeakReference<Activity>? = WeakReference(activity)

    // The flag of a pair marks a listener that belongs to the current activity and goes with it.
    var installListener: Pair<Boolean, InstallStateUpdatedListener>? = null
    var inAppListener: Pair<Boolean, (AppUpdateInfo) -> Unit>? = null
    var isStarted = false

    private val updateManager = AppUpdateManagerFactory.create(activity.applicationContext)

    // Registered once with Play; it hands each state to the listener set at the time.
    val installStateListener = InstallStateUpdatedListener { state ->
        installListener?.second?.onStateUpdate(state)
    }

    fun appUpdateManager(): AppUpdateManager = updateManager

    override fun onDestroy(owner: LifecycleOwner) {
        activityReference?.clear()
        if (installListener?.first == true) installListener = null
        if (inAppListener?.first == true) inAppListener = null
    }

    companion object {
        var instance: InAppUpdateManager? = null

        fun release(manager: InAppUpdateManager) {
            manager.updateManager.unregisterListener(manager.installStateListener)
            manager.activityReference?.clear()
            manager.activityReference = null
            manager.installListener = null
            manager.inAppListener = null
            manager.isStarted = false
            if (instance === manager) instance = null
        }
    }
}
