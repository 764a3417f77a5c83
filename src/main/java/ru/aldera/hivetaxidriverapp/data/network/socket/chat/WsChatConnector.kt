/*
 * Keeps one chat WebSocket over OkHttp and turns each incoming frame into a typed chat message,
 * chosen by its "method" field, which it then publishes on a shared flow. Outgoing typed messages
 * are written to JSON with the same Moshi setup. connect builds the client once and opens a socket
 * if none exists, and disconnect tears both down. When the current socket closes or fails,
 * reconnect emits a failure marker, waits five seconds and calls connect again with the last URL,
 * unless onOpen arrived first.
 */
package ru.aldera.hivetaxidriverapp.data.network.socket.chat

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.Message
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessageSent
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessagesFound
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessagesRead
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.ReadMessages
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.SendMessage
import timber.log.Timber

class WsChatConnector : WebSocketListener() {

    companion object {
        private const val LOG_TAG = "WSC_Chat"

        /**
         * Normal-closure status code from the WebSocket standard, sent by disconnect.
         */
        private const val STATUS_CODE_OK = 1000

        const val METHOD_SEND_MESSAGE = "chat.sendMessage"
        const val METHOD_READ_MESSAGES = "chat.readMessages"
        const val METHOD_GET_ALL_MESSAGES = "chat.getAllMessages"
        const val METHOD_MESSAGE_RECEIVED = "chat.messageReceived"
        const val METHOD_MESSAGES_FOUND = "chat.messagesFound"
        const val METHOD_MESSAGES_READ = "chat.messagesRead"
        const val METHOD_MESSAGE_SENT = "chat.messageSent"

        private const val RECONNECT_PERIOD: Long = 5000

        /**
         * Shared by every instance; each send without an explicit id takes the current value and
         * then increments it, so the first request carries id 1.
         */
        var idCounter: Long = 1
    }

    private var okHttpClient: OkHttpClient? = null
    private var webSocket: WebSocket? = null

    /**
     * At most one pending reconnect; reconnect checks it and onOpen cancels and clears it.
     */
    private var reconnectJob: Job? = null

    /**
     * True from onOpen until onClosing, onClosed or onFailure; the reconnect job reads it after
     * its delay to skip a redundant connect.
     */
    var isConnectionOpened: Boolean = false
        private set

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later emits and
     * reconnects still run.
     */
    private val wsChatScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Default MutableSharedFlow has no replay and no buffer: emit suspends until every current
     * collector takes the value, and with no collectors the value is dropped.
     */
    val chatChanel = MutableSharedFlow<ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage>()

