package paymentsmodel

import kotlinx.coroutines.CoroutineScope
import ru.aldera.hivetaxidriverapp.ribs.payments.PaymentsView
import kotlin.coroutines.Continuation

/**
 * Adds the presenter's rows to the picker; a picked row sets the mode and closes the picker.
 */
class PaymentsCollector(private val view: PaymentsView, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val presenter = view.presenter
        presenter.rows.collect { row ->
            view.addPaymentRow(row) {
                presenter.mode = row.mode
                view.dismiss()
            }
        }
    }
}
