package timers

/**
 * The session timer's task under the name the session gives it: kind 1 is the order tracker's tick.
 */
typealias TrackerTimerTask = app.registration.DelayedUiTask
