/*
 * Shows the camera preview behind the photo screen's layout and hands the camera work to helpers.
 * The camera provider and the preview view are both created lazily, on first read. On creation the
 * preview goes in under the other children, and two coroutines in the view's scope run the camera
 * permission and the photo overlay. The preview, imageCapture and camera fields start null.
 */
package ru.aldera.hivetaxidriverapp.ribs.camera

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.camera.CameraController
import app.camera.ViewSupplier
import app.camera.cameraPermission
import app.camera.photoOverlay
import com.google.common.util.concurrent.ListenableFuture
import databinding.ViewInspectionPhotoBinding
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * The camera screen: the preview fills the screen under the photo mask and title; the shutter
 * icon takes the photo.
 */
@SuppressLint("ViewConstructor")
class CameraPhotoView(binding: ViewInspectionPhotoBinding, viewModel: CameraController, context: Context) :
    BaseFrameLayout<ViewInspectionPhotoBinding, CameraController>(binding, viewModel, context) {

    var preview: Preview? = null
    var imageCapture: ImageCapture? = null
    var camera: Camera? = null

    /**
     * The provider future is requested only on first read, through future below, which casts the
     * stored value back to its real type.
     */
    val cameraProviderFuture: Lazy<Any> = lazy { ProcessCameraProvider.getInstance(context) }
    val previewView: Lazy<Any> = lazy(ViewSupplier(context, 1))

    @Suppress("UNCHECKED_CAST")
    val future: ListenableFuture<ProcessCameraProvider>
        get() = cameraProviderFuture.value as ListenableFuture<ProcessCameraProvider>

    /**
     * Assumes the view was built with an AppCompatActivity as its context; any other context fails
     * this cast when it is read.
     */
    val activity: AppCompatActivity get() = context as AppCompatActivity

    override fun onCreate() {
        super.onCreate()
        // Index 0 puts the preview below every child the layout already has, so the mask and title
        // stay drawn above it.
        binding.root.addView(previewView.value as View, 0)
        scope().launch { cameraPermission(this@CameraPhotoView, activity) }
        scope().launch { photoOverlay(this@CameraPhotoView) }
    }

    /**
     * get() is called only once the future is done, so destroying the screen never waits for the
     * provider to load, and a provider that never loaded leaves nothing to unbind.
     */
    override fun onDestroy() {
        // The use cases leave the camera with the screen.
        if (future.isDone) future.get().unbindAll()
        super.onDestroy()
    }
}
