/*
 * Inflates the single-choice dialog layout, confirms that its list, cancel, ok and title children
 * exist, and wraps them with the router's holder into a SingleChoiceDialogView. The children are
 * looked up one at a time, and missingId is moved forward before each lookup so that the exception
 * at the end names the first child not found. A back press pops this router through Navigation.
 */
package ru.aldera.hivetaxidriverapp.ribs.singlechoicedialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.factory.SingleChoiceDialogComponentBuilder
import app.singlechoice.SingleChoicePresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import view.binding.SingleChoiceDialogBinding

/**
 * Router for the single-choice dialog built from view_single_choice_dialog. The holder serves as
 * both the presenter and the view's holder, a SingleChoicePresenter.
 */
class SingleChoiceDialogRouter(wrappable: Wrappable) :
    BaseViewRouter<SingleChoiceDialogView, SingleChoicePresenter, SingleChoicePresenter, SingleChoiceDialogComponentBuilder>(
        wrappable
    ) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_single_choice_dialog, parentViewGroup, false)
        // The cast runs before any child lookup, so an inflated root that is not a FrameLayout
        // fails with a ClassCastException rather than the missing-view message.
        val layout = view as FrameLayout
        // Resolves the layout's children and reports the first one that is missing
        var missingId = R.id.rv_view_single_choice_dialog_items
        val items = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_view_single_choice_dialog_items)
        if (items != null) {
            missingId = R.id.tv_view_single_choice_dialog_cancel
            val cancel =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_single_choice_dialog_cancel)
            if (cancel != null) {
                missingId = R.id.tv_view_single_choice_dialog_ok
                val ok = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_single_choice_dialog_ok)
                if (ok != null) {
                    missingId = R.id.tv_view_single_choice_dialog_title
                    val title =
                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_view_single_choice_dialog_title)
                    if (title != null) {
                        // The FrameLayout root fills both of the first two binding arguments.
                        val binding = SingleChoiceDialogBinding(layout, layout, items, cancel, ok, title)
                        return SingleChoiceDialogView(
                            binding,
                            holder,
                            parentViewGroup.context
                        )
                    }
                }
            }
        }
        // Example: if the list and cancel button are found but the ok button is not, missingId
        // still holds tv_view_single_choice_dialog_ok, and getResourceName turns it into the full
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun handleBackPress(): Boolean {
        // Pops with true as the second argument and then reports the press as handled in every
        // case.
        Navigation.pop(this, true)
        return true
    }
}
