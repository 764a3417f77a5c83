package app.transfer.money

import kotlinx.coroutines.CoroutineScope
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPaymentTransferBegin
import transferstate.TransferValidationError
import kotlin.coroutines.Continuation

/**
 * Checks the transfer form (recipient, then amount against the balance) and begins the transfer,
 * or tells the view why it was refused.
 */
class TransferMoneyCoroutine(
    private val recipient: String,
    private val presenter: TransferMoneyPresenter,
    private val amountText: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val amount = amountText.trim().toDoubleOrNull()
        val balance = presenter.balance
        when {
            recipient.isBlank() -> presenter.errorMessages.emit(TransferValidationError.EMPTY_CALLSIGN)
            amount == null || amount <= 0.0 -> presenter.errorMessages.emit(TransferValidationError.EMPTY_AMOUNT)
            balance != null && amount > balance -> presenter.errorMessages.emit(TransferValidationError.AMOUNT_GREATER_BALANCE)
            else -> WSPaymentTransferBegin.request(recipient.trim(), amount)
        }
    }
}
