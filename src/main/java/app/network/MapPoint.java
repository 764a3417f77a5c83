package app.network;

/**
 * Module handed to the loader, stream, page, history and session components' provider factories.
 */
public final class MapPoint {
}
