package homepresenter

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.camera.SwitchingCallback
import app.cars.CarListModel
import app.contracts.Wrappable
import app.data.DriverData
import app.driver.viewmodel.DriverViewModel
import g6.InspectionComponent
import g6.InspectionInteractor
import app.location.LocationSource
import com.squareup.otto.Subscribe
import database.DatabaseHolder
import homestate.DriverCarInfo
import homestate.DriverStatsInfo
import homestate.ParkingState
import homestate.TariffInfo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orders.OrderManager
import ribcore.BaseInteractor
import ru.aldera.hivetaxidriverapp.App
import stoplist.checkStopList
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.NetworkHelper
import ru.aldera.hivetaxidriverapp.data.network.socket.events.VehicleStatusUpdated
import ru.aldera.hivetaxidriverapp.ribs.cars.CarsRouter
import ru.aldera.hivetaxidriverapp.ribs.home.HomeRouter
import ru.aldera.hivetaxidriverapp.ribs.inspection.InspectionRouter
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRCarInfoResult
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodAccountUpdate
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftEnded
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodPritaRexDeactivated
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionBecome
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodStandsPositionGone
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAccountGetBalance
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexList
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusAccountGetBalance
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusGotStandsList
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusNewsStored
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderAdded
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderRemoved
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersGetTariffs
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrdersListChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexList
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.driverservice.DriverService
import state.DriverBannerInfo
import state.ReturnTripState
import util.MoneyFormatter

/**
 * The home screen's view model: the driver's state as the home screen shows it, and its actions.
 */
