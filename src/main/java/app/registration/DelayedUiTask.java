/*
 * Timer task whose work depends on the kind given at construction: kind 0 hands work to the UI
 * thread of the PIN validation screen, and kind 1 runs one tracking tick over every order in
 * OrderTracker's shared state map. Each tick drops entries whose order or state is gone, then acts
 * on order status. Status 2 shrinks the remaining distance by the distance moved, status 3 reports
 * once when the driver moves away from pickup, status 4 fetches tariff and geometry, runs the
 * Quanetro calculators and may suggest discharging, and status 7 asks once for confirmation. Flags
 * in OrderTrackState keep each report to a single post, and a BusUPDSeconds event ends every tick.
 */
package app.registration;

import android.location.Location;
import android.os.Looper;

import com.badoo.mobile.util.WeakHandler;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import config.ConfigProvider;
import defaults.DefaultState;
import geo.GeoPoint;
import app.location.LocationSource;
import order.Order;
import orders.RoutePoint;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_AddressPoint;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderTariffForQuanetro;
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSTariffGetGeometry;
import ru.aldera.hivetaxidriverapp.domain.bus.BusLeaveSubmissionAddress;
import ru.aldera.hivetaxidriverapp.domain.bus.BusNeedConfirmationOrder;
import ru.aldera.hivetaxidriverapp.domain.bus.BusSuggestDischarging;
import ru.aldera.hivetaxidriverapp.domain.bus.BusUPDSeconds;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Quanetro;
import ru.aldera.hivetaxidriverapp.domain.quanetro.QuanetroResult;
import ru.aldera.hivetaxidriverapp.ribs.registration.FValidatePin;
import app.quanetro.registry.QuanetroRegistry;
import tracking.OrderTrackState;
import tracking.OrderTracker;

public final class DelayedUiTask extends TimerTask {

    public final int kind;
    public final Object target;

