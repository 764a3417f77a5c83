package app.filtereditor;

import i1.k_2;

import java.util.Objects;

import m0.q_2;

import m2.l;

import view.binding.FilterEditorBinding;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.ribs.filtereditor.FilterEditorView;

import s0.i;

import w4.FilterItem;

public final class FilterViewBinder extends i implements z0.e {
    public Object value;
    public final FilterEditorView view;

    public FilterViewBinder(FilterEditorView filterEditorView, q0.e continuation) {
        super(2, continuation);
        this.view = filterEditorView;
    }

    @Override
    public final q0.e create(Object obj, q0.e continuation) {
        FilterViewBinder filterViewBinder = new FilterViewBinder(this.view, continuation);
        filterViewBinder.value = obj;
        return filterViewBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a FilterItem fails here with ClassCastException.
        return ((FilterViewBinder) create((FilterItem) obj, (q0.e) obj2)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r0.a_2 coroutineSingletons = r0.a_2.COROUTINE_SUSPENDED;
        l.w(obj);
        FilterItem item = (FilterItem) this.value;
        int viewMode = FilterEditorView.mode;
        FilterEditorView filterEditorView = this.view;
        Objects.requireNonNull(filterEditorView);
        String rs = filterEditorView.getContext().getString(R.string.km);

        // Built even when the distance row is hidden; distance 15 gives "15 " plus the km string.
        String distance = item.distance + " " + rs;
        FilterEditorBinding binding = (FilterEditorBinding) filterEditorView.binding;
        // When k_2.T(name) is true, the no-name placeholder is shown instead.
        binding.nameText.setText(!k_2.T(item.name) ? item.name : filterEditorView.getResources().getString(R.string.view_filters_editor_no_name));

        // A row whose value is null is hidden.
        if (item.distanceEnabled != null) {
            binding.distanceText.setText(distance);
            binding.distanceSwitch.setCheckedNoEvent(item.distanceEnabled.booleanValue());
        } else {
            // 8 is View.GONE, so the row takes no space. No branch sets it visible again, so a row
            // hidden once stays hidden if this view is rebound with a non-null value.
            binding.distanceLabel.setVisibility(8);
            binding.distanceText.setVisibility(8);
            binding.distanceSwitch.setVisibility(8);
            binding.distanceDivider.setVisibility(8);
        }

        if (item.priceEnabled != null) {
            binding.priceText.setText(item.priceDescription);
            binding.priceSwitch.setCheckedNoEvent(item.priceEnabled.booleanValue());
        } else {
            // Label, text, switch and divider are hidden together so no partial row remains.
            binding.priceLabel.setVisibility(8);
            binding.priceText.setVisibility(8);
            binding.priceSwitch.setVisibility(8);
            binding.priceDivider.setVisibility(8);
        }

        if (item.paymentTypeEnabled != null) {
            // paymentType 0 shows cash; any other value shows cashless.
            binding.paymentTypeText.setText(filterEditorView.getResources().getString(item.paymentType == 0 ?
                    R.string.view_filters_edit_template_payment_type_cash : R.string.view_filters_edit_template_payment_type_cashless));
            binding.paymentTypeSwitch.setCheckedNoEvent(item.paymentTypeEnabled.booleanValue());
        } else {
            binding.paymentTypeLabel.setVisibility(8);
            binding.paymentTypeText.setVisibility(8);
            binding.paymentTypeSwitch.setVisibility(8);
            binding.paymentTypeDivider.setVisibility(8);
        }

        return q_2.a;
    }
}
