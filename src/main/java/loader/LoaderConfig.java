package loader;

/**
 * Configures a loader built under a loader component.
 */
public interface LoaderConfig {
}
