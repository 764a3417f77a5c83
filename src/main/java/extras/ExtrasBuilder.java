package extras;

/**
 * Builds the extras component.
 */
public interface ExtrasBuilder {
    ExtrasComponent buildExtras();
}
