/*
 * A daemon Timer adds one to seconds each second after start(). stop() cancels the timer and drops
 * it, and isRunning tells by whether a timer is held.
 */
package timing;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts a taximeter's seconds from start() until stop().
 */
public final class Ticker {
    private Timer timer;
    public volatile long seconds;

    public void start() {
        timer = new Timer("ticker", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Nothing here resets seconds, so a later start() continues from the last count.
                seconds++;
            }
        }, 1000L, 1000L);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isRunning() {
        return timer != null;
    }
}