class DriverViewModelImpl(
    eventBus: HiveBus,
    orderManager: OrderManager,
    databaseHolder: DatabaseHolder,
    locationProvider: LocationSource
) : DriverViewModel(eventBus, orderManager, databaseHolder, locationProvider), BaseInteractor {
    val scope: CoroutineScope get() = scope()
    val buildInfo = BuildInfo(App.instance)

    val shiftSwitch: StateFlow<Boolean> get() = activatedState
    val driverInfo: StateFlow<DriverBannerInfo> get() = bannerInfo
    val carInfo = MutableStateFlow(DriverCarInfo(null, null, null))
    val driverPlan = MutableStateFlow(TariffInfo(null, null, null))
    val freeRideState = MutableStateFlow(false)
    val ordersCount = MutableStateFlow(DriverStatsInfo(null, null, null))
    val driverBalance = MutableStateFlow<String?>(null)
    val standInfo = MutableStateFlow(ParkingState(null, null, null))
    val prinonoStatus = MutableStateFlow(false)
    // The return trip's address, while one is set.
    var returnAddress: WS_Address? = null
    // The driver's place in a stand's queue, as the server last told it; null outside the stands.
    private var standPosition: WSMethodStandsPositionBecome.Params? = null
    // The options button shows how many options are on; it is off until they are known.
    val buttonOptions = enabledOptionsCount.map { it?.toString() }.stateIn(scope(), SharingStarted.Eagerly, null)

    // Ticks spent without the network; exiting offline is allowed after 60.
    val time: Int get() = networkErrorCount

    fun isLoggedIn(): Boolean = isOnline()

    fun loadStartState() {
        refreshState()
        onStartup()
        scope.launch { loadCarInfo() }
        scope.launch { checkStopList(App.instance) }
    }

    /**
     * The driver's car as the server has it; the callsign does not come with it.
     */
    private suspend fun loadCarInfo() {
        showCar(driverCar() ?: return)
    }

    private fun showCar(car: HRCarInfoResult.Car) {
        carInfo.value = DriverCarInfo(null, listOfNotNull(car.brandName, car.modelName).joinToString(" "), car.regnum)
    }

    // The sheet of the driver's cars; the picked one becomes the drawer's car.
    fun openCars() {
        scope.launch {
            val model = CarListModel(DriverData(listOfNotNull(driverCar()), ::showCar))
            val router = CarsRouter(Wrappable { model })
            model.router = router
            Navigation.navigate(router, false)
        }
    }

    // The service and the session follow the shift as MainActivity starts them: on shift the
    // service runs, off it the service stops.
    fun toggleShift() {
        orderManager.isOnline.set(!isActivated())
        refreshState()
        val main = Navigation.main ?: return
        val mainRouter = main.presenter.router()
        if (isActivated()) {
            ContextCompat.startForegroundService(main, Intent(main, DriverService::class.java))
            mainRouter.startOnline()
        } else {
            mainRouter.startOffline()
        }
    }

    // The calls screen opens over the home screen.
    fun callDispatcher() {
        SwitchingCallback(router.view ?: return, 27).onAction()
    }

    fun onPhoneChanged(phone: String) {
        val info = bannerInfo.value
        bannerInfo.value = DriverBannerInfo(info.company, info.title, info.message, phone)
    }

    // A refused request leaves the balance shown.
    @Subscribe
    fun onAccountGetBalance(event: BusAccountGetBalance) {
        event.balance?.let { driverBalance.value = MoneyFormatter.format("₽", BigDecimal.valueOf(it)) }
    }

    // The account changed: its balance is asked for anew.
    @Subscribe
    fun onAccountUpdate(event: WSMethodAccountUpdate) {
        WSAccountGetBalance.request()
    }

    // The plan button names the active plan.
    @Subscribe
    fun onPritaRexList(event: BusPritaRexList) {
        driverPlan.value = TariffInfo(event.plans?.firstOrNull { it.active }?.name, null, null)
    }

    // The vehicle inspection's state changed: its screen opens, unless it is open.
    @Subscribe
    fun onVehicleStatusUpdated(event: VehicleStatusUpdated) {
        if (Navigation.containsRib("InspectionRouter")) return
        val auth = App.instance.appComponent.authStorage()
        val interactor = InspectionInteractor((router as HomeRouter).component,
            App.instance.appComponent.network().getInspectionApiHelper(auth.key, auth.secret))
        val router = InspectionRouter(object : InspectionComponent {
            override fun getResult() = interactor
        })
        interactor.router = router
        Navigation.navigate(router, false)
    }

    @Subscribe
    fun onPritaRexDeactivated(event: WSMethodPritaRexDeactivated) {
        driverPlan.value = TariffInfo(null, null, null)
    }

    // A free ride starts with one of the client tariffs.
    @Subscribe
    fun onOrdersGetTariffs(event: BusOrdersGetTariffs) {
        freeRideState.value = !event.tariffs.isNullOrEmpty()
    }

    // The stand is shown by its name, which comes with the stands list.
    @Subscribe
    fun onStandsPositionBecome(event: WSMethodStandsPositionBecome) {
        standPosition = event.params
        WSStandsGet.request()
    }

    @Subscribe
    fun onStandsPositionGone(event: WSMethodStandsPositionGone) {
        standPosition = null
        standInfo.value = ParkingState("", null, null)
    }

    // The place in the queue reads as on the orders screen's stands list: "3 | 7".
    @Subscribe
    fun onGotStandsList(event: BusGotStandsList) {
        val position = standPosition ?: return
        val stand = event.list?.firstOrNull { it.id == position.standId } ?: return
        standInfo.value = ParkingState(stand.name, "${position.position} | ${position.queueSize}", null)
    }

    // The orders button counts the orders screen's pages: current, the stand's, the others.
    private fun countOrders() {
        val list = orderManager.orderList
        ordersCount.value = DriverStatsInfo(list.items(0).size.toString(), list.items(1).size.toString(),
            list.items(2).size.toString())
    }

    @Subscribe
    fun onOrdersListChanged(event: BusOrdersListChanged) = countOrders()

    @Subscribe
    fun onOrderAdded(event: BusOrderAdded) = countOrders()

    @Subscribe
    fun onOrderRemoved(event: BusOrderRemoved) = countOrders()

    @Subscribe
    fun onReturnTripGet(event: BusReturnTripGet) {
        returnAddress = event.address
        returnTripState.value = if (event.address == null) ReturnTripState.ENABLED else ReturnTripState.ACTIVE
    }

    // The bus finds only the handlers that the registered object's own class declares. The balance
    // asked for at the start goes out before the session signs in, so it is asked again once it has.
    @Subscribe
    override fun onConnectionStateChanged(event: BusConnectionStateChanged) {
        super.onConnectionStateChanged(event)
        if (event.isConnecting) WSAccountGetBalance.request()
    }

    @Subscribe
    override fun onLocationNewGood(event: BusLocationNewGood) = super.onLocationNewGood(event)

    @Subscribe
    override fun onLocationNewBad(event: BusLocationNewBad) = super.onLocationNewBad(event)

    // The active plan's name comes with the plans list.
    // Fresh news from the server: the unread count is taken again.
    @Subscribe
    fun onNewsStored(event: BusNewsStored) = onStartup()

    @Subscribe
    override fun onPritaRexGetActive(event: BusPritaRexGetActive) {
        super.onPritaRexGetActive(event)
        if (event.ws_activationInfo != null) WSPritaRexList.request()
    }

    @Subscribe
    override fun onCarOptionsGet(event: BusCarOptionsGet) = super.onCarOptionsGet(event)

    @Subscribe
    override fun onShiftEnded(event: WSMethodOnShiftEnded) = super.onShiftEnded(event)

    /**
     * The installed app's version.
     */
    class BuildInfo(private val context: Context) {
        fun version(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    }
}

/**
 * The signed-in driver's car from the server (REST "car", signed with his identity).
 */
suspend fun driverCar(): HRCarInfoResult.Car? {
    val auth = App.instance.appComponent.authStorage()
    val headers = NetworkHelper.headerAuthorization("GET", "/api/driver-app/1.0/car", auth.key, auth.secret,
        System.currentTimeMillis())
    return withContext(Dispatchers.IO) {
        App.instance.appComponent.network().getHiveApi().getCarInfo(headers["Date"], headers["Authentication"])
            .execute().body()?.result
    }
}
