package paymentrows

/**
 * One way to top up the balance in the payment picker: its name and icon, and the mode it chooses.
 */
class PaymentRow(@JvmField val name: String, @JvmField val icon: Int, val mode: Int)
