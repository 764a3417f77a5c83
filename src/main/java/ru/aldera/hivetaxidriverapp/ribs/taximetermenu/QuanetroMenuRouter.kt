/*
 * Builds the order menu screen for its router and pops it off the navigation stack on back.
 * createView inflates the menu layout and checks that the four required children exist. It then
 * gives QuanetroMenuView a binding over the ScrollView root together with the router's component.
 */
package ru.aldera.hivetaxidriverapp.ribs.taximetermenu

import app.registration.OtherMenuBinding
import app.ribs.factories.QuanetroMenuBuilder
import app.ribs.factories.QuanetroMenuPresenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings

import me.yugtaxi.driver.R

import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

import app.contracts.ViewNode
import app.contracts.Wrappable

@StabilityInferred(parameters = 0)
class QuanetroMenuRouter(
        wrappable: Wrappable
) : BaseViewRouter<
        QuanetroMenuView,
        QuanetroMenuPresenter,
        QuanetroMenuPresenter,
        QuanetroMenuBuilder
        >(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // The required-child checks discard their results: a missing id throws with its resource
        // name before any view is built, and a root that is not a ScrollView fails the cast below.
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.f_tt_other, parentViewGroup, false)
        requireChild<LinearLayout>(root, R.id.cont_name_disallow_contractor)
        requireChild<Toolbar>(root, R.id.fragment_taximiter_other_toolbar)
        requireChild<LinearLayout>(root, R.id.t_o_add_adress)
        requireChild<LinearLayout>(root, R.id.t_o_show_order_info)
        return QuanetroMenuView(OtherMenuBinding(root as ScrollView, 10), component(), parentViewGroup.context)
    }

    override fun onBackPressed(): Boolean {
        // Pops only this router and always reports the back press as handled.
        Navigation.pop(this, true)
        return true
    }
}

// Looks up a required child view and fails the way generated view bindings do.
private fun <T : View> requireChild(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
