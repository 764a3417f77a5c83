package editdialogdi

import android.text.InputFilter
import android.text.TextWatcher

/**
 * What the edit dialog shows: a title, and an input with its type, first text, watchers and
 * filters; onConfirm gets the entered text once validator accepts it, and errorText is shown
 * while it does not.
 */
class EditDialogParams(
    val title: String,
    val inputType: Int,
    val text: String,
    val textWatchers: Array<TextWatcher>? = null,
    val filters: Array<InputFilter>? = null,
    val onConfirm: (String) -> Unit,
    val validator: (String) -> Boolean = { true },
    val errorText: String? = null,
) {
    // Takes the submitted text; true closes the dialog.
    @JvmField
    val listener = SubmitListener { value -> validator(value).also { if (it) onConfirm(value) } }
}

fun interface SubmitListener {
    fun onSubmit(text: String): Boolean
}
