/*
 * Keeps one OkHttp WebSocket session to the URL from CentralLoginHelper, sends requests as gzipped
 * JSON binary frames, and parses incoming text or gzip frames into typed messages. A pushed
 * message is typed by its method name through the events table. A reply is typed by the id that
 * requestIds recorded when its request was sent. Handling and sending both run in order on a
 * single-thread executor. The state goes from CLOSED to NOT_CONNECTED and then to READY once the
 * Session.auth reply arrives, and each change is posted on the bus. A lost connection schedules a
 * restart on the main looper with a growing delay, while disconnect() returns to CLOSED and stops
 * reconnects.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket

import app.registration.DispatchRunnable
import androidx.collection.SimpleArrayMap
import android.os.Looper
import com.badoo.mobile.util.WeakHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.data.network.socket.events.VehicleStatusUpdated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSCarOptionsUpdated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSChatJoin
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSPrinonoServiceStatus
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodAccountUpdate
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodCallStatus
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodPritaRexActivated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodPritaRexDeactivated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnConnect
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnLogOut
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftEnded
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftStarted
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOrderOffer
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOrderOfferExpired
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOrdersViewUpdated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodSessionConfigs
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodSmsStatus
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionBecome
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionGone
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSOrderClientPosition
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSOrderClosed
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSReturnTripUpdated
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuthType
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import timber.log.Timber

/**
 * Serves as the listener of every socket it opens, so OkHttp calls the callbacks below on its own
 * threads; for that reason, state changes go through synchronized methods.
 */
class WSConnector(private val bus: HiveBus, private val centralLoginHelper: CentralLoginHelper) : WebSocketListener() {
    companion object {

        /**
         * CLOSED is the initial state and is set only by disconnect(). While the state is CLOSED,
         * a move to NOT_CONNECTED is ignored.
         */
        private const val STATE_CLOSED = 0
        /**
         * READY is reached only when the tracked auth reply is handled. Only then does sendRequest
         * accept requests that are not auth requests.
         */
        private const val STATE_READY = 1
        private const val STATE_NOT_CONNECTED = 2

        private const val STATUS_CODE_OK = 1000

        private const val LOG_TAG_WS_STATE = "WS"
        private const val LOG_TAG_WS_MESSAGES = "WSC"

        /**
         * Filled once in init and only read afterwards. Two method names map to
         * WSMethodOrdersViewUpdated.
         */
        private val events = SimpleArrayMap<String, Class<*>>()
        /**
         * The executor thread writes it when a request is sent, and OkHttp's reader thread reads
         * and removes entries while parsing, hence the concurrent map. Being in the companion, it
         * is shared by all instances.
         */
        private val requestIds: ConcurrentHashMap<Int, Class<*>> = ConcurrentHashMap()

        @JvmField
        val lastRequestId = AtomicInteger()

        /** A reconnection that was waiting runs. */
        @JvmStatic
        fun runPending(connector: WSConnector) = connector.restartWebSocket()

        init {
                events.put("onConnect", WSMethodOnConnect::class.java)
                events.put("onShiftStarted", WSMethodOnShiftStarted::class.java)
                events.put("onShiftEnded", WSMethodOnShiftEnded::class.java)
                events.put("Order.view.updated", WSMethodOrdersViewUpdated::class.java)
                events.put("Order.view.initialized", WSMethodOrdersViewUpdated::class.java)
                events.put("Sms.status", WSMethodSmsStatus::class.java)
                events.put("Call.status", WSMethodCallStatus::class.java)
                events.put("Order.offer", WSMethodOrderOffer::class.java)
                events.put("Order.offer.expired", WSMethodOrderOfferExpired::class.java)
                events.put("onLogOut", WSMethodOnLogOut::class.java)
                events.put("TaxiStands.positionBecome", WSMethodStandsPositionBecome::class.java)
                events.put("TaxiStands.positionGone", WSMethodStandsPositionGone::class.java)
                events.put("PritaRex.activated", WSMethodPritaRexActivated::class.java)
                events.put("PritaRex.deactivated", WSMethodPritaRexDeactivated::class.java)
                events.put("Session.configs", WSMethodSessionConfigs::class.java)
                events.put("Account.update", WSMethodAccountUpdate::class.java)
                events.put("Car.options.updated", WSCarOptionsUpdated::class.java)
                events.put("Chat.join", WSChatJoin::class.java)
                events.put("Order.client.position", WSOrderClientPosition::class.java)
                events.put("PrinonoService.status", WSPrinonoServiceStatus::class.java)
                events.put("ReturnTrip.updated", WSReturnTripUpdated::class.java)
                events.put("Order.closed", WSOrderClosed::class.java)
                events.put("VehicleInspection.status.updated", VehicleStatusUpdated::class.java)
        }
    }

