/*
 * Shows a one-field dialog set up from presenter.params: its title, error text, input type,
 * optional filters and watchers, and starting text. A validating InputTextWatcher and an
 * EditorActionListener are attached to the input. The isValid setter keeps submitEnabled and the
 * confirm button's enabled state equal. Confirm sends the current text to presenter.confirm only
 * while submitEnabled is true; cancel calls presenter.close.
 */
package ru.aldera.hivetaxidriverapp.ribs.editdialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.editdialog.EditDialogPresenter
import app.inputmask.InputTextWatcher
import app.registration.EditorActionListener
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.ViewEditDialogBinding

@SuppressLint("ViewConstructor")
class EditDialogView(binding: ViewEditDialogBinding, presenter: EditDialogPresenter, context: Context) :
    BaseFrameLayout<ViewEditDialogBinding, EditDialogPresenter>(binding, presenter, context) {

    /**
     * Read once, when the view is built, from the input as inflated; invalidColor comes from
     * resources.
     */
    val validColor = binding.etViewEditDialog.currentTextColor
    val invalidColor = ContextCompat.getColor(context, R.color.edit_dialog_invalid)

    /**
     * The confirm click checks this flag; assigning it directly leaves the button's enabled state
     * unchanged.
     */
    @JvmField
    var submitEnabled = true

    // Set by the validating watcher on each change; confirm is enabled only for valid text.
    var isValid = true
        set(value) {
            field = value
            submitEnabled = value
            binding.btnViewEditDialogConfirm.isEnabled = value
        }

    fun getInputText(): String = binding.etViewEditDialog.text.toString()

    override fun onCreate() {
        super.onCreate()
        val params = presenter.params
        binding.tvViewEditDialogTitle.text = params.title
        binding.tvViewEditDialogError.text = params.errorText
        // Only the text is set here; the error line starts hidden.
        binding.tvViewEditDialogError.visibility = View.GONE
        binding.etViewEditDialog.run {
            inputType = params.inputType
            // Filters are replaced only when params supply them; otherwise the input keeps the
            // ones it already has.
            params.filters?.let { filters = it }
            // The params' watchers are added before the validating watcher.
            params.textWatchers?.forEach { addTextChangedListener(it) }
            addTextChangedListener(InputTextWatcher(this@EditDialogView, this@EditDialogView.binding, 2))
            setOnEditorActionListener(EditorActionListener(this@EditDialogView, 5))
            // Set after the watchers, so the first text is formatted and validated too.
            setText(params.text)
            // Puts the cursor at the end of the starting text, or at 0 when it is empty.
            setSelection(text.length)
            requestFocus()
        }
        binding.btnViewEditDialogConfirm.setOnClickListener {
            if (submitEnabled) presenter.confirm(getInputText())
        }
        binding.btnViewEditDialogCancel.setOnClickListener { presenter.close() }
    }

    companion object {
        @JvmField
        var classInit = 0
    }
}
