package app.tariff;

import android.view.View;

import app.options.OptionsAdapter;
import app.options.model.Option;

/**
 * Row click of the options list (kind 1): hands the row's option to the adapter's listener, which
 * switches it.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Option option;
    public final OptionsAdapter adapter;

    public OptionClickListener(int kind, Option option, OptionsAdapter adapter) {
        this.kind = kind;
        this.option = option;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1 && !option.getDisabled() && adapter.getListener() != null) {
            adapter.getListener().invoke(option);
        }
    }
}
