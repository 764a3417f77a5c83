/*
 * Builds the support screen. The layout is inflated and its recycler and toolbar are looked up,
 * and the first one missing throws before any view exists. Both are passed into the binding with
 * the root, and the view gets the router's presenter. A back press pops the router through
 * Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.support

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import view.binding.SupportBinding
import me.yugtaxi.driver.R
import app.contracts.ViewNode
import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import support.SupportDependencies
import support.SupportPresenter

@StabilityInferred(parameters = 0)
class SupportRouter(parent: Wrappable) : BaseViewRouter<SupportView, SupportPresenter, SupportPresenter, SupportDependencies>(
    parent) {

    /**
     * Inflated against the parent but left detached, so the caller attaches the returned node.
     */
    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_support, parentViewGroup, false)

        // The first required child that is absent is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Both children are kept because the binding constructor takes them directly, unlike
        // routers that only check presence.
        val supportRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_support)
            ?: missingView(R.id.rv_support)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_support)
            ?: missingView(R.id.toolbar_support)

        // The root must be a LinearLayout or this cast throws.
        val binding = SupportBinding(view as LinearLayout, supportRecycler, toolbar)
        return SupportView(binding, presenter(), parentViewGroup.context)
    }

    /**
     * Pops this router and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        Navigation.pop(this, true)
        return true
    }
}
