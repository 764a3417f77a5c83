package tracking;

import android.os.CountDownTimer;

import com.squareup.otto.Subscribe;

import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.location.LocationSource;
import config.ConfigProvider;
import defaults.DefaultState;
import order.Order;
import orders.OrderManager;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded;
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated;
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus;
import session.SessionHolder;

/**
 * Follows the driver's own orders (channel 0, taken) on the session timer's ticks
 * (app.registration.DelayedUiTask kind 1): the way left to the pickup, leaving it, the taximeter's
 * tariffs and the nearing of the destination, and the confirmation an order asks for.
 */
public final class OrderTracker {
    // The orders followed, by id; a tick drops those that are gone.
    public static final ConcurrentHashMap<Long, OrderTrackState> states = new ConcurrentHashMap<>();

    public final OrderManager orderStore;
    public final LocationSource locationSource;
    public final ConfigProvider config;
    public final HiveBus bus;
    public final LocationTracker log;
    final ExecutorService worker = Executors.newSingleThreadExecutor();
    // The driver's session while it runs; ticks without one do nothing.
    public volatile SessionHolder session;
    public boolean initialized;
    public DefaultState state;
    // The session's timer, which runs the ticks.
    public Timer sessionTimer;
    // Sends the track log (OrderTrackerTimer), from the first tick of a session on.
    public CountDownTimer timer;

    public OrderTracker(OrderManager orderStore, LocationSource locationSource, ConfigProvider config, HiveBus bus, LocationTracker log) {
        this.orderStore = orderStore;
        this.locationSource = locationSource;
        this.config = config;
        this.bus = bus;
        this.log = log;
        bus.register(this);
    }

    @Subscribe
    public void onOrderAdded(BusOrderAdded event) {
        track(event.getChannel(), event.getOrder());
    }

    @Subscribe
    public void onOrderUpdated(BusOrderUpdated event) {
        track(event.getChannel(), event.getOrder());
    }

    // An order the driver took is followed from then on; the way to its pickup starts at the
    // distance the dispatch gives, in kilometres.
    private void track(int channel, Order order) {
        if (channel != 0 || order.status < 2) return;
        if (states.putIfAbsent(order.id, new OrderTrackState()) == null && order.distance != null) {
            order.remainingDistance.compareAndSet(null, (float) (order.distance * 1000));
        }
    }

    /** The session ended: its timer stops and the ticks that are left do nothing. */
    public void stop() {
        session = null;
        initialized = false;
        if (sessionTimer != null) sessionTimer.cancel();
        if (timer != null) timer.cancel();
    }
}
