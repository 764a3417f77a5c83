package chat

import chatmessages.ChatMessage

/** The message that replaces the chat's row with the id oldId. */
class ChatMessageUpdate(val message: ChatMessage, val oldId: Long)
