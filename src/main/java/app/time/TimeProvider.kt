package app.time

/**
 * The clock that stamps location fixes.
 */
object TimeProvider {
    val currentTime: Long
        get() = System.currentTimeMillis()
}
