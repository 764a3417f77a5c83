package app.tariff;

/**
 * Told the row that the driver tapped in the free-ride tariff list.
 */
public interface ComponentHolder {
    void onTariffSelected(int position);
}
