package app.factory;

/**
 * Section parent of the root-side listing details.
 */
public final class SectionBinding {
}
