/*
 * Shows the list of history orders. createView takes the component from dependency() and passes it
 * to HistoryOrdersView, together with a binding inflated against the parent but not attached to
 * it. Back always pops this router and reports the press as handled, with no sheet to close first.
 */
package ru.aldera.hivetaxidriverapp.ribs.historyorders

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import view.binding.HistoryOrdersBinding
import historyorders.HistoryOrdersPresenter
import history.HistoryOrdersComponent
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

class HistoryOrdersRouter(wrappable: Wrappable) :
    BaseViewRouter<HistoryOrdersView, HistoryOrdersPresenter, HistoryOrdersPresenter, HistoryOrdersComponent>(
        wrappable
    ) {

    override fun createView(parent: ViewGroup): ViewNode {
        val component = dependency()
        return HistoryOrdersView(
            HistoryOrdersBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            component,
            parent.context
        )
    }

    override fun onBackPressed(): Boolean {
        Navigation.pop(this, true)
        return true
    }
}
