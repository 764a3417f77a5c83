package app.editdialog

import app.contracts.Router
import editdialogdi.EditDialogParams
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import w9.DialogController

/**
 * The edit dialog's presenter: confirming submits the text to the params and closes the dialog.
 */
class EditDialogPresenter(@JvmField val params: EditDialogParams) : DialogController() {
    var router: Router? = null

    fun confirm(text: String) {
        if (params.listener.onSubmit(text)) close()
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}
