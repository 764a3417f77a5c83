/*
 * Builds and owns the transactions screen. createView inflates the layout and checks that every
 * child the screen needs is present. It then wraps those children in a TransactionsBinding and
 * passes it, with the interactor from buildInteractor, to a new TransactionsView. Back presses are
 * consumed here by closing the router through Navigation. showLoadError reports a failed load with
 * a themed Snackbar over the attached view, and does nothing when no view is attached.
 */
package ru.aldera.hivetaxidriverapp.ribs.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.TransactionsProviderFactory
import app.theme.ThemeColors
import app.transactions.TransactionsInteractor
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import view.binding.TransactionsBinding

@StabilityInferred(parameters = 0)
class TransactionsRouter : BaseViewRouter<TransactionsView, TransactionsInteractor, TransactionsInteractor, TransactionsProviderFactory> {
	
	/**
	 * Passes the wrappable straight to BaseViewRouter; the router keeps no state of its own.
	 */
	constructor(wrappable: Wrappable) : super(wrappable)
	
	/**
	 * Returns a view only when all twelve looked-up children exist; otherwise it throws, and
	 * buildInteractor is never called.
	 */
	override fun createView(parent: ViewGroup): ViewNode {
		// attachToRoot is false, so the parent is only used for layout parameters and is not
		// changed here.
		val root: View = LayoutInflater.from(parent.context).inflate(R.layout.view_transitions, parent, false)
		
		// Each required child is looked up in turn; the id of the first missing one is reported
		var missingId = R.id.abl_view_money
		// The app bar is only checked for presence; it is not passed to the binding.
		if (ViewBindings.findChildViewById<AppBarLayout>(root, R.id.abl_view_money) != null) {
			missingId = R.id.iv_money_filter_all
			val filterAllIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_money_filter_all)
			if (filterAllIcon != null) {
				missingId = R.id.iv_money_filter_replenishments
				val filterReplenishmentsIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_money_filter_replenishments)
				if (filterReplenishmentsIcon != null) {
					missingId = R.id.iv_money_filter_withdrawal
					val filterWithdrawalIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_money_filter_withdrawal)
					if (filterWithdrawalIcon != null) {
						missingId = R.id.ll_money_filter_all
						val filterAllLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_money_filter_all)
						if (filterAllLayout != null) {
							missingId = R.id.ll_money_filter_replenishments
							val filterReplenishmentsLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_money_filter_replenishments)
							if (filterReplenishmentsLayout != null) {
								missingId = R.id.ll_money_filter_withdrawal
								val filterWithdrawalLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_money_filter_withdrawal)
								if (filterWithdrawalLayout != null) {
									missingId = R.id.rv_money_transactions
									val transactionsList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_money_transactions)
									if (transactionsList != null) {
										missingId = R.id.tb_view_money
										val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.tb_view_money)
										if (toolbar != null) {
											missingId = R.id.tv_money_filter_all
											val filterAllText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_money_filter_all)
											if (filterAllText != null) {
												missingId = R.id.tv_money_filter_replenishments
												val filterReplenishmentsText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_money_filter_replenishments)
												if (filterReplenishmentsText != null) {
													missingId = R.id.tv_money_filter_withdrawal
													val filterWithdrawalText = ViewBindings.findChildViewById<TextView>(root, R.id.tv_money_filter_withdrawal)
													if (filterWithdrawalText != null) {
														// The cast assumes the layout root is a
														// ConstraintLayout; any other root type fails with
														// ClassCastException rather than the missing-view
														// message.
														val binding = TransactionsBinding(
															root as ConstraintLayout,
															filterAllIcon,
															filterReplenishmentsIcon,
															filterWithdrawalIcon,
															filterAllLayout,
															filterReplenishmentsLayout,
															filterWithdrawalLayout,
															transactionsList,
															toolbar,
															filterAllText,
															filterReplenishmentsText,
															filterWithdrawalText
														)
														
														// Reached only after every check above has passed,
														// so the view always gets a fully populated binding.
														return TransactionsView(binding, buildInteractor(), parent.context)
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// getResourceName turns the numeric id into its full resource name, so the message shows a
		// readable identifier.
		throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
	}
	
	/**
	 * Every back press is consumed: the method always returns true after asking Navigation to
	 * close this router.
	 */
	override fun handleBackPress(): Boolean {
		Navigation.close(this, true)
		return true
	}
	
	fun showLoadError() {
		// If no view is attached, the method returns without showing anything.
		val view = view ?: return
		
		val context = view.context
		// Text and background colours are picked as a pair per theme, so the Snackbar uses the
		// toolbar background colours: the dark variants in dark theme, the light ones otherwise.
		val isDarkTheme = ThemeColors.isDarkTheme(context)
		val textColor = if (isDarkTheme) {
			ContextCompat.getColor(context, R.color.color_text_primary_dark_theme)
		} else {
			ContextCompat.getColor(context, R.color.color_text_primary_light_theme)
		}
		
		val colorBackground = if (isDarkTheme) {
			ContextCompat.getColor(context, R.color.color_background_toolbar_dark_theme)
		} else {
			ContextCompat.getColor(context, R.color.color_background_toolbar_light_theme)
		}
		
		Snackbar.make(view, R.string.load_data_error, Snackbar.LENGTH_LONG)
			.setTextColor(textColor)
			.setBackgroundTint(colorBackground)
			.show()
	}
}
