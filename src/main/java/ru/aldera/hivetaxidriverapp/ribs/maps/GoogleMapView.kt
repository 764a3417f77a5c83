package ru.aldera.hivetaxidriverapp.ribs.maps

import android.annotation.SuppressLint
import android.content.Context
import mapstate.MapViewState
import mapstate.RouteState
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressView
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersView

/**
 * Stand-in for the Google map: Google's renderer runs inside Play services on a device, which
 * Robolectric has not (its MapView throws there), so this map is CommonMapView's text list of the
 * position, route and orders.
 */
@SuppressLint("ViewConstructor")
class GoogleMapView(
    context: Context,
    rideState: MapViewState,
    routeState: RouteState?,
    chooseAddressView: ChooseAddressView?,
    ordersView: OrdersView?,
) : CommonMapView(context, rideState, routeState, chooseAddressView, ordersView)
