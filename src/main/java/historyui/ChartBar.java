package historyui;

/**
 * One bar of the earnings chart: its place on the x axis, its height and its label.
 */
public final class ChartBar {
    public final float x;
    public final float y;
    public final String label;

    public ChartBar(float x, float y, String label) {
        this.x = x;
        this.y = y;
        this.label = label;
    }
}
