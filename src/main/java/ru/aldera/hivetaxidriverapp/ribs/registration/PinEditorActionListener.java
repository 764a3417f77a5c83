/*
 * Sends the typed PIN when the keyboard's Done action fires on FValidatePin's field, pairing it
 * with the driverId that FindDriverCallback stored in ActivityInitPin; an empty PIN gets an error
 * dialog instead.
 */
package ru.aldera.hivetaxidriverapp.ribs.registration;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import me.yugtaxi.driver.R;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSDriverValidatePin;

/**
 * Done on the PIN field sends the PIN for the driver found by callsign; the reply arrives on the
 * bus as BusFValidatePin.
 */
public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final FValidatePin fragment;
    public final int kind;

    public PinEditorActionListener(FValidatePin fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions return false, so the field handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        ActivityInitPin activity = (ActivityInitPin) fragment.getActivity();
        String pin = view.getText().toString();
        if (pin.isEmpty()) {
            activity.showErrorDialog(fragment.getString(R.string.title_value_error),
                    fragment.getString(R.string.error_empty_pin));
            // Returning true consumes Done even for an empty PIN, so the default Done handling
            // does not run and the field stays for input.
            return true;
        }
        activity.progressFrame.setVisibility(View.VISIBLE);
        // The progress frame is shown before the socket request and is not hidden here.
        WSDriverValidatePin.request(activity.driverId, pin);
        return true;
    }
}
