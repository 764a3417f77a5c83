package i6

import android.app.Activity
import app.location.LocationSource
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import timber.log.Timber

/**
 * The results of MainActivity's launchers; the kind tells which launcher.
 */
class ActivityResultCallback<O>(val activity: Activity, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        when (kind) {
            // The camera permission: once granted, the screen on top, which asked for it, is built
            // again so that it can use the camera.
            0 -> if (result == true) {
                val router = Navigation.updateStack.lastOrNull() as? BaseViewRouter<*, *, *, *> ?: return
                val container = Navigation.mContainer ?: return
                router.attach(container)
                router.viewNode?.attachToView()
            }
            // Back from the location settings or their resolution: the updates start again with
            // what the driver changed.
            1, 2 -> LocationSource.restart(App.instance.component.locationSource())
            else -> Timber.tag("MainActivity").d("Result %d: %s", kind, result)
        }
    }
}
