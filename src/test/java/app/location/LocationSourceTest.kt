/*
 * Checks LocationSource, which turns fixes from the GPS provider or the fused callback into bus
 * events and a status flow. The shadow LocationManager feeds the fixes, and the subscriber records
 * every location event in order, so tests compare the sequence of event classes. A usable fix
 * gives BusLocationNew then BusLocationNewGood, and a mock fix gives BusLocationFake with
 * FAKE_LOCATION status. An inaccurate or zero-coordinate fix gives BusLocationNewBad with
 * LOCATION_BAD status and clears the last location. Watchdogs driven by the looper clock report
 * when updates or fixes stop.
 */
package app.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.status.LocationStatus
import com.google.android.gms.location.LocationResult
import com.squareup.otto.Subscribe
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationFake
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNew
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationProviderConnected
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationStatus

@RunWith(RobolectricTestRunner::class)
class LocationSourceTest {
    private lateinit var source: LocationSource
    private val events = mutableListOf<Any>()
    private val subscriber = object {
        @Subscribe fun onConnected(event: BusLocationProviderConnected) { events.add(event) }
        @Subscribe fun onNew(event: BusLocationNew) { events.add(event) }
        @Subscribe fun onGood(event: BusLocationNewGood) { events.add(event) }
        @Subscribe fun onBad(event: BusLocationNewBad) { events.add(event) }
        @Subscribe fun onFake(event: BusLocationFake) { events.add(event) }
        @Subscribe fun onStatus(event: BusLocationStatus) { events.add(event) }
    }
    /**
     * Recomputed on each access, so it always shadows the app's current LocationManager.
     */
    private val manager get() = shadowOf(App.instance.getSystemService(LocationManager::class.java))
    /**
     * The status is the last value replayed by the sink; reading it before anything was emitted
     * throws, since last() on an empty list throws.
     */
    private val status get() = source.sink.replayCache.last()
    private val kinds get() = events.map { it::class }

    @Before
    fun start() {
        // The subscriber is registered before start is called, so the connect event from start is
        // recorded.
        App.instance.appComponent.bus().register(subscriber)
        source = App.instance.appComponent.locationSource()
    }

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    // Fixes are 3 s apart, the interval the GPS provider is asked for.
    private fun send(latitude: Double, longitude: Double = 34.1, accuracy: Float = 10f, mock: Boolean = false) {
        idleFor(3)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = accuracy
            it.isMock = mock
            // The fix is stamped with the current shadow clock so its age reads as fresh.
            it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // A zero-length idle runs the tasks due now, including the handling of the fix.
        idleFor(0)
    }

    private fun startWithPermission() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        source.start()
    }

    @Test
    fun gpsFixesAreCheckedAndPosted() {
        startWithPermission()
        // Android before 10 also calls the status callback, whose extras may be null.
        manager.locationUpdateListeners.single().onStatusChanged(LocationManager.GPS_PROVIDER, 2, null)
        send(44.5)
        // The first fix after start gives the provider-connected event, then BusLocationNew, then
        // BusLocationNewGood.
        assertEquals(listOf(BusLocationProviderConnected::class, BusLocationNew::class, BusLocationNewGood::class), kinds)
        assertEquals(44.5, (events[2] as BusLocationNewGood).locationPoint.latitude, 0.0)
        // A good fix clears the pending fix timeout.
        assertNull(source.fixTimeoutJob)

        events.clear()
        send(44.6, mock = true)
        assertSame(LocationStatus.FAKE_LOCATION, status)
        // An accuracy of 500 m makes the fix bad, and so do coordinates of 0, 0 at the next step.
        send(44.7, accuracy = 500f)
        send(0.0, 0.0)
        assertEquals(listOf(BusLocationNew::class, BusLocationFake::class, BusLocationNew::class, BusLocationNewBad::class,
            BusLocationNew::class, BusLocationNewBad::class), kinds)
        assertSame(LocationStatus.LOCATION_BAD, status)
        // After the bad fixes no last location is kept.
        assertNull(source.lastLocation.get())
    }

    @Test
    fun fusedFixIsProcessedOffTheMainThread() {
        // The fused result is processed on another thread, so the loop below polls real time for
        // up to 5 s while draining the looper.
        LocationCallbackAdapter(source).onLocationResult(LocationResult.create(listOf(Location("fused").also {
            it.latitude = 44.5
            it.longitude = 34.1
            it.accuracy = 5f
        })))
        val end = System.nanoTime() + 5_000_000_000
        while (events.size < 2 && System.nanoTime() < end) {
            Thread.sleep(20)
            idleFor(0)
        }
        assertEquals(listOf(BusLocationNew::class, BusLocationNewGood::class), kinds)
    }

    @Test
    fun providerOffDropsTheFixAndOnRestartsUpdates() {
        startWithPermission()
        send(44.5)
        events.clear()
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        idleFor(0)
        // Turning the provider off first posts a status event with enabled false, then a bad-fix
        // event.
        assertEquals(false, (events[0] as BusLocationStatus).enabled)
        assertEquals(BusLocationNewBad::class, kinds[1])
        assertSame(LocationStatus.LOCATION_BAD, status)

        events.clear()
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        idleFor(0)
        assertEquals(true, (events[0] as BusLocationStatus).enabled)
        // Turning it back on posts the status event, then the provider-connected event, as on
        // start.
        assertEquals(BusLocationProviderConnected::class, kinds[1])
    }

    @Test
    fun watchdogsReportNoUpdatesAfter60sAndNoFixAfter180s() {
        source.start() // without the location permissions nothing is requested
        idleFor(59)
        // At 59 s nothing has been emitted yet.
        assertEquals(0, source.sink.replayCache.size)
        idleFor(1)
        // At 60 s without updates the status becomes NO_UPDATES.
        assertSame(LocationStatus.NO_UPDATES, status)
        idleFor(120)
        // At 180 s in all, still without a fix, it becomes NO_FIX.
        assertSame(LocationStatus.NO_FIX, status)
    }
}
