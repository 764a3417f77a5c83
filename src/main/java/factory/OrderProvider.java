package factory;

/**
 * Order scope an order request is built in.
 */
public interface OrderProvider {
}
