/*
 * Runs one WsChatConnector through a whole chat against the StandInServer: the history on connect,
 * the reply to a sent message, a message the server pushes, and a disconnect that must stay final.
 * A collector on the IO dispatcher copies everything the connector emits on chatChanel into a
 * synchronized list. The asserts read that list by position.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.chat

import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.SendMessage
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WsChatConnectorTest {
    /**
     * Synchronized because the collector appends on an IO thread while the test thread reads.
     */
    private val received = Collections.synchronizedList(mutableListOf<WsChatMessage>())

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        // Unlike the screen tests it does not run the main looper. Only real time passes, up to 20
        // s.
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun chatGetsItsHistorySendsAndReceivesMessages() {
        StandInServer.start().use {
            val helper = App.instance.appComponent.centralLoginHelper
            helper.setAPIUrl(listOf("central.dispatch-service.example:8283"))
            val connector = WsChatConnector()
            // UNDISPATCHED starts collecting on the calling thread before launch returns, so
            // collection has begun before connect is called.
            val collector = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
                connector.chatChanel.collect { received.add(it) }
            }
            // The chat URL comes from the central address set just above, with the order's chat
            // path appended.
            connector.connect(helper.wssChatUrl + "/chat/7")
            waitFor { received.isNotEmpty() }
            assertEquals("I am at the entrance", (received[0] as WSMessagesFound).params!!.messages!![0].text)

            connector.send(SendMessage("On my way"), 40L)
            waitFor { received.size > 1 }
            val sent = received[1] as WSMessageSent
            // The id 40 passed to send comes back on the WSMessageSent, which pairs the reply with
            // its request. messageId 2 is the server's number for the new message.
            assertEquals(40L, sent.id)
            assertEquals(2L, sent.params!!.messageId)

            val admin = URL("https://central.dispatch-service.example:8283/admin/chat/7").openConnection() as HttpURLConnection
            admin.requestMethod = "POST"
            admin.doOutput = true
            admin.outputStream.use { it.write("Where are you?".toByteArray()) }
            assertEquals(200, admin.responseCode)
            waitFor { received.size > 2 }
            assertEquals("Where are you?", (received[2] as WSMessage).params.message.text)

            // A chat that the caller closed stays closed: no failure is reported and nothing reopens it.
            connector.disconnect()
            // Six seconds of real time pass. The count must still be the three items received
            // before the disconnect.
            Thread.sleep(6000)
            assertEquals(3, received.size)
            assertFalse(connector.isConnectionOpened)
            // close and cancel come after the checks, so the collector does not outlive the test.
            connector.close()
            collector.cancel()
        }
    }
}
