package ru.aldera.hivetaxidriverapp.data.network.socket.chat.params

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/** One chat message; fromDriver tells the driver's own messages from the client's. */
@JsonClass(generateAdapter = true)
data class Message(
    val id: Long,
    val text: String,
    val date: DateTime,
    val fromDriver: Boolean,
    val read: Boolean
)

/** messageId is the server's id for the message just sent. */
@JsonClass(generateAdapter = true)
data class MessageSent(val messageId: Long)

@JsonClass(generateAdapter = true)
data class MessagesFound(val messages: List<Message>?)

@JsonClass(generateAdapter = true)
data class MessagesRead(val messageIds: List<Long>)

@JsonClass(generateAdapter = true)
data class ReadMessages(val messageIds: List<Long>)

@JsonClass(generateAdapter = true)
data class SendMessage(val text: String)
