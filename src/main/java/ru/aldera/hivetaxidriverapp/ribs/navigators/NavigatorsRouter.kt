/*
 * Builds the navigator apps screen. It inflates the layout, checks that the recycler view and
 * toolbar both exist, wraps the root in a NavigatorAppsBinding and returns a NavigatorsView with
 * the interactor as presenter. Back presses go to Navigation and always count as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.navigators

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import view.binding.NavigatorAppsBinding
import me.yugtaxi.driver.R
import app.factory.HistoryOrderDetailsParams
import p6.NavigatorsPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import app.contracts.ViewNode
import app.contracts.Wrappable

class NavigatorsRouter(parentNode: Wrappable) :
	BaseViewRouter<NavigatorsView, NavigatorsPresenter, NavigatorsPresenter, HistoryOrderDetailsParams>(parentNode) {

	public override fun onBackPressed(): Boolean {
		Navigation.navigateBack(this, true)
		return true
	}

	public override fun createView(container: ViewGroup): ViewNode {
		val view = LayoutInflater.from(container.context).inflate(R.layout.view_navigator_apps, container, false)
		// id holds the child checked next, so the exception names the view that is missing. It
		// starts as the recycler view and switches to the toolbar once the recycler is found.
		var id = R.id.rv_view_navigator_apps
		if (ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_view_navigator_apps) != null) {
			id = R.id.tb_view_navigator_apps
			if (ViewBindings.findChildViewById<Toolbar>(view, R.id.tb_view_navigator_apps) != null) {
				// The cast requires the layout root to be a LinearLayoutCompat. The children found
				// above are not passed in, because NavigatorsView binds them itself.
				val binding = NavigatorAppsBinding(view as LinearLayoutCompat, 1)

				return NavigatorsView(
					binding,
					interactor,
					container.context
				)
			}
		}
		// Reached only when a lookup returns null. getResourceName turns the held id into its full
		// resource name for the message.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
	}
}
