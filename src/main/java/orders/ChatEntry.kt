package orders

/**
 * The chat of an order: the path of its websocket on the chat host.
 */
class ChatEntry(val orderId: Long, val chatUrl: String)
