// Stand-in for the card-payment SDK's card check by a held amount (the SDK is not served here):
// the card is never attached, so it answers REJECTED.
package s9;

import d2.t_2;

public final class CardCheckTask implements Runnable {
    private final t_2 acquiring;

    public CardCheckTask(t_2 acquiring, String requestKey, long amount) {
        this.acquiring = acquiring;
    }

    @Override
    public void run() {
        acquiring.answer(PaymentStatus.REJECTED);
    }
}
