/*
 * Turns an Order into the texts and flags the offer card shows, all taken once in the constructor.
 * Distances keep one decimal and the bonus none, each written with a dot, and any number the order
 * lacks stays null.
 */
package offermodel;

import java.util.ArrayList;
import java.util.Locale;

import order.Order;
import orders.RoutePoint;

/**
 * What the offer card shows of an order; a null text is hidden.
 */
public final class OfferDetails {
    public final String title;
    public final String pickupDistance;
    public final String routeDistance;
    public final int paymentType;
    public final ArrayList<String> routePoints = new ArrayList<>();
    public final boolean showExtraIcon;
    public final String note;
    public final String clientInfo;
    public final String bonus;
    public final String comment;
    public final String extraInfo;

    public OfferDetails(Order order) {
        title = order.title;
        // Locale.US keeps the decimal sign a dot whatever the device's locale: 2.46 becomes "2.5".
        pickupDistance = order.distance == null ? null : String.format(Locale.US, "%.1f", order.distance);
        routeDistance = order.routeDistance == null ? null : String.format(Locale.US, "%.1f", order.routeDistance);
        paymentType = order.paymentType;
        // Without a route the list stays empty, never null.
        if (order.route != null) {
            for (RoutePoint point : order.route) {
                routePoints.add(point.address);
            }
        }
        showExtraIcon = order.extra;
        note = order.note;
        clientInfo = order.clientInfo;
        // %.0f rounds to a whole number: 49.5 shows as "50".
        bonus = order.bonus == null ? null : String.format(Locale.US, "%.0f", order.bonus);
        comment = order.comment;
        extraInfo = order.extraInfo;
    }
}
