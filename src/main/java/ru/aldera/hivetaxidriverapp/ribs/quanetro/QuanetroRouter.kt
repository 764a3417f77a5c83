/*
 * Builds the trip-meter screen for its router. The layout is inflated and about thirty required
 * children are looked up. A missing child throws at once, before any view exists. Only the root
 * and the subsidies frame go into the binding, and the view built from it is tied to the router's
 * presenter. A back press pops this router through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.quanetro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import view.binding.QuanetroBinding
import me.yugtaxi.driver.R
import app.contracts.ViewNode
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import quanetro.QuanetroDependencies
import quanetro.QuanetroPresenter

@StabilityInferred(parameters = 0)
class QuanetroRouter(parent: Wrappable) : BaseViewRouter<QuanetroView, QuanetroPresenter, QuanetroPresenter, QuanetroDependencies>(
    parent) {

    /**
     * Inflates the quanetro layout, verifies that every required child exists, then builds the
     * view on the presenter.
     */
    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves it detached, so the caller decides when it is added.
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_quanetro, parentViewGroup, false)

        // The first required child that is absent is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either finds the child or throws; the found value is discarded, so these
        // lines only check presence, and their order decides which name is reported when several
        // children are missing.
        ViewBindings.findChildViewById<TextView>(view, R.id.adress_start) ?: missingView(R.id.adress_start)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.cont_rel) ?: missingView(R.id.cont_rel)
        // The subsidies frame is the only checked child kept, because the binding constructor
        // takes it alongside the root.
        val subsidiesLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_quanetro_subsidies)
            ?: missingView(R.id.fl_quanetro_subsidies)
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_view_quanetro_chat_icon_layout)
            ?: missingView(R.id.fl_view_quanetro_chat_icon_layout)
        ViewBindings.findChildViewById<ConnectionStateView>(view, R.id.iv_fragment_quanetro_gps)
            ?: missingView(R.id.iv_fragment_quanetro_gps)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_view_quanetro_chat)
            ?: missingView(R.id.iv_view_quanetro_chat)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_view_quanetro_chat_badge)
            ?: missingView(R.id.iv_view_quanetro_chat_badge)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_taximiter) ?: missingView(R.id.toolbar_taximiter)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_bonus_cont) ?: missingView(R.id.tt_bonus_cont)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_bonus_value) ?: missingView(R.id.tt_bonus_value)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_button_exempt) ?: missingView(R.id.tt_button_exempt)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_button_finish) ?: missingView(R.id.tt_button_finish)
        ViewBindings.findChildViewById<ImageView>(view, R.id.tt_button_ic_status) ?: missingView(R.id.tt_button_ic_status)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_button_idle) ?: missingView(R.id.tt_button_idle)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_button_navi) ?: missingView(R.id.tt_button_navi)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_cont_tipe_cost) ?: missingView(R.id.tt_cont_tipe_cost)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_fare_short_name) ?: missingView(R.id.tt_fare_short_name)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_geo_zone) ?: missingView(R.id.tt_geo_zone)
        ViewBindings.findChildViewById<ImageView>(view, R.id.tt_ic_time_route) ?: missingView(R.id.tt_ic_time_route)
        ViewBindings.findChildViewById<ImageView>(view, R.id.tt_icon_tipe_cost) ?: missingView(R.id.tt_icon_tipe_cost)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_idle_time) ?: missingView(R.id.tt_idle_time)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_idle_time_value) ?: missingView(R.id.tt_idle_time_value)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_info_wait) ?: missingView(R.id.tt_info_wait)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_km_route) ?: missingView(R.id.tt_km_route)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tt_menu) ?: missingView(R.id.tt_menu)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_rub) ?: missingView(R.id.tt_rub)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_short_name) ?: missingView(R.id.tt_short_name)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_speede_route) ?: missingView(R.id.tt_speede_route)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_text_tipe_cost) ?: missingView(R.id.tt_text_tipe_cost)
        ViewBindings.findChildViewById<TextView>(view, R.id.tt_time_route) ?: missingView(R.id.tt_time_route)

        // The root must be a LinearLayout or this cast throws ClassCastException; since it runs
        // after every lookup, a missing child is reported before a wrong root type.
        val binding = QuanetroBinding(view as LinearLayout, subsidiesLayout)
        // The view receives the presenter from the base router and the parent's context, so it
        // themes and inflates like its container.
        return QuanetroView(binding, presenter(), parentViewGroup.context)
    }

    /**
     * Pops this router with Navigation.pop(this, true) and returns true to report the back press
     * as handled.
     */
    override fun onBackPressed(): Boolean {
        Navigation.pop(this, true)
        return true
    }
}
