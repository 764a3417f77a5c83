package app.location

import android.location.Location

/**
 * Receives the fixes of the fused location client.
 */
interface LocationHolder {
    fun onLocation(location: Location?)
}
