package extras;

/**
 * The extras component.
 */
public interface ExtrasComponent {
}
