package app.camera

import android.content.Context
import java.io.File

/**
 * The directory the camera screen writes its photos to, in the app's files.
 */
class PhotoStorage(private val context: Context) {
    fun getPhotoDir(): File? {
        val dir = File(context.filesDir, "photos")
        return if (dir.isDirectory || dir.mkdirs()) dir else null
    }
}
