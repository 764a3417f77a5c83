/*
 * Lists navigator apps under a toolbar. The adapter is built at construction from
 * presenter.installedApps, with one MessageListUpdate aimed at this view and one at the presenter.
 * onCreate binds the annotated fields with ButterKnife, then sets up the toolbar and the list.
 */
package ru.aldera.hivetaxidriverapp.ribs.navigators

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ui.updates.MessageListUpdate
import app.transfer.money.ViewActionListener
import view.binding.NavigatorAppsBinding
import me.yugtaxi.driver.R
import p6.NavigatorsPresenter
import r6.NavigatorsAdapter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

@SuppressLint("ViewConstructor")
class NavigatorsView(
	binding: NavigatorAppsBinding,
	presenter: NavigatorsPresenter,
	context: Context
): BaseFrameLayout<NavigatorAppsBinding, NavigatorsPresenter>(
		binding,
		presenter,
		context
) {

	/**
	 * Stable ids are set here, before onCreate attaches the adapter to the RecyclerView.
	 * RecyclerView rejects this change once the adapter has observers.
	 */
	private val adapter = NavigatorsAdapter(
		presenter.installedApps,
		MessageListUpdate(this, 11),
		MessageListUpdate(presenter, 12)
	).apply {
		setHasStableIds(true)
	}

	@BindView(R.id.rv_view_navigator_apps)
	lateinit var recyclerView: RecyclerView

	@BindView(R.id.tb_view_navigator_apps)
	lateinit var toolbar: Toolbar

	override fun onCreate() {
		super.onCreate()
		// This must run before toolbar or recyclerView is used. Both are lateinit and stay unset
		// until ButterKnife fills them.
		ButterKnife.bind(this)

		toolbar.run {
			setTitleRes(R.string.view_navigator_apps_toolbar)
			actionListener = ViewActionListener(this@NavigatorsView, 9)
		}

		recyclerView.run {
			layoutManager = LinearLayoutManager(context)
			adapter = this@NavigatorsView.adapter
			// Tells RecyclerView that changes to the adapter's content do not change its own size.
			setHasFixedSize(true)
		}
	}

    companion object {
        @JvmField
        var defaultState = 0
    }
}
