package location

import org.joda.time.DateTime

/**
 * Where the client of an order was at the given time.
 */
class ClientPosition(val longitude: Double, val latitude: Double, val time: DateTime)
