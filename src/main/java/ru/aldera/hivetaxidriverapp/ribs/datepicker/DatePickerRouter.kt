/*
 * Builds the date and time picker screen: the layout is inflated without attaching it to the
 * parent, and its root view, not a generated binding, is given with the router's presenter to
 * DatePickerView, which finds its own views.
 */
package ru.aldera.hivetaxidriverapp.ribs.datepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import app.contracts.ViewNode
import datepicker.DatePickerComponent
import datepicker.DatePickerPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

class DatePickerRouter(component: DatePickerComponent) :
    BaseViewRouter<DatePickerView, DatePickerPresenter, DatePickerPresenter, DatePickerComponent>(component) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val root = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_date_picker, parentViewGroup, false)
        return DatePickerView(root, presenter(), parentViewGroup.context)
    }
}
