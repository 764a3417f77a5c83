package app.orders.model

import geo.GeoPoint
import payment.PaymentTypes

/**
 * An order as a row of the orders list shows it; distances are in kilometres.
 */
data class OrderItem(
    @JvmField val id: Long,
    val title: String?,
    val distance: Double?,
    val distanceToFinal: Double?,
    val paymentType: PaymentTypes?,
    val isPickupPoint: Boolean,
    val pickupPoint: String?,
    val destinationPoint: String?,
    val isPreOrder: Boolean,
    val orderComment: String?,
    val orderCommentInList: Boolean,
    val deliveryTime: String?,
    val extraInfo: String?,
    val status: String?,
    val isTariffVisible: Boolean,
    val isNewOrder: Boolean,
    // The pickup on the map and its address, for the order's marker.
    val position: GeoPoint? = null,
    val address: String? = null,
)
