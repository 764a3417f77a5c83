/*
 * Fills the dialog from the presenter's params when it is created and sends both button taps back
 * to the presenter.
 */
package ru.aldera.hivetaxidriverapp.ribs.defaultdialog

import android.content.Context
import android.view.View
import l4.DialogPresenter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.DefaultDialogBinding

class DefaultDialogView(binding: DefaultDialogBinding, presenter: DialogPresenter, context: Context) :
    BaseFrameLayout<DefaultDialogBinding, DialogPresenter>(binding, presenter, context) {

    override fun onCreate() {
        val params = presenter.params
        binding.message.text = params.message
        binding.positiveButton.text = params.positiveText
        binding.positiveButton.setOnClickListener { presenter.onPositive() }
        // A null negative text hides the button entirely, so that dialog offers only the positive
        // choice, and no negative click can reach the presenter.
        if (params.negativeText == null) {
            binding.negativeButton.visibility = View.GONE
        } else {
            binding.negativeButton.text = params.negativeText
            binding.negativeButton.setOnClickListener { presenter.onNegative() }
        }
    }
}
