package mapstate;

import geo.GeoPoint;

/**
 * What a map view starts with: its centre, its tile server and how it may be moved.
 */
public final class MapViewState {
    public final GeoPoint center;
    // Base URL of the tile server; null keeps the renderer's own tiles.
    public final String tileUrl;
    // True for the 2GIS tiles that the "Yandex" choice uses.
    public final Boolean altTiles;
    public final Double zoom;
    public final Float bearing;
    public final boolean showPosition;
    public final boolean zoomControls;
    public final boolean rotationGestures;

    public MapViewState(GeoPoint center, String tileUrl, Boolean altTiles, Double zoom, Float bearing,
                     boolean showPosition, boolean zoomControls, boolean rotationGestures) {
        this.center = center;
        this.tileUrl = tileUrl;
        this.altTiles = altTiles;
        this.zoom = zoom;
        this.bearing = bearing;
        this.showPosition = showPosition;
        this.zoomControls = zoomControls;
        this.rotationGestures = rotationGestures;
    }

    /**
     * A copy in which each field whose bit is clear in mask takes the value given (bit 0 is
     * center, bit 7 rotationGestures); the booleans have no value here and become false.
     */
    public static MapViewState copy(MapViewState state, GeoPoint center, String tileUrl, Boolean altTiles, Double zoom,
                                 Float bearing, int mask) {
        return new MapViewState(
                (mask & 1) != 0 ? state.center : center,
                (mask & 2) != 0 ? state.tileUrl : tileUrl,
                (mask & 4) != 0 ? state.altTiles : altTiles,
                (mask & 8) != 0 ? state.zoom : zoom,
                (mask & 16) != 0 ? state.bearing : bearing,
                (mask & 32) != 0 && state.showPosition,
                (mask & 64) != 0 && state.zoomControls,
                (mask & 128) != 0 && state.rotationGestures);
    }
}
