/*
 * Coroutine block that renders each emitted FilterItem into the filter editor view's binding:
 * first the name, then the distance, price and payment type rows. create makes a copy of the block
 * holding the item, invoke builds that copy and runs it at once, and invokeSuspend writes the
 * texts and switch states. Each of the three rows is filled only when its enabled flag is
 * non-null. A null flag hides that row's label, text, switch and divider.
 */
package app.filtereditor;

import android.view.View;
import kotlin.text.StringsKt;

import java.util.Objects;

import kotlin.Unit;

import kotlin.ResultKt;

import view.binding.FilterEditorBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import w4.FilterItem;

public final class FilterViewBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted item; only the copy made by create sets it.
     */
    public Object value;
    public final FilterEditorView view;

    public FilterViewBinder(FilterEditorView filterEditorView, Continuation continuation) {
        super(2, continuation);
        this.view = filterEditorView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterViewBinder filterViewBinder = new FilterViewBinder(this.view, continuation);
        filterViewBinder.value = obj;
        return filterViewBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterViewBinder) create((FilterItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FilterItem item = (FilterItem) this.value;
        int viewMode = FilterEditorView.mode;
        FilterEditorView filterEditorView = this.view;
        Objects.requireNonNull(filterEditorView);
        // The unit text comes from the view's context, so it follows the current locale; a
        // distance of 5 becomes "5", a space, then that unit string.
        String rs = filterEditorView.getContext().getString(R.string.km);

        String distance = item.distance + " " + rs;
        FilterEditorBinding binding = (FilterEditorBinding) filterEditorView.binding;
        // When StringsKt.isBlank(name) is true, the no-name placeholder is shown instead.
        binding.nameText.setText(!StringsKt.isBlank(item.name) ? item.name : filterEditorView.getResources().getString(R.string.view_filters_editor_no_name));

        // A row whose value is null is hidden.
        if (item.distanceEnabled != null) {
            binding.distanceText.setText(distance);
            // booleanValue is reached only after the null check, so unboxing cannot throw here.
            binding.distanceSwitch.setCheckedNoEvent(item.distanceEnabled.booleanValue());
        } else {
            // A GONE row takes no space. No branch sets it visible again, so a row
            // hidden once stays hidden if this view is rebound with a non-null value.
            binding.distanceLabel.setVisibility(View.GONE);
            binding.distanceText.setVisibility(View.GONE);
            binding.distanceSwitch.setVisibility(View.GONE);
            binding.distanceDivider.setVisibility(View.GONE);
        }

        if (item.priceEnabled != null) {
            // The price row shows the prepared priceDescription unchanged, whereas the distance
            // row has its unit appended in this method.
            binding.priceText.setText(item.priceDescription);
            binding.priceSwitch.setCheckedNoEvent(item.priceEnabled.booleanValue());
        } else {
            binding.priceLabel.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
            binding.priceSwitch.setVisibility(View.GONE);
            binding.priceDivider.setVisibility(View.GONE);
        }

        if (item.paymentTypeEnabled != null) {
            // paymentType 0 selects the cash text, and every other value, not only 1, selects the
            // cashless text.
            binding.paymentTypeText.setText(filterEditorView.getResources().getString(item.paymentType == 0 ?
                    R.string.view_filters_edit_template_payment_type_cash : R.string.view_filters_edit_template_payment_type_cashless));
            binding.paymentTypeSwitch.setCheckedNoEvent(item.paymentTypeEnabled.booleanValue());
        } else {
            binding.paymentTypeLabel.setVisibility(View.GONE);
            binding.paymentTypeText.setVisibility(View.GONE);
            binding.paymentTypeSwitch.setVisibility(View.GONE);
            binding.paymentTypeDivider.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
