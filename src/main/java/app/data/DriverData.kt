package app.data

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCarInfoResult

/**
 * The signed-in driver's cars as the server gave them, and what a picked one is handed to.
 */
class DriverData(private val cars: List<HRCarInfoResult.Car>, val select: (HRCarInfoResult.Car) -> Unit) {
    fun cars(): List<HRCarInfoResult.Car> = cars
}
