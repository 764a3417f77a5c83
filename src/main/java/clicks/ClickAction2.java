package clicks;

/**
 * Told which row of a choice list was picked.
 */
public interface ClickAction2 {
    void onPaymentTypeSelected(int position);
}
