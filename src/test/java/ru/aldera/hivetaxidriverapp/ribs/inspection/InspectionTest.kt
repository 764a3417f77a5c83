/*
 * Drives the inspection flow end to end against the test server. A pushed
 * VehicleInspection.status.updated opens the inspection screen. Each of its six photo rows opens
 * the camera screen, where a file written to the cache is handed to the camera's save callback.
 * The send button then posts the set. The setup's push must land before any test runs. takePhotos
 * always leaves all six sides taken and send pressed, so each test only checks the answer: a
 * completion dialog for valid bytes, or a refusal toast naming side 5 when its bytes are text.
 */
package ru.aldera.hivetaxidriverapp.ribs.inspection

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.core.view.children
import app.camera.PhotoSavedCallback
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView
import java.io.File

/**
 * The vehicle inspection that the dispatcher's VehicleInspection.status.updated opens for driver-1:
 * six sides taken through the camera, then sent to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InspectionTest : SignedInDriverTest() {
    @Before
    fun openInspection() {
        admin("/admin/push", """{"method":"VehicleInspection.status.updated","params":{}}""")
        // Both conditions are needed: takePhotos looks the list up by id right after, and the
        // router being on top does not by itself prove its view is in the activity.
        waitUntil { top == "InspectionRouter" && activity.findViewById<LinearLayout>(R.id.ll_inspection_photos) != null }
    }

    /**
     * Titles in row order. The index of a row in ll_inspection_photos is the side, so titles[side]
     * is what the camera overlay must show for that row; reordering this list breaks the title
     * check.
     */
    private val titles = listOf(R.string.inspection_photo_title_front, R.string.inspection_photo_title_left, R.string.inspection_photo_title_back,
        R.string.inspection_photo_title_right, R.string.inspection_photo_title_inner_front, R.string.inspection_photo_title_inner_back)

    // Robolectric has no camera device, so the shutter's saved file is handed to the camera
    // screen's callback as CameraX would, once the side's title shows.
    private fun takePhotos(last: ByteArray) {
        for (side in 0 until 6) {
            click(activity.findViewById<LinearLayout>(R.id.ll_inspection_photos).getChildAt(side))
            assertEquals("CameraPhotoRouter", top)
            // The camera screen is the newest router on the stack. Its view is cast so the test
            // can reach the overlay and pass it as the callback's target.
            val camera = (Navigation.updateStack.last() as BaseViewRouter<*, *, *, *>).view as CameraPhotoView
            val overlay = camera.findViewById<ViewGroup>(R.id.fl_inspection_photo_container)
            fun title() = overlay.children.filterIsInstance<TextView>().firstOrNull()?.text?.toString()
            waitUntil { title() != null }
            assertEquals(activity.getString(titles[side]), title())
            // Each side gets its own cache file, side0.jpg to side5.jpg. Only side 5 takes the
            // caller's bytes; the other five get the same four fixed bytes, so a refusal can only
            // name side 5.
            val photo = File(App.instance.cacheDir, "side$side.jpg")
            photo.writeBytes(if (side == 5) last else byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
            PhotoSavedCallback(photo, camera).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(photo)))
            // After the save, control returns to the inspection screen. The next iteration clicks
            // that screen's next row, so it must be attached again first.
            waitUntil { top == "InspectionRouter" && activity.findViewById<LinearLayout>(R.id.ll_inspection_photos) != null }
        }
        // Send is enabled only once every side is in. The first row's text then reads as taken,
        // which is checked with the front side's title.
        waitUntil { activity.findViewById<View>(R.id.btn_inspection_send).isEnabled }
        assertEquals(activity.getString(R.string.inspection_photo_taken, activity.getString(R.string.inspection_photo_title_front)),
            (activity.findViewById<LinearLayout>(R.id.ll_inspection_photos).getChildAt(0) as TextView).text.toString())
        click(R.id.btn_inspection_send)
    }

    @Test
    fun theSixSidesAreTakenAndSent() {
        takePhotos(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte()))
        waitUntil { top == "DefaultDialogRouter" }
        assertEquals(activity.getString(R.string.dialog_send_photo_complete), text(R.id.tv_default_dialog_message))
        click(R.id.btn_default_dialog_positive)
        assertEquals("HomeRouter", top)
    }

    @Test
    fun theServerRefusesASideThatIsNoPhoto() {
        // Text in place of photo bytes makes the server refuse side 5. The screen stays, and no
        // completion dialog is pushed.
        takePhotos("not a photo".toByteArray())
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.inspection_send_refused, "no photo of side 5"), ShadowToast.getTextOfLatestToast())
        assertEquals("InspectionRouter", top)
        assertFalse(Navigation.containsRib("DefaultDialogRouter"))
    }
}
