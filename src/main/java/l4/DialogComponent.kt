package l4

import app.contracts.Wrappable
import m4.DialogParams
import w9.DialogController

/**
 * A plain dialog's component, whose result is its presenter.
 */
class DialogComponent(params: DialogParams) : Wrappable {
    private val presenter = DialogPresenter(params)

    fun interactor(): DialogPresenter = presenter

    override fun getResult(): DialogController = presenter
}
