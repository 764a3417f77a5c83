package app.status

import geo.GeoPoint

/**
 * What the location pipeline reports: the point of a fix, or one of the conditions below.
 */
class LocationStatus(val point: GeoPoint?) {
    companion object {
        val NO_FIX = LocationStatus(null)
        val NO_UPDATES = LocationStatus(null)
        val FAKE_LOCATION = LocationStatus(null)
        val LOCATION_BAD = LocationStatus(null)
        val PROVIDER_ENABLED = LocationStatus(null)
        val PROVIDER_DISABLED = LocationStatus(null)
    }
}
