package homestate

/**
 * The three lines of the orders button.
 */
data class DriverStatsInfo(val primary: String?, val secondary: String?, val tertiary: String?)
