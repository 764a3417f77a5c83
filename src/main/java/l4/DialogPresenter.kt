package l4

import m4.DialogParams
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import w9.DialogController

/**
 * A plain dialog's presenter: either button closes the dialog, then runs its action.
 */
class DialogPresenter(val params: DialogParams) : DialogController() {
    fun onPositive() {
        close()
        params.positiveAction?.invoke()
    }

    fun onNegative() {
        close()
        params.negativeAction?.invoke()
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}
