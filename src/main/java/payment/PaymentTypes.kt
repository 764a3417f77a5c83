package payment

/**
 * How the client pays for an order.
 */
enum class PaymentTypes {
    CASH,
    CARD,
    PARTNER;

    companion object {
        /**
         * The ordinal of a payment type as the server numbers it (1 cash, 2 card, 3 partner).
         */
        @JvmStatic
        fun ordinal(type: Int): Int = entries[type - 1].ordinal
    }
}
