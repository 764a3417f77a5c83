/*
 * Runs the driver's home screen: it wires the toolbar, shift switch, main tile buttons and
 * navigation drawer to a DriverViewModelImpl, which it gets by casting the interactor. onCreate
 * makes this view the single click listener for every control and subscribes a render method to
 * each observable stream of the view model. startLoading then starts the view model's initial
 * load. In onClick, most screen branches follow one sequence: check the connection state, build a
 * child component from the home router's component, create its router, give that router to the
 * built presenter (builder.result), start that presenter's loading or event-bus subscription, send
 * any socket request, and push the router with Navigation.navigate.
 */
package ru.aldera.hivetaxidriverapp.ribs.home

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.freshchat.consumer.sdk.Freshchat
import app.driver.viewmodel.DriverViewModel
import homepresenter.DriverViewModelImpl
import app.driver.viewmodel.TextInputFilter
import chooseaddressdi.ChooseAddressBuilder
import m4.DialogParams
import editdialogdi.EditDialogParams
import ribcore.BaseInteractor
import viewutils.observe
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferMute
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSCarOptionsGet
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSPritaRexList
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrdersGetTariffs
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.ribs.about.AboutRouter
import ru.aldera.hivetaxidriverapp.ribs.certificate.CertificateRouter
import ru.aldera.hivetaxidriverapp.ribs.debug.DebugRouter
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexBuilder
import ru.aldera.hivetaxidriverapp.ribs.pritarex.PritaRexRouter
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.freeride.FreeRideRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsRouter
import ru.aldera.hivetaxidriverapp.ribs.money.MoneyRouter
import ru.aldera.hivetaxidriverapp.ribs.news.NewsRouter
import ru.aldera.hivetaxidriverapp.ribs.options.OptionsRouter
import ru.aldera.hivetaxidriverapp.ribs.orders.OrdersRouter
import ru.aldera.hivetaxidriverapp.ribs.returntrip.ReturnTripRouter
import ru.aldera.hivetaxidriverapp.ribs.settings.SettingsRouter
import ru.aldera.hivetaxidriverapp.ribs.stands.StandsRouter
import ru.aldera.hivetaxidriverapp.ribs.support.SupportRouter
import ru.aldera.hivetaxidriverapp.ribs.home.models.ConnectionState
import ru.aldera.hivetaxidriverapp.ribs.home.models.ReturnTripState
import me.yugtaxi.driver.R
import view.binding.HomeViewBinding
import kotlinx.coroutines.launch

/**
 * Lint's ViewConstructor check is suppressed because this view has only a (binding, interactor,
 * context) constructor, not the standard Context/AttributeSet ones that XML inflation needs.
 */
