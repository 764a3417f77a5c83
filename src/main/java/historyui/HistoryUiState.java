package historyui;

import java.util.ArrayList;

/**
 * What the history screen shows for one window: total is the driver's total (orders' amount less
 * commission), date the window ("today" for the current day); the chart's bars start at
 * chartPosition.
 */
public final class HistoryUiState {
    public final String total;
    public final int ordersCount;
    public final String ordersAmount;
    public final String commission;
    public final String mileage;
    public final String date;
    public final ArrayList<ChartBar> chartItems;
    public final float chartPosition;

    public HistoryUiState(String total, int ordersCount, String ordersAmount, String commission, String mileage,
                          String date, ArrayList<ChartBar> chartItems, float chartPosition) {
        this.total = total;
        this.ordersCount = ordersCount;
        this.ordersAmount = ordersAmount;
        this.commission = commission;
        this.mileage = mileage;
        this.date = date;
        this.chartItems = chartItems;
        this.chartPosition = chartPosition;
    }
}
