package tracking;

import android.os.CountDownTimer;

/**
 * Started on the main thread by the tracker's first tick of a session: every second it hands the
 * orders' track log to the tracker's worker, which sends it to the dispatch.
 */
public final class OrderTrackerTimer extends CountDownTimer {
    private final OrderTracker tracker;

    public OrderTrackerTimer(OrderTracker tracker) {
        // An hour at a time: it starts again when it runs out.
        super(3_600_000L, 1000L);
        this.tracker = tracker;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tracker.worker.execute(tracker.log::flush);
    }

    @Override
    public void onFinish() {
        start();
    }
}
