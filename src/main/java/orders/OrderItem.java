package orders;

/**
 * An order as a list sorts it by its times, each null when the order has none.
 */
public interface OrderItem {
    String getTime();

    String getExtraTime();

    String getAltTime();
}
