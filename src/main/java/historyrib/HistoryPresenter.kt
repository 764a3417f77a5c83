package historyrib

import app.contracts.Holder
import app.contracts.Router
import app.factory.AppComponent
import historyui.ChartBar
import historyui.HistoryUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.aldera.hivetaxidriverapp.data.network.rest.HistoryOrder
import timber.log.Timber
import w9.DialogController
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * The earnings history screen's presenter: loads the driver's orders of the window (a day, week or
 * month) from the server and sums them up for the totals and the chart's bars.
 */
class HistoryPresenter(private val appComponent: AppComponent) : DialogController(), Holder {
    // 0 = day, 1 = week, 2 = month
    var periodType: Byte = 0
    var startDate: LocalDateTime = LocalDate.now().toLocalDateTime(LocalTime.MIDNIGHT)
    var endDate: LocalDateTime = startDate.plusDays(1)

    val chartData = MutableStateFlow<HistoryUiState?>(null)
    // Tells the view to build a new chart before the next window's bars come.
    val refreshData = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scope = MainScope()

    init {
        refresh()
    }

    fun router(): Router? = router

    /**
     * Shows the current day, week or month.
     */
    fun selectPeriod(type: Byte) {
        val today = LocalDate.now()
        periodType = type
        startDate = when (type.toInt()) {
            1 -> today.withDayOfWeek(1)
            2 -> today.withDayOfMonth(1)
            else -> today
        }.toLocalDateTime(LocalTime.MIDNIGHT)
        endDate = when (type.toInt()) {
            1 -> startDate.plusWeeks(1)
            2 -> startDate.plusMonths(1)
            else -> startDate.plusDays(1)
        }
        refresh()
    }

    // The period's load; a newer one replaces it, so that an older answer never shows last.
    private var loading: Job? = null

    fun refresh() {
        val start = startDate
        val end = endDate
        val type = periodType.toInt()
        refreshData.tryEmit(Unit)
        loading?.cancel()
        loading = scope.launch {
            try {
                val orders = withContext(Dispatchers.IO) { load(start, end) }
                chartData.value = summarize(orders, start, end, type)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun load(start: LocalDateTime, end: LocalDateTime): List<HistoryOrder> {
        val auth = appComponent.authStorage()
        val api = appComponent.network().getRestApi(auth.key, auth.secret)
        val orders = ArrayList<HistoryOrder>()
        do {
            val page = api.getHistoryOrders(start.toString(), end.toString(), orders.size, PAGE).execute().body()
                ?: break
            orders.addAll(page)
        } while (page.size == PAGE)
        return orders
    }

    private fun summarize(orders: List<HistoryOrder>, start: LocalDateTime, end: LocalDateTime, type: Int): HistoryUiState {
        // A day has a bar per hour, a week or a month a bar per day.
        val slots = if (type == 0) 24 else Days.daysBetween(start.toLocalDate(), end.toLocalDate()).days
        val sums = FloatArray(slots)
        var amount = BigDecimal.ZERO
        var commission = BigDecimal.ZERO
        var mileage = 0.0
        var count = 0
        for (order in orders) {
            val date = LocalDateTime.parse(order.date)
            if (date.isBefore(start) || !date.isBefore(end)) continue
            val slot = if (type == 0) date.hourOfDay else Days.daysBetween(start.toLocalDate(), date.toLocalDate()).days
            count++
            amount += order.amount ?: BigDecimal.ZERO
            commission += order.commission ?: BigDecimal.ZERO
            mileage += order.mileage
            sums[slot] += (order.amount ?: BigDecimal.ZERO).toFloat()
        }
        val bars = ArrayList<ChartBar>()
        for (i in 0 until slots) {
            val label = if (type == 0) i.toString() else start.plusDays(i).toString("dd.MM")
            bars.add(ChartBar(i.toFloat(), sums[i], label))
        }
        // The last bar with earnings is in view.
        val last = sums.indexOfLast { it > 0f }
        val date = when {
            type == 0 && start.toLocalDate() == LocalDate.now() -> "today"
            type == 0 -> start.toString("dd.MM.yyyy")
            else -> start.toString("dd.MM") + " – " + end.minusDays(1).toString("dd.MM.yyyy")
        }
        return HistoryUiState(money(amount - commission), count, money(amount), money(commission),
            String.format(Locale.US, "%.1f", mileage), date, bars, maxOf(0, last - 6).toFloat())
    }

    private fun money(value: BigDecimal) = value.setScale(2, RoundingMode.HALF_UP).toPlainString() + " ₽"

    companion object {
        const val PAGE = 50
    }
}
