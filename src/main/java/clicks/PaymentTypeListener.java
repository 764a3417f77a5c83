package clicks;

/**
 * Told which row of a choice list was picked.
 */
public interface PaymentTypeListener {
    void onPaymentTypeSelected(int position);
}
