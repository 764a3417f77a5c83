/*
 * Builds the news screen. It inflates the layout, finds the toolbar and recycler view, and passes
 * them with the root into NewsBinding. It then returns a NewsView with the interactor as
 * presenter. Back presses go to Navigation and are always reported as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import view.binding.NewsBinding
import me.yugtaxi.driver.R
import app.factory.HistoryOrderDetailsParams
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import s6.NewsPresenter
import app.contracts.ViewNode
import app.contracts.Wrappable

class NewsRouter(parentNode: Wrappable) :
	BaseViewRouter<NewsView, NewsPresenter, NewsPresenter, HistoryOrderDetailsParams>(parentNode) {

	public override fun onBackPressed(): Boolean {
		Navigation.navigateBack(router = this, isOnBackPressed = true)
		return true
	}

    public override fun createView(container: ViewGroup): ViewNode {
        val view = LayoutInflater.from(container.context).inflate(R.layout.view_push_and_news, container, false)
        // id holds the child checked next. If the toolbar is missing, the error names
        // news_toolbar; if only the recycler is missing, it names rv_news.
        var id = R.id.news_toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.news_toolbar)
        if (toolbar != null) {
            id = R.id.rv_news
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_news)
            if (recyclerView != null) {
                // The cast requires the layout root to be a LinearLayoutCompat, or a
                // ClassCastException is thrown.
                val binding = NewsBinding(view as LinearLayoutCompat, toolbar, recyclerView)
                return NewsView(
					binding,
					interactor,
					container.context
				)
            }
        }
        // Thrown when either lookup above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
