/*
 * Shows either a date or a time picker, as the presenter's isTime chooses. It seeds the picker
 * from the presenter's text value and sends the picked fields back through pick. The root view is
 * wrapped in a ViewBinding lambda, so the base class gets a binding without a generated class.
 */
package ru.aldera.hivetaxidriverapp.ribs.datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.viewbinding.ViewBinding
import app.camera.ActionClickListener
import datepicker.DatePickerPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout

/**
 * A date or a time picker, starting at the presenter's value, with Close and Done buttons.
 */
@SuppressLint("ViewConstructor")
class DatePickerView(root: View, presenter: DatePickerPresenter, context: Context) :
    BaseFrameLayout<ViewBinding, DatePickerPresenter>(ViewBinding { root }, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        val root = binding.root
        val datePicker = root.findViewById<DatePicker>(R.id.dp_view_date_picker)
        val timePicker = root.findViewById<TimePicker>(R.id.tp_view_date_picker)
        timePicker.setIs24HourView(true)
        // The value is split on both dashes and colons, and parts that are not numbers are
        // dropped: 09:30 gives [9, 30], and a date needs three numbers. A null value, or the wrong
        // count of numbers, leaves the picker at its default.
        val parts = presenter.value?.split("-", ":")?.mapNotNull { it.toIntOrNull() }
        if (presenter.isTime) {
            datePicker.visibility = View.GONE
            if (parts != null && parts.size == 2) {
                timePicker.hour = parts[0]
                timePicker.minute = parts[1]
            }
        } else {
            timePicker.visibility = View.GONE
            // A minimum date one second before now keeps today pickable while barring earlier
            // days.
            datePicker.minDate = System.currentTimeMillis() - 1000
            // The value's month counts from 1 and DatePicker's from 0, hence the minus one.
            if (parts != null && parts.size == 3) datePicker.updateDate(parts[0], parts[1] - 1, parts[2])
        }
        root.findViewById<View>(R.id.btn_view_date_picker_close).setOnClickListener(ActionClickListener(this, 5))
        root.findViewById<View>(R.id.btn_view_date_picker_done).setOnClickListener {
            // A date is sent with DatePicker's zero-based month, unlike the value it was read
            // from; for a time, the third argument is 0.
            if (presenter.isTime) presenter.pick(timePicker.hour, timePicker.minute, 0)
            else presenter.pick(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        }
    }
}
