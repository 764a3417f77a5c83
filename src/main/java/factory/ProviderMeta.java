package factory;

/**
 * Scope under an order-finish binding that a filter request is built in.
 */
public interface ProviderMeta {
}
