package prinono;

/**
 * Source of PrinonoBuilder instances used to configure and build the flow.
 */
public interface PrinonoBuilderProvider {
    PrinonoBuilder createBuilder();
}
