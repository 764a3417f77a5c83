package editdialogdi

import app.contracts.Wrappable
import app.editdialog.EditDialogPresenter

/**
 * Builds the edit dialog's component from its params.
 */
class EditDialogBuilder {
    private var params: EditDialogParams? = null

    fun params(params: EditDialogParams): EditDialogBuilder {
        this.params = params
        return this
    }

    fun build(): EditDialogComponent = EditDialogComponent(params!!)
}

/**
 * The edit dialog's component, whose result is its presenter.
 */
class EditDialogComponent(params: EditDialogParams) : Wrappable {
    private val presenter = EditDialogPresenter(params)

    fun interactor(): EditDialogPresenter = presenter

    override fun getResult(): EditDialogPresenter = presenter
}
