package events;

/**
 * An entry of an order's update list: where the update comes from and the message type it carries.
 */
public final class OrderUpdateEvent {
    public final Object source;
    public final Class<?> type;

    public OrderUpdateEvent(Object source, Class<?> type) {
        this.source = source;
        this.type = type;
    }
}
