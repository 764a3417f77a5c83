package app.camera

import java.util.concurrent.Executors

/**
 * Makes the camera screen's single background thread, on which CameraX saves the photo.
 */
object CameraExecutorProvider : () -> Any {
    override fun invoke(): Any = Executors.newSingleThreadExecutor()
}
