package status;

/**
 * The status component.
 */
public interface StatusComponent {
}
