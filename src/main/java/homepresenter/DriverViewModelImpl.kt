package homepresenter

import android.content.Context
import android.content.Intent
import app.driver.viewmodel.DriverViewModel
import app.location.LocationSource
import com.squareup.otto.Subscribe
import database.DatabaseHolder
import homestate.DriverCarInfo
import homestate.DriverStatsInfo
import homestate.ParkingState
import homestate.TariffInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import orders.OrderManager
import ribcore.BaseInteractor
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.events.WSMethodOnShiftEnded
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusCarOptionsGet
import ru.aldera.hivetaxidriverapp.domain.bus.BusConnectionStateChanged
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewBad
import ru.aldera.hivetaxidriverapp.domain.bus.BusLocationNewGood
import ru.aldera.hivetaxidriverapp.domain.bus.BusPritaRexGetActive
import ru.aldera.hivetaxidriverapp.domain.bus.BusReturnTripGet
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import state.DriverBannerInfo
import state.ReturnTripState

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
    // The options button shows how many options are on; it is off until they are known.
    val buttonOptions = enabledOptionsCount.map { it?.toString() }.stateIn(scope(), SharingStarted.Eagerly, null)

    // Ticks spent without the network; exiting offline is allowed after 60.
    val time: Int get() = networkErrorCount

    fun isLoggedIn(): Boolean = isOnline()

    fun loadStartState() {
        refreshState()
        onStartup()
    }

    fun toggleShift() {
        orderManager.isOnline.set(!isActivated())
        refreshState()
    }

    fun callDispatcher() {
        Navigation.requireContext().startActivity(Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onPhoneChanged(phone: String) {
        val info = bannerInfo.value
        bannerInfo.value = DriverBannerInfo(info.company, info.title, info.message, phone)
    }

    @Subscribe
    fun onReturnTripGet(event: BusReturnTripGet) {
        returnAddress = event.address
        returnTripState.value = if (event.address == null) ReturnTripState.ENABLED else ReturnTripState.ACTIVE
    }

    // The bus finds only the handlers that the registered object's own class declares.
    @Subscribe
    override fun onConnectionStateChanged(event: BusConnectionStateChanged) = super.onConnectionStateChanged(event)

    @Subscribe
    override fun onLocationNewGood(event: BusLocationNewGood) = super.onLocationNewGood(event)

    @Subscribe
    override fun onLocationNewBad(event: BusLocationNewBad) = super.onLocationNewBad(event)

    @Subscribe
    override fun onPritaRexGetActive(event: BusPritaRexGetActive) = super.onPritaRexGetActive(event)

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
