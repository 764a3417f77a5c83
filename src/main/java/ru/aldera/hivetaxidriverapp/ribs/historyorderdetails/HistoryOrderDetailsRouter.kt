/*
 * Builds and shows the details screen for one history order. The companion open() makes an
 * interactor for the order id and puts it behind a Provider in a params object. It then builds the
 * router from those params, links the interactor back to the router and pushes the router onto
 * Navigation. Later, createView pulls that interactor through dependency() and passes it, with a
 * freshly inflated binding, to HistoryOrderDetailsView.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyorderdetails

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import view.binding.HistoryOrderDetailsBinding
import orderdetails.HistoryOrderDetailsInteractor
import app.factory.HistoryOrderDetailsParams
import javax.inject.Provider
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

class HistoryOrderDetailsRouter(wrappable: Wrappable) :
    BaseViewRouter<HistoryOrderDetailsView, HistoryOrderDetailsInteractor, HistoryOrderDetailsInteractor, HistoryOrderDetailsParams>(
        wrappable
    ) {

    override fun createView(parent: ViewGroup): ViewNode {
        val interactor = dependency()
        return HistoryOrderDetailsView(
            HistoryOrderDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            interactor,
            parent.context
        )
    }

    override fun onBackPressed(): Boolean {
        // Close the bottom sheet when it is shown, otherwise leave the screen
        (view as? HistoryOrderDetailsView).let { view ->
            if (view != null) {
                view.dismiss()
            } else {
                Navigation.pop(this, true)
            }
        }
        // The back press is reported as handled in both branches.
        return true
    }

    companion object {
        /** Opens the route of the history order orderId as a sheet over the history's orders. */
        @JvmStatic
        fun open(orderId: Long) {
            val interactor = HistoryOrderDetailsInteractor(App.instance.appComponent, orderId)
            val params = HistoryOrderDetailsParams()
            params.provider = Provider { interactor }
            val router = HistoryOrderDetailsRouter(params)
            // This must be set before the push, because the view's onDismiss pops
            // interactor.router.
            interactor.router = router
            Navigation.push(router, false)
        }
    }
}
