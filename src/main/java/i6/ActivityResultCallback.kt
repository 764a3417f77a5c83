package i6

import android.app.Activity
import app.camera.DeferredAction
import app.camera.SwitchingCallback
import app.location.LocationSource
import k.DialogFactory
import l4.DialogBuilder
import l4.DialogPresenter
import m4.DialogParams
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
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
            } else {
                // Refused: the camera screen offers the app's settings, where the camera can be
                // allowed, and closes as they open or on cancel.
                val camera = Navigation.updateStack.lastOrNull() as? CameraPhotoRouter ?: return
                val main = activity as MainActivity
                val params = DialogParams(main.getString(R.string.camera_permission_refused), main.getString(R.string.camera_permission_settings),
                    main.getString(android.R.string.cancel), DeferredAction(0, camera, main), SwitchingCallback(camera, 0)::onAction)
                val dialog = DialogFactory.build(main.presenter.router().componentBuilder as DialogBuilder, "builder", params)
                val dialogRouter = DefaultDialogRouter(dialog)
                (dialog.interactor() as DialogPresenter).router = dialogRouter
                Navigation.attach(dialogRouter, true)
            }
            // Back from the location settings or their resolution: the updates start again with
            // what the driver changed.
            1, 2 -> LocationSource.restart(App.instance.component.locationSource())
            else -> Timber.tag("MainActivity").d("Result %d: %s", kind, result)
        }
    }
}
