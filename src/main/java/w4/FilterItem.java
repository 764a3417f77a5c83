package w4;

/**
 * A filter template as the editor shows it. A null flag hides its row; paymentType 0 is cash.
 */
public final class FilterItem {
    public final String name;
    public final int distance;
    public final Boolean distanceEnabled;
    public final String priceDescription;
    public final Boolean priceEnabled;
    public final int paymentType;
    public final Boolean paymentTypeEnabled;

    public FilterItem(String name, int distance, Boolean distanceEnabled, String priceDescription, Boolean priceEnabled, int paymentType, Boolean paymentTypeEnabled) {
        this.name = name;
        this.distance = distance;
        this.distanceEnabled = distanceEnabled;
        this.priceDescription = priceDescription;
        this.priceEnabled = priceEnabled;
        this.paymentType = paymentType;
        this.paymentTypeEnabled = paymentTypeEnabled;
    }
}
