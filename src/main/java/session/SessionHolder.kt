package session

/**
 * The driver's running session: when it started. Made anew by each start.
 */
class SessionHolder private constructor(val startedAt: Long) {
    companion object {
        @JvmStatic
        var instance: SessionHolder? = null

        @JvmStatic
        fun create() = SessionHolder(System.currentTimeMillis())
    }
}
