package defaults

/**
 * The order tracker's state once its session's first tick has set it up.
 */
object DefaultState
