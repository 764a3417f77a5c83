package order;

import android.content.SharedPreferences;
import app.quanetro.registry.QuanetroRegistry;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import location.ClientPosition;
import orders.RoutePoint;
import quanetro.QuanetroSlot;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Quanetro;
import ru.aldera.hivetaxidriverapp.domain.quanetro.QuanetroResult;
import ru.aldera.hivetaxidriverapp.domain.quanetro.Tariff;

/**
 * An order as the dispatch server sends it in an order view: distances in kilometres, the cost in
 * roubles, the route from the pickup to the destination.
 */
public final class Order {
    public long id;
    public int status;
    public String title;
    public LinkedList<RoutePoint> route;
    public Double distance;
    public Double routeDistance;
    public Double cost;
    // 0 unknown, 1 cash, 2 card, 3 partner.
    public int paymentType;
    public boolean pickupPoint;
    public boolean preorder;
    public String comment;
    public boolean commentInList;
    public String time;
    public String extraInfo;
    public String statusText;
    // The tariff's name as the order views show it.
    @SerializedName("tariff")
    public String tariffName;
    public boolean destinationChanged;
    // Sent with an offer (Order.offer): its id for the answer, and what the offer card shows more.
    public Long offerId;
    public String note;
    public String clientInfo;
    public Double bonus;
    public boolean extra;
    // Set once the client opened the order's chat (Chat.join).
    public boolean isChatJoined;
    // Where the client last was (Order.client.position), or null.
    public final transient AtomicReference<ClientPosition> clientPosition = new AtomicReference<>();
    // The order's taximeters: by the client's tariff and by the server's.
    public final transient QuanetroSlot quanetroClientView = new QuanetroSlot(this, false);
    public final transient QuanetroSlot quanetroServerView = new QuanetroSlot(this, true);
    // The taximeter menu shows the contractor's name.
    public boolean showContractorName;
    public Details details;
    // The order asks the driver to confirm it once it reaches status 7.
    public boolean needConfirmation;
    // The order is not to be offered an early end near its destination.
    public boolean dischargeDisabled;

    // What the order tracker learns of the order while the driver works it: the way left to the
    // pickup in metres, the taximeter's tariffs (the client's and the dispatch's, from
    // Order.tariffForQuanetro) with their zones (Tariff.getGeometry), the requests for them under
    // way (-1 for none) and the taximeters' last results.
    public final transient AtomicReference<Float> remainingDistance = new AtomicReference<>();
    public transient Tariff tariff;
    public transient Tariff extraTariff;
    public transient JsonElement tariffGeometry;
    public transient JsonElement extraTariffGeometry;
    public transient int tariffRequestId = -1;
    public transient long tariffRequestTime = -1L;
    public transient int geometryRequestId = -1;
    public transient int extraGeometryRequestId = -1;
    public transient long geometryRequestTime = -1L;
    public final transient AtomicReference<QuanetroResult> quanetroResult = new AtomicReference<>();
    public final transient AtomicReference<QuanetroResult> extraQuanetroResult = new AtomicReference<>();

    public long getId() {
        return id;
    }

    /**
     * The distance to the pickup as shown, e.g. "2.5", or null when the server did not send it.
     */
    public String distance() {
        return distance == null ? null : String.valueOf(distance);
    }

    /**
     * The cost as shown, e.g. "350", or null when the server did not send it.
     */
    public String cost() {
        if (cost == null) return null;
        return cost % 1 == 0 ? String.valueOf(cost.longValue()) : String.valueOf(cost);
    }

    /**
     * The last point of the route as a position, or null when the route has no point after the
     * pickup.
     */
    public LatLng getDestination() {
        if (route == null || route.size() < 2) return null;
        RoutePoint last = route.get(route.size() - 1);
        return new LatLng(last.latitude, last.longitude);
    }

    public boolean needsConfirmation() {
        return needConfirmation;
    }

    /** The pickup as [longitude, latitude], or null without a route. */
    public float[] getPickupCoordinates() {
        return route == null || route.isEmpty() ? null : route.get(0).addressPoint().point.coordinates;
    }

    // The registry's keys of the order's taximeters: by the client's tariff and by the dispatch's.
    public String tariffKey() {
        return id + ":client";
    }

    public String extraTariffKey() {
        return id + ":server";
    }

    /**
     * Registers a taximeter of the order under key, counting by the tariff within its zone, and
     * saves it so that a restart finds it running: its tariff under "I" + key, its start under
     * "A" + key + "start".
     */
    public void registerQuanetro(Tariff tariff, String key, JsonElement geometry) {
        Quanetro quanetro = new Quanetro(tariff);
        quanetro.id = key;
        quanetro.order = this;
        quanetro.geometry = geometry;
        quanetro.startTime = System.currentTimeMillis();
        QuanetroRegistry registry = QuanetroRegistry.getInstance();
        ((ConcurrentHashMap<String, Quanetro>) registry.taximeters).put(key, quanetro);
        SharedPreferences preferences = App.getInstance().getSharedPreferences("QuanetroList", 0);
        Set<String> ids = new HashSet<>(preferences.getStringSet("quanetroIds", new HashSet<>()));
        ids.add(key);
        JsonObject record = new JsonObject();
        record.addProperty("type", "classic");
        record.addProperty("data", new Gson().toJson(tariff));
        preferences.edit().putStringSet("quanetroIds", ids).putString("I" + key, record.toString()).apply();
        registry.saveField(key, "start", String.valueOf(quanetro.startTime));
    }

    /** Takes over what the tracker learnt of the order from the copy of it that this one replaces. */
    public void takeOver(Order previous) {
        remainingDistance.set(previous.remainingDistance.get());
        tariff = previous.tariff;
        extraTariff = previous.extraTariff;
        tariffGeometry = previous.tariffGeometry;
        extraTariffGeometry = previous.extraTariffGeometry;
        tariffRequestId = previous.tariffRequestId;
        tariffRequestTime = previous.tariffRequestTime;
        geometryRequestId = previous.geometryRequestId;
        extraGeometryRequestId = previous.extraGeometryRequestId;
        geometryRequestTime = previous.geometryRequestTime;
        quanetroResult.set(previous.quanetroResult.get());
        extraQuanetroResult.set(previous.extraQuanetroResult.get());
    }

    /**
     * The order's details: its route as addresses, from the pickup on.
     */
    public static final class Details {
        public List<WS_Address> route;
    }
}
