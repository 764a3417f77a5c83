/*
 * Relays each fused location batch to handler by passing only the batch's most recent fix to
 * onLocation.
 */
package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationCallbackAdapter(
    val handler: LocationHolder,
) : LocationCallback() {
    public override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)
        this.handler.onLocation(result.lastLocation)
    }
}
