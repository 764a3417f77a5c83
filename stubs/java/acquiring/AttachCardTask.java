// Stand-in for the card-payment SDK's attach-card task (the SDK is not served here): no card is
// attached here, so it answers REJECTED.
package acquiring;

import android.content.Intent;

import d2.t_2;
import ride.builder.RideComponentBuilder;
import s9.PaymentStatus;

public final class AttachCardTask implements Runnable {
    private final t_2 callback;

    public AttachCardTask(Intent intent, t_2 callback, RideComponentBuilder card, String email) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.answer(PaymentStatus.REJECTED);
    }
}
