package chat

import app.soundstore.SoundPreferences
import chatmessages.ChatMessage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessage
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatConnector
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.Message
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.ReadMessages
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.SendMessage
import ui.updates.CaseViewUpdater
import ui.updates.MessageListUpdate
import w9.DialogController

/**
 * The order chat's presenter: keeps the chat's messages from its websocket (chatUrl) and sends
 * the driver's messages there.
 */
class ChatInteractor(
    @JvmField val chatId: Long,
    @JvmField val chatUrl: String,
    val soundPrefs: SoundPreferences
) : DialogController() {
    private val connector = WsChatConnector()
    private val scope = MainScope()

    val messagesState = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messagesLazy: StateFlow<List<ChatMessage>> get() = messagesState
    val state = ChatState(this, messagesState)
    val errors = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        // Collecting starts before the socket opens, so the history sent on open is not lost.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            connector.chatChanel.collect {
                CaseViewUpdater(2, this@ChatInteractor, ChatInteractor::class.java, null, null, 0, 2).invoke(it, null)
            }
        }
        connector.connect(chatUrl)
    }

    fun router() = router

    /** Applies a change of the message list. */
    @Suppress("UNCHECKED_CAST")
    fun emit(update: Any) {
        val messages = messagesState.value
        messagesState.value = when (update) {
            is ChatMessageUpdate -> messages.map { if (it.id == update.oldId) update.message else it }
            is MessageListUpdate -> update.target as List<ChatMessage>
            is ChatEvent -> if (update.kind == 0) {
                val message = ChatMessage.from((update.value as WSMessage).params.message)
                if (messages.any { it.id == message.id }) messages else messages + message
            } else {
                val found = (update.value as List<Message>).map { ChatMessage.from(it) }
                val ids = found.map { it.id }.toSet()
                (messages.filter { it.id !in ids } + found).sortedBy { it.id }
            }
            else -> messages
        }
    }

    fun sendMessage(text: String) {
        if (text.isBlank()) return
        if (!connector.isConnectionOpened) {
            errors.tryEmit(Navigation.currentContext().getString(R.string.view_chat_error_no_connection))
            return
        }
        // The request id stands as the row's id until the server's messageSent gives its own.
        val id = WsChatConnector.idCounter++
        messagesState.value = messagesState.value + ChatMessage(id, text.trim(), "", true, 0)
        connector.send(SendMessage(text.trim()), id)
    }

    fun markAsRead(ids: List<Long>) {
        if (ids.isNotEmpty()) connector.send(ReadMessages(ids))
    }

    /** The server sends the whole history when the socket opens, so a closed socket is opened again. */
    fun loadMore() {
        if (!connector.isConnectionOpened) connector.connect(chatUrl)
    }

    /** The chat's socket stays open after the screen closes, so new messages still notify. */
    fun onBackClick() {
        router?.let { Navigation.close(it, true) }
    }
}

/** The chat's messages; status is 1 while the chat screen is on top. */
class ChatState(private val interactor: ChatInteractor, messages: Flow<List<ChatMessage>>) :
    Flow<List<ChatMessage>> by messages {
    val status: Int
        get() = if (interactor.router?.let { Navigation.isCurrent(it.tag) } == true) 1 else 0
}
