/*
 * Builds the dialog view. The layout is inflated without attaching it to the parent, and its
 * message text and its positive and negative buttons go into a binding. DefaultDialogView gets
 * that binding with the router's presenter, which supplies the texts and handles the button taps.
 */
package ru.aldera.hivetaxidriverapp.ribs.defaultdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import l4.DialogPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.DefaultDialogBinding

/**
 * A plain dialog over the screens: a message with a positive and an optional negative button.
 */
class DefaultDialogRouter(wrappable: Wrappable) :
    BaseViewRouter<DefaultDialogView, DialogPresenter, DialogPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_default_dialog, parentViewGroup, false)
        // The arguments are positional, matched to the binding's constructor in this order.
        val binding = DefaultDialogBinding(
            root,
            root.findViewById(R.id.tv_default_dialog_message),
            root.findViewById(R.id.btn_default_dialog_positive),
            root.findViewById(R.id.btn_default_dialog_negative),
        )
        return DefaultDialogView(binding, presenter(), parentViewGroup.context)
    }
}
