package analytics;

/**
 * The analytics component.
 */
public interface AnalyticsComponent {
}
