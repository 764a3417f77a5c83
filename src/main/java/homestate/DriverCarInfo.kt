package homestate

/**
 * The driver's car as the home drawer shows it.
 */
data class DriverCarInfo(val callsign: String?, val carModel: String?, val carNumber: String?)
