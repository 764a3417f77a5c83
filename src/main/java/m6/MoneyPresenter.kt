/*
 * Balance requests go out as a socket request. The answer comes back as an Otto bus event to
 * onAccountGetBalance, which either publishes the balance or signals a load error. Otto delivers
 * that event only while the presenter is registered on the bus. Each wallet action builds a child
 * component, links its result to a new router and navigates to it. The router field must be set by
 * whoever builds the presenter before close can do anything.
 */
package m6

import app.builder.QiwiBillPresenter
import app.contracts.Holder
import app.contracts.Router
import com.squareup.otto.Subscribe
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.factory.ComponentFactory
import app.factory.TransactionsProviderFactory
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import paymentsmodel.PaymentsPresenter
import ru.aldera.hivetaxidriverapp.ribs.history.HistoryRouter
import ru.aldera.hivetaxidriverapp.ribs.payments.PaymentsRouter
import ru.aldera.hivetaxidriverapp.ribs.transactions.TransactionsRouter
import ru.aldera.hivetaxidriverapp.ribs.transfer.TransferMoneyRouter
import wallet.WalletActionType
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance
import ru.aldera.hivetaxidriverapp.domain.bus.BusAccountGetBalance
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import w9.DialogController

/**
 * The money screen's presenter: asks the dispatch server for the driver's balance and holds the
 * answer, and opens the wallet's actions: the top-up's payment picker, the transfer, the
 * transactions and the earnings history, built by children.
 */
class MoneyPresenter(val eventBus: HiveBus, private val children: ComponentFactory) : DialogController(), Holder {
    var router: Router? = null
    val scope = MainScope()

    // Null until the server has answered.
    val balance = MutableStateFlow<Double?>(null)

    // One value for each refused request.
    val loadErrors = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun loadMoney() {
        WSAccountGetBalance.request()
    }

    @Subscribe
    fun onAccountGetBalance(event: BusAccountGetBalance) {
        val value = event.balance
        if (value == null) {
            // tryEmit never suspends. With no collector the signal is dropped, and a slow
            // collector can hold one pending signal; further ones are dropped.
            loadErrors.tryEmit(Unit)
        } else {
            // A StateFlow ignores a value equal to the current one, so a repeated identical
            // balance does not notify collectors again.
            balance.value = value
        }
    }

    /**
     * Action types with no branch below are ignored.
     */
    fun open(action: WalletActionType) {
        when (action) {
            WalletActionType.SEND_MONEY -> {
                val component = children.buildCachedProvider()
                val router = TransferMoneyRouter(component)
                component.result.router = router
                Navigation.navigate(router, false)
                // The form is checked against the balance, which the transfer hears anew.
                loadMoney()
            }
            WalletActionType.TRANSACTIONS -> {
                val component = TransactionsProviderFactory(children.graph)
                val router = TransactionsRouter(component)
                component.result.router = router
                // Loading starts before the screen is pushed, so the request is already running
                // when the screen appears.
                component.result.loadTransactions()
                Navigation.navigate(router, false)
            }
            WalletActionType.HISTORY -> {
                val component = children.buildHistory()
                val router = HistoryRouter(component)
                component.result.router = router
                Navigation.navigate(router, false)
            }
            WalletActionType.ADD_BALANCE -> {
                val presenter = PaymentsPresenter()
                // The payment picker is built directly rather than through children, and its
                // presenter is given the router by hand.
                val router = PaymentsRouter(QiwiBillPresenter.Component(presenter))
                presenter.router = router
                Navigation.navigate(router, false)
            }
            else -> {}
        }
    }

    fun close() {
        // With no router set, this call does nothing.
        router?.let { Navigation.close(it, true) }
    }
}
