package app.factory;

/**
 * Panel parent of the root-side listing details.
 */
public final class PanelBinding {
}
