package app.camera

import app.base.DialogController
import app.contracts.Holder
import app.updates.OrdersUpdateSink
import app.updates.SinkFactory

import java.util.concurrent.ExecutorService

class CameraController(
    val photoType: Byte,
    val photoStorage: Lazy<Any>,
    val callback: CameraCallback
) : DialogController(), Holder {
    val cameraExecutor: Lazy<Any> = lazy(CameraExecutorProvider)
    val updates: OrdersUpdateSink = SinkFactory.create(1, 5, null)

    /**
     * Reading value creates the executor if it was never used, so shutdown always has one. It runs
     * before super.onCleared().
     */
    override fun onCleared() {
        (cameraExecutor.value as ExecutorService).shutdown()
        super.onCleared()
    }
}
