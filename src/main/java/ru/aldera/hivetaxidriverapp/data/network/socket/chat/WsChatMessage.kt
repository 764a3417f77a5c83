package ru.aldera.hivetaxidriverapp.data.network.socket.chat

import com.squareup.moshi.JsonClass
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.Message
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessageSent
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessagesFound
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.MessagesRead
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.ReadMessages
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.SendMessage

/**
 * A chat websocket message: {"method": ..., "id": ..., "params": {...}}. WsChatConnector picks the
 * subtype by "method".
 */
sealed class WsChatMessage

/** chat.messageReceived: a new message in the chat. */
@JsonClass(generateAdapter = true)
data class WSMessage(val params: MessageParams, val id: Long?) : WsChatMessage()

@JsonClass(generateAdapter = true)
data class MessageParams(val message: Message)

/** chat.messageSent: the server took the sendMessage whose id this carries. */
@JsonClass(generateAdapter = true)
data class WSMessageSent(val params: MessageSent?, val id: Long?) : WsChatMessage()

/** chat.messagesFound: a page of the chat's history. */
@JsonClass(generateAdapter = true)
data class WSMessagesFound(val params: MessagesFound?, val id: Long?) : WsChatMessage()

/** chat.messagesRead: the other side read these messages. */
@JsonClass(generateAdapter = true)
data class WSMessagesRead(val params: MessagesRead, val id: Long?) : WsChatMessage()

/** chat.readMessages: the driver read these messages. */
@JsonClass(generateAdapter = true)
data class WSReadMessages(val params: ReadMessages, val id: Long?) : WsChatMessage()

/** chat.sendMessage: the driver sends a message. */
@JsonClass(generateAdapter = true)
data class WSSendMessage(val params: SendMessage, val id: Long?) : WsChatMessage()

/** Any message with an unknown method, and the connector's notice of a lost connection. */
class WSFailed : WsChatMessage()

class WSError : WsChatMessage()
