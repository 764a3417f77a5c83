// Stand-in for the card-payment SDK's payment task (the SDK is not served here): the payment is
// never made, so it answers REJECTED (unpaid).
package s9;

import d2.t_2;
import ride.builder.RideComponentBuilder;
import w9.d;

public final class PaymentTask implements Runnable {
    private final t_2 acquiring;

    public PaymentTask(d request, boolean walletMode, t_2 acquiring, RideComponentBuilder card, String email) {
        this.acquiring = acquiring;
    }

    @Override
    public void run() {
        acquiring.answer(PaymentStatus.REJECTED);
    }
}
