package ru.aldera.hivetaxidriverapp.ribs.maps

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import geo.GeoPoint
import mapstate.MapViewState
import mapstate.RouteState
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

/**
 * A map with the driver's position, the route and one marker per order. Besides what a renderer
 * subclass draws, it lists them as text: the stand-in where no renderer draws (under Robolectric).
 */
@SuppressLint("ViewConstructor")
abstract class CommonMapView(
    context: Context,
    val rideState: MapViewState,
    val routeState: RouteState?,
    val chooseAddressView: ChooseAddressView?,
    val ordersView: OrdersView?,
) : FrameLayout(context) {
    // Order id to its pickup point and address, in the order added.
    protected val markers = LinkedHashMap<Long, Pair<GeoPoint, String>>()
    var position: GeoPoint? = rideState.center
        private set
    val pointsText = TextView(context)

    init {
        addView(pointsText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        render()
    }

    open fun moveTo(point: GeoPoint) {
        position = point
        render()
    }

    open fun addMarker(point: GeoPoint, address: String, orderId: Long) {
        markers[orderId] = Pair(point, address)
        render()
    }

    open fun removeOrderMarker(orderId: Long) {
        markers.remove(orderId)
        render()
    }

    open fun onAttached() = render()

    private fun render() {
        val lines = ArrayList<String>()
        position?.takeIf { rideState.showPosition }?.let { lines.add(format(it)) }
        routeState?.points?.forEach { lines.add(format(it)) }
        markers.forEach { (id, marker) -> lines.add("#$id ${marker.second} ${format(marker.first)}") }
        pointsText.text = lines.joinToString("\n")
    }

    private fun format(point: GeoPoint) = String.format("%.5f, %.5f", point.latitude, point.longitude)
}
