package overview;

/**
 * The overview component.
 */
public interface OverviewComponent {
}
