/*
 * Holds camera screen state: photo type, lazy photo storage, result callback, a lazy executor and
 * an update flow that replays nothing and buffers one value.
 */
package app.camera

import app.presentation.DialogController
import app.contracts.Holder
import kotlinx.coroutines.flow.MutableSharedFlow

import java.util.concurrent.ExecutorService

class CameraController(
    @JvmField val photoType: Byte,
    val photoStorage: Lazy<Any>,
    @JvmField val callback: CameraCallback
) : DialogController(), Holder {
    val cameraExecutor: Lazy<Any> = lazy(CameraExecutorProvider)
    val updates = MutableSharedFlow<Any>(0, 1)

    /**
     * Reading value here creates the executor if nothing used it earlier; it is shut down before
     * the parent clears.
     */
    override fun onCleared() {
        (cameraExecutor.value as ExecutorService).shutdown()
        super.onCleared()
    }
}
