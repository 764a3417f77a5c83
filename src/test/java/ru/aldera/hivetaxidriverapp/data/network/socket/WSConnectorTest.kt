/*
 * Drives the app's websocket connector against the StandInServer and watches the Otto bus.
 * Connection-state changes, a refused identity, replies and pushed messages all arrive as bus
 * events gathered in one list. A subscriber object answers each restart event with the session's
 * authentication request. setAPIUrl runs before connect, and an empty address list is expected to
 * open no socket at all.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket

import android.os.Looper
import com.squareup.otto.Subscribe
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarOptionsGet
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuth
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusChatJoin
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusInvalidIdentity
import ru.aldera.hivetaxidriverapp.domain.bus.BusRestartWsSession
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WSConnectorTest {
    private lateinit var server: StandInServer
    private val component get() = App.instance.appComponent
    /**
     * Holds the true and false of state changes and the other event objects themselves, in arrival
     * order. The asserts compare positions in it, so the order matters.
     */
    private val events = mutableListOf<Any>()

    // What the app's session does on the bus: a new connection is authenticated.
    private val subscriber = object {
        @Subscribe fun onState(event: BusConnectionStateChanged) { events.add(event.isConnecting) }
        @Subscribe fun onRestart(event: BusRestartWsSession) { WSSessionAuth.request() }
        @Subscribe fun onInvalid(event: BusInvalidIdentity) { events.add(event) }
        @Subscribe fun onChatJoin(event: BusChatJoin) { events.add(event) }
        @Subscribe fun onOptions(event: BusCarOptionsGet) { events.add(event) }
    }

    @Before
    fun start() {
        server = StandInServer.start()
        // Both addresses are given. The admin helper posts to the central one.
        component.centralLoginHelper.setAPIUrl(listOf("central.dispatch-service.example:8283", "regional.dispatch-service.example:3443"))
        component.bus().register(subscriber)
    }

    @After
    fun stop() {
        // Disconnecting before the server closes means no socket from this test is left open when
        // the next one starts.
        component.network().webSocket.disconnect()
        server.close()
    }

    // The main looper's clock moves on with real time, so the reconnect delays run.
    private fun waitFor(condition: () -> Boolean) {
        // Waits at most 20 s. Each round sleeps 50 ms of real time, then runs 50 ms of the main
        // looper's tasks. The condition is checked before each round, so a condition already met
        // returns at once. On timeout it returns silently and the following assert reports the
        // failure.
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun signIn(secret: String) {
        // Identity and secret are stored first, so they are in place when the connection signs in.
        component.authStorage().identity = "driver-1"
        component.authStorage().secret = secret
        component.network().webSocket.connect()
    }

    /**
     * Posts to the server's admin path and returns the HTTP status without checking it. The body
     * defaults to empty.
     */
    private fun admin(path: String, body: String = ""): Int {
        val connection = URL("https://central.dispatch-service.example:8283$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.responseCode
    }

    @Test
    fun signedSessionGetsReadyAndTurnsRepliesAndPushesIntoBusEvents() {
        signIn("c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx")
        // Once ready, the list must be exactly [true]. No false may come before it and no other
        // event on the way.
        waitFor { events.contains(true) }
        assertEquals(listOf<Any>(true), events)

        WSCarOptionsGet.request()
        waitFor { events.size > 1 }
        // The second event is the reply to WSCarOptionsGet. Its two options are expected enabled
        // true, then false.
        assertEquals(listOf(true, false), (events[1] as BusCarOptionsGet).options.map { it.enabled })

        // A Chat.join the server pushes must reach the bus as BusChatJoin with its chat URL
        // unchanged.
        admin("/admin/push", """{"method":"Chat.join","params":{"orderId":7,"chatUrl":"/chat/7"}}""")
        waitFor { events.size > 2 }
        assertEquals("/chat/7", (events[2] as BusChatJoin).chatUrl)
    }

    @Test
    fun refusedIdentityEndsTheSession() {
        // The server refuses this secret. Only the appearance of BusInvalidIdentity is required,
        // not the order of the state events around it.
        signIn("d3Jvbmc=")
        waitFor { events.any { it is BusInvalidIdentity } }
        assertTrue(events.any { it is BusInvalidIdentity })
    }

    @Test
    fun droppedSocketReconnectsAndSignsInAgain() {
        signIn("c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx")
        waitFor { events.contains(true) }
        admin("/admin/drop")
        // The expected order is true from the first sign-in, false when the drop is noticed, and
        // true again once the reconnect signs in. That makes at least three entries, with true
        // last.
        waitFor { events.size >= 3 && events.last() == true }
        assertEquals(listOf<Any>(true, false), events.take(2))
        assertEquals(true, events.last())
    }

    @Test
    fun aFirstConnectionThatFailsIsTriedAgainUntilTheServerAnswers() {
        // The server is closed before connect, so the first attempt fails and posts false. A new
        // server on the same addresses must then be reached by the retries.
        server.close()
        signIn("c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx")
        waitFor { events.contains(false) }
        server = StandInServer.start()
        waitFor { events.contains(true) }
        assertEquals(true, events.last())
    }

    @Test
    fun anEmptyServerListOpensNoSocket() {
        component.centralLoginHelper.setAPIUrl(emptyList())
        signIn("c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx")
        // Checked straight after connect, without waiting. A null wssChatUrl shows that no chat
        // address came from the empty list.
        assertEquals(emptyList<Any>(), events)
        assertNull(component.centralLoginHelper.wssChatUrl)
    }
}
