package notice

/** A line under the order's receipt (the bonuses paid); showIcon shows its edit icon. */
data class OrderNotice(val text: String, val showIcon: Boolean)
