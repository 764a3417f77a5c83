/*
 * Shows the driver's transaction list with three filter rows (all, replenishments, withdrawals)
 * and keeps the list, the row highlight and the interactor's load state in step. onCreate wires
 * the toolbar, the RecyclerView, the row click listeners, and the collectors for the interactor's
 * refresh and error flows. A row click goes through applyFilter, which restyles the rows, cancels
 * running loads, swaps the filter, clears the shared list and starts a new load. The adapter is
 * built over interactor.transactions, the same list applyFilter clears. saveState and restoreState
 * carry the scroll position across recreation under the "adapterPosition" key.
 */
package ru.aldera.hivetaxidriverapp.ribs.transactions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.Callback2
import app.inputmask.ScrollListenerAdapter
import app.lifecycle.LifecycleScopeHelper
import app.camera.SwitchingCallback
import app.orders.TransactionFilter
import app.theme.ThemeColors
import app.transactions.TransactionsErrorCoroutine
import app.transactions.TransactionsInteractor
import app.transactions.TransactionsStateCoroutine
import app.transactions.adapter.TransactionsAdapter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ui.updates.MessageListUpdate
import view.binding.TransactionsBinding

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class TransactionsView(
	binding: TransactionsBinding,
	interactor: TransactionsInteractor,
	context: Context
) : BaseFrameLayout<TransactionsBinding, TransactionsInteractor>(binding, interactor, context), View.OnClickListener {

	/**
	 * Created once per view. Stable ids let RecyclerView match item views to items when the data
	 * changes.
	 */
	val adapter: TransactionsAdapter = TransactionsAdapter(interactor.transactions, MessageListUpdate(interactor, 1)).apply {
		setHasStableIds(true)
	}
	
	/**
	 * A missing bundle or missing key gives -1, which skips the scroll; a saved value of 7 scrolls
	 * so that item 7 is shown.
	 */
	override fun restoreState(savedState: android.os.Bundle?) {
		this.savedState = savedState
		
		val adapterIndex = savedState?.getInt("adapterPosition", -1) ?: -1
		if (adapterIndex > -1) {
			// The scroll happens only if a LinearLayoutManager is already set when this runs;
			// otherwise the saved position is dropped.
			val layoutManager = binding.rvMoneyTransactions.layoutManager
			if (layoutManager is LinearLayoutManager) {
				layoutManager.scrollToPosition(adapterIndex)
			}
		}
	}
	
	override fun saveState(): android.os.Bundle? {
		val layoutManager = binding.rvMoneyTransactions.layoutManager
		if (layoutManager is LinearLayoutManager) {
			// Returns -1 (RecyclerView.NO_POSITION) when no item is completely visible, for
			// example on an empty list; restoreState then ignores it.
			val completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
			
			val bundle = android.os.Bundle()
			bundle.putInt("adapterPosition", completelyVisibleItemPosition)
			
			return bundle
		}
		
		// With any other layout manager, saving falls back to the base class.
		return super.saveState()
	}
	
	/**
	 * Order matters. Both load jobs are cancelled before the filter and list change, so a load
	 * started for the previous filter is stopped before its list is cleared. The refresh event is
	 * emitted after the clear, and only then does the new load start. Picking the filter that is
	 * already selected goes through the same full reload.
	 */
	fun applyFilter(filterType: TransactionFilter) {
		updateFilterTints(filterType)
		
		interactor.loadJob?.cancel(null)
		interactor.loadMoreJob?.cancel(null)
		
		interactor.filter.value = filterType
		interactor.transactions.clear()
		// tryEmit does not suspend, so it can be called directly from the click path.
		interactor.refreshEvents.tryEmit(Any())
		
		interactor.loadTransactions()
	}
	
	/**
	 * Only the three filter rows are handled; a null view or any other id is ignored.
	 */
	override fun onClick(v: View?) {
		if (v == null) {
			return
		}
		
		when (v.id) {
			R.id.ll_money_filter_all -> {
				applyFilter(TransactionFilter.ALL)
			}
			
			R.id.ll_money_filter_replenishments -> {
				applyFilter(TransactionFilter.REPLENISHMENTS)
			}
			
			R.id.ll_money_filter_withdrawal -> {
				applyFilter(TransactionFilter.WITHDRAWALS)
			}
		}
	}
	
	override fun onCreate() {
		super.onCreate()
		
		// handleToolbar
		run {
			binding.tbViewMoney.apply {
				setTitleText(resources.getString(R.string.money_transactions))
				setNavigationIcon(R.drawable.ic_arrow_back)
				navigationListener = SwitchingCallback(this@TransactionsView, 23)
			}
		}
		
		// handleList
		run {
			binding.rvMoneyTransactions.apply {
				
				layoutManager = layoutManager
				adapter = this@TransactionsView.adapter
				
				// Tells RecyclerView that changes to the items do not change its own size.
				setHasFixedSize(true)
				
				// The divider is coloured from the theme attribute color_separator instead of the
				// default divider drawable.
				val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
					val colorSeparator = ThemeColors.resolveAttrColor(context, R.attr.color_separator)
					setDrawable(android.graphics.drawable.ColorDrawable(colorSeparator))
				}
				
				addItemDecoration(dividerItemDecoration)
				addOnScrollListener(ScrollListenerAdapter(2, Callback2(this@TransactionsView, 1)))
			}
		}
		
		// handleViews
		run {
			binding.apply {
				// The whole rows are the click targets, and onClick matches on these row ids.
				llMoneyFilterAll.setOnClickListener(this@TransactionsView)
				llMoneyFilterReplenishments.setOnClickListener(this@TransactionsView)
				llMoneyFilterWithdrawal.setOnClickListener(this@TransactionsView)
			}
		}
		
		// Both flows are collected through LifecycleScopeHelper with this view as owner. Refresh
		// events go to TransactionsStateCoroutine and errors to TransactionsErrorCoroutine.
		LifecycleScopeHelper.collectIn(this, interactor.refreshEvents, TransactionsStateCoroutine(this, null))
		LifecycleScopeHelper.collectIn(this, interactor.errors, TransactionsErrorCoroutine(this, null))
		
		// Init
		run {
			// Only highlights the ALL row; interactor.filter is not set and no load is started
			// here.
			updateFilterTints(TransactionFilter.ALL)
		}
		
	}
	
	/**
	 * Exactly one row is shown as selected: its icon gets the primary colour and its label is
	 * visible. The other two are gray with their labels GONE. Any other TransactionFilter value
	 * leaves all three gray and hidden.
	 */
	fun updateFilterTints(filterType: TransactionFilter) {
		// The colours are resolved from theme attributes on every call rather than cached.
		val colorPrimary = ThemeColors.resolveAttrColor(context, R.attr.color_text_primary)
		val colorGray = ThemeColors.resolveAttrColor(context, R.attr.color_text_disabled)
		
		val filterAll = (filterType == TransactionFilter.ALL)
		val filterReplenishments = (filterType == TransactionFilter.REPLENISHMENTS)
		val filterWithdrawal = (filterType == TransactionFilter.WITHDRAWALS)
		
		val colorAll = ColorStateList.valueOf(if (filterAll) colorPrimary else colorGray)
		val colorReplenishments = ColorStateList.valueOf(if (filterReplenishments) colorPrimary else colorGray)
		val colorWithdrawal = ColorStateList.valueOf(if (filterWithdrawal) colorPrimary else colorGray)
		
		ImageViewCompat.setImageTintList(binding.ivMoneyFilterAll, colorAll)
		ImageViewCompat.setImageTintList(binding.ivMoneyFilterReplenishments, colorReplenishments)
		ImageViewCompat.setImageTintList(binding.ivMoneyFilterWithdrawal, colorWithdrawal)
		
		// takeIf yields VISIBLE when the row is selected and null otherwise, and the elvis
		// operator turns null into GONE.
		binding.tvMoneyFilterAll.visibility = VISIBLE.takeIf { filterAll } ?: View.GONE
		binding.tvMoneyFilterReplenishments.visibility = VISIBLE.takeIf { filterReplenishments } ?: View.GONE
		binding.tvMoneyFilterWithdrawal.visibility = VISIBLE.takeIf { filterWithdrawal } ?: View.GONE
	}
	
}
