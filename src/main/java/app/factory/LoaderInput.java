package app.factory;

/**
 * Input a loader component is built for.
 */
public final class LoaderInput {
}
