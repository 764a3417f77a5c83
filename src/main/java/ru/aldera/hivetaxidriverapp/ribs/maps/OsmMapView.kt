/*
 * Builds an osmdroid map from the ride state in the constructor and keeps it in step with
 * CommonMapView. Each override first calls the superclass, which updates the markers map and the
 * text list, then changes the osmdroid map. orderMarkers mirrors the superclass's markers by order
 * id, so a marker can be replaced or taken off the overlays.
 */
package ru.aldera.hivetaxidriverapp.ribs.maps

import android.annotation.SuppressLint
import android.content.Context
import mapstate.MapViewState
import mapstate.RouteState
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView
import geo.GeoPoint as MapPoint
import org.osmdroid.util.GeoPoint

/**
 * The map osmdroid draws from the tile server in the ride state (the dispatch server's OSM or 2GIS
 * tiles), with the route and a marker per order.
 */
@SuppressLint("ViewConstructor")
class OsmMapView(
    context: Context,
    rideState: MapViewState,
    routeState: RouteState?,
    chooseAddressView: ChooseAddressView?,
    ordersView: OrdersView?,
) : CommonMapView(context, rideState, routeState, chooseAddressView, ordersView) {
    private val map = MapView(context)
    /**
     * Order id to the one overlay marker drawn for it.
     */
    private val orderMarkers = HashMap<Long, Marker>()

    init {
        // osmdroid sends this user agent value with its tile downloads; the app's package name is
        // used.
        Configuration.getInstance().userAgentValue = context.packageName
        rideState.tileUrl?.let {
            // altTiles is nullable, so only an explicit true names the source 2GIS; null or false
            // gives OSM.
            val name = if (rideState.altTiles == true) "2GIS" else "OSM"
            // The source serves zoom 0 to 18 as 256-pixel PNG tiles from the one base URL. Without
            // a tileUrl the map keeps osmdroid's default source.
            map.setTileSource(XYTileSource(name, 0, 18, 256, ".png", arrayOf(it)))
        }
        map.setMultiTouchControls(true)
        map.zoomController.setVisibility(
            if (rideState.zoomControls) CustomZoomButtonsController.Visibility.SHOW_AND_FADEOUT
            else CustomZoomButtonsController.Visibility.NEVER
        )
        if (rideState.rotationGestures) {
            map.overlays.add(RotationGestureOverlay(map).apply { isEnabled = true })
        }
        // The bearing is negated, so a bearing of 90 sets a map orientation of -90.
        rideState.bearing?.let { map.mapOrientation = -it }
        // Zoom 15 when the ride state gives none.
        map.controller.setZoom(rideState.zoom ?: 15.0)
        rideState.center?.let { map.controller.setCenter(GeoPoint(it.latitude, it.longitude)) }
        // This class draws the route only here, at construction.
        routeState?.points?.let { points ->
            val line = Polyline(map)
            line.setPoints(points.map { GeoPoint(it.latitude, it.longitude) })
            map.overlays.add(line)
        }
        // Index 0 puts the map beneath pointsText, which the superclass's init added first, so the
        // text list stays on top.
        addView(map, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun moveTo(point: MapPoint) {
        super.moveTo(point)
        // Pans the map with an animation rather than jumping to the point.
        map.controller.animateTo(GeoPoint(point.latitude, point.longitude))
    }

    override fun addMarker(point: MapPoint, address: String, orderId: Long) {
        super.addMarker(point, address, orderId)
        val marker = Marker(map)
        marker.position = GeoPoint(point.latitude, point.longitude)
        marker.title = address
        // put returns the marker this id had before. That marker is taken off the overlays, so a
        // re-added order shows one marker, not two.
        orderMarkers.put(orderId, marker)?.let { map.overlays.remove(it) }
        map.overlays.add(marker)
        map.invalidate()
    }

    override fun removeOrderMarker(orderId: Long) {
        super.removeOrderMarker(orderId)
        // Only an id that had a marker changes the overlays and redraws.
        orderMarkers.remove(orderId)?.let {
            map.overlays.remove(it)
            map.invalidate()
        }
    }

    override fun onAttached() {
        super.onAttached()
        // The text list is rendered first, then the osmdroid map is resumed.
        map.onResume()
    }
}
