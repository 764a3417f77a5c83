package tracking

import android.content.Context
import android.location.Location
import com.squareup.otto.Subscribe
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider
import ru.aldera.hivetaxidriverapp.data.network.rest.track.TrackEntry
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The orders' track log: events of an order with the driver's position, queued and sent to the
 * dispatch server by the session's timer.
 */
class LocationTracker(context: Context, private val network: ApiProvider, bus: HiveBus) {
    // Set when the session starts; its task sends the queue every second.
    var timer: Timer? = null
    private val pending = ConcurrentLinkedQueue<TrackEntry>()
    @Volatile
    private var lastLocation: Location? = null

    init {
        bus.register(this)
    }

    @Subscribe
    fun onLocationNewGood(event: BusLocationNewGood) {
        lastLocation = event.location
    }

    /**
     * Logs an event of the order at the driver's last good position.
     */
    fun sendUpdateOrderWithMessage(orderId: Long, owner: String?, message: String, code: Int) =
        add(orderId, owner, lastLocation, message, code)

    fun logLocation(orderId: Long, location: Location?, message: String, code: Int) =
        add(orderId, null, location ?: lastLocation, message, code)

    private fun add(orderId: Long, owner: String?, location: Location?, message: String, code: Int) {
        pending.add(TrackEntry(orderId, owner, message, code, location?.latitude, location?.longitude, System.currentTimeMillis()))
    }

    /**
     * Sends what was queued; on a failure the entries go back to the queue for the next run.
     */
    fun flush() {
        if (pending.isEmpty()) return
        val entries = ArrayList<TrackEntry>()
        while (true) entries.add(pending.poll() ?: break)
        try {
            if (!network.trackApi.send(entries).execute().isSuccessful) pending.addAll(entries)
        } catch (e: Exception) {
            pending.addAll(entries)
        }
    }
}
