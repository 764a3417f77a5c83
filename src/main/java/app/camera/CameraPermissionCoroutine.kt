package app.camera

import android.Manifest
import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity

/**
 * Waits 200 ms, sets the window flag, then waits 300 ms more. It launches the camera permission
 * request only when there is an activity and the camera permission is not granted yet.
 */
internal suspend fun cameraPermission(view: CameraPhotoView, activity: AppCompatActivity) {
    delay(200)
    activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    delay(300)
    val presenter = view.presenter as CameraController
    val router = presenter.router as CameraPhotoRouter
    val mainActivity = Navigation.activity
    if (mainActivity != null && ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        (mainActivity as MainActivity).requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
