/*
 * Passes a tap on a payment row to its PaymentSelectListener; onPaymentSelected takes no
 * arguments, so the listener gets the same call whichever row was tapped.
 */
package paymentsmodel;

import android.view.View;

import selection.PaymentSelectListener;

public final class PaymentRowClickListener implements View.OnClickListener {
    public final PaymentSelectListener listener;
    public final int kind;

    public PaymentRowClickListener(PaymentSelectListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        listener.onPaymentSelected();
    }
}
