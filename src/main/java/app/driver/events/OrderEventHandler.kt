/*
 * Turns events posted on the driver app's bus into notifications, sounds, socket requests and
 * screen changes for one driver session. startSession registers the handler on the bus, and
 * dispose unregisters it and cancels the new-order notifications it still tracks. Each order's
 * new-order notification is posted under the order id and its chat notification under that id plus
 * 901. The tap intents of both carry an action and the order id, and these return through
 * onIntent. Slower work is launched as coroutines from scope(), and the last client-position job
 * is kept so that a newer one can replace it.
 */
package app.driver.events

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.squareup.otto.Subscribe

import database.DatabaseHolder

import di.DriverServiceComponentImpl
import di.ChatComponent
import di.OfferComponentImpl
import app.registration.IntentEvent
import ru.aldera.hivetaxidriverapp.ribs.chat.ChatRouter

import l4.DialogPresenter
import l4.DialogBuilder

import m4.DialogParams

import k.DialogFactory

import w9.DialogController

import java.util.ArrayList
import java.util.HashSet
import java.util.Timer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import location.ClientPosition

import i6.MainInteractor
import main.MainParentComponent

import me.yugtaxi.driver.R

import offer.OfferModule

import app.offer.ui.OfferInteractor

import org.joda.time.DateTime

import orders.ChatEntry
import app.driver.Config
import orders.OrderManager

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodPritaRexDeactivated
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarFleetNews
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewUnapply
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSendLocation
import ru.aldera.hivetaxidriverapp.domain.bus.BusChatJoin
import ru.aldera.hivetaxidriverapp.domain.bus.BusCheckCompletedOrders
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusErrorFatal
import ru.aldera.hivetaxidriverapp.domain.bus.BusInvalidIdentity
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationProviderConnected
import ru.aldera.hivetaxidriverapp.domain.bus.BusNeedConfirmationOrder
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClientPosition
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderClosed
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderCompleted
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderOffer
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated
import ru.aldera.hivetaxidriverapp.domain.bus.BusPreorderTimeChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusPushNotification
import ru.aldera.hivetaxidriverapp.domain.bus.BusRestartWsSession
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusSuggestDischarging
import ru.aldera.hivetaxidriverapp.domain.bus.BusUpdateNews
import ru.aldera.hivetaxidriverapp.domain.bus.BusUpdateSessionConfig
import ru.aldera.hivetaxidriverapp.domain.bus.BusWSCarFleetNews
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.domain.quanetro.CompletedOrder
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverServiceRouter
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.main.MainRouter
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroRouter
import ru.aldera.hivetaxidriverapp.ribs.offer.OfferRouter
import ru.aldera.hivetaxidriverapp.ribs.start.ActivityStart

import session.SessionHolder

import app.soundstore.SoundPreferences

import config.ConfigProvider
import state.ConnectionStatus

import app.quanetro.registry.QuanetroRegistry

import timers.TrackerTimerTask

import tracking.LocationTracker

/**
 * Every dependency comes in through the constructor. The handler's own state is the notification
 * id lists, the first-connection flag and the running client-position job, and each handler
 * instance keeps its own copy.
 */
