/*
 * Shows the news list. The adapter is built at construction from presenter.messages. onCreate sets
 * up the toolbar and list through the binding, then collects presenter.updates with a
 * NewsUpdatesCollector through LifecycleScopeHelper.
 */
package ru.aldera.hivetaxidriverapp.ribs.news

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.transfer.money.ViewActionListener
import m2.LifecycleScopeHelper
import view.binding.NewsBinding
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import s6.NewsPresenter
import s6.NewsUpdatesCollector
import t6.NewsAdapter
import w2.RouteItemDecoration

@SuppressLint("ViewConstructor")
class NewsView(
	binding: NewsBinding,
	holder: NewsPresenter,
	context: Context
): BaseFrameLayout<NewsBinding, NewsPresenter>(
		binding,
		holder,
		context
) {

	/**
	 * Stable ids are set while the adapter is still unattached, since RecyclerView refuses this
	 * change once observers are registered.
	 */
	private val adapter = NewsAdapter(
		presenter.messages
	).apply {
		setHasStableIds(true)
	}

	override fun onCreate() {
		super.onCreate()
		binding.run {
			newsToolbar.setTitleRes(R.string.news_title)
			newsToolbar.actionListener = ViewActionListener(this@NewsView, 16)
			rvNews.run {
				layoutManager = LinearLayoutManager(context)
				adapter = this@NewsView.adapter
				setHasFixedSize(true)
				// Uses the same scalable dimension resource for all four spacing arguments. The
				// context and a boolean flag follow them.
				addItemDecoration(RouteItemDecoration(
					com.intuit.sdp.R.dimen._13sdp,
					com.intuit.sdp.R.dimen._13sdp,
					com.intuit.sdp.R.dimen._13sdp,
					com.intuit.sdp.R.dimen._13sdp,
					context,
					true
				))
			}
		}

		LifecycleScopeHelper.observe(
			this,
			presenter.updates,
			NewsUpdatesCollector(this, null)
		)
	}

	companion object {
		@JvmField
		var defaultState = 0
	}
}
