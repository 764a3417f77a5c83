package launch;

/**
 * Builds the launch component.
 */
public interface LaunchBuilder {
    LaunchComponent buildLaunch();
}
