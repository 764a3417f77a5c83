/*
 * Opens the money screen from home for driver 1, whose account holds 1500, and follows its three
 * buttons: the transfer flow, the transactions list with its filter, and the earnings history down
 * to one order's route. The Before step waits for the balance text to fill, so each test starts on
 * a loaded screen. The counts used below, five operations, three withdrawals and three orders this
 * month, come from the server's data for driver 1.
 */
package ru.aldera.hivetaxidriverapp.ribs.money

import android.widget.EditText
import android.widget.TextView
import me.yugtaxi.driver.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.history.HistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.SignedInDriverTest

/**
 * The money screen as the home screen's Money button opens it for driver-1 of the stand-in server
 * (1500 on his account, five operations, three orders this month), and the wallet's actions.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyScreenTest : SignedInDriverTest() {
    @Before
    fun openMoney() {
        click(R.id.cv_home_button_money)
        // The balance view can be absent until the money screen attaches, hence the null-safe
        // check.
        waitUntil { activity.findViewById<TextView>(R.id.tv_money_balance)?.text?.isNotEmpty() == true }
    }

    @Test
    fun moneyGoesToTheDriverOfACallsignOnlyWithinTheBalance() {
        click(R.id.btn_money_send_money)
        assertEquals("TransferMoneyRouter", top)
        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_driver).setText("1002")
        // 2000 exceeds the 1500 balance, so Next is refused with a toast, the form stays, and no
        // recipient name is fetched.
        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_amount).setText("2000")
        click(R.id.ib_fragment_transfer_money_next)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.fragment_transfer_money_amount_greater_balance), ShadowToast.getTextOfLatestToast())

        // 200 fits within the balance. Next then looks up callsign 1002 and shows that driver's
        // name before Continue is pressed.
        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_amount).setText("200")
        click(R.id.ib_fragment_transfer_money_next)
        waitUntil { activity.findViewById<TextView>(R.id.tv_fragment_transfer_money_driver_name_value).text.isNotEmpty() }
        assertEquals("Olga Sidorova (1002)", activity.findViewById<TextView>(R.id.tv_fragment_transfer_money_driver_name_value).text.toString())
        click(R.id.btn_fragment_transfer_money_continue)
        waitUntil { top == "DefaultDialogRouter" }
        click(R.id.btn_default_dialog_positive)
        assertEquals("MoneyRouter", top)
        // After the confirm dialog the balance reloads: 1500 minus 200 gives 1300, formatted
        // through money_balance_value.
        waitUntil { activity.findViewById<TextView>(R.id.tv_money_balance).text.startsWith("1300") }
        assertEquals(activity.getString(R.string.money_balance_value, 1300.0), activity.findViewById<TextView>(R.id.tv_money_balance).text)
    }

    @Test
    fun transactionsAreListedByTheirFilter() {
        click(R.id.btn_money_transactions)
        assertEquals("TransactionsRouter", top)
        waitUntil { list(R.id.rv_money_transactions).childCount == 5 }
        assertEquals(5, list(R.id.rv_money_transactions).childCount)
        click(R.id.ll_money_filter_withdrawal)
        waitUntil { list(R.id.rv_money_transactions).childCount == 3 }
        assertEquals(3, list(R.id.rv_money_transactions).childCount)
    }

    @Test
    fun theMonthsEarningsListItsOrdersAndEachOrdersRoute() {
        click(R.id.btn_money_history)
        assertEquals("HistoryRouter", top)
        // The presenter is taken from the newest HistoryRouter on the stack, so its chartData can
        // be watched directly.
        val history = (Navigation.updateStack.last { it is HistoryRouter } as HistoryRouter).presenter()
        // The first period's figures come before another period is asked for.
        waitUntil { history.chartData.value != null }
        click(R.id.v_history_select_period)
        click(R.id.tv_history_period_month)
        // Top is checked as well as the count, so the period picker has closed. Three is driver
        // 1's order count for the month.
        waitUntil { top == "HistoryRouter" && history.chartData.value?.ordersCount == 3 }
        click(R.id.ll_history_orders_container)
        assertEquals("HistoryOrdersRouter", top)
        waitUntil { list(R.id.rv_view_history_orders).childCount == 3 }
        click(list(R.id.rv_view_history_orders).getChildAt(0))
        assertEquals("HistoryOrderDetailsRouter", top)
        waitUntil { list(R.id.rv_view_history_order_details_route).childCount == 3 }
        val route = list(R.id.rv_view_history_order_details_route)
        // The route list shows each stop as one TextView row, in route order.
        assertEquals(listOf("Krasnaya 10", "Stavropolskaya 5", "Airport"), (0 until 3).map { (route.getChildAt(it) as TextView).text.toString() })
    }
}
