package chatmessages

import org.joda.time.format.ISODateTimeFormat
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.params.Message

/**
 * A row of the order chat: status is 0 while the driver's message is being sent, 1 once the
 * server took it, 2 once it was read.
 */
data class ChatMessage(
    val id: Long,
    val text: String,
    val time: String,
    val fromDriver: Boolean,
    val status: Int
) {
    companion object {
        fun from(message: Message) = ChatMessage(
            message.id,
            message.text,
            ISODateTimeFormat.hourMinute().print(message.date.toLocalDateTime()),
            message.fromDriver,
            if (message.read) 2 else 1
        )
    }
}
