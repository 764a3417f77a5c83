/*
 * Builds the edit dialog's view: it inflates view_edit_dialog, collects the title, input, error
 * text and the two buttons into a ViewEditDialogBinding, and returns an EditDialogView on the
 * router's presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.editdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.editdialog.EditDialogPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import view.binding.ViewEditDialogBinding

/**
 * A dialog over the screens with a title, one input and cancel/confirm buttons.
 */
class EditDialogRouter(wrappable: Wrappable) :
    BaseViewRouter<EditDialogView, EditDialogPresenter, EditDialogPresenter, Wrappable>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // With attachToRoot false, the inflated root is returned unattached, and whoever adds the
        // returned node attaches it.
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_edit_dialog, parentViewGroup, false)
        // The arguments must follow the binding's constructor order: root, title, input, error,
        // cancel, confirm.
        val binding = ViewEditDialogBinding(
            root,
            root.findViewById(R.id.tv_view_edit_dialog_title),
            root.findViewById(R.id.et_view_edit_dialog),
            root.findViewById(R.id.tv_view_edit_dialog_error),
            root.findViewById(R.id.btn_view_edit_dialog_cancel),
            root.findViewById(R.id.btn_view_edit_dialog_confirm),
        )
        return EditDialogView(binding, presenter(), parentViewGroup.context)
    }
}
