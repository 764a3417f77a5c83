package launch;

/**
 * The launch component.
 */
public interface LaunchComponent {
}
