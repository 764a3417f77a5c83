package timers

import tracking.LocationTracker
import java.util.TimerTask

/**
 * The session timer's task: every ticksPerSend runs it sends the tracker's queued entries.
 */
class TrackerTimerTask(private val tracker: LocationTracker, private val ticksPerSend: Int) : TimerTask() {
    private var ticks = 0

    override fun run() {
        if (++ticks < ticksPerSend) return
        ticks = 0
        tracker.flush()
    }
}
