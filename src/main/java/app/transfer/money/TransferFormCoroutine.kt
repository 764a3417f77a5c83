/*
 * Reacts to each transfer result: null is skipped, an error code shows a long toast and leaves the
 * form editable, and a found recipient shows their name and callsign and swaps the send button for
 * continue.
 */
package app.transfer.money

import android.view.View
import android.widget.Toast
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyView
import transferstate.TransferResult
import kotlin.coroutines.Continuation

/**
 * Shows the recipient the server found and the continue button, with the form locked; a refusal
 * is told in a toast.
 */
class TransferFormCoroutine(private val view: TransferMoneyView, completion: Continuation<*>?) :
    suspend (TransferResult?) -> Unit {
    override suspend fun invoke(result: TransferResult?) {
        // The presenter's state starts null, before any transfer has begun.
        if (result == null) return
        if (result.errorCode != null) {
            Toast.makeText(view.context, R.string.fragment_transfer_money_driver_not_found, Toast.LENGTH_LONG).show()
            return
        }
        view.driverNameShown = true
        view.driverNameTextView.text = view.context.getString(R.string.fragment_transfer_money_driver_name, result.name, result.callsign)
        view.driverNameCardView.visibility = View.VISIBLE
        view.driverEditText.isEnabled = false
        view.amountEditText.isEnabled = false
        view.continueButton.visibility = View.VISIBLE
        view.myFab.visibility = View.GONE
    }
}
