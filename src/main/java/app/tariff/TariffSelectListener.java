package app.tariff;

/**
 * Told the row that the driver tapped in the free-ride tariff list.
 */
public interface TariffSelectListener {
    void onTariffSelected(int position);
}
