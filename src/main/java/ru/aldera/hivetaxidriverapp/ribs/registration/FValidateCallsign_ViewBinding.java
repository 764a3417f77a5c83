/*
 * Connects an FValidateCallsign fragment to its layout. It stores four typed views in the
 * fragment's fields and attaches one click listener to send_fv_pin, a view that is not kept on the
 * fragment. unbind nulls those fields, detaches the listener, and throws if called again.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import app.tariff.FreeRideClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.yugtaxi.driver.R;

public final class FValidateCallsign_ViewBinding implements Unbinder {
    public FValidateCallsign target;

    public View sendFvPinView;

    @UiThread
    public FValidateCallsign_ViewBinding(final FValidateCallsign target, View source) {
        this.target = target;

        View view;
        target.callsignValue = Utils.findRequiredViewAsType(source, R.id.callsign_value,
                "field 'callsignValue'", EditText.class);
        target.brandAndModel = Utils.findRequiredViewAsType(source, R.id.fvc_brand_name_and_model_name,
                "field 'brandAndModel'", TextView.class);
        target.colorNameCar = Utils.findRequiredViewAsType(source, R.id.fvc_color_name,
                "field 'colorNameCar'", TextView.class);
        target.regnumValue = Utils.findRequiredViewAsType(source, R.id.fvc_regnum_value,
                "field 'regnumValue'", TextView.class);
        // send_fv_pin is only a click target, so it is kept here solely so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.send_fv_pin,
                "method 'sendFvPin'");
        sendFvPinView = view;
        // The listener is built with the fragment and the fixed index 2.
        view.setOnClickListener(new FreeRideClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        FValidateCallsign target = this.target;
        // target is cleared before anything else, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callsignValue = null;
        target.brandAndModel = null;
        target.colorNameCar = null;
        target.regnumValue = null;

        sendFvPinView.setOnClickListener(null);
        sendFvPinView = null;
    }
}
