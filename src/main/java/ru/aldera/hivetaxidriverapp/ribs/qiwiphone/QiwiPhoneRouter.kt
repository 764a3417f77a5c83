/*
 * Creates the phone screen: createView inflates view_qiwi_phone with the parent's layout params
 * but unattached, and hands it with the router's presenter to QiwiPhoneView; back presses keep
 * BaseViewRouter's handling, as none is overridden here.
 */
package ru.aldera.hivetaxidriverapp.ribs.qiwiphone

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import me.yugtaxi.driver.R
import qiwiphone.QiwiPhonePresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.SimpleRootBinding

class QiwiPhoneRouter(wrappable: Wrappable) :
    BaseViewRouter<QiwiPhoneView, QiwiPhonePresenter, QiwiPhonePresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_qiwi_phone, parentViewGroup, false)
        return QiwiPhoneView(SimpleRootBinding(root, 0), presenter(), parentViewGroup.context)
    }
}
