/*
 * Draws the filter templates as hand-built rows and keeps them in step with presenter.itemsStream.
 * On each emission the list is stored in presenter.filterList, presenter.showFilter runs, and
 * every row is rebuilt. A FilterItem row gets a radio, a text and a delete label, each of which
 * passes the item's id to a FilterActionHandler with its own mode. Any other item becomes an add
 * row that calls FilterRouter.select with a new template.
 */
package ru.aldera.hivetaxidriverapp.ribs.filter

import adapter.FilterItem
import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.camera.ActionClickListener
import app.filter.FilterActionHandler
import app.filter.FilterListPresenter
import app.filter.filterDetails
import filterstate.FilterTemplate
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.FilterListBinding
import viewutils.observe

/**
 * The filter templates: a row's mark makes it the active one, tapping the row edits it, its cross
 * deletes it; the switch turns the filter on or off.
 */
@SuppressLint("ViewConstructor")
class FilterView(binding: FilterListBinding, presenter: FilterListPresenter, context: Context) :
    BaseFrameLayout<FilterListBinding, FilterListPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.view_filters_list_title)
        // The presenter's router must be a FilterRouter here, or the cast throws.
        binding.toolbar.leftClickListener = { (presenter.router as FilterRouter).close() }
        binding.enabledSwitch.setCheckedNoEvent(presenter.filterRepository.getFilter().enabled)
        val toggle = ActionClickListener(this, 9)
        // The checked-state argument is ignored; the shared listener receives only the button.
        binding.enabledSwitch.setOnCheckedChangeListener { button, _ -> toggle.onClick(button) }
        // Draws the stored list at once, without waiting for the stream's first emission.
        show(presenter.filterList.get())
        observe(presenter.itemsStream) {
            presenter.filterList.set(it)
            presenter.showFilter()
            show(it)
        }
    }

    /**
     * Rebuilds every row from scratch, so per-row listeners always capture the current item.
     */
    private fun show(items: List<Any>) {
        binding.list.removeAllViews()
        for (item in items) {
            val row = LinearLayout(context)
            row.setPadding(32, 24, 32, 24)
            if (item is FilterItem) {
                val active = RadioButton(context)
                active.isChecked = item.isActive
                active.setOnClickListener { FilterActionHandler(2, presenter).invoke(item.id) }
                row.addView(active)
                val text = TextView(context)
                // A null title shows the no-name string, with the details on a second line.
                text.text = (item.title ?: context.getString(R.string.view_filters_editor_no_name)) + "\n" + filterDetails(item, context)
                text.setOnClickListener { FilterActionHandler(0, presenter).invoke(item.id) }
                row.addView(text, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                val delete = TextView(context)
                delete.setText(R.string.view_filters_list_delete)
                delete.setOnClickListener { FilterActionHandler(1, presenter).invoke(item.id) }
                row.addView(delete)
            } else {
                val add = TextView(context)
                add.setText(R.string.view_filters_list_add)
                add.setOnClickListener {
                    // The new id is one past the highest stored id. With ids 1, 4 and 2 it is 5;
                    // with no items it is 1.
                    val id = (presenter.filterRepository.getFilter().items.maxOfOrNull { it.id } ?: 0) + 1
                    (presenter.router as FilterRouter).select(true, FilterTemplate(id, "", false, false, 0, false, 0.0, false, "cash"))
                }
                row.addView(add)
            }
            binding.list.addView(row)
        }
    }
}
