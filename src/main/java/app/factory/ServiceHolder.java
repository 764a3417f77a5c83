package app.factory;

/**
 * Holder of the root-side services, which a ConfigBuilder is built with and does not keep.
 */
public final class ServiceHolder {
}
