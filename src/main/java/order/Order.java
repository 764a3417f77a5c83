package order;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.maps.model.LatLng;

import location.ClientPosition;
import quanetro.QuanetroSlot;
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address;
import java.util.List;

/**
 * An order as the dispatch server sends it in an order view: distances in kilometres, the cost in
 * roubles, the route from the pickup to the destination.
 */
public final class Order {
    public long id;
    public int status;
    public String title;
    public List<Point> route;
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
    public String tariff;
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
        Point last = route.get(route.size() - 1);
        return new LatLng(last.latitude, last.longitude);
    }

    /**
     * A point of the route: its address as text and its position in degrees.
     */
    public static final class Point {
        public String address;
        public double latitude;
        public double longitude;
    }

    /**
     * The order's details: its route as addresses, from the pickup on.
     */
    public static final class Details {
        public List<WS_Address> route;
    }
}
