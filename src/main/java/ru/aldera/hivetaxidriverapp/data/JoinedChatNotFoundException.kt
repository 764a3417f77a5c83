package ru.aldera.hivetaxidriverapp.data

/**
 * The driver has not joined the chat of the order yet.
 */
class JoinedChatNotFoundException(orderId: Long) : Exception("No joined chat for order $orderId")
