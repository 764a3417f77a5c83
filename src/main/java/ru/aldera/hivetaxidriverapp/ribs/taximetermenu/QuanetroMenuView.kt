/*
 * Drives the order menu screen: it shows or hides the contractor-name row for the current order,
 * and on tap opens either the route editor or the order details screen. The view pulls the order
 * manager, config provider and event bus from the application component and binds its views with
 * ButterKnife in onCreate. It closes the menu through Navigation whenever the order for
 * holder.orderId cannot be found. It stays registered on the bus from a successful onCreate until
 * it detaches from the window.
 */
package ru.aldera.hivetaxidriverapp.ribs.taximetermenu

import app.registration.OtherMenuBinding
import app.ribs.factories.RouteEditCallbacks
import app.ribs.factories.QuanetroMenuPresenter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import orders.OrderManager

import c7.OrderDetailsPresenter

import com.squareup.otto.Subscribe

import config.ConfigProvider

import me.yugtaxi.driver.R

import editaddresslist.EditAddressListPresenter

import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusOrderEditRoute
import ru.aldera.hivetaxidriverapp.domain.bus.HiveBus
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListRouter
import ru.aldera.hivetaxidriverapp.ribs.orderdetails.OrderDetailsRouter

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class QuanetroMenuView(
    binding: OtherMenuBinding,
    component: QuanetroMenuPresenter,
    context: Context
) : BaseFrameLayout<
    OtherMenuBinding, QuanetroMenuPresenter
    >(binding, component, context) {

    @BindView(R.id.cont_name_disallow_contractor)
    lateinit var contNameDisallowContractor: LinearLayout

    @BindView(R.id.fragment_taximiter_other_toolbar)
    lateinit var toolbar: Toolbar

    // Property initializers and init blocks run in declaration order, so prepare() runs before the
    // three fields below ask the app component for their services; moving this block below them
    // would reverse that order.
    init {
        App.instance.appComponent.prepare()
    }

    private val orderRepository: OrderManager = App.instance.appComponent.orderManager()
    private val configManager: ConfigProvider = App.instance.appComponent.configProvider()
    private val hiveBus: HiveBus = App.instance.appComponent.hiveBus()

    override fun onCreate() {
        super.onCreate()
        // Binding must happen before the toolbar and the contractor row are touched, because those
        // lateinit fields are unset until then.
        ButterKnife.bind(this)
        toolbar.setTitle(resources.getString(R.string.tt_title_order_other))
        toolbar.onBackClick = {
            Navigation.close(QuanetroMenuRouter::class.simpleName!!)
        }
        val order = orderRepository.orders.findOrder(holder.orderId)
         // A missing order closes the menu and returns before bus registration, so the view is
         // registered only when an order was found.
         if (order == null) {
            Navigation.close(QuanetroMenuRouter::class.simpleName!!)
            return
         }

        val showContractorName = order.showContractorName
        contNameDisallowContractor.visibility = if (showContractorName) VISIBLE else GONE
        hiveBus.register(this)
    }

    override fun onDetachedFromWindow() {
        hiveBus.unregister(this)
        super.onDetachedFromWindow()
    }

    @OnClick(R.id.t_o_add_adress)
    fun onAddAddress() {
        val component = holder
        val order = orderRepository.orders.findOrder(component.orderId)
        if (order == null) {
            Navigation.close(QuanetroMenuRouter::class.simpleName!!)
            return
        }

        val router = component.router as QuanetroMenuRouter
        val builder = router.builder

        // The config flag is passed to the route editor as modifyPickup.
        val isModifyPickup = configManager.getBoolean("config.name.driver_allow_modify_pickup")
        // The route must be an ArrayList at runtime, or this cast throws ClassCastException.
        var road = order.details.route as ArrayList<WS_Address>
        val editAddressListBuilder = builder.routeEditBuilder().modifyPickup(isModifyPickup).addresses(
            road).callbacks(
            RouteEditCallbacks(this, 0)
        ).build()
        // The child router and its presenter are wired by hand: the presenter gets the router and
        // is attached here, before the router is pushed.
        val routId = EditAddressListRouter(editAddressListBuilder)
        val res = (editAddressListBuilder.result as EditAddressListPresenter)
        res.router = routId
        res.onAttach()
        Navigation.push(routId, false)
    }

    @OnClick(R.id.t_o_show_order_info)
    fun onShowOrderWorkInfo() {
        val component = holder
        val router = component.router as QuanetroMenuRouter
        val builder = router.builder
        // Same id as component.orderId.
        val orderId = holder.orderId
        // Unlike onAddAddress, this path neither checks that the order still exists nor calls
        // onAttach on the presenter before pushing.
        val orderDetailsBuilder = builder.orderDetails().orderId(orderId).build()
        val routOrderDetails = OrderDetailsRouter(orderDetailsBuilder)
        val res = (orderDetailsBuilder.result as OrderDetailsPresenter)
        res.router = routOrderDetails
        Navigation.push(routOrderDetails, false)
    }

    // Subscribed on the bus; the event needs no handling here.
    @Subscribe
    fun onBusOrderEditRoute(event: BusOrderEditRoute) {
    }
}
