package features;

/**
 * A per-order feature component.
 */
public interface FeatureComponent {
}
