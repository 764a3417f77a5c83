/*
 * Builds the stand-selection screen. It inflates its layout and checks that the app bar, list and
 * toolbar are present. The root is then wrapped in a binding, and the view built from it gets the
 * router's presenter. A back press pops the router through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.stands

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import view.binding.StandsBinding
import com.google.android.material.appbar.AppBarLayout
import me.yugtaxi.driver.R
import app.contracts.ViewNode
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import stands.StandsDependencies
import stands.StandsPresenter

@StabilityInferred(parameters = 0)
class StandsRouter(parent: Wrappable) : BaseViewRouter<StandsView, StandsPresenter, StandsPresenter, StandsDependencies>(parent) {

    /**
     * The three lookups only check presence; the found children are dropped, and the view binds
     * them again itself.
     */
    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_stands, parentViewGroup, false)

        // The first required child that is absent is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Checked in this order, so if both the app bar and the list are missing, the app bar's
        // name appears in the exception.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.abl_fragment_select_stand)
            ?: missingView(R.id.abl_fragment_select_stand)
        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_fragment_select_stand)
            ?: missingView(R.id.rv_fragment_select_stand)
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_fragment_select_stand)
            ?: missingView(R.id.toolbar_fragment_select_stand)

        // The root must be a ConstraintLayout or the cast throws.
        val binding = StandsBinding(view as ConstraintLayout, 4)
        return StandsView(binding, presenter(), parentViewGroup.context)
    }

    /**
     * Returns true after popping, so the press counts as handled here.
     */
    override fun onBackPressed(): Boolean {
        Navigation.pop(this, true)
        return true
    }
}
