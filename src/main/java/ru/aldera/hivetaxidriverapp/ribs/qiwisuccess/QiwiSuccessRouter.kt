/*
 * Creates the confirmation screen: createView inflates view_qiwi_success with the parent's layout
 * params but unattached and gives it, with the router's presenter, to QiwiSuccessView, whose
 * onFinishClick calls this router's close.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwisuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.item.QiwiSuccessPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.SimpleRootBinding

class QiwiSuccessRouter(wrappable: Wrappable) :
    BaseViewRouter<QiwiSuccessView, QiwiSuccessPresenter, QiwiSuccessPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_qiwi_success, parentViewGroup, false)
        return QiwiSuccessView(SimpleRootBinding(root, 0), presenter(), parentViewGroup.context)
    }
}
