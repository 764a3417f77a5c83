/*
 * Builds the order-work map screen and handles back navigation from it. createView inflates the
 * map layout and checks that each required child view exists, so a layout mismatch fails at once
 * with the resource name. It then wraps the root and three of those children in an
 * OrderWorkMapBinding and passes that to QuanetroHiveView along with the router's component. Back
 * presses go to the view first so it can hide its route, and otherwise fall back to leaving the
 * navigation stack through navigateBack.
 */
package ru.aldera.hivetaxidriverapp.ribs.taximeterhive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import view.binding.OrderWorkMapBinding

import me.yugtaxi.driver.R

import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

import app.contracts.ViewNode
import app.contracts.Wrappable

import y8.QuanetroHiveComponent
import y8.QuanetroHivePresenter

@StabilityInferred(parameters = 0)
class QuanetroHiveRouter(
    wrappable: Wrappable
) : BaseViewRouter<
        QuanetroHiveView,
        QuanetroHivePresenter,
        QuanetroHivePresenter,
        QuanetroHiveComponent
        >(wrappable) {
    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // attachToRoot is false, so the parent only supplies layout parameters, and the detached
        // root is handed to the view node this method returns.
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.fragment_order_work_map, parentViewGroup, false)
        // The results of these lookups are discarded: each call only proves the id is present, and
        // otherwise throws a NullPointerException naming the missing resource. Only the phone,
        // maps and ride placement layouts are kept for the binding.
        requireChild<LinearLayout>(root, R.id.cont_name_disallow_contractor)
        val phoneLayout = requireChild<FrameLayout>(root, R.id.fl_order_work_map_phone)
        requireChild<FrameLayout>(root, R.id.fl_view_quanetro_hive_chat_icon_layout)
        requireChild<ConnectionStateView>(root, R.id.iv_fragment_order_work_map_gps)
        requireChild<ImageView>(root, R.id.iv_fragment_taximetr_hive_call_status)
        requireChild<ImageView>(root, R.id.iv_fragment_taximetr_hive_sms_status)
        requireChild<AppCompatImageView>(root, R.id.iv_view_quanetro_hive_chat)
        requireChild<AppCompatImageView>(root, R.id.iv_view_quanetro_hive_chat_badge)
        requireChild<LinearLayout>(root, R.id.linear_layout_fragment_taximetr_hive_status_headers)
        requireChild<LinearLayout>(root, R.id.linear_layout_fragment_taximetr_hive_status_indicators)
        requireChild<TextView>(root, R.id.owm_address)
        requireChild<TextView>(root, R.id.owm_address_type)
        requireChild<FrameLayout>(root, R.id.owm_button_delay)
        requireChild<LinearLayout>(root, R.id.owm_button_idle)
        requireChild<ImageView>(root, R.id.owm_button_idle_icon)
        requireChild<TextView>(root, R.id.owm_button_idle_time)
        requireChild<FrameLayout>(root, R.id.owm_button_menu)
        requireChild<FrameLayout>(root, R.id.owm_close_menu)
        val mapsLayout = requireChild<FrameLayout>(root, R.id.owm_mapadress_cont_maps)
        requireChild<LinearLayout>(root, R.id.owm_menu)
        requireChild<TextView>(root, R.id.owm_menu_action)
        requireChild<TextView>(root, R.id.owm_menu_cancel_order)
        requireChild<TextView>(root, R.id.owm_menu_details)
        requireChild<TextView>(root, R.id.owm_menu_edit_route)
        requireChild<TextView>(root, R.id.owm_menu_hide_navigation)
        requireChild<TextView>(root, R.id.owm_menu_rel)
        requireChild<LinearLayout>(root, R.id.owm_menu_ride_items)
        requireChild<TextView>(root, R.id.owm_rel_adress_start)
        requireChild<FrameLayout>(root, R.id.owm_rel_placement)
        requireChild<TextView>(root, R.id.owm_ride_dist)
        val ridePlacement = requireChild<LinearLayout>(root, R.id.owm_ride_placement)
        requireChild<TextView>(root, R.id.owm_ride_speed)
        requireChild<TextView>(root, R.id.owm_ride_time)
        requireChild<Toolbar>(root, R.id.toolbar_fragment_taximetr_hive)
        requireChild<TextView>(root, R.id.tv_fragment_taximetr_hive_status_subtitle)
        requireChild<TextView>(root, R.id.tv_fragment_taximetr_hive_status_title)
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        val binding = OrderWorkMapBinding(root as FrameLayout, phoneLayout, mapsLayout, ridePlacement)
        return QuanetroHiveView(binding, component(), parentViewGroup.context)
    }

    fun navigateBack() {
        // Pops back to this router's route tag first and then pops the router itself, so the two
        // calls must stay in this order.
        Navigation.popTo(routeTag())
        Navigation.pop(this, true)
    }

    override fun onBackPressed(): Boolean {
        // When a view exists, back hides its route. navigateBack runs when view is null, and also
        // if hideRoute evaluates to null, because the elvis applies to the result of let.
        view?.let {
            it.hideRoute()
        } ?: navigateBack()
        // Always consumes the back press, whichever branch ran.
        return true
    }
}

// Looks up a required child view and fails the way generated view bindings do.
private fun <T : View> requireChild(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
