package ru.aldera.hivetaxidriverapp.ribs.money

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.lifecycle.ProcessCameraProvider
import me.yugtaxi.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.history.HistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart
import server.StandInServer
import java.time.Duration

/**
 * The money screen as the home screen's Money button opens it for driver-1 of the stand-in server
 * (1500 on his account, five operations, three orders this month), and the wallet's actions.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyScreenTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    private val top get() = Navigation.updateStack.last().javaClass.simpleName

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    // A tap's debounce is lifted behind the next frame, so each tap lets one pass.
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun click(id: Int) = click(activity.findViewById<View>(id))

    private fun list(id: Int): RecyclerView = activity.findViewById<RecyclerView>(id).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    @Before
    fun openMoney() {
        server = StandInServer.start()
        App.instance.getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
            .putString("identity", "driver-1").putString("secret", "c3RhbmQtaW4gc2VjcmV0IG9mIGRyaXZlciAx").commit()
        val start = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        waitUntil { shadowOf(start).peekNextStartedActivity() != null }
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        waitUntil { App.instance.appComponent.orderManager().isOnline.get() }
        click(R.id.cv_home_button_money)
        waitUntil { activity.findViewById<TextView>(R.id.tv_money_balance)?.text?.isNotEmpty() == true }
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        App.instance.stopSession()
        ProcessCameraProvider.getInstance(App.instance).get().shutdownAsync().get()
        server.close()
        Navigation.updateStack.clear()
        App.recreated = false
    }

    @Test
    fun moneyGoesToTheDriverOfACallsignOnlyWithinTheBalance() {
        click(R.id.btn_money_send_money)
        assertEquals("TransferMoneyRouter", top)
        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_driver).setText("1002")
        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_amount).setText("2000")
        click(R.id.ib_fragment_transfer_money_next)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.fragment_transfer_money_amount_greater_balance), ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.et_fragment_transfer_money_amount).setText("200")
        click(R.id.ib_fragment_transfer_money_next)
        waitUntil { activity.findViewById<TextView>(R.id.tv_fragment_transfer_money_driver_name_value).text.isNotEmpty() }
        assertEquals("Olga Sidorova (1002)", activity.findViewById<TextView>(R.id.tv_fragment_transfer_money_driver_name_value).text.toString())
        click(R.id.btn_fragment_transfer_money_continue)
        waitUntil { top == "DefaultDialogRouter" }
        click(R.id.btn_default_dialog_positive)
        assertEquals("MoneyRouter", top)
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
        click(R.id.v_history_select_period)
        click(R.id.tv_history_period_month)
        val history = (Navigation.updateStack.last { it is HistoryRouter } as HistoryRouter).presenter()
        waitUntil { top == "HistoryRouter" && history.chartData.value?.ordersCount == 3 }
        click(R.id.ll_history_orders_container)
        assertEquals("HistoryOrdersRouter", top)
        waitUntil { list(R.id.rv_view_history_orders).childCount == 3 }
        click(list(R.id.rv_view_history_orders).getChildAt(0))
        assertEquals("HistoryOrderDetailsRouter", top)
        waitUntil { list(R.id.rv_view_history_order_details_route).childCount == 3 }
        val route = list(R.id.rv_view_history_order_details_route)
        assertEquals(listOf("Krasnaya 10", "Stavropolskaya 5", "Airport"), (0 until 3).map { (route.getChildAt(it) as TextView).text.toString() })
    }
}