    /**
     * Restart attempts are posted here, so they run on the main thread.
     */
    private val handler: WeakHandler = WeakHandler(Looper.getMainLooper())
    /**
     * Created by startWebSocket. stopWebSocket shuts it down and nulls it, which drops any tasks
     * still queued.
     */
    private var executor: ExecutorService? = null
    private var okHttpClient: OkHttpClient? = null
    private var webSocket: WebSocket? = null
    /**
     * With HTML escaping off, characters such as < and & are written literally instead of as
     * unicode escapes. Every WSMessage parse goes through ContentDeserializer.
     */
    private val gson: Gson = GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(WSMessage::class.java, ContentDeserializer())
            .create()
    /**
     * Set while a restart is pending, so repeated failures schedule at most one restart.
     */
    private val isReconnectingToServers = AtomicBoolean(false)

    @Volatile
    private var connectionState = STATE_CLOSED
    /**
     * Reconnect delay in milliseconds. It resets to 250 on READY.
     */
    private var delayMillisReconnect = 250
    /**
     * -1 when no auth request is in flight.
     */
    private var authRequestId = -1

    /**
     * close() writes the gzip trailer, so the bytes are taken from the underlying stream only
     * after close().
     */
    private fun compress(str: String): ByteBuffer {
        val obj = ByteArrayOutputStream()
        val gzipOS: OutputStream = GZIPOutputStream(obj)
        gzipOS.write(str.toByteArray(StandardCharsets.UTF_8))
        gzipOS.flush()
        gzipOS.close()
        return ByteBuffer.wrap(obj.toByteArray())
    }

