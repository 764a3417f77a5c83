/*
 * Routes the money screen: it inflates the screen's layout, wraps the root in a SimpleRootBinding
 * and returns a MoneyView with this router's interactor as its holder. Back presses go to
 * Navigation. createView only builds the view node. The screen's content and state handling live
 * in MoneyView.
 */
package ru.aldera.hivetaxidriverapp.ribs.money

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import view.binding.SimpleRootBinding
import m6.MoneyPresenter
import m6.MoneyComponent
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import app.contracts.ViewNode
import app.contracts.Wrappable

class MoneyRouter(parentNode: Wrappable) :
	BaseViewRouter<MoneyView, MoneyPresenter, MoneyPresenter, MoneyComponent>(parentNode) {

	/**
	 * Returns true whatever Navigation.navigateBack does, so the back press is always reported as
	 * handled. The isOnBackPressed flag tells Navigation that a back press started this move.
	 */
	public override fun onBackPressed(): Boolean {
		Navigation.navigateBack(router = this, isOnBackPressed = true)
		return true
	}

    public override fun createView(container: ViewGroup): ViewNode {
		// attachToRoot is false, so the inflated root is not added to container here. It reaches
		// the hierarchy through the returned view node.
		val view = LayoutInflater.from(container.context).inflate(R.layout.view_money, container, false)
		// Child views are looked up but only the root is kept by the binding
		ViewBindings.findChildViewById<AppBarLayout>(view, R.id.abl_view_money)
		ViewBindings.findChildViewById<ImageView>(view, R.id.iv_money_filter_all)
		ViewBindings.findChildViewById<ImageView>(view, R.id.iv_money_filter_replenishments)
		ViewBindings.findChildViewById<ImageView>(view, R.id.iv_money_filter_withdrawal)
		ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_money_filter_all)
		ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_money_filter_replenishments)
		ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_money_filter_withdrawal)
		ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_money_transactions)
		ViewBindings.findChildViewById<Toolbar>(view, R.id.tb_view_money)
		ViewBindings.findChildViewById<View>(view, R.id.v_fragment_money_filter)
		val binding = SimpleRootBinding(view, 1)

		// The interactor inherited from BaseViewRouter becomes the view's holder.
		return MoneyView(
			binding,
			interactor,
			container.context
		)
	}
}
