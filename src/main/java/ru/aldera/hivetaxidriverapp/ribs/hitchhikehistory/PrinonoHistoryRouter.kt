/*
 * Builds the history screen. It inflates the history layout, confirms that four required child
 * views exist, and wraps them in a HitchhikeHistoryBinding for a new PrinonoHistoryView that
 * shares the router's interactor. Each lookup is nested inside the success of the previous one, so
 * the first absent view ends the chain with a NullPointerException. The app bar is only checked
 * for presence and is not passed to the binding. Back presses navigate back and are always
 * reported as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikehistory

import android.widget.FrameLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.contracts.Wrappable
import app.contracts.ViewNode
import com.google.android.material.appbar.AppBarLayout
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import hitchhikehistory.PrinonoHistoryPresenter
import hitchhikehistory.PrinonoHistoryComponent
import bindings.HitchhikeHistoryBinding

@StabilityInferred(parameters = 0)
class PrinonoHistoryRouter(wrappable: Wrappable) : BaseViewRouter<PrinonoHistoryView, PrinonoHistoryPresenter, PrinonoHistoryPresenter, PrinonoHistoryComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // With attachToRoot set to false, the inflated view is not added to the parent; the parent
        // only supplies layout params.
        val view: View = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_prinono_history, parentViewGroup, false)
        // missingId is advanced just before each lookup, so the exception names the first missing
        // view. Example: app bar present, recycler absent gives a message naming
        // rv_prinono_history.
        var missingId = R.id.abl_prinono_history
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.abl_prinono_history) != null) {
            missingId = R.id.rv_prinono_history
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_prinono_history)
            if (recycler != null) {
                missingId = R.id.toolbar_prinono_history
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar_prinono_history)
                if (toolbar != null) {
                    missingId = R.id.tv_prinono_history_placeholder
                    val placeholder = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_history_placeholder)
                    if (placeholder != null) {
                        // The cast runs only after all four lookups succeed. It throws
                        // ClassCastException if the layout root is not a FrameLayout.
                        val root = view as FrameLayout
                        return PrinonoHistoryView(
                            HitchhikeHistoryBinding(root, recycler, toolbar, placeholder),
                            getInteractor(), parentViewGroup.context
                        )
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, so the message
        // identifies exactly which view is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returning true marks the back event as consumed whatever navigateBack does.
     */
    override fun onBackPressed(): Boolean {
        Navigation.navigateBack(this, true)
        return true
    }

}
