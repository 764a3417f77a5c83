package factory;

/**
 * Trip scope under a CarProvider that search, filter and order requests are built in.
 */
public interface TripProvider {
}