@SuppressLint("ViewConstructor")
class HomeView(
    binding: ViewBinding,
    interactor: BaseInteractor,
    context: Context
) : BaseFrameLayout<HomeViewBinding, DriverViewModel>(binding, interactor, context), View.OnClickListener {

    @JvmField
    var initialized = false

    override fun onCreate() {
        super<BaseFrameLayout>.onCreate()
        // Every branch below makes the same cast, so an interactor of any other type fails with
        // ClassCastException.
        val viewModel = interactor as DriverViewModelImpl
        binding.toolbar.apply {
            setLeftIcon(R.drawable.ic_drawer_menu)
            setRightIcon(R.drawable.ic_phone)
            // The left toolbar icon opens the drawer, and the right one asks the view model to
            // call the dispatcher.
            leftClickListener = {
                binding.drawerLayout.open()
            }
            rightClickListener = {
                (interactor as DriverViewModelImpl).callDispatcher()
            }
        }
        // The switch is set only for a logged-in driver, and then always to true because the
        // condition has just passed. The no-event variant sets the visual state without going
        // through the container's click path, so restoring state does not call toggleShift.
        if (viewModel.isLoggedIn()) {
            val isLoggedIn: Boolean = viewModel.isLoggedIn()
            binding.shiftSwitch.setCheckedImmediatelyNoEvent(isLoggedIn)
        }
        // Each control gets this view as its listener, so every click ends up in onClick and is
        // told apart by view id.
        binding.shiftSwitchContainer.setOnClickListener(this)
        binding.buttonTariff.setOnClickListener(this)
        binding.buttonFreeRide.setOnClickListener(this)
        binding.buttonOrders.setOnClickListener(this)
        binding.buttonMoney.setOnClickListener(this)
        binding.buttonStand.setOnClickListener(this)
        binding.buttonOption.setOnClickListener(this)
        binding.buttonExit.setOnClickListener(this)
        binding.buttonReturnTrip.setOnClickListener(this)
        // Five drawer items are set to GONE, so they cannot be clicked even though they get
        // listeners below.
        binding.drawer.apply {
            profileItem.visibility = View.GONE
            priceItem.visibility = View.GONE
            certificateItem.visibility = View.GONE
            messagesItem.visibility = View.GONE
            supportItem.visibility = View.GONE
            // Joins the version label and the build version with a space. For example, a label of
            // "Version" and a version of "2.3" give "Version 2.3".
            versionText.text =
                String.format("%s %s", resources.getString(R.string.home_drawer_version), viewModel.buildInfo.version())
            avatarContainer.setOnClickListener(this@HomeView)
            phoneContainer.setOnClickListener(this@HomeView)
            prinonoItem.setOnClickListener(this@HomeView)
            notificationsItem.setOnClickListener(this@HomeView)
            helpItem.setOnClickListener(this@HomeView)
            supportItem.setOnClickListener(this@HomeView)
            debugItem.setOnClickListener(this@HomeView)
            settingsItem.setOnClickListener(this@HomeView)
            aboutItem.setOnClickListener(this@HomeView)
            certificateItem.setOnClickListener(this@HomeView)
            carModel.setOnClickListener(this@HomeView)
        }
        // Each observe call ties one view-model stream to the method that renders it, so the
        // screen redraws whenever that stream changes.
        observe(viewModel.connectionState, this::updateConnectionState)
        observe(viewModel.shiftSwitch, this::updateShiftSwitchState)
        observe(viewModel.driverInfo, this::updateDriverInfo)
        observe(viewModel.carInfo, this::updateCarInfo)
        observe(viewModel.driverPlan, this::updButtonPlan)
        observe(viewModel.freeRideState, this::updateFreeRideState)
        observe(viewModel.returnTripState, this::updateReturnTripState)
        observe(viewModel.ordersCount,  this::updateButtonOrders)
        observe(viewModel.driverBalance,  this::updateDriverBalance)
        observe(viewModel.standInfo,  this::updateStandInfo)
        observe(viewModel.buttonOptions,  this::updateButtonOptions)
        observe(viewModel.prinonoStatus,  this::updatePrinonoStatus)
        observe(viewModel.unreadNewsCount,  this::updateUnreadNewsCount)
    }

    /**
     * The load runs in the view model's coroutine scope, so it lasts as long as that scope does,
     * not as long as this method call.
     */
    override fun startLoading() {
        val viewModel = interactor as DriverViewModelImpl
        viewModel.scope.launch {
            viewModel.loadStartState()
        }
    }

    /**
     * A null view is ignored, and an id that matches no branch does nothing.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            R.id.fl_home_shift_switch -> (interactor as DriverViewModelImpl).toggleShift()
            R.id.tv_home_drawer_car_model -> (interactor as DriverViewModelImpl).openCars()

            R.id.cv_home_button_orders -> {
                val viewModel = interactor as DriverViewModelImpl
                val orderManager = viewModel.orderManager
                // The offline error appears only when the order list is inactive. An active list
                // opens even while the connection state is NETWORK_ERROR.
                if (!orderManager.orderList.isActive() && viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                val orderList = orderManager.orderList
                // Mode 3 is used only for an active list with no items. An inactive list, or an
                // active list with 2 items, gets mode 1.
                val mode = if (orderList.isActive() && orderList.items().isEmpty()) 3 else 1
                val builder = viewModel.router.component.ordersBuilder().mode(mode).build()
                val router = OrdersRouter(builder)
                // The router is attached to the presenter before load() and before navigation, so
                // the presenter already has its router while it loads.
                builder.result.apply {
                    this.router = router
                    load()
                }
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_money -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                val builder = viewModel.router.component.moneyBuilder().build()
                val router = MoneyRouter(builder)
                builder.result.apply {
                    this.router = router
                    // The money presenter subscribes to its event bus and then starts loadMoney in
                    // its own scope. Navigation does not wait for that load to finish.
                    eventBus.register(this)
                    scope.launch {
                        loadMoney()
                    }
                }
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_option -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                val builder = viewModel.router.component.optionsBuilder().build()
                val router = OptionsRouter(builder)
                builder.result.apply {
                    this.router = router
                    // The presenter is registered on its event bus before WSCarOptionsGet is sent.
                    // This way it is already subscribed if the reply comes through that bus.
                    eventBus.register(this)
                }
                WSCarOptionsGet.request()
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_stand -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                val builder = viewModel.router.component.standsBuilder().build()
                val router = StandsRouter(builder)
                builder.result.apply {
                    this.router = router
                    eventBus.register(this)
                    // The stands list starts from source.stands, so it has data before the
                    // WSStandsGet request below is answered.
                    stands = source.stands
                }
                WSStandsGet.request()
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_tariff -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                // Unlike the other branches, this one needs the home component to be a
                // PritaRexBuilder.ComponentBuilder; otherwise the cast throws.
                val builder = (viewModel.router.component as PritaRexBuilder.ComponentBuilder).pritaRexBuilder().build()
                // Like the other tiles, the result presenter gets its router and event-bus
                // registration before the list request is sent and the screen is pushed.
                val router = PritaRexRouter(builder)
                builder.result.apply {
                    this.router = router
                    eventBus.register(this)
                }
                WSPritaRexList.request()
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_free_ride -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                val builder = viewModel.router.component.freeRideBuilder().build()
                val router = FreeRideRouter(builder)
                builder.result.apply {
                    this.router = router
                    eventBus.register(this)
                }
                // Отправка на получение тарифов
                WSOrdersGetTariffs.request()
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_return_trip -> {
                val viewModel = interactor as DriverViewModelImpl
                // A return trip that the driver's plan doesn't offer (or not known yet) leaves the
                // button disabled; offline, it gives the error as the other buttons do.
                if (!v.isEnabled) return
                if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                    viewModel.router.showError()
                    return
                }
                // ENABLED maps to mode 1, and any other value, including null, maps to mode 2. The
                // mode is passed as a Byte and read back from the presenter as an Int to choose
                // the flow.
                val returnTripState = if (viewModel.returnTripState.value == ReturnTripState.ENABLED) 1 else 2
                val builder = viewModel.router.component.returnTripBuilder().mode(returnTripState.toByte()).build()
                val router = ReturnTripRouter(builder)
                val presenter = builder.result
                presenter.router = router
                presenter.eventBus.register(presenter)
                // Mode 1 sends the auto-offer mute request and opens the address chooser. The
                // return-trip presenter serves as both its result listener and its cancel
                // listener.
                when (presenter.mode.toInt()) {
                    1 -> {
                        WSAutoOfferMute.request()
                        val returnTripComponent = presenter.router.component
                        val chooseAddressRouter = ChooseAddressBuilder().build(
                            returnTripComponent,
                            listener = returnTripComponent.result,
                            cancelListener = returnTripComponent.result
                        )
                        Navigation.navigate(chooseAddressRouter, false)
                    }

                    2 -> {
                        val address = presenter.driverState.returnAddress
                        // Uses the formatted address first, then getString(false), and then an
                        // empty string when there is no return address at all.
                        val formatted = address?.formatted ?: address?.getString(false) ?: ""
                        val returnTripRouter = presenter.router
                        // The tag check stops repeated taps from stacking a second reset dialog on
                        // top of the first.
                        if (!Navigation.hasRouter("DialogResetReturnTrip")) {
                            val dialogContext = Navigation.requireContext()
                            val message = String.format(dialogContext.getString(R.string.return_trip_reset_message), formatted)
                            val dialogParams = DialogParams(
                                message = message,
                                positiveText = dialogContext.getString(R.string.yes),
                                negativeText = dialogContext.getString(R.string.no),
                                negativeAction = { returnTripRouter.presenter().close() },
                                positiveAction = { returnTripRouter.resetReturnTrip() }
                            )
                            val dialogBuilder = returnTripRouter.component.defaultDialogBuilder().params(dialogParams).build()
                            val dialogRouter = DefaultDialogRouter(dialogBuilder)
                            dialogRouter.tag = "DialogResetReturnTrip"
                            dialogBuilder.result.router = dialogRouter
                            Navigation.navigate(dialogRouter, false)
                        }
                    }
                }
                // In both modes the return-trip router is pushed after the chooser or dialog has
                // been navigated to.
                Navigation.navigate(router, false)
            }

            R.id.cv_home_button_exit -> {
                val viewModel = interactor as DriverViewModelImpl
                if (viewModel.isLoggedIn()) {
                    if (viewModel.connectionState.value == ConnectionState.NETWORK_ERROR) {
                        // A logged-in driver who is offline has to wait until time reaches 60. For
                        // example, time 45 shows a wait of "15", while time 60 or more finishes
                        // the activity and exits.
                        if (viewModel.time < 60) {
                            viewModel.router.showWait((60 - viewModel.time).toString())
                        } else {
                            Navigation.mainActivity?.finish()
                            App.exitHelper.exit()
                        }
                    } else viewModel.router.showWait(null)
                } else {
                    // A driver who is not logged in exits at once, with no connection check.
                    Navigation.mainActivity?.finish()
                    App.exitHelper.exit()
                }
            }

            R.id.iv_home_drawer_avatar_container -> (interactor as DriverViewModelImpl).router.openAvatar()

            R.id.ll_home_drawer_phone_container -> {
                val viewModel = interactor as DriverViewModelImpl
                val homeRouter = viewModel.router
                // The current phone number fills the edit field. A blank number gives the "add"
                // title and any other value gives the "change" title.
                val phoneNumber = viewModel.driverInfo.value.phone
                // Without a main activity the dialog is not built and the click does nothing.
                val activity = Navigation.mainActivity ?: return
                val title = if (phoneNumber.isBlank()) {
                    activity.getString(R.string.add_phone_title)
                } else {
                    activity.getString(R.string.change_phone_title)
                }
                // The formatting watcher reformats the number as it is typed, and the length
                // filter caps it at 17 characters. On confirm, the entered text goes to
                // onPhoneChanged.
                val params = EditDialogParams(
                    title = title,
                    inputType = InputType.TYPE_CLASS_PHONE,
                    text = phoneNumber,
                    textWatchers = arrayOf<TextWatcher>(PhoneNumberFormattingTextWatcher()),
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17), TextInputFilter(0)),
                    onConfirm = viewModel::onPhoneChanged
                )
                val builder = homeRouter.component.editDialogBuilder().params(params).build()
                val dialogRouter = EditDialogRouter(builder)
                // The tag names this dialog router inside Navigation, the same way the reset
                // dialog is tagged for its hasRouter check.
                dialogRouter.tag = "tag_dialog_edit_phone_number"
                builder.result.router = dialogRouter
                Navigation.navigate(dialogRouter, false)
            }

            R.id.tv_home_drawer_about -> {
                val viewModel = interactor as DriverViewModelImpl
                // The about, certificate, settings and debug screens only need the router attached
                // to their presenter before they are pushed.
                val builder = viewModel.router.component.aboutBuilder().build()
                val router = AboutRouter(builder)
                builder.result.router = router
                Navigation.navigate(router, false)
            }

            R.id.tv_home_drawer_certificate -> {
                val viewModel = interactor as DriverViewModelImpl
                val builder = viewModel.router.component.certificateBuilder().build()
                val router = CertificateRouter(builder)
                builder.result.router = router
                Navigation.navigate(router, false)
            }

            R.id.tv_home_drawer_settings -> {
                val viewModel = interactor as DriverViewModelImpl
                val builder = viewModel.router.component.settingsBuilder().build()
                val router = SettingsRouter(builder)
                builder.result.apply {
                    this.router = router
                }
                Navigation.navigate(router, false)
            }

            R.id.tv_home_drawer_notifications -> {
                val viewModel = interactor as DriverViewModelImpl
                val builder = viewModel.router.component.newsBuilder().build()
                val router = NewsRouter(builder)
                builder.result.apply {
                    this.router = router
                    // loadNews runs in the news presenter's own scope and starts before
                    // navigation, so the screen can appear before the news has loaded.
                    scope.launch {
                        loadNews()
                    }
                }
                Navigation.navigate(router, false)
            }

            R.id.tv_home_drawer_help -> {
                val viewModel = interactor as DriverViewModelImpl
                val builder = viewModel.router.component.supportBuilder().build()
                val router = SupportRouter(builder)
                builder.result.apply {
                    this.router = router
                    // As with news, support content loads in the presenter's scope while the
                    // screen is pushed.
                    scope.launch {
                        loadSupport()
                    }
                }
                Navigation.navigate(router, false)
            }

            // The support item opens Freshchat conversations directly with the navigation context,
            // without building a child screen.
            R.id.tv_home_drawer_support -> Freshchat.showConversations(Navigation.requireContext())

            R.id.tv_home_drawer_prinono -> {
                val viewModel = interactor as DriverViewModelImpl
                val builder = viewModel.router.component.prinonoBuilder().build()
                val router = PrinonoTicketsRouter(builder)
                builder.result.apply {
                    this.router = router
                    // Ticket loading starts in the presenter's scope before the router is pushed,
                    // the same as for news and support.
                    scope.launch {
                        loadTickets()
                    }
                }
                Navigation.navigate(router, false)
            }

            R.id.tv_home_drawer_debug -> {
                val viewModel = interactor as DriverViewModelImpl
                // The debug screen is built from the home component like the other drawer items,
                // with no connection check.
                val builder = viewModel.router.component.debugBuilder().build()
                val router = DebugRouter(builder)
                builder.result.router = router
                Navigation.navigate(router, false)
            }
        }
    }
}
