/*
 * Connects an FValidatePin fragment to its layout. It fills the pinValue field and attaches a
 * click listener to validate_pin_bask. unbind clears both and throws if it is called a second
 * time.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.tariff.FreeRideClickListener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class FValidatePin_ViewBinding implements Unbinder {
    public FValidatePin target;

    public View validatePinBaskView;

    @UiThread
    public FValidatePin_ViewBinding(final FValidatePin target, View source) {
        this.target = target;

        View view;
        target.pinValue = Utils.findRequiredViewAsType(source, R.id.pin_value, "field 'pinValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.validate_pin_bask, "method 'onPinBask'");
        validatePinBaskView = view;
        // The listener is built with the fragment and index 3, and its view is kept so unbind can
        // detach it.
        view.setOnClickListener(new FreeRideClickListener(target, 3));
    }

    @Override
    public final void unbind() {
        FValidatePin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails fast.
        this.target = null;

        target.pinValue = null;

        validatePinBaskView.setOnClickListener(null);
        validatePinBaskView = null;
    }
}
