package ui.updates

import com.squareup.otto.Subscribe
import finish.CostInputRestriction
import kotlinx.coroutines.flow.MutableStateFlow
import me.yugtaxi.driver.R
import notice.OrderNotice
import order.Order
import orderfinish.OrderFinishData
import orders.OrderManager
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import util.MoneyFormatter
import java.math.BigDecimal

/**
 * The order finish sheet's presenter: the receipt of the order orderId (null once the order is
 * closed), its total, which the driver may edit within costRestriction, and the bonuses paid.
 */
class OrderFinishInteractor(
    @JvmField val orderId: Long?,
    finishData: OrderFinishData,
    @JvmField val dataManager: OrderManager,
    @JvmField val bus: HiveBus,
    costRestriction: CostInputRestriction
) : ActivityPresenterHolder() {
    @JvmField val orderStorage = dataManager.orders
    @JvmField val connection = Connection(bus)
    @JvmField val costLimit = CostLimit(costRestriction)
    @JvmField val state = State()

    var totals: Totals? = finishData.cost?.let { Totals(it, null) }
        private set
    val totalPrice: BigDecimal? get() = totals?.run { editedTotal ?: total }

    val initialBonuses: BigDecimal? =
        orderId?.let { dataManager.orders.find(it) }?.bonus?.let { BigDecimal.valueOf(it) }
    var currentBonuses: BigDecimal? = initialBonuses
        private set

    val receipt = MutableStateFlow(finishData)
    val bonuses = MutableStateFlow(bonusNotice())

    fun onTotalCostEdited(value: BigDecimal) {
        totals = totals?.copy(editedTotal = value)
        receipt.value = receipt.value.copy(cost = value)
    }

    fun onBonusesEdited(value: BigDecimal) {
        currentBonuses = value
        bonuses.value = bonusNotice()
    }

    fun validateCostInput(value: BigDecimal?): Boolean {
        if (value == null || value.signum() <= 0) return false
        val total = totals?.total ?: return true
        return when (costLimit.mode()) {
            CostInputRestriction.GREATER -> value >= total
            CostInputRestriction.LESS -> value <= total
            else -> true
        }
    }

    fun isValidBonusInput(value: BigDecimal?): Boolean {
        val max = initialBonuses ?: return false
        return value != null && value.signum() >= 0 && value <= max
    }

    private fun bonusNotice(): OrderNotice? {
        val paid = currentBonuses ?: return null
        val text = Navigation.currentContext()
            .getString(R.string.view_order_finish_bonuses, MoneyFormatter.format("₽", paid))
        // Bonuses can be edited only while the order is open.
        return OrderNotice(text, orderId != null)
    }

    /** The computed total and the one the driver entered, if any. */
    data class Totals(val total: BigDecimal, val editedTotal: BigDecimal?)

    class CostLimit(private val mode: CostInputRestriction) {
        fun mode() = mode
    }

    /** Status 1 once the order is no longer held (it is closed). */
    inner class State {
        fun status(): Int = if (orderId == null || dataManager.orders.find(orderId) == null) 1 else 0
    }

    /** Whether the dispatch socket is connected, as the bus tells. */
    class Connection(bus: HiveBus) {
        val isOnline = MutableStateFlow(true)

        init {
            bus.register(this)
        }

        @Subscribe
        fun onConnectionStateChanged(event: BusConnectionStateChanged) {
            isOnline.value = event.isConnecting
        }
    }

    companion object {
        /** The server's taximeter of the order, sent along with the client's at completion. */
        @JvmStatic
        fun serverQuanetro(order: Order) = order.quanetroServerView.get()
    }
}
