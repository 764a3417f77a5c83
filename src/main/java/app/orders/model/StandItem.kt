package app.orders.model

/**
 * A taxi stand as the stands list shows it; coords is the stand's GeoJSON polygon.
 */
data class StandItem(
    val coords: Array<Array<FloatArray>>,
    val isMe: Boolean,
    val name: String,
    val comment: String,
)
