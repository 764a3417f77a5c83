package dialogs

import android.text.InputFilter
import android.text.TextWatcher
import editdialogdi.EditDialogParams

object DialogHolder {
    /**
     * Params for an edit dialog whose text stands for a value: parser reads the value, validator
     * checks it, and onValue gets it on confirm. Text that doesn't parse is rejected.
     */
    @JvmStatic
    fun <T : Any> editDialogParams(
        title: String,
        inputType: Int,
        text: String,
        parser: (String?) -> T?,
        validator: (T) -> Boolean,
        textWatchers: Array<TextWatcher>?,
        filters: Array<InputFilter>?,
        errorText: String?,
        onValue: (T) -> Unit,
    ) = EditDialogParams(
        title = title,
        inputType = inputType,
        text = text,
        textWatchers = textWatchers,
        filters = filters,
        onConfirm = { value -> parser(value)?.let(onValue) },
        validator = { value -> parser(value)?.let(validator) ?: false },
        errorText = errorText,
    )
}
