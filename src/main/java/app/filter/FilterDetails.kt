/*
 * Joins a filter template's distance, amount and payment type into one comma-separated line.
 */
package app.filter

import adapter.FilterItem
import android.content.Context
import me.yugtaxi.driver.R

/**
 * What a template filters by, as one line: "5 km, 300 ₽, Cash".
 */
fun filterDetails(item: FilterItem, context: Context): String {
    // When isCard is null, the payment is left out; true picks the cashless string and false the
    // cash one.
    val payment = item.isCard?.let {
        context.getString(if (it) R.string.view_filters_edit_template_payment_type_cashless else R.string.view_filters_edit_template_payment_type_cash)
    }
    // listOfNotNull drops the missing parts, so no separator is left dangling.
    return listOfNotNull(item.distance?.let { "$it ${context.getString(R.string.km)}" }, item.amount, payment).joinToString(", ")
}
