/*
 * Sets up the camera screen, with kind choosing the job: kind 0 only makes the photo view's root
 * fully opaque, and any other kind configures and binds CameraX. The binding path reads the camera
 * provider from the view's future and sizes the preview and capture use cases to the window's
 * aspect ratio. It stores them and the bound camera back on the view, then connects the preview
 * surface and the shutter icon's click handler.
 */
package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.window.layout.WindowMetricsCalculator

import com.google.common.util.concurrent.ListenableFuture

import databinding.ViewInspectionPhotoBinding

import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView

class CameraBinder(private val view: CameraPhotoView, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (view.binding as ViewInspectionPhotoBinding).root.alpha = 1.0f
            }
            else -> {
                val cameraProviderFuture = view.cameraProviderFuture
                // get() blocks until the provider future completes, so this path waits on whatever
                // thread runs it; the casts throw if the view holds other types.
                val cameraProvider = (cameraProviderFuture.value as ListenableFuture<*>).get() as ProcessCameraProvider

                val bounds = WindowMetricsCalculator.getOrCreate()
                    .computeCurrentWindowMetrics(view.activity)
                    .bounds

                val width = bounds.width()
                val height = bounds.height()

                // Use the aspect ratio closer to the window: 0 is 4:3, 1 is 16:9.
                val ratio = Math.max(width, height).toDouble() / Math.min(width, height).toDouble()
                // Example: a 1080x2400 window gives ratio 2.22, which is 0.89 from 4:3 and 0.44
                // from 16:9, so 1 is chosen; 1536x2048 gives exactly 4:3 and so 0. Ties go to 4:3.
                val targetAspectRatio =
                    if (Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0)) 0 else 1

                view.preview = Preview.Builder()
                    .setTargetAspectRatio(targetAspectRatio)
                    .build()

                // Capture gets the same target ratio as the preview, so both outputs share one
                // shape.
                view.imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetAspectRatio(targetAspectRatio)
                    .build()

                // Releases use cases bound earlier, so running this again replaces the previous
                // preview and capture rather than adding to them.
                cameraProvider.unbindAll()

                // photoType 6 selects the front camera; every other value uses the back one.
                val cameraSelector = if ((view.viewModel as CameraController).photoType.toInt() == 6) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }

                try {
                    // If binding throws, the trace is printed and neither the surface provider nor
                    // the shutter click listener is set, so the screen has no live preview.
                    view.camera = cameraProvider.bindToLifecycle(
                        view.activity,
                        cameraSelector,
                        view.preview,
                        view.imageCapture
                    )

                    (view.preview)?.setSurfaceProvider((view.previewView.value as PreviewView).surfaceProvider)

                    (view.binding as ViewInspectionPhotoBinding).ivCameraIcon.setOnClickListener(
                        ActionClickListener(
                            view,
                            0
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