    /**
     * The target must be a FValidatePin for kind 0 or an OrderTracker for kind 1; any other kind
     * makes run do nothing.
     */
    public DelayedUiTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // TimerTask runs on the timer's own thread, so kind 0 posts a DispatchRunnable of kind
            // 0 to the activity's UI thread.
            case 0:
                ((FValidatePin) this.target).requireActivity().runOnUiThread(new DispatchRunnable(this, 0));
                return;
            case 1:
                OrderTracker tracker = (OrderTracker) this.target;
                // Without a session the tick does nothing at all, not even the closing bus event.
                if (tracker.session != null) {
                    // One-time setup on the first tick that has a session: the state is reset to
                    // the default and a DispatchRunnable of kind 21 goes to the main looper.
                    // Setting initialized stops this from repeating.
                    if (!tracker.initialized) {
                        tracker.state = DefaultState.INSTANCE;
                        Looper mainLooper = Looper.getMainLooper();
                        new WeakHandler(mainLooper).post(new DispatchRunnable(this, 21));
                        tracker.initialized = true;
                    }
                    // The map is static and concurrent, so keys can be removed during this key-set
                    // iteration without the iterator throwing.
                    ConcurrentHashMap<Long, OrderTrackState> map = OrderTracker.states;
                    Iterator<Long> it = map.keySet().iterator();
                    while (it.hasNext()) {
                        long orderId = it.next().longValue();
                        OrderTrackState orderTrackState = map.get(Long.valueOf(orderId));
                        Order order = tracker.orderStore.orders.find(orderId);
                        // Entries whose order is no longer in the store, or whose state has
                        // vanished, are removed and get no further processing.
                        if (order == null || orderTrackState == null) {
                            map.remove(Long.valueOf(orderId));
                        } else {
                            int status = order.status;
                            AtomicReference<Float> atomicReference = order.remainingDistance;
                            LocationSource locationSource = tracker.locationSource;
                            if (status != 2) {
                                if (status != 3) {
                                    if (status == 4) {
                                        // Status 4 work runs only with GPS enabled and location
                                        // permission granted; otherwise the order is skipped this
                                        // tick.
                                        boolean hasPermission = locationSource.hasPermission();
                                        if (locationSource.isGpsEnabled() && hasPermission) {
                                            // A tariffRequestId of -1 means no request is pending.
                                            // A new request stores its id and time, and a request
                                            // pending over 20000 ms is cleared so the next tick
                                            // sends another.
                                            if (order.tariff == null) {
                                                if (order.tariffRequestId == -1) {
                                                    order.tariffRequestId = WSOrderTariffForQuanetro.request(order.id);
                                                    order.tariffRequestTime = System.currentTimeMillis();
                                                } else if (System.currentTimeMillis() - order.tariffRequestTime > 20000) {
                                                    // request timed out, allow a new one
                                                    order.tariff = null;
                                                    order.tariffRequestId = -1;
                                                    order.tariffRequestTime = -1L;
                                                }
                                            } else {
                                                // Once the tariff exists, its request bookkeeping is
                                                // cleared. Geometry then follows the same pending
                                                // and timeout pattern, and the extra tariff's
                                                // geometry is requested alongside when an extra
                                                // tariff is set.
                                                order.tariffRequestId = -1;
                                                order.tariffRequestTime = -1L;
                                                if (order.tariffGeometry != null) {
                                                    order.geometryRequestId = -1;
                                                    order.extraGeometryRequestId = -1;
                                                    order.geometryRequestTime = -1L;
                                                } else if (order.geometryRequestId == -1) {
                                                    order.geometryRequestId = WSTariffGetGeometry.request(order.tariff.id);
                                                    if (order.extraTariff != null) {
                                                        order.extraGeometryRequestId = WSTariffGetGeometry.request(order.extraTariff.id);
                                                    }
                                                    order.geometryRequestTime = System.currentTimeMillis();
                                                } else if (System.currentTimeMillis() - order.geometryRequestTime > 20000) {
                                                    order.tariffGeometry = null;
                                                    order.geometryRequestId = -1;
                                                    order.extraGeometryRequestId = -1;
                                                    order.geometryRequestTime = -1L;
                                                }
                                                QuanetroRegistry registry = QuanetroRegistry.getInstance();
                                                // While the registry is locked no quanetro is
                                                // created or run this tick.
                                                if (!registry.locked) {
                                                    // Calculators are looked up by tariff key and
                                                    // registered from the order's tariff on a miss. If
                                                    // none exists even after registration, this tick has
                                                    // no calculation and no discharge check.
                                                    Quanetro quanetro = registry.get(order.tariffKey());
                                                    if (quanetro == null) {
                                                        order.registerQuanetro(order.tariff, order.tariffKey(), order.tariffGeometry);
                                                        quanetro = registry.get(order.tariffKey());
                                                    }
                                                    if (quanetro != null) {
                                                        Quanetro extraQuanetro = registry.get(order.extraTariffKey());
                                                        // An extra calculator is registered only when the
                                                        // order has an extra tariff, and its result is
                                                        // computed only if the calculator exists.
                                                        if (order.extraTariff != null && extraQuanetro == null) {
                                                            order.registerQuanetro(order.extraTariff, order.extraTariffKey(), order.extraTariffGeometry);
                                                            extraQuanetro = registry.get(order.extraTariffKey());
                                                        }
                                                        QuanetroResult result = quanetro.calculate(order);
                                                        QuanetroResult result2 = extraQuanetro != null ? extraQuanetro.calculate(order) : null;
                                                        // A null result leaves the previously stored result
                                                        // in place instead of clearing it.
                                                        if (result != null) {
                                                            order.quanetroResult.set(result);
                                                        }
                                                        if (result2 != null) {
                                                            order.extraQuanetroResult.set(result2);
                                                        }
                                                        ConfigProvider configProvider = tracker.config;
                                                        // A discharge suggestion needs the config flag on,
                                                        // no earlier suggestion for this tracked order, and
                                                        // discharging not disabled on the order.
                                                        if (configProvider.getBoolean("config.name.suggest_discharging_enabled") && !orderTrackState.dischargeSuggested && !order.dischargeDisabled) {
                                                            GeoPoint currentPoint = locationSource.getLastPoint();
                                                            LinkedList<RoutePoint> linkedList = order.route;
                                                            float[] destination = null;
                                                            // The destination is the last route point, taken
                                                            // only when the route has at least two points;
                                                            // coordinates are stored as longitude, then
                                                            // latitude.
                                                            if (linkedList.size() >= 2) {
                                                                WS_AddressPoint address = linkedList.get(linkedList.size() - 1).addressPoint();
                                                                if (address != null && address.point != null) {
                                                                    destination = address.point.coordinates;
                                                                }
                                                            }
                                                            if (currentPoint != null && destination != null) {
                                                                double destinationLat = destination[1];
                                                                double destinationLng = destination[0];
                                                                float distance;
                                                                // A point at exactly 0,0 is treated as unknown and
                                                                // gives a distance of -1, which offers nothing.
                                                                if (destinationLat == 0.0d && destinationLng == 0.0d) {
                                                                    distance = -1.0f;
                                                                } else if (currentPoint.latitude == 0.0d && currentPoint.longitude == 0.0d) {
                                                                    distance = -1.0f;
                                                                } else {
                                                                    // haversine distance in meters
                                                                    double lat1 = currentPoint.latitude * 3.141592653589793 / 180.0;
                                                                    double lat2 = destinationLat * 3.141592653589793 / 180.0;
                                                                    double lng1 = currentPoint.longitude * 3.141592653589793 / 180.0;
                                                                    double lng2 = destinationLng * 3.141592653589793 / 180.0;
                                                                    double halfLat = (lat2 - lat1) / 2.0;
                                                                    double sinHalfLatSquared = Math.sin(halfLat) * Math.sin(halfLat);
                                                                    double cosProduct = Math.cos(lat2) * Math.cos(lat1);
                                                                    // The longitude difference is taken in reverse
                                                                    // order, which has no effect because its sine is
                                                                    // squared.
                                                                    double halfLng = (lng1 - lng2) / 2.0;
                                                                    distance = (float) (Math.asin(Math.sqrt(Math.sin(halfLng) * Math.sin(halfLng) * cosProduct
                                                                            + sinHalfLatSquared)) * 2.0 * 6.372795E06);
                                                                }
                                                                // A distance of -1 never qualifies, and a missing
                                                                // threshold defaults to 0, so then only exactly 0 m
                                                                // triggers. With a threshold of 300, 250 m posts
                                                                // once, while 400 m waits for a later tick.
                                                                if (distance >= 0.0f && distance <= configProvider.getFloat("config.name.suggest_discharging_meters", 0.0f)) {
                                                                    orderTrackState.dischargeSuggested = true;
                                                                    tracker.bus.post(new BusSuggestDischarging(order.id));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (status == 7 && order.needsConfirmation() && !orderTrackState.confirmationRequested) {
                                        // Status 7 requests confirmation only when the order needs
                                        // it; the flag is set before posting, so this happens once
                                        // per tracked order.
                                        orderTrackState.confirmationRequested = true;
                                        tracker.bus.post(new BusNeedConfirmationOrder(order.id));
                                    }
                                } else {
                                    // Status 3 clears the remaining distance, so the status-2
                                    // subtraction stays idle until a new value is set.
                                    atomicReference.set(null);
                                    // Leaving the pickup is reported at most once per tracked
                                    // order, because leaveReported is set before the post.
                                    if (!orderTrackState.leaveReported) {
                                        float[] pickup = order.getPickupCoordinates();
                                        // Pickup coordinates are ordered longitude, latitude, and
                                        // a zero latitude is treated as having no pickup point.
                                        if (pickup != null && pickup[1] != 0.0d) {
                                            GeoPoint lastPoint = locationSource.getLastPoint();
                                            if (lastPoint != null) {
                                                int speed = locationSource.getSpeed();
                                                float[] results = new float[1];
                                                Location.distanceBetween(lastPoint.latitude, lastPoint.longitude, pickup[1], pickup[0], results);
                                                float distance = results[0];
                                                // Both thresholds must hold: speed 20 at 350 m
                                                // reports, while speed 10 at 350 m or speed 20 at
                                                // 150 m does not.
                                                if (speed > 15 && distance > 200.0f) {
                                                    orderTrackState.leaveReported = true;
                                                    tracker.bus.post(new BusLeaveSubmissionAddress(order.id));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Status 2 subtracts the distance between the previous tick's fix
                                // and this one from the remaining distance; for example, 1500 m
                                // remaining and 120 m moved leaves 1380 m.
                                GeoPoint currentPoint = locationSource.getLastPoint();
                                GeoPoint previousPoint = orderTrackState.lastPoint;
                                Float remaining = atomicReference.get();
                                // If the previous fix, the current fix or the remaining value is
                                // null, the remaining distance is left unchanged.
                                if (previousPoint != null && currentPoint != null && remaining != null) {
                                    float remainingValue = remaining.floatValue();
                                    float[] results = new float[1];
                                    Location.distanceBetween(previousPoint.latitude, previousPoint.longitude, currentPoint.latitude, currentPoint.longitude, results);
                                    atomicReference.set(Float.valueOf(remainingValue - results[0]));
                                }
                                // The fix is stored even when null, so after a lost fix, measuring
                                // restarts from the next valid point instead of bridging the gap.
                                orderTrackState.lastPoint = currentPoint;
                            }
                        }
                    }
                    // Posted after every tick that has a session, even when the map is empty.
                    tracker.bus.post(new BusUPDSeconds());
                    return;
                }
                return;
        }
    }
}
