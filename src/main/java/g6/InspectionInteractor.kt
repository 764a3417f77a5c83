/*
 * Collects one photo path per side type as the camera reports them, then uploads them all at once.
 * takePhoto opens the camera with the side's type and this interactor as callback. onPhotoSaved
 * adds the path to photos and replaces an earlier path of the same type. send raises sending,
 * posts the files off the main thread, and then shows either the completion dialog or a toast with
 * the refusal.
 */
package g6

import android.widget.Toast
import app.camera.BuilderProvider
import app.camera.CameraCallback
import app.contracts.Holder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.rest.inspection.InspectionApiHelper
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoRouter
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter
import timber.log.Timber
import w9.DialogController
import java.io.File
import java.io.IOException

/**
 * The vehicle inspection: a photo of each of the car's six sides (types 0-5), taken through the
 * camera, then sent to the server together.
 */
class InspectionInteractor(private val builders: BuilderProvider, private val api: InspectionApiHelper) :
    DialogController(), Holder, CameraCallback {
    val photos = MutableStateFlow<Map<Byte, String>>(emptyMap())
    val sending = MutableStateFlow(false)

    fun takePhoto(type: Byte) {
        CameraPhotoRouter.open(builders.createBuilder().withFlag(type).withCallback(this).build())
    }

    override fun onPhotoSaved(path: String, type: Byte) {
        photos.value = photos.value + (type to path)
    }

    fun send() {
        sending.value = true
        scope().launch {
            // A null result from sendPhotos leads to the completion dialog, and any other string
            // is the refusal shown in the toast. An IOException becomes its message, so a network
            // failure also ends in the toast, with empty text if the message is null.
            val refusal = try {
                withContext(Dispatchers.IO) { api.sendPhotos(photos.value.mapValues { File(it.value) }) }
            } catch (e: IOException) {
                Timber.e(e)
                e.message.orEmpty()
            }
            // Cleared before either outcome, so the Send button can be enabled again once the
            // screen recomposes.
            sending.value = false
            if (refusal == null) {
                (router as InspectionRouter).showSendPhotoCompleteDialog()
            } else {
                val context = Navigation.getContext()
                Toast.makeText(context, context.getString(R.string.inspection_send_refused, refusal), Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val SIDES = 6
    }
}
