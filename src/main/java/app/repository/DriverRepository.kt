package app.repository

import app.auth.AuthStorage
import orders.OrderManager
import ru.aldera.hivetaxidriverapp.data.JoinedChatNotFoundException

/**
 * The driver as the session knows them: who they are, whether they are logged in and on shift.
 */
class DriverRepository(private val authStorage: AuthStorage, val orderManager: OrderManager) {
    fun getOwner(): String? = authStorage.identity

    val isOnline: Boolean get() = orderManager.isOnline.get()

    // The orders of the driver's order views, as the server last sent them.
    val orderList get() = orderManager.orderList

    // The driver has an active paid plan.
    val hasPlan: Boolean get() = orderManager.activationInfo != null

    // Logged in: the login stored the identity with its signing secret.
    val isAuthorized: Boolean get() = authStorage.identity != null && authStorage.secret != null

    // The chat URL of the order's chat, once the client joined it (Chat.join).
    fun getJoinedChatId(orderId: Long): String =
        orderManager.chats.firstOrNull { it.orderId == orderId }?.chatUrl ?: throw JoinedChatNotFoundException(orderId)
}
