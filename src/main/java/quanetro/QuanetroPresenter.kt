package quanetro

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import app.contracts.Holder
import app.location.LocationSource
import app.repository.DriverRepository
import app.soundstore.SoundPreferences
import com.squareup.otto.Subscribe
import di.ChatComponent
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import java.math.RoundingMode
import me.yugtaxi.driver.R
import order.Order
import orderfinish.OrderFinishData
import orderfinish.ReceiptLine
import ride.builder.RideComponentBuilder
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import ru.aldera.hivetaxidriverapp.ribs.orderfinish.OrderFinishRouter
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroRouter
import p6.NavigatorsPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderTariffForQuanetro
import ru.aldera.hivetaxidriverapp.domain.bus.BusChatJoin
import ru.aldera.hivetaxidriverapp.domain.bus.BusQuanetroTariff
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.chat.ChatRouter
import ru.aldera.hivetaxidriverapp.ribs.taximetermenu.QuanetroMenuRouter
import app.ribs.factories.QuanetroMenuBuilder
import w9.DialogController

/**
 * The taximeter screen's presenter for the order orderId: asks the server for the order's tariffs
 * (Order.tariffForQuanetro), runs the order's meters by them from the GPS fixes, switches them
 * between riding, waiting and stopped, and opens the order's chat, a navigator and the menu.
 */
class QuanetroPresenter(
    @JvmField val orderId: Long,
    @JvmField val driverRepository: DriverRepository,
    private val loginHelper: CentralLoginHelper,
    private val soundPrefs: SoundPreferences,
    private val bus: HiveBus,
    val locationSource: LocationSource,
    private val preferences: SharedPreferences,
) : DialogController(), Holder {
    // Set while the order's chat is being opened; further taps on the chat do nothing meanwhile.
    @JvmField
    var isChatOpening = false

    // Counts the changes the view redraws on besides the ticks: the meters started, a mode changed.
    val changes = MutableStateFlow(0)

    val order: Order? get() = driverRepository.orderManager.orders.findOrder(orderId)
    val meter: QuanetroMeter? get() = QuanetroMeter.clients[orderId]

    private fun meters() = listOfNotNull(QuanetroMeter.clients[orderId], QuanetroMeter.servers[orderId])

    fun onAttach() {
        bus.register(this)
        if (meter == null) WSOrderTariffForQuanetro.request(orderId)
    }

    fun onDetach() = bus.unregister(this)

    @Subscribe
    fun onBusQuanetroTariff(event: BusQuanetroTariff) {
        if (event.orderId != orderId || meter != null) return
        // Both meters start together, so they count the same ride.
        val now = System.currentTimeMillis()
        QuanetroMeter(event.tariff, bus).also { QuanetroMeter.clients[orderId] = it }.resume(order?.tariffKey(), now)
        event.serverTariff?.let { QuanetroMeter(it, bus).also { m -> QuanetroMeter.servers[orderId] = m }.resume(order?.extraTariffKey(), now) }
        changes.value++
    }

    @Subscribe
    fun onBusChatJoin(event: BusChatJoin) {
        if (isChatOpening && event.orderId == orderId) openChat(event.chatUrl)
    }

    fun openChat(chatUrl: String) {
        isChatOpening = false
        val component = ChatComponent(orderId, loginHelper.getWssChatUrl() + chatUrl, soundPrefs)
        val router = ChatRouter(component)
        component.result.router = router
        Navigation.navigate(router, false)
    }

    /** Riding goes to waiting and waiting (or stopped) back to riding. */
    fun toggleIdle() = setMode(if (meter?.mode == QuanetroMeter.WAITING) QuanetroMeter.RIDING else QuanetroMeter.WAITING)

    /** Stops counting while the client is exempt from paying, and resumes riding after. */
    fun toggleExempt() = setMode(if (meter?.mode == QuanetroMeter.STOPPED) QuanetroMeter.RIDING else QuanetroMeter.STOPPED)

    private fun setMode(mode: Int) {
        meters().forEach { it.setMode(mode) }
        changes.value++
    }

    /**
     * Stops the meters and opens the order's finish sheet with what they counted: the fare, the
     * route's addresses and the receipt's lines, by the client's tariff.
     */
    fun finish() {
        meters().forEach { it.stop() }
        changes.value++
        val order = order ?: return
        val meter = meter
        val context = Navigation.context()
        fun money(value: Double) = BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP)
        val receipt = meter?.run {
            listOf(
                ReceiptLine(context.getString(R.string.quanetro_receipt_boarding), money(tariff.boarding)),
                ReceiptLine(context.getString(R.string.quanetro_receipt_ride), money(state.meters / 1000 * tariff.pricePerKm + rideMillis() / 1000 * tariff.pricePerSecond)),
                ReceiptLine(context.getString(R.string.quanetro_receipt_waiting), money(waitMillis() / 1000 * tariff.idlePricePerSecond)),
            )
        }.orEmpty()
        val paymentType = when (order.paymentType) {
            1 -> "cash"
            2 -> "card"
            3 -> "cashless"
            else -> null
        }
        val data = OrderFinishData(paymentType, null, meter?.let { money(it.fare()) }, null, order.route.orEmpty().map { it.address }, receipt)
        val main = (Navigation.findRouter("MainRouter") as MainRouter).componentBuilder
        val component = RideComponentBuilder(App.instance.component, main, (router as QuanetroRouter).component, 0)
            .withOptionalLong(orderId).withFinishData(data).buildFinishComponent()
        val sheet = OrderFinishRouter(component)
        component.interactor().router = sheet
        Navigation.navigate(sheet, false)
    }

    /** Opens the order's destination in the navigator app the driver chose, or in any. */
    fun openNavigator(context: Context) {
        val point = order?.route?.lastOrNull() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}"))
        preferences.getString(NavigatorsPresenter.KEY, null)?.let { intent.setPackage(it) }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) intent.setPackage(null)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    fun openMenu() {
        val builder = QuanetroMenuBuilder(orderId)
        val router = QuanetroMenuRouter(builder)
        builder.result.router = router
        Navigation.navigate(router, false)
    }
}
