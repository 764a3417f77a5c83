package state;

/**
 * What the home screen's connection bar shows.
 */
public enum ConnectionState {
    GPS_OK,
    GPS_ERROR,
    NETWORK_OK,
    NETWORK_ERROR
}
