/*
 * Edits one FilterTemplate held in presenter.state. Tapping a value row records the value's mode
 * in the companion, then opens an EditDialogRouter validated by a FilterValueInputHandler for that
 * mode. The payment row opens a two-item AlertDialog and passes the chosen index to a
 * ViewActionListener on the router. Each switch writes a copy of the current template back to
 * state.value. presenter.itemState is collected in viewScope through a FilterViewBinder.
 */
package ru.aldera.hivetaxidriverapp.ribs.filtereditor

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import app.filtereditor.FilterEditorPresenter
import app.filtereditor.FilterValueInputHandler
import app.filtereditor.FilterViewBinder
import app.transfer.money.ViewActionListener
import editdialogdi.EditDialogBuilder
import editdialogdi.EditDialogParams
import filterstate.FilterTemplate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogRouter
import view.binding.FilterEditorBinding
import w4.FilterItem

/**
 * The filter template editor: tapping a value edits it in a dialog, a switch turns its row's
 * filter on or off.
 */
@SuppressLint("ViewConstructor")
class FilterEditorView(binding: FilterEditorBinding, presenter: FilterEditorPresenter, context: Context) :
    BaseFrameLayout<FilterEditorBinding, FilterEditorPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.setTitleRes(R.string.view_filters_editor_title)
        // The toolbar's back goes through the router's onBackPressed, so it saves and closes just
        // like the system back.
        binding.toolbar.leftClickListener = { (presenter.getRouter() as FilterEditorRouter).onBackPressed() }
        presenter.itemState.onEach(FilterViewBinder(this, null) as suspend (FilterItem) -> Unit).launchIn(viewScope())
        val state = presenter.state
        // Each click reads state.value at click time, so the dialog opens with the current value;
        // a null name opens with empty text.
        binding.nameText.setOnClickListener { edit(R.string.view_filters_editor_name, InputType.TYPE_CLASS_TEXT, state.value.name.orEmpty(), 0) }
        binding.distanceText.setOnClickListener { edit(R.string.view_filters_editor_distance, InputType.TYPE_CLASS_NUMBER, state.value.distance.toString(), 1) }
        binding.priceText.setOnClickListener {
            // The price input allows a decimal point; the distance input takes whole numbers only.
            edit(R.string.view_filters_editor_price, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, state.value.cost.toString(), 2)
        }
        binding.paymentTypeText.setOnClickListener {
            val listener = ViewActionListener(presenter.getRouter(), 0)
            AlertDialog.Builder(context)
                .setItems(arrayOf(context.getString(R.string.view_filters_edit_template_payment_type_cash),
                    context.getString(R.string.view_filters_edit_template_payment_type_cashless))) { _, which ->
                    listener.onPaymentTypeSelected(which)
                }
                .show()
        }
        binding.distanceSwitch.setOnCheckedChangeListener { _, checked ->
            state.value = FilterTemplate.copy(state.value, null, false, checked, 0, false, 0.0, false, null, 503)
        }
        binding.priceSwitch.setOnCheckedChangeListener { _, checked ->
            state.value = FilterTemplate.copy(state.value, null, false, false, 0, checked, 0.0, false, null, 479)
        }
        binding.paymentTypeSwitch.setOnCheckedChangeListener { _, checked ->
            state.value = FilterTemplate.copy(state.value, null, false, false, 0, false, 0.0, checked, null, 383)
        }
    }

    // mode: 0 the name, 1 the distance, 2 the price (FilterValueInputHandler's modes).
    private fun edit(titleId: Int, inputType: Int, text: String, valueMode: Int) {
        // mode lives in the companion, so every instance shares it and the last opened dialog
        // wins.
        mode = valueMode
        val handler = FilterValueInputHandler(presenter.getRouter() as FilterEditorRouter, valueMode)
        val component = EditDialogBuilder().params(
            EditDialogParams(
                title = context.getString(titleId),
                inputType = inputType,
                text = text,
                onConfirm = {},
                validator = handler::validate,
            )
        ).build()
        // The component's result needs the router before navigation.
        val router = EditDialogRouter(component)
        component.result.router = router
        Navigation.navigate(router, false)
    }

    companion object {
        // The value the last edit dialog was opened for.
        @JvmField
        var mode = 0
    }
}
