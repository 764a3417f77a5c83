package records;

/**
 * Builds the session records.
 */
public interface RecordsBuilder {
}
