package quanetro

import app.quanetro.registry.QuanetroRegistry
import com.squareup.otto.Subscribe
import java.util.concurrent.ConcurrentHashMap
import order.Order
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.domain.quanetro.Tariff

/** A fix of a taximeter's track: where and when, and the meter's mode then. */
class TrackPoint(val lat: Double, val lon: Double, val time: Long, val mode: Int)

/** What a taximeter counted: its GPS track, the metres ridden and the milliseconds ridden and waited. */
class MeterState {
    @JvmField val tracker = ArrayList<TrackPoint>()
    @JvmField var meters = 0.0
    @JvmField var rideMillis = 0L
    @JvmField var waitMillis = 0L
}

/**
 * The taximeter of an order, counting by its tariff from start() to stop(): the boarding price,
 * the kilometres of the GPS track and the minutes while riding, the minutes while waiting, and
 * nothing while stopped (exempt).
 */
class QuanetroMeter(@JvmField val tariff: Tariff, private val bus: HiveBus) {
    @JvmField val state = MeterState()
    var mode = RIDING
        private set
    var startTime = 0L
        private set
    private var stopTime = 0L
    private var modeSince = 0L
    var speedKmh = 0f
        private set
    // The registry's key of the meter's taximeter, under which its mode changes are saved.
    private var key: String? = null

    init {
        tariff.prepare()
    }

    @Synchronized
    fun start(now: Long = System.currentTimeMillis()) {
        if (startTime != 0L) return
        startTime = now
        modeSince = now
        bus.register(this)
    }

    /**
     * Starts counting, or goes on from where the registry's taximeter under key was (restored
     * after a restart): from its start, with its mode changes; the changes from now on are saved.
     */
    fun resume(key: String?, now: Long = System.currentTimeMillis()) {
        val restored = key?.let { QuanetroRegistry.getInstance().get(it) }
        start(restored?.startTime ?: now)
        restored?.points?.forEach { if (it.tariff == null) setMode(it.value, it.time) }
        this.key = key
    }

    fun isRunning() = startTime != 0L && stopTime == 0L

    fun elapsedMillis(now: Long = System.currentTimeMillis()): Long =
        if (startTime == 0L) 0L else (if (stopTime != 0L) stopTime else now) - startTime

    @Synchronized
    fun rideMillis(now: Long = System.currentTimeMillis()) =
        state.rideMillis + if (mode == RIDING && isRunning()) now - modeSince else 0L

    @Synchronized
    fun waitMillis(now: Long = System.currentTimeMillis()) =
        state.waitMillis + if (mode == WAITING && isRunning()) now - modeSince else 0L

    /** Since when the meter is in its present mode. */
    fun modeMillis(now: Long = System.currentTimeMillis()) = if (isRunning()) now - modeSince else 0L

    @Synchronized
    fun setMode(newMode: Int, now: Long = System.currentTimeMillis()) {
        if (!isRunning() || newMode == mode) return
        closeMode(now)
        mode = newMode
        key?.let { QuanetroRegistry.getInstance().saveField(it, "spoint $now", newMode.toString()) }
    }

    @Synchronized
    fun stop(now: Long = System.currentTimeMillis()) {
        if (!isRunning()) return
        closeMode(now)
        stopTime = now
        bus.unregister(this)
    }

    private fun closeMode(now: Long) {
        when (mode) {
            RIDING -> state.rideMillis += now - modeSince
            WAITING -> state.waitMillis += now - modeSince
        }
        modeSince = now
    }

    @Subscribe
    fun onBusLocationNewGood(event: BusLocationNewGood) {
        val location = event.location ?: return
        addFix(location.latitude, location.longitude, System.currentTimeMillis(), location.speed)
    }

    /** Adds a fix to the track; the way from the last fix counts only while riding. */
    @Synchronized
    fun addFix(lat: Double, lon: Double, time: Long, speed: Float) {
        if (!isRunning()) return
        val last = state.tracker.lastOrNull()
        if (last != null && mode == RIDING) state.meters += distance(last.lat, last.lon, lat, lon)
        state.tracker.add(TrackPoint(lat, lon, time, mode))
        speedKmh = speed * 3.6f
    }

    /** The fare so far, in the tariff's money. */
    fun fare(now: Long = System.currentTimeMillis()): Double =
        tariff.boarding + state.meters / 1000 * tariff.pricePerKm +
            rideMillis(now) / 1000 * tariff.pricePerSecond + waitMillis(now) / 1000 * tariff.idlePricePerSecond

    companion object {
        const val RIDING = 0
        const val WAITING = 1
        const val STOPPED = 3

        // The orders' meters by order id: by the client's tariff and by the server's.
        @JvmField val clients = ConcurrentHashMap<Long, QuanetroMeter>()
        @JvmField val servers = ConcurrentHashMap<Long, QuanetroMeter>()

        /** Metres between two points (haversine). */
        fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
            return 2 * 6372795.0 * Math.asin(Math.sqrt(a))
        }
    }
}

/**
 * An order's taximeter (the client's or the server's), kept by the order's id so that it outlives
 * the order objects that the server's updates replace.
 */
class QuanetroSlot(private val order: Order, private val server: Boolean) {
    private fun meters() = if (server) QuanetroMeter.servers else QuanetroMeter.clients

    fun get(): QuanetroMeter? = meters()[order.id]

    fun set(meter: QuanetroMeter?) {
        if (meter == null) meters().remove(order.id)?.stop() else meters()[order.id] = meter
    }
}
