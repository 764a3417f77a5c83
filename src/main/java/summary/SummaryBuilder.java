package summary;

/**
 * Builds the session summary.
 */
public interface SummaryBuilder {
}
