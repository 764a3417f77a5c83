/*
 * Shows the history period screen. createView takes the interactor from dependency() and hands it,
 * with a freshly inflated binding, to HistoryPeriodView. The params type is the same
 * HistoryOrderDetailsParams used by the order details router.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyperiod

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import view.binding.HistoryPeriodBinding
import app.factory.HistoryOrderDetailsParams
import period.HistoryPeriodInteractor
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

class HistoryPeriodRouter(wrappable: Wrappable) :
    BaseViewRouter<HistoryPeriodView, HistoryPeriodInteractor, HistoryPeriodInteractor, HistoryOrderDetailsParams>(
        wrappable
    ) {

    override fun createView(parent: ViewGroup): ViewNode {
        val interactor = dependency()
        return HistoryPeriodView(
            HistoryPeriodBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            interactor,
            parent.context
        )
    }

    override fun onBackPressed(): Boolean {
        // Close the bottom sheet when it is shown, otherwise leave the screen
        (view as? HistoryPeriodView).let { view ->
            if (view != null) {
                view.dismiss()
            } else {
                Navigation.pop(this, true)
            }
        }
        return true
    }
}
