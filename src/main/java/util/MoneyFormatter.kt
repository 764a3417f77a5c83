package util

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatter {
    /**
     * The amount with its currency sign, kopecks only when there are any: "350 ₽", "350.50 ₽".
     */
    @JvmStatic
    fun format(currency: String, amount: BigDecimal): String {
        val scaled = amount.setScale(2, RoundingMode.HALF_UP)
        val text = if (scaled.signum() == 0 || scaled.stripTrailingZeros().scale() <= 0) {
            scaled.setScale(0, RoundingMode.HALF_UP).toPlainString()
        } else {
            scaled.toPlainString()
        }
        return "$text $currency"
    }
}
