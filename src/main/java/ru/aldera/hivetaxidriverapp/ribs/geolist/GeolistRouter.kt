/*
 * Builds the screen that lists GPS points and handles back presses for it. createView inflates the
 * layout and checks each required child in a fixed order. If all are present, it packs them into a
 * ViewGeolistBinding and hands that, with the view model from component(), to GeolistView. If any
 * is absent, it throws a NullPointerException naming that ID. onBackPressed pops the router held
 * by the wrappable's view model, not `this`.
 */
package ru.aldera.hivetaxidriverapp.ribs.geolist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import view.binding.ViewGeolistBinding
import com.google.android.material.appbar.AppBarLayout
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.HistoryOrderDetailsParams
import app.geolist.GpsPointsViewModel
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

@StabilityInferred(parameters = 0)
class GeolistRouter(wrappable: Wrappable) : BaseViewRouter<GeolistView, GpsPointsViewModel, GpsPointsViewModel, HistoryOrderDetailsParams>(wrappable) {

    override fun onBackPressed(): Boolean {
        // The wrappable's result must be a GpsPointsViewModel and its router a GeolistRouter, or
        // these casts throw ClassCastException.
        val viewModel = wrappable.result as GpsPointsViewModel
        val router = viewModel.router as GeolistRouter
        Navigation.pop(router, true)
        // Returning true marks the back press as handled.
        return true
    }

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val context = parentViewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.view_geolist, parentViewGroup, false)
        // required children are checked in turn; missingId holds the one being looked up
        var missingId = R.id.abl_geolist
        // Each return@run leaves with missingId still naming the lookup that failed. For example,
        // if rv_geolist is absent, missingId was set to R.id.rv_geolist just before, and the throw
        // below reports it.
        run {
            // The app bar must exist but is not passed to the binding.
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.abl_geolist) == null) return@run
            missingId = R.id.fl_geolist_progress
            val progress = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_geolist_progress) ?: return@run
            missingId = R.id.rv_geolist
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_geolist) ?: return@run
            missingId = R.id.toolbar_geolist
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_geolist) ?: return@run
            // The layout root must be a CoordinatorLayout, or this cast throws.
            val binding = ViewGeolistBinding(view as CoordinatorLayout, progress, list, toolbar)
            val viewModel = component()
            return GeolistView(binding, viewModel, context)
        }
        // Reached only after a failed lookup; getResourceName turns the int ID into its readable
        // resource name for the message.
        throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
