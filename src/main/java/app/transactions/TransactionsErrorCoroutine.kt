package app.transactions

import kotlinx.coroutines.flow.FlowCollector
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsRouter
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsView
import kotlin.coroutines.Continuation

/**
 * Tells the driver each time the transactions could not be loaded.
 */
class TransactionsErrorCoroutine(private val view: TransactionsView, completion: Continuation<*>?) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        (view.interactor.router as TransactionsRouter?)?.showLoadError()
    }
}
