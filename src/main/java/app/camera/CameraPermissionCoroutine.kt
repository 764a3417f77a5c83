package app.camera

import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.core.b
import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView

/**
 * Waits 200 ms, sets the window flag, then waits 300 ms more. It launches the camera permission
 * request only when b.v(mainActivity) is true. If that passes with a null activity, the `!!`
 * throws.
 */
private suspend fun cameraPermission(view: CameraPhotoView, activity: AppCompatActivity) {
    delay(200)
    activity.window.setFlags(1024, 1024)
    delay(300)
    val presenter = view.presenter as CameraController
    val router = presenter.router as CameraPhotoRouter
    val mainActivity = Navigation.activity
    if (b.v(mainActivity)) {
        mainActivity!!.requestPermissionLauncher.launch("android.permission.CAMERA")
    }
}
