package status;

/**
 * Builds the status component.
 */
public interface StatusBuilder {
    StatusComponent buildStatus();
}
