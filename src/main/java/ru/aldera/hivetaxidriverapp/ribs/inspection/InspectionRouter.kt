/*
 * Builds the inspection screen's view and handles its navigation. createView inflates the
 * inspection layout and wraps it in an InspectionView tied to this router's controller. A back
 * press detaches the router through Navigation. showSendPhotoCompleteDialog pushes a one-button
 * confirmation dialog onto the navigation stack.
 */
package ru.aldera.hivetaxidriverapp.ribs.inspection

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import android.view.LayoutInflater
import g6.InspectionComponent
import g6.InspectionInteractor
import g6.SendPhotoCompleteOkAction
import k.DialogFactory
import l4.DialogBuilder
import l4.DialogPresenter
import view.binding.SimpleRootBinding
import m4.DialogParams
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import app.contracts.Router
import app.contracts.ViewNode
import app.contracts.Wrappable

@StabilityInferred(parameters = 0)
class InspectionRouter(
    wrappable: Wrappable,
) : BaseViewRouter<InspectionView, InspectionInteractor, InspectionInteractor, InspectionComponent>(wrappable) {

    override fun createView(container: ViewGroup): ViewNode {
        // With attachToRoot set to false, inflate returns the new root and does not add it to the
        // container. The elvis throw turns a null result into a NullPointerException named
        // rootView.
        val rootView = LayoutInflater.from(container.context).inflate(R.layout.view_inspection, container, false)
            ?: throw NullPointerException("rootView")
        return InspectionView(
            SimpleRootBinding(rootView, 0),
            controller,
            container.context,
        )
    }

    override fun handleBackPress(): Boolean {
        Navigation.detach(this, true)
        // Returning true tells the back-press loop in MainActivity that the event was handled, so
        // routers lower on the stack are not asked.
        return true
    }

    fun showSendPhotoCompleteDialog() {
        val context = Navigation.getContext()
        val params = DialogParams(
            message = context.getString(R.string.dialog_send_photo_complete),
            positiveText = context.getString(R.string.ok),
            positiveAction = SendPhotoCompleteOkAction(),
        )
        // The dialog is wired in the same order as MainActivity's force-update dialog: build the
        // wrappable, wrap it in a DefaultDialogRouter, tag it, and give the presenter its router
        // before navigating to it.
        val dialogWrappable = DialogFactory.build(componentBuilder as DialogBuilder, "builder", params)
        val router: Router = DefaultDialogRouter(dialogWrappable)
        router.tag = "DialogSendPhotoComplete"
        val interactor = dialogWrappable.interactor() as DialogPresenter
        interactor.router = router
        Navigation.navigateTo(router, true)
    }
}
