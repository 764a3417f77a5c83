/*
 * Drives the order-work screen. onCreate wires the toolbar, the waiting and late-arrival buttons
 * and the slide-out menu, attaches the presenter, and then redraws through show() on each value of
 * presenter.changes. show() reads the presenter's order and meter afresh each time and keeps no
 * state of its own. onDestroy detaches the presenter before the base teardown, which pairs with
 * the onAttach call in onCreate.
 */
package ru.aldera.hivetaxidriverapp.ribs.taximeterhive

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import app.transfer.money.ViewActionListener
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import quanetro.QuanetroMeter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.OrderWorkMapBinding
import y8.QuanetroHivePresenter

/**
 * The order-work map: the order's status, the address the driver goes to, the distance left to
 * the pickup or the ride's distance, speed and time, redrawn on the tracker's ticks; buttons
 * switch waiting, tell the dispatch of a late arrival and slide out the menu (details, edit the
 * route, hide the route).
 */
@SuppressLint("ViewConstructor")
class QuanetroHiveView(binding: OrderWorkMapBinding, presenter: QuanetroHivePresenter, context: Context) :
    BaseFrameLayout<OrderWorkMapBinding, QuanetroHivePresenter>(binding, presenter, context) {

    /**
     * Looks the view up from the root on every call; nothing is cached, so show() repeats these
     * lookups on each redraw.
     */
    private fun text(id: Int) = binding.root.findViewById<TextView>(id)

    private fun onClick(id: Int, action: () -> Unit) = binding.root.findViewById<View>(id).setOnClickListener { action() }

    override fun onCreate() {
        super.onCreate()
        binding.root.findViewById<Toolbar>(R.id.toolbar_fragment_taximetr_hive).actionListener = ViewActionListener(this, 25)
        val menu = binding.root.findViewById<View>(R.id.owm_menu)
        onClick(R.id.owm_button_idle) { presenter.toggleIdle() }
        onClick(R.id.owm_button_delay) { presenter.openLateArrival() }
        // The menu is a plain view toggled between VISIBLE and GONE; each menu row hides it before
        // it acts.
        onClick(R.id.owm_button_menu) { menu.visibility = VISIBLE }
        onClick(R.id.owm_close_menu) { menu.visibility = GONE }
        onClick(R.id.owm_menu_details) { menu.visibility = GONE; presenter.openDetails() }
        onClick(R.id.owm_menu_edit_route) { menu.visibility = GONE; presenter.editRoute() }
        onClick(R.id.owm_menu_hide_navigation) { menu.visibility = GONE; hideRoute() }
        presenter.onAttach()
        scope().launch { presenter.changes.collect { show() } }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun show() {
        val order = presenter.order ?: return
        // Status 4 or higher shows the last route point's address with the destination label and
        // hides the late-arrival button; lower statuses show the first point with the pickup
        // label.
        val riding = order.status >= 4
        text(R.id.tv_fragment_taximetr_hive_status_title).text = order.statusText
        text(R.id.tv_fragment_taximetr_hive_status_subtitle).text = resources.getString(R.string.order_work_title, order.id)
        text(R.id.owm_address_type).setText(if (riding) R.string.order_work_map_destination else R.string.order_work_map_pickup)
        // A null or empty route leaves the address text null through the safe calls.
        text(R.id.owm_address).text = (if (riding) order.route?.lastOrNull() else order.route?.firstOrNull())?.address
        binding.root.findViewById<View>(R.id.owm_button_delay).visibility = if (riding) GONE else VISIBLE
        val meter = presenter.meter
        binding.root.findViewById<View>(R.id.owm_button_idle).isSelected = meter?.mode == QuanetroMeter.WAITING
        // Without a meter only the distance to the pickup is drawn; the speed and time fields keep
        // whatever they last showed.
        if (meter == null) {
            val left = order.remainingDistance.get()
            text(R.id.owm_ride_dist).text = if (left == null) null else resources.getString(R.string.order_work_map_to_pickup, left / 1000)
            return
        }
        val seconds = meter.elapsedMillis() / 1000
        text(R.id.owm_ride_dist).text = resources.getString(R.string.quanetro_km, meter.state.meters / 1000)
        text(R.id.owm_ride_speed).text = resources.getString(R.string.quanetro_speed, meter.speedKmh)
        // Elapsed time as h:mm:ss. For 3725 seconds, 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60
        // = 5, giving 1:02:05. Hours do not wrap, so 90000 seconds shows 25:00:00.
        text(R.id.owm_ride_time).text = String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * Hides the route: the map with its addresses and the ride's distance, speed and time.
     */
    fun hideRoute() {
        binding.mapsLayout.visibility = GONE
        binding.ridePlacement.visibility = GONE
    }

    /**
     * Casts the presenter's router to QuanetroHiveRouter; a router of any other type throws
     * ClassCastException.
     */
    fun onBackClicked() {
        (presenter.getRouter() as QuanetroHiveRouter).navigateBack()
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