    @Synchronized
    private fun getConnectionState(): Int {
        return connectionState
    }

    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    private fun getSslSocketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), SecureRandom())
        return context.socketFactory
    }

    /**
     * Each access builds a new factory. Initialising it with a null KeyStore loads the system
     * default CAs, and first() throws if the factory offers no X509TrustManager.
     */
    private val trustManager: X509TrustManager
        get() {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    /**
     * Runs on the executor. Any message carrying the auth id sets READY, whatever its content, and
     * does so before handle(); by the time handle() runs, sendRequest already accepts ordinary
     * requests.
     */
    private fun handleOnMessage(message: WSMessage) {
        if (message.id == authRequestId) {
            setConnectionState(STATE_READY)
        }
        message.handle()
    }

    /**
     * The reply class is registered before sending, so even a fast reply can be matched.
     */
    private fun handleSendRequest(request: WSRequest) {
        requestIds[request.id] = request.handlerClass
        if (request.method == "Session.auth") {
            authRequestId = request.id
        }
        try {
            val jsonRequest = gson.toJson(request)
            // OkHttp's send returns false when the socket is closing or closed or its outgoing
            // queue is full, and that is treated as a lost connection.
            if (!webSocket!!.send(compress(jsonRequest).array().toByteString())) {
                setConnectionState(STATE_NOT_CONNECTED)
            } else {
                Timber.tag(LOG_TAG_WS_MESSAGES)
                Timber.i("Sending: %s", jsonRequest)
            }
        } catch (e: Exception) {
            // Only a failed auth request resets the session. For any other request the error is
            // just logged.
            if (request.method == "Session.auth") {
                setConnectionState(STATE_NOT_CONNECTED)
                authRequestId = -1
            }
            Timber.tag(LOG_TAG_WS_STATE)
            Timber.e(e)
        }
    }

    /**
     * Does nothing while a restart is pending or the state is CLOSED. The delay doubles after each
     * post until it reaches 4000, giving waits of 250, 500, 1000, 2000, 4000, 4000… ms.
     */
    private fun reconnect() {
        if (!isReconnectingToServers.get() && getConnectionState() != STATE_CLOSED) {
            isReconnectingToServers.set(true)
            handler.postDelayed(DispatchRunnable(this, 23), delayMillisReconnect.toLong())
            if (delayMillisReconnect < 4000) {
                delayMillisReconnect = delayMillisReconnect * 2
            }
        }
    }

    /**
     * Proceeds only if the state is still NOT_CONNECTED when the task runs; otherwise it just
     * clears the pending flag. Reply ids from the old socket are dropped, and the helper
     * invalidates the current URL before startWebSocket reads it again.
     */
    @Synchronized
    private fun restartWebSocket() {
        if (getConnectionState() != STATE_NOT_CONNECTED) {
            isReconnectingToServers.set(false)
            return
        }

        stopWebSocket()
        requestIds.clear()
        centralLoginHelper.invalidateCurrentLocalUrl()
        isReconnectingToServers.set(false)
        startWebSocket()
    }

    /**
     * Entering NOT_CONNECTED schedules a reconnect and then posts false on the bus. Entering
     * CLOSED posts nothing.
     */
    @Synchronized
    private fun setConnectionState(newState: Int) {
        if (connectionState == STATE_CLOSED && newState == STATE_NOT_CONNECTED) return // no reconnection after an explicit disconnect
        connectionState = newState
        when (newState) {
            STATE_READY -> {
                bus.post(BusConnectionStateChanged(true))
                delayMillisReconnect = 250
                isReconnectingToServers.set(false)
            }
            STATE_NOT_CONNECTED -> {
                reconnect()
                bus.post(BusConnectionStateChanged(false))
            }
        }
    }

    /**
     * Builds only the parts that are missing, so a call while a socket exists changes nothing.
     * After stopWebSocket, all three parts are rebuilt.
     */
    @Synchronized
    private fun startWebSocket() {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.i("Connecting to server...")

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }

        if (okHttpClient == null) {
            val builder = OkHttpClient.Builder()
            // ping interval, 15 seconds
            builder.pingInterval(15L, TimeUnit.SECONDS)
            builder.connectTimeout(15L, TimeUnit.SECONDS)
            builder.readTimeout(20L, TimeUnit.SECONDS)
            try {
                // If TLS setup throws, the error is logged and the client keeps OkHttp's default
                // TLS settings.
                builder.sslSocketFactory(getSslSocketFactory(),
                        trustManager)
            } catch (e: NoSuchAlgorithmException) {
                Timber.tag(LOG_TAG_WS_STATE)
                Timber.e(e)
            } catch (e: KeyManagementException) {
                Timber.tag(LOG_TAG_WS_STATE)
                Timber.e(e)
            }
            okHttpClient = builder.build()
        }

        if (webSocket == null) {
            val localWssServerUrl = centralLoginHelper.localWssServerUrl
            // Returns without a socket and leaves the state as it is, so nothing schedules a
            // reconnect from here.
            if (localWssServerUrl == null) {
                Timber.tag(LOG_TAG_WS_STATE)
                Timber.e(RuntimeException("LocalWssServerUrl is null"))
                return
            }
            webSocket = okHttpClient!!.newWebSocket(
                    Request.Builder()
                            .url(localWssServerUrl)
                            .build(), this
            )
        }
    }

    /**
     * close() sends a normal closure and cancel() then drops the connection at once. Shutting down
     * the dispatcher's pool ends the old client's threads. Each part is nulled so that
     * startWebSocket rebuilds it.
     */
    @Synchronized
    private fun stopWebSocket() {
        if (executor != null) {
            executor!!.shutdownNow()
            executor = null
        }

        if (webSocket != null) {
            webSocket!!.close(STATUS_CODE_OK, null)
            webSocket!!.cancel()
            webSocket = null
        }

        if (okHttpClient != null) {
            okHttpClient!!.dispatcher.cancelAll()
            okHttpClient!!.dispatcher.executorService.shutdownNow()
            okHttpClient = null
        }
    }

    /**
     * Copies the buffer into an array sized by its capacity and inflates it in 65535-byte chunks.
     * Input that is not gzip makes GZIPInputStream throw an IOException.
     */
    @Throws(IOException::class)
    private fun uncompress(buffer: ByteBuffer): String {
        val compressed = ByteArray(buffer.capacity())
        buffer[compressed]
        val byInputStream = ByteArrayInputStream(compressed)
        val gzipIs: InputStream = GZIPInputStream(byInputStream)
        val buffSize = 65535
        val out = ByteArrayOutputStream(buffSize)
        val buff = ByteArray(buffSize)
        var bytesRead = 0
        while (gzipIs.read(buff).also { bytesRead = it } != -1) {
            out.write(buff, 0, bytesRead)
        }
        gzipIs.close()
        return String(out.toByteArray(), StandardCharsets.UTF_8)
    }

    /**
     * READY is not set here; it waits for the auth reply.
     */
    fun connect() {
        if (centralLoginHelper.localWssServerUrl != null) {
            // A new session may reconnect: only disconnect() keeps the state CLOSED.
            synchronized(this) { if (connectionState == STATE_CLOSED) connectionState = STATE_NOT_CONNECTED }
            startWebSocket()
        } else {
            Timber.tag(LOG_TAG_WS_STATE)
            Timber.e(RuntimeException("LocalWssServerUrl is null"))
        }
    }

    /**
     * Switching to CLOSED before teardown means failures raised while stopping cannot schedule a
     * reconnect. The shared request counter goes back to 0.
     */
    @Synchronized
    fun disconnect() {
        setConnectionState(STATE_CLOSED)
        stopWebSocket()
        requestIds.clear()
        lastRequestId.set(0)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.d("OnClosed %s", reason)
    }

    /**
     * Only a READY session drops to NOT_CONNECTED here; a close while auth is still pending
     * triggers nothing from this callback.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.d("OnClosing %s", reason)
        if (connectionState == STATE_READY) {
            setConnectionState(STATE_NOT_CONNECTED)
        }
    }

    /**
     * Synchronized, so the identity check cannot interleave with stopWebSocket or startWebSocket
     * replacing the socket.
     */
    @Synchronized
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.e(t)
        // A socket that stopWebSocket already dropped fails late; that is not the current session's failure.
        if (webSocket !== this.webSocket) return
        setConnectionState(STATE_NOT_CONNECTED)
    }

    /**
     * Parses on OkHttp's reader thread and hands handling to the executor. A null result means
     * ContentDeserializer found no class, for example for a reply whose id was already consumed or
     * cleared.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val message = gson.fromJson(text, WSMessage::class.java)
            if (message != null) {
                Timber.tag(LOG_TAG_WS_MESSAGES)
                Timber.i("OnMessage::: %s", text)
                executor!!.execute { handleOnMessage(message) }
            } else {
                Timber.tag(LOG_TAG_WS_MESSAGES)
                Timber.w("DTO NOT FOUND %s", text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is JsonParseException) {
                Timber.tag(LOG_TAG_WS_MESSAGES)
                Timber.w("UNKNOWN JSON %s", text)
            } else {
                Timber.tag(LOG_TAG_WS_STATE)
                Timber.w("Exception::: %s", e.message)
            }
        }
    }

    /**
     * Binary frames are treated as gzip, and the inflated text goes through the text path. A frame
     * that fails to inflate is logged and dropped.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.i("OnMessage(binary:" + bytes.asByteBuffer().capacity() + ")")
        try {
            this.onMessage(webSocket, uncompress(bytes.asByteBuffer()))
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag(LOG_TAG_WS_STATE)
            Timber.e(e)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.tag(LOG_TAG_WS_STATE)
        Timber.i("OnOpen")
    }

    /**
     * Before READY, only WSSessionAuthType requests pass. Others are dropped silently but still
     * returned. Without an executor the call counts as a lost connection, which has no effect
     * while the state is CLOSED.
     */
    @Synchronized
    fun sendRequest(request: WSRequest): WSRequest {
        if (request is WSSessionAuthType || getConnectionState() == STATE_READY) {
            if (executor == null) {
                setConnectionState(STATE_NOT_CONNECTED)
            } else {
                executor!!.execute { handleSendRequest(request) }
            }
        }
        return request
    }

    /**
     * A message that has a method is looked up in events, even if it also has an id. Otherwise its
     * id is matched against requestIds and that entry removed, so a second reply with the same id
     * parses to null, as does an unknown method.
     */
    internal class ContentDeserializer : JsonDeserializer<WSMessage> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WSMessage? {
            val methodType = json.asJsonObject.getAsJsonPrimitive("method")
            if (methodType != null) {
                val method = methodType.asString
                events[method]?.let {
                    return context.deserialize<WSMessage>(json, it)
                }
            } else {
                val idType = json.asJsonObject.getAsJsonPrimitive("id")
                if (idType != null) {
                    val id = idType.asInt
                    requestIds[id]?.let {
                        requestIds.remove(id)
                        return context.deserialize<WSMessage>(json, it)
                    }
                }
            }
            return null
        }
    }
}
