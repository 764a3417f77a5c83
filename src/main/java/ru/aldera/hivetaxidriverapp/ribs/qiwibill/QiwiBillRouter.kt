/*
 * Creates the amount screen: createView inflates view_qiwi_bill against the parent without
 * attaching it, so the parent's layout params apply, and wraps it with the router's presenter in
 * QiwiBillView.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwibill

import android.view.LayoutInflater
import android.view.ViewGroup
import app.builder.QiwiBillPresenter
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.SimpleRootBinding

class QiwiBillRouter(wrappable: Wrappable) :
    BaseViewRouter<QiwiBillView, QiwiBillPresenter, QiwiBillPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_qiwi_bill, parentViewGroup, false)
        return QiwiBillView(SimpleRootBinding(root, 0), presenter(), parentViewGroup.context)
    }

    /**
     * Back always ends here: the presenter closes and true marks the press as handled.
     */
    override fun onBackPressed(): Boolean {
        presenter().close()
        return true
    }
}
