package selection

/**
 * Told when the driver picks a payment row.
 */
fun interface PaymentSelectListener {
    fun onPaymentSelected()
}
