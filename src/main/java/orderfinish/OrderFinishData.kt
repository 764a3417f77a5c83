package orderfinish

import java.math.BigDecimal

/**
 * What the order finish sheet shows: the payment type ("cash", "cashless" or a card), the amount
 * paid or to pay, the tip, the route's addresses and the receipt's lines.
 */
data class OrderFinishData(
    val paymentType: String?,
    val paid: BigDecimal?,
    val cost: BigDecimal?,
    val tip: BigDecimal?,
    val addresses: List<String>,
    val receiptLines: List<ReceiptLine>
)

/** A receipt line: what is charged and how much. */
data class ReceiptLine(val title: String, val amount: BigDecimal)
