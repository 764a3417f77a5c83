package app.orders.model

/**
 * What the orders screen knows about the driver's position.
 */
enum class GpsStatus {
    NETWORK_ERROR,
    GPS_OK,
    // No good fix yet: the driver may pick his location from the list.
    GPS_ERROR,
}
