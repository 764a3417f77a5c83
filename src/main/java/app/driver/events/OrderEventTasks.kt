package app.driver.events

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.driver.Config
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferSetMaxRadius
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderComplete
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuth
import ru.aldera.hivetaxidriverapp.domain.bus.BusNewsStored
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClientPosition
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed
import ru.aldera.hivetaxidriverapp.domain.bus.BusWSCarFleetNews
import ru.aldera.hivetaxidriverapp.domain.quanetro.CompletedOrder

/**
 * Sends again the completions saved while offline (prefs "QuanetroList", set "completedOrders");
 * BusOrderCompleted then drops each sent record.
 */
internal suspend fun OrderEventHandler.checkCompletedOrdersAsync() {
    val records = withContext(Dispatchers.IO) {
        Navigation.context().getSharedPreferences("QuanetroList", Context.MODE_PRIVATE)
            .getStringSet("completedOrders", HashSet<String>()).orEmpty().toList()
    }
    val gson = Gson()
    for (json in records) {
        val record = gson.fromJson(json, CompletedOrder::class.java)
        WSOrderComplete.request(
            WSOrderComplete.Request.ParamsOrderComplete(
                record.orderId,
                gson.fromJson(record.clientTrack, List::class.java),
                record.serverTrack?.let { gson.fromJson(it, List::class.java) },
                record.seconds,
                record.price,
                null,
                record.date,
                false
            )
        )
    }
}

/**
 * A closed order takes its notifications, its chat and its offer with it.
 */
internal suspend fun OrderEventHandler.onOrderClosedAsync(event: BusOrderClosed) {
    val notificationManager = NotificationManagerCompat.from(Navigation.context())
    notificationManager.cancel(event.orderId.toInt())
    notificationManager.cancel(event.orderId.toInt() + 901)
    newOrdersNotificationsIds.remove(event.orderId)
    session.removeChat(event.orderId)
    session.orders.remove(event.orderId)
}

/**
 * A pre-order's time changed: the current orders' view is asked for again.
 */
internal suspend fun OrderEventHandler.preorderTimeChangedAsync() {
    WSOrderViewApply.request("driver.current")
}

/**
 * The server opened a new session (onConnect): it is signed in with the stored identity.
 */
internal suspend fun OrderEventHandler.restartWsSessionAsync() {
    WSSessionAuth.request()
}

/**
 * The dispatch's parameters changed: the driver's offer radius is sent again.
 */
internal suspend fun OrderEventHandler.updateSessionConfigAsync(sessionConfig: Config.SessionConfig) {
    WSAutoOfferSetMaxRadius.request()
}

/**
 * Stores the news that came; a sound tells of unread ones.
 */
internal suspend fun OrderEventHandler.carFleetNewsAsync(event: BusWSCarFleetNews) {
    val news = event.news ?: return
    val added = withContext(Dispatchers.IO) { news.count { repository.addNews(it.id, it.title, it.text) } }
    if (added > 0) {
        prefsManager.play("news_sound")
        bus.post(BusNewsStored())
    }
}

/**
 * A client position not renewed within a minute is dropped: the client stopped sending it.
 */
internal suspend fun OrderEventHandler.clientPositionAsync(event: BusOrderClientPosition) {
    delay(60_000L)
    val order = session.orders.find(event.getOrderId()) ?: return
    val position = order.clientPosition.get() ?: return
    if (position.time.isEqual(DateTime.parse(event.getTimestamp()))) order.clientPosition.set(null)
}
