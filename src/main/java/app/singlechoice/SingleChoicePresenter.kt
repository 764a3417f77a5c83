package app.singlechoice

import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import w9.DialogController

/**
 * The single-choice dialog's presenter: the items under the title with one checked; OK closes the
 * dialog and hands the checked one on, Cancel only closes it.
 */
class SingleChoicePresenter(
    val title: String,
    val items: Array<String>,
    var checked: Int,
    private val onChosen: (Int) -> Unit,
) : DialogController() {

    fun onOk() {
        close()
        onChosen(checked)
    }

    fun close() {
        router?.let { Navigation.close(it, false) }
    }
}
