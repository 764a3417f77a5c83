package analytics;

/**
 * Gives the analytics component.
 */
public interface AnalyticsHolder {
    AnalyticsComponent createAnalytics();
}
