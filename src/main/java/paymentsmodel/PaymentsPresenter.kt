package paymentsmodel

import android.content.Intent
import app.builder.QiwiBillPresenter
import app.contracts.Holder
import app.contracts.Router
import kotlinx.coroutines.flow.flowOf
import me.yugtaxi.driver.R
import paymentrows.PaymentRow
import qiwiphone.QiwiPhonePresenter
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.qiwiphone.QiwiPhoneRouter
import ru.tinkoff.acquiring.sdk.PayFormActivity
import s9.Money
import java.util.UUID
import w9.DialogController

/**
 * The payment picker's presenter: the ways to top up the balance, and the one picked, which opens
 * once the picker is gone.
 */
class PaymentsPresenter : DialogController(), Holder {
    fun getRouter(): Router? = router

    // -1 until a row is picked: 0 the QIWI bill, 1 the card payment.
    @JvmField
    var mode = -1

    val rows = flowOf(
        PaymentRow(App.instance.getString(R.string.payments_qiwi), R.drawable.ic_phone, 0),
        PaymentRow(App.instance.getString(R.string.payments_card), R.drawable.ic_pay_by_card, 1)
    )

    fun openQiwi() {
        val presenter = QiwiPhonePresenter()
        val router = QiwiPhoneRouter(QiwiBillPresenter.Component(presenter))
        presenter.router = router
        Navigation.navigate(router, false)
    }

    // The card form pays the top-up's sum, in kopecks.
    fun openCard() {
        val context = Navigation.context()
        context.startActivity(
            Intent(context, PayFormActivity::class.java)
                .putExtra("order_id", UUID.randomUUID().toString())
                .putExtra("title", context.getString(R.string.payments_card_title))
                .putExtra("amount", Money(CARD_TOP_UP))
        )
    }

    companion object {
        const val CARD_TOP_UP = 50000L
    }
}
