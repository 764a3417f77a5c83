/*
 * Shows the money screen as an inflated Android layout inside Compose, redrawn whenever the
 * presenter's balance flow changes. The factory wires the toolbar's back icon to presenter.close
 * and each of four buttons to presenter.open with its wallet action. The update block only
 * rewrites the balance text.
 */
package g6

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import me.yugtaxi.driver.R
import wallet.WalletActionType
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ru.aldera.hivetaxidriverapp.ribs.money.MoneyView

/**
 * The money screen: a toolbar whose back icon closes it, the driver's balance once loaded, and
 * the wallet's actions.
 */
@Composable
fun MoneyScreenContent(view: MoneyView) {
    val presenter = view.presenter
    val balance by presenter.balance.collectAsState()
    // While balance is null, the balance text is set to null, which leaves the field empty.
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context).inflate(R.layout.view_money_content, null).apply {
                findViewById<Toolbar>(R.id.tb_money).run {
                    setTitleRes(R.string.money_title)
                    leftClickListener = presenter::close
                }
                // Each button id maps to one WalletActionType, so a new wallet action needs a pair
                // here as well as a matching button id in the layout.
                mapOf(
                    R.id.btn_money_add_balance to WalletActionType.ADD_BALANCE,
                    R.id.btn_money_send_money to WalletActionType.SEND_MONEY,
                    R.id.btn_money_history to WalletActionType.HISTORY,
                    R.id.btn_money_transactions to WalletActionType.TRANSACTIONS,
                ).forEach { (id, action) -> findViewById<View>(id).setOnClickListener { presenter.open(action) } }
            }
        },
        update = { content: View ->
            content.findViewById<TextView>(R.id.tv_money_balance).text =
                balance?.let { content.context.getString(R.string.money_balance_value, it) }
        }
    )
}
