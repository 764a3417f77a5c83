/*
 * Routes the payments screen. It inflates view_payments without attaching it and hands it to
 * PaymentsView through a LinearRootBinding.
 */
package ru.aldera.hivetaxidriverapp.ribs.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import paymentsmodel.PaymentsPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.LinearRootBinding

class PaymentsRouter(wrappable: Wrappable) :
    BaseViewRouter<PaymentsView, PaymentsPresenter, PaymentsPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_payments, parentViewGroup, false)
        // The layout's root must be a LinearLayout, or the cast throws.
        return PaymentsView(LinearRootBinding(root as LinearLayout), presenter(), parentViewGroup.context)
    }
}
