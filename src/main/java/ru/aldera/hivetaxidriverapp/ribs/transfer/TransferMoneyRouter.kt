/*
 * Builds the money-transfer screen. createView inflates its layout and checks, in a fixed order,
 * that each required child exists, throwing with the name of the first one missing. It then wraps
 * the root in a TransferMoneyBinding and returns a TransferMoneyView driven by the presenter from
 * buildInteractor. Back presses are consumed by closing this router through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.CachedProviderFactory
import app.registration.TransferMoneyBinding
import app.transfer.money.TransferMoneyPresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.Toolbar

@StabilityInferred(parameters = 0)
class TransferMoneyRouter : BaseViewRouter<TransferMoneyView, TransferMoneyPresenter, TransferMoneyPresenter, CachedProviderFactory> {
	
	/**
	 * Passes the wrappable to BaseViewRouter; the router holds no state of its own.
	 */
	constructor(wrappable: Wrappable) : super(wrappable)
	
	/**
	 * The lookups here only test presence. The found views are discarded, and the binding is built
	 * from the root alone.
	 */
	override fun createView(parent: ViewGroup): ViewNode {
		val root: View = LayoutInflater.from(parent.context).inflate(R.layout.view_transfer_money, parent, false)
		
		// Each required child is looked up in turn; the id of the first missing one is reported
		var missingId = R.id.abl_fragment_transfer_money
		if (ViewBindings.findChildViewById<AppBarLayout>(root, R.id.abl_fragment_transfer_money) != null) {
			missingId = R.id.btn_fragment_transfer_money_continue
			if (ViewBindings.findChildViewById<Button>(root, R.id.btn_fragment_transfer_money_continue) != null) {
				// The cast happens after the app bar and button checks; a root that is not a
				// CoordinatorLayout fails with ClassCastException instead of the missing-view
				// message.
				val layout = root as CoordinatorLayout
				missingId = R.id.cv_fragment_transfer_money_amount
				if (ViewBindings.findChildViewById<CardView>(root, R.id.cv_fragment_transfer_money_amount) != null) {
					missingId = R.id.cv_fragment_transfer_money_driver
					if (ViewBindings.findChildViewById<CardView>(root, R.id.cv_fragment_transfer_money_driver) != null) {
						missingId = R.id.cv_fragment_transfer_money_driver_name
						if (ViewBindings.findChildViewById<CardView>(root, R.id.cv_fragment_transfer_money_driver_name) != null) {
							missingId = R.id.et_fragment_transfer_money_amount
							if (ViewBindings.findChildViewById<EditText>(root, R.id.et_fragment_transfer_money_amount) != null) {
								missingId = R.id.et_fragment_transfer_money_driver
								if (ViewBindings.findChildViewById<EditText>(root, R.id.et_fragment_transfer_money_driver) != null) {
									// Optional: not present in every layout variant
									ViewBindings.findChildViewById<Guideline>(root, R.id.gl_fragment_transfer_money)
									// The guideline lookup above never sets missingId and its
									// result is not checked, so its absence cannot reach the
									// exception; TransferMoneyView keeps the guideline in a
									// nullable field.
									missingId = R.id.ib_fragment_transfer_money_next
									if (ViewBindings.findChildViewById<FloatingActionButton>(root, R.id.ib_fragment_transfer_money_next) != null) {
										missingId = R.id.toolbar_fragment_transfer
										if (ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar_fragment_transfer) != null) {
											missingId = R.id.tv_fragment_transfer_money_amount_label
											if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_fragment_transfer_money_amount_label) != null) {
												missingId = R.id.tv_fragment_transfer_money_driver_label
												if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_fragment_transfer_money_driver_label) != null) {
													missingId = R.id.tv_fragment_transfer_money_driver_name_label
													if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_fragment_transfer_money_driver_name_label) != null) {
														missingId = R.id.tv_fragment_transfer_money_driver_name_value
														if (ViewBindings.findChildViewById<TextView>(root, R.id.tv_fragment_transfer_money_driver_name_value) != null) {
															// Reached only when every required child was found,
															// so buildInteractor runs only for a complete
															// layout.
															val binding = TransferMoneyBinding(layout, 11)
															
															return TransferMoneyView(binding, buildInteractor(), parent.context)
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
		}
		
		// getResourceName turns the id into its full resource name for the message.
		throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
	}
	
	/**
	 * Always returns true after Navigation.close, so the press is handled here.
	 */
	override fun handleBackPress(): Boolean {
		Navigation.close(this, true)
		return true
	}
	
}
