package app.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView
import java.io.File

/**
 * CameraX's answer to the shutter: a saved photo closes the screen and goes to the screen's
 * callback on the main thread; a failure gives the shutter back.
 */
class PhotoSavedCallback(private val photoFile: File, private val view: CameraPhotoView) :
    ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val controller = view.presenter
        @Suppress("UNCHECKED_CAST")
        val save = CameraPhotoSaveCoroutine(controller, photoFile.absolutePath, null) as suspend CoroutineScope.() -> Unit
        controller.scope().launch(block = save)
    }

    override fun onError(exception: ImageCaptureException) {
        exception.printStackTrace()
        photoFile.delete()
        view.post { view.binding.ivCameraIcon.visibility = android.view.View.VISIBLE }
    }
}
