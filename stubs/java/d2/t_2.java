// Stand-in for the card-payment SDK's acquiring client (the SDK is not served here), under its
// shortened name. No payment and no card check goes through here: each answers REJECTED (unpaid)
// to the form's listener, on the main thread.
package d2;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import s9.PaymentStatus;

public final class t_2 {
    public final String terminalKey;
    private final Consumer<PaymentStatus> listener;

    public t_2(String terminalKey, Consumer<PaymentStatus> listener) {
        this.terminalKey = terminalKey;
        this.listener = listener;
    }

    public void answer(PaymentStatus status) {
        new Handler(Looper.getMainLooper()).post(() -> listener.accept(status));
    }
}
