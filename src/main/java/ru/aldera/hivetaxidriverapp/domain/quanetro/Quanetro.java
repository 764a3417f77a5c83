package ru.aldera.hivetaxidriverapp.domain.quanetro;

import com.google.gson.JsonElement;
import com.squareup.otto.Bus;

import java.util.ArrayList;

import order.Order;
import quanetro.QuanetroMeter;
import ru.aldera.hivetaxidriverapp.App;
import timing.Ticker;

/**
 * A taximeter of an order: its tariff and the points where the ride's state or tariff changed,
 * with the ticker that counts the ride's seconds.
 */
public final class Quanetro {
    public String id;
    public long startTime;
    public Tariff tariff;
    // The saved points while they are restored; null afterwards.
    public ArrayList<TariffPoint> pendingPoints = new ArrayList<>();
    public final ArrayList<TariffPoint> points = new ArrayList<>();
    public final Bus eventBus;
    public Ticker ticker;
    public final QuanetroJournal journal = new QuanetroJournal();
    public Order order;
    // 2 riding, 3 waiting, 4 stopped.
    public int state;
    // The tariff's zone (Tariff.getGeometry), or null until it comes.
    public JsonElement geometry;

    public Quanetro(Tariff tariff) {
        this.tariff = tariff;
        this.eventBus = App.getInstance().component.bus();
    }

    public boolean isRunning() {
        return ticker != null && ticker.isRunning();
    }

    public String getSessionId() {
        return id + ":" + startTime;
    }

    /**
     * The point state a ride starts in: riding.
     */
    public int initialState() {
        return 0;
    }

    /**
     * Adds the point and gives the state after it: a tariff point switches the tariff and keeps
     * the state.
     */
    public int applyPoint(int pointState, TariffPoint point) {
        points.add(point);
        if (point.tariff != null) {
            point.tariff.prepare();
            tariff = point.tariff;
            return pointState;
        }
        return point.value;
    }

    /**
     * What the order's meter of this taximeter (the dispatch's for the extra tariff's key, else the
     * client's) has counted so far, or null while it does not run.
     */
    public QuanetroResult calculate(Order order) {
        QuanetroMeter meter = (id.equals(order.extraTariffKey()) ? order.quanetroServerView : order.quanetroClientView).get();
        if (meter == null) return null;
        long now = System.currentTimeMillis();
        return new QuanetroResult(meter.fare(now), meter.state.meters, meter.elapsedMillis(now) / 1000);
    }

    public void release() {
        eventBus.unregister(this);
        if (ticker != null) {
            ticker.stop();
        }
    }
}
