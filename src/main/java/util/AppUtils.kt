package util

import org.joda.time.DateTime

/**
 * Small helpers shared by the screens.
 */
object AppUtils {
    /**
     * The current date and time in ISO 8601, as the dispatch reads dates.
     */
    @JvmStatic
    fun currentDateString(): String = DateTime.now().toString()
}