    /**
     * The "method" property selects the subtype on decode and is written from the subtype on
     * encode; an unrecognized method value decodes to a WSFailed instance.
     */
    private val moshi = Moshi.Builder()
        .add(DateTimeAdapter())
        .add(
            PolymorphicJsonAdapterFactory
                .of(
                    ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage::class.java,
                    "method"
                )
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessage::class.java, "chat.messageReceived")
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessageSent::class.java, "chat.messageSent")
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesFound::class.java, "chat.messagesFound")
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesRead::class.java, "chat.messagesRead")
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSReadMessages::class.java, "chat.readMessages")
                .withSubtype(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSSendMessage::class.java, "chat.sendMessage")
                .withDefaultValue(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSFailed())
        )
        .build()

    /**
     * Set only when connect actually opens a socket, and reused by reconnect.
     */
    private var lastUrl: String? = null


    @Throws(NoSuchAlgorithmException::class, KeyManagementException::class)
    private fun getSslSocketFactory(): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered; trust comes from the platform
        // default trust manager.
        sslContext.init(null, arrayOf<TrustManager>(getTrustManager()), SecureRandom())
        return sslContext.socketFactory
    }

    // platform default trust manager, so server certificates are verified
    private fun getTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the default factory offers no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Synchronized
    fun connect(url: String) {
        // The client is reused across connect calls until disconnect clears it.
        if (okHttpClient == null) {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.pingInterval(5, TimeUnit.SECONDS)
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            builder.readTimeout(15L, TimeUnit.SECONDS)
            // If building the SSL factory throws, the builder keeps OkHttp's default TLS settings.
            try {
                builder.sslSocketFactory(
                    getSslSocketFactory(),
                    getTrustManager()
                )
            } catch (e: NoSuchAlgorithmException) {
                Timber.d(e)
            } catch (e: KeyManagementException) {
                Timber.d(e)
            }
            okHttpClient = builder.build()
        }
        // A connect while a socket exists is ignored, even with another URL, and lastUrl keeps the
        // earlier value.
        if (webSocket == null) {
            val request = Request.Builder().url(url).build()
            // Opening is asynchronous; results arrive through this listener's callbacks on OkHttp
            // threads.
            webSocket = okHttpClient!!.newWebSocket(request, this)
            lastUrl = url
        }
    }

    @Synchronized
    fun disconnect() {
        webSocket?.let {
            // close queues a close frame and cancel drops the connection at once. Both run under
            // the lock, so the identity checks in onClosing and onFailure see the field already
            // null and do not reconnect.
            it.close(STATUS_CODE_OK, null)
            it.cancel()
        }
        webSocket = null
        okHttpClient?.let {
            // Cancels queued calls and stops the executor, so the next connect must build a fresh
            // client.
            it.dispatcher.cancelAll()
            it.dispatcher.executorService.shutdownNow()
        }
        okHttpClient = null
    }

    /**
     * Stops the coroutine scope but does not touch the socket; after this no reconnect or emit
     * coroutine runs its body.
     */
    fun close() {
        reconnectJob?.cancel()
        wsChatScope.coroutineContext.cancelChildren()
        wsChatScope.cancel()
    }

    /**
     * Called from the synchronized onClosing and onFailure, so it runs under the instance lock.
     */
    private fun reconnect() {
        // pass if any reconnect attempt in progress
        if (reconnectJob?.isActive == true) return

        // Clearing the socket and client lets the later connect open a new one.
        disconnect()
        reconnectJob = wsChatScope.launch {
            // Tells collectors that the connection dropped before the retry wait.
            chatChanel.emit(
                ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSFailed()
            )
            delay(RECONNECT_PERIOD)
            // Skips the retry if some connect call during the wait already got an open socket.
            if (!isConnectionOpened) {
                val url = lastUrl
                if (url == null) {
                    Timber.tag(LOG_TAG).i("No URL for reconnecting. Call connect() again.")
                } else {
                    Timber.tag(LOG_TAG).i("Reconnecting. URL: $url")
                    // A failure of this new socket calls reconnect again, so attempts repeat about
                    // every five seconds until one opens.
                    connect(url)
                }
            }
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // An open connection makes any pending retry unnecessary.
        reconnectJob?.cancel()
        reconnectJob = null

        isConnectionOpened = true
        Timber.tag(LOG_TAG).d("Connected to Chat WS")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Timber.tag(LOG_TAG).d("OnChatMessage::: %s", text)
        try {
            moshi.adapter(
                ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage::class.java
            ).fromJson(text)
        } catch (e: Exception) {
            // A frame that cannot be decoded is dropped, and the connection kept.
            Timber.tag(LOG_TAG).w(e)
            // A value that decodes to null is not emitted.
            null
        }?.let {
            // This listener callback cannot suspend, so the emit runs in the scope. It starts on
            // this thread, so frames are queued in the order they came.
            wsChatScope.launch(start = CoroutineStart.UNDISPATCHED) { chatChanel.emit(it) }
        }
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are decoded as UTF-8 and handled like text frames.
        onMessage(webSocket, bytes.utf8())
    }

    /**
     * Only this overload wraps its payload in MessageParams; the others pass the payload as params
     * directly.
     */
    fun send(message: Message) {
        send(
            ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessage(
                params = ru.aldera.hivetaxidriverapp.data.network.socket.chat.MessageParams(
                    message
                ),
                id = idCounter++
            )
        )
    }

    fun send(message: MessageSent) {
        send(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessageSent(params = message, id = idCounter++))
    }

    fun send(message: MessagesFound) {
        send(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesFound(params = message, id = idCounter++))
    }

    fun send(message: MessagesRead) {
        send(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesRead(params = message, id = idCounter++))
    }

    fun send(message: ReadMessages) {
        send(ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSReadMessages(params = message, id = idCounter++))
    }

    /**
     * A caller-supplied id is sent as is and the counter is left alone: with the counter at 7,
     * send(msg, 3) sends id 3 and the counter stays 7.
     */
    fun send(message: SendMessage, id: Long? = null) {
        send(
            ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSSendMessage(
                params = message,
                id = id ?: run {
                    idCounter++
                }
            )
        )
    }

    /**
     * With no socket the encoded message is dropped, and the Boolean result of webSocket.send is
     * ignored, so a refused send goes unnoticed.
     */
    private fun send(message: ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage) {
        moshi.adapter(
            ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage::class.java)
            .toJson(message)?.let {
                webSocket?.let { webSocket ->
                    Timber.tag(LOG_TAG).d("Sending: %s", it)
                    webSocket.send(it)
                }
            }
    }

    @Synchronized
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        isConnectionOpened = false
        Timber.tag(LOG_TAG).d("Closing. Reason: $reason")
        // A socket that disconnect() closed is not reopened.
        if (webSocket === this.webSocket) reconnect()
    }

    /**
     * No reconnect here; onClosing already handled the live socket.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.tag(LOG_TAG).d("Closed. Reason: $reason")
        isConnectionOpened = false
    }

    @Synchronized
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // response may be null, in which case the text "null" is logged.
        Timber.tag(LOG_TAG).e(t, response.toString())
        isConnectionOpened = false
        // A socket that disconnect() cancelled is not reopened.
        if (webSocket === this.webSocket) reconnect()
    }
}
