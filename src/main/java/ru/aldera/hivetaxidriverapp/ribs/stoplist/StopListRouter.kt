/*
 * Builds the stop-list screen. The layout is inflated and its list and exit containers are checked
 * for presence. Both containers go into the binding with the root, and the view built from it gets
 * the router's presenter. Unlike the sibling routers, a back press here does not pop.
 */
package ru.aldera.hivetaxidriverapp.ribs.stoplist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import view.binding.StopListBinding
import me.yugtaxi.driver.R
import app.contracts.ViewNode
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import stoplist.StopListPresenter

@StabilityInferred(parameters = 0)
class StopListRouter(wrappable: Wrappable) : BaseViewRouter<StopListView, StopListPresenter, StopListPresenter, Any>(
    wrappable) {

    /**
     * The router's dependency type is Any, so it asks nothing special of its parent.
     */
    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_stop_list, parentViewGroup, false)

        // The first required child that is absent is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Both containers are kept for the binding; if either one is missing, the throw happens
        // before any view exists.
        val stopListLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_stop_list)
            ?: missingView(R.id.ll_stop_list)
        val exitLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_stop_list_exit)
            ?: missingView(R.id.ll_stop_list_exit)

        // The root must be a LinearLayout or the cast throws.
        val binding = StopListBinding(view as LinearLayout, stopListLayout, exitLayout)
        return StopListView(binding, presenter(), parentViewGroup.context)
    }

    /**
     * Returns true without popping, so a back press is swallowed and the stop list stays on
     * screen.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
