package datepicker

import app.contracts.Wrappable
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import w9.DialogController

/**
 * The date or time picker's presenter: value is yyyy-MM-dd for a date and HH:mm for a time; the
 * picked one goes to onPicked and the picker closes.
 */
class DatePickerPresenter(val isTime: Boolean, val value: String?, private val onPicked: (String) -> Unit) : DialogController() {
    fun pick(first: Int, second: Int, third: Int) {
        onPicked(if (isTime) "%02d:%02d".format(first, second) else "%04d-%02d-%02d".format(first, second + 1, third))
        router?.let { Navigation.close(it, false) }
    }
}

/**
 * The picker's component, whose result is its presenter.
 */
class DatePickerComponent(private val presenter: DatePickerPresenter) : Wrappable {
    override fun getResult(): DatePickerPresenter = presenter
}