class OrderEventHandler(
    val session: OrderManager,
    val settings: Config,
    val repository: DatabaseHolder,
    val configProvider: ConfigProvider,
    val locationTracker: LocationTracker,
    val bus: HiveBus,
    val prefsManager: SoundPreferences,
    val loginHelper: CentralLoginHelper,
    val connectionState: ConnectionStatus,
) : DialogController() {
    var started = false
    /**
     * Only the latest client-position coroutine is kept here, so that onOrderClientPosition can
     * cancel it before launching the next one.
     */
    var clientPositionJob: Job? = null
    /**
     * Holds the ids of posted new-order notifications, oldest first, and onBusOrderAdded keeps it
     * at three entries or fewer.
     */
    val newOrdersNotificationsIds = ArrayList<Number>(3)
    val chatNotificationIds = ArrayList<Number>()
    /**
     * Stays true until the first connecting event, so the news request in
     * onBusConnectionStateChanged goes out once per handler.
     */
    var firstConnection = true

    @Subscribe
    fun checkCompletedOrders(event: BusCheckCompletedOrders) {
        // The work runs in a coroutine from scope(), so the subscriber returns without waiting for
        // it.
        scope().launch {
            checkCompletedOrdersAsync()
        }
    }

    fun startSession() {
        // Registration comes before the early returns, so the handler receives bus events even
        // when the session was already started or cannot start.
        bus.register(this)
        // A second call after a successful start does nothing more, because App.isStarted is set
        // to true only at the very end.
        if (App.isStarted) return
        val app = App.instance

        // Without an organization package nothing below runs: no timer, no socket connection and
        // no session.
        if (app.component.networkService().getCentralLoginHelper().organizationPackage == null) return

        val preferences = app.component.config().preferences
        // Stored values 0 and 1 are passed on unchanged, and anything else, including a missing
        // key (default 2), becomes 2. For example, a stored 5 sets source 2.
        val selectedGeoType = preferences.getInt("selected_geolocation", 2)
        app.component.geolocationSettings().setSource(when (selectedGeoType) {
            0 -> 0
            1 -> 1
            else -> 2
        }.toByte())

        app.component.soundPreferencesProvider.get().load()
        val tracker = app.component.orderTrackerProvider.get()
        val timer = Timer()
        tracker.sessionTimer = timer
        // The tracker task first runs at once (delay 0) and then every 1000 ms on the timer kept
        // in tracker.sessionTimer.
        timer.schedule(TrackerTimerTask(tracker, 1), 0L, 1000L)

        app.component.networkService().getWebSocket().connect()

        // A new session object is created on each start and shared with the tracker, so both refer
        // to the same instance.
        SessionHolder.instance = SessionHolder.create()
        tracker.session = SessionHolder.instance

        val powerManager = app.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (powerManager != null) {
            // If no PowerManager is returned, no new lock is created, and the acquire below only
            // acts on a lock already held by the app.
            app.wakeLock = powerManager
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HIVE DRIVER LOCK")
        }
        // Acquiring with a timeout releases the partial wake lock by itself after 600000 ms, even
        // if it is never released explicitly.
        app.wakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
        App.isStarted = true
    }

    override fun dispose() {
        // Unregistering first stops new events from posting more notifications while the tracked
        // ones are being cancelled.
        bus.unregister(this)
        super.dispose()

        // Only the notifications recorded in the lists are cancelled, and clearing each list
        // afterwards leaves no stale ids behind.
        for (id in newOrdersNotificationsIds) {
            NotificationManagerCompat.from(Navigation.context()).cancel(id.toLong().toInt())
        }
        newOrdersNotificationsIds.clear()

        for (id in chatNotificationIds) {
            NotificationManagerCompat.from(Navigation.context()).cancel(id.toInt())
        }
        chatNotificationIds.clear()
    }

    @Subscribe
    fun onBusChatJoin(event: BusChatJoin) {
        // When the driver is in state 1 with the chat screen already showing, the event is dropped
        // whole: the order is not marked and the chat list is not touched.
        if (session.driverState == 1 && Navigation.isCurrent("ChatRouter")) {
            return
        }

        val order = session.orders.find(event.getOrderId())
        order?.isChatJoined = true

        // The chat entry for this order is removed and then added again with the URL from the
        // event.
        session.removeChat(event.getOrderId())
        session.chats.add(ChatEntry(event.getOrderId(), event.getChatUrl()))

        // The full connection URL is the login helper's WSS chat base with the event's chat path
        // appended.
        val chatUrl =
            loginHelper.getWssChatUrl().plus(event.getChatUrl())
        val orderId = event.getOrderId()

        val context = Navigation.context()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.deleteNotificationChannel("hivetaxi-driver-chat")
        val sound = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.chat_message)
        // Notification channels exist only from Android O on. On older versions the channel step
        // is skipped, and the sound and priority set on the builder apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "driver-chat",
                context.getString(R.string.notifications_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // On O and later the channel's sound is what plays, so the chat sound must be set on
            // the channel itself.
            channel.setSound(sound, null)
            notificationManager.createNotificationChannel(channel)
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "ACTION_SHOW_CHAT"
        intent.putExtra("orderId", orderId)
        intent.putExtra("chatConnectionUrl", chatUrl)
        // The order's id as the request code gives each order's chat its own PendingIntent, so a
        // newer chat leaves the orderId and chat URL extras of older notifications as they were.
        val pendingIntent = PendingIntent.getActivity(
            context,
            orderId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // The 901 offset keeps the chat notification apart from the new-order notification of the
        // same order. For example, order 12 gets chat id 913 and new-order id 12, and
        // onBusOrderRemoved cancels both.
        notificationManager.notify(
            orderId.toInt() + 901,
            NotificationCompat.Builder(context, "driver-chat")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notifications_new_chat_message))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.notifications_new_chat_message_from_client))
                )
                .setContentText(context.getString(R.string.notifications_new_chat_message_from_client))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
                .setSound(sound)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
        )

        prefsManager.play("push_sound", false)
    }

    @Subscribe
    fun onBusConnectionStateChanged(event: BusConnectionStateChanged) {
        // The connecting flag is mirrored into the shared connection state on every change,
        // whether or not news is requested.
        connectionState.connecting.value = event.isConnecting

        // News is requested only on the first event that reports connecting. Later reconnects only
        // update the state above.
        if (event.isConnecting && firstConnection) {
            firstConnection = false
            WSCarFleetNews.request(50)
        }
    }

    @Subscribe
    fun onBusErrorFatal(event: BusErrorFatal) {
        // The message is shown before the session is stopped.
        DialogFactory.showMessage(Navigation, R.string.error_fatal_message, 1)
        App.instance.stopSession()
    }

    @Subscribe
    fun onBusInvalidIdentity(event: BusInvalidIdentity) {
        // The session is stopped before the start screen opens. NEW_TASK is needed to start an
        // activity from this context, and CLEAR_TASK removes the old back stack.
        App.instance.stopSession()
        Navigation.context().startActivity(
            Intent(
                Navigation.context(),
                ActivityStart::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    @Subscribe
    fun onBusLocationNewGood(event: BusLocationNewGood) {
        // Locations are sent to the server only while the driver is online, and all others are
        // dropped.
        if (session.isOnline.get()) {
            val location = event.locationPoint
            WSSendLocation.request(location.latitude, location.longitude)
        }
    }

    @Subscribe
    fun onBusLocationProviderConnected(event: BusLocationProviderConnected) {
        // The provider start is logged only when there is a current order, and it is logged
        // against that order's id.
        session.orders.current()?.id?.let { orderId ->

            locationTracker.logLocation(
                orderId,
                event.location,
                "старт GPS",
                54
            )
        }
    }

    @Subscribe
    fun onBusNeedConfirmationOrder(event: BusNeedConfirmationOrder) {
        // This requires the handler's router to be a DriverServiceRouter, and the cast fails
        // otherwise.
        val router = router as DriverServiceRouter
        val orderId = event.getOrderId()
        val component = router.component
        // The main screen is built and pushed first when it is missing, so the offer screen always
        // lies on top of it.
        if (!Navigation.hasRouter("MainRouter")) {
            val mainComponent = (component as MainParentComponent).mainComponentBuilder().build()
            val mainRouter = MainRouter(mainComponent)
            val mainInteractor = mainComponent.interactor() as MainInteractor
            mainInteractor.router = mainRouter
            mainInteractor.activate()
            Navigation.push(mainRouter, false)
        }
        val builder = component as DriverServiceComponentImpl
        val offerComponent = OfferComponentImpl(
            builder.appComponent,
            builder.driverServiceComponent,
            OfferModule(),
            orderId
        )
        val offerRouter = OfferRouter(offerComponent)
        // This shares the same build and push steps as onBusOrderOffer, but with the tag
        // "TagPreorder" and no offer sound.
        offerRouter.tag = "TagPreorder"
        val offerInteractor = offerComponent.interactor() as OfferInteractor
        offerInteractor.router = offerRouter
        offerInteractor.activate()
        Navigation.push(offerRouter, true)
        // This brings MainActivity to the front, reusing its existing instance through CLEAR_TOP,
        // so the pushed screen becomes visible.
        val intent = Intent(Navigation.context(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Navigation.context().startActivity(intent)
    }

    @Subscribe
    fun onBusOrderAdded(event: BusOrderAdded) {
        // No notification is posted in driver state 1 or for any channel other than 0.
        if (session.driverState == 1 || event.getChannel() != 0) {
            return
        }

        val orderType = configProvider.orderMode()
        // Mode 1 always notifies. Mode 2 notifies only while "is_show_box_order" is true, and it
        // counts as true when never set. Any other mode posts nothing.
        val auto = orderType == 1
        val box = configProvider.orderMode() == 2
                && settings.preferences.getBoolean("is_show_box_order", true)

        if (auto || box) {
            val order = event.getOrder()

            // Only orders with a status of 1 or lower are announced.
            if (order.status <= 1) {
                val addressPoint = order.route?.let { list ->
                    list.firstOrNull()?.address?.let {
                        // Addresses longer than 42 characters are cut to their first 42 characters
                        // followed by "...". For example, a 50-character address shows as 45
                        // characters.
                        if (it.length > 42) it.substring(
                            0,
                            42
                        ) + "..." else it
                    }
                }

                val orderDistance: String? = order.distance()

                val orderAmount: String? = order.cost()?.plus(" ₽")
                // At most three new-order notifications stay visible. For example, with ids [5, 6,
                // 7] tracked, order 8 cancels 5 and leaves [6, 7, 8].
                if (newOrdersNotificationsIds.size == 3
                ) {
                    NotificationManagerCompat.from(Navigation.context())
                        .cancel(newOrdersNotificationsIds.removeAt(0).toLong().toInt())
                }
                newOrdersNotificationsIds.add(order.id)

                val orderId = order.id
                val context = Navigation.context()
                val notificationManager = NotificationManagerCompat.from(context)
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            "hivetaxi-driver-default",
                            context.getString(R.string.notifications_channel_name),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                }
                val intent = Intent(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("orderId", orderId)
                intent.action = "ACTION_SHOW_INFO_ORDER"
                // The order id serves as both the notification id and the PendingIntent request
                // code, so each order gets its own intent, and a repeat of the same order replaces
                // its notification.
                val notificationId = orderId.toInt()
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                val title = context.getString(R.string.new_order)
                val address = addressPoint ?: context.getString(R.string.WS_o_a_adress_point_default)
                val distance = if (orderDistance != null) {
                    orderDistance + " " + context.getString(R.string.km)
                } else {
                    context.getString(R.string.not_available) + " " + context.getString(R.string.km)
                }
                // The text joins the address, the distance and the cost, as in "Main St\n3.2 km
                // 250 ₽". It shows the not-available text before km when there is no distance, and
                // nothing after the spaces when there is no cost.
                val text = address + "\n" + distance + "   " + (orderAmount ?: "")
                val builder = NotificationCompat.Builder(context, "hivetaxi-driver-default")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                    .setContentText(text)
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                // Grouping is set only from Android N on.
                if (sdk >= Build.VERSION_CODES.N) {
                    builder.setGroup("NotificationGroupNewOrders")
                }
                notificationManager.notify(notificationId, builder.build())
                if (prefsManager.isOrderSoundEnabled) prefsManager.play("got_new_order")
            }
        }
    }

    // A change of the driver's current orders is told by its sound.
    @Subscribe
    fun onBusOrderUpdated(event: BusOrderUpdated) {
        if (event.getChannel() == 0) prefsManager.play("order_changed")
    }

    @Subscribe
    fun onBusOrderClosed(event: BusOrderClosed) {
        scope().launch {
            onOrderClosedAsync(event)
        }
    }

    @Subscribe
    fun onBusOrderCompleted(event: BusOrderCompleted) {
        // The order leaves the registry before the stored list is checked, so this removal happens
        // even when the stored list is empty.
        QuanetroRegistry.getInstance().removeOrder(event.getOrderId())
        val id = event.getOrderId()
        val orderTimes = App
            .instance
            .component
            .context
            .getSharedPreferences("QuanetroList", Context.MODE_PRIVATE)
        val savedOrders = orderTimes.getStringSet("completedOrders", HashSet<String>())
        // An empty stored set means there is nothing to filter, so the write below is skipped.
        if (savedOrders!!.isEmpty()) return
        // The records go into a new set, because a set returned by getStringSet must not be
        // modified in place. For example, records for orders 7 and 9 with order 7 completed leave
        // only 9.
        val tmpList = HashSet<String>()
        // An entry is dropped when it is the record of this order.
        for (item in savedOrders) if (Gson().fromJson(item, CompletedOrder::class.java).orderId != id) tmpList.add(item)
        orderTimes.edit().putStringSet("completedOrders", tmpList).apply()
    }

    @Subscribe
    fun onBusOrderOffer(event: BusOrderOffer) {
        // This requires a DriverServiceRouter and follows the same steps as
        // onBusNeedConfirmationOrder. onIntent also calls it for a tapped new-order notification.
        val router = router as DriverServiceRouter
        val orderId = event.orderId
        val component = router.component
        if (!Navigation.hasRouter("MainRouter")) {
            val mainComponent = (component as MainParentComponent).mainComponentBuilder().build()
            val mainRouter = MainRouter(mainComponent)
            val mainInteractor = mainComponent.interactor() as MainInteractor
            mainInteractor.router = mainRouter
            mainInteractor.activate()
            Navigation.push(mainRouter, false)
        }
        val builder = component as DriverServiceComponentImpl
        val offerComponent = OfferComponentImpl(
            builder.appComponent,
            builder.driverServiceComponent,
            OfferModule(),
            orderId
        )
        val offerRouter = OfferRouter(offerComponent)
        offerRouter.tag = "TagOffer"
        // The offer sound plays only when order sounds are enabled, and it plays before the screen
        // is pushed.
        if (prefsManager.isOrderSoundEnabled) prefsManager.play("order_offer1")
        val offerInteractor = offerComponent.interactor() as OfferInteractor
        offerInteractor.router = offerRouter
        offerInteractor.activate()
        Navigation.push(offerRouter, true)
        val intent = Intent(Navigation.context(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Navigation.context().startActivity(intent)
    }

    @Subscribe
    fun onBusOrderRemoved(event: BusOrderRemoved) {
        // Cancels both the new-order notification and the chat notification of the order
        NotificationManagerCompat.from(Navigation.context()).cancel(event.orderId.toInt())
        // The same order id plus 901 that onBusChatJoin uses.
        NotificationManagerCompat.from(Navigation.context()).cancel(event.orderId.toInt() + 901)
    }

    @Subscribe
    fun onBusPreorderTimeChanged(event: BusPreorderTimeChanged) {
        // The sound plays at once, before the asynchronous work starts.
        prefsManager.play("pre_order")
        scope().launch {
            preorderTimeChangedAsync()
        }
    }

    @Subscribe
    fun onBusPushNotification(event: BusPushNotification) {
        scope().launch {
            pushNotificationAsync(event)
        }
    }

    @Subscribe
    fun onBusRestartWsSession(event: BusRestartWsSession) {
        scope().launch {
            restartWsSessionAsync()
        }
    }

    @Subscribe
    fun onBusReturnTripGet(event: BusReturnTripGet) {
        // Nothing is sent unless return trips are enabled, and an unknown activation counts as
        // disabled.
        if (session.activationInfo?.isReturnTripEnabled != true) {
            return
        }

        // An address in the event unapplies the "driver.current" view, and a missing address
        // applies it. Only one of the two requests goes out.
        if (event.getAddress() != null) {
            WSOrderViewUnapply.request("driver.current")
            return
        }

        WSOrderViewApply.request("driver.current")
    }

    @Subscribe
    fun onBusSuggestDischarging(event: BusSuggestDischarging) {
        // The handler's router must be a DriverServiceRouter, and its component must also be a
        // DialogBuilder.
        val router = router as DriverServiceRouter
        val orderId = event.getOrderId()
        val context = Navigation.context()
        val message = context.getString(R.string.dialog_suggest_discharging_message)
        val yes = context.getString(R.string.yes)
        val no = context.getString(R.string.no)
        // The order is discharged only from the positive button. The negative button has no action
        // here.
        val params = DialogParams(
            message = message,
            positiveText = yes,
            negativeText = no,
            positiveAction = { router.dischargeOrder(orderId) }
        )
        val dialogComponent = DialogFactory.build(
            router.component as DialogBuilder,
            "builder",
            params
        )
        val dialogRouter = DefaultDialogRouter(dialogComponent)
        dialogRouter.tag = "dialog_suggest_discharging"
        val dialogInteractor: DialogController = dialogComponent.interactor() as DialogPresenter
        // The presenter gets its router before the dialog is pushed.
        dialogInteractor.router = dialogRouter
        Navigation.push(dialogRouter, true)
    }

    // The driver's plan ended.
    @Subscribe
    fun onPritaRexDeactivated(event: WSMethodPritaRexDeactivated) {
        prefsManager.play("close_tariff_sound")
    }

    @Subscribe
    fun onBusUpdateNews(event: BusUpdateNews) {
        WSCarFleetNews.request(50)
    }

    @Subscribe
    fun onBusUpdateSessionConfig(event: BusUpdateSessionConfig) {
        val sessionConfig = settings.sessionConfig()
        // A disabled session config ignores the event entirely, including the view request below.
        if (!sessionConfig.enabled) {
            return
        }
        // Only new parameters start the asynchronous update. It runs in its own coroutine, while
        // the checks below go on at once.
        if (event.isNewParameters()) {
            scope().launch {
                updateSessionConfigAsync(sessionConfig)
            }
        }
        // The view request is skipped only when the driver is online and has a shift. Otherwise
        // "driver.current" is applied.
        if (session.isOnline.get() && session.shift != null) {
            return
        }
        WSOrderViewApply.request("driver.current")
    }

    @Subscribe
    fun onBusWSCarFleetNews(event: BusWSCarFleetNews) {
        scope().launch {
            carFleetNewsAsync(event)
        }
    }

    private suspend fun pushNotificationAsync(event: BusPushNotification) {
        // A push with neither a title nor a text is dropped. Either one alone is enough for it to
        // be stored and shown.
        if (event.getTitle() == null && event.getText() == null) {
            return
        }
        // The push is saved before the router is asked to show it.
        repository.addPush(PushSpecification(event.getTitle(), event.getText(), event.getType()))
        (router as DriverServiceRouter).pushNotificationNewPush(event.getTitle(), event.getText())
    }


    @Subscribe
    fun onOrderClientPosition(event: BusOrderClientPosition) {
        // Positions for orders the session does not hold are ignored.
        val order = session.orders.all().find {
            it.id == event.getOrderId()
        } ?: return

        // Joda parses the timestamp. One it cannot parse throws here, before the order's position
        // is changed.
        val time = DateTime.parse(event.getTimestamp())
        val newPosition = ClientPosition(
            event.getLongitude(),
            event.getLatitude(),
            time
        )

        val prevPosition = order.clientPosition.get()
        // Only a timestamp equal to or newer than the stored one replaces the position. For
        // example, with 12:00:05 stored, a 12:00:03 position is ignored and a 12:00:05 one
        // replaces it.
        if (prevPosition == null || prevPosition.time <= time) {
            order.clientPosition.set(newPosition)
        }

        // Any earlier job is cancelled before the next is launched, even when the position above
        // was stale, so at most one client-position job runs at a time.
        clientPositionJob?.cancel()
        clientPositionJob = null
        clientPositionJob = scope().launch {
            clientPositionAsync(event)
        }
    }

    /**
     * A notification's tap, handed on by MainActivity: a new order opens as an offered one does, a
     * client's chat opens on its connection.
     */
    @Subscribe
    fun onIntent(event: IntentEvent) {
        // Intents without extras are ignored. A missing "orderId" reads as 0, which is the default
        // that Bundle.getLong returns.
        val extras = event.extras ?: return
        val orderId = extras.getLong("orderId")
        when (event.action) {
            "ACTION_SHOW_INFO_ORDER" -> onBusOrderOffer(BusOrderOffer(orderId))
            "ACTION_SHOW_CHAT" -> {
                // A chat intent without its connection URL opens nothing.
                val chatUrl = extras.getString("chatConnectionUrl") ?: return
                val component = ChatComponent(orderId, chatUrl, prefsManager)
                val router = ChatRouter(component)
                component.result.router = router
                Navigation.navigate(router, false)
            }
            // The driver agreed to end the ride near its destination: its taximeter finishes.
            "ACTION_FINISH_ORDER" -> Navigation.updateStack.filterIsInstance<QuanetroRouter>()
                .map { it.presenter() }.firstOrNull { it.orderId == orderId }?.finish()
        }
    }
}
