package logging

import timber.log.Timber

/**
 * Logs the failures of the view models' coroutines.
 */
object ErrorLogger {
    fun log(throwable: Throwable) = Timber.e(throwable)
}
