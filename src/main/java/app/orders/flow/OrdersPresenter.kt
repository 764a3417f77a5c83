package app.orders.flow

import android.content.Context
import android.preference.PreferenceManager
import app.driver.Config
import app.filter.FilterListPresenter
import app.location.LocationSource
import app.orders.model.GpsStatus
import app.orders.model.OrderChange
import app.orders.model.OrderItem
import app.orders.model.StandsList
import app.repository.DriverRepository
import com.squareup.otto.Subscribe
import config.ConfigProvider
import geo.GeoPoint
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.OrdersSortType
import orders.model.FilterTitle
import repository.FilterRepository
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.data.network.ApiProvider
import ru.aldera.hivetaxidriverapp.data.network.CentralLoginHelper
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionBecome
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionGone
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderUpdated
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersListChanged
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersRouter
import w9.DialogController

/**
 * The orders screen's presenter: keeps the three pages' orders (0 current, 1 the stand's, 2 the
 * others) in step with the server's order views and tells the view what changed.
 */
open class OrdersPresenter(
    mode: Int,
    context: Context,
    val repository: DriverRepository,
    network: ApiProvider,
    val eventBus: HiveBus,
) : DialogController() {
    lateinit var router: OrdersRouter

    // The page opened first, counted from 1.
    val initialTab = mode

    // Whether the driver has an active plan; the empty pages tell them so.
    val pageFlags = arrayOf(repository.hasPlan)

    val settingsDriver = Config(PreferenceManager.getDefaultSharedPreferences(context))
    val centralLoginHelper: CentralLoginHelper = network.centralLoginHelper
    val locationProvider = OrdersLocation(App.instance.appComponent.locationSource())

    val currentOrders = LinkedList<OrderItem>()
    val standOrders = LinkedList<OrderItem>()
    val historyOrders = LinkedList<OrderItem>()

    // Orders shown as new until markOrderAdded takes them back.
    val pendingOrderIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    // Rows inserted, removed and changed in place, by page and position.
    val ordersSink = MutableSharedFlow<OrderChange>(extraBufferCapacity = 64)
    val orderRemovedSink = MutableSharedFlow<OrderChange>(extraBufferCapacity = 64)
    val orderUpdateSink = MutableSharedFlow<OrderChange>(extraBufferCapacity = 64)
    val ordersReset = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    val orderItemChanged = MutableSharedFlow<Pair<Int, Int>>(extraBufferCapacity = 256)
    val mapMarkers: Flow<OrderItem> =
        merge(ordersSink, orderUpdateSink).filter { it.page == 0 }.map { it.orderItem }

    val locationSink = MutableSharedFlow<GeoPoint>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val positionUpdates: Flow<GeoPoint> = locationSink
    val gpsState = MutableStateFlow(gpsStatus())

    val fabState = MutableStateFlow(true)
    val selectedTab = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val filterState = MutableStateFlow<FilterTitle?>(null)
    val ordersSort = MutableStateFlow(sortType(settingsDriver.ordersSortType))

    val dialogHolder = StandsDialogHolder()
    val standsState = MutableStateFlow<StandsList?>(null)

    private val scope = MainScope()

    // The lists change one event at a time, in the order the events came; the view is told of
    // each change as it is made.
    private val lists = Mutex()

    init {
        // The filter bar shows the saved filter from the start.
        FilterListPresenter(FilterRepository(settingsDriver.preferences), ConfigProvider(settingsDriver.preferences), this).showFilter()
    }

    fun interactorScope(): CoroutineScope = scope

    // The screen closed: the stands are no longer polled and its own work stops.
    override fun onCleared() {
        dialogHolder.isPolling.set(false)
        scope.cancel()
        super.onCleared()
    }

    fun viewScope(): CoroutineScope = scope

    /**
     * Starts following the server's order views; the lists fill from what is known already.
     */
    fun load() {
        eventBus.register(this)
        scope.launch { refreshOrders() }
        WSOrderViewApply.request("driver.current")
        scope.launch { PresenterDelayedUpdate(this@OrdersPresenter).update() }
    }

    /**
     * Builds the three pages anew from the orders the server last sent.
     */
    suspend fun refreshOrders() = lists.withLock {
        val pages = withContext(Dispatchers.IO) {
            listOf(0, 2).associateWith { channel ->
                repository.orderList.items(channel).map { orderItem(it, pendingOrderIds.contains(it.id)) }
            }
        }
        pages.forEach { (channel, items) ->
            val list = if (channel == 0) currentOrders else historyOrders
            list.clear()
            list.addAll(items)
            sortOrders(list)
            ordersReset.emit(channel)
        }
        reloadStandOrders()
        selectedTab.emit(
            if (currentOrders.isEmpty() && historyOrders.isNotEmpty()) 2 else initialTab - 1
        )
    }

    /**
     * Orders by the driver's chosen sort: "panic" by time, otherwise by distance to the pickup.
     */
    fun sortOrders(list: MutableList<OrderItem>) {
        when (sortType(settingsDriver.ordersSortType)) {
            OrdersSortType.TIME_ASCENDING -> list.sortWith(compareBy(nullsLast()) { it.deliveryTime })
            OrdersSortType.TIME_DESCENDING -> list.sortWith(compareByDescending(nullsFirst()) { it.deliveryTime })
            OrdersSortType.DISTANCE -> list.sortWith(compareBy(nullsLast()) { it.distance })
        }
    }

    fun updateChannel0(list: MutableList<OrderItem>) = sortOrders(list)

    fun updateChannel1(list: MutableList<OrderItem>) = sortOrders(list)

    fun updateChannel2(list: MutableList<OrderItem>) = sortOrders(list)

    private fun sortType(key: String) = when (key) {
        "panic" -> OrdersSortType.TIME_ASCENDING
        "panic-rev" -> OrdersSortType.TIME_DESCENDING
        else -> OrdersSortType.DISTANCE
    }

    private fun ordersOf(channel: Int) = when (channel) {
        0 -> currentOrders
        1 -> standOrders
        else -> historyOrders
    }

    @Subscribe
    open fun onBusOrderAdded(event: BusOrderAdded) {
        scope.launch { lists.withLock { OrderAddedHandler(event, this@OrdersPresenter).handle() } }
    }

    @Subscribe
    open fun onBusOrderUpdated(event: BusOrderUpdated) {
        scope.launch { lists.withLock { OrderUpdatedHandler(this@OrdersPresenter, event).handle() } }
    }

    @Subscribe
    open fun onBusOrderRemoved(event: BusOrderRemoved) {
        scope.launch { lists.withLock { OrderRemovalHandler(this@OrdersPresenter, event).handle() } }
    }

    /**
     * The channel's list was sent anew: its rows leave from the last one; the new orders follow.
     */
    @Subscribe
    open fun onBusOrdersListChanged(event: BusOrdersListChanged) {
        scope.launch {
            lists.withLock {
                val list = ordersOf(event.channel)
                for (position in list.indices.reversed()) {
                    OrdersListChangedHandler(this@OrdersPresenter, event, position, list.removeAt(position)).handle()
                }
            }
        }
    }

    @Subscribe
    open fun onBusGotStandsList(event: BusGotStandsList) {
        scope.launch {
            StandsListUpdater(event, this@OrdersPresenter).update()
            StandsRequestPoller(this@OrdersPresenter).poll()
        }
    }

    @Subscribe
    open fun onBusLocationNewGood(event: BusLocationNewGood) {
        scope.launch { GpsStatusUpdater(this@OrdersPresenter, event).update() }
    }

    @Subscribe
    open fun onBusConnectionStateChanged(event: BusConnectionStateChanged) {
        gpsState.value = if (event.isConnecting) gpsStatus() else GpsStatus.NETWORK_ERROR
    }

    private fun gpsStatus() = if (locationProvider.lastLocation() == null) GpsStatus.GPS_ERROR else GpsStatus.GPS_OK

    @Subscribe
    open fun onStandsPositionBecome(event: WSMethodStandsPositionBecome) {
        val params = event.params ?: return
        dialogHolder.standsPosition = StandsPosition(params.standId, params.position, params.queueSize)
        scope.launch { lists.withLock { reloadStandOrders() } }
    }

    @Subscribe
    open fun onStandsPositionGone(event: WSMethodStandsPositionGone) {
        dialogHolder.standsPosition = StandsPosition(0, 0, 0)
        scope.launch { lists.withLock { reloadStandOrders() } }
    }

    private suspend fun reloadStandOrders() {
        standOrders.clear()
        ordersReset.emit(1)
        StandsOrdersLoader(this).load()
    }
}

/**
 * The driver's place in a stand's queue (id 0: in none), and whether the stands are being polled.
 */
class StandsDialogHolder {
    var standsPosition = StandsPosition(0, 0, 0)
    val isPolling = AtomicBoolean()
}

class StandsPosition(val id: Long, val position: Int, val queueSize: Int)

/**
 * The driver's position for the orders map: the last good fix, or the point chosen in the geolist.
 */
class OrdersLocation(private val source: LocationSource) {
    fun lastLocation(): GeoPoint? = source.lastGoodPoint.get()

    fun savedLocation(): GeoPoint? = source.selectedLocation.get() ?: source.getLastPoint()
}
