package historyui;

import java.util.ArrayList;

/**
 * What the history screen shows for one window: title is the driver's total (orders' amount less
 * commission), earnings the orders' amount, workTime the commission, date the window ("today" for
 * the current day); the chart's bars start at chartPosition.
 */
public final class HistoryUiState {
    public final String title;
    public final int ordersCount;
    public final String earnings;
    public final String workTime;
    public final String mileage;
    public final String date;
    public final ArrayList<ChartBar> chartItems;
    public final float chartPosition;

    public HistoryUiState(String title, int ordersCount, String earnings, String workTime, String mileage,
                          String date, ArrayList<ChartBar> chartItems, float chartPosition) {
        this.title = title;
        this.ordersCount = ordersCount;
        this.earnings = earnings;
        this.workTime = workTime;
        this.mileage = mileage;
        this.date = date;
        this.chartItems = chartItems;
        this.chartPosition = chartPosition;
    }
}
