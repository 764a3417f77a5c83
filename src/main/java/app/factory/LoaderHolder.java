package app.factory;

/**
 * Loader parent of a main-side hitchhike builder.
 */
public final class LoaderHolder {
}
