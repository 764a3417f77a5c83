package app.cars.item

/**
 * A row of the cars sheet: the car's "brand model" and its spaced plate.
 */
data class CarItem(val id: Long, val brandModel: String, val regNum: String)
