package overview;

/**
 * Builds the overview component.
 */
public interface OverviewBuilder {
    OverviewComponent build();
}
