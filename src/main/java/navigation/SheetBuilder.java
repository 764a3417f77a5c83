package navigation;

/**
 * Builds a sheet under a component.
 */
public interface SheetBuilder {
}
