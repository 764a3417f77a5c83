package i6

/**
 * The state MainActivity shares with the rest of the app: whether an update is forced, and its
 * own stage (1 started, 2 stopped or finished).
 */
class AppState {
    var isForceUpdate = false
    var activityState = 0
}
