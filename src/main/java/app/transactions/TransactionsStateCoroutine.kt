package app.transactions

import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsView
import kotlin.coroutines.Continuation

/**
 * Redraws the transactions list each time it changed: a page came or the filter cleared it.
 */
class TransactionsStateCoroutine(private val view: TransactionsView, completion: Continuation<*>?) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        view.adapter.notifyDataSetChanged()
    }
}
