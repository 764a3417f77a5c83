package homestate

/**
 * The driver's taxi stand: no name while stands are unavailable, an empty one outside a stand.
 */
data class ParkingState(val name: String?, val subtitle: String?, val caption: String?)
