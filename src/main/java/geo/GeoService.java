package geo;

/**
 * The geo service a driver component exposes.
 */
public final class GeoService {
}
