package app.camera

import java.io.File
import java.io.IOException

object PhotoFileStorage {
    /**
     * A new empty file in the directory, named by the current time and the suffix; null if it
     * can't be created.
     */
    fun createFile(dir: File, suffix: String): File? {
        val file = File(dir, System.currentTimeMillis().toString() + suffix)
        return try {
            file.createNewFile()
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
